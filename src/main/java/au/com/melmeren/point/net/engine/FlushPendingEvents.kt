package au.com.melmeren.point.net.engine

import kotlinx.coroutines.CoroutineScope

class FlushPendingEvents(private val engine: ZoneRuleEngine) {
    suspend fun flush() {
        val eventsPersistence = engine.eventsPersistence
        // Only old events are deleted; the engine's other state is left unchanged.
        eventsPersistence.deleteOldEvents()
    }

    /** The flush as a coroutine body, for a launch from Java (the rule-set apply). */
    fun asBlock(): suspend CoroutineScope.() -> Unit = { flush() }
}
