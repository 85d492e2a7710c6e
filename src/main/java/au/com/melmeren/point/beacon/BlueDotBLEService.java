/*
 * Runs repeated Bluetooth LE scans as a bound Android service and turns what each scan finds into
 * proximity readings for a listener. handleEvent is a synchronized state machine over disabled,
 * scan-pending, stopped, discovering and cooling-off states, and it is the only code shown that
 * changes state. startScan opens a discovery window and arms a 20 s timer. reportReadings stops
 * the scan, matches results to the beacons in beaconCounts, ages or drops beacons that were not
 * seen, and arms either an immediate timer or a 10 s one. Every timer lives on the one Handler,
 * and each restart or stop clears it first, so at most one timer is pending. Bluetooth-off errors
 * go out as local broadcasts.
 */
package au.com.melmeren.point.beacon;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import au.com.melmeren.application.model.Proximity;
import au.com.melmeren.application.model.indoor.Beacon;
import au.com.melmeren.application.model.indoor.BeaconSensorReading;

import core.BluetoothStateReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.error.BluetoothDisabledError;

import ble.TimerRunnable;
import ble.ScanResultCallback;
import ble.BleEvent;
import ble.LocalBinder;
import ble.ScanState;
import ble.ScanListener;
import ble.BeaconScanResult;

public class BlueDotBLEService extends Service {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * onBind hands this same binder to every client.
     */
    public final LocalBinder binder = new LocalBinder(this);

    /**
     * May be null; reportReadings then builds readings and updates miss counts but delivers
     * nothing.
     */
    public ScanListener listener;

    public ScanState state;

    public BluetoothAdapter bluetoothAdapter;

    /**
     * BeaconScanResult objects seen in the current discovery window; startScan empties it at the
     * start of each window.
     */
    public HashSet scanResults;

    /**
     * Created lazily and then reused, because stopScan only stops a scan that was started with the
     * same callback object.
     */
    public Object scanCallback;

    /**
     * Maps each Beacon to the number of reports in a row that missed it. The keys choose the scan
     * filters, and reportReadings removes a beacon once it has been missed too often.
     */
    public HashMap beaconCounts;

    /**
     * Created in onCreate, so it posts to the thread that created the service.
     * removeCallbacksAndMessages(null) on it cancels every pending timer at once.
     */
    public Handler handler;

    public final BluetoothStateReceiver bluetoothStateReceiver = new BluetoothStateReceiver(this, 3);

    @Override
    public final void onCreate() {
        super.onCreate();
        // The service starts as disabled and moves to stopped only if the adapter is already on.
        // Otherwise a start request is held as pending until Bluetooth turns on.
        this.state = ScanState.STATE_DISABLED;
        scanResults = new HashSet();
        beaconCounts = new HashMap();
        handler = new Handler();

        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter.isEnabled()){
            this.state = ScanState.STATE_STOPPED;
        }else{
            Log.e("BlueDotBLEService", "onCreate(): Bluetooth not enabled");
        }

