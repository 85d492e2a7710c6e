/*
 * Matches location fixes and beacon readings against indexed zone rules and runs a zone's actions
 * when its rules trigger. Fixes and readings arrive through the listener callbacks and are queued
 * on one single-thread dispatcher. evaluateRuleSet tests a fix against a high-accuracy index, by
 * point or by path, and against a low-accuracy index, where a geometry must wholly contain the
 * accuracy circle; it then maps hit geometries to rules through rulesMap. processTriggeredRules
 * skips zones with an MRT pause pending or not enabled, runs actions via notifyZoneEvent, hands
 * check-out rules to the checkout engine and records a new pause. Criteria read the current fix,
 * reading and time through provider lambdas that attachCriterionProviders wires into each rule's
 * filter tree, and evaluation waits on initLatch.
 */
package au.com.melmeren.point.net.engine

import actions.Action as ZoneSelectionAction
import android.content.Context
import android.content.Intent
import android.location.Location
import au.com.melmeren.application.model.action.ApplicationNotificationAction
import au.com.melmeren.application.model.action.ZoneCheckInOutAction
import au.com.melmeren.application.model.filter.CriterionKeys
import au.com.melmeren.application.model.filter.impl.BeaconFilter
import au.com.melmeren.application.model.filter.impl.FenceFilter
import au.com.melmeren.application.model.geo.Fence
import au.com.melmeren.application.model.indoor.Beacon
import au.com.melmeren.application.model.indoor.BeaconSensorReading
import au.com.melmeren.lang.exception.GeometryNotSupportedException
import au.com.melmeren.model.geo.BoundingBox
import au.com.melmeren.model.geo.Circle
import au.com.melmeren.model.geo.Geometry
import au.com.melmeren.model.geo.ISpatialObject
import au.com.melmeren.model.geo.LineString
import au.com.melmeren.model.geo.Point
import au.com.melmeren.model.geo.Polygon
import au.com.melmeren.model.geo.Polygonal
import au.com.melmeren.point.data.RainbowNotificationsDb
import checkin.CheckInMetaData
import collection.RulesMap
import app.converters.RoomConverters as RuleConverters
import app.criteria.BearingCriterion
import app.criteria.CompositeCriterion
import app.criteria.ExclusiveCapping
import app.criteria.PercentCapping
import app.criteria.SpeedCriterion
import app.criteria.TimeOfDayCriterion
import app.criteria.ValidityCriterion
import criterion.CriterionUpdater
import dao.ZoneEventsDao
import app.criteria2.Criterion as Filter
import app.criteria2.SpatialObjectProvider
import geometry.PlanarGeometryOps
import index.GeometryCollection
import au.com.melmeren.point.net.engine.ZoneListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mapper.FenceMapper
import usecase.UseCaseType as AccuracyMode
import org.threeten.bp.Instant
import updates.PendingRules as BDLocation
import timing.FenceTimestampTracker as FenceRedundancyHandler
import ruleset.SingleRule
import support.AppLocaleSupport.toBeaconInfo
import mutable.Holder
import au.com.melmeren.point.net.engine.EngineManager as ServiceManagerWorker
import au.com.melmeren.point.net.engine.LongRange as AccuracyRange
import geometry.GeometryOps
import java.util.AbstractCollection
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext

/**
 * Usually obtained through getInstance. It listens for fixes (LocationCallback), beacon readings
 * (CriterionUpdater) and zone changes (ZoneListener), and runs its own coroutines.
 */
class ZoneRuleEngine(@JvmField val context: Context?) : LocationCallback, CriterionUpdater, ZoneListener, CoroutineScope {

    companion object {
        /**
         * Global singleton holding the instance of ZoneRuleEngine
         */
        @Volatile
        @JvmField
        var instance: ZoneRuleEngine? = null

        @JvmField
        val converters = RuleConverters()

        /** The engine of the process, made with the first context that asks for it. */
        @JvmStatic
        fun getInstance(context: Context?): ZoneRuleEngine =
            instance ?: synchronized(this) { instance ?: ZoneRuleEngine(context).also { instance = it } }

        /**
         * Recursively remove all instances of BeaconFilter from the filter provided. This can be
         * a CompositeCriterion or a PercentCapping.
         * @param filterParent A parent filter
         */
        @JvmStatic
        fun removeBeaconFilters(filterParent: Filter) {
            // Inside a CompositeCriterion, beacon filters are removed through the iterator so the
            // list can shrink while it is walked, and nested composites and percent cappings are
            // searched in turn.
            if (filterParent is CompositeCriterion) {
                val it = filterParent.criteria.iterator()
                while (it.hasNext()) {
                    val childFilter = it.next() as Filter
                    when (childFilter) {
                        is BeaconFilter -> it.remove()
                        is CompositeCriterion -> removeBeaconFilters(childFilter)
                        is PercentCapping -> removeBeaconFilters(childFilter)
                    }
                }
            } else if (filterParent is PercentCapping) {
                // Within a PercentCapping only its direct children are examined, so a beacon
                // filter nested deeper under it is left in place.
                val it = filterParent.criteria.iterator()
                while (it.hasNext()) {
                    val filter = it.next() as Filter
                    if (filter is BeaconFilter) {
                        it.remove()
                    }
                }
            }
        }
    }

