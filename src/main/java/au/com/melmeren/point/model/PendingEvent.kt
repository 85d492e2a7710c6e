package au.com.melmeren.point.model

import au.com.melmeren.model.geo.ISpatialObject
import java.util.UUID
import com.squareup.moshi.JsonClass

/**
 *  Event which is pending some additional information
 */
sealed class PendingEvent(open val zoneInfo: NotificationZoneInfo, open val triggerChainId: UUID, private val spatialObject: ISpatialObject) {

    /**
     * Pending beacon event
     */
    @JsonClass(generateAdapter = true)
    data class PendingBeaconEvent(override val zoneInfo: NotificationZoneInfo,
                                  override val triggerChainId: UUID,
                                  val spatialObject: ISpatialObject,
                                  val beaconDetected: TriggerEvent.BeaconDetectedEvent
    ) : PendingEvent(zoneInfo, triggerChainId, spatialObject)

    /**
     * Pending fence event
     */
    @JsonClass(generateAdapter = true)
    data class PendingFenceEvent(override val zoneInfo: NotificationZoneInfo,
                                 override val triggerChainId: UUID,
                                 val spatialObject: ISpatialObject,
                                 val fenceEntryEvents: List<TriggerEvent.FenceEnteredEvent>
    ) : PendingEvent(zoneInfo, triggerChainId, spatialObject)
}
