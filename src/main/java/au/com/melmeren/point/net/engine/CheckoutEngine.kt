package au.com.melmeren.point.net.engine

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import au.com.melmeren.application.model.action.ApplicationNotificationAction
import au.com.melmeren.application.model.filter.impl.FenceFilter
import au.com.melmeren.application.model.geo.Fence
import au.com.melmeren.application.model.indoor.Beacon
import au.com.melmeren.model.geo.Circle
import au.com.melmeren.point.data.RainbowNotificationsDb
import au.com.melmeren.point.model.DeviceInfo
import au.com.melmeren.point.model.NotificationType
import au.com.melmeren.point.model.PendingEvent
import au.com.melmeren.point.model.RealLocationDetails
import au.com.melmeren.point.model.TriggerEvent
import au.com.melmeren.point.model.TriggerEventNotification
import app.data.EventDao
import filter.ISpatialFilter
import geo.SpatialCalculator
import geo.SpatialCalculatorImpl
import mapper.FenceMapper
import support.AppLocaleSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import updates.PendingRules
import org.threeten.bp.Instant
import retry.RetryScheduler
import ruleset.SingleRule as RuleAction
import au.com.melmeren.point.net.engine.LongRange as AccuracyFilter
import dao.ZoneEventsDao
import sdk.ManifestUtils
import app.sdk.util.AppInfoFactory as SdkHelper
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlin.math.max

/**
 * Tracks zones waiting for check-out and fires exit notifications once the device has left them.
 */
class CheckoutEngine(@JvmField val context: Context?) : CoroutineScope {
    @JvmField
    var checkOutCount = 0
    @JvmField
    var lastCheckOutTime = 0L
    @JvmField
    val checkOutFences = CopyOnWriteArrayList<ZoneRegistry>()
    @JvmField
    val checkOutBeacons = CopyOnWriteArrayList<ZoneRegistry>()
    private val fenceCheckOutCounts = LinkedHashMap<ISpatialFilter, Int>()
    private val mutex = Mutex()
    /**
     * A plain Job with no dispatcher, so coroutines launched in this scope need their own
     * dispatcher.
     */
    override val coroutineContext: CoroutineContext = Job()
    /**
     * These lateinit fields are only set when a context is given. The notify methods return early
     * on a null context before reading them.
     */
    private lateinit var projectId: String
    private lateinit var notificationsDao: EventDao
    private lateinit var serviceManagerWorker: EngineManager
    private lateinit var retryScheduler: RetryScheduler
    @JvmField
    val accuracyFilter: AccuracyFilter

    init {
        // Only locations whose accuracy passes this filter are used when checking for check-outs
        val controlInfo = ControlEngine.getInstance(context).getRemoteConfig()
        val probAccuracy: Double = controlInfo.triggeringOnWifiAccuracyThreshold
        if (context != null) {
            // When the settings hold no project id, the manifest "ApiKey" meta-data is used.
            projectId = LocationPrefsStore.getInstance(context).getApiKey()
                ?: ManifestUtils.getMetaData(context, "ApiKey")
            notificationsDao = RainbowNotificationsDb.getInstance(context).eventDao()
            serviceManagerWorker = EngineManager.getInstance(context)
            retryScheduler = RetryScheduler(context)
        }
        // The threshold is truncated to a whole number, so a 65.8 setting becomes 65.
        accuracyFilter = AccuracyFilter.of(probAccuracy.toLong())
        context.logInfo(
            "COE initCheckoutRecords(): checkOutFences=${checkOutFences.size} checkOutBeacons=${checkOutBeacons.size}",
            true
        )
    }