    /**
     * Starts at count zero, so await returns at once until it is replaced with a latch that is
     * still open; evaluateRuleSet and processTriggeredRules wait on whichever latch is current.
     */
    @JvmField
    var initLatch = CountDownLatch(0)

    /** Held while a rule update or a shutdown waits on initLatch and puts a new one in its place. */
    @JvmField
    val initLatchLock = Any()

    /** The rules of the current rule set (RuleUpdateCoroutine fills it). */
    @JvmField
    var pendingGeometries: HashSet<SingleRule> = LinkedHashSet()

    /**
     * Maps a zone id to the epoch-millisecond time its pause ends; while an entry exists,
     * processTriggeredRules skips that zone. It is a concurrent map because beacon handling,
     * evaluation and fetchMrtRules (on the IO dispatcher) all write to it.
     */
    val mrtZoneExpiries = ConcurrentHashMap<String, Long>()

    /**
     * Planar geometry operations shared by the high and low accuracy indexes and by the temporary
     * index built for path checks.
     */
    @JvmField
    val geometryIndex = PlanarGeometryOps()

    /**
     * Geometries tested against the fix itself, or against the paths from recent fixes; this
     * engine is set as the owner.
     */
    @JvmField
    val highAccuracyIndex = GeometryCollection(geometryIndex).also { it.owner = this }
    /**
     * Geometries that count as hit only when they wholly contain the fix's accuracy circle and are
     * monitored.
     */
    @JvmField
    val lowAccuracyIndex = GeometryCollection(geometryIndex).also { it.owner = this }
    /**
     * Has its own PlanarGeometryOps instance rather than the shared geometryIndex.
     */
    @JvmField
    val defaultIndex = GeometryCollection(PlanarGeometryOps())

    /**
     * Earlier fixes kept for path checks. They are pruned by age and distance at the start of each
     * evaluation and, when the point check runs, cut to those within 5 m before the new fix is
     * appended.
     */
    private var recentLocations: List<BDLocation> = emptyList()

    /**
     * Lookup from a fence geometry or a beacon to the rules that use it, filled by
     * registerRuleFilters. The rules found are then kept only where a filter's geometry is the
     * very object that was hit (===).
     */
    @JvmField
    var rulesMap = RulesMap()

    /**
     * List of zones that have been added to the engine.
     */
    var rules: List<ZoneInfo> = emptyList()

    /**
     * Receives check-out fences and beacons from processTriggeredRules, and loads rules for
     * fetchMrtRules.
     */
    val checkoutHandler = CheckoutEngine.getInstance(context)
    private val geofenceRedundancyHandler: FenceRedundancyHandler

    /**
     * Reuses the process-wide FenceRedundancyHandler, creating it with this context on first use;
     * processTriggeredRules and fetchMrtRules set its expiryTime to Long.MAX_VALUE after recording
     * pauses.
     */
    init {
        if (FenceRedundancyHandler.instance == null) {
            FenceRedundancyHandler.instance = FenceRedundancyHandler(context)
        }
        geofenceRedundancyHandler = FenceRedundancyHandler.instance
    }

    /**
     * Fences whose geometries the last evaluation hit; it is replaced with a new set on each
     * evaluateRuleSet.
     */
    private var triggeredFences: HashSet<Fence> = HashSet()
    @JvmField
    var activeFences: HashSet<Fence> = HashSet()

    // Criterion providers, for reading the current location state from the engine
    val fenceCriterionProvider: () -> Any? = { currentLocation }
    /**
     * These lambdas read the engine's fields each time they are called, so a criterion sees the
     * reading, time, bearing or speed current at that moment; bearing and speed are null without a
     * fix.
     */
    val beaconCriterionProvider: () -> Any? = { currentReading }
    val timeCriterionProvider: () -> Any? = { lastLocationTime }
    val bearingCriterionProvider: () -> Any? = { currentLocation?.bearing }
    val speedCriterionProvider: () -> Any? = { currentLocation?.speed }

    /**
     * A supervisor job, so a failing child coroutine does not cancel the engine's other
     * coroutines.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob()

    /**
     * Has one thread, so fixes and beacon readings launched on it are handled one after another
     * rather than concurrently.
     */
    @JvmField
    val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * When this job is set and still active, evaluateRuleSet returns without evaluating the new
     * fix.
     */
    var evaluationJob: Job? = null

    /** The latest fix handed to the engine (LocationUpdateHandler), which the next evaluation uses. */
    @JvmField
    var lastLocation: BDLocation? = null
    /** The fix the criteria read (LocationUpdateRunner sets it before each evaluation). */
    @JvmField
    var currentLocation: BDLocation? = null
    /** The beacon reading the beacon criteria read (onReadings sets it before each evaluation). */
    @JvmField
    var currentReading: BeaconSensorReading? = null
    /**
     * Time in ms of the fix last evaluated; time criteria read it through timeCriterionProvider,
     * and MRT expiry is checked against it.
     */
    @JvmField
    var lastLocationTime = 0L
    private var isStarted = false
    /** Set when the current rule set has beacons, so the BLE service is bound. */
    @JvmField
    var isActive = false
    /**
     * Time of the last fix whose accuracy passed the triggering range; the WiFi fallback check
     * compares against it.
     */
    private var lastHighAccuracyTime = 0L

