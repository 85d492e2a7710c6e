package au.com.melmeren.point.net.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.location.LocationSdkServer;

/** A crash in the SDK is captured by the crash handler and uploaded as a data log. */
@RunWith(RobolectricTestRunner.class)
public class CrashLogTest {
    private LocationSdkServer server;

    @Before
    public void setUp() throws Exception {
        server = new LocationSdkServer().start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Object field(JsonObject codecObject, String key) {
        JsonObject d = codecObject.getAsJsonObject("d");
        JsonArray keys = d.getAsJsonArray("k");
        for (int i = 0; i < keys.size(); i++) {
            if (keys.get(i).getAsString().equals(key)) {
                return d.getAsJsonArray("v").get(i);
            }
        }
        throw new AssertionError("no " + key);
    }

    @Test
    public void sdkCrashIsUploadedToTheDataLogEndpointAndPassedOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The host is online: the active network has validated internet access.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        // A job test before this one may have started WorkManager with the app (its startup provider): start it afresh.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManager.initialize(context, new Configuration.Builder()
                .setExecutor(Executors.newSingleThreadExecutor()).build());
        context.createDeviceProtectedStorageContext().getSharedPreferences("bdprefs", Context.MODE_PRIVATE).edit()
                // the points API, as the global config names it: the server routes data logs to their store
                .putString("BDUrl", server.baseUrl() + "rules/6f1c2a9e-4b7d-4c1a-9e35-2d8f0b7a1c44").putString("BDAPIKey", "api-key-1").commit();
        List<Throwable> passedOn = new ArrayList<>();
        CrashReportingHandler handler = new CrashReportingHandler(context, (thread, e) -> passedOn.add(e));

        IllegalStateException crash = new IllegalStateException("engine state lost");
        handler.uncaughtException(Thread.currentThread(), crash);

        for (int i = 0; i < 100 && server.dataLogs().received().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertEquals(1, server.dataLogs().received().size());
        assertTrue("no rules request", server.rulesRequests().isEmpty());
        JsonObject request = server.dataLogs().received().get(0);
        JsonObject entry = (JsonObject) field(request, "remoteDeviceDataLogEntry");
        assertTrue(field(entry, "exceptionTraceLog").toString().contains("engine state lost"));
        assertEquals("\"api-key-1\"", field(entry, "apiKey").toString());
        assertEquals("\"api-key-1\"", field((JsonObject) field(request, "credentials"), "apiKey").toString());
        assertSame(crash, passedOn.get(0));
    }

    @Test
    public void onlyCrashesThroughSdkCodeAreLogged() {
        Throwable appCrash = new RuntimeException("app");
        appCrash.setStackTrace(new StackTraceElement[] {
                new StackTraceElement("com.example.app.MainActivity", "onCreate", "MainActivity.java", 10)});
        assertFalse(DataLogWorker.isSdkCrash(appCrash));
        assertTrue(DataLogWorker.isSdkCrash(new RuntimeException("wrapped", new IllegalStateException())));
        Throwable causedInSdk = new RuntimeException("app", new IllegalStateException("sdk"));
        causedInSdk.setStackTrace(appCrash.getStackTrace());
        assertTrue(DataLogWorker.isSdkCrash(causedInSdk));
    }
}
