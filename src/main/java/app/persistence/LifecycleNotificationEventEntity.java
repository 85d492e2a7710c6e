/*
 * Stored lifecycle notification, built either from raw values or from a LifecycleNotification. It
 * holds the notification type, install and project UUIDs, retry count, submission time and
 * lifecycle UUID. Every final reference field passes checkNotNull. notificationId is the one
 * mutable field: no constructor sets it, and equals, hashCode and toString leave it out, so a
 * record keeps its equality and hash when the id is assigned later.
 */
package app.persistence;

import au.com.melmeren.point.model.LifecycleNotification;
import au.com.melmeren.point.model.NotificationType;

import java.util.UUID;

import org.threeten.bp.Instant;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

public final class LifecycleNotificationEventEntity {
    public final NotificationType notificationType;
    public final UUID installRef;
    public final UUID projectId;
    public final int retryCount;
    public final Instant submissionTime;
    /**
     * Holds 0 until code outside the constructors assigns it.
     */
    public long notificationId;
    public final UUID lifecycleId;

    /**
     * Argument order differs from field order: retryCount comes first, lifecycleId fifth and
     * submissionTime last. The three UUID parameters share a type, so swapped arguments still
     * compile.
     */
    public LifecycleNotificationEventEntity(int retryCount, NotificationType notificationType,
                                            UUID installRef, UUID projectId,
                                            UUID lifecycleId,
                                            Instant submissionTime) {
        checkNotNull(notificationType, "notificationType");
        checkNotNull(installRef, "installRef");
        checkNotNull(projectId, "projectId");
        checkNotNull(submissionTime, "submissionTime");
        checkNotNull(lifecycleId, "lifecycleId");
        this.notificationType = notificationType;
        this.installRef = installRef;
        this.projectId = projectId;
        this.retryCount = retryCount;
        this.submissionTime = submissionTime;
        this.lifecycleId = lifecycleId;
    }

    public LifecycleNotificationEventEntity(LifecycleNotification notificationEvent) {
        // The source's notification id becomes lifecycleId here, not notificationId, which stays
        // 0. The getters run before any check, so a null notificationEvent fails with
        // NullPointerException on the first getter.
        this(notificationEvent.getRetryCount(), notificationEvent.getNotificationType(), notificationEvent.getInstallRef(), notificationEvent.getProjectId(), notificationEvent.getNotificationId(), notificationEvent.getSubmissionTime());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LifecycleNotificationEventEntity)) {
            return false;
        } else {

            final LifecycleNotificationEventEntity other = (LifecycleNotificationEventEntity)o;
            // retryCount is compared with ==; the reference fields go through equal.
            // notificationId takes no part.
            return equal(this.notificationType, other.notificationType)
                    && equal(this.installRef, other.installRef)
                    && equal(this.projectId, other.projectId)
                    && this.retryCount == other.retryCount
                    && equal(this.submissionTime, other.submissionTime)
                    && equal(this.lifecycleId, other.lifecycleId);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.notificationType != null ? this.notificationType.hashCode() : 0;
        result = 31 * result + (this.installRef != null ? this.installRef.hashCode() : 0);
        result = 31 * result + (this.projectId != null ? this.projectId.hashCode() : 0);
        // The int retry count is added as is. A running value of 2 and retryCount 3, for example,
        // give 31 * 2 + 3 = 65.
        result = 31 * result + this.retryCount;
        result = 31 * result + (this.submissionTime != null ? this.submissionTime.hashCode() : 0);
        result = 31 * result + (this.lifecycleId != null ? this.lifecycleId.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString()  {
        return "LifecycleNotificationEventEntity(notificationType=" + this.notificationType + ", installRef=" + this.installRef + ", projectId=" + this.projectId + ", retryCount=" + this.retryCount + ", submissionTime=" + this.submissionTime  + ", lifecycleId=" + this.lifecycleId + ")";
    }
}
