package au.com.melmeren.point.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.error.SimpleError;

import au.com.melmeren.model.RemoteConfig;
import au.com.melmeren.point.net.engine.LocationPrefsStore;
import au.com.melmeren.point.net.engine.SdkEndpoints;

import config.RemoteConfigCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.location.LocationSdkServer;

import utils.SdkUtils;

/**
 * The periodic refresh of the global config (endpoints into "bdprefs") and of the remote config,
 * run as WorkManager runs the two workers, against the servers' stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigRefreshWorkersTest {
    private static final String PROJECT = "6f1c2a9e-4b7d-4c1a-9e35-2d8f0b7a1c44";

    private LocationSdkServer server;
    private Context context;
    private SharedPreferences bdprefs;
    private ExecutorService executor;

    @Before
    public void setUp() throws Exception {
        server = new LocationSdkServer().start(0);
        System.setProperty(SdkEndpoints.GLOBAL_CONFIG_URL_PROPERTY, server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        bdprefs = LocationPrefsStore.getInstance(context).prefs;
        bdprefs.edit().clear().commit();
        RemoteConfigCache.config = null;
        executor = Executors.newSingleThreadExecutor();
    }

    @After
    public void tearDown() {
        System.clearProperty(SdkEndpoints.GLOBAL_CONFIG_URL_PROPERTY);
        server.stop();
        executor.shutdownNow();
    }

    private WorkerParameters params() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, executor, new WorkManagerTaskExecutor(executor),
                null, null, null);
    }

    @Test
    public void refreshStoresEndpointsThenRemoteConfig() throws Exception {
        bdprefs.edit().putString("BDAPIKey", PROJECT).commit();

        ListenableWorker.Result global = new GlobalConfigRefreshWorker(context, params()).startWork().get(10, TimeUnit.SECONDS);
        assertEquals(ListenableWorker.Result.success(), global);
        assertEquals(server.baseUrl() + "rules/" + PROJECT, bdprefs.getString("BDUrl", null));
        assertEquals(server.baseUrl() + "notifications", bdprefs.getString("BDNotificationUrl", null));
        assertEquals(server.baseUrl() + "sdkconfig/", bdprefs.getString("BDConfigUrl", null));

        assertNull(SdkUtils.getRemoteConfig(context));
        ListenableWorker.Result remote = new RemoteConfigWorker(context, params()).startWork().get(10, TimeUnit.SECONDS);
        assertEquals(ListenableWorker.Result.success(), remote);
        RemoteConfigCache.config = null;
        RemoteConfig stored = SdkUtils.getRemoteConfig(context);
        assertNotNull(stored);
        assertEquals(43200, stored.getRemoteConfigUpdateInterval());
    }

    @Test
    public void refusedProjectIsBroadcastAndKeepsTheStoredEndpoints() throws Exception {
        bdprefs.edit().putString("BDAPIKey", UUID.randomUUID().toString()).putString("BDUrl", "http://127.0.0.1:1/old").commit();
        List<Intent> errors = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                errors.add(intent);
            }
        }, new IntentFilter("bluedot_point_service_error"));

        ListenableWorker.Result result = new GlobalConfigRefreshWorker(context, params()).startWork().get(10, TimeUnit.SECONDS);
        // the worker never asks for a retry
        assertEquals(ListenableWorker.Result.success(), result);
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1:1/old", bdprefs.getString("BDUrl", null));
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).getParcelableExtra("bluedot_error") instanceof SimpleError);

        // without a remote-config URL there is nothing to refresh
        assertEquals(ListenableWorker.Result.failure(),
                new RemoteConfigWorker(context, params()).startWork().get(10, TimeUnit.SECONDS));
    }
}
