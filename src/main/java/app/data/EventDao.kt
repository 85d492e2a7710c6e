package app.data

import android.os.CancellationSignal
import app.converters.RoomConverters
import app.persistence.AppInfoEntity
import app.persistence.AppStateEntity
import app.persistence.BeaconDetectedEntity
import app.persistence.BeaconDetectedWithRelationships
import app.persistence.BeaconLostEntity
import app.persistence.BeaconLostWithRelationships
import app.persistence.DeviceInfoEntity
import app.persistence.FenceEnteredEntity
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
import app.persistence.PendingBeaconEntity
import app.persistence.PendingBeaconWithRelationships
import app.persistence.PendingFenceEntity
import app.persistence.PendingFenceWithRelationships
import app.persistence.ZoneInfoEntity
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
 * Persists notifications as a parent row plus child rows. App info, device info, zone info and
 * trigger events are keyed by the parent's id. Locations and app state are keyed by each event's
 * triggerId. Every delete here removes each child table explicitly, so a new child table needs
 * matching delete code. Every method casts this to EventDaoImpl, so any other subclass fails with
 * ClassCastException on first use.
 */
abstract class EventDao : EventStore {

    /**
     * Trigger notifications are matched on triggerChainId and notificationType together, lifecycle
     * ones on lifecycleId. Other notification types, and lookups that find no row, delete nothing
     * and raise no error.
     */
    override suspend fun deleteNotification(notification: EventNotification) {
        if (notification is TriggerEventNotification) {
            val triggerChainId = notification.triggerChainId
            val notificationType = notification.notificationType
            val impl = this as EventDaoImpl
            // Both parameters must be bound before the query runs; indexes are 1-based.
            val query = g4.h0_2.g(
                2,
                "SELECT * FROM notification_event_entity WHERE triggerChainId = ? AND notificationType = ?"
            )
            query.s(1, RoomConverters.uuidToString(triggerChainId))
            query.s(2, notificationType.toString())
            val stored = na.b_2.s(
                impl.database, true, CancellationSignal(), QueryCallable(impl, query, 12)
            ) as NotificationWithRelationships?
            if (stored != null) {
                deleteTriggerNotification(stored)
            }
        } else if (notification is LifecycleNotification) {
            val notificationId = notification.notificationId
            val impl = this as EventDaoImpl
            val query = g4.h0_2.g(1, "SELECT * FROM lifecycle_notification_event_entity WHERE lifecycleId = ?")
            query.s(1, RoomConverters.uuidToString(notificationId))
            val stored = na.b_2.s(
                impl.database, true, CancellationSignal(), QueryCallable(impl, query, 13)
            ) as LifecycleNotificationWithRelationships?
            if (stored != null) {
                deleteLifecycleNotification(stored)
            }
        }
    }

    /**
     * Pending rows are matched only by the chain id's string form. Nothing is deleted when no row
     * matches or the event is some other subtype.
     */
    override suspend fun deletePendingEvent(event: PendingEvent) {
        if (event is PendingEvent.PendingFenceEvent) {
            val triggerChainId = event.triggerChainId.toString()
            val impl = this as EventDaoImpl
            val query = g4.h0_2.g(1, "SELECT * FROM pending_fence WHERE triggerChainId = ?")
            query.s(1, triggerChainId)
            val stored = na.b_2.s(
                impl.database, true, CancellationSignal(), QueryCallable(impl, query, 5)
            ) as PendingFenceWithRelationships?
            if (stored != null) {
                deletePendingFence(stored)
            }
        } else if (event is PendingEvent.PendingBeaconEvent) {
            val triggerChainId = event.triggerChainId.toString()
            val impl = this as EventDaoImpl
            val query = g4.h0_2.g(1, "SELECT * FROM pending_beacon WHERE triggerChainId = ?")
            query.s(1, triggerChainId)
            val stored = na.b_2.s(
                impl.database, true, CancellationSignal(), QueryCallable(impl, query, 8)
            ) as PendingBeaconWithRelationships?
            if (stored != null) {
                deletePendingBeacon(stored)
            }
        }
    }

