package bleservice;

/**
 * The location engine as the BLE service's owner: it binds the service through its
 * BleServiceConnection and stops scanning when no motion is detected.
 */
public interface BleStateListener {
}
