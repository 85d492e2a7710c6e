package timing;

import android.content.Context;

/**
 * Tracks when the set of triggered fences last changed, so the engine knows when to search again
 * for nearby beacons. changeTimestamp holds Long.MAX_VALUE while a change waits to be evaluated
 * (the rule engine sets it when a zone triggers), Long.MAX_VALUE - 1 once it has been evaluated
 * and nothing is due, or a time after which the set counts as expired.
 */
public final class FenceTimestampTracker {
    public static final long NOT_EVALUATED = Long.MAX_VALUE;
    public static final long NOT_EXPIRED = Long.MAX_VALUE - 1;

    /** The tracker of the process (PointLocationEngine and ZoneRuleEngine share it). */
    public static FenceTimestampTracker instance;

    public final Context context;
    public volatile long changeTimestamp = NOT_EVALUATED;
    /** When the timestamp was last evaluated and reset. */
    public volatile long lastResetTime;

    public FenceTimestampTracker(Context context) {
        this.context = context;
    }

    /** The change has been evaluated at {@code now}: nothing is due until the fence set changes. */
    public void reset(long now) {
        lastResetTime = now;
        changeTimestamp = NOT_EXPIRED;
    }

    public long getExpiryTime() {
        return changeTimestamp;
    }

    public void setExpiryTime(long expiryTime) {
        changeTimestamp = expiryTime;
    }
}
