package app.persistence;

import au.com.melmeren.model.geo.ISpatialObject;
import java.util.UUID;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

/** A row of pending_beacon: a beacon detected and not yet lost; eventId keys its zone info and detection event. */
public final class SpatialEventEntity {
    public final UUID triggerChainId;
    public final ISpatialObject spatialObject;
    public final long eventId;

    public SpatialEventEntity(UUID triggerChainId, ISpatialObject spatialObject, long eventId) {
        checkNotNull(triggerChainId, "triggerChainId");
        checkNotNull(spatialObject, "spatialObject");
        this.triggerChainId = triggerChainId;
        this.spatialObject = spatialObject;
        this.eventId = eventId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpatialEventEntity)) {
            return false;
        }
        SpatialEventEntity other = (SpatialEventEntity) o;
        return equal(this.triggerChainId, other.triggerChainId)
                && equal(this.spatialObject, other.spatialObject)
                && this.eventId == other.eventId;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(triggerChainId, spatialObject, eventId);
    }

    @Override
    public String toString() {
        return "SpatialEventEntity(" + "triggerChainId=" + triggerChainId + ", " + "spatialObject=" + spatialObject + ", " + "eventId=" + eventId + ")";
    }
}
