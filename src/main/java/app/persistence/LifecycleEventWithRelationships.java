/*
 * Pairs a lifecycle event record with the app state captured for it. Both parts pass checkNotNull
 * and sit in final fields, and equals and hashCode defer to each part's own methods.
 */
package app.persistence;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

public final class LifecycleEventWithRelationships {
    public final LifecycleEventEntity eventEntity;
    public final AppStateEntity appStateEntity;

    public LifecycleEventWithRelationships(LifecycleEventEntity eventEntity, AppStateEntity appStateEntity) {
        checkNotNull(eventEntity, "eventEntity");
        checkNotNull(appStateEntity, "appStateEntity");
        this.eventEntity = eventEntity;
        this.appStateEntity = appStateEntity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LifecycleEventWithRelationships)) {
            return false;
        } else {
            final LifecycleEventWithRelationships other = (LifecycleEventWithRelationships)o;
            // Equality is only as deep as LifecycleEventEntity and AppStateEntity make it.
            return equal(this.eventEntity, other.eventEntity) && equal(this.appStateEntity, other.appStateEntity);
        }
    }

    @Override
    public final int hashCode() {
        // Folds the two hashes as 31 * eventHash + stateHash. Hashes 1 and 2, for example, give 31
        // * 1 + 2 = 33.
        int result = eventEntity != null ? eventEntity.hashCode() : 0;
        result = 31 * result + (appStateEntity != null ? appStateEntity.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString()  {
        return "LifecycleEventWithRelationships(eventEntity=" + this.eventEntity + ", appStateEntity=" + this.appStateEntity + ")";
    }
}