    /**
     * Purges everything whose event is older than seven days. The comparison is strict, so an
     * event exactly at the cutoff survives. For example, run at noon on day 10, the cutoff is noon
     * on day 3, and a fence entry at 11:59 on day 3 is removed. Each block takes its own
     * Instant.now(), so the cutoffs can differ by the time earlier blocks take.
     */
    override suspend fun deleteOldEvents() {
        val impl = this as EventDaoImpl

        // Fence entries older than a week: drop their notifications and pending fences
        val enteredCutoff = Instant.now().minus(7, ChronoUnit.DAYS)
        val enteredQuery = g4.h0_2.g(1, "SELECT * FROM event_fence_entered WHERE eventTime < ?")
        val enteredCutoffMillis = RoomConverters.instantToLong(enteredCutoff)
        if (enteredCutoffMillis == null) {
            enteredQuery.C(1)
        } else {
            enteredQuery.a0(1, enteredCutoffMillis)
        }
        val oldFenceEntered = na.b_2.s(
            impl.database, true, CancellationSignal(), QueryCallable(impl, enteredQuery, 0)
        ) as List<FenceEnteredWithRelationships>
        // Several events can point at the same notification; toSet makes each id be looked up and
        // deleted once.
        for (notificationId in oldFenceEntered.map { it.event.correspondingNotificationId }.toSet()) {
            // Deleting the notification also deletes every event under it, including the old one
            // that led here.
            val notification = getTriggerNotification(notificationId)
            if (notification != null) {
                deleteTriggerNotification(notification)
            }
            // The id may belong to a pending fence rather than a notification. insertPendingEvent
            // stores fence entries with the pending row's eventId as their notificationId, so old
            // pending fences are found this way.
            val pendingQuery = g4.h0_2.g(1, "SELECT * FROM pending_fence WHERE eventId = ?")
            pendingQuery.a0(1, notificationId)
            val pendingFence = na.b_2.s(
                impl.database, true, CancellationSignal(), QueryCallable(impl, pendingQuery, 4)
            ) as PendingFenceWithRelationships?
            if (pendingFence != null) {
                deletePendingFence(pendingFence)
            }
        }

        // Fence exits are read synchronously inside a transaction
        val exitedCutoff = Instant.now().minus(7, ChronoUnit.DAYS)
        val exitedQuery = g4.h0_2.g(1, "SELECT * FROM event_fence_exited WHERE eventTime < ?")
        val exitedCutoffMillis = RoomConverters.instantToLong(exitedCutoff)
        if (exitedCutoffMillis == null) {
            exitedQuery.C(1)
        } else {
            exitedQuery.a0(1, exitedCutoffMillis)
        }
        val database = impl.database
        database.b()
        database.c()
        // Rows are read with a cursor rather than a callable; this block is the only place here
        // where the transaction calls are made around a read.
        val oldFenceExited = try {
            val cursor = ik.c0_2.s0(database, exitedQuery, true)
            try {
                val notificationIdIndex = ik.c0_2.K(cursor, "correspondingNotificationId")
                val fenceIdIndex = ik.c0_2.K(cursor, "fenceId")
                val fenceNameIndex = ik.c0_2.K(cursor, "fenceName")
                val distanceIndex = ik.c0_2.K(cursor, "distance")
                val distanceRequiredIndex = ik.c0_2.K(cursor, "distanceRequired")
                val dwellTimeIndex = ik.c0_2.K(cursor, "dwellTime")
                val eventTimeIndex = ik.c0_2.K(cursor, "eventTime")
                val localEventTimeIndex = ik.c0_2.K(cursor, "localEventTime")
                val triggerIdIndex = ik.c0_2.K(cursor, "triggerId")
                // The first pass only collects the trigger ids, so each relationship table is read
                // once for all rows instead of once per row.
                val locationsByTrigger = s.d_2<ArrayList<LocationDetailsEntity>>()
                val appStatesByTrigger = s.d_2<AppStateEntity>()
                while (cursor.moveToNext()) {
                    val triggerId = cursor.getLong(triggerIdIndex)
                    // A trigger id already present keeps its list; a repeated id must not reset
                    // it.
                    if (locationsByTrigger.g(null, triggerId) == null) {
                        locationsByTrigger.j(ArrayList(), triggerId)
                    }
                    appStatesByTrigger.j(null, cursor.getLong(triggerIdIndex))
                }
                // Rewinds to before the first row so the second loop starts at row one again;
                // without it the second loop would see no rows.
                cursor.moveToPosition(-1)
                impl.fetchLocationDetails(locationsByTrigger)
                impl.fetchAppStates(appStatesByTrigger)
                val exited = ArrayList<FenceExitedWithRelationships>(cursor.count)
                // The second pass builds the results in cursor order, one per row, with the
                // relationships fetched above.
                while (cursor.moveToNext()) {
                    // A row whose columns are all null yields a null event entity; any non-null
                    // column yields a full entity.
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
                    // A trigger with no stored locations gets an empty list, never null.
                    val locations = locationsByTrigger.g(null, cursor.getLong(triggerIdIndex)) ?: ArrayList()
                    val appState = appStatesByTrigger.g(null, cursor.getLong(triggerIdIndex))
                    exited.add(FenceExitedWithRelationships(entity, locations, appState))
                }
                // Reached only when every row converted without throwing; a failure skips it and
                // goes straight to the finally blocks.
                database.p()
                exited
            } finally {
                // The cursor and query are released even when conversion throws, before the outer
                // finally runs.
                cursor.close()
                exitedQuery.k()
            }
        } finally {
            database.l()
        }
        // Fence exits, and beacon losses below, only remove notifications. Pending events hold
        // only fence entries and beacon detections, so there is no pending row to look for.
        for (notificationId in oldFenceExited.map { it.event.correspondingNotificationId }.toSet()) {
            val notification = getTriggerNotification(notificationId)
            if (notification != null) {
                deleteTriggerNotification(notification)
            }
        }

        // Beacon detections older than a week: drop their notifications and pending beacons
        val detectedCutoff = Instant.now().minus(7, ChronoUnit.DAYS)
        val detectedQuery = g4.h0_2.g(1, "SELECT * FROM event_beacon_detected WHERE eventTime < ?")
        val detectedCutoffMillis = RoomConverters.instantToLong(detectedCutoff)
        if (detectedCutoffMillis == null) {
            detectedQuery.C(1)
        } else {
            detectedQuery.a0(1, detectedCutoffMillis)
        }
        val oldBeaconDetected = na.b_2.s(
            impl.database, true, CancellationSignal(), QueryCallable(impl, detectedQuery, 1)
        ) as List<BeaconDetectedWithRelationships>
        for (notificationId in oldBeaconDetected.map { it.event.correspondingNotificationId }.toSet()) {
            val notification = getTriggerNotification(notificationId)
            if (notification != null) {
                deleteTriggerNotification(notification)
            }
            // Same reasoning as for fences: a pending beacon's eventId serves as the
            // notificationId of its detection event.
            val pendingQuery = g4.h0_2.g(1, "SELECT * FROM pending_beacon WHERE eventId = ?")
            pendingQuery.a0(1, notificationId)
            val pendingBeacon = na.b_2.s(
                impl.database, true, CancellationSignal(), QueryCallable(impl, pendingQuery, 7)
            ) as PendingBeaconWithRelationships?
            if (pendingBeacon != null) {
                deletePendingBeacon(pendingBeacon)
            }
        }

        val lostCutoff = Instant.now().minus(7, ChronoUnit.DAYS)
        val lostQuery = g4.h0_2.g(1, "SELECT * FROM event_beacon_lost WHERE eventTime < ?")
        val lostCutoffMillis = RoomConverters.instantToLong(lostCutoff)
        if (lostCutoffMillis == null) {
            lostQuery.C(1)
        } else {
            lostQuery.a0(1, lostCutoffMillis)
        }
        val oldBeaconLost = na.b_2.s(
            impl.database, true, CancellationSignal(), QueryCallable(impl, lostQuery, 2)
        ) as List<BeaconLostWithRelationships>
        for (notificationId in oldBeaconLost.map { it.event.correspondingNotificationId }.toSet()) {
            val notification = getTriggerNotification(notificationId)
            if (notification != null) {
                deleteTriggerNotification(notification)
            }
        }

        val lifecycleCutoff = Instant.now().minus(7, ChronoUnit.DAYS)
        val lifecycleQuery = g4.h0_2.g(1, "SELECT * FROM event_lifecycle WHERE eventTime < ?")
        val lifecycleCutoffMillis = RoomConverters.instantToLong(lifecycleCutoff)
        if (lifecycleCutoffMillis == null) {
            lifecycleQuery.C(1)
        } else {
            lifecycleQuery.a0(1, lifecycleCutoffMillis)
        }
        val oldLifecycle = na.b_2.s(
            impl.database, true, CancellationSignal(), LifecycleEventQueryCallable(impl, lifecycleQuery)
        ) as List<LifecycleEventWithRelationships>
        // Lifecycle notifications are found by their row id, stored in the notificationId column,
        // not by lifecycleId.
        for (notificationId in oldLifecycle.map { it.event.correspondingNotificationId }.toSet()) {
            val notificationQuery =
                g4.h0_2.g(1, "SELECT * FROM lifecycle_notification_event_entity WHERE notificationId = ?")
            notificationQuery.a0(1, notificationId)
            val notification = na.b_2.s(
                impl.database, true, CancellationSignal(), QueryCallable(impl, notificationQuery, 14)
            ) as LifecycleNotificationWithRelationships?
            if (notification != null) {
                deleteLifecycleNotification(notification)
            }
        }
    }

