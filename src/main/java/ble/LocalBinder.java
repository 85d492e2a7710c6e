package ble;

import android.os.Binder;

import au.com.melmeren.point.beacon.BlueDotBLEService;

/** Binder handed to in-process clients of BlueDotBLEService: it gives them the service itself. */
public final class LocalBinder extends Binder {
    public final BlueDotBLEService service;

    public LocalBinder(BlueDotBLEService service) {
        this.service = service;
    }

    public BlueDotBLEService getService() {
        return service;
    }
}
