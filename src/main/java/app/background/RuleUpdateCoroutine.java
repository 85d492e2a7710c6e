/*
 * Applies a new rule set to the zone engine as a Kotlin suspend lambda written in Java.
 * invokeSuspend reads the RulesUpdate from the holder and records the page circle on the location
 * engine. It then takes the zone engine's init latch, so rule updates run one at a time, and
 * rebuilds the rule map, the three geometry indexes and a list of ZoneInfo objects. Listeners, a
 * broadcast, disabled-zone and expiry data from the zone database, and the checkout engine are
 * then brought in line with the new rules. Unless the location engine is stopped, it finally
 * refreshes distances, binds the BLE service when a zone has a beacon with a MAC address, and
 * re-runs evaluation for the last known location.
 */
package app.background;

import android.content.Context;
import android.content.Intent;

import au.com.melmeren.application.model.action.ApplicationNotificationAction;
import au.com.melmeren.application.model.action.ZoneCheckInOutAction;
import au.com.melmeren.application.model.filter.impl.BeaconFilter;
import au.com.melmeren.application.model.filter.impl.FenceFilter;
import au.com.melmeren.application.model.geo.Fence;
import au.com.melmeren.application.model.indoor.Beacon;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.point.beacon.BlueDotBLEService;
import au.com.melmeren.point.net.engine.BeaconInfo;
import au.com.melmeren.point.net.engine.CheckoutEngine;
import au.com.melmeren.point.net.engine.EngineManager;
import au.com.melmeren.point.net.engine.FenceInfo;
import au.com.melmeren.point.net.engine.FlushPendingEvents;
import au.com.melmeren.point.net.engine.LocationEngine;
import au.com.melmeren.point.net.engine.LocationUpdateRunner;
import au.com.melmeren.point.net.engine.ControlEngine;
import au.com.melmeren.point.net.engine.PointLocationEngine;
import au.com.melmeren.point.net.engine.RuleTriggerMatcher;
import au.com.melmeren.point.net.engine.FileLog;
import au.com.melmeren.point.net.engine.ZoneDatabase;
import au.com.melmeren.point.net.engine.ZoneInfo;
import au.com.melmeren.point.net.engine.ZoneRuleEngine;

import app.criteria2.Criterion;
import app.criteria2.SpatialObjectProvider;
import app.error.StateListener;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import checks.Preconditions;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import ble.BleServiceConnection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import collection.RulesMap;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import mapper.FenceMapper;
import updates.PendingRules;
import refs.RulesUpdateHolder;
import kotlin.Unit;
import ruleset.RulesUpdate;
import ruleset.SingleRule;
import support.AppLocaleSupport;
import app.util.StringBuilderUtils;
import geometry.GeoJSONHelper;
import index.GeometryCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.threeten.bp.Instant;

/**
 * invokeSuspend has no suspension point. A run goes from start to finish on the calling thread,
 * and it blocks on the latch while another update is still in progress.
 */