    /**
     * Each stored row maps to a notification with exactly one lifecycle event. An event type
     * outside the four lifecycle ordinals throws and aborts the whole list, not just that entry.
     */
    override suspend fun getLifecycleNotifications(): List<LifecycleNotification> {
        val impl = this as EventDaoImpl
        val query = g4.h0_2.g(0, "SELECT * FROM lifecycle_notification_event_entity")
        val stored = na.b_2.s(
            impl.database, true, CancellationSignal(), QueryCallable(impl, query, 10)
        ) as List<LifecycleNotificationWithRelationships>
        return stored.map { entry ->
            val lifecycleEvent = entry.event
            val eventEntity = lifecycleEvent.event
            val appState = lifecycleEvent.appState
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
            val notification = entry.notification
            val appInfoEntity = entry.appInfo
            val appInfo = AppInfo(
                appInfoEntity.applicationId,
                appInfoEntity.sdkVersion,
                appInfoEntity.metadata,
                appInfoEntity.appVersion,
                appInfoEntity.appBuild,
                appInfoEntity.platform,
                appInfoEntity.platformVersion
            )
            val deviceInfoEntity = entry.deviceInfo
            val deviceInfo = DeviceInfo(deviceInfoEntity.os, deviceInfoEntity.osVersion, deviceInfoEntity.deviceType)
            LifecycleNotification(
                notification.notificationType,
                appInfo,
                listOf(event),
                notification.installRef,
                deviceInfo,
                notification.projectId,
                notification.createdAt,
                notification.retryCount,
                notification.lifecycleId
            )
        }
    }

