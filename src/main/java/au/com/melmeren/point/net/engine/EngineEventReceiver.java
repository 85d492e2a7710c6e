package au.com.melmeren.point.net.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * Receives the SDK's internal service events (type 0) and the device idle mode changes (other types).
 */
public final class EngineEventReceiver  extends BroadcastReceiver {
    /**
     * 0 sends service events to the manager. Any other value makes this the idle mode receiver.
     */
    public final int eventType;
    public final EngineManager manager;

    public EngineEventReceiver(EngineManager manager, int eventType) {
        this.eventType = eventType;

        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (eventType) {

            case 0: {
                // Handling is serialized on the shared listeners list, which the manager walks and
                // clears while handling these events.
                synchronized (EngineManager.listeners) {
                    /**
                     * When receiving an intent from the service, pass it directly on to the manager
                     */
                    EngineManager.handleServiceEvent(manager, intent);
                }
            }
                break;

            default: {
                // This receiver can get other actions too, so only the idle mode change is logged.
                if ("android.os.action.DEVICE_IDLE_MODE_CHANGED".equals(intent.getAction())) {
                    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    // "Unknown" is logged when PowerManager is unavailable.
                    String details = "Unknown";
                    if (powerManager != null) {
                        details = String.valueOf(powerManager.isDeviceIdleMode());
                    }
                    // Log the current idle status
                    FileLog.log(context, "Idle mode changed, in idle mode: " + details, true);
                }
            }
        }
    }
}
