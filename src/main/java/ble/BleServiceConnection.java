package ble;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import au.com.melmeren.application.model.indoor.Beacon;
import au.com.melmeren.point.beacon.BlueDotBLEService;
import au.com.melmeren.point.net.engine.LocationEngine;

/**
 * The location engine's binding to BlueDotBLEService (kind 1, bound with BIND_AUTO_CREATE once
 * the rules hold beacons). On connection the engine gets the service and becomes the listener of
 * its readings, and the beacons that were found near the device before the binding are handed to
 * it with a scan request.
 */
public final class BleServiceConnection implements ServiceConnection {
    public final LocationEngine engine;
    public final int kind;

    public BleServiceConnection(LocationEngine engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        BlueDotBLEService service = ((LocalBinder) binder).getService();
        engine.bleService = service;
        service.listener = engine;
        if (engine.pendingBeacons != null && !engine.pendingBeacons.isEmpty()) {
            for (Object beacon : engine.pendingBeacons) {
                if (!service.beaconCounts.containsKey(beacon)) {
                    service.beaconCounts.put((Beacon) beacon, 0);
                }
            }
            engine.pendingBeacons = null;
            service.handleEvent(BleEvent.EVENT_START_REQUEST);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        engine.bleService = null;
    }
}