    /**
     * The parent row is written first because its returned id keys all child rows written after
     * it. Unsupported notification types throw before anything is written.
     */
    override suspend fun insertNotification(notification: EventNotification) {
        val impl = this as EventDaoImpl
        val notificationId = if (notification is TriggerEventNotification) {
            val entity = NotificationEventEntity(notification)
            (na.b_2.r(impl.database, NotificationEventWriteCallable(impl, entity, 2)) as Number).toLong()
        } else if (notification is LifecycleNotification) {
            val entity = LifecycleNotificationEventEntity(notification)
            (na.b_2.r(impl.database, LifecycleNotificationWriteCallable(impl, entity, 2)) as Number).toLong()
        } else {
            throw IllegalArgumentException("${notification.notificationType} cannot be persisted.")
        }

        // The seven values are passed in the constructor's positional order, after the
        // notification id.
        val appInfo = notification.appInfo
        val appInfoEntity = AppInfoEntity(
            notificationId,
            appInfo.a,
            appInfo.b,
            appInfo.c,
            appInfo.d,
            appInfo.e,
            appInfo.f,
            appInfo.g
        )
        na.b_2.r(impl.database, AppInfoWriteCallable(impl, appInfoEntity, 0))

        val deviceInfo = notification.deviceInfo
        val deviceInfoEntity =
            DeviceInfoEntity(notificationId, deviceInfo.os, deviceInfo.osVersion, deviceInfo.deviceType)
        na.b_2.r(impl.database, DeviceInfoWriteCallable(impl, deviceInfoEntity, 0))

        // Only trigger notifications carry zone info; lifecycle notifications get no zone row.
        if (notification is TriggerEventNotification) {
            val zoneInfoEntity = ZoneInfoEntity(notificationId, notification.zoneInfo)
            na.b_2.r(impl.database, ZoneInfoWriteCallable(impl, zoneInfoEntity, 0))
        }

        // Each event gets its own triggerId inside insertTriggerEvent; an unsupported event type
        // throws there, after the parent and info rows are already stored.
        for (event in notification.triggerEvents) {
            insertTriggerEvent(notificationId, event)
        }
    }

