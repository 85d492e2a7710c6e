/*
 * Collects the source's events into an EventCollector built with store, a new list and code 2.
 */
package app.rewards.flow

import state.PointController

class TertiaryFlowCollector(val source: EventSource, val store: PointController) {
    suspend fun collect() {
        val list = mutableListOf<Any>()
        (source as MutableEventSource).events.collect(EventCollector(list,store,2))
    }
}
