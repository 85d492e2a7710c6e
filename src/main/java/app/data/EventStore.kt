package app.data

import au.com.melmeren.point.model.EventNotification
import au.com.melmeren.point.model.LifecycleNotification
import au.com.melmeren.point.model.PendingEvent
import au.com.melmeren.point.model.TriggerEventNotification

/**
 * The store of unsent notifications and of pending (entered, not yet exited) fence and beacon
 * events, as the engine and the retry worker use it.
 */
interface EventStore {
    suspend fun insertNotification(notification: EventNotification)

    suspend fun updateNotification(notification: EventNotification)

    suspend fun deleteNotification(notification: EventNotification)

    suspend fun getTriggerNotifications(): List<TriggerEventNotification>

    suspend fun getLifecycleNotifications(): List<LifecycleNotification>

    suspend fun insertPendingEvent(event: PendingEvent)

    suspend fun deletePendingEvent(event: PendingEvent)

    suspend fun getPendingFenceEvents(): List<PendingEvent.PendingFenceEvent>

    suspend fun getPendingBeaconEvents(): List<PendingEvent.PendingBeaconEvent>

    /** Deletes the events older than seven days with the rows that hang on them. */
    suspend fun deleteOldEvents()
}
