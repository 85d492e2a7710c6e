package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import au.com.melmeren.application.model.Proximity;
import au.com.melmeren.point.model.DeviceInfo;
import au.com.melmeren.point.model.NotificationType;
import au.com.melmeren.point.model.NotificationZoneInfo;
import au.com.melmeren.point.model.RealLocationDetails;
import au.com.melmeren.point.model.TriggerEvent;
import au.com.melmeren.point.model.TriggerEventNotification;
import au.com.melmeren.point.net.engine.AppInfo;
import au.com.melmeren.point.net.engine.AppProcessState;
import au.com.melmeren.point.net.engine.AppState;
import au.com.melmeren.point.net.engine.LocationPermission;

import com.squareup.moshi.JsonAdapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.Instant;

/** An entry notification and a tempo stop event written to JSON for the events service and read back. */
@RunWith(RobolectricTestRunner.class)
public class EventJsonTest {

    @Test
    public void entryNotificationRoundTripsThroughTheSdkMoshi() throws Exception {
        Instant time = Instant.parse("2024-01-10T02:03:04.005Z");
        AppState state = new AppState(LocationPermission.WHILE_USING, 80, time, AppProcessState.FOREGROUND, false);
        RealLocationDetails fix = new RealLocationDetails(144.96, -37.81, 12f, time, null, null, 90f, 4.5f);
        TriggerEvent entered = new TriggerEvent.FenceEnteredEvent(UUID.randomUUID(), "Forecourt",
                Collections.singletonList(fix), state, time, "2024-01-10T13:03:04.005");
        TriggerEvent detected = new TriggerEvent.BeaconDetectedEvent(UUID.randomUUID(), "Pump 3", Proximity.Near,
                Collections.singletonList(fix), state, time, "2024-01-10T13:03:04.005");
        TriggerEventNotification notification = new TriggerEventNotification(NotificationType.ENTRY,
                new AppInfo("app.id", "1.0", Collections.singletonMap("payload", "x"), "24", "34", "34", "15.4.1"),
                Arrays.asList(entered, detected), UUID.randomUUID(), UUID.randomUUID(),
                new DeviceInfo("Android", "14", "Maker M1"), time, UUID.randomUUID(),
                new NotificationZoneInfo(UUID.randomUUID(), "Station 9", Collections.singletonMap("k", "v")), 0);

        JsonAdapter<TriggerEventNotification> adapter = TypeConverters.converters.adapter(TriggerEventNotification.class);
        String json = adapter.toJson(notification);

        assertTrue(json, json.contains("\"notificationType\":\"entry\""));
        assertTrue(json, json.contains("\"eventType\":\"fenceEntered\""));
        assertTrue(json, json.contains("\"eventType\":\"beaconDetected\""));
        assertTrue(json, json.contains("\"locationPermission\":\"while_using\""));
        assertTrue(json, json.contains("\"eventTime\":\"2024-01-10T02:03:04.005Z\""));
        assertEquals(notification, adapter.fromJson(json));
    }

    @Test
    public void tempoStopEventReadsBackByItsReason() throws Exception {
        Instant time = Instant.parse("2024-01-10T02:03:04.005Z");
        AppState state = new AppState(LocationPermission.ALWAYS, 40, time, AppProcessState.BACKGROUND, false);
        TriggerEvent stopped = new TriggerEvent.TempoStopEvent("destination-1",
                TriggerEvent.TempoStopEvent.StopReason.STOPPED_BY_APP, state, time, "2024-01-10T13:03:04.005");

        JsonAdapter<TriggerEvent> adapter = TypeConverters.converters.adapter(TriggerEvent.class);
        String json = adapter.toJson(stopped);

        assertTrue(json, json.contains("\"stopReason\":\"stoppedByCustomerApp\""));
        assertEquals(stopped, adapter.fromJson(json));
    }
}
