/*
 * Holds one fence-entered event together with its recorded locations and the app state, and gives
 * the three value equality. The constructor passes the event and app state to checkNotNull but
 * stores locations exactly as given, so a null list is accepted and later changes to the caller's
 * list show through.
 */
package app.persistence;

import java.util.ArrayList;
import java.util.List;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

public final class FenceEnteredWithRelationships {
    public final FenceEnteredEvent fenceEnteredEntity;
    public final List<LocationDetailsEntity> locations;
    public final AppStateEntity appStateEntity;

    public FenceEnteredWithRelationships(FenceEnteredEvent fenceEnteredEntity,
                                         ArrayList locations,
                                         AppStateEntity appStateEntity) {
        // locations gets no such check; hashCode counts a null list as 0.
        checkNotNull(fenceEnteredEntity, "fenceEnteredEntity");
        checkNotNull(appStateEntity, "appStateEntity");
        this.fenceEnteredEntity = fenceEnteredEntity;
        this.locations = locations;
        this.appStateEntity = appStateEntity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FenceEnteredWithRelationships)) {
            return false;
        } else {
            final FenceEnteredWithRelationships other = (FenceEnteredWithRelationships)o;
            // Compares the fields in declaration order. List equality goes element by element in
            // order, so the same locations in a different order make two holders unequal.
            return equal(this.fenceEnteredEntity, other.fenceEnteredEntity) && equal(this.locations, other.locations) && equal(this.appStateEntity, other.appStateEntity);
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the event's hash and folds in each later field as 31 * result + hash. It
        // covers the same fields as equals, so equal holders hash alike.
        int result = fenceEnteredEntity != null ? fenceEnteredEntity.hashCode() : 0;
        result = 31 * result + (locations != null ? locations.hashCode() : 0);
        result = 31 * result + (appStateEntity != null ? appStateEntity.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "FenceEnteredWithRelationships(fenceEnteredEntity=" + this.fenceEnteredEntity + ", locations=" + this.locations + ", appStateEntity=" + this.appStateEntity + ")";
    }
}
