package notify;

import android.app.Notification;

/**
 * The options a geo-triggering start takes: the foreground notification that keeps the engine's
 * service running, and its id. A null notification starts geo-triggering as periodic work instead
 * of a foreground service; a null id leaves the engine's default id.
 */
public final class NotificationOptions {
    public final Object notification;
    public final Object notificationId;

    public NotificationOptions(Notification notification, Integer notificationId) {
        this.notification = notification;
        this.notificationId = notificationId;
    }

    /**
     * The constructor with defaults (the mask names the options left at their defaults, 6 both):
     * every option's default is none.
     */
    public NotificationOptions(int defaultsMask, int marker) {
        this(null, null);
    }
}
