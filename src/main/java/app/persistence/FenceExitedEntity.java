/*
 * Value object for one fence-exit record: the fence's UUID and name, measured and required
 * distance, dwell time, and event time both as an Instant and as a local string. It also holds the
 * ids of the matching notification and trigger. Every field is final and the four reference fields
 * pass through checkNotNull. equals, hashCode and toString all cover all nine fields, so two
 * records built from the same data compare and hash alike.
 */
package app.persistence;

import java.util.UUID;

import org.threeten.bp.Instant;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

public final class FenceExitedEntity {
    /**
     * The three primitive longs and two doubles get no checks, so zero, negative or NaN values are
     * stored as given.
     */
    public final long correspondingNotificationId;
    public final UUID fenceId;
    public final String fenceName;
    public final double distance;
    public final double distanceRequired;
    public final long dwellTime;
    public final Instant eventTime;
    public final String localEventTime;
    public final long triggerId;

    public FenceExitedEntity(long correspondingNotificationId, UUID fenceId,
                             String fenceName, double distance,
                             double distanceRequired, long dwellTime,
                             Instant eventTime, String localEventTime,
                             long triggerId) {
        checkNotNull(fenceId, "fenceId");
        checkNotNull(fenceName, "fenceName");
        checkNotNull(eventTime, "eventTime");
        checkNotNull(localEventTime, "localEventTime");
        this.correspondingNotificationId = correspondingNotificationId;
        this.fenceId = fenceId;
        this.fenceName = fenceName;
        this.distance = distance;
        this.distanceRequired = distanceRequired;
        this.dwellTime = dwellTime;
        this.eventTime = eventTime;
        this.localEventTime = localEventTime;
        this.triggerId = triggerId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FenceExitedEntity)) {
            return false;
        } else {
            final FenceExitedEntity other = (FenceExitedEntity)o;
            // Doubles are compared with Double.compare rather than ==, so two NaN distances count
            // as equal while 0.0 and -0.0 do not. This keeps equals consistent with the
            // doubleToLongBits hashing below.
            return this.correspondingNotificationId == other.correspondingNotificationId && equal(this.fenceId, other.fenceId) && equal(this.fenceName, other.fenceName) && Double.compare(this.distance, other.distance) == 0 && Double.compare(this.distanceRequired, other.distanceRequired) == 0 && this.dwellTime == other.dwellTime && equal(this.eventTime, other.eventTime) && equal(this.localEventTime, other.localEventTime) && this.triggerId == other.triggerId;
        }
    }

    @Override
    public final int hashCode() {
        long localLong = this.correspondingNotificationId;
        // Each long is folded to an int as (int)(v ^ (v >>> 32)), because >>> binds tighter than
        // ^. For v = 4294967301 (high half 1, low half 5) that gives 5 ^ 1 = 4.
        int result = 31 * (int)(localLong ^ localLong >>> 32) + (fenceId != null ? fenceId.hashCode() : 0);
        result = 31 * result + (fenceName != null ? fenceName.hashCode() : 0);
        // doubleToLongBits turns the distance into its bit pattern, which is then folded like the
        // longs, so the hash agrees with the Double.compare test in equals.
        localLong = Double.doubleToLongBits(this.distance);
        result = 31 * result + (int)(localLong ^ localLong >>> 32);
        localLong = Double.doubleToLongBits(this.distanceRequired);
        result = 31 * result + (int)(localLong ^ localLong >>> 32);
        localLong = this.dwellTime;
        result = 31 * result + (int)(localLong ^ localLong >>> 32);
        result = 31 * result + (eventTime != null ? eventTime.hashCode() : 0);
        result = 31 * result + (localEventTime != null ? localEventTime.hashCode() : 0);
        localLong = this.triggerId;
        result = 31 * result + (int)(localLong ^ localLong >>> 32);
        return result;
    }

    @Override
    public final String toString() {
        return "FenceExitedEntity(correspondingNotificationId=" + this.correspondingNotificationId + ", fenceId=" + this.fenceId + ", fenceName=" + this.fenceName + ", distance=" + this.distance + ", distanceRequired=" + this.distanceRequired + ", dwellTime=" + this.dwellTime + ", eventTime=" + this.eventTime + ", localEventTime=" + this.localEventTime + ", triggerId=" + this.triggerId + ")";
    }
}