        // Listens for adapter power changes for the whole life of the service; onDestroy
        // unregisters it.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, filter);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public final void onDestroy() {
        // Stop any running scan and cancel outstanding timers before the service goes away.
        handleEvent(BleEvent.EVENT_STOP_REQUEST);
        // The stop event clears the handler only from the discovering and cooling-off states, so
        // this clears any timer left in the other states before the service goes.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Any exception from unregistering is swallowed, so teardown always finishes.
        try {
            unregisterReceiver(bluetoothStateReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Looks the adapter up once and caches it. It stays null, and returns null, while the system
     * has no BluetoothManager service.
     */
    public final BluetoothAdapter getBluetoothAdapter() {
        if (bluetoothAdapter == null) {
            BluetoothManager manager = (BluetoothManager) getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
            if (manager != null) {
                bluetoothAdapter = manager.getAdapter();
            }
        }

        return bluetoothAdapter;
    }

    /**
     * Synchronized so that events from timers, the Bluetooth receiver and clients are handled one
     * at a time. An event a state does not list is ignored; for example, a start request while
     * discovering does nothing.
     */
    public final synchronized void handleEvent(BleEvent event) {
        switch (state) {
            case STATE_DISABLED:
                switch (event) {
                    case EVENT_START_REQUEST:
                        // since Bluetooth is disabled, there's nothing much to do now, but wait
                        // for Bluetooth turning on. Report this to the user
                        broadcastError(new BluetoothDisabledError());
                        state = ScanState.STATE_DISABLED_SCANPENDING;
                        break;

                    case EVENT_BLUETOOTH_ON:
                        state = ScanState.STATE_STOPPED;
                        break;
                }
                break;

            case STATE_DISABLED_SCANPENDING:
                switch (event) {
                    case EVENT_BLUETOOTH_ON:
                        // Bluetooth powered on. start the scan now
                        startScan();
                        state = ScanState.STATE_DISCOVERING;
                        break;

                    case EVENT_STOP_REQUEST:
                        // Scan never started, so just go back to disabled
                        state = ScanState.STATE_DISABLED;
                        break;
                }
                break;

            case STATE_STOPPED:
                switch (event) {
                    case EVENT_START_REQUEST:
                        // start again
                        startScan();
                        state = ScanState.STATE_DISCOVERING;
                        break;

                    case EVENT_RESUME_REQUEST:
                        // resuming start again
                        startScan();
                        state = ScanState.STATE_DISCOVERING;
                        break;

                    case EVENT_BLUETOOTH_OFF:
                        // Bluetooth powered off. reset to "Disabled" state
                        state = ScanState.STATE_DISABLED;
                        break;
                }
                break;

            case STATE_DISCOVERING:
                switch (event) {
                    case EVENT_STOP_REQUEST:
                        // stop scanning
                        BluetoothAdapter adapter = getBluetoothAdapter();
                        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
                        // Reuses the same callback that startScan registered, since the scanner
                        // matches a scan to stop by its callback instance.
                        if(scanCallback == null) {
                            scanCallback = new ScanResultCallback(this);
                        }
                        scanner.stopScan((ScanCallback) scanCallback);

                        // no more interest in the timers
                        handler.removeCallbacksAndMessages(null);
                        state = ScanState.STATE_STOPPED;
                        break;

                    case EVENT_BLUETOOTH_OFF:
                        // Bluetooth powered off. cancel any outstanding timers and broadcast
                        // error
                        broadcastError(new BluetoothDisabledError());
                        handler.removeCallbacksAndMessages(null);
                        // The state goes to scan-pending rather than disabled, so the next
                        // Bluetooth-on event restarts scanning by itself.
                        state = ScanState.STATE_DISABLED_SCANPENDING;
                        break;

                    case EVENT_DISCOVERY_TIMEOUT:
                        // scan for 20 seconds. Report results and start cooling off period
                        reportReadings();
                        // reportReadings has already stopped the scanner and armed the next timer
                        // by the time this state is set.
                        state = ScanState.STATE_COOLINGOFF;
                        break;
                }
                break;

            case STATE_COOLINGOFF:
                switch (event) {
                    case EVENT_STOP_REQUEST:
                        // stop scanning
                        BluetoothAdapter adapter = getBluetoothAdapter();
                        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
                        if(scanCallback == null) {
                            scanCallback = new ScanResultCallback(this);
                        }
                        scanner.stopScan((ScanCallback) scanCallback);

                        // no more interest in the timers
                        handler.removeCallbacksAndMessages(null);
                        state = ScanState.STATE_STOPPED;
                        break;

                    case EVENT_BLUETOOTH_OFF:
                        // Bluetooth powered off. cancel any outstanding timers and broadcast
                        // error
                        broadcastError(new BluetoothDisabledError());
                        handler.removeCallbacksAndMessages(null);
                        state = ScanState.STATE_DISABLED_SCANPENDING;
                        break;

                    case EVENT_COOLOFF_TIMEOUT:
                        // cooled off for 10  seconds. Start scanning again
                        startScan();
                        state = ScanState.STATE_DISCOVERING;
                        break;
                }
                break;
        }
    }

    /**
     * Builds one address filter for each tracked beacon that has a non-empty MAC address. It
     * starts the scan, then resets the result set and the timer so that each window begins empty
     * and lasts 20 s.
     */
    public final void startScan() {
        List<ScanFilter> filters = new ArrayList<ScanFilter>();
        Iterator it = beaconCounts.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Beacon beacon = (Beacon) entry.getKey();
            if (beacon.getMacAddress() != null && beacon.getMacAddress().length() > 0) {
                ScanFilter bleScanFilter = new ScanFilter.Builder().setDeviceAddress(beacon.getMacAddress()).build();
                filters.add(bleScanFilter);
            }
        }

        // With no beacons tracked, a single empty filter matches every advertising device.
        if (beaconCounts.isEmpty()) {
            filters.add(new ScanFilter.Builder().build());
        }

        BluetoothAdapter adapter = getBluetoothAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        // Default scan settings; no scan mode or report delay is set.
        ScanSettings sets = new ScanSettings.Builder().build();
        if(scanCallback == null) {
            scanCallback = new ScanResultCallback(this);
        }
        scanner.startScan(filters, sets, (ScanCallback) scanCallback);

        scanResults.clear();
        handler.removeCallbacksAndMessages(null);
        // The only timer for this window; it is posted 20 s after the scan starts.
        handler.postDelayed(new TimerRunnable(this, 0), 20 * 1000);
    }

    /**
     * Reports readings taken from Bluetooth LE devices scanning over a period of 20 seconds.
     * The scan coming up empty for more than 5 readings means it can be safely assumed that the
     * device is not in range.
     */
    public final void reportReadings() {
        // Stops the scanner first, so no results arrive while the set is being read.
        BluetoothAdapter adapter = getBluetoothAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if(scanCallback == null) {
            scanCallback = new ScanResultCallback(this);
        }
        scanner.stopScan((ScanCallback) scanCallback);

        HashSet readings = new HashSet();
        HashSet lostReadings = new HashSet();
        // Walks the entries with an explicit Iterator, so that lost beacons can be removed safely
        // in the middle of the loop.
        Iterator it = beaconCounts.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Beacon beacon = (Beacon) entry.getKey();
            int missCount = ((Integer) entry.getValue()).intValue();
            boolean found = false;

            // Matching is skipped, and the beacon counts as missed, when there are no results or
            // the beacon has no MAC address.
            if (scanResults != null && scanResults.size() > 0 && beacon.getMacAddress() != null && beacon.getMacAddress().length() > 0) {
                Iterator results = scanResults.iterator();
                while (results.hasNext()) {
                    BeaconScanResult result = (BeaconScanResult) results.next();
                    // Addresses are compared with '-' changed to ':' and case ignored, so "aa-bb"
                    // matches "AA:BB". Every matching result adds its own reading.
                    if (beacon.getMacAddress().replace("-", ":").equalsIgnoreCase(result.address.replace("-", ":"))) {
                        found = true;
                        BeaconSensorReading reading = new BeaconSensorReading();
                        reading.setBeacon(beacon);
                        // A txPower of 1 gives an Unknown proximity and no distance is worked out.
                        if (beacon.getTxPower() == 1){
                            reading.setProximity(Proximity.Unknown);
                        } else {
                            // Example with txPower -59: an rssi of -70 gives ratio 1.186 and
                            // distance 0.89976*1.186^7.7095+0.111 ≈ 3.47, which is Near. An rssi
                            // of -50 gives ratio 0.847 and distance 0.847^10 ≈ 0.19, which is
                            // Immediate.
                            double ratio = (double) result.rssi * 1.0 / (double) beacon.getTxPower();
                            double distance;
                            if (ratio < 1.0) {
                                distance = Math.pow(ratio, 10.0);
                            } else {
                                distance = 0.89976 * Math.pow(ratio, 7.7095) + 0.111;
                            }

                            Proximity proximity;
                            // Bands: under 0.5 is Immediate, 0.5 to 4.0 inclusive is Near, and
                            // more than 4.0 or below zero is Far.
                            if (distance < 0.0) {
                                proximity = Proximity.Far;
                            } else if (distance < 0.5) {
                                proximity = Proximity.Immediate;
                            } else if (distance <= 4.0) {
                                proximity = Proximity.Near;
                            } else {
                                proximity = Proximity.Far;
                            }

                            reading.setProximity(proximity);
                        }
                        readings.add(reading);
                    }
                }
            }

            // The count resets to 0 each time the beacon is found. A beacon missing from six
            // reports in a row reaches 6, which is more than 5, so it is reported lost. Counts 1
            // to 5 are only stored.
            if (!found) {
                // increase count
                missCount++;
                if (missCount > 5) {
                    // far
                    BeaconSensorReading reading = new BeaconSensorReading();
                    reading.setBeacon(beacon);
                    reading.setProximity(Proximity.Far);
                    lostReadings.add(reading);

                    // Removing the beacon also drops its address filter from the next scan.
                    it.remove();
                } else {
                    entry.setValue(missCount);
                }
            } else {
                // reset count
                entry.setValue(0);
            }
        }

        // Found and lost readings go out as two separate calls, and an empty set is never sent.
        if (listener != null) {
            if (readings.size() > 0) {
                listener.onReadings(readings);
            }

            if (lostReadings.size() > 0) {
                listener.onReadingsLost(lostReadings);
            }
        }

        // Once no beacons are left, the next timer is posted with no delay instead of after the 10
        // s cool-off.
        if (beaconCounts.isEmpty()) {
            handler.removeCallbacksAndMessages(null);
            handler.post(new TimerRunnable(this, 1));
        } else {
            // cool off for 10 seconds before scanning again
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new TimerRunnable(this, 2), 10 * 1000);
        }
    }

    /**
     * Sends an error event back to the SDK Client. (Listeners, independent of other application
     * Broadcast Receivers)
     */
    public final void broadcastError(BluetoothDisabledError error) {
        // Sent through LocalBroadcastManager, so only receivers in this process get it.
        Intent intent = new Intent("bluedot_point_service_error");
        intent.putExtra("bluedot_error", error);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
