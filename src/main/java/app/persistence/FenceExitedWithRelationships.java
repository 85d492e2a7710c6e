/*
 * Holds one fence-exited record together with its recorded locations and the app state, and gives
 * the three value equality. The exit record and app state pass checkNotNull, but the location list
 * is kept by reference without a check, so null is accepted and the caller's later edits to the
 * list are visible here.
 */
package app.persistence;

import java.util.ArrayList;
import java.util.List;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

public final class FenceExitedWithRelationships {
    public final FenceExitedEntity fenceExitedEntity;
    public final List<LocationDetailsEntity> locations;
    public final AppStateEntity appStateEntity;

    public FenceExitedWithRelationships(FenceExitedEntity fenceExitedEntity,
                                        ArrayList locations,
                                        AppStateEntity appStateEntity) {
        // Only these two are checked; hashCode treats a null locations list as 0.
        checkNotNull(fenceExitedEntity, "fenceExitedEntity");
        checkNotNull(appStateEntity, "appStateEntity");
        this.fenceExitedEntity = fenceExitedEntity;
        this.locations = locations;
        this.appStateEntity = appStateEntity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FenceExitedWithRelationships)) {
            return false;
        } else {
            final FenceExitedWithRelationships other = (FenceExitedWithRelationships)o;
            // Location lists must hold equal elements in the same order to match, as List.equals
            // requires.
            return equal(this.fenceExitedEntity, other.fenceExitedEntity) && equal(this.locations, other.locations) && equal(this.appStateEntity, other.appStateEntity);
        }
    }

    @Override
    public final int hashCode() {
        // Folds the three hashes in field order as 31 * result + hash, mirroring the fields equals
        // compares.
        int result = fenceExitedEntity != null ? fenceExitedEntity.hashCode() : 0;
        result = 31 * result + (locations != null ? locations.hashCode() : 0);
        result = 31 * result + (appStateEntity != null ? appStateEntity.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString()  {
        return "FenceExitedWithRelationships(fenceExitedEntity=" + this.fenceExitedEntity + ", locations=" + this.locations + ", appStateEntity=" + this.appStateEntity + ")";
    }
}
