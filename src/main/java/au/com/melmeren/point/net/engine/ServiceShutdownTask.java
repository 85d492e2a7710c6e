/*
 * Zero-argument function that performs one shutdown step and then returns Unit. In mode 0 it stops
 * and unbinds a LocationEngine's BLE service when ControlEngine reports beacons active. It logs
 * rather than propagates any exception from that teardown, then clears LocationEngine.instance and
 * runs the callback, so the callback runs even when BLE teardown fails.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;

import au.com.melmeren.point.beacon.BlueDotBLEService;
import ble.BleEvent;
import app.error.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 0 shuts down a LocationEngine target. Any other mode delegates to ControlEngine.shutdown
 * with the same callback.
 */
public final class ServiceShutdownTask implements Function0 {
    public final int mode;
    public final Action callback;
    /**
     * A LocationEngine in mode 0 and a ControlEngine otherwise; a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public ServiceShutdownTask(Object obj, Action action, int i) {
        this.mode = i;
        this.target = obj;
        this.callback = action;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
            LocationEngine locationEngine = (LocationEngine) this.target;
            Action action = this.callback;
            Context context = locationEngine.context;
            try {
                // BLE teardown runs only when the session uses beacons. A ControlEngine created by
                // this call starts without, so teardown is skipped.
                if (ControlEngine.getInstance(context).isBeaconsActive) {
                    BlueDotBLEService blueDotBLEService = locationEngine.bleService;
                    if (blueDotBLEService != null) {
                        blueDotBLEService.handleEvent(BleEvent.EVENT_STOP_REQUEST);
                    }
                    // Re-checked after the stop event, and both references are nulled after
                    // unbinding, so a repeated shutdown does not unbind again.
                    if (locationEngine.bleService != null) {
                        context.unbindService(locationEngine.bleServiceConnection);
                        locationEngine.bleServiceConnection = null;
                        locationEngine.bleService = null;
                    }
                }
            } catch (Exception e) {
                FileLog.log(context, "Exception while shutting down PointService: " + e.getLocalizedMessage(), true);
            }
            // Cleared whether or not BLE teardown succeeded.
            LocationEngine.instance = null;
            action.invoke();
            return unit;
            default:
            ((ControlEngine) this.target).shutdown(this.callback);
            return unit;
        }
    }
}
