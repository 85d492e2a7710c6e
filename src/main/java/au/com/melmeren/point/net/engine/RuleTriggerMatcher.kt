/*
 * Relinks checkout fence and beacon entries to the rules that reference them, then settles the
 * incomplete ones. Each entry is emptied and refilled from every rule's spatial filters whose
 * fence or beacon id equals the entry's name. Each incomplete entry then gets the first pending
 * event whose spatial object it tracks, if there is one, and is removed from its checkout list.
 */
package au.com.melmeren.point.net.engine

import au.com.melmeren.application.model.filter.impl.BeaconFilter
import au.com.melmeren.application.model.filter.impl.FenceFilter
import kotlinx.coroutines.CoroutineScope
import ruleset.SingleRule

class RuleTriggerMatcher(
    private val engineState: CheckoutEngine,
    private val rules: Set<SingleRule>
) {
    /**
     * Fences are handled fully before beacons. A rule with both filter types adds to entries in
     * both lists.
     */
    suspend fun match() {
        // Reset all checkout lists
        engineState.checkOutFences.forEach { it.fenceIds.clear(); it.zoneIds.clear(); it.locationIds.clear() }
        engineState.checkOutBeacons.forEach { it.fenceIds.clear(); it.zoneIds.clear(); it.locationIds.clear() }

        // Load pending fence events, then pending beacon events
        val pendingFenceEvents = engineState.eventsPersistence.getPendingFenceEvents()
        val pendingBeaconEvents = engineState.eventsPersistence.getPendingBeaconEvents()

        // Match rules to checkout entries
        rules.forEach { rule ->
            rule.spatialFilters().forEach { filter ->
                if (filter is FenceFilter) {
                    // For each matching entry, zoneIds gets the filter, locationIds the rule and
                    // fenceIds the filter's spatial object. The event lookup below keys on
                    // fenceIds.
                    engineState.checkOutFences
                        .filter { it.name == filter.fence.id }
                        .forEach { zone ->
                            zone.zoneIds.add(filter)
                            zone.locationIds.add(rule)
                            zone.fenceIds.add(filter.spatialObject)
                        }
                }
                if (filter is BeaconFilter) {
                    engineState.checkOutBeacons
                        .filter { it.name == filter.beacon.id }
                        .forEach { zone ->
                            zone.zoneIds.add(filter)
                            zone.locationIds.add(rule)
                            zone.fenceIds.add(filter.spatialObject)
                        }
                }
            }
        }

        // Process fence events
        engineState.checkOutFences.forEach { zone ->
            if (!zone.isComplete()) {
                // Only the first matching pending event is processed. An incomplete entry is
                // removed from the list even when no event matches.
                pendingFenceEvents
                    .firstOrNull { it.spatialObject in zone.fenceIds.toSet() }
                    ?.let { engineState.processFenceEvent(zone, it) }
                engineState.checkOutFences.remove(zone)
            }
        }

        // Process beacon events
        engineState.checkOutBeacons.forEach { zone ->
            if (!zone.isComplete()) {
                // Works as the fence step does, but with pending beacon events and
                // processBeaconEvent.
                pendingBeaconEvents
                    .firstOrNull { it.spatialObject in zone.fenceIds.toSet() }
                    ?.let { engineState.processBeaconEvent(zone, it) }
                engineState.checkOutBeacons.remove(zone)
            }
        }
    }

    /** The rematch as a coroutine body, for a launch from Java (the rule-set apply). */
    fun asBlock(): suspend CoroutineScope.() -> Unit = { match() }
}
