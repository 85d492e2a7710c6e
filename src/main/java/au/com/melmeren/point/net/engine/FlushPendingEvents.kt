package au.com.melmeren.point.net.engine

class FlushPendingEvents(private val engine: ZoneRuleEngine) {
    suspend fun flush() {
        val eventsPersistence = engine.eventsPersistence
        // Only old events are deleted; the engine's other state is left unchanged.
        eventsPersistence.deleteOldEvents()
    }
}
