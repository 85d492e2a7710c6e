package ble;

/**
 * Events that drive the BLE scan state machine of BlueDotBLEService: requests from the engine,
 * Bluetooth adapter changes and the scan-cycle timers.
 */
public enum BleEvent {
    EVENT_START_REQUEST,
    EVENT_STOP_REQUEST,
    EVENT_RESUME_REQUEST,
    EVENT_BLUETOOTH_ON,
    EVENT_BLUETOOTH_OFF,
    EVENT_DISCOVERY_TIMEOUT,
    EVENT_COOLOFF_TIMEOUT
}
