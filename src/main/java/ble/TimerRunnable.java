package ble;

import au.com.melmeren.point.beacon.BlueDotBLEService;

/**
 * Scan-cycle timer of BlueDotBLEService. kind 0: the 20 s discovery window ended; kind 1: no
 * beacon is left to track, so scanning stops; kind 2: the 10 s cool-off ended.
 */
public final class TimerRunnable implements Runnable {
    public final BlueDotBLEService service;
    public final int kind;

    public TimerRunnable(BlueDotBLEService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                service.handleEvent(BleEvent.EVENT_DISCOVERY_TIMEOUT);
                break;
            case 1:
                service.handleEvent(BleEvent.EVENT_STOP_REQUEST);
                break;
            default:
                service.handleEvent(BleEvent.EVENT_COOLOFF_TIMEOUT);
                break;
        }
    }
}
