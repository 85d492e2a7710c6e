package landmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;

import au.com.melmeren.point.net.engine.ControlEngine;
import au.com.melmeren.point.net.engine.EngineController;
import au.com.melmeren.point.net.engine.EngineManager;
import au.com.melmeren.point.net.engine.LocationEngine2;
import au.com.melmeren.point.net.engine.EngineSingletons;
import au.com.melmeren.point.net.engine.LocationPrefsStore;
import au.com.melmeren.point.net.engine.ParcelableState;
import au.com.melmeren.point.net.engine.SdkEndpoints;

import app.error.GeoTriggerError;
import app.error.MessageError;

import com.evvemex.aasmartfuel.AASmartfuelApplication;

import api.ApiFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import standin.location.LocationSdkServer;
import start.StartApp;
import utils.SdkUtils;

/**
 * The facade's device info, start policy, start and stop of geo-triggering, and its lifecycle events, against the stand-in.
 * StartApp.Host runs the manifest's content providers, which the app's own Application (the launch test) needs.
 */
@RunWith(StartApp.Host.class)
public class LandmarksManagerTest {
    /** The project the stand-in holds (stubs/data/location/projects.json). */
    private static final String PROJECT = "6f1c2a9e-4b7d-4c1a-9e35-2d8f0b7a1c44";

