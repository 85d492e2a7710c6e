/*
 * Static one-line wrappers around Android platform calls. They create and look up notification
 * channels under fixed IDs, set JobInfo storage and battery constraints, start a foreground
 * service and register a receiver. Others set a configuration color mode, enable StrictMode
 * unbuffered-IO detection and make a view focused by default. Each wrapper forwards its arguments
 * directly, so callers must run on an API level where the wrapped call exists.
 */
package au.com.melmeren.point.net.engine;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.StrictMode;
import android.view.View;

import android.content.BroadcastReceiver;

public abstract class NotificationChannelHelper
{


    /**
     * NotificationManager returns null when no channel with this ID has been created yet.
     */
    public static NotificationChannel getFallbackNotificationChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackNotificationChannel(String notificationChannelName) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; only the visible name comes from
        // the caller.
        return new NotificationChannel("fcm_fallback_notification_channel", notificationChannelName, 3);
    }


    public static void setStorageNotLow(JobInfo.Builder builder, boolean requiresStorageNotLow) {
        builder.setRequiresStorageNotLow(requiresStorageNotLow);
    }

    public static NotificationChannel createNotificationChannel(String id) {
        // Any ID gets the same fixed title and default importance.
        return new NotificationChannel(id, "Channel human readable title", 3);
    }

    public static NotificationChannel getDefaultNotificationChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com_appboy_default_notification_channel");
    }

    /**
     * Same shape as the fallback channel, under a different fixed ID.
     */
    public static NotificationChannel createDefaultNotificationChannel(String notificationChannelName) {

        return new NotificationChannel("com_appboy_default_notification_channel", notificationChannelName, 3);
    }


    public static void setBatteryNotLow(JobInfo.Builder builder, boolean requiresBatteryNotLow) {
        builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
    }


    public static void startForegroundService(Context context, Intent intent) {
        // The started service must call startForeground soon after, or the system stops it.
        context.startForegroundService(intent);
    }


    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so only this app can send to the receiver.
        context.registerReceiver(receiver, intentFilter, 4);
    }


    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void setFocusedByDefault(View view) {
        // Always sets the flag to true; there is no way to clear it through this helper.
        view.setFocusedByDefault(true);
    }

}
