package quality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import background.TaskQueue;
import cache.CacheConfig;
import storage.StorageFactory;
import task.IndexedTask;
import timing.FenceTimestampTracker;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The location engine's small stores: the rule-set cache, the fence-set change timestamp, the
 * location filter's sample and the engine's task queue.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineStateStoresTest {

    @Test
    public void ruleCacheKeepsTheLastBodyInTheEngineFolder() {
        Context context = RuntimeEnvironment.getApplication();
        CacheConfig cache = new CacheConfig(StorageFactory.create(context));
        new java.io.File(cache.folder, CacheConfig.RULES_FILE).delete();
        assertNull(cache.loadRules());

        assertTrue(cache.saveRules("{\"c\":\"first\"}"));
        assertTrue(cache.saveRules("{\"c\":\"second\"}"));
        // A new cache on the same folder (a restarted session) reads the last body.
        assertEquals("{\"c\":\"second\"}", new CacheConfig(StorageFactory.create(context)).loadRules());
    }

    @Test
    public void fenceTimestampIsPendingUntilEvaluated() {
        FenceTimestampTracker tracker = new FenceTimestampTracker(RuntimeEnvironment.getApplication());
        assertEquals(FenceTimestampTracker.NOT_EVALUATED, tracker.changeTimestamp);
        tracker.reset(5000L);
        assertEquals(FenceTimestampTracker.NOT_EXPIRED, tracker.getExpiryTime());
        assertEquals(5000L, tracker.lastResetTime);
        // A triggered zone marks the fence set as changed again.
        tracker.setExpiryTime(Long.MAX_VALUE);
        assertEquals(FenceTimestampTracker.NOT_EVALUATED, tracker.changeTimestamp);
    }

    @Test
    public void filterSampleStartsUnmeasuredAndMeasuresSteps() {
        Location first = new Location("fused");
        first.setLatitude(-33.8688);
        first.setLongitude(151.2093);
        first.setAccuracy(10f);
        first.setTime(1000L);
        Location second = new Location("fused");
        second.setLatitude(-33.8697);
        second.setLongitude(151.2093);
        second.setAccuracy(10f);
        second.setTime(11000L);

        PendingRules a = new PendingRules(first);
        PendingRules b = new PendingRules(second);
        assertEquals(-1.0d, a.speed, 0.0d);
        assertEquals(-1000.0d, a.acceleration, 0.0d);
        // 0.0009 degrees of latitude are about 100 m.
        assertEquals(100.0d, b.distanceFrom(a), 1.0d);

        b.speed = 10.0d;
        b.refresh();
        assertEquals(-1.0d, b.speed, 0.0d);
    }

    @Test
    public void taskQueueRunsPostedShutdownSteps() throws Exception {
        TaskQueue queue = new TaskQueue();
        CountDownLatch ran = new CountDownLatch(1);
        Function0<Unit> step = () -> {
            ran.countDown();
            return Unit.INSTANCE;
        };
        queue.post(new IndexedTask(16, queue, step));
        assertTrue(ran.await(5, TimeUnit.SECONDS));
    }
}
