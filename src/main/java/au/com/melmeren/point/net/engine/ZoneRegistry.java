package au.com.melmeren.point.net.engine;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ZoneRegistry {
    public final String name;
    /**
     * Linked sets drop duplicate ids and keep insertion order.
     */
    public final LinkedHashSet<String> fenceIds;
    public final LinkedHashSet<String> zoneIds;
    public final LinkedHashSet<String> locationIds;

    public ZoneRegistry(String str) {
        this.name = str;
        this.fenceIds = new LinkedHashSet<>();
        this.zoneIds = new LinkedHashSet<>();
        this.locationIds = new LinkedHashSet<>();
    }

    public final Set<String> copyLocationIds() {
        return kotlin.collections.CollectionsKt.toSet(this.locationIds);
    }

    public final boolean isComplete() {
        // Complete only when fence, zone and location ids are all non-empty; "isEmpty() ^ true" is
        // plain negation.
        return (this.fenceIds.isEmpty() ^ true) && (this.zoneIds.isEmpty() ^ true) && (this.locationIds.isEmpty() ^ true);
    }
}