    private Application app;
    private LocationSdkServer server;
    private String globalConfigUrl;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A fresh WorkManager per test whose workers never run: the tests read what was enqueued.
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(command -> { }).build());
        LandmarksManager.instance = null;
        EngineSingletons.reset();
        server = new LocationSdkServer().start(0);
        globalConfigUrl = System.getProperty(SdkEndpoints.GLOBAL_CONFIG_URL_PROPERTY);
        System.setProperty(SdkEndpoints.GLOBAL_CONFIG_URL_PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        if (globalConfigUrl == null) {
            System.clearProperty(SdkEndpoints.GLOBAL_CONFIG_URL_PROPERTY);
        } else {
            System.setProperty(SdkEndpoints.GLOBAL_CONFIG_URL_PROPERTY, globalConfigUrl);
        }
    }

    private LandmarksManager initialised(String apiKey) {
        SdkConfig config = new SdkConfig();
        config.apiKey = apiKey;
        config.appId = "app-1";
        config.customerId = "customer-1";
        config.appSecret = "secret";
        LandmarksManager manager = LandmarksManager.getInstance2();
        manager.init(app, config);
        // the facade's config answer comes on the main thread: let it arrive before a start, or it starts a second init
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    /** The facade's default-prefs key that ends with the given name (its prefix is the facade's own). */
    private static String key(SharedPreferences prefs, String name) {
        for (String key : prefs.getAll().keySet()) {
            if (key.endsWith(".android.pref_appId")) {
                return key.substring(0, key.length() - "appId".length()) + name;
            }
        }
        throw new AssertionError("init stored no app id");
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    private List<WorkInfo> work(String name) throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get();
    }

    @Test
    public void deviceInfoReachesTheEngineOnlyOnceTheDeviceHasAnId() throws Exception {
        initialised(PROJECT);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        EngineManager engine = EngineController.getInstance(app).manager;
        engine.extras = null;
        LandmarksManager.sendDeviceInfo(app);
        assertNull(engine.extras);

        prefs.edit().putString(key(prefs, "uuid"), "device-1").commit();
        LandmarksManager.sendDeviceInfo(app);
        String payload = (String) engine.extras.get("payload");
        JSONObject info = new JSONObject(new String(Base64.decode(payload, Base64.DEFAULT), "UTF-8"));
        assertEquals("device-1", info.getString("deviceId"));
        assertEquals("customer-1", info.getString("customerId"));
        assertEquals("app-1", info.getString("appId"));
    }

    @Test
    public void startPolicyFollowsPermissionsAndMode() {
        LandmarksManager manager = initialised(PROJECT);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        ActivityTracker.getInstance(app).foreground = true;
        assertFalse("no location permission", manager.shouldStart(app));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue("no stored mode reads as both", manager.shouldStart(app));

        ActivityTracker.getInstance(app).foreground = false;
        assertFalse("backgrounded without background location", manager.shouldStart(app));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        prefs.edit().putInt(key(prefs, "bluedotMode"), BlueDotMode.ONLY_FOREGROUND.ordinal()).commit();
        boolean onlyForegroundInBackground = manager.shouldStart(app);
        ActivityTracker.getInstance(app).foreground = true;
        assertFalse("foreground-only mode while backgrounded", onlyForegroundInBackground);
        assertTrue("foreground-only mode in the foreground", manager.shouldStart(app));
    }

    private int posted(String eventType) {
        String all = String.join("\n", server.notifications());
        return all.split("\"eventType\":\"" + eventType + "\"", -1).length - 1;
    }

    @Test
    @Config(application = AASmartfuelApplication.class)
    public void oneLaunchPostsOneSdkInitAndOneGeoTriggerStart() throws Exception {
        // WorkManager runs the work it is given.
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManager.initialize(app, new Configuration.Builder().build());
        ActivityTracker.instance = null;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // A stored user: Robolectric made the app before it was stored, so the app starts again, as at the next launch.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("user", "{\"cardholder_id\":\"1001\"}").commit();
        app.onCreate();
        // The app's key is a placeholder that names no project: the SDK is given the server's project.
        ((SdkConfig) LandmarksManager.getInstance2().moduloCache).apiKey = PROJECT;

        // The launch, on a slow network: the activity starts while the SDK waits for its remote config (a call that gets
        // no answer holds the SDK client's one call to the loopback host, so the remote-config request stays queued),
        // and resumes once the SDK has it; then it is paused and resumed.
        Dispatcher calls = ApiFactory.client.dispatcher();
        ActivityController<AppCompatActivity> activity = Robolectric.buildActivity(AppCompatActivity.class);
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            calls.setMaxRequestsPerHost(1);
            ApiFactory.client.newCall(new Request.Builder().url("http://127.0.0.1:" + silent.getLocalPort() + "/").build())
                    .enqueue(new Callback() {
                        @Override public void onFailure(Call call, IOException e) { }
                        @Override public void onResponse(Call call, Response response) { response.close(); }
                    });
            activity.create();
            assertTrue("remote config asked for", waitFor(() -> calls.queuedCallsCount() > 0));
            activity.start();
        } finally {
            calls.setMaxRequestsPerHost(5);
        }
        assertTrue("sdkInit posted", waitFor(() -> posted("sdkInit") > 0));
        activity.resume();
        activity.pause().resume();
        assertTrue("the geo-triggering work runs the session", waitFor(() -> LocationEngine2.started));
        assertFalse("no second geoTriggerStart", waitFor(() -> posted("geoTriggerStart") > 1));

        String all = String.join("\n", server.notifications());
        assertEquals(all, 1, posted("sdkInit"));
        assertEquals(all, 1, posted("geoTriggerStart"));
        // the remote config is refreshed at the interval it gives (the stand-in's 43200 s)
        assertEquals(43_200_000L, work("REMOTE_CONFIG_WORK").get(0).getPeriodicityInfo().getRepeatIntervalMillis());
        for (String event : server.notifications()) {
            assertTrue(event, event.contains("\"projectId\":\"" + PROJECT + "\""));
        }
        LocationEngine2.instance.stopSession();
    }

    @Test
    public void startWithAProjectTheServerDoesNotHoldStoresNothing() throws Exception {
        LandmarksManager manager = initialised("00000000-0000-0000-0000-000000000000");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityTracker.getInstance(app).foreground = true;

        manager.startBluedot(app);
        EngineManager engine = EngineController.getInstance(app).manager;
        assertTrue("fetch ended", waitFor(() -> engine.scope == null));
        assertNull(LocationPrefsStore.getInstance(app).prefs.getString("BDNotificationUrl", null));
        assertNull(SdkUtils.getRemoteConfig(app));
        assertTrue(server.notifications().isEmpty());
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg != null && item.msg.contains(text));
    }

    @Test
    public void startWithTheServerUnreachableEndsTheFetchAndLogsWhy() throws Exception {
        LandmarksManager manager = initialised(PROJECT);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        server.stop();

        manager.startBluedot(app);
        EngineManager engine = EngineController.getInstance(app).manager;
        assertTrue("fetch ended", waitFor(() -> engine.scope == null));
        assertTrue(logged("error on initialization: Failed to connect"));
        assertNull(SdkUtils.getRemoteConfig(app));
    }

    @Test
    public void aMessageErrorClearsTheStoredConfigAndLogsTheResetThenAStartGoesThroughAgain() throws Exception {
        LandmarksManager manager = initialised(PROJECT);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityTracker.getInstance(app).foreground = true;
        // the first start fetches the remote config, the next is accepted; its geo-triggering work never runs here
        manager.startBluedot(app);
        assertTrue(waitFor(() -> SdkUtils.getRemoteConfig(app) != null));
        manager.startBluedot(app);
        assertTrue("started", waitFor(() -> posted("geoTriggerStart") == 1));

        ControlEngine.getInstance(app).broadcastError(new MessageError("zones store unreadable"));
        assertTrue("reset logged", waitFor(() -> logged("Successfully reset due to error")));
        assertNull(SdkUtils.getRemoteConfig(app));
        assertNull(LocationPrefsStore.getInstance(app).prefs.getString("BDConfigUrl", null));

        manager.startBluedot(app);
        assertTrue("initialised again", waitFor(() -> SdkUtils.getRemoteConfig(app) != null && posted("sdkInit") == 2));
        manager.startBluedot(app);
        assertTrue("started again", waitFor(() -> posted("geoTriggerStart") == 2));
    }

    @Test
    public void stopBeforeGeoTriggeringRunsAnswersWithAnError() throws Exception {
        LandmarksManager manager = initialised(PROJECT);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        manager.startBluedot(app);
        assertTrue(waitFor(() -> SdkUtils.getRemoteConfig(app) != null));

        ParcelableState[] answer = new ParcelableState[1];
        EngineManager.getInstance(app).stopGeoTrigger(state -> answer[0] = state);
        assertNotNull(answer[0]);
        assertTrue(answer[0] instanceof GeoTriggerError);
    }
}