    /**
     * The pending row's eventId comes from the low 64 bits of a random UUID. It then keys the zone
     * info and the trigger events, in place of a notification id. Other PendingEvent subtypes
     * write nothing.
     */
    override suspend fun insertPendingEvent(event: PendingEvent) {
        val impl = this as EventDaoImpl
        if (event is PendingEvent.PendingFenceEvent) {
            val pendingFence = PendingFenceEntity(
                event.triggerChainId,
                event.spatialObject,
                UUID.randomUUID().leastSignificantBits
            )
            // eventId is read from the entity, so the same value keys the pending row and its
            // children.
            val eventId = pendingFence.eventId
            na.b_2.r(impl.database, PendingFenceWriteCallable(impl, pendingFence, 0))
            val zoneInfoEntity = ZoneInfoEntity(eventId, event.zoneInfo)
            na.b_2.r(impl.database, ZoneInfoWriteCallable(impl, zoneInfoEntity, 0))
            for (entered in event.fenceEntryEvents) {
                insertTriggerEvent(eventId, entered)
            }
        } else if (event is PendingEvent.PendingBeaconEvent) {
            val pendingBeacon = PendingBeaconEntity(
                event.triggerChainId,
                event.spatialObject,
                UUID.randomUUID().leastSignificantBits
            )
            na.b_2.r(impl.database, PendingBeaconWriteCallable(impl, pendingBeacon, 0))
            val eventId = pendingBeacon.eventId
            val zoneInfoEntity = ZoneInfoEntity(eventId, event.zoneInfo)
            na.b_2.r(impl.database, ZoneInfoWriteCallable(impl, zoneInfoEntity, 0))
            // A pending beacon always has exactly one detection event.
            insertTriggerEvent(eventId, event.beaconDetected)
        }
    }

    /**
     * Rebuilds each notification with all four event kinds merged into one list.
     */
    override suspend fun getTriggerNotifications(): List<TriggerEventNotification> {
        val impl = this as EventDaoImpl
        val query = g4.h0_2.g(0, "SELECT * FROM notification_event_entity")
        val stored = na.b_2.s(
            impl.database, true, CancellationSignal(), QueryCallable(impl, query, 9)
        ) as List<NotificationWithRelationships>
        return stored.map { entry ->
            val fenceEntered = entry.fenceEnteredEvents.map {
                TriggerEvent.FenceEnteredEvent(
                    it.event.fenceId,
                    it.event.fenceName,
                    it.locations.map { location -> location.toRealLocationDetails() },
                    it.appState.toAppState(),
                    it.event.eventTime,
                    it.event.localEventTime
                )
            }
            val fenceExited = entry.fenceExitedEvents.map {
                TriggerEvent.FenceExitedEvent(
                    it.event.fenceId,
                    it.event.fenceName,
                    it.event.distance,
                    it.event.distanceRequired,
                    it.event.dwellTime,
                    it.locations.map { location -> location.toRealLocationDetails() },
                    it.appState.toAppState(),
                    it.event.eventTime,
                    it.event.localEventTime
                )
            }
            val beaconDetected = entry.beaconDetectedEvents.map {
                TriggerEvent.BeaconDetectedEvent(
                    it.event.beaconId,
                    it.event.beaconName,
                    it.event.proximity,
                    it.locations.map { location -> location.toRealLocationDetails() },
                    it.appState.toAppState(),
                    it.event.eventTime,
                    it.event.localEventTime
                )
            }
            val beaconLost = entry.beaconLostEvents.map {
                TriggerEvent.BeaconLostEvent(
                    it.event.beaconId,
                    it.event.beaconName,
                    it.event.proximity,
                    it.event.dwellTime,
                    it.locations.map { location -> location.toRealLocationDetails() },
                    it.appState.toAppState(),
                    it.event.eventTime,
                    it.event.localEventTime
                )
            }
            val events = fenceEntered + fenceExited + beaconDetected + beaconLost
            val notification = entry.notification
            val zone = entry.zoneInfo
            val zoneInfo = NotificationZoneInfo(zone.zoneId, zone.zoneName, zone.customData)
            val appInfoEntity = entry.appInfo
            val appInfo = AppInfo(
                appInfoEntity.applicationId,
                appInfoEntity.sdkVersion,
                appInfoEntity.metadata,
                appInfoEntity.appVersion,
                appInfoEntity.appBuild,
                appInfoEntity.platform,
                appInfoEntity.platformVersion
            )
            // sortedBy is stable, so events with equal times keep the concatenation order: fence
            // entered, fence exited, beacon detected, beacon lost.
            val sortedEvents = events.sortedBy { it.eventTime }
            val deviceInfoEntity = entry.deviceInfo
            val deviceInfo = DeviceInfo(deviceInfoEntity.os, deviceInfoEntity.osVersion, deviceInfoEntity.deviceType)
            TriggerEventNotification(
                notification.notificationType,
                appInfo,
                sortedEvents,
                notification.installRef,
                notification.projectId,
                deviceInfo,
                notification.createdAt,
                notification.triggerChainId,
                zoneInfo,
                notification.retryCount
            )
        }
    }

