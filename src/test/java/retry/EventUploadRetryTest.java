package retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.data.EventDao;
import app.error.MessageError;

import au.com.melmeren.point.data.RainbowNotificationsDb;
import au.com.melmeren.point.model.TriggerEvent;
import au.com.melmeren.point.net.engine.EngineManager;
import au.com.melmeren.point.net.engine.LocationPrefsStore;
import au.com.melmeren.point.net.engine.ZoneDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.location.LocationSdkServer;

/** A lifecycle event the events server doesn't take is kept in the event store and retried. */
@RunWith(RobolectricTestRunner.class)
public class EventUploadRetryTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        // A job test before this one may have started WorkManager with the app (its startup provider): start it afresh.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(command -> { }).build());
        EngineManager.instance = null;
        LocationPrefsStore.instance = null;
        ZoneDatabase.instance = null;
        RainbowNotificationsDb.instance = null;
        LocationPrefsStore.getInstance(app).prefs.edit()
                .putString("BDAPIKey", "6f1c2a9e-4b7d-4c1a-9e35-2d8f0b7a1c44").commit();
    }

    private static int storedLifecycleEvents(EventDao dao) throws InterruptedException {
        return ((List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> dao.getLifecycleNotifications(cont))).size();
    }

    private List<?> retries() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork(RetryScheduler.WORK_NAME).get();
    }

    @Test
    public void eventTheServerDoesNotTakeIsKeptForTheRetry() throws Exception {
        LocationSdkServer server = new LocationSdkServer().start(0);
        String url = server.baseUrl() + "notifications";
        server.stop();  // the events server is unreachable
        LocationPrefsStore.getInstance(app).prefs.edit().putString("BDNotificationUrl", url).commit();

        EngineManager.getInstance(app).postNotification(TriggerEvent.Type.GEO_TRIGGER_START, null);

        // the retry is scheduled once the event is stored (its rows are written one by one)
        for (int i = 0; i < 100 && retries().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(1, retries().size());
        assertEquals(1, storedLifecycleEvents(RainbowNotificationsDb.getInstance(app).eventDao()));
    }

    @Test
    public void withoutAServerUrlTheEventIsReportedMissing() throws Exception {
        List<Object> errors = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                errors.add(intent.getParcelableExtra("bluedot_error"));
            }
        }, new IntentFilter("bluedot_point_service_error"));

        EngineManager.getInstance(app).postNotification(TriggerEvent.Type.GEO_TRIGGER_START, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof MessageError);
        assertEquals(0, storedLifecycleEvents(RainbowNotificationsDb.getInstance(app).eventDao()));
    }
}