public final class RuleUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the location engine whose page, timing, distance and start-up state this update
     * rewrites.
     */
    public final RuleSetManager controller;

    /**
     * Its value is cast to RulesUpdate only when the body runs, so the holder must be filled
     * before the coroutine starts.
     */
    public final RulesUpdateHolder rulesHolder;

    public RuleUpdateCoroutine(RuleSetManager pointController, RulesUpdateHolder rulesUpdateHolder, Continuation completion) {
        // The arity of 2 matches the Function2 interface, through which the coroutine is invoked
        // with a receiver and a continuation.
        super(2, completion);
        this.controller = pointController;
        this.rulesHolder = rulesUpdateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The receiver obj is ignored, and the new instance carries the same controller and holder
        // but is bound to the given completion.
        Preconditions.checkParameterNotNull(completion, "completion");
        return new RuleUpdateCoroutine(this.controller, this.rulesHolder, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps run state separate, and Unit is the initial resume
        // value.
        return ((RuleUpdateCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failure passed in as the resume value is thrown here, so a failed start never
            // reaches the rule rebuild.
            kotlin.ResultKt.throwOnFailure(obj);
            PointLocationEngine pointLocationEngine = this.controller.locationEngine;
            RulesUpdate rulesUpdate = (RulesUpdate) this.rulesHolder.value;
            Context appContext = pointLocationEngine.appContext;
            FileLog.log(appContext, "SDK_Ruleset_Begin, PE onRuleUpdatedSuccess()", true);
            // Stamps the time of this rule update on the location engine before any of the rebuild
            // work starts.
            pointLocationEngine.lastInstant = Instant.now();
            Geometry pageGeometry = rulesUpdate.validArea;
            Circle circle;
            // Only a Circle valid area is kept, and any other geometry or null clears pageCircle
            // so that later code sees no current page.
            if (pageGeometry instanceof Circle) {
                circle = (Circle) pageGeometry;
            } else {
                circle = null;
            }
            // Stays "null" in the page log line when no circle is present.
            String str = "null";
            if (circle == null) {
                pointLocationEngine.pageCircle = null;
            } else {
                pointLocationEngine.pageCircle = circle;
                // Formats latitude and longitude to six decimals and radius to one, followed by a
                // fixed 0.7; for example centre -37.8136,144.9631 with radius 500 gives
                // "-37.813600,144.963100,500.0,0.7".
                str = String.format(Locale.US, "%.6f,%.6f,%.1f,%.1f", Double.valueOf(circle.getCenter().getLatitude()), Double.valueOf(pointLocationEngine.pageCircle.getCenter().getLongitude()), Double.valueOf(pointLocationEngine.pageCircle.getRadius()), Double.valueOf(0.7d));
            }
            FileLog.log(pointLocationEngine.appContext, StringBuilderUtils.concat("SDK_Current_Page, page=", str), true);
            Collection collection = rulesUpdate.rules;
            Context context = pointLocationEngine.appContext;
            // The engine's three indexes are captured here, so the same objects are cleared and
            // refilled below.
            ZoneRuleEngine zoneRuleEngine = ZoneRuleEngine.getInstance(context);
            GeometryCollection geometryCollection = zoneRuleEngine.defaultIndex;
            GeometryCollection geometryCollection2 = zoneRuleEngine.lowAccuracyIndex;
            GeometryCollection geometryCollection3 = zoneRuleEngine.highAccuracyIndex;
            Preconditions.checkParameterNotNull(collection, "rules");
            // Wait for any earlier rule update to finish before replacing the rules.
            synchronized (zoneRuleEngine.initLatchLock) {
                zoneRuleEngine.initLatch.await();
                // The replacement latch is installed under the same lock as the wait, so two
                // updates cannot both pass the wait and share one latch.
                zoneRuleEngine.initLatch = new CountDownLatch(1);
            }
            // Every exit from this block counts the latch down, at the end on success and in the
            // catch on failure, so a failed update cannot block the next one.
            try {
                // Holds zone ids whose geometry is already indexed, so rules that share a zone id
                // add geometry only once.
                ArrayList arrayList = new ArrayList();
                if (zoneRuleEngine.eventsPersistence != null) {
                    // Stored events are flushed on the IO dispatcher in the background, and this
                    // run does not wait for the flush to finish.
                    AppLocaleSupport.launch(zoneRuleEngine, Dispatchers.getIO(), null, new FlushPendingEvents(zoneRuleEngine).asBlock(), 2);
                }
                // A HashSet copy of the incoming rules becomes the working set, so removals below
                // do not touch the caller's collection and equal rules collapse into one.
                zoneRuleEngine.pendingGeometries = new HashSet(collection);
                // isActive starts false and turns true only when a zone with a beacon that has a
                // non-empty MAC address is found in the second pass.
                zoneRuleEngine.isActive = false;
                // The old rule map and all three indexes are discarded, so nothing from the
                // previous rule set survives the update.
                zoneRuleEngine.rulesMap = new RulesMap();
                geometryCollection3.clear();
                geometryCollection2.clear();
                geometryCollection.clear();
                Context context2 = zoneRuleEngine.context;
                boolean beaconsEnabled;
                if (context2 != null) {
                    ControlEngine parserContext = ControlEngine.getInstance(context2);
                    Preconditions.checkNotNullValue(parserContext, "ControlEngine.getInstance(context)");
                    beaconsEnabled = parserContext.isBeaconsActive;
                } else {
                    // With no context, beacons count as enabled.
                    beaconsEnabled = true;
                }
                // Iterates a snapshot because the loop removes from pendingGeometries, and
                // iterating the set itself would throw ConcurrentModificationException; HashSet
                // order decides which rule sharing a zone id supplies the geometry.
                for (SingleRule singleRule : new ArrayList<SingleRule>((HashSet<SingleRule>) zoneRuleEngine.pendingGeometries)) {
                    Criterion criterion = singleRule.filter;
                    // With beacons disabled, a rule whose top-level filter is a BeaconFilter is
                    // dropped and the loop moves on to the next rule. Any other rule has beacon
                    // filters removed from within its criterion.
                    if (!beaconsEnabled) {
                        if (criterion instanceof BeaconFilter) {
                            zoneRuleEngine.pendingGeometries.remove(singleRule);
                            continue;
                        }
                        Preconditions.checkNotNullValue(criterion, "singleRuleFilter");
                        ZoneRuleEngine.removeBeaconFilters(criterion);
                    }
                    Criterion criterion2 = singleRule.filter;
                    Preconditions.checkNotNullValue(criterion2, "singleRule.filter");
                    // Criterion providers are attached before the rule's spatial filters are
                    // registered with the engine, and the same filter set feeds the index loop
                    // below.
                    zoneRuleEngine.attachCriterionProviders(criterion2);
                    HashSet filters = singleRule.spatialFilters();
                    zoneRuleEngine.registerRuleFilters(filters, singleRule);
                    String ruleId = singleRule.zoneId();
                    Iterable iterable = singleRule.actions;
                    // Stays empty when the rule has no actions or no named check-in/out action,
                    // and is used only as the zone label in the GeoJSON log line.
                    String singleRuleZoneName = "";
                    if (iterable != null) {
                        Iterator it = iterable.iterator();
                        Object candidate;
                        // Scans for the first ZoneCheckInOutAction and leaves candidate null when
                        // the actions run out.
                        while (true) {
                            if (it.hasNext()) {
                                candidate = it.next();
                                if (candidate instanceof ZoneCheckInOutAction) {
                                    break;
                                }
                            } else {
                                candidate = null;
                                break;
                            }
                        }
                        ZoneCheckInOutAction zoneCheckInOutAction = (ZoneCheckInOutAction) candidate;
                        String zoneName;
                        if (zoneCheckInOutAction != null && (zoneName = zoneCheckInOutAction.getZoneName()) != null) {
                            singleRuleZoneName = zoneName;
                        }
                    }
                    if (!arrayList.contains(ruleId)) {
                        for (SpatialObjectProvider ruleFilter : (HashSet<SpatialObjectProvider>) filters) {
                            if (ruleFilter instanceof FenceFilter) {
                                Fence fence = ((FenceFilter) ruleFilter).getFence();
                                Preconditions.checkNotNullValue(fence, "fence");
                                Geometry geometry = fence.getGeometry();
                                // A null or High accuracy puts the fence in the high-accuracy
                                // index and Low puts it in the low-accuracy index; any other value
                                // puts it in neither, though it is still logged.
                                if (fence.getAccuracy() != Fence.Accuracy.High && fence.getAccuracy() != null) {
                                    if (fence.getAccuracy() == Fence.Accuracy.Low) {
                                        geometryCollection2.geometries.add(geometry);
                                    }
                                } else {
                                    geometryCollection3.geometries.add(geometry);
                                }
                                String geoJson = GeoJSONHelper.getGeoJSONFeature(geometry, ruleId, singleRuleZoneName);
                                Preconditions.checkNotNullValue(geoJson, "GeoJSONHelper.getGeoJSNF\u2026neId, singleRuleZoneName)");
                                FileLog.log(context2, "SDK_Fence_Info, \"geometry=" + geoJson + "\"", true);
                            } else if ((ruleFilter instanceof BeaconFilter) && beaconsEnabled) {
                                Beacon beacon = ((BeaconFilter) ruleFilter).getBeacon();
                                Preconditions.checkNotNullValue(beacon, "beacon");
                                Geometry geometry2 = beacon.getGeometry();
                                geometryCollection.geometries.add(geometry2);
                            }
                        }
                        // Records the zone id only after all of its filters have been processed.
                        arrayList.add(ruleId);
                    }
                }
                Context context3 = zoneRuleEngine.context;
                ArrayList arrayList2;
                if (context3 != null) {
                    ZoneDatabase zoneDatabase = ZoneDatabase.getInstance(context3);
                    Preconditions.checkNotNullValue(zoneDatabase, "DataManager.getInstance(context)");
                    // Zone ids listed as disabled are read from the zone database, and the list is
                    // empty when there is no context.
                    arrayList2 = zoneDatabase.getDisabledZones();
                } else {
                    arrayList2 = new ArrayList();
                }
                // Collects the ZoneInfo list that is passed to setRules and sent in the broadcast.
                ArrayList arrayList3 = new ArrayList();
                for (SingleRule singleRule2 : (HashSet<SingleRule>) zoneRuleEngine.pendingGeometries) {
                    // The second pass finds the check-in/out action again, because the first pass
                    // kept only its name.
                    ZoneCheckInOutAction zoneCheckInOutAction = null;
                    if (singleRule2 != null) {
                        Iterable iterable2 = singleRule2.actions;
                        if (iterable2 != null) {
                            Iterator it2 = iterable2.iterator();
                            Object candidate2;
                            while (true) {
                                if (it2.hasNext()) {
                                    candidate2 = it2.next();
                                    if (candidate2 instanceof ZoneCheckInOutAction) {
                                        break;
                                    }
                                } else {
                                    candidate2 = null;
                                    break;
                                }
                            }
                            zoneCheckInOutAction = (ZoneCheckInOutAction) candidate2;
                        }
                    }
                    Iterable iterable3 = singleRule2.actions;
                    Preconditions.checkNotNullValue(iterable3, "rule.actions");
                    ArrayList arrayList4 = new ArrayList();
                    Iterator it3 = iterable3.iterator();
                    while (it3.hasNext()) {
                        Object next = it3.next();
                        if (next instanceof ApplicationNotificationAction) {
                            arrayList4.add(next);
                        }
                    }
                    // Custom data comes from the first ApplicationNotificationAction, or is an
                    // empty map, so a ZoneInfo never gets null custom data.
                    ApplicationNotificationAction applicationNotificationAction = (ApplicationNotificationAction) CollectionsKt.firstOrNull(arrayList4);
                    Map customData = applicationNotificationAction != null ? applicationNotificationAction.getCustomData() : null;
                    if (customData == null) {
                        customData = MapsKt.emptyMap();
                    }
                    ZoneInfo zoneInfo = null;
                    if (zoneCheckInOutAction != null) {
                        // A rule without a check-in/out action gets no ZoneInfo, so it is left out
                        // of the list but stays in pendingGeometries and the indexes.
                        zoneInfo = new ZoneInfo(zoneCheckInOutAction.getZoneId(), zoneCheckInOutAction.getZoneName(), zoneCheckInOutAction.isCheckOut(), new HashSet(), new HashSet(), true, customData, null);
                    }
                    // Fences and beacons are filled in only for a ZoneInfo that is not already
                    // equal to one in the list.
                    if (zoneInfo != null && !arrayList3.contains(zoneInfo)) {
                        for (SpatialObjectProvider spatialObjectProvider : (HashSet<SpatialObjectProvider>) singleRule2.spatialFilters()) {
                            if (spatialObjectProvider instanceof FenceFilter) {
                                FenceInfo fenceInfo = FenceMapper.toFenceInfo(((FenceFilter) spatialObjectProvider).getFence());
                                Preconditions.checkNotNullValue(fenceInfo, "FenceMapper.toFenceInfo(fence)");
                                HashSet set = zoneInfo.fences;
                                boolean isNewFence = true;
                                if (!(set instanceof Collection) || !set.isEmpty()) {
                                    Iterator it4 = set.iterator();
                                    while (it4.hasNext()) {
                                        // Fences are matched by id, so two fence filters with the
                                        // same fence id add only the first FenceInfo.
                                        if (Preconditions.areEqual(((FenceInfo) it4.next()).id, fenceInfo.id)) {
                                            isNewFence = false;
                                            break;
                                        }
                                    }
                                }
                                if (isNewFence) {
                                    set.add(fenceInfo);
                                }
                            } else if (spatialObjectProvider instanceof BeaconFilter) {
                                Beacon beacon3 = ((BeaconFilter) spatialObjectProvider).getBeacon();
                                Preconditions.checkNotNullValue(beacon3, "beacon");
                                // Beacons with a null or empty MAC address are skipped; any other
                                // beacon is added by id and sets isActive, which later leads to
                                // the BLE service being bound.
                                if (beacon3.getMacAddress() != null) {
                                    String macAddress2 = beacon3.getMacAddress();
                                    Preconditions.checkNotNullValue(macAddress2, "beacon.macAddress");
                                    if (macAddress2.length() > 0) {
                                        BeaconInfo beaconInfo = AppLocaleSupport.toBeaconInfo(beacon3);
                                        HashSet set2 = zoneInfo.beacons;
                                        boolean isNewBeacon = true;
                                        if (!(set2 instanceof Collection) || !set2.isEmpty()) {
                                            Iterator it5 = set2.iterator();
                                            while (it5.hasNext()) {
                                                if (Preconditions.areEqual(((BeaconInfo) it5.next()).id, beaconInfo.id)) {
                                                    isNewBeacon = false;
                                                    break;
                                                }
                                            }
                                        }
                                        if (isNewBeacon) {
                                            set2.add(beaconInfo);
                                        }
                                        zoneRuleEngine.isActive = true;
                                    }
                                }
                            }
                        }
                        // A zone whose id is in the database's disabled list stays in the list but
                        // is marked not enabled.
                        if (arrayList2.contains(zoneCheckInOutAction.getZoneId())) {
                            zoneInfo.enabled = false;
                        }
                        arrayList3.add(zoneInfo);
                    }
                }
                zoneRuleEngine.setRules(arrayList3);
                if (context2 != null) {
                    EngineManager engineManager = EngineManager.getInstance(context2);
                    // Every registered StateListener is told before the broadcast goes out.
                    Iterator it6 = EngineManager.listeners.iterator();
                    while (it6.hasNext()) {
                        ((StateListener) it6.next()).onEnter();
                    }
                    Intent intent = new Intent("io.bluedot.point.GEOTRIGGER");
                    // The intent carries the complete ZoneInfo list as its zoneInfo extra.
                    intent.putExtra("zoneInfo", arrayList3);
                    engineManager.broadcastIntent(intent);
                    ZoneDatabase zoneDatabase2 = ZoneDatabase.getInstance(context2);
                    Preconditions.checkNotNullValue(zoneDatabase2, "DataManager.getInstance(context)");
                    LinkedHashMap zoneExpiries = zoneDatabase2.getMrtZones();
                    // putAll merges the stored expiries into the engine's map, overwriting entries
                    // with the same key and keeping all others.
                    zoneRuleEngine.getMrtZoneExpiries().putAll(zoneExpiries);
                }
                CheckoutEngine checkoutEngine = zoneRuleEngine.getCheckoutHandler();
                HashSet collection2 = zoneRuleEngine.pendingGeometries;
                Preconditions.checkParameterNotNull(collection2, "rules");
                // The checkout matcher runs on IO against the new rules only when check-out fences
                // or beacons are pending.
                if (!checkoutEngine.checkOutFences.isEmpty() || !checkoutEngine.checkOutBeacons.isEmpty()) {
                    AppLocaleSupport.launch(checkoutEngine, Dispatchers.getIO(), null, new RuleTriggerMatcher(checkoutEngine, collection2).asBlock(), 2);
                }
                // The summary counts the rules and the high- and low-accuracy fences, but not the
                // beacon geometries.
                FileLog.log(context2, "SDK_Ruleset_End, rules=" + zoneRuleEngine.pendingGeometries.size() + " fencesHigh=" + geometryCollection3.geometries.size() + " fencesLow=" + geometryCollection2.geometries.size(), true);
                // The latch is released before the location engine is notified, so a waiting
                // update can proceed; a second countDown in the catch has no effect once the count
                // is zero.
                zoneRuleEngine.initLatch.countDown();
                if (!pointLocationEngine.stopped) {
                    // When initialised is set, this is the first rule set since the service
                    // started, and clearing the flag makes the started broadcast go out only once.
                    if (pointLocationEngine.initialised) {
                        pointLocationEngine.initialised = false;
                        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(pointLocationEngine.appContext);
                        broadcaster.sendBroadcast(new Intent("bluedot_point_service_started_successful"));
                    }
                    PendingRules pendingRules = pointLocationEngine.lastLocation;
                    if (pendingRules != null) {
                        // The distance to the nearest fence is recomputed from the last location
                        // against the new rules.
                        pointLocationEngine.distanceToFence = pointLocationEngine.calculateDistance(pendingRules);
                    }
                    // Checks stopped again before starting any beacon or evaluation work.
                    if (!pointLocationEngine.stopped) {
                        if (zoneRuleEngine.isActive) {
                            LocationEngine locationEngine = LocationEngine.getInstance(pointLocationEngine.appContext);
                            // The BLE service is bound only when none is bound yet, so repeated
                            // updates do not bind it twice.
                            if (locationEngine.bleService == null) {
                                locationEngine.bleServiceConnection = new BleServiceConnection(locationEngine, 1);
                                Context context4 = locationEngine.context;
                                context4.bindService(new Intent(context4, BlueDotBLEService.class), locationEngine.bleServiceConnection, 1);
                            }
                        }
                        PendingRules pendingRules2 = pointLocationEngine.referenceLocation;
                        if (pendingRules2 != null) {
                            pointLocationEngine.calculateDistanceToBeacons(pendingRules2);
                        }
                        // Under the engine's monitor, a pending last location is re-evaluated
                        // against the new rules on the engine's dispatcher, and the job is stored
                        // as the evaluation job.
                        synchronized (zoneRuleEngine) {
                            if (zoneRuleEngine.lastLocation != null) {
                                zoneRuleEngine.setEvaluationJob(AppLocaleSupport.launch(zoneRuleEngine, zoneRuleEngine.dispatcher, null, new LocationUpdateRunner(zoneRuleEngine, null), 2));
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            } catch (Throwable th) {
                zoneRuleEngine.initLatch.countDown();
                throw th;
            }
        } catch (Throwable thrown) {
            // Goes through rethrow, so a checked InterruptedException from await escapes unchanged
            // even though invokeSuspend declares no throws clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the cast;
        // the return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
