// The location SDK's event store (RainbowNotificationsDb / EventDao) round trip.
package app.data;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import au.com.melmeren.application.model.geo.Fence;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.point.data.RainbowNotificationsDb;
import au.com.melmeren.point.model.NotificationZoneInfo;
import au.com.melmeren.point.model.PendingEvent;
import au.com.melmeren.point.model.RealLocationDetails;
import au.com.melmeren.point.model.TriggerEvent;
import au.com.melmeren.point.net.engine.AppProcessState;
import au.com.melmeren.point.net.engine.AppState;
import au.com.melmeren.point.net.engine.LocationPermission;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.Instant;

/** A pending fence entry goes into the event store and comes back whole. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreRoundTripTest {
    private RainbowNotificationsDb db;
    private EventDao dao;

    @Before
    public void openDatabase() {
        // In memory, with the same generated RainbowNotificationsDb_Impl (schema as Room writes it).
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RainbowNotificationsDb.class)
                .allowMainThreadQueries().build();
        dao = db.notificationDao();
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    @Test
    public void pendingFenceEventIsStoredAndReadBack() throws Exception {
        Fence fence = new Fence();
        fence.setID("fence-1");
        fence.setName("Forecourt");
        fence.setGeometry(new Circle(new Point(-37.81, 144.96), 150));
        UUID zoneId = UUID.randomUUID();
        UUID chainId = UUID.randomUUID();
        Instant at = Instant.parse("2023-12-01T10:15:30Z");
        AppState appState = new AppState(LocationPermission.ALWAYS, 80, at, AppProcessState.FOREGROUND, false);
        RealLocationDetails location = new RealLocationDetails(144.96, -37.81, 5f, at, null, null, null, null);
        TriggerEvent.FenceEnteredEvent entered = new TriggerEvent.FenceEnteredEvent(
                UUID.randomUUID(), "Forecourt", Collections.singletonList(location), appState, at, "2023-12-01T21:15:30+11:00");
        PendingEvent.PendingFenceEvent event = new PendingEvent.PendingFenceEvent(
                new NotificationZoneInfo(zoneId, "Station 12", Collections.singletonMap("brand", "x")),
                chainId, fence, Collections.singletonList(entered));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insertPendingEvent(event, cont));
        @SuppressWarnings("unchecked")
        List<PendingEvent.PendingFenceEvent> stored = (List<PendingEvent.PendingFenceEvent>)
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.getPendingFenceEvents(cont));

        assertEquals(1, stored.size());
        PendingEvent.PendingFenceEvent back = stored.get(0);
        assertEquals(chainId, back.getTriggerChainId());
        assertEquals("Station 12", back.getZoneInfo().getName());
        assertEquals(zoneId, back.getZoneInfo().getId());
        assertEquals(1, back.getFenceEntryEvents().size());
        TriggerEvent.FenceEnteredEvent backEntered = back.getFenceEntryEvents().get(0);
        assertEquals(entered.getFenceId(), backEntered.getFenceId());
        assertEquals(at, backEntered.getEventTime());
        assertEquals(1, backEntered.getLocations().size());
        assertEquals(-37.81, backEntered.getLocations().get(0).getLatitude(), 1e-9);
        assertEquals(fence.getName(), ((Fence) back.getSpatialObject()).getName());
    }

    @Test
    public void deletedPendingEventIsGone() throws Exception {
        Fence fence = new Fence();
        fence.setID("fence-2");
        fence.setName("Car wash");
        fence.setGeometry(new Circle(new Point(-37.80, 144.95), 50));
        Instant at = Instant.parse("2023-12-02T08:00:00Z");
        AppState appState = new AppState(LocationPermission.ALWAYS, 50, at, AppProcessState.BACKGROUND, false);
        TriggerEvent.FenceEnteredEvent entered = new TriggerEvent.FenceEnteredEvent(
                UUID.randomUUID(), "Car wash", Collections.emptyList(), appState, at, "2023-12-02T19:00:00+11:00");
        PendingEvent.PendingFenceEvent event = new PendingEvent.PendingFenceEvent(
                new NotificationZoneInfo(UUID.randomUUID(), "Station 7", Collections.emptyMap()),
                UUID.randomUUID(), fence, Collections.singletonList(entered));

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insertPendingEvent(event, cont));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.deletePendingEvent(event, cont));
        List<?> stored = (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> dao.getPendingFenceEvents(cont));

        assertEquals(0, stored.size());
    }
}

