/*
 * Receives Firebase Cloud Messaging pushes and refreshed registration tokens. A push that Braze
 * accepts is handed to Braze and goes no further. Otherwise the notification body, the "text" data
 * entry and the "message" data entry can each post a local notification that opens the dashboard.
 * Every post reuses notification id 0, so each one replaces the one before. A refreshed token is
 * saved in default shared preferences under "token".
 */
package com.evvemex.aasmartfuel.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import androidx.core.app.NotificationCompat
import android.app.NotificationChannel
import com.braze.push.BrazeFirebaseMessagingService
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        println("remoteMessage")
        println(remoteMessage)

        // Returning once Braze has handled the push stops the same message from also being posted
        // as a local notification below.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)) {
            return;
        }

        val notification = remoteMessage.getNotification()
        if (notification != null) {
            val body = notification.body

            Log.d(TAG, "Message Notification Body: $body")
            showNotification("$body")

        }
        // One push can call showNotification up to three times (body, "text", "message"). Because
        // they share id 0, only the last of these stays visible.
        if (remoteMessage.getData() != null) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData())

            // A key that is absent gives null and is skipped. A present value becomes text through
            // the string concatenation.
            if (remoteMessage.getData().getOrDefault("text", null) != null) {
                val title = remoteMessage.getData().getOrDefault("text", null)
                showNotification("" + title)
            }
            if (remoteMessage.getData().getOrDefault("message", null) != null) {
                val title = remoteMessage.getData().getOrDefault("message", null)
                showNotification("" + title)
            }

        }
    }


    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")

        sendRegistrationTokenToServer(token)
    }

    private fun showNotification(message: String) {
        val intent = Intent(this, DashboardActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK starts the dashboard in a fresh task and removes any
        // activities already in that task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Request code 0 is the same on every call. FLAG_ONE_SHOT lets the intent fire only once,
        // and FLAG_IMMUTABLE stops other apps from filling in its extras.
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Pump Points")
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(
            NOTIFICATION_SERVICE
        ) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every post. Creating a channel whose id already exists does not change
            // that channel's importance.
            val channel = NotificationChannel(channelId, "Pump Points", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        val notificationId = 0 /* ID of notification */
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    private fun sendRegistrationTokenToServer(token: String?) {
        Log.d(TAG, "sendRegistrationTokenToServer($token)")
        val context = this
        // commit() writes synchronously before it returns. Putting a null string removes the
        // "token" key.
        val prefs = PreferenceManager.getDefaultSharedPreferences(context).edit()
        prefs.putString("token", token)
        prefs.commit()
    }

    companion object {
        private val TAG = "MyFirebaseMsgService"
    }

}
