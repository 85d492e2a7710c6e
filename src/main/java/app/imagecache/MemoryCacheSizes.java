/*
 * Gathers inputs for sizing memory caches: the ActivityManager, a CallbackHandler built from
 * display metrics, and a multiplier. The multiplier is 4 below Android O and 1 from O on.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import handlers.CallbackHandler;

public final class MemoryCacheSizes {
    public static final int defaultMultiplier = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;
    public final Context context;
    public float multiplier;
    public final ActivityManager activityManager;
    public final CallbackHandler displayCalculator;

    public MemoryCacheSizes(Context context) {
        this.multiplier = defaultMultiplier;

        this.context = context;
        this.activityManager = (ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE));
        this.displayCalculator = new CallbackHandler(context.getResources().getDisplayMetrics(), 20);

        // On O or later, a low-RAM device gets multiplier 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
            multiplier = 0f;
        }
    }
}