    /**
     * Checks every complete zone awaiting check-out against the given circle and checks out
     * those the device has left. Returns the actions of the zones that were checked out.
     */
    suspend fun findIntersectingCheckOuts(
        location: PendingRules,
        screen: Circle,
        triggerCheckOuts: Boolean,
        notificationsDao: EventDao
    ): ArrayList<RuleAction> {
        // Actions of every zone checked out inside this method are returned.
        val toRemove = ArrayList<RuleAction>()
        // The lock serialises check-out passes, because fenceCheckOutCounts is a plain
        // LinkedHashMap.
        mutex.withLock {
            // Pending fence events are read once per pass, so events stored during the pass are
            // not seen until the next call.
            val pendingFenceEvents = withContext(Dispatchers.IO) {
                notificationsDao.getPendingFenceEvents()
            }
            // The CopyOnWriteArrayList iterator walks a snapshot, so checkOutFences.remove(zone)
            // below does not disturb this loop. Calling iterator.remove() would throw
            // UnsupportedOperationException.
            val iterator = checkOutFences.iterator()
            while (iterator.hasNext()) {
                val zone = iterator.next()
                if (!zone.isComplete) {
                    continue
                }
                // Only the first filter and first spatial object of a zone are used. On an empty
                // set, next() throws NoSuchElementException.
                val isf = zone.spatialFilters.toList().iterator().next()
                val iSpatialObject = zone.spatialObjects.toList().iterator().next()
                val fenceGeo = (iSpatialObject as Fence).geometry
                val calculator: SpatialCalculator = SpatialCalculatorImpl()
                val foundMatch = calculator.intersects(fenceGeo, screen)
                // The zone's filter is expected to be a FenceFilter, otherwise this cast throws
                // ClassCastException.
                context.logInfo("COE is Intersecting: ${(isf as FenceFilter).fence.name} => $foundMatch", true)
                if (!foundMatch) {
                    // Increase the checkout counts
                    val attempts = (fenceCheckOutCounts[isf] ?: 0) + 1
                    fenceCheckOutCounts[isf] = attempts
                    context.logInfo("COE Fence attempt count: ${fenceCheckOutCounts[isf]}", true)
                    // Two consecutive non-intersecting checks are needed. An intersecting check,
                    // or a check that is not far enough, resets the count to zero.
                    if (attempts >= MAX_RETRY_CHECK_OUT_ATTEMPTS) {
                        val maxDistance =
                            ControlEngine.getInstance(context).getRemoteConfig().checkoutDistanceAccuracy
                        val distance = calculator.distance(screen, fenceGeo)
                        // The check-out distance grows with poor accuracy. For example, a 150 m
                        // setting and a 50 m radius give max(150, 200) = 200 m.
                        val maximumDistance = max(maxDistance, screen.radius * 4.0)
                        context.logInfo("COE minDistanceForCheckout: $maximumDistance", true)
                        // A zone is checked out once the device is at least maximumDistance away.
                        // When triggerCheckOuts is false it is checked out at any distance,
                        // without a notification. Because the test is written as a negated >=, a
                        // NaN distance counts as too close and resets the count.
                        if (!(distance >= maximumDistance) && triggerCheckOuts) {
                            // No check out, reset the checkout count
                            fenceCheckOutCounts[isf] = 0
                        } else {
                            context.logInfo(
                                "SDK_Fence_Checkout,${isf.fence.name},${isf.fence.id},$maximumDistance,$distance",
                                true
                            )
                            // The zone's actions are returned even when no pending event is found
                            // and no notification is sent.
                            toRemove.addAll(zone.rules())
                            if (triggerCheckOuts) {
                                // Pending events are matched by equality with this zone's fence.
                                val pendingEvent = pendingFenceEvents.firstOrNull {
                                    it.spatialObject == iSpatialObject as Fence
                                }
                                if (pendingEvent != null) {
                                    notifyFenceExit(
                                        zone,
                                        location,
                                        pendingEvent,
                                        distance,
                                        maximumDistance
                                    )
                                }
                            }
                            // Remove the fence from the watch list
                            fenceCheckOutCounts.remove(isf)
                            checkOutFences.remove(zone)
                        }
                    }
                } else {
                    // Reset any check out counts
                    fenceCheckOutCounts[isf] = 0
                }
            }
        }
        return toRemove
    }

    /** The event store the pending check-out events are read from. */
    val eventsPersistence: EventDao
        get() = notificationsDao