    /**
     * Set only when a context is given; notifyZoneEvent reads it only in that case, since reading
     * it unset would throw.
     */
    lateinit var eventsPersistence: ZoneEventsDao
    /**
     * Zone store for this context; it stays null without one.
     */
    private var zoneStore: ZoneDatabase? = null

    /**
     * Registers for beacon readings only when beacons are active at construction, but always
     * registers for location updates; both listener lists are cast to CopyOnWriteArrayList so the
     * engine can be added.
     */
    init {
        context?.let {
            if (ControlEngine.getInstance(it).isBeaconsActive) {
                (ControlEngine.getInstance(it).beaconListeners as CopyOnWriteArrayList<CriterionUpdater>).add(this)
            }

            (ControlEngine.getInstance(it).locationListeners as CopyOnWriteArrayList<LocationCallback>).add(this)

            eventsPersistence = ZoneEventsDao(it, RainbowNotificationsDb.getInstance(it).eventDao())
            zoneStore = ZoneDatabase.getInstance(it)
        }
    }

    /**
     * Zone additions and removals need no handling in this engine.
     */
    override fun onZonesAdded(fences: HashSet<Geometry>) {}
    override fun onZonesRemoved(fences: HashSet<Geometry>) {}

    /**
     * Beacon readings from the BLE service (through the location engine), handled one at a time on
     * the engine's dispatcher as fixes are: each reading's beacon rules whose criteria pass check
     * into their zones, at the device's last fix; without a fix yet nothing is triggered.
     */
    override fun onReadings(readings: HashSet<*>) {
        // Runs on the same single-thread dispatcher as fixes; readings that arrive before any fix
        // are dropped, not queued.
        launch(dispatcher) {
            val location = lastLocation ?: return@launch
            for (reading in readings.filterIsInstance<BeaconSensorReading>()) {
                // Set before the rules are evaluated, so beacon criteria read this reading.
                currentReading = reading
                // A fresh map per reading, so a zone triggered by two readings in one batch is
                // processed once for each reading.
                val registries = HashMap<String, ZoneRegistry>()
                rulesMap.get(reading.beacon).forEach { rule ->
                    rule.spatialFilters().filterIsInstance<BeaconFilter>().forEach { filter ->
                        if (filter.getBeacon() == reading.beacon && rule.criterion.evaluate(context)) {
                            // One registry per zone id, named after the beacon, gathering every
                            // matching filter, its rule and the beacon.
                            val registry = registries.getOrPut(rule.zoneId()) { ZoneRegistry(reading.beacon.getID()) }
                            registry.zoneIds.add(filter)
                            registry.locationIds.add(rule)
                            registry.fenceIds.add(reading.beacon)
                        }
                    }
                }
                // The last fix's time and position serve as the trigger time and location of the
                // beacon event.
                processTriggeredRules(ArrayList(registries.values), location.time, location)
            }
        }
    }

    /** A beacon lost by the BLE service is no longer the reading the criteria see. */
    override fun onReadingsLost(readings: HashSet<*>) {
        launch(dispatcher) {
            // Clears the reading only when a lost reading has the same beacon as the current one;
            // other losses leave it as it is.
            if (readings.filterIsInstance<BeaconSensorReading>().any { it.beacon == currentReading?.beacon }) {
                currentReading = null
            }
        }
    }

    override fun onLocation(location: Location) {
        // The single-thread dispatcher handles the updates one at a time: each is evaluated
        // against the rules, then the check-out fetch runs (LocationUpdateHandler).
        launch(dispatcher) { LocationUpdateHandler(this@ZoneRuleEngine, location).handle() }
    }

