/*
 * Models location-trigger events as a sealed hierarchy. Each data class fixes its own Type
 * constant and passes its fields up to the TriggerEvent constructor, so the base sees the same
 * application state and times as the subclass. Every subclass is marked for Moshi adapter
 * generation and ends with the same three defaults: eventTime is taken when the object is built,
 * and localEventTime is derived from that eventTime unless a caller passes one. Fence, beacon and
 * tempo-update events add a list of RealLocationDetails, while the SDK and geo-trigger lifecycle
 * events carry only the shared fields.
 */
package au.com.melmeren.point.model

import au.com.melmeren.application.model.Proximity
import au.com.melmeren.point.net.engine.AppState
import com.squareup.moshi.JsonClass as u_2
import au.com.melmeren.point.model.ModelUtilsKt.toLocalEventTimeString
import java.util.UUID
import org.threeten.bp.Instant

/*******************************************************************************************************
 * Defines the different types of event data that can be sent
 ********************************************************************************************************/
sealed class TriggerEvent(val eventType: Type,
                          open val applicationState: AppState,
                          open val eventTime: Instant,
                          open val localEventTime: String) {
    /**
     * Each constant pairs with a camelCase string held in jsonName. Every subclass below
     * hard-codes exactly one constant, so a new constant needs its own subclass before any event
     * carries it.
     */
    enum class Type(val jsonName: String) {
        FENCE_ENTERED("fenceEntered"),
        FENCE_EXITED("fenceExited"),
        BEACON_DETECTED("beaconDetected"),
        BEACON_LOST("beaconLost"),
        TEMPO_UPDATE("tempoUpdate"),
        TEMPO_STOP("tempoStop"),
        SDK_INIT("sdkInit"),
        SDK_RESET("sdkReset"),
        GEO_TRIGGER_START("geoTriggerStart"),
        GEO_TRIGGER_STOP("geoTriggerStop")
    }

    /**
     * Moshi generates a JSON adapter for this class. Kotlin evaluates defaults left to right, so
     * localEventTime can use eventTime: SdkInitEvent(state) stamps Instant.now() and formats that
     * same instant.
     */
    @u_2(generateAdapter = true)
    data class SdkInitEvent( override val applicationState: AppState,
                             override val eventTime: Instant = Instant.now(),
                             override val localEventTime: String = toLocalEventTimeString(eventTime)): TriggerEvent(Type.SDK_INIT, applicationState, eventTime, localEventTime)

    /**
     * Because eventType is not a constructor property here, equals, hashCode and copy ignore it.
     * This causes no ambiguity because each class can only ever hold one type.
     */
    @u_2(generateAdapter = true)
    data class SdkResetEvent( override val applicationState: AppState,
                              override val eventTime: Instant = Instant.now(),
                              override val localEventTime: String = toLocalEventTimeString(eventTime)): TriggerEvent(Type.SDK_RESET, applicationState, eventTime, localEventTime)

    /**
     * Marks the start of geo-triggering and holds only the shared state and timestamps.
     */
    @u_2(generateAdapter = true)
    data class GeoTriggerStartEvent( override val applicationState: AppState,
                                     override val eventTime: Instant = Instant.now(),
                                     override val localEventTime: String = toLocalEventTimeString(eventTime)): TriggerEvent(Type.GEO_TRIGGER_START, applicationState, eventTime, localEventTime)

    /**
     * The counterpart of GeoTriggerStartEvent. Its fields are identical, so only the class and its
     * GEO_TRIGGER_STOP type tell the two apart.
     */
    @u_2(generateAdapter = true)
    data class GeoTriggerStopEvent( override val applicationState: AppState,
                                    override val eventTime: Instant = Instant.now(),
                                    override val localEventTime: String = toLocalEventTimeString(eventTime)): TriggerEvent(Type.GEO_TRIGGER_STOP, applicationState, eventTime, localEventTime)

    /**
     * The fence is identified by a UUID, and its name travels with it so the event can be read
     * without looking the fence up.
     */
    @u_2(generateAdapter = true)
    data class FenceEnteredEvent( val fenceId: UUID,
                                  val fenceName: String,
                                  val locations: List<RealLocationDetails>,
                                  override val applicationState: AppState,
                                  override val eventTime: Instant = Instant.now(),
                                  override val localEventTime: String = toLocalEventTimeString(eventTime)): TriggerEvent(Type.FENCE_ENTERED, applicationState, eventTime, localEventTime)

    /**
     * Passing only eventTime keeps both timestamps consistent. Passing localEventTime as well
     * overrides the derived string, so the two can then disagree.
     */
    @u_2(generateAdapter = true)
    data class FenceExitedEvent( val fenceId: UUID,
                                 val fenceName: String,
                                 val distance: Double,
                                 val distanceRequired: Double,
                                 val dwellTime: Long,
                                 val locations: List<RealLocationDetails>,
                                 override val applicationState: AppState,
                                 override val eventTime: Instant = Instant.now(),
                                 override val localEventTime: String = toLocalEventTimeString(eventTime)): TriggerEvent(Type.FENCE_EXITED, applicationState, eventTime, localEventTime)

    /**
     * The detected beacon carries a Proximity value taken from the application model, along with
     * the locations recorded for it.
     */
    @u_2(generateAdapter = true)
    data class BeaconDetectedEvent(val beaconId: UUID,
                                   val beaconName: String,
                                   val proximity: Proximity,
                                   val locations: List<RealLocationDetails>,
                                   override val applicationState: AppState,
                                   override val eventTime: Instant = Instant.now(),
                                   override val localEventTime: String = toLocalEventTimeString(eventTime)): TriggerEvent(Type.BEACON_DETECTED, applicationState, eventTime, localEventTime)

    /**
     * This mirrors BeaconDetectedEvent with the same beaconId, name and proximity, and adds
     * dwellTime.
     */
    @u_2(generateAdapter = true)
    data class BeaconLostEvent(val beaconId: UUID,
                               val beaconName: String,
                               val proximity: Proximity,
                               val dwellTime: Long,
                               val locations: List<RealLocationDetails>,
                               override val applicationState: AppState,
                               override val eventTime: Instant = Instant.now(),
                               override val localEventTime: String = toLocalEventTimeString(eventTime)): TriggerEvent(Type.BEACON_LOST, applicationState, eventTime, localEventTime)

  /**
   * Unlike fences and beacons, the destination is keyed by a plain String rather than a UUID, and
   * BEACON-style dwell data is absent.
   */
  @u_2(generateAdapter = true)
    data class TempoUpdateEvent(val destinationId: String,
                              val locations: List<RealLocationDetails>,
                              override val applicationState: AppState,
                              override val eventTime: Instant = Instant.now(),
                              override val localEventTime : String = toLocalEventTimeString(eventTime)): TriggerEvent(Type.TEMPO_UPDATE, applicationState, eventTime, localEventTime)

    /**
     * Unlike TempoUpdateEvent, this carries no locations list; the destinationId plus a StopReason
     * explain why tempo ended.
     */
    @u_2(generateAdapter = true)
    data class TempoStopEvent(val destinationId: String,
                              val stopReason: StopReason,
                              override val applicationState: AppState,
                              override val eventTime: Instant = Instant.now(),
                              override val localEventTime : String = toLocalEventTimeString(eventTime)): TriggerEvent(Type.TEMPO_STOP, applicationState, eventTime, localEventTime){
        // Each reason maps to the string in reason. STOPPED_BY_APP's string is
        // stoppedByCustomerApp, not a camelCase form of its name, so matching on strings must use
        // that exact value.
        enum class StopReason(val reason: String) {
            INVALID_DESTINATION_ID("invalidDestinationId"),
            STOPPED_BY_APP("stoppedByCustomerApp"),
            EXPIRED("expired"),
            SDK_LOGOUT("sdkLogout")
        }
    }
}
