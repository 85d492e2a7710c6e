package dao

import android.content.Context
import app.criteria2.SpatialObjectProvider
import app.data.EventStore
import app.sdk.util.AppInfoFactory as SdkHelper
import au.com.melmeren.application.model.Proximity
import au.com.melmeren.application.model.action.ZoneCheckInOutAction
import au.com.melmeren.application.model.filter.impl.BeaconFilter
import au.com.melmeren.application.model.geo.Fence
import au.com.melmeren.application.model.indoor.Beacon
import au.com.melmeren.model.geo.ISpatialObject
import au.com.melmeren.point.model.DeviceInfo
import au.com.melmeren.point.model.NotificationType
import au.com.melmeren.point.model.NotificationZoneInfo
import au.com.melmeren.point.model.PendingEvent
import au.com.melmeren.point.model.RealLocationDetails
import au.com.melmeren.point.model.TriggerEvent
import au.com.melmeren.point.model.TriggerEventNotification
import au.com.melmeren.point.net.engine.AppState
import au.com.melmeren.point.net.engine.EngineManager
import au.com.melmeren.point.net.engine.LocationPrefsStore
import org.threeten.bp.Instant
import retry.RetryScheduler
import updates.PendingRules
import java.util.UUID

/**
 * The zone events of the rule engine. A check-in into a zone is told to the events service as an
 * ENTRY notification (sent now, or kept and retried by RetryScheduler); when the zone has check-out,
 * the entry is also kept as a pending event, which CheckoutEngine closes with the exit.
 */
class ZoneEventsDao(private val context: Context, private val store: EventStore) {

    private val retryScheduler by lazy { RetryScheduler(context, store) }

    /**
     * Records the check-in of [checkoutAction]'s zone through [spatialObject] (a fence, or a beacon
     * of the beacon filter [filter]) at [location]. A zone without a check-in/out action has no
     * zone to tell of, so nothing is recorded for it.
     */
    suspend fun saveZoneEvent(
        checkoutAction: ZoneCheckInOutAction?,
        customData: Map<String, String>,
        spatialObject: ISpatialObject,
        filter: SpatialObjectProvider?,
        location: PendingRules,
        isCheckout: Boolean
    ) {
        if (checkoutAction == null) {
            return
        }
        val point = location.getPoint()
        val locations = listOf(
            RealLocationDetails(
                point.longitude,
                point.latitude,
                location.getAccuracy(),
                Instant.ofEpochMilli(location.time),
                location.altitude,
                null,
                location.bearing,
                location.speed
            )
        )
        val appState = AppState.fromContext(context)
        val event: TriggerEvent = when (spatialObject) {
            is Fence -> TriggerEvent.FenceEnteredEvent(UUID.fromString(spatialObject.getID()), spatialObject.getName(), locations, appState)
            is Beacon -> TriggerEvent.BeaconDetectedEvent(
                UUID.fromString(spatialObject.getID()),
                spatialObject.getName(),
                (filter as? BeaconFilter)?.getProximity() ?: Proximity.Unknown,
                locations,
                appState
            )
            else -> return
        }
        val zoneInfo = NotificationZoneInfo(UUID.fromString(checkoutAction.zoneId), checkoutAction.zoneName, customData)
        val triggerChainId = UUID.randomUUID()
        val notification = TriggerEventNotification(
            NotificationType.ENTRY,
            SdkHelper.buildAppInfo(context),
            listOf(event),
            UUID.fromString(EngineManager.getInstance(context).getInstallationId()),
            UUID.fromString(LocationPrefsStore.getInstance(context).getApiKey()),
            DeviceInfo(),
            triggerChainId = triggerChainId,
            zoneInfo = zoneInfo,
            retryCount = 0
        )
        if (isCheckout) {
            val pending = when (event) {
                is TriggerEvent.FenceEnteredEvent -> PendingEvent.PendingFenceEvent(zoneInfo, triggerChainId, spatialObject, listOf(event))
                is TriggerEvent.BeaconDetectedEvent -> PendingEvent.PendingBeaconEvent(zoneInfo, triggerChainId, spatialObject, event)
                else -> null
            }
            if (pending != null) {
                store.insertPendingEvent(pending)
            }
        }
        retryScheduler.send(context, notification)
    }

    /** Deletes the events older than seven days. */
    suspend fun deleteOldEvents() {
        store.deleteOldEvents()
    }
}
