package com.eltetix.sdk.services.participations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.eltetix.sdk.model.PPInstance;
import com.eltetix.sdk.model.Token;
import com.eltetix.sdk.services.ApiManager;
import com.eltetix.sdk.services.GsonRequest;
import com.eltetix.sdk.utils.RXUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.survey.SurveyServer;

/** The feed's visible rows reach the survey server as "seen", once per row. */
@RunWith(RobolectricTestRunner.class)
public class ParticipationTrackingTest {

    private SurveyServer server;
    private Context context;

    @Before
    public void startServer() throws Exception {
        server = new SurveyServer().start(0);
        System.setProperty(GsonRequest.BASE_URL_PROPERTY, server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        Token.setToken(context, "member-1");
        PPInstance.setStoredInstance(context, SurveyServer.INSTANCE_CODE, "panel.invalid");
    }

    @After
    public void stopServer() {
        ApiManager.destroy();
        server.stop();
        System.clearProperty(GsonRequest.BASE_URL_PROPERTY);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void visibleRangeIsReportedSeenRowByRowUntilUnsubscribed() throws Exception {
        List<String> feed = Arrays.asList("fuel-habits", "weekend-trips", "car-care", "road-safety");
        ParticipationHandler handler = new ParticipationHandler(context);
        ParticipationEventBus bus = new ParticipationEventBus(
                state -> handler.trackParticipation(feed.get(state.getVisiblePosition())), RXUtil.logError());

        bus.postViewEvent(new ParticipationEventBus.VisibleState(0, 2));
        waitFor(() -> server.member("member-1").seen.size() == 3);
        assertEquals(new HashSet<>(feed.subList(0, 3)), server.member("member-1").seen);

        bus.unsubscribe();
        bus.postViewEvent(new ParticipationEventBus.VisibleState(3, 3));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, server.member("member-1").seen.size());
    }
}
