package au.com.melmeren.point.net.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import au.com.melmeren.application.model.filter.impl.FenceFilter;
import au.com.melmeren.application.model.geo.Fence;

import app.criteria2.SpatialObjectProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;


import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import rules.RulesResponse;
import ruleset.SingleRule;
import standin.location.LocationSdkServer;
import updates.PendingRules;

/**
 * A fix inside a zone's fence checks in (zone-entry broadcast, check-out registration, MRT pause);
 * the rule set is the stand-in's project (its forecourt: a 120 m circle, check-out zone, 600 s pause),
 * set on the engine through its own indexing calls (the rule-set apply is a stop-gap here).
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneEntryTest {
    private static final double LAT = -37.8136;
    private static final double LON = 144.9631;
    /** The stand-in's forecourt zone (its data's id; the events carry it as a UUID). */
    private static final String ZONE = "3b0f6a52-8c1e-4d7a-9f20-5e6d7c8b9a01";

    private Application app;
    private ZoneRuleEngine engine;
    private final List<ZoneEntryEvent> entries = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(command -> { }).build());
        EngineSingletons.reset();
        // the project id, as the start of geo-triggering stores it
        LocationPrefsStore.getInstance(app).prefs.edit().putString("BDAPIKey", "6f1c2a9e-4b7d-4c1a-9e35-2d8f0b7a1c44").commit();
        engine = ZoneRuleEngine.getInstance(app);

        JsonObject project = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(LocationSdkServer.DEFAULT_DATA)),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("projects").get(0).getAsJsonObject();
        RulesResponse response = (RulesResponse) new RulesResponseParser().invoke(project.get("rules").toString());
        for (Object item : response.rulesSet.rules) {
            SingleRule rule = (SingleRule) item;
            engine.attachCriterionProviders(rule.filter);
            engine.registerRuleFilters(rule.spatialFilters(), rule);
            for (SpatialObjectProvider filter : rule.spatialFilters()) {
                Fence fence = ((FenceFilter) filter).getFence();
                engine.highAccuracyIndex.geometries.add(fence.getGeometry());
            }
        }
        zoneEnabled(true);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                entries.add(intent.getParcelableExtra("zoneEntry"));
            }
        }, new IntentFilter("io.bluedot.point.GEOTRIGGER"));
    }

    private void zoneEnabled(boolean enabled) {
        engine.setRules(Collections.singletonList(new ZoneInfo(ZONE, "Forecourt", true,
                new HashSet<>(), new HashSet<>(), enabled, new HashMap<>(), "")));
    }

    private void fix(long time, double lat, double lon) throws InterruptedException {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(5f);
        location.setTime(time);
        engine.onLocation(location);
        drain();
    }

    /** Waits until the engine's single-thread dispatcher has handled every fix handed to it. */
    private void drain() throws InterruptedException {
        kotlinx.coroutines.BuildersKt.runBlocking(engine.dispatcher, (scope, continuation) -> kotlin.Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fixInsideTheFenceChecksIntoTheZoneOnce() throws Exception {
        long t = 1_700_000_000_000L;
        fix(t, LAT, LON);

        assertEquals(1, entries.size());
        assertEquals(ZONE, entries.get(0).zoneInfo.zoneId);
        assertEquals(1, engine.getCheckoutHandler().checkOutFences.size());
        // a check-out zone pauses for a day, from the fix's time
        assertEquals(Long.valueOf(t + 86_400_000L), engine.getMrtZoneExpiries().get(ZONE));
        assertTrue(ZoneDatabase.getInstance(app).getMrtZones().containsKey(ZONE));

        fix(t + 60_000L, LAT, LON);
        assertEquals("paused: no second entry", 1, entries.size());
        fix(t + 86_400_000L, LAT, LON);
        assertEquals("pause over at its expiry", 2, entries.size());
    }

    @Test
    public void noEntryOutsideTheFenceOrForADisabledZone() throws Exception {
        long t = 1_700_000_000_000L;
        fix(t, LAT + 0.01, LON);  // about 1.1 km north
        zoneEnabled(false);
        fix(t + 1_000L, LAT, LON);
        assertEquals(0, entries.size());
        assertTrue(engine.getMrtZoneExpiries().isEmpty());
    }
    /** A beacon heard by the BLE service reaches the engine through its BLE connection and checks into the beacon's zone. */
    @Test
    public void beaconReadingThroughTheBleConnectionChecksIntoItsZone() throws Exception {
        String pumpZone = "5c3d1e2f-7a8b-4c9d-8e0f-1a2b3c4d5e6f";
        // a device with Bluetooth LE: the session lists the rule engine among its beacon listeners
        ControlEngine state = ControlEngine.getInstance(app);
        state.isBeaconsActive = true;
        state.beaconListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
        ZoneRuleEngine.instance = null;
        LocationEngine.instance = null;
        engine = ZoneRuleEngine.getInstance(app);
        au.com.melmeren.application.model.indoor.Beacon beacon = new au.com.melmeren.application.model.indoor.Beacon();
        beacon.setID("9e8d7c6b-5a4f-4e3d-2c1b-0a9f8e7d6c5b");
        beacon.setMacAddress("AA:BB:CC:DD:EE:01");
        beacon.setTxPower(-59);
        au.com.melmeren.application.model.filter.impl.BeaconFilter filter = new au.com.melmeren.application.model.filter.impl.BeaconFilter();
        filter.setBeacon(beacon);
        filter.setProximity(au.com.melmeren.application.model.Proximity.Near);
        au.com.melmeren.application.model.action.ZoneCheckInOutAction action = new au.com.melmeren.application.model.action.ZoneCheckInOutAction();
        action.setZoneId(pumpZone);
        action.setZoneName("Pump 3");
        SingleRule rule = new SingleRule();
        rule.name = "Pump 3";
        rule.filter = filter;
        rule.actions.add(action);
        engine.attachCriterionProviders(filter);
        engine.registerRuleFilters(rule.spatialFilters(), rule);
        engine.setRules(Collections.singletonList(new ZoneInfo(pumpZone, "Pump 3", false,
                new HashSet<>(), new HashSet<>(), true, new HashMap<>(), "")));
        fix(1_700_000_000_000L, LAT + 0.01, LON);  // the device's last fix

        au.com.melmeren.point.beacon.BlueDotBLEService service = org.robolectric.Robolectric.setupService(au.com.melmeren.point.beacon.BlueDotBLEService.class);
        new ble.BleServiceConnection(LocationEngine.getInstance(app), 1).onServiceConnected(null, service.binder);
        service.beaconCounts.put(beacon, 0);
        service.scanResults.add(new ble.BeaconScanResult("aa-bb-cc-dd-ee-01", -50));  // heard close by
        service.reportReadings();
        drain();
        assertTrue(engine.getMrtZoneExpiries().containsKey(pumpZone));
    }
}
