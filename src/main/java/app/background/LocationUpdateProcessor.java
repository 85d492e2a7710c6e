/*
 * Processes one batch of fixes from the fused location provider. It sorts the batch with
 * SwitchComparator(7) and passes each fix to the LocationEngine held by the requester's callbacks,
 * filtered by the engine's current priority. Handling stops once the requester is released, and
 * fixes are skipped while LocationEngine2.started is false. Under priority ordinal 2, repeated
 * inaccurate fixes switch the engine to GPS-accuracy updates. Under ordinal 3 they start
 * fine-accuracy updates, with both counters kept on the engine across batches.
 */
package app.background;

import android.content.Context;
import android.location.Location;

import kotlinx.coroutines.CoroutineScope;

import au.com.melmeren.point.net.engine.AccuracyConfig;
import au.com.melmeren.point.net.engine.AccuracyLevel;
import au.com.melmeren.point.net.engine.FileLog;
import au.com.melmeren.point.net.engine.LocationEngine2;
import au.com.melmeren.point.net.engine.LocationEngine;
import au.com.melmeren.point.net.engine.LocationPriority;
import au.com.melmeren.point.net.engine.LongRange;

import kotlin.collections.CollectionsKt;

import com.google.android.gms.location.LocationRequest;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import usecase.UseCaseType;

import checks.Preconditions;

import ordering.SwitchComparator;

public final class LocationUpdateProcessor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationUpdateContinuation locator;
    public final CoroutineScope scope;

    public LocationUpdateProcessor(Continuation completion, LocationUpdateContinuation locator, CoroutineScope scope) {
        super(2, completion);
        this.locator = locator;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Preconditions.checkParameterNotNull(completion, "completion");
        return new LocationUpdateProcessor(completion, this.locator, this.scope);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs it at once, passing Unit as the resume value.
        return ((LocationUpdateProcessor) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value this lambda was resumed with is a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        LocationUpdateContinuation update = this.locator;
        List<Location> list = update.locationResult.getLocations();
        Preconditions.checkExpressionNotNull(list, "locationResult.locations");
        // Fixes are handled in the order SwitchComparator(7) gives, not the provider's order.
        // sortedWith returns a new list, so the batch itself is left unchanged.
        Iterator it = CollectionsKt.sortedWith(list, new SwitchComparator(7)).iterator();
        while (it.hasNext()) {
            Location location = (Location) it.next();
            LocationCallbackBase requester = update.owner;
            // Checked before every fix, so releasing the requester mid-batch drops the remaining
            // fixes.
            if (requester.released) {
                break;
            }
            Preconditions.checkExpressionNotNull(location, "it");
            LocationEngine engine = (LocationEngine) requester.callbacks.target;
            // getClass() throws NullPointerException if the callbacks' target is null.
            engine.getClass();
            // When started is false the fix is skipped without ending the loop.
            if (!LocationEngine2.started) {
                continue;
            } else {
                Context context = engine.context;
                LongRange longRange = engine.fineAccuracyRange;
                // The ordinal chooses the filter. Ordinal 0 keeps fixes inside baseRange, 2 and 3
                // test fineAccuracyRange, and any other ordinal passes every fix.
                switch (engine.currentPriority.ordinal()) {
                    case 0:
                        // Accuracy in metres is a float, truncated to long before the range test,
                        // so 12.9 is tested as 12.
                        if (engine.baseRange.contains((long) location.getAccuracy())) {
                            engine.onLocationUpdate(location);
                            break;
                        } else {
                            break;
                        }
                    case 2:
                        // With the AUTOMOTIVE profile every fix is delivered whatever its
                        // accuracy, but an inaccurate one still counts toward the switch below.
                        if (engine.currentProfile() == UseCaseType.AUTOMOTIVE) {
                            engine.onLocationUpdate(location);
                        } else if (longRange.contains((long) location.getAccuracy())) {
                            engine.onLocationUpdate(location);
                        }
                        // Counting runs on every fix outside fineAccuracyRange, delivered or not,
                        // and accurate fixes never reset the counter.
                        if (!longRange.contains((long) location.getAccuracy())) {
                            FileLog.log(context, "locationListenerFine gpsUpdateCounter: " + engine.updateCount, true);
                            // The counter is tested before it is incremented, and a switch resets
                            // it to 0 just before the increment. From 0, the seventh inaccurate
                            // fix sees 6 > 5, triggers, and leaves the counter at 1, so each later
                            // trigger needs six more inaccurate fixes.
                            if (engine.updateCount > 5) {
                                // Too many inaccurate fixes: switch to GPS accuracy.
                                if (engine.currentPriority != LocationPriority.GPS) {
                                    FileLog.log(context, "PS startLocationUpdateGPSAccuracy", true);
                                    // The priority is set first, and since the ordinal is read per
                                    // fix, later fixes in this batch take the new priority's
                                    // branch.
                                    engine.currentPriority = LocationPriority.GPS;
                                    engine.stopTimers();
                                    engine.fusedEnabled = false;
                                    try {
                                        LocationRequest locationRequest = new LocationRequest();
                                        locationRequest.setWaitForAccurateLocation(true);
                                        // 100 is LocationRequest's high-accuracy priority, and the
                                        // 1000 ms interval asks for a fix about every second.
                                        locationRequest.setPriority(100);
                                        locationRequest.setInterval(1000L);
                                        engine.locationRequester.requestLocationUpdates(locationRequest);
                                    } catch (SecurityException unused) {
                                        engine.notifyPermissionDenied();
                                    }
                                    AccuracyConfig accuracyConfig = engine.accuracyConfig;
                                    AccuracyLevel accuracyLevel = AccuracyLevel.HIGH;
                                    accuracyConfig.getClass();
                                    // currentLevel is static, so this applies to every
                                    // AccuracyConfig.
                                    AccuracyConfig.currentLevel = accuracyLevel;
                                    // Cleared so it holds only HIGH, stamped with the engine's
                                    // last location time rather than the current clock.
                                    engine.requestStartTimes.clear();
                                    engine.requestStartTimes.put(accuracyLevel, engine.lastLocationTime);
                                    engine.updatesActive = true;
                                    engine.scheduleGpsStop();
                                    engine.scheduleStarvationCheck();
                                    engine.startDetectingMotion2();
                                }
                                // The reset happens whether or not the priority was changed.
                                engine.updateCount = 0;
                            }
                            engine.updateCount++;
                        }
                        break;
                    case 3:
                        if (longRange.contains((long) location.getAccuracy())) {
                            engine.onLocationUpdate(location);
                        }
                        if (!longRange.contains((long) location.getAccuracy())) {
                            FileLog.log(context, "locationListenerFused fineUpdateCounter: " + engine.skipCount, true);
                            // Pre-incremented before the test. From 0, the first inaccurate fix
                            // leaves it at 1, and the second sees 2 > 1, starts fine-accuracy
                            // updates and returns it to 0.
                            if (++engine.skipCount > 1) {
                                engine.startFineAccuracyUpdates();
                                engine.skipCount = 0;
                            }
                        }
                        break;
                    default:
                        // Any other ordinal delivers every fix with no accuracy filter.
                        engine.onLocationUpdate(location);
                        break;
                }
            }
        }
        // The batch is handled without suspending, so Unit is returned directly.
        return Unit.INSTANCE;
    }
}
