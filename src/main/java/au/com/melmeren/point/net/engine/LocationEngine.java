/*
 * Runs the device's location updates as one shared engine. Each start method cancels the running
 * request and timers through stopTimers, then asks the fused provider for a new priority and
 * interval and restarts the starvation timer and motion detection. Each fix enters
 * onLocationUpdate. There stale and duplicate fixes are dropped, high-accuracy fixes are screened
 * for jumps, and accepted fixes go to ControlEngine's location listeners. From speed and the
 * distance to a fence, the engine then picks finer updates or a timed pause. The static
 * AccuracyConfig.currentLevel, written by the start methods, tells checkMotion and
 * resumeLocationUpdates which level to restart. BLE readings pass on to ControlEngine's beacon
 * listeners.
 */
package au.com.melmeren.point.net.engine;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.location.Location;
import android.os.Build;

import au.com.melmeren.point.beacon.BlueDotBLEService;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import ble.BleServiceConnection;
import ble.BleEvent;
import bleservice.BleStateListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.error.LocationPermissionError;
import app.error.LocationUtilsKt;
import kotlinx.coroutines.BuildersKt;
import locationupdates.LocationUpdateHandler;
import app.background.LocationUpdateRequester;
import app.background.RuleDownloadDelayContinuation;
import app.background.RuleDownloadRetryContinuation;
import locationupdates.StarvationCheckContinuation;
import usecase.UseCaseType;
import quality.LocationFilter;
import quality.LocationQuality;
import quality.PendingRules;
import scheduling.EngineTimers;
import app.util2.Version;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LocationEngine implements ZoneListener, BleStateListener, ZoneStateListener, LocationUpdateHandler {
    /**
     * Set by getInstance on its first call and returned unchanged after that.
     */
    public static LocationEngine instance;
    public final LocationUpdateRequester locationRequester;
    public final Context context;
    /**
     * Maps an AccuracyLevel to lastLocationTime at the moment that level's request started. Every
     * start method clears it before putting its entry, and stopTimers clears it, so the code here
     * keeps at most one entry.
     */
    public final HashMap requestStartTimes = new HashMap<>();
    /**
     * Maps an AccuracyLevel to the timestamp of the latest fix received at that level. checkMotion
     * and the identical-fix check compare it with resumeDelay to spot updates that have stopped
     * coming.
     */
    public final HashMap lastUpdateTimes = new HashMap<>();
    /**
     * The process-wide MotionSensorListener.instance, created by the constructor if absent.
     */
    public final MotionSensorListener motionListener;
    /**
     * Keeps in filter.previous the last fix with accuracy within 30 m, against which the next such
     * fix is judged.
     */
    public final LocationFilter locationFilter;
    // Initialised before the constructor body runs, so the context is not yet assigned here.
    public final LongRange fineAccuracyRange;
    public final LongRange baseRange;
    public final AccuracyConfig accuracyConfig;
    /**
     * Owns the coroutine scope and the resume, starvation-check and GPS-stop jobs. The schedule
     * methods replace these jobs and stopTimers cancels them.
     */
    public final EngineTimers timers;
    /**
     * A value of -1 means no motion time is set; checkMotion treats it like recent motion and
     * restarts full updates.
     */
    public long lastMotionTime = -1;
    /**
     * Guards startDetectingMotion2 against setting up twice; stopMotionDetection2 clears it.
     */
    public boolean detectingMotion;
    /**
     * Set by the fine, high and low-accuracy starts and cleared by stopTimers, so it stays false
     * while only low-power updates run.
     */
    public boolean updatesActive = false;
    public long lastLocationTime;
    public float speed;
    public float previousSpeed;
    public Location lastLocation;
    public int updateCount = 0;
    public int skipCount = 0;
    public int identicalLocationCount = 0;
    public boolean paused = false;
    /**
     * Pause length in milliseconds. It also serves as the starvation threshold in checkMotion and
     * the identical-fix check. resumeLocationUpdates puts it back to 10000.
     */
    public long resumeDelay = 10000;
    public long pauseStartTime = -1;
    /**
     * Time of the first stopTimers call since fine updates last started, or -1. onLocationUpdate
     * restarts fine updates only when more than 10 s have passed since it.
     */
    public long stopTime = -1;
    /**
     * Each start method returns at once when this already equals its own priority, so repeated
     * calls do not re-request. Because it starts as LOW_POWER, a first startLowPowerUpdates call
     * does nothing.
     */
    public LocationPriority currentPriority = LocationPriority.LOW_POWER;
    public BlueDotBLEService bleService;
    public ArrayList items;
    public BleServiceConnection bleServiceConnection;
    public ArrayList pendingBeacons;
    /** False while updates come from GPS only (LocationUpdateProcessor's GPS switch). */
    public boolean fusedEnabled = true;
    /** The engine's own work queue (the session's shutdown steps run on it). */
    public final background.TaskQueue taskQueue = new background.TaskQueue();

    public LocationEngine(Context context) {
        this.timers = new EngineTimers(this);
        this.context = context;
        // The GPS threshold plus 10 is truncated to a long; for example, 25.5 becomes 35.5 and
        // then 35.
        this.fineAccuracyRange = LongRange.of((long) (ControlEngine.getInstance(this.context).getRemoteConfig().getTriggeringOnGpsAccuracyThreshold() + 10.0));
        this.baseRange = LongRange.of((long) ControlEngine.getInstance(this.context).getRemoteConfig().getTriggeringOnWifiAccuracyThreshold());
        EngineManager manager = EngineManager.getInstance(context);
        com.google.android.gms.location.FusedLocationProviderClient locationProvider = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context);
        // The same callback object goes to the requester in both branches below.
        androidx.core.app.SharedMenuAndTaskListener updateCallback = new androidx.core.app.SharedMenuAndTaskListener(this, 4);
        int i = Build.VERSION.SDK_INT;
        // On API 26 and above with no manager notification, updates are also delivered as
        // broadcasts to LocationUpdatesReceiver through a PendingIntent. Otherwise only the
        // callback receives them.
        if (i >= 26 && manager.notification == null) {
            Intent intent = new Intent(context, LocationUpdatesReceiver.class);
            intent.setAction("au.com.melmeren.point.net.engine.PROCESS_UPDATES");
            Version version = LocationUtilsKt.sdkVersion;
            // Request code 18 identifies this PendingIntent. The flag value depends on whether the
            // device runs API 31 or higher.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 18, intent, i >= 31 ? 33554432 : 134217728);
            this.locationRequester = new LocationUpdateRequester(locationProvider, broadcast, updateCallback);
            FileLog.log(context, "Running GeoTriggering in BG mode", true);
        } else {
            this.locationRequester = new LocationUpdateRequester(locationProvider, updateCallback);
            FileLog.log(context, "Running GeoTriggering in FG mode", true);
        }
        this.accuracyConfig = new AccuracyConfig();
        // With the static level reset to NONE, no level counts as active until a start method sets
        // one. resumeLocationUpdates therefore does nothing until then.
        AccuracyConfig.currentLevel = AccuracyLevel.NONE;
        if (MotionSensorListener.instance == null) {
            MotionSensorListener.instance = new MotionSensorListener(context);
        }
        this.motionListener = MotionSensorListener.instance;
        this.locationFilter = new LocationFilter();
    }

    public static LocationEngine getInstance(Context context) {
        if (instance == null) {
            instance = new LocationEngine(context);
        }
        return instance;
    }

    /**
     * Zone changes are ignored by this engine.
     */
    @Override
    public final void onZonesAdded(HashSet set) {
    }

    @Override
    public final void onZonesRemoved(HashSet set) {
    }

    /** The BLE service's readings go on to the session's beacon listeners (the rule engine). */
    @Override
    public final void onReadings(HashSet readings) {
        forEachBeaconListener(listener -> listener.onReadings(readings));
    }

    @Override
    public final void onReadingsLost(HashSet readings) {
        forEachBeaconListener(listener -> listener.onReadingsLost(readings));
    }

    /**
     * Does nothing when ControlEngine has no beacon listener list. Iterating a
     * CopyOnWriteArrayList walks a snapshot, so listeners added or removed during delivery do not
     * disturb the loop.
     */
    private void forEachBeaconListener(java.util.function.Consumer<ble.ScanListener> call) {
        CopyOnWriteArrayList beaconListeners = ControlEngine.getInstance(context).beaconListeners;
        if (beaconListeners != null) {
            for (Object listener : beaconListeners) {
                call.accept((ble.ScanListener) listener);
            }
        }
    }

    /**
     * Gives speed in metres per second: the distance in metres times 1000, divided by the elapsed
     * milliseconds. For example, 20 m over 4000 ms gives 20 × 1000 / 4000 = 5 m/s.
     */
    public final synchronized FloatHolder computeSpeed(Location location, Location location2) {
        long time = location2.getTime() - location.getTime();
        // A zero or negative gap (same or reversed timestamps) becomes 1 ms, so the division
        // always has a positive divisor.
        if (time < 1) {
            time = 1;
        }
        float distanceTo = (location.distanceTo(location2) * 1000.0f) / ((float) time);
        if (location.hasAccuracy() && location2.hasAccuracy()) {
            location.getAccuracy();
            location2.getAccuracy();
        }
        FloatHolder speedHolder = new FloatHolder(distanceTo);
        StringBuilder stringBuilder = new StringBuilder(20);
        stringBuilder.append("PS getSpeed: ");
        stringBuilder.append(speedHolder.value);
        String stringBuilder2 = stringBuilder.toString();
        Context context = this.context;
        FileLog.log(context, stringBuilder2, true);
        return speedHolder;
    }

    /**
     * Ends a pause and restarts updates by the level last set. HIGH goes through the profile
     * choice in startLocationUpdate, LOW restarts low-accuracy updates, and NONE does nothing.
     */
    public final void resumeLocationUpdates() {
        this.paused = false;
        this.resumeDelay = 10000;
        switch (AccuracyConfig.currentLevel) {
            case HIGH:
                FileLog.log(this.context, "PS resumeLocationUpdate High", true);
                startLocationUpdate();
                break;
            case LOW:
                FileLog.log(this.context, "PS resumeLocationUpdate Low", true);
                startLowAccuracyUpdates();
                break;
            default:
                break;
        }
    }

    /**
     * Cancels any pending resume job before launching the new one, so at most one resume delay of
     * j milliseconds is pending.
     */
    public final void scheduleLocationResume(long j) {
        String message = "Scheduling LocationResume for " + j;
        FileLog.log(this.context, message, true);
        EngineTimers timers = this.timers;
        Job resumeJob = (Job) timers.resumeJob;
        if (resumeJob != null) {
            resumeJob.cancel(null);
        }
        timers.resumeJob = BuildersKt.launch(
                timers.scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new RuleDownloadRetryContinuation(timers, j, null));
    }

    /**
     * Decides which updates to run next from recent fixes and motion. If the active level has had
     * no fix for longer than resumeDelay, it restarts updates. If motion was seen in the last 5
     * minutes, or never recorded, it runs full updates with motion detection. Otherwise it drops
     * to low-power updates.
     */
    public final void checkMotion() {
        Context context = this.context;
        FileLog.log(context, "CheckMotionTask.run()", true);
        boolean active = this.updatesActive;
        HashMap hashMap = this.lastUpdateTimes;
        boolean starving;
        AccuracyLevel lowLevel = AccuracyLevel.LOW;
        // LOW is checked first. For example, with resumeDelay 10000 and the last LOW fix 12 s old,
        // 12000 > 10000 marks the updates as starving.
        if (active && AccuracyConfig.isActive(lowLevel) && hashMap.containsKey(lowLevel)) {
            starving = System.currentTimeMillis() - ((Long) hashMap.get(lowLevel)) > this.resumeDelay;
        } else if (!this.updatesActive) {
            starving = false;
        } else {
            // This branch also runs when updates are active but no LOW timestamp is recorded, so
            // the HIGH timestamp decides.
            AccuracyLevel highLevel = AccuracyLevel.HIGH;
            starving = AccuracyConfig.isActive(highLevel)
                    && hashMap.containsKey(highLevel)
                    && System.currentTimeMillis() - ((Long) hashMap.get(highLevel)) > this.resumeDelay;
        }
        if (starving) {
            FileLog.log(context, "CheckMotionTask.run(): starving", true);
            startLocationUpdate();
        } else if (this.lastMotionTime < 0 || System.currentTimeMillis() - this.lastMotionTime <= 300000) {
            startDetectingMotion2();
            scheduleStarvationCheck();
            startLocationUpdate();
        } else {
            FileLog.log(context, "SDK_Mode_NoMotion", true);
            startLowPowerUpdates();
            // When beacons are active, the BLE service, if bound, is asked to stop scanning while
            // the device is still. Motion detection stays on so that movement can be seen again.
            if (ControlEngine.getInstance(context).isBeaconsActive) {
                BlueDotBLEService blueDotBLEService = this.bleService;
                if (blueDotBLEService != null) {
                    BleEvent event = BleEvent.EVENT_STOP_REQUEST;
                    blueDotBLEService.handleEvent(event);
                }
            }
            startDetectingMotion2();
            scheduleStarvationCheck();
        }
    }

    /**
     * Compares accuracy, longitude and latitude exactly, but not time. It needs lastLocation to be
     * non-null; each caller in onLocationUpdate checks that first.
     */
    public final boolean isSameAsLastLocation(Location location) {
        Location location2 = this.lastLocation;
        if (location2.getAccuracy() == location.getAccuracy()
                && location2.getLongitude() == location.getLongitude()
                && location2.getLatitude() == location.getLatitude()) {
            return true;
        }
        return false;
    }

    /**
     * Handles each incoming fix. Steps that depend on each other run in order: drop stale or
     * repeated fixes, record the fix time, screen the fix, log it, notify listeners, then adapt
     * the update rate. lastLocation and previousSpeed change only for fixes that reach the end.
     */
    public final void onLocationUpdate(Location location) {
        Location location2 = this.lastLocation;
        // A fix older than the last accepted one is dropped with no state change.
        if (location2 != null && location2.getTime() > location.getTime()) {
            String message = "LU received out of order. Previous timestamp: " + this.lastLocation.getTime()
                    + " New timestamp: " + location.getTime();
            FileLog.log(this.context, message, true);
            return;
        }
        Location location3 = this.lastLocation;
        // The same timestamp and the same coordinates and accuracy count as a repeat delivery and
        // are dropped.
        if (location3 != null
                && location3.getTime() == location.getTime()
                && isSameAsLastLocation(location)) {
            String message = "Identical LU " + location.getLatitude() + ", " + location.getLongitude() + " at "
                    + location.getTime();
            FileLog.log(this.context, message, true);
            return;
        }
        UseCaseType currentProfile = currentProfile();
        boolean isRetail = currentProfile == UseCaseType.RETAIL;
        boolean isDefault = currentProfile == UseCaseType.DEFAULT;
        if (this.lastLocation != null) {
            if (AccuracyConfig.isActive(AccuracyLevel.HIGH)
                    && (isRetail || isDefault)) {
                // When paused at the HIGH level, the request goes back to low power. This does
                // nothing if low power is already the current priority.
                if (this.paused) {
                    startLowPowerUpdates();
                }
                if (isSameAsLastLocation(location) && !this.paused) {
                    Long l = (Long) this.lastUpdateTimes.get(AccuracyLevel.HIGH);
                    // With no HIGH timestamp, elapsed defaults to 10000. Against the default
                    // resumeDelay of 10000, 10000 > 10000 is false, so no switch happens.
                    long elapsed = l != null ? System.currentTimeMillis() - l.longValue() : 10000L;
                    long delay = this.resumeDelay;
                    int count = ++this.identicalLocationCount;
                    // The fifth repeated position in a row (count > 4), coming more than
                    // resumeDelay after the last HIGH fix, drops to low power and resets the
                    // count.
                    if (elapsed > delay && count > 4) {
                        startLowPowerUpdates();
                        scheduleStarvationCheck();
                        startDetectingMotion2();
                        this.identicalLocationCount = 0;
                    }
                }
            }
        }
        // Recorded before filtering, so fixes later marked as bounces still count as arrivals for
        // the starvation checks.
        this.lastUpdateTimes.put(AccuracyConfig.currentLevel, location.getTime());
        PendingRules pendingRules = new PendingRules(location);
        // Screening runs only when remote config enables filtering and the HIGH level is active;
        // otherwise no quality is assigned here.
        if (ControlEngine.getInstance(context).getRemoteConfig().getFilteringEnabled()) {
            if (AccuracyConfig.isActive(AccuracyLevel.HIGH)) {
                LocationFilter filter = this.locationFilter;
                // Fixes worse than 30 m are marked LowAccuracy and are not stored as
                // filter.previous, so the next good fix is compared with the last one within 30 m.
                if (pendingRules.getAccuracy() <= 30.0d) {
                    PendingRules previous = filter.previous;
                    if (previous != null) {
                        pendingRules.refresh();
                        // The interval is in milliseconds. When two fixes share a timestamp, the
                        // step values below are not recomputed.
                        long j = pendingRules.timestamp - previous.timestamp;
                        pendingRules.interval = j;
                        if (j != 0) {
                            double seconds = ((double) j) / 1000.0d;
                            double stepDistance = pendingRules.distanceFrom(previous);
                            double stepSpeed = stepDistance / seconds;
                            double previousStepSpeed = previous.speed;
                            // If the previous fix has no speed (-1), acceleration is set to -1000,
                            // which the check below accepts.
                            double stepAcceleration = previousStepSpeed != -1.0d ? (stepSpeed - previousStepSpeed) / seconds : -1000.0d;
                            double stepBearing;
                            // A bearing is computed only when the step is over 0.3 m and faster
                            // than 1 m/s; otherwise -1 marks it unknown.
                            if (stepDistance > 0.3d && stepSpeed > 1.0d) {
                                // Initial bearing from the previous fix to this one, in degrees.
                                double toRadians = Math.toRadians(previous.getPoint().getLatitude());
                                double toRadians2 = Math.toRadians(previous.getPoint().getLongitude());
                                double toRadians3 = Math.toRadians(pendingRules.getPoint().getLatitude());
                                double toRadians4 = Math.toRadians(pendingRules.getPoint().getLongitude()) - toRadians2;
                                double east = Math.cos(toRadians3) * Math.sin(toRadians4);
                                double northFirst = Math.sin(toRadians3) * Math.cos(toRadians);
                                double northSecond = Math.cos(toRadians3) * Math.sin(toRadians);
                                stepBearing = Math.toDegrees(Math.atan2(east, northFirst - Math.cos(toRadians4) * northSecond));
                                // atan2 returns -180 to 180 degrees, and this shifts the result to
                                // 0 to 360; for example, -90 becomes 270.
                                if (stepBearing < 0.0d) {
                                    stepBearing += 360.0d;
                                }
                            } else {
                                stepBearing = -1.0d;
                            }
                            pendingRules.distance = stepDistance;
                            pendingRules.speed = stepSpeed;
                            pendingRules.acceleration = stepAcceleration;
                            pendingRules.bearing = stepBearing;
                        }
                        double bearing = pendingRules.bearing;
                        double previousBearing = previous.bearing;
                        // The absolute bearing difference is folded into 0 to 180. For example,
                        // 350 and 10 give 340, which becomes 360 - 340 = 20.
                        double max = Math.max(previousBearing - bearing, bearing - previousBearing);
                        double bearingChange = max > 180.0d ? 360.0d - max : max;
                        double velocity = pendingRules.speed;
                        double acceleration = pendingRules.acceleration;
                        double distance = pendingRules.distance;
                        double interval = pendingRules.interval;
                        // The limits are: interval above 0 and at most 15 s, step at most 77 m,
                        // speed at most 41.66 m/s (about 150 km/h), acceleration at most 10 m/s²,
                        // and a turn of at most 90 degrees. Each sentinel value passes.
                        boolean intervalOk = interval == -1.0d || (interval > 0.0d && interval <= 15000.0d);
                        boolean distanceOk = distance == -1.0d || distance <= 77.0d;
                        boolean speedOk = velocity == -1.0d || velocity <= 41.66d;
                        boolean accelerationOk = acceleration == -1000.0d || Math.abs(acceleration) <= 10.0d;
                        boolean bearingOk = previousBearing == -1.0d || bearing == -1.0d || bearingChange <= 90.0d;
                        long previousTime = previous.timestamp;
                        // Tag: last five digits of the previous fix time, then one mark per failed check.
                        String format2 = String.format("%05d", Integer.valueOf((int) (previousTime - previousTime / 100000L * 100000L)));
                        StringBuilder stringBuilder = new StringBuilder(format2);
                        stringBuilder.append(">");
                        if (intervalOk) {
                            stringBuilder.append("_");
                        } else {
                            stringBuilder.append("T");
                        }
                        if (distanceOk) {
                            stringBuilder.append("_");
                        } else {
                            stringBuilder.append("D");
                        }
                        if (speedOk) {
                            stringBuilder.append("_");
                        } else {
                            stringBuilder.append("S");
                        }
                        if (accelerationOk) {
                            stringBuilder.append("_");
                        } else {
                            stringBuilder.append("A");
                        }
                        if (bearingOk) {
                            stringBuilder.append("_");
                        } else {
                            stringBuilder.append("B");
                        }
                        pendingRules.tag = stringBuilder.toString();
                        if (intervalOk && distanceOk && speedOk && accelerationOk && bearingOk) {
                            pendingRules.quality = LocationQuality.HighAccuracyReliable;
                            PendingRules lastAccepted = filter.previous;
                            // refresh is called again only when the quality differs from that of
                            // the stored previous fix.
                            if (lastAccepted.quality != pendingRules.quality) {
                                pendingRules.refresh();
                            }
                        } else {
                            // A fix failing any check is still stored as filter.previous below, so
                            // the next fix is judged against it.
                            pendingRules.quality = LocationQuality.HighAccuracyBounce;
                            pendingRules.refresh();
                        }
                    } else {
                        // With no earlier accurate fix, the first one within 30 m is marked a
                        // bounce and held back. It becomes the reference for the next fix.
                        pendingRules.quality = LocationQuality.HighAccuracyBounce;
                        pendingRules.tag = "noLAL";
                        pendingRules.refresh();
                    }
                    filter.previous = pendingRules;
                } else {
                    pendingRules.quality = LocationQuality.LowAccuracy;
                    pendingRules.refresh();
                }
            }
        }
        StringBuilder stringBuilder2 = new StringBuilder("SDK_Location_Update at ");
        stringBuilder2.append(location.getTime());
        // Locale.US keeps a dot as the decimal separator, so the comma-separated log fields stay
        // parseable.
        stringBuilder2.append(String.format(Locale.US, ",%.7f,%.7f,%.3f,", Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()), Float.valueOf(location.getAccuracy())));
        stringBuilder2.append(location.getProvider());
        stringBuilder2.append(",");
        stringBuilder2.append(AccuracyConfig.currentLevel);
        stringBuilder2.append(", ");
        String tag = pendingRules.tag;
        stringBuilder2.append(tag == null ? "" : tag);
        stringBuilder2.append(",");
        if (location.hasSpeed()) {
            stringBuilder2.append(String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(location.getSpeed())}));
        }
        stringBuilder2.append(",");
        if (location.hasBearing()) {
            stringBuilder2.append(String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(location.getBearing())}));
        }
        FileLog.log(this.context, stringBuilder2.toString(), true);
        // A bounce stops here: listeners are not called, and lastLocation and the speed values
        // keep their old values.
        if (pendingRules.quality == LocationQuality.HighAccuracyBounce) {
            FileLog.log(this.context, "HighAccuracyBounce", true);
            return;
        }
        this.lastLocationTime = location.getTime();
        CopyOnWriteArrayList copyOnWriteArrayList = ControlEngine.getInstance(context).locationListeners;
        if (SpeedCalculator.instance == null) {
            SpeedCalculator.instance = new SpeedCalculator();
        }
        SpeedCalculator calculator = SpeedCalculator.instance;
        // SpeedCalculator keeps the last two accepted fixes. Both are updated under its lock so
        // that a reader sees a matching pair.
        synchronized (calculator) {
            calculator.lastLocation = calculator.currentLocation;
            calculator.currentLocation = location;
        }
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            ((LocationCallback) it.next()).onLocation(location);
        }
        // Once the requester is released, listeners still get the fix, but no rate change is made
        // and lastLocation is not updated.
        if (locationRequester.released) {
            return;
        }
        // Distance used to size pauses. A value of -1 takes its own branch in each case below.
        double d = PointLocationEngine.getInstance(context).distanceToFence;
        Location location4 = this.lastLocation;
        // Rate changes apply only to RETAIL and DEFAULT profiles and only when not already paused.
        if (location4 != null
                && (isRetail || isDefault)
                && !this.paused) {
            this.speed = computeSpeed(location4, location).value;
            // NaN or a value outside 0 to 50 m/s counts as 0. The result is then averaged with the
            // previous speed; for example, 4 and 6 give 5.
            if (Float.isNaN(this.speed)) {
                this.speed = 0.0f;
            } else {
                float f = this.speed;
                if (f > 50.0f || f < 0.0f) {
                    this.speed = 0.0f;
                }
            }
            this.speed = (this.previousSpeed + this.speed) / 2.0f;
            // Written into the same Location object that the listeners and SpeedCalculator
            // received, after the listeners have run.
            location.setSpeed(this.speed);
            // A fix that moved but has near-zero speed drops HIGH updates to low power. Starvation
            // checks and motion detection stay on, because stopTimers inside the switch has
            // stopped them.
            if (!isSameAsLastLocation(location)
                    && (location.getSpeed() <= 0.05d || Float.isNaN(location.getSpeed()))) {
                if (AccuracyConfig.isActive(AccuracyLevel.HIGH)) {
                    startLowPowerUpdates();
                    scheduleStarvationCheck();
                    startDetectingMotion2();
                }
            } else if (location.getSpeed() < 3.0d) {
                if (AccuracyConfig.isActive(AccuracyLevel.HIGH)) {
                    if (d == -1.0d) {
                        startLowPowerUpdates();
                        this.paused = true;
                        this.resumeDelay = 30000;
                        this.pauseStartTime = System.currentTimeMillis();
                        scheduleLocationResume(this.resumeDelay);
                    } else if (d < ControlEngine.getInstance(context).getRemoteConfig().getTriggeringOnGpsAccuracyThreshold()
                            && isDefault) {
                        // If stopTime is -1, the difference always exceeds 10000, so fine updates
                        // start. Setting stopTime back to -1 afterwards lets the next stopTimers
                        // call record a fresh stop time.
                        if (System.currentTimeMillis() - this.stopTime > 10000) {
                            startFineAccuracyUpdates();
                            this.stopTime = -1;
                        } else {
                            startLowPowerUpdates();
                            this.paused = true;
                            this.resumeDelay = Math.min((long) ((d / 2.0d) * 1000.0d) + 5000, 60000L);
                            this.pauseStartTime = System.currentTimeMillis();
                            scheduleLocationResume(this.resumeDelay);
                        }
                    } else {
                        startLowPowerUpdates();
                        this.paused = true;
                        this.resumeDelay = Math.min((long) ((d / 2.0d) * 1000.0d) + 5000, 60000L);
                        this.pauseStartTime = System.currentTimeMillis();
                        scheduleLocationResume(this.resumeDelay);
                    }
                } else if (d == -1.0d) {
                    startLowPowerUpdates();
                    this.paused = true;
                    this.resumeDelay = 120000;
                    this.pauseStartTime = System.currentTimeMillis();
                    scheduleLocationResume(this.resumeDelay);
                } else if (d > ControlEngine.getInstance(context).getRemoteConfig().getTrackingOnGpsAccuracyThreshold()) {
                    startLowPowerUpdates();
                    this.paused = true;
                    this.resumeDelay = 100000;
                    this.pauseStartTime = System.currentTimeMillis();
                    scheduleLocationResume(this.resumeDelay);
                }
            } else {
                if (AccuracyConfig.isActive(AccuracyLevel.HIGH)) {
                    if (d == -1.0d) {
                        startLowPowerUpdates();
                        this.paused = true;
                        this.resumeDelay = 60000;
                        this.pauseStartTime = System.currentTimeMillis();
                        scheduleLocationResume(this.resumeDelay);
                    } else if (d < ControlEngine.getInstance(context).getRemoteConfig().getTrackingOnGpsAccuracyThreshold()
                            && isDefault) {
                        if (System.currentTimeMillis() - this.stopTime > 10000) {
                            startFineAccuracyUpdates();
                            this.stopTime = -1;
                        } else {
                            startLowPowerUpdates();
                            this.paused = true;
                            this.resumeDelay = Math.min((long) ((d / ((double) this.speed)) * 1000.0d), 10000L);
                            this.pauseStartTime = System.currentTimeMillis();
                            scheduleLocationResume(this.resumeDelay);
                        }
                    } else {
                        startLowPowerUpdates();
                        this.paused = true;
                        this.resumeDelay = Math.min((long) ((d / ((double) this.speed)) * 1000.0d), 10000L);
                        this.pauseStartTime = System.currentTimeMillis();
                        scheduleLocationResume(this.resumeDelay);
                    }
                } else if (d == -1.0d) {
                    startLowPowerUpdates();
                    this.paused = true;
                    this.resumeDelay = 60000;
                    this.pauseStartTime = System.currentTimeMillis();
                    scheduleLocationResume(this.resumeDelay);
                } else if (d > ControlEngine.getInstance(context).getRemoteConfig().getTrackingOnGpsAccuracyThreshold()) {
                    startLowPowerUpdates();
                    this.paused = true;
                    // For example, d = 900 m at 15 m/s gives 60000 ms, which is exactly the cap.
                    this.resumeDelay = Math.min((long) ((d / ((double) this.speed)) * 1000.0d), 60000L);
                    this.pauseStartTime = System.currentTimeMillis();
                    scheduleLocationResume(this.resumeDelay);
                }
            }
        }
        // Reached only by fixes that were not dropped, held back as bounces, or cut short by a
        // released requester.
        this.previousSpeed = this.speed;
        this.lastLocation = location;
    }

    /**
     * Read from remote config on each call, so the profile can change between fixes.
     */
    public final UseCaseType currentProfile() {
        return ControlEngine.getInstance(context).getRemoteConfig().getUseCaseType();
    }

    /**
     * Sends the error as an in-process local broadcast, under an action and extra key that
     * receivers must match.
     */
    public final void notifyPermissionDenied() {
        Context context = this.context;
        FileLog.log(context, "Location permission not granted error", true);
        LocationPermissionError locationPermissionError = new LocationPermissionError();
        Intent intent = new Intent("bluedot_point_service_error");
        intent.putExtra("bluedot_error", locationPermissionError);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Works only on devices with an accelerometer. Sensor registration happens only when the
     * listener is not yet ready. The listener's magnitudes start at standard gravity (9.80665
     * m/s²) and its high-pass value at zero. The magnetometer is added only when one exists.
     * Routing callbacks to this engine happens even when registration is skipped.
     */
    public final void startDetectingMotion2() {
        MotionSensorListener motionSensorListener = this.motionListener;
        if (motionSensorListener != null && motionSensorListener.hasAccelerometer) {
            if (!detectingMotion) {
                FileLog.log(context, "PS startDetectingMotion()", true);
                if (motionSensorListener.hasAccelerometer && !motionSensorListener.isReady) {
                    motionSensorListener.highPassValue = 0.0f;
                    motionSensorListener.magnitude = 9.80665f;
                    motionSensorListener.previousMagnitude = 9.80665f;
                    motionSensorListener.sensorManager.registerListener(motionSensorListener, motionSensorListener.accelerometer, 2);
                    Sensor sensor = motionSensorListener.magnetometer;
                    if (sensor != null) {
                        motionSensorListener.sensorManager.registerListener(motionSensorListener, sensor, 2);
                    }
                    motionSensorListener.isReady = true;
                    motionSensorListener.eventCount = 0;
                }
                motionSensorListener.listener = this;
                detectingMotion = true;
            }
        }
    }

    /**
     * Cancels any earlier GPS-stop job before launching a new one with a 10000 ms delay, so at
     * most one is pending.
     */
    public final void scheduleGpsStop() {
        FileLog.log(this.context, "Scheduling GpsStop for 10000", true);
        EngineTimers timers = this.timers;
        Job gpsStopJob = (Job) timers.gpsStopJob;
        if (gpsStopJob != null) {
            gpsStopJob.cancel(null);
        }
        timers.gpsStopJob = BuildersKt.launch(
                timers.scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new RuleDownloadDelayContinuation(timers, 10000L, null));
    }

    /**
     * RETAIL runs high-accuracy updates every 3 s, and AUTOMOTIVE and DEFAULT run fine updates
     * every 1 s. Any other profile starts nothing.
     */
    public final void startLocationUpdate() {
        switch (currentProfile()) {
            case RETAIL: {
                startHighAccuracyUpdates();
                break;
            }
            case AUTOMOTIVE:
            case DEFAULT: {
                startFineAccuracyUpdates();
                break;
            }
            default:
                break;
        }
    }

    /**
     * stopTimers must run first. It removes the old request and cancels the timers, and the
     * starvation check and motion detection started at the end would otherwise be cancelled. A
     * SecurityException sends the permission error, and the level and timers are still set.
     */
    public final void startFineAccuracyUpdates() {
        if (currentPriority == LocationPriority.FINE) {
            return;
        }
        FileLog.log(this.context, "PS startLocationUpdateFineAccuracy", true);
        currentPriority = LocationPriority.FINE;
        stopTimers();
        paused = false;
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setWaitForAccurateLocation(true);
        locationRequest.setPriority(100);
        locationRequest.setInterval(1000L);
        try {
            locationRequester.requestLocationUpdates(locationRequest);
        } catch (SecurityException unused) {
            notifyPermissionDenied();
        }
        AccuracyLevel accuracyLevel = AccuracyLevel.HIGH;
        AccuracyConfig.currentLevel = accuracyLevel;
        HashMap hashMap = requestStartTimes;
        hashMap.clear();
        requestStartTimes.put(accuracyLevel, lastLocationTime);
        updatesActive = true;
        // AUTOMOTIVE keeps fine updates with no GPS-stop timer; other profiles schedule one.
        if (currentProfile() != UseCaseType.AUTOMOTIVE) {
            scheduleGpsStop();
        }
        scheduleStarvationCheck();
        startDetectingMotion2();
    }

    /**
     * Same sequence as the fine start but with a 3000 ms interval and no GPS-stop timer.
     */
    public final void startHighAccuracyUpdates() {
        if (currentPriority == LocationPriority.HIGH) {
            return;
        }
        FileLog.log(this.context, "PS startLocationUpdateHigh", true);
        currentPriority = LocationPriority.HIGH;
        stopTimers();
        paused = false;
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setWaitForAccurateLocation(true);
        locationRequest.setPriority(100);
        locationRequest.setInterval(3000L);
        try {
            locationRequester.requestLocationUpdates(locationRequest);
        } catch (SecurityException unused) {
            notifyPermissionDenied();
        }
        AccuracyLevel accuracyLevel = AccuracyLevel.HIGH;
        AccuracyConfig.currentLevel = accuracyLevel;
        HashMap hashMap = requestStartTimes;
        hashMap.clear();
        requestStartTimes.put(accuracyLevel, lastLocationTime);
        updatesActive = true;
        scheduleStarvationCheck();
        startDetectingMotion2();
    }

    /**
     * Sets the LOW level, with priority code 102 and a 10000 ms interval; the rest of the sequence
     * matches the high start.
     */
    public final void startLowAccuracyUpdates() {
        if (currentPriority == LocationPriority.LOW_ACCURACY) {
            return;
        }
        FileLog.log(this.context, "SDK_Mode_Low", true);
        currentPriority = LocationPriority.LOW_ACCURACY;
        stopTimers();
        paused = false;
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setWaitForAccurateLocation(true);
        locationRequest.setPriority(102);
        locationRequest.setInterval(10000L);
        try {
            locationRequester.requestLocationUpdates(locationRequest);
        } catch (SecurityException unused) {
            notifyPermissionDenied();
        }
        AccuracyLevel accuracyLevel = AccuracyLevel.LOW;
        AccuracyConfig.currentLevel = accuracyLevel;
        HashMap hashMap = requestStartTimes;
        hashMap.clear();
        requestStartTimes.put(accuracyLevel, lastLocationTime);
        updatesActive = true;
        scheduleStarvationCheck();
        startDetectingMotion2();
    }

    /**
     * Requests updates every 60 s and allows batches of up to 180 s. Unlike the other starts, it
     * leaves paused, the static level and requestStartTimes untouched. updatesActive stays false
     * after stopTimers, and motion detection stays stopped, so callers that need them restart
     * them.
     */
    public final void startLowPowerUpdates() {
        if (currentPriority == LocationPriority.LOW_POWER) {
            return;
        }
        FileLog.log(this.context, "PS startLocationUpdateLowPower", true);
        currentPriority = LocationPriority.LOW_POWER;
        stopTimers();
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setWaitForAccurateLocation(true);
        locationRequest.setPriority(104);
        locationRequest.setInterval(60000L);
        locationRequest.setMaxWaitTime(180000L);
        try {
            locationRequester.requestLocationUpdates(locationRequest);
        } catch (SecurityException unused) {
            notifyPermissionDenied();
        }
    }

    /**
     * Cancelling the pending job first means that each call pushes the 30000 ms check back rather
     * than adding another.
     */
    public final void scheduleStarvationCheck() {
        FileLog.log(this.context, "Scheduling StarvationCheck for 30000", true);
        EngineTimers timers = this.timers;
        Job starvationJob = (Job) timers.starvationJob;
        if (starvationJob != null) {
            starvationJob.cancel(null);
        }
        timers.starvationJob = BuildersKt.launch(
                timers.scope,
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new StarvationCheckContinuation(timers, 30000L, null));
    }

    /**
     * Removes the current location request and stops motion detection. It resets the counters and
     * active state and cancels all three timer jobs. stopTime is recorded only if it is -1, so
     * repeated stops keep the time of the first.
     */
    public final void stopTimers() {
        locationRequester.removeLocationUpdates(null);
        this.updateCount = 0;
        this.skipCount = 0;
        updatesActive = false;
        requestStartTimes.clear();
        stopMotionDetection2();
        Context context = this.context;
        FileLog.log(context, "Stopping LocationResume timer", true);
        EngineTimers timers = this.timers;
        Job resumeJob = (Job) timers.resumeJob;
        if (resumeJob != null) {
            resumeJob.cancel(null);
        }
        FileLog.log(context, "Stopping StarvationCheck timer", true);
        Job starvationJob = (Job) timers.starvationJob;
        if (starvationJob != null) {
            starvationJob.cancel(null);
        }
        FileLog.log(context, "Stopping GpsStop timer", true);
        if (this.stopTime == -1) {
            this.stopTime = System.currentTimeMillis();
        }
        Job gpsStopJob = (Job) timers.gpsStopJob;
        if (gpsStopJob != null) {
            gpsStopJob.cancel(null);
        }
    }

    public final void stopMotionDetection2() {
        FileLog.log(this.context, "PS stopMotionDetection()", true);
        MotionSensorListener motionSensorListener = this.motionListener;
        // Unregisters only when the sensors were registered. detectingMotion is cleared in both
        // cases, so startDetectingMotion2 can run again.
        if (motionSensorListener != null && motionSensorListener.isReady) {
            motionSensorListener.sensorManager.unregisterListener(motionSensorListener);
            motionSensorListener.isReady = false;
            motionSensorListener.listener = null;
        }
        detectingMotion = false;
    }

    /**
     * The end of the 10 s GPS window (scheduleGpsStop): fine or GPS updates give way to the
     * high-accuracy fused updates.
     */
    public final void stopGpsUpdates() {
        FileLog.log(this.context, "PS stopGps", true);
        fusedEnabled = true;
        // Other priorities are left running. The high start that replaces fine or GPS updates
        // removes the old request through its own stopTimers call.
        if (currentPriority == LocationPriority.FINE || currentPriority == LocationPriority.GPS) {
            startHighAccuracyUpdates();
        }
    }

    /**
     * Motion was detected (MotionSensorListener): the starvation check that would find the device
     * still starts over.
     */
    public final void resetMotionTimer() {
        scheduleStarvationCheck();
    }

    /** Ends the session's location updates at once: the request is removed and the timers stop. */
    public final void stopUpdates() {
        FileLog.log(this.context, "PS stopUpdates", true);
        stopTimers();
        // The priority is set without making a request, so a later startLowPowerUpdates returns at
        // once while any other start goes through.
        currentPriority = LocationPriority.LOW_POWER;
    }
}
