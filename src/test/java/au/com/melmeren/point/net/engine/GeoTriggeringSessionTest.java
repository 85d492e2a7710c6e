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
        LocationEngine2.instance = null;
        LocationEngine2.started = false;
        ControlEngine.instance = null;
        EngineController.instance = null;
        EngineManager.instance = null;
        LocationPrefsStore.instance = null;
        ZoneRuleEngine.instance = null;
        CheckoutEngine.Companion.setInstance(null);
        ZoneDatabase.instance = null;
        config.RemoteConfigCache.config = null;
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
}
