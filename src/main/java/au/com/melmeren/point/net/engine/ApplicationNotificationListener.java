package au.com.melmeren.point.net.engine;

/**
 * An app listener for the engine's zone results: told on each check-in to a fence or beacon and
 * on each check-out. Kept in EngineManager.otherListeners (see EngineLogging.kt).
 */
public interface ApplicationNotificationListener {
    void onCheckIntoFence();

    void onCheckIntoBeacon();

    void onFenceExit();

    void onBeaconExit();
}