    /** Non-intersecting check counts per fence filter, reset when a zone is checked out. */
    val attemptCounts: MutableMap<ISpatialFilter, Int>
        get() = fenceCheckOutCounts

    /** The scope the engine's check-out work runs in (cancelled when the engine state is cleared). */
    val scope: CoroutineScope
        get() = this

    /**
     * The check-out pass of the rule engine's location update: checks out the zones the device has
     * left (sending the exit notifications when [triggerCheckOuts] is set) and returns their rules,
     * which the rule engine then pauses (MRT) so they do not trigger again at once.
     */
    suspend fun loadRules(
        location: PendingRules,
        triggerCheckOuts: Boolean,
        persistence: ZoneEventsDao
    ): ArrayList<RuleAction>? {
        if (context == null) return null
        return verifyCheckOut(location, triggerCheckOuts, notificationsDao)
    }

    /**
     * Runs the check-out check for the given location when there are zones awaiting check-out,
     * high accuracy is available and the location's accuracy passes the accuracy filter.
     */
    suspend fun verifyCheckOut(
        location: PendingRules,
        triggerCheckOuts: Boolean,
        notificationsDao: EventDao
    ): ArrayList<RuleAction> {
        val toRemove = ArrayList<RuleAction>()
        val size = checkOutFences.size
        context.logInfo("COE verifyCheckOut(): fences in checkout: $size", true)
        // If there are no zone watches, exit.
        if (checkOutFences.isEmpty())
            // An empty list means nothing was checked out.
            return toRemove

        // Without a context the accuracy level is not checked
        val highAccuracyAvailable = if (context != null) {
            AccuracyConfig.isActive(AccuracyLevel.HIGH)
        } else {
            true
        }
        if (!highAccuracyAvailable)
            return toRemove
        // The accuracy is truncated before filtering, so 49.9 is tested as 49.
        val accuracy = location.accuracy.toLong()
        if (!accuracyFilter.contains(accuracy))
            return toRemove
        // The location's accuracy becomes the circle radius, so a less accurate fix covers a wider
        // area.
        val userPoint = Circle(location.point, location.accuracy.toDouble())
        return findIntersectingCheckOuts(
            location,
            userPoint,
            triggerCheckOuts,
            notificationsDao
        )
    }