    /**
     * Trigger the ZoneRuleEngine with a location
     * @param location The updated location
     */
    fun evaluateRuleSet(location: BDLocation) {
        // only process one update location event at a time
        initLatch.await()

        // Skips this fix entirely while an evaluation job is still running.
        val job = evaluationJob
        if (job != null && job.isActive) {
            return
        }

        // Part 1. Check if an MRT zone needs removing.
        lastLocationTime = location.time
        // Ends pauses whose expiry is at or before this fix's time, so those zones can trigger
        // again from this fix.
        expireMrtZones(lastLocationTime)

        // Part 2. Check if the current location is near a triggering spatial object.
        val triggeredZoneIds = HashSet<Geometry>()
        // Starts as the same set as triggeredZoneIds; the point and WiFi checks below may replace
        // it with the index's own result collection.
        var hitGeometries: AbstractCollection<Geometry> = triggeredZoneIds
        val automotiveAccuracy = ControlEngine.getInstance(context).remoteConfig.triggeringOnGpsAccuracyThreshold
        val automotiveMode = ControlEngine.getInstance(context).remoteConfig.useCaseType == AccuracyMode.AUTOMOTIVE

        // The WiFi accuracy threshold, which outside automotive mode is also the high-accuracy
        // range. In automotive mode the range is the GPS threshold plus 10; for example, a
        // threshold of 25 gives AccuracyRange.of(35).
        val accuracyZero: AccuracyRange = AccuracyRange.of(ControlEngine.getInstance(context).remoteConfig.triggeringOnWifiAccuracyThreshold.toLong())
        val accuracy: AccuracyRange = if (!automotiveMode) {
            accuracyZero
        } else {
            AccuracyRange.of((automotiveAccuracy + 10).toLong())
        }

        // A fix within range updates lastHighAccuracyTime before the WiFi fallback below compares
        // against it.
        if (accuracy.contains(location.accuracy.toLong())) {
            lastHighAccuracyTime = location.time
        }

        // Clear old locations we've not yet utilised, so we don't try to use a wrong path
        recentLocations = recentLocations.filter {
            // Drops earlier fixes more than 20 s older than this one and, outside automotive mode,
            // those more than 100 m away. A fix 15 s old and 80 m off stays; one 25 s old goes.
            !(location.time - it.time > 20000) && (automotiveMode || !(it.distanceTo(location) > 100.0))
        }

        // Bit flags choosing the checks: bit 1 runs the point or path check against the
        // high-accuracy index, and bit 2 runs the WiFi-accuracy point check; each case below also
        // sets bit 4.
        var fTC = 0

        // A fix in the accuracy range sets 5 (bits 1 and 4), so the point or path check runs.
        if (accuracy.contains(location.accuracy.toLong())) {
            fTC = fTC or 5 // try and trigger from the last point and the line
        }

        // Use the WiFi accuracy location if there's a high accuracy significant point that is
        // more than 20 seconds old, or if this isn't automotive
        if (fTC == 0 && context != null) {
            // Only reached when the fix failed the range check; the last HIGH update time comes
            // from the location engine and becomes -1 when there is none.
            val loc = LocationEngine.getInstance(context)
            val highLocation = loc.lastUpdateTimes[AccuracyLevel.HIGH] as Long?
            val significantHighTime = highLocation ?: -1L

            // The WiFi check (6, bits 2 and 4) needs a HIGH update on record and a fix within the
            // WiFi range. In automotive mode it also needs more than 20 s since the later of the
            // last HIGH update and lastHighAccuracyTime; for example, last HIGH at 100000 ms and a
            // fix at 125000 ms passes.
            if (significantHighTime > 0L &&
                (location.time - Math.max(significantHighTime, lastHighAccuracyTime) > 20000 || !automotiveMode) &&
                accuracyZero.contains(location.accuracy.toLong())
            ) {
                fTC = fTC or 6 // try and trigger from the WiFi accuracy location
            }
        }

        // With neither check chosen only bit 4 is set, so only the low-accuracy containment check
        // below adds hits.
        if (fTC == 0) {
            fTC = fTC or 4
        }

        val currentPoint = location.point

        if ((fTC and 1) > 0) {
            // With no recent fixes, the check uses the current point alone.
            if (recentLocations.isEmpty()) {
                broadcastMessage(context, "Checking high with point: $currentPoint", true)
                hitGeometries = highAccuracyIndex.findIntersecting(currentPoint) ?: HashSet()
            } else {
                val roundedIndex = GeometryCollection(geometryIndex)
                // The radius is the largest distance from any recent fix to this one. Fixes 12 m
                // and 30 m away give a 30 m circle, which narrows the high-accuracy geometries
                // worth path-testing.
                val accuracies: List<Double> = recentLocations.map { it.distanceTo(location).toDouble() }
                val maxAccuracy: Double? = if (accuracies.isEmpty()) {
                    null
                } else {
                    var maxValue: Double = accuracies[0]
                    for (index in 1 until accuracies.size) {
                        maxValue = Math.max(maxValue, accuracies[index])
                    }
                    maxValue
                }

                // A radius of zero is used if maxAccuracy is null.
                val geometries = highAccuracyIndex.findIntersecting(Circle(currentPoint, maxAccuracy ?: 0.0))
                if (geometries != null) {
                    roundedIndex.geometries.addAll(geometries)
                }
                broadcastMessage(context, "Fences to check for RPA: ${roundedIndex.geometries.size}", true)

                // Each segment from a recent fix to the current point is tested against the
                // narrowed geometries, so a fence crossed between two fixes is hit even if neither
                // fix lies inside it.
                if (roundedIndex.geometries.size > 0) {
                    val pathsToCheck: List<LineString> = recentLocations.map {
                        broadcastMessage(context, "Checking high with line: ${it.point} -> $currentPoint", true)
                        LineString(it.point, currentPoint)
                    }

                    val geometriesIncludingPaths = ArrayList<Geometry>()

                    for (path in pathsToCheck) {
                        val hits = roundedIndex.findIntersecting(path) ?: emptyList()
                        geometriesIncludingPaths.addAll(hits)
                    }

                    // Leaves out geometries already in triggeredZoneIds before adding the rest to
                    // the hit collection.
                    val filteredResults = geometriesIncludingPaths.filter { !triggeredZoneIds.contains(it) }
                    hitGeometries.addAll(filteredResults)
                }
            }

            // keep only the recent locations close to this one, and add this one
            recentLocations = recentLocations.filter { it.distanceTo(location) < 5.0 } + location
        }

        // The WiFi check replaces the hit collection with the high-accuracy geometries that
        // contain the current point.
        if ((fTC and 2) > 0) {
            broadcastMessage(context, "checking wifi", true)
            hitGeometries = highAccuracyIndex.findIntersecting(currentPoint) ?: HashSet()
        }

        broadcastMessage(context, "checking low", true)
        // The low-accuracy check treats the fix as a circle whose radius is its reported accuracy.
        val region = Circle(currentPoint, location.accuracy.toDouble())
        val regionObject: Any = region
        val geofenceHits = HashSet<Geometry>()

        // Collect the low accuracy geometries that fully contain the accuracy circle
        for (geometry in lowAccuracyIndex.geometries) {
            val ops = lowAccuracyIndex.ops
            val isBox = geometry is BoundingBox
            var contained = if (isBox && regionObject is Point) {
                GeometryOps.boxContainsPoint(geometry as BoundingBox, regionObject)
            } else {
                false
            }
            if (isBox && regionObject is BoundingBox) {
                val box = geometry as BoundingBox
                contained = box.south <= regionObject.south && box.north >= regionObject.north &&
                    box.east >= regionObject.east && box.west <= regionObject.west
            }
            val geoMath = ops.calculator
            // A box contains the circle when the circle's center is inside it and lies at least
            // the radius from all four edges. A center 40 m from the nearest edge holds an
            // accuracy of 40 m but not 41 m.
            if (isBox) {
                val box = geometry as BoundingBox
                contained = if (GeometryOps.boxContainsPoint(box, region.center)) {
                    val northWest = Point(box.north, box.west)
                    val southEast = Point(box.south, box.east)
                    val center = region.center
                    val radius = region.radius
                    val northEast = box.northEast
                    geoMath.distanceToSegment(center, northWest, northEast) >= radius &&
                        geoMath.distanceToSegment(center, box.northEast, southEast) >= radius &&
                        geoMath.distanceToSegment(center, southEast, box.southWest) >= radius &&
                        geoMath.distanceToSegment(center, box.southWest, northWest) >= radius
                } else {
                    false
                }
            }
            if (isBox && regionObject is Polygonal) {
                throw GeometryNotSupportedException()
            }

            val isCircle = geometry is Circle
            if (isCircle && regionObject is Point) {
                contained = ops.circleContainsPoint(geometry as Circle, regionObject)
            }
            if (isCircle && regionObject is BoundingBox) {
                val circle = geometry as Circle
                val northWest = Point(regionObject.north, regionObject.west)
                val southEast = Point(regionObject.south, regionObject.east)
                val northEast = Point(regionObject.north, regionObject.east)
                val southWest = Point(regionObject.south, regionObject.west)
                val center = circle.center
                val radius = circle.radius
                contained = geoMath.distanceBetween(center, northWest) <= radius &&
                    geoMath.distanceBetween(center, southEast) <= radius &&
                    geoMath.distanceBetween(center, northEast) <= radius &&
                    geoMath.distanceBetween(center, southWest) <= radius
            }
            // A circle contains the accuracy circle when the distance between centers plus the
            // accuracy radius is at most the zone's radius. A 200 m zone with centers 120 m apart
            // holds an accuracy of 50 m (total 170) but not 90 m (total 210).
            if (isCircle) {
                val circle = geometry as Circle
                val centerDistance = geoMath.distanceBetween(circle.center, region.center)
                contained = region.radius + centerDistance <= circle.radius
            }
            if (isCircle && regionObject is Polygonal) {
                throw GeometryNotSupportedException()
            }

            val isPolygon = geometry is Polygon
            if (isPolygon && regionObject is Point) {
                contained = ops.polygonContainsPoint(regionObject, geometry as Polygon)
            }
            if (isPolygon && regionObject is BoundingBox) {
                throw GeometryNotSupportedException()
            }
            // A polygon contains the circle when the circle's center is inside it and no edge
            // passes closer than the radius; edgeHit records any edge that does.
            if (isPolygon) {
                val polygon: Polygonal = geometry as Polygon
                val edgeHit = Holder(false)
                contained = if (ops.polygonContainsPoint(region.center, polygon)) {
                    // the circle must not cross any edge of the polygon
                    geoMath.forEachSegment(polygon.vertices, { start: Point, end: Point, _ ->
                        if (ops.calculator.distanceToSegment(region.center, start, end) < region.radius) {
                            edgeHit.value = true
                        }
                    }, true)
                    edgeHit.value != true
                } else {
                    false
                }
            }
            if (isPolygon && regionObject is Polygonal) {
                throw GeometryNotSupportedException()
            }

            // Only geometries the low-accuracy index reports as monitored count as hits.
            if (contained && lowAccuracyIndex.isMonitored(geometry)) {
                geofenceHits.add(geometry)
            }
        }

        broadcastMessage(
            context,
            "EE evaluateRuleSet(): fTC=$fTC hitGeometriesHigh=${hitGeometries.size} hitGeometriesLow=${geofenceHits.size}",
            true
        )

        // Low-accuracy hits join the high-accuracy ones in one collection.
        hitGeometries.addAll(geofenceHits)

        // Keep track of the fences of the hit geometries
        this.triggeredFences = HashSet()

        // Collects the Fence objects behind each hit; a rule's fence filter counts only when its
        // fence's geometry is the identical object that was hit.
        hitGeometries.forEach { hitGeometry ->
            rulesMap.get(hitGeometry).forEach { rule ->
                rule.spatialFilters().filterIsInstance<FenceFilter>().forEach { ruleFilter ->
                    if (ruleFilter.getFence().getGeometry() === hitGeometry) {
                        triggeredFences.add(ruleFilter.getFence())
                    }
                }
            }
        }

        // Rules are collected with their criteria checked (true), then processed with this fix's
        // time and position.
        processTriggeredRules(collectFenceRules(hitGeometries, true), location.time, location)
    }