    /**
     * Overwrites the stored notification row with the new values, keeping the stored id so the
     * write hits the same row. Child rows are left untouched. When no row matches, nothing is
     * written.
     */
    override suspend fun updateNotification(notification: EventNotification) {
        if (notification is TriggerEventNotification) {
            val triggerChainId = notification.triggerChainId
            val notificationType = notification.notificationType
            val impl = this as EventDaoImpl
            val query = g4.h0_2.g(
                2,
                "SELECT * FROM notification_event_entity WHERE triggerChainId = ? AND notificationType = ?"
            )
            query.s(1, RoomConverters.uuidToString(triggerChainId))
            query.s(2, notificationType.toString())
            val stored = na.b_2.s(
                impl.database, false, CancellationSignal(), QueryCallable(impl, query, 15)
            ) as NotificationEventEntity?
            if (stored != null) {
                val updated = NotificationEventEntity(notification)
                // Without this the fresh entity would not carry the existing row's id, so the
                // write could not target the stored row.
                updated.notificationId = stored.notificationId
                na.b_2.r(impl.database, NotificationEventWriteCallable(impl, updated, 0))
            }
        } else if (notification is LifecycleNotification) {
            val notificationId = notification.notificationId
            val impl = this as EventDaoImpl
            val query = g4.h0_2.g(1, "SELECT * FROM lifecycle_notification_event_entity WHERE lifecycleId = ?")
            query.s(1, RoomConverters.uuidToString(notificationId))
            val stored = na.b_2.s(
                impl.database, false, CancellationSignal(), QueryCallable(impl, query, 16)
            ) as LifecycleNotificationEventEntity?
            if (stored != null) {
                val updated = LifecycleNotificationEventEntity(notification)
                updated.notificationId = stored.notificationId
                na.b_2.r(impl.database, LifecycleNotificationWriteCallable(impl, updated, 0))
            }
        }
    }

    /**
     * Each pending row is returned with its single detection event and zone info.
     */
    override suspend fun getPendingBeaconEvents(): List<PendingEvent.PendingBeaconEvent> {
        val impl = this as EventDaoImpl
        val query = g4.h0_2.g(0, "SELECT * FROM pending_beacon")
        val stored = na.b_2.s(
            impl.database, true, CancellationSignal(), QueryCallable(impl, query, 6)
        ) as List<PendingBeaconWithRelationships>
        return stored.map { entry ->
            val pendingBeacon = entry.pendingBeacon
            val zone = entry.zoneInfo
            val zoneInfo = NotificationZoneInfo(zone.zoneId, zone.zoneName, zone.customData)
            val detected = entry.beaconDetectedEvent
            val detectedEvent = TriggerEvent.BeaconDetectedEvent(
                detected.event.beaconId,
                detected.event.beaconName,
                detected.event.proximity,
                detected.locations.map { location -> location.toRealLocationDetails() },
                detected.appState.toAppState(),
                detected.event.eventTime,
                detected.event.localEventTime
            )
            PendingEvent.PendingBeaconEvent(
                zoneInfo,
                pendingBeacon.triggerChainId,
                pendingBeacon.spatialObject,
                detectedEvent
            )
        }
    }