    /**
     * Fires the beacon exit when the last known location is less than a day newer than the detection.
     */
    suspend fun processBeaconEvent(
        toRemove: ZoneRegistry,
        geoEvent: PendingEvent.PendingBeaconEvent
    ) {
        val context = context ?: return
        val locMan =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            // getLastKnownLocation throws SecurityException without location permission. A null
            // result means there is no fix, so no exit is fired.
            val lastLocation = locMan.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                ?: return
            val pendingLocation = PendingRules(lastLocation)
            val timeMillis = geoEvent.beaconDetected.eventTime.toEpochMilli()
            val diff = pendingLocation.time - timeMillis
            // 86_400_000 ms is 24 hours. A location older than the detection gives a negative
            // diff, which also passes.
            if (diff < 86_400_000L) {
                notifyBeaconExit(toRemove, pendingLocation, geoEvent)
            }
        }
        catch (e: SecurityException) {
            // No location permission: nothing to check out
        }
    }

    /**
     * Fires the fence exit when the last known location is less than a day newer than the last entry.
     */
    suspend fun processFenceEvent(
        toRemove: ZoneRegistry,
        geoEvent: PendingEvent.PendingFenceEvent
    ) {
        val context = context ?: return
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            // getLastKnownLocation throws SecurityException without location permission. A null
            // result means there is no fix, so no exit is fired.
            val lastLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                ?: return
            val pendingLocation = PendingRules(lastLocation)
            val timeMillis =
                (geoEvent.fenceEntryEvents.last() as TriggerEvent.FenceEnteredEvent).eventTime.toEpochMilli()
            val diff = pendingLocation.time - timeMillis
            // 86_400_000 ms is 24 hours. A location older than the entry gives a negative diff,
            // which also passes.
            if (diff < 86_400_000L) {
                // -1.0 for both distances marks an exit that was not measured against a location
                // circle.
                notifyFenceExit(toRemove, pendingLocation, geoEvent, -1.0, -1.0)
            }
        }
        catch (e: SecurityException) {
            // No location permission: nothing to check out
        }
    }

    /**
     * Notify beacon exit.
     *
     */
    suspend fun notifyBeaconExit(
        toRemove: ZoneRegistry,
        location: PendingRules,
        pendingEvent: PendingEvent.PendingBeaconEvent
    ) {
        if (context == null) return
        val point = location.point
        val locationDetail = RealLocationDetails(
            point.longitude,
            point.latitude,
            location.accuracy,
            Instant.ofEpochMilli(location.time),
            location.altitude,
            location.altitudeAccuracy,
            location.bearing,
            location.speed
        )
        // ..............
        // Assemble the trigger event
        // ..............
        val timeMillis = pendingEvent.beaconDetected.eventTime.toEpochMilli()
        // Time from the beacon detection to now, in milliseconds.
        val elapsedMillis = System.currentTimeMillis() - timeMillis
        val beacon = pendingEvent.spatialObject as Beacon
        // beacon.id must be a UUID string, otherwise fromString throws IllegalArgumentException.
        val uuid = UUID.fromString(beacon.id)
        val beaconUniqueId = uuid
        val beaconName = beacon.name
        val proximity = pendingEvent.beaconDetected.proximity
        val list = listOf(locationDetail)
        val appState = AppState.fromContext(context)
        val beaconLostEvent = TriggerEvent.BeaconLostEvent(
            beaconUniqueId,
            beaconName,
            proximity,
            elapsedMillis,
            list,
            appState
        )
        val deviceInfo = SdkHelper.buildAppInfo(context)
        // The detection event followed by the lost event
        val list2 = listOf<TriggerEvent>(pendingEvent.beaconDetected, beaconLostEvent)
        // installRef and projectId must both parse as UUIDs, otherwise building the notification
        // throws.
        val notif2 = TriggerEventNotification(
            NotificationType.EXIT,
            deviceInfo,
            list2,
            UUID.fromString(serviceManagerWorker.getInstallationId()),
            UUID.fromString(projectId),
            DeviceInfo(),
            triggerChainId = pendingEvent.triggerChainId,
            zoneInfo = pendingEvent.zoneInfo,
            retryCount = 0
        )
        // Send the notification
        withContext(Dispatchers.IO) {
            retryScheduler.sendNotification(context, pendingEvent, notif2)
        }
        // Run onExit
        if (toRemove.isComplete) {
            // Get zone info
            val forgetZone = ZoneRuleEngine.getInstance(context)
            val forgetId = pendingEvent.zoneInfo.id.toString()
            forgetZone.findZoneInfo(forgetId)
            AppLocaleSupport.toBeaconInfo(beacon)
            // Assemble the list of notifications which need to be sent
            val notifications = mutableListOf<ApplicationNotificationAction>()
            toRemove.rules().forEach { fenceId ->
                fenceId.actions.filterIsInstance<ApplicationNotificationAction>().firstOrNull()?.apply {
                    notifications.add(this)
                }
            }
            // Inform the listeners of every notification action
            notifications.iterator().forEach { notification ->
                serviceManagerWorker.applicationNotificationListeners.forEach {
                    notification.customData
                    it.onBeaconExit()
                }
            }
        }
    }

    /**
     * Notify fence exit.
     *
     */
    suspend fun notifyFenceExit(
        toRemove: ZoneRegistry,
        location: PendingRules,
        pendingEvent: PendingEvent.PendingFenceEvent,
        distance: Double,
        maximumDistance: Double
    ) {
        if (context == null) return
        context.logInfo("Firing checkout for $pendingEvent", true)
        val point = location.point

        val locationDetail = RealLocationDetails(point.longitude,
            point.latitude,
            location.accuracy,
            Instant.ofEpochMilli(location.time),
            location.altitude,
            location.altitudeAccuracy,
            location.bearing, location.speed)

        // ..............
        // Assemble the trigger event
        // ..............
        val now: Instant = Instant.now()
        // Time from the last fence entry to now, in milliseconds.
        val elapsedMillis = now.toEpochMilli() -
            (pendingEvent.fenceEntryEvents.last() as TriggerEvent.FenceEnteredEvent).eventTime.toEpochMilli()

        val fence = pendingEvent.spatialObject as Fence
        // fence.id must be a UUID string, otherwise fromString throws IllegalArgumentException.
        val fenceEventId = UUID.fromString(fence.id)
        val fenceName = fence.name
        val exitNotification = listOf(locationDetail)
        val appState = AppState.fromContext(context)
        val checkOutEvent = TriggerEvent.FenceExitedEvent(fenceEventId,
            fenceName,
            distance,
            maximumDistance,
            elapsedMillis,
            exitNotification,
            appState)
        val deviceInfo = SdkHelper.buildAppInfo(context)
        // The entry events followed by the exit event
        val trigList = pendingEvent.fenceEntryEvents.plusElement(checkOutEvent)
        // installRef and projectId must both parse as UUIDs, otherwise building the notification
        // throws.
        val notification = TriggerEventNotification(
            NotificationType.EXIT,
            deviceInfo,
            trigList,
            UUID.fromString(serviceManagerWorker.getInstallationId()),
            UUID.fromString(projectId),
            DeviceInfo(),
            triggerChainId = pendingEvent.triggerChainId,
            zoneInfo = pendingEvent.zoneInfo,
            retryCount = 0
        )
        // Send the notification
        withContext(Dispatchers.IO) {
            retryScheduler.sendNotification(context, pendingEvent, notification)
        }
        // Run onExit
        if (toRemove.isComplete) {
            // Get zone info
            val forgetZone = ZoneRuleEngine.getInstance(context)
            val forgetId = pendingEvent.zoneInfo.id.toString()
            val zoneInfo = forgetZone.findZoneInfo(forgetId)
            // The dwell time is truncated to whole minutes. For example, 150_000 ms is 2.5, which
            // becomes 2.
            val dwellTimeMinutes = (elapsedMillis.toDouble() / 60000).toInt()
            // Assemble the list of notifications which need to be sent
            val notifications = mutableListOf<ApplicationNotificationAction>()
            toRemove.rules().forEach { fenceId ->
                fenceId.actions.filterIsInstance<ApplicationNotificationAction>().firstOrNull()?.apply {
                    notifications.add(this)
                }
            }
            // Inform the listeners of every notification action
            notifications.iterator().forEach { action ->
                serviceManagerWorker.applicationNotificationListeners.forEach {
                    FenceMapper.toFenceInfo(fence)
                    action.customData
                    it.onFenceExit()
                }
                // The broadcast only happens when zone info is found. It is sent once per
                // notification action, so several actions give several broadcasts.
                zoneInfo?.apply {
                    // The zone info takes the custom data carried by the notification before the
                    // exit info is built.
                    customData = notification.zoneInfo.customData
                    val fw = FenceMapper.toFenceInfo(fence)
                    val zoneExitInfo =
                        ZoneExitEvent(fw, this, dwellTimeMinutes)
                    // Broadcast the zone exit
                    val checkIntent = Intent("io.bluedot.point.GEOTRIGGER")
                    checkIntent.putExtra("zoneExit", zoneExitInfo)
                    serviceManagerWorker.broadcastIntent(checkIntent)
                }
            }
        }
    }

    companion object {
        // Number of times a check out condition must be met before it is fired
        private const val MAX_RETRY_CHECK_OUT_ATTEMPTS = 2

        @Volatile
        var instance: CheckoutEngine? = null

        /** The check-out engine of the process, made with the first context that asks for it. */
        @JvmStatic
        fun getInstance(context: Context?): CheckoutEngine =
            instance ?: synchronized(this) { instance ?: CheckoutEngine(context).also { instance = it } }
    }
}