    /**
     * Groups by zone id every fence filter whose geometry is the identical hit geometry, together
     * with its rule and spatial object. With triggerActionNow set, a rule whose criterion fails is
     * left out. Returns one registry per zone, or an empty list when nothing matched.
     */
    fun collectFenceRules(triggeredGeometryIds: AbstractCollection<Geometry>, triggerActionNow: Boolean): ArrayList<ZoneRegistry> {
        val currentZonesMap = HashMap<String, ZoneRegistry>()

        triggeredGeometryIds.forEach { hitGeometry ->
            rulesMap.get(hitGeometry).forEach { rule ->
                rule.spatialFilters().filterIsInstance<FenceFilter>().forEach { ruleFilter ->
                    if (ruleFilter.getFence().getGeometry() === hitGeometry) {

                        // if the rule's criteria aren't met, skip to the next filter
                        if (triggerActionNow && (!rule.criterion.evaluate(context))) {
                            // Returns from this filter's lambda only, so the rule's other filters
                            // are still checked.
                            return@forEach
                        }

                        val ruleId = rule.zoneId()

                        // getOrElse does not store the new registry, so it is stored after being
                        // filled.
                        val registry = currentZonesMap.getOrElse(ruleId) {
                            ZoneRegistry(ruleFilter.getFence().getID())
                        }

                        registry.zoneIds.add(ruleFilter)
                        registry.locationIds.add(rule)
                        registry.fenceIds.add(ruleFilter.getSpatialObject())

                        currentZonesMap[ruleId] = registry
                    }
                }
            }
        }

        return ArrayList<ZoneRegistry>(currentZonesMap.values)
    }

