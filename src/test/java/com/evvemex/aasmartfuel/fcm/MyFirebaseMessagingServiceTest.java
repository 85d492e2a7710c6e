package com.evvemex.aasmartfuel.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import start.StartApp;

/** A push message becomes a notification that opens the dashboard; a new token is stored. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void dataMessageIsShownAsANotificationOpeningTheDashboard() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("message", "Fuel is 10c off").build());

        ShadowNotificationManager manager = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals(1, manager.size());
        Notification notification = manager.getNotification(0);
        assertEquals("Pump Points", shadowOf(notification).getContentTitle().toString());
        assertEquals("Fuel is 10c off", shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DashboardActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, open.getFlags());
    }

    @Test
    public void messageWithoutTextShowsNothingAndANewTokenIsStored() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("campaign", "x").build());
        assertEquals(0, shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).size());

        service.onNewToken("token-42");
        assertEquals("token-42", PreferenceManager.getDefaultSharedPreferences(service).getString("token", null));
    }
}
