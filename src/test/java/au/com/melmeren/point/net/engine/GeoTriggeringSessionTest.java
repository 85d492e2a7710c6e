package au.com.melmeren.point.net.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.error.LocationPermissionError;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.location.LocationSdkServer;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import java.net.URL;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Callable;

/** A geo-triggering session starts its engines, or stops for want of permission; its stop is told to the events server. */
@RunWith(RobolectricTestRunner.class)
public class GeoTriggeringSessionTest {
    private static final String PROJECT = "6f1c2a9e-4b7d-4c1a-9e35-2d8f0b7a1c44";

    private Application app;
    private LocationSdkServer server;
    private final List<Object> errors = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(command -> { }).build());
        EngineSingletons.reset();
        server = new LocationSdkServer().start(0);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                errors.add(intent.getParcelableExtra("bluedot_error"));
            }
        }, new IntentFilter("bluedot_point_service_error"));
    }

    @After
    public void tearDown() {
        server.stop();
        LocationEngine2.started = false;
    }

    private List<WorkInfo> work(String name) throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
    }

    @Test
    public void withoutFineLocationTheSessionReportsItAndStops() throws Exception {
        new LocationEngine2(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(LocationEngine2.started);
        assertTrue(String.valueOf(errors), errors.get(0) instanceof LocationPermissionError);
        assertNull("no engines", ControlEngine.getInstance(app).evalEngine);
        assertEquals(1, work("GEOTRIGGERING_WORK").size());
    }

    @Test
    public void sessionStartsItsEnginesAndItsStopIsPosted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        // the project id, as the start of geo-triggering stores it
        LocationPrefsStore.getInstance(app).prefs.edit().putString("BDAPIKey", PROJECT).commit();
        LocationEngine2 session = new LocationEngine2(app);
        assertTrue(LocationEngine2.started);
        ControlEngine state = ControlEngine.getInstance(app);
        assertTrue(state.evalEngine instanceof ZoneRuleEngine);
        assertTrue(state.locationEngine instanceof LocationEngine);
        assertTrue(state.locationListeners.contains(state.evalEngine));
        assertFalse(state.notStarted);

        // The stop, once the engine has its remote config and the events server's URL.
        config.RemoteConfigStore.save(app, new au.com.melmeren.model.RemoteConfig());
        LocationPrefsStore.getInstance(app).prefs.edit()
                .putString("BDNotificationUrl", server.baseUrl() + "notifications").commit();
        Object[] answer = new Object[1];
        EngineManager.getInstance(app).stopGeoTrigger(result -> answer[0] = result);
        assertEquals("the stop goes through the geo-triggering work", 1, work("GEOTRIGGERING_WORK").size());
        assertNull("answered when the stop is done", answer[0]);
        for (int i = 0; i < 100 && server.notifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(1, server.notifications().size());
        System.out.println("[t6] stop notification: " + server.notifications().get(0));
        assertTrue(server.notifications().get(0).contains(PROJECT));
        session.stopSession();
    }
    private static final double LAT = -37.8136;
    private static final double LON = 144.9631;
    private static final String ZONE = "3b0f6a52-8c1e-4d7a-9f20-5e6d7c8b9a01";

    private static boolean waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return done.call();
    }

    /** A fix as the fused provider delivers it in background mode. */
    private void fix(long time, double lat, double lon, float accuracy) throws Exception {
        Location location = new Location("fused");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(accuracy);
        location.setTime(time);
        Intent intent = new Intent(LocationUpdatesReceiver.ACTION_PROCESS_UPDATES);
        intent.putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(Collections.singletonList(location)));
        new LocationUpdatesReceiver().onReceive(app, intent);
        ZoneRuleEngine engine = ZoneRuleEngine.getInstance(app);
        kotlinx.coroutines.Job updates = LocationEngine.instance.locationRequester.coroutineContext;
        waitFor(() -> kotlin.sequences.SequencesKt.none(updates.getChildren(), kotlinx.coroutines.Job::isActive));
        kotlinx.coroutines.BuildersKt.runBlocking(engine.dispatcher, (scope, continuation) -> kotlin.Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A started session downloads its rules, switches to high accuracy near the zone, checks in and out. */
    @Test
    public void sessionDownloadsItsRulesThenEntersAndLeavesTheZone() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // the device's last fix, 2 km south of the zone
        long t = System.currentTimeMillis();
        Location last = new Location("passive");
        last.setLatitude(LAT - 0.018);
        last.setLongitude(LON);
        last.setAccuracy(20f);
        last.setTime(t);
        shadowOf(locations).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, last);
        // the project and its endpoints, as the SDK's init stores them
        String base = server.baseUrl();
        au.com.melmeren.point.api.GlobalConfigResponse urls = api.ApiFactory.create(base).getGlobalConfig(PROJECT).execute().body();
        LocationPrefsStore.getInstance(app).prefs.edit().putString("BDAPIKey", PROJECT).putString("BDUrl", urls.pointApiUrl)
                .putString("BDNotificationUrl", urls.notificationUrl).commit();
        config.RemoteConfigHandler.apply(api.ConfigApiFactory.create(new URL(urls.sdkConfigUrl)).fetchConfig(UUID.fromString(PROJECT)).execute().body(), app);

        LocationEngine2.getInstance(app).startSession();
        assertTrue("rules downloaded", waitFor(() -> ZoneRuleEngine.getInstance(app).findZoneInfo(ZONE) != null));
        assertEquals(1, server.rulesRequests().size());
        assertTrue(server.rulesRequests().get(0), server.rulesRequests().get(0).contains(String.valueOf(LAT - 0.018)));
        assertTrue("the request names the project", server.rulesRequests().get(0).contains(PROJECT));

        fix(t + 10_000L, LAT - 0.018, LON, 20f);
        fix(t + 20_000L, LAT - 0.018, LON + 0.0001, 20f);
        assertEquals("far from the zone", AccuracyLevel.LOW, AccuracyConfig.currentLevel);
        for (int i = 1; i <= 4; i++) {
            fix(t + 20_000L + i * 10_000L, LAT, LON, 5f);
        }
        assertEquals("at the zone", AccuracyLevel.HIGH, AccuracyConfig.currentLevel);
        assertTrue("entry posted", waitFor(() -> String.join("", server.notifications()).contains("fenceEntered")));
        assertEquals(1, ZoneRuleEngine.getInstance(app).getCheckoutHandler().checkOutFences.size());
        for (int i = 1; i <= 12; i++) {
            fix(t + 60_000L + i * 10_000L, LAT + i * 0.0006, LON, 5f);  // north, 67 m a step, to 800 m
        }
        assertTrue("exit posted", waitFor(() -> String.join("", server.notifications()).contains("fenceExited")));
        assertTrue("checked out", waitFor(() -> ZoneRuleEngine.getInstance(app).getCheckoutHandler().checkOutFences.isEmpty()));
        assertEquals("downloaded once", 1, server.rulesRequests().size());

        // a stop keeps the zone's re-trigger pause
        LocationEngine2.getInstance(app).stopSession();
        assertTrue("stopped", waitFor(() -> !LocationEngine2.started));
        assertTrue(ZoneDatabase.getInstance(app).getMrtZones().containsKey(ZONE));
    }
}