    /**
     * Processes triggered rules to trigger entry events
     * @param currentFences Registries of the triggered rules
     * @param triggerTime Time when the rules were triggered by location in ms
     * @param sourceLocation The triggering location
     */
    @Synchronized
    fun processTriggeredRules(
        currentFences: ArrayList<ZoneRegistry>,
        triggerTime: Long,
        sourceLocation: BDLocation
    ): ArrayList<SingleRule> {

        // Collects the triggered rules of the zones that were not skipped, and is returned to the
        // caller.
        val rules = ArrayList<SingleRule>()

        // Any failure ends the loop and leaves later registries unprocessed; it is reported, and
        // the rules gathered up to that point are returned.
        try {
            for (registry in currentFences) {
                // The first rule of the registry supplies the zone id, the check-out flag and the
                // pause length.
                val rule = registry.rules().iterator().next()
                val ruleId = rule.zoneId()
                // Waits on the current latch before reading zone state for each registry.
                initLatch.await()

                // Skip zones waiting on MRT expiry, and zones that are unknown or not enabled
                val skipZone = if (!mrtZoneExpiries.containsKey(ruleId)) {
                    // A zone with a pause pending is skipped; otherwise it is skipped when no
                    // ZoneInfo has this id or the zone is not enabled.
                    val ruleInfo: ZoneInfo? = findZoneInfo(ruleId)
                    !(ruleInfo?.enabled ?: false)
                } else {
                    true
                }
                if (skipZone) {
                    continue
                }

                // Actions of all the zone's triggered rules are merged into one set, and the set's
                // actions are run for the zone.
                val actionsToTake = HashSet<ZoneSelectionAction>()
                for (triggeredRule in registry.rules()) {
                    broadcastMessage(context, "rule triggered ${triggeredRule.name}", true)
                    rules.add(triggeredRule)
                    actionsToTake.addAll(triggeredRule.actions.filterIsInstance<ZoneSelectionAction>())
                }

                // Perform the actions required for this fence and add a wait for the period dictated
                if (actionsToTake.size > 0) {
                    // Taking the first filter and spatial object is sufficient
                    val originRuleFilters = registry.zoneIds.first()
                    val originRuleFence = registry.fenceIds.first()

                    // Check-out is decided by the first ZoneCheckInOutAction of the first rule;
                    // without one, the zone is not treated as check-out.
                    val isCheckout = rule?.actions?.filterIsInstance<ZoneCheckInOutAction>()?.firstOrNull()?.isCheckOut() ?: false

                    // register the checkout behaviour on the checkout engine
                    val addedForCheckout = if (isCheckout) {
                        // A check-out fence that is not a line goes to the checkout engine's
                        // fences, and a beacon goes to its beacons. A line fence or any other
                        // object is not added, and addedForCheckout is then false.
                        if (originRuleFence is Fence && originRuleFence.getGeometry() !is LineString) {
                            broadcastMessage(checkoutHandler.context, "COE addCheckoutFence()", true)
                            checkoutHandler.checkOutFences.add(registry)
                            true
                        } else if (originRuleFence !is Beacon) {
                            false
                        } else {
                            broadcastMessage(checkoutHandler.context, "COE addCheckoutBeacon()", true)
                            checkoutHandler.checkOutBeacons.add(registry)
                            true
                        }
                    } else {
                        false
                    }

                    notifyZoneEvent(
                        rule,
                        actionsToTake,
                        originRuleFence,
                        originRuleFilters,
                        addedForCheckout,
                        sourceLocation
                    )

                    // Check-out zones wait a full day, others the rule's pause duration
                    val delayMillis = if (isCheckout) 86400000L else 1000L * rule.pauseDurationInSeconds()
                    // The pause runs from the trigger time. A rule with a 300 s pause triggered at
                    // T is skipped until T + 300000 ms, and a check-out zone until T + 86400000
                    // ms.
                    addMrtZone(delayMillis + triggerTime, rule.zoneId())

                    geofenceRedundancyHandler.expiryTime = Long.MAX_VALUE
                }
            }
        } catch (e: Throwable) {
            reportException(context, e)
        }

        return rules
    }

