package ble;

/** States of the BLE scan cycle of BlueDotBLEService. */
public enum ScanState {
    STATE_DISABLED,
    STATE_DISABLED_SCANPENDING,
    STATE_STOPPED,
    STATE_DISCOVERING,
    STATE_COOLINGOFF
}
