package au.com.melmeren.point.net.engine;

import java.util.LinkedHashSet;
import java.util.Set;

import au.com.melmeren.model.geo.ISpatialObject;
import filter.ISpatialFilter;
import ruleset.SingleRule;

public final class ZoneRegistry {
    public final String name;
    /**
     * Linked sets drop duplicate ids and keep insertion order.
     */
    public final LinkedHashSet<ISpatialObject> fenceIds;
    public final LinkedHashSet<ISpatialFilter> zoneIds;
    public final LinkedHashSet<SingleRule> locationIds;

    public ZoneRegistry(String str) {
        this.name = str;
        this.fenceIds = new LinkedHashSet<>();
        this.zoneIds = new LinkedHashSet<>();
        this.locationIds = new LinkedHashSet<>();
    }

    public final Set<SingleRule> copyLocationIds() {
        return kotlin.collections.CollectionsKt.toSet(this.locationIds);
    }

    /** The zone's rules (the check-out engine returns them for the zones it checks out). */
    public final Set<SingleRule> rules() {
        return this.locationIds;
    }

    /** The filters (fence or beacon) that matched the zone. */
    public final Set<ISpatialFilter> getSpatialFilters() {
        return this.zoneIds;
    }

    /** The fences or beacons of those filters. */
    public final Set<ISpatialObject> getSpatialObjects() {
        return this.fenceIds;
    }

    public final boolean isComplete() {
        // Complete only when fence, zone and location ids are all non-empty; "isEmpty() ^ true" is
        // plain negation.
        return (this.fenceIds.isEmpty() ^ true) && (this.zoneIds.isEmpty() ^ true) && (this.locationIds.isEmpty() ^ true);
    }
}
