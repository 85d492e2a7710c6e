package support;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Map;

import au.com.melmeren.application.model.indoor.Beacon;
import au.com.melmeren.model.geo.Location;
import au.com.melmeren.point.net.engine.BeaconInfo;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Statics that the app and the location SDK call: coroutine launch, Kotlin's map and rounding helpers,
 * Navigation's controller lookup, null checks, a beacon's BeaconInfo and the SDK's log line. Each member hands
 * on to the library or class that does the work.
 */
public final class AppLocaleSupport {

    private AppLocaleSupport() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return BuildersKt.launch(scope, context, start, block);
    }

    /** launch with Kotlin's default-argument mask: bit 1 leaves the context empty, bit 2 starts DEFAULT. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block,
            int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return launch(scope, context, start, block);
    }

    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** The public form of a beacon, as zone broadcasts and listeners get it. */
    public static BeaconInfo toBeaconInfo(Beacon beacon) {
        Location location = beacon.getLocation();
        return new BeaconInfo(beacon.getID(), beacon.getName(), beacon.getMacAddress(),
                location != null ? location.getPoint() : null, beacon.getRange(), beacon.getTxPower(),
                beacon.getDescription());
    }

    /** The location SDK's log line (GlobalConfigRefreshWorker and the engine), under the SDK's logcat tag. */
    public static void log(au.com.melmeren.point.net.engine.ContextHolder holder, String message) {
        android.util.Log.i("LocationSdk", holder.context.getPackageName() + ": " + message);
    }
}