    fun expireMrtZones(timestamp: Long) {
        // Entries are removed through the iterator, which a ConcurrentHashMap allows while the map
        // is being walked.
        val itr = mrtZoneExpiries.entries.iterator()

        while (itr.hasNext()) {
            val (key, value) = itr.next()
            // An expiry equal to the timestamp counts as ended: an expiry of 1000000 ends for a
            // fix at 1000000 ms.
            if (timestamp >= value) {
                itr.remove()

                // Remove the zone from the database if it is open
                val db = ZoneDatabase.getInstance(context).database
                // The stored row is deleted only when a database is present and open; a failure
                // there is ignored, and the in-memory entry is removed either way.
                if (db != null) {
                    try {
                        if (db.isOpen) {
                            db.delete("table_mrt_zones", "zone_id = ?", arrayOf(key))
                        }
                    } catch (e: Exception) {
                        // Database errors are ignored
                    }
                }
            }
        }
    }

    /**
     * Add a zone to the MRT collection.
     * Once in the collection, it will be skipped when processing locations until it expires.
     *
     * @param expireTime
     * @param zoneId
     */
    fun addMrtZone(expireTime: Long, zoneId: String) {
        // The pause is stored first, then kept in memory; a store failure is only broadcast, and
        // the in-memory pause still takes effect.
        if (context != null) {
            try {
                ZoneDatabase.getInstance(context).saveMrtZone(expireTime, zoneId)
            } catch (e: MrtStoreException) {
                broadcastMessage(context, "Crash addZoneForMRT: " + e.message, true)
            }
        }

        broadcastMessage(context, "Adding zone $zoneId for MRT. Expires at ${Instant.ofEpochMilli(expireTime)}", true)
        // Replaces any earlier expiry for the same zone, so a later trigger resets the pause end.
        mrtZoneExpiries[zoneId] = expireTime
    }

    /**
     * Lookup zone with the supplied zoneId from list of current zones.
     * @param zoneId
     * @return
     */
    fun findZoneInfo(zoneId: String?): ZoneInfo? {
        // A linear search over rules that returns the first ZoneInfo with this id, or null if none
        // matches.
        for (info in rules) {
            if (info.zoneId == zoneId) {
                return info
            }
        }
        return null
    }

    /**
     * Loads rules from the checkout engine for the fix and starts a pause for each, measured from
     * the current time rather than the fix's time; a null or empty result is returned unchanged.
     */
    suspend fun fetchMrtRules(location: BDLocation, withInRules: Boolean, persistence: ZoneEventsDao): ArrayList<SingleRule>? {
        val rules = checkoutHandler.loadRules(location, withInRules, persistence)
        val now = Instant.now().toEpochMilli()
        if (rules == null || rules.isEmpty()) {
            return rules
        }
        for (rule in rules) {
            var expireTime = (rule.pauseDurationInSeconds() * 1000).toLong() + now
            // Each pause is stored on the IO dispatcher, since addMrtZone writes to the database.
            withContext(Dispatchers.IO) {
                addMrtZone(expireTime, rule.zoneId())
            }
        }
        geofenceRedundancyHandler.expiryTime = Long.MAX_VALUE
        return rules
    }

