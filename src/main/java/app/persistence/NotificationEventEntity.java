/*
 * Value object for a stored trigger notification, holding the trigger chain, install and project
 * UUIDs, notification type, retry count and submission time. It is built either from these values
 * directly or from a TriggerEventNotification, whose getters feed the same constructor. Both paths
 * therefore run the same five checkNotNull calls. equals and hashCode cover the six final fields
 * in one fixed order.
 */
package app.persistence;

import au.com.melmeren.point.model.NotificationType;
import au.com.melmeren.point.model.TriggerEventNotification;

import java.util.UUID;

import org.threeten.bp.Instant;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

/**
 * Stored trigger notification. notificationId is mutable, never set by a constructor, and left out of
 * equals, hashCode and toString.
 */
public final class NotificationEventEntity {
    public final UUID triggerChainId;
    public final NotificationType notificationType;
    public final UUID installRef;
    public final UUID projectId;
    public final int retryCount;
    public final Instant submissionTime;
    /**
     * Holds 0 until code outside the constructors assigns it.
     */
    public long notificationId;

    /**
     * Takes retryCount first and triggerChainId third, unlike the field order. The three UUID
     * parameters share a type, so swapped arguments compile without error and callers must match
     * positions.
     */
    public NotificationEventEntity(int retryCount, NotificationType notificationType,
                                   UUID triggerChainId, UUID installRef,
                                   UUID projectId, Instant submissionTime) {
        checkNotNull(triggerChainId, "triggerChainId");
        checkNotNull(notificationType, "notificationType");
        checkNotNull(installRef, "installRef");
        checkNotNull(projectId, "projectId");
        checkNotNull(submissionTime, "submissionTime");
        this.triggerChainId = triggerChainId;
        this.notificationType = notificationType;
        this.installRef = installRef;
        this.projectId = projectId;
        this.retryCount = retryCount;
        this.submissionTime = submissionTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NotificationEventEntity)) {
            return false;
        } else {
            final NotificationEventEntity other = (NotificationEventEntity)o;
            // retryCount is compared with ==, and the other five fields through equal, in the
            // order hashCode folds them.
            return equal(this.triggerChainId, other.triggerChainId) && equal(this.notificationType, other.notificationType) && equal(this.installRef, other.installRef) && equal(this.projectId, other.projectId) && this.retryCount == other.retryCount && equal(this.submissionTime, other.submissionTime);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.triggerChainId != null ? this.triggerChainId.hashCode() : 0;
        result = 31 * result + (this.notificationType != null ? this.notificationType.hashCode() : 0);
        result = 31 * result + (this.installRef != null ? this.installRef.hashCode() : 0);
        result = 31 * result + (this.projectId != null ? this.projectId.hashCode() : 0);
        // The int retry count is added as is. A running value of 1 and retryCount 2, for example,
        // give 31 * 1 + 2 = 33.
        result = 31 * result + this.retryCount;
        result = 31 * result + (this.submissionTime != null ? this.submissionTime.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString()  {
        return "NotificationEventEntity(triggerChainId=" + this.triggerChainId + ", notificationType=" + this.notificationType + ", installRef=" + this.installRef + ", projectId=" + this.projectId + ", retryCount=" + this.retryCount + ", submissionTime=" + this.submissionTime + ")";
    }

    public NotificationEventEntity(TriggerEventNotification notificationEvent) {
        // The getters run before any check, so a null notificationEvent fails on the first getter
        // with NullPointerException. A null value returned by a getter goes on to the checks in
        // the main constructor.
        this(notificationEvent.getRetryCount(), notificationEvent.getNotificationType(), notificationEvent.getTriggerChainId(), notificationEvent.getInstallRef(), notificationEvent.getProjectId(), notificationEvent.getSubmissionTime());
    }
}
