/*
 * Turns each location fix into decisions about rule paging, check-out timing, GPS accuracy mode
 * and beacon scanning. Fixes arrive through onLocation or restoreLocation and all pass through
 * processLocationUpdate. Under the engine's lock it records the fix and reloads the rule page near
 * the page edge. It then updates CheckoutEngine's check-out state, checks the fence set change
 * timestamp and measures the distance to the nearest high accuracy geometry. From these it picks
 * HIGH or LOW for the listeners and finally re-evaluates nearby beacons. State is shared through
 * the ControlEngine, ZoneRuleEngine, CheckoutEngine, LocationEngine and FenceTimestampTracker
 * singletons, and shutdown stops further processing.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;
import android.location.Location;

import au.com.melmeren.application.model.filter.impl.BeaconFilter;
import au.com.melmeren.application.model.indoor.Beacon;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.point.beacon.BlueDotBLEService;
import cache.CacheConfig;
import checks.Preconditions;
import app.criteria2.SpatialObjectProvider;
import ble.BleEvent;
import kotlinx.coroutines.Job;
import usecase.UseCaseType;
import app.background.RequestType;
import app.background.RuleSetManager;
import ruleset.SingleRule;
import index.GeometryCollection;
import storage.StorageFactory;
import timing.FenceTimestampTracker;
import updates.PendingRules;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.threeten.bp.Instant;

public final class PointLocationEngine implements LocationCallback {

  public static PointLocationEngine instance = null;

  public Context appContext;

  public RuleSetManager pagingLoader;

  /**
   * The process-wide FenceTimestampTracker, which the first engine creates if none exists.
   */
  public final FenceTimestampTracker fenceStore;
  public PendingRules lastLocation = null;
  /**
   * The fix that the beacon re-evaluation distance is measured from; the first fix sets it, and
   * each page reload and each beacon re-evaluation resets it.
   */
  public PendingRules referenceLocation = null;
  /**
   * The last result of calculateDistance; -1 means no high accuracy geometry was indexed.
   */
  public double distanceToFence = -1.0;
  /**
   * The centre and radius of the loaded rule page; while it is null, processLocationUpdate never
   * reloads the page.
   */
  public Circle pageCircle = null;
  /**
   * Set by shutdown; processLocationUpdate checks it under the lock on entry and again after
   * measuring the distance.
   */
  public boolean stopped = false;
  public boolean initialised;
  /**
   * Each entry must be a LocationEngine, since every loop over the listeners casts to it.
   */
  public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
  public Instant lastInstant;

  public static PointLocationEngine getInstance(Context context) {
    if (instance == null) {
      instance = new PointLocationEngine(context);
    }

    return instance;
  }

  public PointLocationEngine(Context context) {
    if (FenceTimestampTracker.instance == null) {
      FenceTimestampTracker.instance = new FenceTimestampTracker(context);
    }
    this.fenceStore = FenceTimestampTracker.instance;
    this.initialised = true;
    // Without a context the engine has no appContext or pagingLoader, and processLocationUpdate
    // then skips both the page reload and saving the fix.
    if (context != null) {
      this.appContext = context.getApplicationContext();
      CacheConfig cacheConfig = new CacheConfig(StorageFactory.create(context));
      this.pagingLoader = new RuleSetManager(this, LocationPrefsStore.instanceHolder.getDeviceInfoWorker(context), cacheConfig, new ContextHolder(context), new RulesResponseParser());
    }

  }

  @Override
  public final void onLocation(Location location) {
    this.processLocationUpdate(new PendingRules(location));
  }

  /**
   * Seeds the engine at session start with the fix saved in "bdprefs" at the last page reload; a
   * time of 0 means nothing was saved, and nothing is processed.
   */
  public final void restoreLocation(PendingRules location) {
    if (location.time > 0L) {
      this.processLocationUpdate(location);
    }
  }

  public final void calculateDistanceToBeacons(PendingRules location) {
    try {
      Context context = this.appContext;
      // When no appContext is set, the beacons-active check is skipped and the search still runs.
      if (context != null && !ControlEngine.getInstance(context).isBeaconsActive) {
        return;
      }

      ZoneRuleEngine ruleEngine = ZoneRuleEngine.Companion.getInstance(context);
      // Blocks until the rule engine has finished initialising.
      ruleEngine.initLatch.await();
      HashSet beacons = new HashSet<>();
      double accuracy = location.getAccuracy();
      Context engineContext = ruleEngine.context;
      ControlEngine parserContext = ControlEngine.getInstance(engineContext);
      Preconditions.checkExpressionNotNull(parserContext, "ControlEngine.getInstance(context)");
      double scaledAccuracy = parserContext.getRemoteConfig().getBeaconActivationCoefficient() * accuracy;
      ControlEngine radiusContext = ControlEngine.getInstance(engineContext);
      Preconditions.checkExpressionNotNull(radiusContext, "ControlEngine.getInstance(context)");
      double minimumRadius = radiusContext.getRemoteConfig().getBeaconActivationDistance();

      // The search radius grows by the larger of the configured minimum and the scaled accuracy.
      Circle circle = new Circle(location.getPoint(), location.getAccuracy() + (minimumRadius > scaledAccuracy ? minimumRadius : scaledAccuracy));
      ruleEngine.expireMrtZones(location.time);
      // Each geometry inside the circle is matched against the beacon filters of every pending
      // rule, and the HashSet keeps one entry for a beacon found through several rules or
      // geometries.
      Iterable geometries = ruleEngine.defaultIndex.query(circle);
      if (geometries != null) {
        for (Geometry geometry : (Iterable<Geometry>) geometries) {
          Iterator rules = ruleEngine.pendingGeometries.iterator();
          while (rules.hasNext()) {
            for (SpatialObjectProvider provider : ((SingleRule) rules.next()).spatialFilters()) {
              if (provider instanceof BeaconFilter) {
                Beacon beacon = ((BeaconFilter) provider).getBeacon();
                Preconditions.checkExpressionNotNull(beacon, "beacon");
                if (Preconditions.areEqual(beacon.getGeometry(), geometry)) {
                  beacons.add(beacon);
                }
              }
            }
          }
        }
      }

      // Each beacon is offered to every listener whose ControlEngine reports beacons as active.
      if (!beacons.isEmpty()) {
        for (Beacon beacon : (HashSet<Beacon>) beacons) {
          for (ZoneStateListener listener : (CopyOnWriteArrayList<ZoneStateListener>) this.listeners) {
            FileLog.log(context, "PE calculateDistanceToBeacons() adding " + beacon.getMacAddress(), true);
            LocationEngine locationEngine = (LocationEngine) listener;
            if (ControlEngine.getInstance(locationEngine.context).isBeaconsActive) {
              BlueDotBLEService service = locationEngine.bleService;
              if (service != null) {
                // A beacon already counted is left alone, so the start request is sent only for
                // beacons that are new to the service.
                if (!service.beaconCounts.containsKey(beacon)) {
                  service.beaconCounts.put(beacon, 0);
                  service.handleEvent(BleEvent.EVENT_START_REQUEST);
                }
                continue;
              }

              // Beacons found before the BLE service is bound are kept until it starts.
              if (locationEngine.pendingBeacons == null) {
                locationEngine.pendingBeacons = new ArrayList<>();
              }
              locationEngine.pendingBeacons.add(beacon);
            }
          }
        }
      }
    } catch (Throwable thrown) {
      // Checked exceptions, such as an interrupted await, are rethrown unchanged without being
      // declared.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns -1 when the high accuracy index is empty. Otherwise it picks the nearest eligible
   * geometry by absolute calculator distance to the fix circle and returns the geometry index's
   * distance from the circle to that geometry.
   */
  public final double calculateDistance(PendingRules location) {
    try {
      ZoneRuleEngine ruleEngine = ZoneRuleEngine.Companion.getInstance(this.appContext);
      ruleEngine.initLatch.await();
      // The fix time is recorded on the rule engine even when the index is empty.
      ruleEngine.lastLocationTime = location.time;
      GeometryCollection index = ruleEngine.highAccuracyIndex;
      double distance;
      if (index.geometries.size() == 0) {
        distance = -1.0;
      } else {
        Circle circle = new Circle(location.getPoint(), location.getAccuracy());
        boolean first = true;
        Geometry nearest = null;
        double nearestDistance = 0.0;
        for (Geometry geometry : (CopyOnWriteArrayList<Geometry>) index.geometries) {
          double abs = Math.abs(index.calculator.distance(geometry, circle));
          // The first eligible geometry is always taken, then only strictly closer ones, so the
          // earliest wins a tie and ineligible geometries are skipped even when closer; with
          // distances 30, 10 (ineligible) and 20, the one at 20 is chosen.
          if (!first && !(abs < nearestDistance) || !index.isEligible(geometry)) {
            continue;
          }
          first = false;
          nearest = geometry;
          nearestDistance = abs;
        }
        // The returned distance comes from geometryIndex, not from the absolute value used to
        // choose the geometry.
        distance = ruleEngine.geometryIndex.distance(circle, nearest);
      }

      return distance;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Only the paging step runs under the engine's lock; the check-out, accuracy mode and beacon
   * steps run after it, outside the lock, in that order.
   */
  public final void processLocationUpdate(PendingRules location) {
    boolean movedFarEnough;
    synchronized (this) {
      if (this.stopped) {
        return;
      }

      this.lastLocation = location;
      if (this.referenceLocation == null) {
        this.referenceLocation = location;
      }

      Circle circle = this.pageCircle;
      movedFarEnough = false;
      // The page is reloaded once the location is at least 70% of the paged radius away from its centre.
      if (circle != null && new PendingRules(0L, circle.getCenter().getLatitude(), this.pageCircle.getCenter().getLongitude(), 0.0F, null).distanceTo(location) >= this.pageCircle.getRadius() * 0.7) {
        FileLog.log(this.appContext, "PE oLC(): reloadPage()=true", true);
        // A reload also restarts the beacon re-evaluation distance from this fix.
        this.referenceLocation = location;
        RequestType source = RequestType.PAGING;
        if (this.appContext != null) {
          RuleSetManager loader = this.pagingLoader;
          loader.getClass();
          Preconditions.checkParameterNotNull(source, "source");
          loader.reload(source, 0L);
        }

        Context prefsContext = this.appContext;
        if (prefsContext != null) {
          LocationPrefsStore.instanceHolder.getDeviceInfoWorker(prefsContext).saveLocation(location);
        }
      }
    }

    CheckoutEngine checkoutEngine = CheckoutEngine.Companion.getInstance(this.appContext);
    Context checkoutContext = checkoutEngine.context;
    boolean highAccuracy;
    if (checkoutContext != null) {
      LocationEngine modeEngine = LocationEngine.getInstance(checkoutContext);
      AccuracyLevel highLevel = AccuracyLevel.HIGH;
      modeEngine.accuracyConfig.getClass();
      // The check-out count advances only while HIGH accuracy is active; when the checkout engine
      // has no context, HIGH is assumed.
      highAccuracy = AccuracyConfig.isActive(highLevel);
    } else {
      highAccuracy = true;
    }

    CopyOnWriteArrayList checkOutFences = checkoutEngine.checkOutFences;
    if (!highAccuracy) {
      checkoutEngine.checkOutCount = 0;
    } else if (checkOutFences.isEmpty()) {
      // With no check-out fences, the last check-out time follows every fix, so no check-out ever
      // falls due.
      checkoutEngine.lastCheckOutTime = location.time;
      checkoutEngine.checkOutCount = 0;
    } else {
      long accuracy = (long) location.getAccuracy();
      // Only a fix whose accuracy, truncated to a whole number, is in accuracyFilter counts, and
      // the second such fix since the last reset records the time; with a filter holding 15 and
      // 12, fixes of 15, 80 and 12 give counts 1, 1 and 2.
      if (checkoutEngine.accuracyFilter.contains(accuracy) && ++checkoutEngine.checkOutCount >= 2) {
        checkoutEngine.lastCheckOutTime = location.time;
        checkoutEngine.checkOutCount = 0;
      }
    }

    boolean checkOutDue;
    if (!checkOutFences.isEmpty()) {
      double elapsed = location.time - checkoutEngine.lastCheckOutTime;
      double interval;
      try {
        ControlEngine intervalContext = ControlEngine.getInstance(checkoutEngine.context);
        Preconditions.checkExpressionNotNull(intervalContext, "ControlEngine.getInstance(context)");
        // The configured value is multiplied by 1000 and compared with the difference in fix
        // times, so a value of 30 makes a fix 45000 after the last check-out due; any exception
        // while reading it falls back to 60000.
        interval = intervalContext.getRemoteConfig().getCheckoutTimeAccuracy() * 1000;
      } catch (Exception exception) {
        interval = 60000;
      }

      checkOutDue = elapsed >= interval;
    } else {
      checkOutDue = false;
    }

    FenceTimestampTracker fenceTimes = this.fenceStore;
    long currentTimeMillis = System.currentTimeMillis();
    long changeTimeStamp = fenceTimes.changeTimestamp;
    Object trackerContext = fenceTimes.context;
    boolean fencesExpired;
    // Long.MAX_VALUE means the change time is not being evaluated, so it is reset to now and
    // counts as expired; one less than Long.MAX_VALUE never expires; a positive time already
    // passed is reset and counts as expired, while a zero, negative or future time does not.
    if (changeTimeStamp != Long.MAX_VALUE) {
      if (changeTimeStamp == 9223372036854775806L) {
        FileLog.log((Context) trackerContext, "TT isFencesSetChangeTimestampExpired(): not expired yet", false);
        fencesExpired = false;
      } else if (changeTimeStamp > 0L && currentTimeMillis > changeTimeStamp) {
        FileLog.log((Context) trackerContext, "TT isFencesSetChangeTimestampExpired(): has been expired", false);
        fenceTimes.reset(currentTimeMillis);
        fencesExpired = true;
      } else {
        fencesExpired = false;
      }
    } else {
      FileLog.log((Context) trackerContext, "TT isFencesSetChangeTimestampExpired(): not currently evaluated", false);
      fenceTimes.reset(currentTimeMillis);
      fencesExpired = true;
    }

    // The log shows the timestamp after any reset.
    String timestampMessage = "TT isFencesSetChangeTimestampExpired(): " + fencesExpired + " > " + new Date(fenceTimes.changeTimestamp);
    FileLog.log((Context) trackerContext, timestampMessage, false);

    this.distanceToFence = this.calculateDistance(location);
    // calculateDistance can wait on the rule engine latch outside the lock, so a shutdown during
    // that wait stops processing here, before any listener is switched.
    if (this.stopped) {
      return;
    }

    String message = "PE oLC(): d=" + String.format("%.2f", Double.valueOf(this.distanceToFence)) + ' ';
    message = message + "iGRFCF=" + checkOutDue;
    AccuracyLevel mode;
    // A due check-out forces HIGH. Otherwise a distance of -1 gives LOW, and a known distance is
    // compared with the GPS accuracy threshold.
    if (checkOutDue) {
      mode = AccuracyLevel.HIGH;
    } else {
      double distance = this.distanceToFence;
      if (distance == -1.0) {
        mode = AccuracyLevel.LOW;
      } else {
        Context modeContext = this.appContext;
        double safeDistance = ControlEngine.getInstance(modeContext).getRemoteConfig().getTrackingOnGpsAccuracyThreshold();
        float speed = location.speed;
        if (speed != -1.0F) {
          // Unless speed is -1, the threshold grows by 30 times the speed: with a threshold of 100
          // and speed 5 the limit is 250, so a distance of 300 gives LOW and 200 gives HIGH.
          safeDistance += speed * 30.0;
        }

        FileLog.log(modeContext, "PE getSDKMode(): distanceToSafelyGoLow=" + String.format("%.2f", Double.valueOf(safeDistance)), true);
        if (distance > safeDistance) {
          mode = AccuracyLevel.LOW;
        } else {
          mode = AccuracyLevel.HIGH;
        }
      }
    }

    FileLog.log(this.appContext, message, true);

    for (ZoneStateListener listener : (CopyOnWriteArrayList<ZoneStateListener>) this.listeners) {
      LocationEngine locationEngine = (LocationEngine) listener;
      locationEngine.accuracyConfig.getClass();
      // The current level is read from AccuracyConfig's static state, so the comparison gives the
      // same answer for every listener.
      if (mode.equals(AccuracyConfig.currentLevel)) {
        continue;
      }

      // Mode switches are at least 5 seconds apart.
      HashMap modeTimestamps = locationEngine.requestStartTimes;
      // The gap is the listener's last fix time minus the start time recorded for its current
      // level, for example 13000 − 10000 = 3000, which skips the switch; with no recorded start
      // the gap is -1, and the switch is skipped too.
      if ((modeTimestamps.containsKey(AccuracyConfig.currentLevel) ? locationEngine.lastLocationTime - ((Long) modeTimestamps.get(AccuracyConfig.currentLevel)).longValue() : -1L) < 5000L) {
        continue;
      }

      switch (mode) {
        case HIGH:
          // HIGH starts high accuracy updates for the retail profile and fine accuracy updates for
          // any other profile.
          if (locationEngine.currentProfile() == UseCaseType.RETAIL) {
            locationEngine.startHighAccuracyUpdates();
            continue;
          }
          locationEngine.startFineAccuracyUpdates();
          continue;
        case LOW:
          locationEngine.startLowAccuracyUpdates();
          continue;
        default:
          continue;
      }
    }

    // Beacon re-evaluation runs only while the zone rule engine is active, and triggers when the
    // fence set timestamp has expired or a non-network fix has moved at least the configured
    // re-evaluation distance from the reference fix.
    if (ZoneRuleEngine.Companion.getInstance(this.appContext).isActive) {
      // referenceLocation is never null here, because the locked step sets it from the first fix.
      double distanceFromReference = this.referenceLocation.distanceTo(location);
      if (!location.provider.equals("network") && distanceFromReference >= ControlEngine.getInstance(this.appContext).getRemoteConfig().getBeaconReevaluationDistance()) {
        movedFarEnough = true;
      }

      String updateMessage = "PE oLC(): iFSCE=" + fencesExpired + " tFEOG=" + movedFarEnough + "(d=" + distanceFromReference + ')';
      FileLog.log(this.appContext, updateMessage, true);
      if (fencesExpired || movedFarEnough) {
        // Resetting the reference makes the next trigger measure from this fix.
        this.referenceLocation = location;
        this.calculateDistanceToBeacons(location);
      }
    }
  }

  /**
   * Sets stopped first, so later fixes return at once and a fix still running halts at the check
   * after the distance. It then cancels the paging loader's scheduler job and scope and
   * unregisters from ControlEngine's location listeners, all of which is skipped without a
   * context.
   */
  public final void shutdown() {
    this.stopped = true;
    Context context = this.appContext;
    if (context != null) {
      RuleSetManager loader = this.pagingLoader;
      ((Job) loader.scheduler.job).cancel(null);
      kotlinx.coroutines.CoroutineScopeKt.cancel(loader.scope, null);
      ControlEngine.getInstance(context).locationListeners.remove(this);
    }

    // Clearing the singleton makes the next getInstance build a fresh engine.
    instance = null;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure leaves the cast to T unchecked, so the original throwable propagates as it is; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
