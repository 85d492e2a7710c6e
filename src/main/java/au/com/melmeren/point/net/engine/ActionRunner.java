/*
 * Carries out a single Action on its own thread: run opens the link of a URLAction through a VIEW
 * intent or posts a MessageAction as a system notification, and does nothing for a null action or
 * any other type. openUrl normalises the link and starts the activity from the application
 * context. The notification branch takes its channel from EngineManager's notification when one is
 * set, and otherwise creates a channel of the app's own.
 */
package au.com.melmeren.point.net.engine;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.core.app.NotificationCompat;

import au.com.melmeren.application.model.action.MessageAction;
import au.com.melmeren.application.model.action.URLAction;

import kotlin.text.StringsKt;
import actions.Action;

import java.util.Locale;
import java.util.Random;

public final class ActionRunner extends Thread {
    public final Context context;
    public final Action action;

    public ActionRunner(Context context, Action action) {
        this.context = context;
        this.action = action;
    }

    /**
     * Opens str only when URLUtil accepts it as valid. Otherwise it tries URLUtil.guessUrl once
     * and recurses with the guess only if that is valid, so recursion goes at most one level deep
     * and input that stays invalid is dropped silently.
     */
    public final void openUrl(String str) {
        Context context;
        if (URLUtil.isValidUrl(str)) {

            Intent intent = new Intent("android.intent.action.VIEW");
            Uri uri = Uri.parse(str);
            // Normalise the scheme to lower case.
            String scheme = uri.getScheme();
            if (scheme != null) {
                // Locale.ROOT keeps the lowering independent of the device language. The
                // comparison below is case-sensitive, so the Uri is rebuilt only when the scheme
                // really had upper-case letters; for example, HTTPS becomes https.
                Locale locale = Locale.ROOT;
                String lowerCase = scheme.toLowerCase(locale);
                if (!StringsKt.equals(uri.getScheme(), lowerCase, false)) {
                    Uri.Builder buildUpon = uri.buildUpon();
                    buildUpon.scheme(lowerCase);
                    uri = buildUpon.build();
                }
            }
            intent.setData(uri);
            intent.setFlags(268435456);
            context = this.context.getApplicationContext();
            context.startActivity(intent);
            return;
        }
        String guessed = URLUtil.guessUrl(str);
        if (URLUtil.isValidUrl(guessed)) {
            openUrl(guessed);
        }
    }

    @Override
    public final void run() {
        Action action = this.action;
        if (action != null) {
            if (action instanceof URLAction) {
                URLAction uRLAction = (URLAction) action;
                if (!TextUtils.isEmpty(uRLAction.getUrl())) {
                    openUrl(uRLAction.getUrl());
                }
            } else if (action instanceof MessageAction) {
                MessageAction messageAction = (MessageAction) action;
                String title = messageAction.getTitle();
                String message = messageAction.getMessage();
                Context context = this.context;
                EngineManager.getInstance(context);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                NotificationCompat.Builder notificationBuilder;
                // Before API 26 the builder gets a null channel id. From 26 on a channel id is
                // needed, so one is borrowed from EngineManager or created below.
                if (Build.VERSION.SDK_INT < 26) {
                    notificationBuilder = new NotificationCompat.Builder(context, (String) null);
                } else {
                    Notification notification = EngineManager.getInstance(context).notification;
                    String channelId = null;
                    if (notification != null) {
                        channelId = notification.getChannelId();
                    }
                    if (channelId == null) {
                        // The channel is the app's own: its package name as id, its label as name.
                        NotificationChannel notificationChannelBuilder = new NotificationChannel(context.getPackageName(),
                                context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(notificationChannelBuilder);
                        channelId = notificationChannelBuilder.getId();
                    }
                    notificationBuilder = new NotificationCompat.Builder(context, channelId);
                }

                // A null title or message becomes a single space, so the builder always gets
                // non-null text.
                if (title == null) {
                    title = " ";
                }

                if (message == null) {
                    message = " ";
                }

                notificationBuilder.setContentTitle(title);
                // Long messages go into an expandable big-text style.
                if (message.length() < 50) {
                    notificationBuilder.setContentText(message);
                } else {
                    // This branch sets no content text, so the message appears only through the
                    // big-text style.
                    NotificationCompat.BigTextStyle notificationStyleBuilder = new NotificationCompat.BigTextStyle();
                    notificationStyleBuilder.bigText(message);
                    notificationBuilder.setStyle(notificationStyleBuilder);
                }
                notificationBuilder.setSmallIcon(android.R.drawable.ic_notification_overlay);
                notificationBuilder.setAutoCancel(true);
                EngineManager.getInstance(context);
                // The id adds a random 0 to 999 to the truncated current time, so successive
                // messages rarely share an id and replace each other. For example, a truncated
                // time of 5000 and a draw of 42 give id 5042; the int addition may wrap.
                int nextInt = new Random().nextInt(1000);
                notificationManager.notify(((int) System.currentTimeMillis()) + nextInt, notificationBuilder.build());
            }
        }
    }
}
