/*
 * Persists, reads, updates and purges notification and pending-event records in a Room database.
 * Each domain object is split into a parent row plus app-info, device-info, zone, trigger-event,
 * location and app-state rows, joined by shared ids. Writes flow from insertNotification or
 * insertPendingEvent into insertTriggerEvent and insertLocations, which link each child to the
 * parent id and to a random per-event triggerId. Reads run relation queries and rebuild the domain
 * objects. Deletes first load a row with its relations and then pass it to a delete helper that
 * removes each child group. deleteOldEvents finds events older than seven days and deletes the
 * notifications and pending rows that own them, and every method reaches the database through
 * NotificationDao_Impl.
 */
package app.data

import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.withTransaction
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.converters.RoomConverters
import app.persistence.AppInfoEntity
import app.persistence.AppStateEntity
import app.persistence.BeaconDetectedEvent
import app.persistence.BeaconDetectedWithRelationships
import app.persistence.BeaconLostEntity
import app.persistence.BeaconLostWithRelationships
import app.persistence.DeviceInfoEntity
import app.persistence.FenceEnteredEvent
import app.persistence.FenceEnteredWithRelationships
import app.persistence.FenceExitedEntity
import app.persistence.FenceExitedWithRelationships
import app.persistence.LifecycleEventEntity
import app.persistence.LifecycleEventWithRelationships
import app.persistence.LifecycleNotificationEventEntity
import app.persistence.LifecycleNotificationWithRelationships
import app.persistence.LocationDetailsEntity
import app.persistence.NotificationEventEntity
import app.persistence.NotificationWithRelationships
import app.persistence.SpatialEventEntity
import app.persistence.PendingBeaconWithRelationships
import app.persistence.PendingFenceEntity
import app.persistence.PendingFenceWithRelationships
import app.persistence.NotificationTrigger
import au.com.melmeren.point.model.DeviceInfo
import au.com.melmeren.point.model.EventNotification
import au.com.melmeren.point.model.LifecycleNotification
import au.com.melmeren.point.model.LocationDetails
import au.com.melmeren.point.model.NotificationZoneInfo
import au.com.melmeren.point.model.PendingEvent
import au.com.melmeren.point.model.TriggerEvent
import au.com.melmeren.point.model.TriggerEventNotification
import au.com.melmeren.point.net.engine.AppInfo
import java.util.UUID
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit

/**
 * Implements EventStore on top of NotificationDao_Impl. Each method casts this to that type to
 * reach __db and its query and write callables, so an instance of any other subclass fails with
 * ClassCastException on its first call.
 */
abstract class EventDao : EventStore {