    override suspend fun getPendingFenceEvents(): List<PendingEvent.PendingFenceEvent> {
        val impl = this as EventDaoImpl
        val query = g4.h0_2.g(0, "SELECT * FROM pending_fence")
        val stored = na.b_2.s(
            impl.database, true, CancellationSignal(), QueryCallable(impl, query, 3)
        ) as List<PendingFenceWithRelationships>
        return stored.map { entry ->
            val pendingFence = entry.pendingFence
            val zone = entry.zoneInfo
            val zoneInfo = NotificationZoneInfo(zone.zoneId, zone.zoneName, zone.customData)
            val enteredEvents = entry.fenceEnteredEvents.map {
                TriggerEvent.FenceEnteredEvent(
                    it.event.fenceId,
                    it.event.fenceName,
                    it.locations.map { location -> location.toRealLocationDetails() },
                    it.appState.toAppState(),
                    it.event.eventTime,
                    it.event.localEventTime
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
     * Stores one event under notificationId with a fresh random triggerId, taken from the low 64
     * bits of a UUID. Its locations and app state are then keyed by that triggerId. Lifecycle
     * events have no locations. Event types not listed throw before any row is written.
     */
    suspend fun insertTriggerEvent(notificationId: Long, event: TriggerEvent) {
        val impl = this as EventDaoImpl
        val triggerId = when (event) {
            is TriggerEvent.FenceEnteredEvent -> {
                val entity = FenceEnteredEntity(
                    notificationId,
                    event.fenceId,
                    event.fenceName,
                    event.eventTime,
                    event.localEventTime,
                    UUID.randomUUID().leastSignificantBits
                )
                na.b_2.r(impl.database, EntityWriteCallable(5, impl, entity))
                insertLocations(entity.triggerId, event.locations)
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
                na.b_2.r(impl.database, EntityWriteCallable(4, impl, entity))
                insertLocations(entity.triggerId, event.locations)
                entity.triggerId
            }
            is TriggerEvent.BeaconDetectedEvent -> {
                val entity = BeaconDetectedEntity(
                    notificationId,
                    event.beaconId,
                    event.beaconName,
                    event.proximity,
                    event.eventTime,
                    event.localEventTime,
                    UUID.randomUUID().leastSignificantBits
                )
                na.b_2.r(impl.database, EntityWriteCallable(0, impl, entity))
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
                na.b_2.r(impl.database, EntityWriteCallable(2, impl, entity))
                insertLocations(entity.triggerId, event.locations)
                entity.triggerId
            }
            is TriggerEvent.SdkInitEvent,
            is TriggerEvent.SdkResetEvent,
            is TriggerEvent.GeoTriggerStartEvent,
            is TriggerEvent.GeoTriggerStopEvent -> {
                val entity = LifecycleEventEntity(
                    event.eventType,
                    notificationId,
                    event.eventTime,
                    event.localEventTime,
                    UUID.randomUUID().leastSignificantBits
                )
                na.b_2.r(impl.database, LifecycleEventWriteCallable(impl, entity, 0))
                entity.triggerId
            }
            else -> throw IllegalArgumentException("No persistence required for ${event.eventType} ")
        }

        // Every supported event gets exactly one app state row, which is why the delete methods
        // remove one app state per event.
        val appState = event.applicationState
        val appStateEntity = AppStateEntity(triggerId, appState.a, appState.b, appState.c, appState.d, appState.e)
        val database = impl.database
        database.b()
        database.c()
        // The finally block always runs, even when the insert throws.
        try {
            impl.appStateInsertionAdapter.w(appStateEntity)
            database.p()
        } finally {
            database.l()
        }
    }

    /**
     * Writes one row per location, all owned by ownerId; an empty list writes nothing.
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
        val impl = this as EventDaoImpl
        for (entity in entities) {
            na.b_2.r(impl.database, EntityWriteCallable(3, impl, entity))
        }
    }

    /**
     * Removes the notification, its app and device info, its single lifecycle event and that
     * event's app state. Lifecycle events have no location rows.
     */
    suspend fun deleteLifecycleNotification(stored: LifecycleNotificationWithRelationships) {
        val impl = this as EventDaoImpl
        na.b_2.r(impl.database, LifecycleNotificationWriteCallable(impl, stored.notification, 1))
        na.b_2.r(impl.database, AppInfoWriteCallable(impl, stored.appInfo, 1))
        na.b_2.r(impl.database, DeviceInfoWriteCallable(impl, stored.deviceInfo, 1))
        na.b_2.r(impl.database, LifecycleEventWriteCallable(impl, stored.event.event, 1))
        na.b_2.r(impl.database, EntityWriteCallable(1, impl, stored.event.appState))
    }

    /**
     * Children are gathered from all four event lists before anything is deleted. Each event
     * contributes one app state and any number of locations.
     */
    suspend fun deleteTriggerNotification(stored: NotificationWithRelationships) {
        val beaconDetectedEntities = stored.beaconDetectedEvents.map { it.event }
        val beaconLostEntities = stored.beaconLostEvents.map { it.event }
        val fenceEnteredEntities = stored.fenceEnteredEvents.map { it.event }
        val fenceExitedEntities = stored.fenceExitedEvents.map { it.event }
        val appStates = stored.beaconDetectedEvents.map { it.appState } +
            stored.beaconLostEvents.map { it.appState } +
            stored.fenceEnteredEvents.map { it.appState } +
            stored.fenceExitedEvents.map { it.appState }
        val locations = stored.beaconDetectedEvents.flatMap { it.locations } +
            stored.beaconLostEvents.flatMap { it.locations } +
            stored.fenceEnteredEvents.flatMap { it.locations } +
            stored.fenceExitedEvents.flatMap { it.locations }

        val impl = this as EventDaoImpl
        na.b_2.r(impl.database, NotificationEventWriteCallable(impl, stored.notification, 1))
        na.b_2.r(impl.database, AppInfoWriteCallable(impl, stored.appInfo, 1))
        na.b_2.r(impl.database, DeviceInfoWriteCallable(impl, stored.deviceInfo, 1))
        na.b_2.r(impl.database, ZoneInfoWriteCallable(impl, stored.zoneInfo, 1))
        na.b_2.r(impl.database, EntityListWriteCallable(impl, beaconDetectedEntities, 2))
        na.b_2.r(impl.database, EntityListWriteCallable(impl, beaconLostEntities, 3))
        na.b_2.r(impl.database, EntityListWriteCallable(impl, fenceEnteredEntities, 0))
        na.b_2.r(impl.database, EntityListWriteCallable(impl, fenceExitedEntities, 1))
        na.b_2.r(impl.database, EntityListWriteCallable(impl, appStates, 5))
        na.b_2.r(impl.database, EntityListWriteCallable(impl, locations, 4))
    }

    /**
     * Pending beacons have no app or device info rows, since insertPendingEvent never writes them.
     * Only the pending row, zone info, the one detection and its locations and app state are
     * removed.
     */
    suspend fun deletePendingBeacon(stored: PendingBeaconWithRelationships) {
        val detectedEntities = listOf(stored.beaconDetectedEvent.event)
        val locations = stored.beaconDetectedEvent.locations
        val impl = this as EventDaoImpl
        na.b_2.r(impl.database, PendingBeaconWriteCallable(impl, stored.pendingBeacon, 1))
        na.b_2.r(impl.database, ZoneInfoWriteCallable(impl, stored.zoneInfo, 1))
        na.b_2.r(impl.database, EntityListWriteCallable(impl, detectedEntities, 2))
        na.b_2.r(impl.database, EntityListWriteCallable(impl, locations, 4))
        na.b_2.r(impl.database, EntityWriteCallable(1, impl, stored.beaconDetectedEvent.appState))
    }

    /**
     * Pending fences own several entry events, so each entry's app state is deleted one at a time
     * after the list deletes.
     */
    suspend fun deletePendingFence(stored: PendingFenceWithRelationships) {
        val enteredEntities = stored.fenceEnteredEvents.map { it.event }
        val locations = stored.fenceEnteredEvents.flatMap { it.locations }
        val impl = this as EventDaoImpl
        na.b_2.r(impl.database, PendingFenceWriteCallable(impl, stored.pendingFence, 1))
        na.b_2.r(impl.database, ZoneInfoWriteCallable(impl, stored.zoneInfo, 1))
        na.b_2.r(impl.database, EntityListWriteCallable(impl, enteredEntities, 0))
        na.b_2.r(impl.database, EntityListWriteCallable(impl, locations, 4))
        for (entered in stored.fenceEnteredEvents) {
            na.b_2.r(impl.database, EntityWriteCallable(1, impl, entered.appState))
        }
    }

    /**
     * Returns null when no notification has this id; callers here skip the delete in that case.
     */
    abstract suspend fun getTriggerNotification(notificationId: Long): NotificationWithRelationships?
}
