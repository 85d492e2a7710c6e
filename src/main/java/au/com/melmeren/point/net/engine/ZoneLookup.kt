/*
 * Returns the pending fence events held by the event store it was given.
 */
package au.com.melmeren.point.net.engine

import au.com.melmeren.model.geo.Circle
import app.data.EventDao
import app.data.EventStore
import updates.PendingRules
import au.com.melmeren.point.model.PendingEvent

class ZoneLookup(private val owner: CheckoutEngine,
                 private val zoneSource: EventStore,
                 private val circle: Circle,
                 private val inside: Boolean,
                 private val items: MutableList<ZoneRegistry>,
                 private val callback: PendingRules) {

    suspend fun lookup(): List<PendingEvent.PendingFenceEvent> {
        // The cast throws ClassCastException if zoneSource is an EventStore that is not an
        // EventDao.
        return (zoneSource as EventDao).getPendingFenceEvents()
    }

}