    /**
     * Loads the stored row together with all its relations before deleting, because the delete
     * helpers need the child entities and not just the key. Trigger notifications are matched by
     * triggerChainId plus notificationType, and lifecycle ones by lifecycleId. Any other
     * EventNotification subtype, or a lookup that finds no row, leaves the database unchanged.
     */
    override suspend fun deleteNotification(notification: EventNotification) {
        if (notification is TriggerEventNotification) {
            val triggerChainId = notification.triggerChainId
            val notificationType = notification.notificationType
            val impl = this as NotificationDao_Impl
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM notification_event_entity WHERE triggerChainId = ? AND notificationType = ?",
                 2
            )
            // The UUID goes through the same converter used for the stored column, so the string
            // forms compare equal; the type is bound by its toString text.
            query.bindString(1, RoomConverters.uuidToString(triggerChainId))
            query.bindString(2, notificationType.toString())
            // Passing true runs the relation query inside a transaction, so the parent and its
            // child rows are read together. A missing row comes back as null and skips the delete.
            val stored = CoroutinesRoom.execute(
                impl.__db, true, CancellationSignal(), QueryCallable(impl, query, 12)
            ) as NotificationWithRelationships?
            if (stored != null) {
                deleteTriggerNotification(stored)
            }
        } else if (notification is LifecycleNotification) {
            // The notificationId of a LifecycleNotification is matched against the lifecycleId
            // column, not against the table's own notificationId key.
            val notificationId = notification.notificationId
            val impl = this as NotificationDao_Impl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM lifecycle_notification_event_entity WHERE lifecycleId = ?", 1)
            query.bindString(1, RoomConverters.uuidToString(notificationId))
            val stored = CoroutinesRoom.execute(
                impl.__db, true, CancellationSignal(), QueryCallable(impl, query, 13)
            ) as LifecycleNotificationWithRelationships?
            if (stored != null) {
                deleteLifecycleNotification(stored)
            }
        }
    }

    /**
     * Mirrors deleteNotification for pending events. Fence and beacon pending rows are found by
     * triggerChainId, loaded with their relations, then removed by deletePendingFence or
     * deletePendingBeacon. Other subtypes and lookups that find nothing do nothing.
     */
    override suspend fun deletePendingEvent(event: PendingEvent) {
        if (event is PendingEvent.PendingFenceEvent) {
            // The UUID is bound as its own toString text here, not through
            // RoomConverters.uuidToString.
            val triggerChainId = event.triggerChainId.toString()
            val impl = this as NotificationDao_Impl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM pending_fence WHERE triggerChainId = ?", 1)
            query.bindString(1, triggerChainId)
            val stored = CoroutinesRoom.execute(
                impl.__db, true, CancellationSignal(), QueryCallable(impl, query, 5)
            ) as PendingFenceWithRelationships?
            if (stored != null) {
                deletePendingFence(stored)
            }
        } else if (event is PendingEvent.PendingBeaconEvent) {
            val triggerChainId = event.triggerChainId.toString()
            val impl = this as NotificationDao_Impl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM pending_beacon WHERE triggerChainId = ?", 1)
            query.bindString(1, triggerChainId)
            val stored = CoroutinesRoom.execute(
                impl.__db, true, CancellationSignal(), QueryCallable(impl, query, 8)
            ) as PendingBeaconWithRelationships?
            if (stored != null) {
                deletePendingBeacon(stored)
            }
        }
    }

    /**
     * Purges in five passes, one per event table: fence entered, fence exited, beacon detected,
     * beacon lost and lifecycle. Each pass selects rows whose eventTime lies more than seven days
     * before now and deletes the notifications that own them. The fence-entered and
     * beacon-detected passes also drop a pending row that carries the same owner id. Each pass
     * computes its own cutoff, so later passes use a slightly later instant.
     */
    override suspend fun deleteOldEvents() {
        val impl = this as NotificationDao_Impl

        // Fence entries older than a week: drop their notifications and pending fences
        val enteredCutoff = Instant.now().minus(7, ChronoUnit.DAYS)
        // Example: with now at 1,000,000,000 ms the cutoff is 395,200,000 ms, which is 604,800,000
        // ms earlier. Only rows with a smaller eventTime match.
        val enteredQuery = RoomSQLiteQuery.acquire("SELECT * FROM event_fence_entered WHERE eventTime < ?", 1)
        val enteredCutoffMillis = RoomConverters.instantToLong(enteredCutoff)
        // If the converter yields null, the parameter is bound as SQL NULL. Because eventTime <
        // NULL is never true in SQLite, the pass then matches no rows.
        if (enteredCutoffMillis == null) {
            enteredQuery.bindNull(1)
        } else {
            enteredQuery.bindLong(1, enteredCutoffMillis)
        }
        // CoroutinesRoom.execute ties the CancellationSignal to the calling coroutine, so
        // cancelling the coroutine cancels the running query.
        val oldFenceEntered = CoroutinesRoom.execute(
            impl.__db, true, CancellationSignal(), QueryCallable(impl, enteredQuery, 0)
        ) as List<FenceEnteredWithRelationships>
        // The owner ids are collected into a set, so a notification that owns several old events
        // is loaded and deleted once. For owner ids 42, 42 and 7, the loop runs twice. A null from
        // getTriggerNotification, for example when the id belongs to a pending fence instead, just
        // skips that delete.
        for (notificationId in oldFenceEntered.map { it.fenceEnteredEntity.correspondingNotificationId }.toSet()) {
            val notification = getTriggerNotification(notificationId)
            if (notification != null) {
                deleteTriggerNotification(notification)
            }
            // insertPendingEvent passes the pending row's eventId as the owner id of its
            // fence-entered events. The same id is therefore also tried against
            // pending_fence.eventId, which removes pending fences whose entries have aged out.
            val pendingQuery = RoomSQLiteQuery.acquire("SELECT * FROM pending_fence WHERE eventId = ?", 1)
            pendingQuery.bindLong(1, notificationId)
            val pendingFence = CoroutinesRoom.execute(
                impl.__db, true, CancellationSignal(), QueryCallable(impl, pendingQuery, 4)
            ) as PendingFenceWithRelationships?
            if (pendingFence != null) {
                deletePendingFence(pendingFence)
            }
        }

        // Fence exits are read synchronously inside a transaction
        val exitedCutoff = Instant.now().minus(7, ChronoUnit.DAYS)
        val exitedQuery = RoomSQLiteQuery.acquire("SELECT * FROM event_fence_exited WHERE eventTime < ?", 1)
        val exitedCutoffMillis = RoomConverters.instantToLong(exitedCutoff)
        if (exitedCutoffMillis == null) {
            exitedQuery.bindNull(1)
        } else {
            exitedQuery.bindLong(1, exitedCutoffMillis)
        }
        // This pass reads its rows with a blocking cursor inside an explicit transaction instead
        // of through a QueryCallable. It produces the same list shape the other passes get.
        val database = impl.__db
        // Room's check that this blocking transaction is not started from within a suspending
        // withTransaction block. The beginTransaction below must always be paired with the
        // endTransaction in the outer finally.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        val oldFenceExited = try {
            val cursor = query(database, exitedQuery, true, null)
            try {
                // Column indexes are looked up once by name. getColumnIndexOrThrow fails if a
                // column is absent, so a renamed column surfaces here rather than as wrong data.
                val notificationIdIndex = getColumnIndexOrThrow(cursor, "correspondingNotificationId")
                val fenceIdIndex = getColumnIndexOrThrow(cursor, "fenceId")
                val fenceNameIndex = getColumnIndexOrThrow(cursor, "fenceName")
                val distanceIndex = getColumnIndexOrThrow(cursor, "distance")
                val distanceRequiredIndex = getColumnIndexOrThrow(cursor, "distanceRequired")
                val dwellTimeIndex = getColumnIndexOrThrow(cursor, "dwellTime")
                val eventTimeIndex = getColumnIndexOrThrow(cursor, "eventTime")
                val localEventTimeIndex = getColumnIndexOrThrow(cursor, "localEventTime")
                val triggerIdIndex = getColumnIndexOrThrow(cursor, "triggerId")
                // First pass: register every distinct triggerId as a key, with an empty location
                // list and a null app-state placeholder. The two fetch helpers can then fill all
                // of them in bulk instead of querying row by row.
                val locationsByTrigger = LongSparseArray<ArrayList<LocationDetailsEntity>>()
                val appStatesByTrigger = LongSparseArray<AppStateEntity?>()
                while (cursor.moveToNext()) {
                    val triggerId = cursor.getLong(triggerIdIndex)
                    // Several rows may share a triggerId; the check keeps the first list so it is
                    // created only once.
                    if (locationsByTrigger.get(triggerId) == null) {
                        locationsByTrigger.put(triggerId, ArrayList())
                    }
                    appStatesByTrigger.put(cursor.getLong(triggerIdIndex), null)
                }
                // Rewinds to before the first row, so the second loop starts again at row zero.
                cursor.moveToPosition(-1)
                // Both helpers fill the maps in place: each list receives the location rows owned
                // by that triggerId, and each placeholder receives its app state.
                impl.__fetchRelationshipLocationDetailsEntityAsappDataLocationDetailsEntity(locationsByTrigger)
                impl.__fetchRelationshipAppStateEntityAsappDataAppStateEntity(appStatesByTrigger)
                // Sized from cursor.count so the list does not grow while rows are added.
                val exited = ArrayList<FenceExitedWithRelationships>(cursor.count)
                while (cursor.moveToNext()) {
                    // A row whose every column is NULL becomes a null entity. Otherwise the string
                    // and time columns are null-checked before reading, and the numeric columns
                    // are read directly.
                    val entity = if (cursor.isNull(notificationIdIndex) && cursor.isNull(fenceIdIndex)
                        && cursor.isNull(fenceNameIndex) && cursor.isNull(distanceIndex)
                        && cursor.isNull(distanceRequiredIndex) && cursor.isNull(dwellTimeIndex)
                        && cursor.isNull(eventTimeIndex) && cursor.isNull(localEventTimeIndex)
                        && cursor.isNull(triggerIdIndex)
                    ) {
                        null
                    } else {
                        val correspondingNotificationId = cursor.getLong(notificationIdIndex)
                        val fenceId = RoomConverters.stringToUuid(
                            if (cursor.isNull(fenceIdIndex)) null else cursor.getString(fenceIdIndex)
                        )
                        val fenceName = if (cursor.isNull(fenceNameIndex)) null else cursor.getString(fenceNameIndex)
                        val distance = cursor.getDouble(distanceIndex)
                        val distanceRequired = cursor.getDouble(distanceRequiredIndex)
                        val dwellTime = cursor.getLong(dwellTimeIndex)
                        val eventTime = RoomConverters.longToInstant(
                            if (cursor.isNull(eventTimeIndex)) null else cursor.getLong(eventTimeIndex)
                        )
                        val localEventTime =
                            if (cursor.isNull(localEventTimeIndex)) null else cursor.getString(localEventTimeIndex)
                        val triggerId = cursor.getLong(triggerIdIndex)
                        FenceExitedEntity(
                            correspondingNotificationId,
                            fenceId,
                            fenceName,
                            distance,
                            distanceRequired,
                            dwellTime,
                            eventTime,
                            localEventTime,
                            triggerId
                        )
                    }
                    // A triggerId missing from the location map falls back to an empty list. The
                    // app state stays null if the fetch found none for that trigger.
                    val locations = locationsByTrigger.get(cursor.getLong(triggerIdIndex)) ?: ArrayList()
                    val appState = appStatesByTrigger.get(cursor.getLong(triggerIdIndex))
                    exited.add(FenceExitedWithRelationships(entity, locations, appState))
                }
                // Marked successful only after every row is built. An exception before this point
                // makes endTransaction roll back.
                database.setTransactionSuccessful()
                exited
            } finally {
                // The cursor is closed and the query is released back to Room's statement pool
                // before the transaction ends. The query object must not be used after release.
                cursor.close()
                exitedQuery.release()
            }
        } finally {
            database.endTransaction()
        }
        // For exits only the owning notifications are removed; unlike the entered pass, no pending
        // row is looked up.
        for (notificationId in oldFenceExited.map { it.fenceExitedEntity.correspondingNotificationId }.toSet()) {
            val notification = getTriggerNotification(notificationId)
            if (notification != null) {
                deleteTriggerNotification(notification)
            }
        }

        // Beacon detections older than a week: drop their notifications and pending beacons
        val detectedCutoff = Instant.now().minus(7, ChronoUnit.DAYS)
        val detectedQuery = RoomSQLiteQuery.acquire("SELECT * FROM event_beacon_detected WHERE eventTime < ?", 1)
        val detectedCutoffMillis = RoomConverters.instantToLong(detectedCutoff)
        if (detectedCutoffMillis == null) {
            detectedQuery.bindNull(1)
        } else {
            detectedQuery.bindLong(1, detectedCutoffMillis)
        }
        val oldBeaconDetected = CoroutinesRoom.execute(
            impl.__db, true, CancellationSignal(), QueryCallable(impl, detectedQuery, 1)
        ) as List<BeaconDetectedWithRelationships>
        // Uses the same deduplication as the fence-entered pass. Beacon detections can also belong
        // to a pending beacon through its eventId, as insertPendingEvent stores them, so
        // pending_beacon is checked with the same id.
        for (notificationId in oldBeaconDetected.map { it.beaconDetectedEntity.correspondingNotificationId }.toSet()) {
            val notification = getTriggerNotification(notificationId)
            if (notification != null) {
                deleteTriggerNotification(notification)
            }
            val pendingQuery = RoomSQLiteQuery.acquire("SELECT * FROM pending_beacon WHERE eventId = ?", 1)
            pendingQuery.bindLong(1, notificationId)
            val pendingBeacon = CoroutinesRoom.execute(
                impl.__db, true, CancellationSignal(), QueryCallable(impl, pendingQuery, 7)
            ) as PendingBeaconWithRelationships?
            if (pendingBeacon != null) {
                deletePendingBeacon(pendingBeacon)
            }
        }

        // The beacon-lost pass uses the same cutoff logic and, like the exit pass, removes only
        // the owning trigger notifications.
        val lostCutoff = Instant.now().minus(7, ChronoUnit.DAYS)
        val lostQuery = RoomSQLiteQuery.acquire("SELECT * FROM event_beacon_lost WHERE eventTime < ?", 1)
        val lostCutoffMillis = RoomConverters.instantToLong(lostCutoff)
        if (lostCutoffMillis == null) {
            lostQuery.bindNull(1)
        } else {
            lostQuery.bindLong(1, lostCutoffMillis)
        }
        val oldBeaconLost = CoroutinesRoom.execute(
            impl.__db, true, CancellationSignal(), QueryCallable(impl, lostQuery, 2)
        ) as List<BeaconLostWithRelationships>
        for (notificationId in oldBeaconLost.map { it.beaconLostEntity.correspondingNotificationId }.toSet()) {
            val notification = getTriggerNotification(notificationId)
            if (notification != null) {
                deleteTriggerNotification(notification)
            }
        }

        // The lifecycle pass reads event_lifecycle through TriggerEventLoadCallable. It resolves
        // each owner in lifecycle_notification_event_entity by that table's notificationId column,
        // which is the owner id insertNotification gives to lifecycle events. Rows that are found
        // go to deleteLifecycleNotification.
        val lifecycleCutoff = Instant.now().minus(7, ChronoUnit.DAYS)
        val lifecycleQuery = RoomSQLiteQuery.acquire("SELECT * FROM event_lifecycle WHERE eventTime < ?", 1)
        val lifecycleCutoffMillis = RoomConverters.instantToLong(lifecycleCutoff)
        if (lifecycleCutoffMillis == null) {
            lifecycleQuery.bindNull(1)
        } else {
            lifecycleQuery.bindLong(1, lifecycleCutoffMillis)
        }
        val oldLifecycle = CoroutinesRoom.execute(
            impl.__db, true, CancellationSignal(), TriggerEventLoadCallable(impl, lifecycleQuery)
        ) as List<LifecycleEventWithRelationships>
        for (notificationId in oldLifecycle.map { it.eventEntity.correspondingNotificationId }.toSet()) {
            val notificationQuery =
                RoomSQLiteQuery.acquire("SELECT * FROM lifecycle_notification_event_entity WHERE notificationId = ?", 1)
            notificationQuery.bindLong(1, notificationId)
            val notification = CoroutinesRoom.execute(
                impl.__db, true, CancellationSignal(), QueryCallable(impl, notificationQuery, 14)
            ) as LifecycleNotificationWithRelationships?
            if (notification != null) {
                deleteLifecycleNotification(notification)
            }
        }
    }

    /**
     * Loads every stored lifecycle notification with its relations and rebuilds each as a
     * LifecycleNotification carrying exactly one event, built from its lifecycle event row and app
     * state. An event type outside the four handled ordinals throws IllegalStateException, which
     * aborts the whole list. An empty table yields an empty list.
     */
    override suspend fun getLifecycleNotifications(): List<LifecycleNotification> {
        val impl = this as NotificationDao_Impl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM lifecycle_notification_event_entity", 0)
        val stored = CoroutinesRoom.execute(
            impl.__db, true, CancellationSignal(), QueryCallable(impl, query, 10)
        ) as List<LifecycleNotificationWithRelationships>
        return stored.map { entry ->
            val lifecycleEvent = entry.lifecycleEvent
            val eventEntity = lifecycleEvent.eventEntity
            val appState = lifecycleEvent.appStateEntity
            // Ordinals of the SDK init/reset and GeoTrigger start/stop event types
            val event: TriggerEvent = when (eventEntity.eventType.ordinal) {
                6 -> TriggerEvent.SdkInitEvent(appState.toAppState(), eventEntity.eventTime, eventEntity.localEventTime)
                7 -> TriggerEvent.SdkResetEvent(appState.toAppState(), eventEntity.eventTime, eventEntity.localEventTime)
                8 -> TriggerEvent.GeoTriggerStartEvent(
                    appState.toAppState(), eventEntity.eventTime, eventEntity.localEventTime
                )
                9 -> TriggerEvent.GeoTriggerStopEvent(
                    appState.toAppState(), eventEntity.eventTime, eventEntity.localEventTime
                )
                else -> throw IllegalStateException("${eventEntity.eventType} is not a valid Lifecycle event type")
            }
            val notification = entry.notificationEventEntity
            val appInfoEntity = entry.appInfo
            val appInfo = appInfoEntity.toAppInfo()
            val deviceInfoEntity = entry.deviceInfo
            // DeviceInfo is rebuilt field by field from its entity, while AppInfo is rebuilt
            // through toAppInfo.
            val deviceInfo = DeviceInfo(deviceInfoEntity.os, deviceInfoEntity.osVersion, deviceInfoEntity.deviceType)
            // Argument order differs from TriggerEventNotification: here deviceInfo precedes
            // projectId. lifecycleId is passed last as the notification's own id.
            LifecycleNotification(
                notification.notificationType,
                appInfo,
                listOf(event),
                notification.installRef,
                deviceInfo,
                notification.projectId,
                notification.submissionTime,
                notification.retryCount,
                notification.lifecycleId
            )
        }
    }

    /**
     * Inserts the parent row first, because its returned row id becomes the owner id of every
     * child row. A notification of any type other than the two handled ones throws before anything
     * is written.
     */
    override suspend fun insertNotification(notification: EventNotification) {
        val impl = this as NotificationDao_Impl
        // The parent row and its children are written as one transaction, so a reader never
        // sees a parent without its info rows.
        impl.__db.withTransaction {
        // The write callable returns the new row id as a Number, which is converted to Long. For
        // example, a returned 17 makes 17 the owner id for the app info, device info, zone row and
        // every event below.
        val notificationId = if (notification is TriggerEventNotification) {
            val entity = NotificationEventEntity(notification)
            (CoroutinesRoom.execute(impl.__db, true, RecordWriteCallable(impl, entity, 2)) as Number).toLong()
        } else if (notification is LifecycleNotification) {
            val entity = LifecycleNotificationEventEntity(notification)
            (CoroutinesRoom.execute(impl.__db, true, NotificationWriteCallable(impl, entity, 2)) as Number).toLong()
        } else {
            throw IllegalArgumentException("${notification.notificationType} cannot be persisted.")
        }

        val appInfo = notification.appInfo
        val appInfoEntity = AppInfoEntity(
            notificationId,
            appInfo.customerApplicationId,
            appInfo.appBuildVersion,
            appInfo.customEventMetaData,
            appInfo.minSdkVersion,
            appInfo.compileSdkVersion,
            appInfo.targetSdkVersion,
            appInfo.sdkVersion
        )
        CoroutinesRoom.execute(impl.__db, true, AppInfoWriteCallable(impl, appInfoEntity, 0))

        val deviceInfo = notification.deviceInfo
        val deviceInfoEntity =
            DeviceInfoEntity(notificationId, deviceInfo.os, deviceInfo.osVersion, deviceInfo.deviceType)
        CoroutinesRoom.execute(impl.__db, true, LocationWriteCallable2(impl, deviceInfoEntity, 0))

        // Only trigger notifications carry zone info; lifecycle notifications store none.
        if (notification is TriggerEventNotification) {
            val zoneInfoEntity = NotificationTrigger(notificationId, notification.zoneInfo)
            CoroutinesRoom.execute(impl.__db, true, DeviceInfoWriteCallable(impl, zoneInfoEntity, 0))
        }

        // Each event gets its own triggerId inside insertTriggerEvent; an unsupported event type
        // throws there, and the transaction leaves nothing of the notification stored.
        for (event in notification.triggerEvents) {
            insertTriggerEvent(notificationId, event)
        }
        }
    }

    /**
     * Writes a pending fence or pending beacon with a fresh eventId, then stores its zone info and
     * trigger events under that id inside one transaction. Other PendingEvent subtypes write
     * nothing.
     */
    override suspend fun insertPendingEvent(event: PendingEvent) {
        val impl = this as NotificationDao_Impl
        // The parent row and its children are written as one transaction, so a reader never
        // sees a parent without its info rows.
        impl.__db.withTransaction {
        if (event is PendingEvent.PendingFenceEvent) {
            // The last argument is the low 64 bits of a new random UUID. The id is therefore known
            // before the insert and can be reused for the child rows without reading back a
            // generated key.
            val pendingFence = PendingFenceEntity(
                event.triggerChainId,
                event.spatialObject,
                UUID.randomUUID().leastSignificantBits
            )
            val eventId = pendingFence.eventId
            CoroutinesRoom.execute(impl.__db, true, BeaconWriteCallable(impl, pendingFence, 0))
            val zoneInfoEntity = NotificationTrigger(eventId, event.zoneInfo)
            CoroutinesRoom.execute(impl.__db, true, DeviceInfoWriteCallable(impl, zoneInfoEntity, 0))
            // Every fence entry becomes a fence-entered event owned by eventId. That is the id
            // getPendingFenceEvents and deleteOldEvents later rely on.
            for (entered in event.fenceEntryEvents) {
                insertTriggerEvent(eventId, entered)
            }
        } else if (event is PendingEvent.PendingBeaconEvent) {
            val pendingBeacon = SpatialEventEntity(
                event.triggerChainId,
                event.spatialObject,
                UUID.randomUUID().leastSignificantBits
            )
            CoroutinesRoom.execute(impl.__db, true, EventTriggerCallable(impl, pendingBeacon, 0))
            val eventId = pendingBeacon.eventId
            val zoneInfoEntity = NotificationTrigger(eventId, event.zoneInfo)
            CoroutinesRoom.execute(impl.__db, true, DeviceInfoWriteCallable(impl, zoneInfoEntity, 0))
            // A pending beacon holds exactly one detection event, stored under the pending row's
            // eventId.
            insertTriggerEvent(eventId, event.beaconDetected)
        }
        }
    }

    /**
     * Loads every trigger notification with its relations and rebuilds each as a
     * TriggerEventNotification. Its events combine the fence-entered, fence-exited,
     * beacon-detected and beacon-lost rows, each with its locations and app state.
     */
    override suspend fun getTriggerNotifications(): List<TriggerEventNotification> {
        val impl = this as NotificationDao_Impl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM notification_event_entity", 0)
        val stored = CoroutinesRoom.execute(
            impl.__db, true, CancellationSignal(), QueryCallable(impl, query, 9)
        ) as List<NotificationWithRelationships>
        return stored.map { entry ->
            val fenceEntered = entry.fenceEnteredEvents.map {
                TriggerEvent.FenceEnteredEvent(
                    it.fenceEnteredEntity.fenceId,
                    it.fenceEnteredEntity.fenceName,
                    it.locations.map { location -> location.toRealLocationDetails() },
                    it.appStateEntity.toAppState(),
                    it.fenceEnteredEntity.eventTime,
                    it.fenceEnteredEntity.localEventTime
                )
            }
            val fenceExited = entry.fenceExitedEvents.map {
                TriggerEvent.FenceExitedEvent(
                    it.fenceExitedEntity.fenceId,
                    it.fenceExitedEntity.fenceName,
                    it.fenceExitedEntity.distance,
                    it.fenceExitedEntity.distanceRequired,
                    it.fenceExitedEntity.dwellTime,
                    it.locations.map { location -> location.toRealLocationDetails() },
                    it.appStateEntity.toAppState(),
                    it.fenceExitedEntity.eventTime,
                    it.fenceExitedEntity.localEventTime
                )
            }
            val beaconDetected = entry.beaconDetectedEvents.map {
                TriggerEvent.BeaconDetectedEvent(
                    it.beaconDetectedEntity.beaconId,
                    it.beaconDetectedEntity.beaconName,
                    it.beaconDetectedEntity.proximity,
                    it.locations.map { location -> location.toRealLocationDetails() },
                    it.appStateEntity.toAppState(),
                    it.beaconDetectedEntity.eventTime,
                    it.beaconDetectedEntity.localEventTime
                )
            }
            val beaconLost = entry.beaconLostEvents.map {
                TriggerEvent.BeaconLostEvent(
                    it.beaconLostEntity.beaconId,
                    it.beaconLostEntity.beaconName,
                    it.beaconLostEntity.proximity,
                    it.beaconLostEntity.dwellTime,
                    it.locations.map { location -> location.toRealLocationDetails() },
                    it.appStateEntity.toAppState(),
                    it.beaconLostEntity.eventTime,
                    it.beaconLostEntity.localEventTime
                )
            }
            // The lists are joined in kind order and then sorted by eventTime. sortedBy is stable,
            // so events with equal times keep the entered, exited, detected, lost order. Example:
            // an exit at time 3 and an entry at time 5 come out as exit, then entry.
            val events = fenceEntered + fenceExited + beaconDetected + beaconLost
            val notification = entry.notificationEventEntity
            val zone = entry.zoneInfo
            val zoneInfo = NotificationZoneInfo(zone.id, zone.name, zone.customData)
            val appInfoEntity = entry.appInfo
            val appInfo = appInfoEntity.toAppInfo()
            val sortedEvents = events.sortedBy { it.eventTime }
            val deviceInfoEntity = entry.deviceInfo
            val deviceInfo = DeviceInfo(deviceInfoEntity.os, deviceInfoEntity.osVersion, deviceInfoEntity.deviceType)
            // Here projectId comes before deviceInfo, the reverse of the order in the
            // LifecycleNotification constructor.
            TriggerEventNotification(
                notification.notificationType,
                appInfo,
                sortedEvents,
                notification.installRef,
                notification.projectId,
                deviceInfo,
                notification.submissionTime,
                notification.triggerChainId,
                zoneInfo,
                notification.retryCount
            )
        }
    }

    /**
     * Finds the stored parent row by the same keys as deleteNotification, but reads only the bare
     * entity, without a transaction. It then writes an entity rebuilt from the argument. Child
     * rows are not touched, so changes to events, app info or zone info on the argument are not
     * written. If no row matches, nothing happens.
     */
    override suspend fun updateNotification(notification: EventNotification) {
        if (notification is TriggerEventNotification) {
            val triggerChainId = notification.triggerChainId
            val notificationType = notification.notificationType
            val impl = this as NotificationDao_Impl
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM notification_event_entity WHERE triggerChainId = ? AND notificationType = ?",
                 2
            )
            query.bindString(1, RoomConverters.uuidToString(triggerChainId))
            query.bindString(2, notificationType.toString())
            val stored = CoroutinesRoom.execute(
                impl.__db, false, CancellationSignal(), QueryCallable(impl, query, 15)
            ) as NotificationEventEntity?
            if (stored != null) {
                val updated = NotificationEventEntity(notification)
                // Copying the stored primary key makes the written entity refer to the existing
                // row instead of carrying a new key.
                updated.notificationId = stored.notificationId
                CoroutinesRoom.execute(impl.__db, true, RecordWriteCallable(impl, updated, 0))
            }
        } else if (notification is LifecycleNotification) {
            val notificationId = notification.notificationId
            val impl = this as NotificationDao_Impl
            val query = RoomSQLiteQuery.acquire("SELECT * FROM lifecycle_notification_event_entity WHERE lifecycleId = ?", 1)
            query.bindString(1, RoomConverters.uuidToString(notificationId))
            val stored = CoroutinesRoom.execute(
                impl.__db, false, CancellationSignal(), QueryCallable(impl, query, 16)
            ) as LifecycleNotificationEventEntity?
            if (stored != null) {
                val updated = LifecycleNotificationEventEntity(notification)
                updated.notificationId = stored.notificationId
                CoroutinesRoom.execute(impl.__db, true, NotificationWriteCallable(impl, updated, 0))
            }
        }
    }

    /**
     * Rebuilds every pending beacon as a PendingBeaconEvent from its row, its zone info and its
     * single detection event, including locations and app state.
     */
    override suspend fun getPendingBeaconEvents(): List<PendingEvent.PendingBeaconEvent> {
        val impl = this as NotificationDao_Impl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM pending_beacon", 0)
        val stored = CoroutinesRoom.execute(
            impl.__db, true, CancellationSignal(), QueryCallable(impl, query, 6)
        ) as List<PendingBeaconWithRelationships>
        return stored.map { entry ->
            val pendingBeacon = entry.pendingBeacon
            val zone = entry.zoneInfo
            val zoneInfo = NotificationZoneInfo(zone.id, zone.name, zone.customData)
            val detected = entry.beaconDetectedEvent
            val detectedEvent = TriggerEvent.BeaconDetectedEvent(
                detected.beaconDetectedEntity.beaconId,
                detected.beaconDetectedEntity.beaconName,
                detected.beaconDetectedEntity.proximity,
                detected.locations.map { location -> location.toRealLocationDetails() },
                detected.appStateEntity.toAppState(),
                detected.beaconDetectedEntity.eventTime,
                detected.beaconDetectedEntity.localEventTime
            )
            PendingEvent.PendingBeaconEvent(
                zoneInfo,
                pendingBeacon.triggerChainId,
                pendingBeacon.spatialObject,
                detectedEvent
            )
        }
    }

    /**
     * Rebuilds every pending fence as a PendingFenceEvent. It carries the fence-entered events
     * owned by the row's eventId, which may be an empty list.
     */
    override suspend fun getPendingFenceEvents(): List<PendingEvent.PendingFenceEvent> {
        val impl = this as NotificationDao_Impl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM pending_fence", 0)
        val stored = CoroutinesRoom.execute(
            impl.__db, true, CancellationSignal(), QueryCallable(impl, query, 3)
        ) as List<PendingFenceWithRelationships>
        return stored.map { entry ->
            val pendingFence = entry.pendingFence
            val zone = entry.zoneInfo
            val zoneInfo = NotificationZoneInfo(zone.id, zone.name, zone.customData)
            val enteredEvents = entry.fenceEnteredEvents.map {
                TriggerEvent.FenceEnteredEvent(
                    it.fenceEnteredEntity.fenceId,
                    it.fenceEnteredEntity.fenceName,
                    it.locations.map { location -> location.toRealLocationDetails() },
                    it.appStateEntity.toAppState(),
                    it.fenceEnteredEntity.eventTime,
                    it.fenceEnteredEntity.localEventTime
                )
            }
            PendingEvent.PendingFenceEvent(
                zoneInfo,
                pendingFence.triggerChainId,
                pendingFence.spatialObject,
                enteredEvents
            )
        }
    }

    /**
     * Stores one trigger event under the given owner id. It writes the kind-specific row with a
     * fresh random triggerId, then the event's locations (except for lifecycle kinds), then its
     * app state keyed by that triggerId. Any other event type throws before anything for this
     * event is written.
     */
    suspend fun insertTriggerEvent(notificationId: Long, event: TriggerEvent) {
        val impl = this as NotificationDao_Impl
        val triggerId = when (event) {
            is TriggerEvent.FenceEnteredEvent -> {
                val entity = FenceEnteredEvent(
                    notificationId,
                    event.fenceId,
                    event.fenceName,
                    event.eventTime,
                    event.localEventTime,
                    UUID.randomUUID().leastSignificantBits
                )
                CoroutinesRoom.execute(impl.__db, true, EntityWriteCallable(5, impl, entity))
                insertLocations(entity.triggerId, event.locations)
                // The when expression yields the triggerId, so the app-state row written below
                // links to the same event.
                entity.triggerId
            }
            is TriggerEvent.FenceExitedEvent -> {
                val entity = FenceExitedEntity(
                    notificationId,
                    event.fenceId,
                    event.fenceName,
                    event.distance,
                    event.distanceRequired,
                    event.dwellTime,
                    event.eventTime,
                    event.localEventTime,
                    UUID.randomUUID().leastSignificantBits
                )
                CoroutinesRoom.execute(impl.__db, true, EntityWriteCallable(4, impl, entity))
                insertLocations(entity.triggerId, event.locations)
                entity.triggerId
            }
            is TriggerEvent.BeaconDetectedEvent -> {
                val entity = BeaconDetectedEvent(
                    notificationId,
                    event.beaconId,
                    event.beaconName,
                    event.proximity,
                    event.eventTime,
                    event.localEventTime,
                    UUID.randomUUID().leastSignificantBits
                )
                CoroutinesRoom.execute(impl.__db, true, EntityWriteCallable(0, impl, entity))
                insertLocations(entity.triggerId, event.locations)
                entity.triggerId
            }
            is TriggerEvent.BeaconLostEvent -> {
                val entity = BeaconLostEntity(
                    notificationId,
                    event.beaconId,
                    event.beaconName,
                    event.proximity,
                    event.dwellTime,
                    event.eventTime,
                    event.localEventTime,
                    UUID.randomUUID().leastSignificantBits
                )
                CoroutinesRoom.execute(impl.__db, true, EntityWriteCallable(2, impl, entity))
                insertLocations(entity.triggerId, event.locations)
                entity.triggerId
            }
            is TriggerEvent.SdkInitEvent,
            is TriggerEvent.SdkResetEvent,
            is TriggerEvent.GeoTriggerStartEvent,
            is TriggerEvent.GeoTriggerStopEvent -> {
                // All four lifecycle kinds share one entity type, told apart by eventType. They
                // have no location rows.
                val entity = LifecycleEventEntity(
                    event.eventType,
                    notificationId,
                    event.eventTime,
                    event.localEventTime,
                    UUID.randomUUID().leastSignificantBits
                )
                CoroutinesRoom.execute(impl.__db, true, LocationWriteCallable(impl, entity, 0))
                entity.triggerId
            }
            else -> throw IllegalArgumentException("No persistence required for ${event.eventType} ")
        }

        // The app state goes through insertionAdapter5 in a blocking begin/end transaction pair.
        // The setTransactionSuccessful call before endTransaction is what keeps the insert.
        val appState = event.applicationState
        val appStateEntity = AppStateEntity(triggerId, appState.locationPermission, appState.batteryLevel, appState.lastRuleUpdate, appState.viewState, appState.foregroundServiceEnabled)
        val database = impl.__db
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            impl.insertionAdapter5.insert(appStateEntity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Converts each location into an entity owned by ownerId, normally a triggerId, and writes
     * them one call at a time. An empty list writes nothing.
     */
    suspend fun insertLocations(ownerId: Long, locations: List<LocationDetails>) {
        val entities = locations.map {
            LocationDetailsEntity(
                ownerId,
                it.longitude,
                it.latitude,
                it.horizontalAccuracy,
                it.time,
                it.altitude,
                it.verticalAccuracy,
                it.bearing,
                it.speed
            )
        }
        val impl = this as NotificationDao_Impl
        for (entity in entities) {
            CoroutinesRoom.execute(impl.__db, true, EntityWriteCallable(3, impl, entity))
        }
    }

    /**
     * Removes the lifecycle notification row together with its app info, device info, lifecycle
     * event row and that event's app state. The argument must have been loaded with its relations,
     * as deleteNotification and deleteOldEvents do.
     */
    suspend fun deleteLifecycleNotification(stored: LifecycleNotificationWithRelationships) {
        val impl = this as NotificationDao_Impl
        CoroutinesRoom.execute(impl.__db, true, NotificationWriteCallable(impl, stored.notificationEventEntity, 1))
        CoroutinesRoom.execute(impl.__db, true, AppInfoWriteCallable(impl, stored.appInfo, 1))
        CoroutinesRoom.execute(impl.__db, true, LocationWriteCallable2(impl, stored.deviceInfo, 1))
        CoroutinesRoom.execute(impl.__db, true, LocationWriteCallable(impl, stored.lifecycleEvent.eventEntity, 1))
        CoroutinesRoom.execute(impl.__db, true, EntityWriteCallable(1, impl, stored.lifecycleEvent.appStateEntity))
    }

    /**
     * Gathers the child rows of all four event kinds first. Each group can then be removed in one
     * call: parent, app info, device info, zone, each event kind, app states and locations.
     * Example: two detections with three locations each plus one exit with none give three app
     * states and six locations.
     */
    suspend fun deleteTriggerNotification(stored: NotificationWithRelationships) {
        val beaconDetectedEntities = stored.beaconDetectedEvents.map { it.beaconDetectedEntity }
        val beaconLostEntities = stored.beaconLostEvents.map { it.beaconLostEntity }
        val fenceEnteredEntities = stored.fenceEnteredEvents.map { it.fenceEnteredEntity }
        val fenceExitedEntities = stored.fenceExitedEvents.map { it.fenceExitedEntity }
        val appStates = stored.beaconDetectedEvents.map { it.appStateEntity } +
            stored.beaconLostEvents.map { it.appStateEntity } +
            stored.fenceEnteredEvents.map { it.appStateEntity } +
            stored.fenceExitedEvents.map { it.appStateEntity }
        val locations = stored.beaconDetectedEvents.flatMap { it.locations } +
            stored.beaconLostEvents.flatMap { it.locations } +
            stored.fenceEnteredEvents.flatMap { it.locations } +
            stored.fenceExitedEvents.flatMap { it.locations }

        val impl = this as NotificationDao_Impl
        CoroutinesRoom.execute(impl.__db, true, RecordWriteCallable(impl, stored.notificationEventEntity, 1))
        CoroutinesRoom.execute(impl.__db, true, AppInfoWriteCallable(impl, stored.appInfo, 1))
        CoroutinesRoom.execute(impl.__db, true, LocationWriteCallable2(impl, stored.deviceInfo, 1))
        CoroutinesRoom.execute(impl.__db, true, DeviceInfoWriteCallable(impl, stored.zoneInfo, 1))
        CoroutinesRoom.execute(impl.__db, true, ListWriteCallable(impl, beaconDetectedEntities, 2))
        CoroutinesRoom.execute(impl.__db, true, ListWriteCallable(impl, beaconLostEntities, 3))
        CoroutinesRoom.execute(impl.__db, true, ListWriteCallable(impl, fenceEnteredEntities, 0))
        CoroutinesRoom.execute(impl.__db, true, ListWriteCallable(impl, fenceExitedEntities, 1))
        CoroutinesRoom.execute(impl.__db, true, ListWriteCallable(impl, appStates, 5))
        CoroutinesRoom.execute(impl.__db, true, ListWriteCallable(impl, locations, 4))
    }

    /**
     * A pending beacon has one detection, so its entity is wrapped in a single-element list and
     * its app state is removed directly.
     */
    suspend fun deletePendingBeacon(stored: PendingBeaconWithRelationships) {
        val detectedEntities = listOf(stored.beaconDetectedEvent.beaconDetectedEntity)
        val locations = stored.beaconDetectedEvent.locations
        val impl = this as NotificationDao_Impl
        CoroutinesRoom.execute(impl.__db, true, EventTriggerCallable(impl, stored.pendingBeacon, 1))
        CoroutinesRoom.execute(impl.__db, true, DeviceInfoWriteCallable(impl, stored.zoneInfo, 1))
        CoroutinesRoom.execute(impl.__db, true, ListWriteCallable(impl, detectedEntities, 2))
        CoroutinesRoom.execute(impl.__db, true, ListWriteCallable(impl, locations, 4))
        CoroutinesRoom.execute(impl.__db, true, EntityWriteCallable(1, impl, stored.beaconDetectedEvent.appStateEntity))
    }

    /**
     * For a pending fence, the app states are removed one per entered event, each through its own
     * call in the loop.
     */
    suspend fun deletePendingFence(stored: PendingFenceWithRelationships) {
        val enteredEntities = stored.fenceEnteredEvents.map { it.fenceEnteredEntity }
        val locations = stored.fenceEnteredEvents.flatMap { it.locations }
        val impl = this as NotificationDao_Impl
        CoroutinesRoom.execute(impl.__db, true, BeaconWriteCallable(impl, stored.pendingFence, 1))
        CoroutinesRoom.execute(impl.__db, true, DeviceInfoWriteCallable(impl, stored.zoneInfo, 1))
        CoroutinesRoom.execute(impl.__db, true, ListWriteCallable(impl, enteredEntities, 0))
        CoroutinesRoom.execute(impl.__db, true, ListWriteCallable(impl, locations, 4))
        for (entered in stored.fenceEnteredEvents) {
            CoroutinesRoom.execute(impl.__db, true, EntityWriteCallable(1, impl, entered.appStateEntity))
        }
    }

    /**
     * Loads a trigger notification and all its relations by notificationId, or returns null when
     * none exists. deleteOldEvents uses it to turn event owner ids into notifications that can be
     * deleted.
     */
    abstract suspend fun getTriggerNotification(notificationId: Long): NotificationWithRelationships?
}
