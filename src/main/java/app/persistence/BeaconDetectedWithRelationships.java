package app.persistence;

import java.util.ArrayList;
import java.util.List;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

/**
 * Groups a beacon detection with its location list and app state. Equal instances need equal
 * values in all three fields.
 */
public final class BeaconDetectedWithRelationships {
    public final BeaconDetectedEvent beaconDetectedEntity;
    /**
     * The constructor leaves this unchecked and keeps it by reference. It may be null, and a
     * caller changing the list afterwards changes equals and hashCode.
     */
    public final List<LocationDetailsEntity> locations;
    public final AppStateEntity appStateEntity;

    public BeaconDetectedWithRelationships(BeaconDetectedEvent beaconDetectedEntity,
                                        ArrayList locations,
                                        AppStateEntity appStateEntity) {
        checkNotNull(beaconDetectedEntity, "beaconDetectedEntity");
        checkNotNull(appStateEntity, "appStateEntity");
        this.beaconDetectedEntity = beaconDetectedEntity;
        this.locations = locations;
        this.appStateEntity = appStateEntity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BeaconDetectedWithRelationships)) {
            return false;
        } else {
            final BeaconDetectedWithRelationships other = (BeaconDetectedWithRelationships)o;
            return equal(this.beaconDetectedEntity, other.beaconDetectedEntity) && equal(this.locations, other.locations) && equal(this.appStateEntity, other.appStateEntity);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the fields in the same order that equals compares them.
        int result = beaconDetectedEntity != null ? beaconDetectedEntity.hashCode() : 0;
        result = 31 * result + (locations != null ? locations.hashCode() : 0);
        result = 31 * result + (appStateEntity != null ? appStateEntity.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString()  {
        return "BeaconDetectedWithRelationships(beaconDetectedEntity=" + this.beaconDetectedEntity + ", locations=" + this.locations + ", appStateEntity=" + this.appStateEntity + ")";
    }
}
