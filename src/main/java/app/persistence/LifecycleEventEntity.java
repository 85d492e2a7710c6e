/*
 * Value object for one lifecycle trigger event: its TriggerEvent.Type, the ids of the matching
 * notification and trigger, and the event time as an Instant and as a local string. The three
 * reference fields pass checkNotNull; the two long ids accept any value, including 0. equals,
 * hashCode and toString cover all five fields.
 */
package app.persistence;

import au.com.melmeren.point.model.TriggerEvent;

import org.threeten.bp.Instant;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

public final class LifecycleEventEntity {
    public final TriggerEvent.Type eventType;
    public final long correspondingNotificationId;
    public final Instant eventTime;
    public final String localEventTime;
    public final long triggerId;

    public LifecycleEventEntity(TriggerEvent.Type eventType,
                                long correspondingNotificationId, Instant eventTime,
                                String localEventTime, long triggerId) {
        checkNotNull(eventType, "eventType");
        checkNotNull(eventTime, "eventTime");
        checkNotNull(localEventTime, "localEventTime");
        this.eventType = eventType;
        this.correspondingNotificationId = correspondingNotificationId;
        this.eventTime = eventTime;
        this.localEventTime = localEventTime;
        this.triggerId = triggerId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LifecycleEventEntity)) {
            return false;
        } else {
            final LifecycleEventEntity other = (LifecycleEventEntity)o;
            // Longs are compared with ==, and reference fields through equal, in the same order
            // that hashCode folds them.
            return equal(this.eventType, other.eventType) && this.correspondingNotificationId == other.correspondingNotificationId && equal(this.eventTime, other.eventTime) && equal(this.localEventTime, other.localEventTime) && this.triggerId == other.triggerId;
        }
    }

    @Override
    public final int hashCode() {
        // An enum's hashCode is Object's identity hash, so this value can differ from one run of
        // the program to the next. It is not a stable number to store.
        int result = this.eventType != null ? this.eventType.hashCode() : 0;
        long localLong = this.correspondingNotificationId;
        // Folds the long id into 32 bits as id ^ (id >>> 32). For example, id 7 stays 7 because
        // its high half is zero.
        result = 31 * result + (int)(localLong ^ localLong >>> 32);
        result = 31 * result + (this.eventTime != null ? this.eventTime.hashCode() : 0);
        result = 31 * result + (this.localEventTime != null ? this.localEventTime.hashCode() : 0);
        localLong = this.triggerId;
        result = 31 * result + (int)(localLong ^ localLong >>> 32);
        return result;
    }

    @Override
    public final String toString()  {
        return "LifecycleEventEntity(eventType=" + this.eventType + ", correspondingNotificationId=" + this.correspondingNotificationId + ", eventTime=" + this.eventTime + ", localEventTime=" + this.localEventTime + ", triggerId=" + this.triggerId + ")";
    }
}