    fun notifyZoneEvent(
        rule: SingleRule,
        actionsToTake: HashSet<ZoneSelectionAction>,
        originRuleFence: ISpatialObject,
        originRuleFilters: SpatialObjectProvider?,
        isCheckout: Boolean,
        sourceLocation: BDLocation
    ) {

        val location = sourceLocation

        // The metadata gathers the zone, fix and rule name, plus fence or beacon details depending
        // on what triggered.
        val zoneInfo = findZoneInfo(rule.zoneId())
        val checkInMetaData = CheckInMetaData(2)
        checkInMetaData.zoneInfo = zoneInfo
        checkInMetaData.location = location
        checkInMetaData.ruleName = rule.name

        if (originRuleFence is Fence) {
            checkInMetaData.fence = originRuleFence
            checkInMetaData.fenceId = originRuleFence.getID()
            checkInMetaData.applicationId = originRuleFence.applicationId
        } else if (originRuleFence is Beacon) {
            // A beacon origin comes with a BeaconFilter, whose proximity is recorded.
            val filter = originRuleFilters as BeaconFilter
            checkInMetaData.beacon = originRuleFence
            checkInMetaData.proximity = filter.getProximity()
            checkInMetaData.beaconId = originRuleFence.getID()
        }

        // Metadata from engagement
        val customDataToPass =
            actionsToTake.filterIsInstance<ApplicationNotificationAction>().firstOrNull()?.customData
                ?: emptyMap()

        // The first check-in/out action and the first notification's custom data (an empty map
        // when there is none) go into the stored event.
        val checkoutAction = actionsToTake.filterIsInstance<ZoneCheckInOutAction>().firstOrNull()

        // Run each action on its own thread
        for (action in actionsToTake) {
            // An ActionRunner is started for each action, so actions run concurrently and this
            // method does not wait for them.
            ActionRunner(context, action).start()
        }

        // Record the zone event in the background
        if (context != null) {
            // Saved on the IO dispatcher under the engine's supervisor job, so a failed save does
            // not cancel the engine's other coroutines.
            launch(Dispatchers.IO) {
                eventsPersistence.saveZoneEvent(
                    checkoutAction,
                    customDataToPass,
                    originRuleFence,
                    originRuleFilters,
                    location,
                    isCheckout
                )
            }
        }

        // Broadcast the fence entry
        if (checkInMetaData.fence != null) {

            // Only fence events are broadcast, and the zone's custom data is set to the
            // notification's custom data first.
            checkInMetaData.zoneInfo.customData = customDataToPass

            val fenceInfo = FenceMapper.toFenceInfo(checkInMetaData.fence)

            val zoneEntryEvent = ZoneEntryEvent(
                fenceInfo,
                checkInMetaData.zoneInfo,
                LocationInfo(location),
                isCheckout
            )

            val serviceManager = ServiceManagerWorker.getInstance(context)
            // The entry event is sent as the zoneEntry extra on a GEOTRIGGER intent, broadcast
            // through the engine manager.
            val intent = Intent("io.bluedot.point.GEOTRIGGER")
            intent.putExtra("zoneEntry", zoneEntryEvent)
            serviceManager.broadcastIntent(intent)
        }

        // Each notification listener is told of a beacon check-in when a beacon triggered, and of
        // a fence check-in otherwise.
        val listeners = ServiceManagerWorker.getInstance(context).notificationListeners
        // Notify the application's listeners
        for (listener in listeners) {
            if (checkInMetaData.beacon != null) {
                toBeaconInfo(checkInMetaData.beacon)

                val beaconLocationPoint = checkInMetaData.beacon.location.point
                beaconLocationPoint.latitude
                beaconLocationPoint.longitude
                Date().time

                listener.onCheckIntoBeacon()
            } else {
                FenceMapper.toFenceInfo(checkInMetaData.fence)
                location.point.latitude
                location.point.longitude
                listener.onCheckIntoFence()
            }
        }
    }

    /**
     * Appends the rule to the list kept for each filter's geometry or beacon. Other filter types
     * are ignored, and registering the same rule twice lists it twice.
     */
    fun registerRuleFilters(criteria: HashSet<SpatialObjectProvider>, rule: SingleRule) {
        // Index the rule by the geometry or beacon of each of its filters
        criteria.forEach { filter ->
            when (filter) {
                is FenceFilter -> {
                    val geometry = filter.getFence().getGeometry()
                    val hitRules = rulesMap.map[geometry] ?: ArrayList()
                    hitRules.add(rule)
                    rulesMap.map[geometry] = hitRules
                }
                is BeaconFilter -> {
                    val beacon = filter.getBeacon()
                    val hitRules = rulesMap.map[beacon] ?: ArrayList()
                    hitRules.add(rule)
                    rulesMap.map[beacon] = hitRules
                }
            }
        }
    }

    /**
     * Recursively visit a filter provided and register this engine as the criterion provider
     * for any filters that handle it.
     * @param filterParent A parent filter
     */
    fun attachCriterionProviders(filterParent: Filter) {
        // Only composites are descended into; each leaf type gets the provider for its key, and
        // any other type is left without one.
        if (filterParent is CompositeCriterion) {
            filterParent.criteria.forEach {
                attachCriterionProviders(it)
            }
        } else if (filterParent is FenceFilter) {
            filterParent.setCriterionProvider(CriterionKeys.Fences.name, fenceCriterionProvider)
        } else if (filterParent is BeaconFilter) {
            filterParent.setCriterionProvider(CriterionKeys.Beacons.name, beaconCriterionProvider)
        } else if (filterParent is PercentCapping) {
            // A PercentCapping receives the time provider itself, and its own children are not
            // visited here.
            filterParent.setCriterionProvider(CriterionKeys.Time.name, timeCriterionProvider)
        } else if (filterParent is TimeOfDayCriterion) {
            filterParent.setCriterionProvider(CriterionKeys.Time.name, timeCriterionProvider)
        } else if (filterParent is ValidityCriterion) {
            filterParent.setCriterionProvider(CriterionKeys.Time.name, timeCriterionProvider)
        } else if (filterParent is ExclusiveCapping) {
            filterParent.setCriterionProvider(CriterionKeys.Time.name, timeCriterionProvider)
        } else if (filterParent is BearingCriterion) {
            filterParent.setCriterionProvider(CriterionKeys.Bearing.name, bearingCriterionProvider)
        } else if (filterParent is SpeedCriterion) {
            filterParent.setCriterionProvider(CriterionKeys.Speed.name, speedCriterionProvider)
        }
    }

}
