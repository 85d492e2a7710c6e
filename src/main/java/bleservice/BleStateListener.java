package bleservice;

import ble.ScanListener;

/**
 * The location engine as the BLE service's owner: it binds the service through its
 * BleServiceConnection, hears the service's readings (the connection makes it the service's
 * listener) and stops scanning when no motion is detected.
 */
public interface BleStateListener extends ScanListener {
}
