package au.com.melmeren.point.beacon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import au.com.melmeren.application.model.Proximity;
import au.com.melmeren.application.model.indoor.Beacon;
import au.com.melmeren.application.model.indoor.BeaconSensorReading;

import ble.BleEvent;
import ble.LocalBinder;
import ble.ScanListener;
import ble.ScanState;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Beacon proximity scanning through the bound BLE service and the host's Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
public class BlueDotBLEServiceTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    private final List<BeaconSensorReading> seen = new ArrayList<>();
    private final List<BeaconSensorReading> lost = new ArrayList<>();
    private BlueDotBLEService service;
    private BluetoothAdapter adapter;
    private Beacon beacon;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        service = Robolectric.buildService(BlueDotBLEService.class).create().get();
        service.listener = new ScanListener() {
            @Override
            public void onReadings(HashSet readings) {
                seen.addAll(readings);
            }

            @Override
            public void onReadingsLost(HashSet readings) {
                lost.addAll(readings);
            }
        };
        beacon = new Beacon();
        beacon.setID("beacon-1");
        beacon.setMacAddress(MAC);
        beacon.setTxPower(-59);
    }

    private ScanCallback activeCallback() {
        ScanCallback callback = (ScanCallback) service.scanCallback;
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().contains(callback));
        return callback;
    }

    @Test
    public void trackedBeaconSeenInWindowIsReportedWithProximityAndLostAfterSixEmptyWindows() {
        LocalBinder binder = (LocalBinder) service.onBind(new Intent());
        assertEquals(service, binder.getService());

        // The engine tracks a beacon near the device and asks for a scan.
        service.beaconCounts.put(beacon, 0);
        service.handleEvent(BleEvent.EVENT_START_REQUEST);
        assertEquals(ScanState.STATE_DISCOVERING, service.state);

        ScanResult result = new ScanResult(adapter.getRemoteDevice(MAC), null, -59, 0L);
        activeCallback().onScanResult(1, result);
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);

        assertEquals(1, seen.size());
        assertEquals(beacon, seen.get(0).getBeacon());
        assertEquals(Proximity.Near, seen.get(0).getProximity());
        assertEquals(ScanState.STATE_COOLINGOFF, service.state);

        // Six windows without a sighting: lost as Far and no longer tracked, then scanning stops.
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(1, lost.size());
        assertEquals(Proximity.Far, lost.get(0).getProximity());
        assertTrue(service.beaconCounts.isEmpty());
        assertEquals(ScanState.STATE_STOPPED, service.state);
    }

    @Test
    public void bluetoothOffDuringScanBroadcastsErrorAndScanResumesWhenItComesBack() {
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> errors = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                errors.add(intent);
            }
        }, new IntentFilter("bluedot_point_service_error"));

        service.beaconCounts.put(beacon, 0);
        service.handleEvent(BleEvent.EVENT_START_REQUEST);
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        ShadowLooper.idleMainLooper();

        assertEquals(ScanState.STATE_DISABLED_SCANPENDING, service.state);
        assertEquals(1, errors.size());
        assertNotNull(errors.get(0).getParcelableExtra("bluedot_error"));

        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        ShadowLooper.idleMainLooper();
        assertEquals(ScanState.STATE_DISCOVERING, service.state);
    }
}
