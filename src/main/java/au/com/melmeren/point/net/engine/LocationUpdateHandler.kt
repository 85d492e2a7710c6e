package au.com.melmeren.point.net.engine

import android.location.Location
import updates.PendingRules

class LocationUpdateHandler(
    private val engine: ZoneRuleEngine,
    private val location: Location
) {
    suspend fun handle() {
        val pendingRules = PendingRules(location)
        engine.lastLocation = pendingRules
        // The criteria read the location (speed, bearing, position) before the rules are evaluated.
        engine.currentLocation = pendingRules
        engine.evaluateRuleSet(pendingRules)

        // While an evaluation job is active, the location is stored and evaluated but the rule
        // fetch is skipped.
        if (engine.evaluationJob?.isActive == true) return

        val eventsPersistence = engine.eventsPersistence
        engine.fetchMrtRules(pendingRules, true, eventsPersistence)
    }
}
