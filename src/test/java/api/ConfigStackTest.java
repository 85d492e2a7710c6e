package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.error.SimpleError;

import au.com.melmeren.model.RemoteConfig;
import au.com.melmeren.point.api.GlobalConfigResponse;
import au.com.melmeren.point.net.engine.SdkEndpoints;

import config.RemoteConfigCache;
import config.RemoteConfigHandler;

import http.CallbackAdapter;

import java.net.URL;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

import standin.location.LocationSdkServer;

import utils.SdkUtils;

/**
 * The location SDK's start-up calls against the servers' stand-in: the global config
 * names the URLs, the remote config comes from the URL it named and, applied, is what the facade
 * reads to know the engine is initialised.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigStackTest {
    private static final String PROJECT = "6f1c2a9e-4b7d-4c1a-9e35-2d8f0b7a1c44";

    private LocationSdkServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new LocationSdkServer().start(0);
        System.setProperty(SdkEndpoints.GLOBAL_CONFIG_URL_PROPERTY, server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        RemoteConfigCache.config = null;
    }

    @After
    public void tearDown() {
        System.clearProperty(SdkEndpoints.GLOBAL_CONFIG_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void globalConfigThenRemoteConfigIsStoredForTheFacade() throws Exception {
        assertNull(SdkUtils.getRemoteConfig(context));

        Response<GlobalConfigResponse> global =
                ApiFactory.create(SdkEndpoints.globalConfigUrl()).getGlobalConfig(PROJECT).execute();
        assertTrue(global.isSuccessful());
        GlobalConfigResponse urls = global.body();
        assertEquals(server.baseUrl() + "rules/" + PROJECT, urls.pointApiUrl);
        assertEquals(server.baseUrl() + "notifications", urls.notificationUrl);

        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> result = new AtomicReference<>();
        AtomicReference<Object> error = new AtomicReference<>();
        ConfigApiFactory.create(new URL(urls.sdkConfigUrl)).fetchConfig(UUID.fromString(PROJECT))
                .enqueue(new CallbackAdapter<RemoteConfig>((config, failure) -> {
                    result.set(config);
                    error.set(failure);
                    done.countDown();
                    return null;
                }, 3));
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNull(error.get());
        RemoteConfig config = (RemoteConfig) result.get();
        assertEquals(43200, config.getRemoteConfigUpdateInterval());
        assertEquals(25.0, config.getTriggeringOnGpsAccuracyThreshold(), 0.0);

        RemoteConfigHandler.apply(config, context);
        RemoteConfigCache.config = null;
        // read back from the stored file
        RemoteConfig stored = SdkUtils.getRemoteConfig(context);
        assertNotNull(stored);
        assertEquals(config, stored);
    }

    @Test
    public void unknownProjectIsRefused() throws Exception {
        Response<GlobalConfigResponse> global = ApiFactory.create(SdkEndpoints.globalConfigUrl())
                .getGlobalConfig(UUID.randomUUID().toString()).execute();
        assertEquals(404, global.code());
        assertNull(global.body());

        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> error = new AtomicReference<>();
        ConfigApiFactory.create(new URL(server.baseUrl() + "sdkconfig/")).fetchConfig(UUID.randomUUID())
                .enqueue(new CallbackAdapter<RemoteConfig>((config, failure) -> {
                    error.set(failure);
                    done.countDown();
                    return null;
                }, 3));
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(error.get() instanceof SimpleError);
        assertFalse(((SimpleError) error.get()).message.isEmpty());
    }
    /** A start cancels the fetch of the start it replaces: the call ends at once and nothing is stored. */
    @Test
    public void cancelledStartEndsItsGlobalConfigFetchAtOnce() throws Exception {
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            au.com.melmeren.point.net.engine.LocationPrefsStore prefs = au.com.melmeren.point.net.engine.LocationPrefsStore.getInstance(context);
            au.com.melmeren.point.net.engine.EngineManager manager = au.com.melmeren.point.net.engine.EngineManager.getInstance(context);
            au.com.melmeren.point.net.engine.EngineCoroutineScope scope = manager.scope = new au.com.melmeren.point.net.engine.EngineCoroutineScope(1);
            kotlinx.coroutines.Job fetch = support.AppLocaleSupport.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), null,
                    new au.com.melmeren.point.net.engine.GlobalConfigFetch(PROJECT, ApiFactory.create("http://127.0.0.1:" + silent.getLocalPort() + "/"), prefs,
                            new au.com.melmeren.point.net.engine.InitializationHandler(manager, new results.BluedotCallback(3), prefs), null), 2);
            java.net.Socket call = silent.accept();  // the call is under way; the server never answers
            kotlinx.coroutines.JobKt.cancel(scope.context, null);
            for (int i = 0; i < 40 && !fetch.isCompleted(); i++) {
                Thread.sleep(50);
            }
            assertTrue("ended without waiting for the server", fetch.isCompleted());
            assertSame(scope, manager.scope);
            assertNull(prefs.prefs.getString("BDUrl", null));
            call.close();
        }
    }
}
