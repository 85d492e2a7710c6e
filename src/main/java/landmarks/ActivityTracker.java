/*
 * Follows activity lifecycle events to keep a foreground flag and, once init has attached a
 * LandmarksManager, turns each event into a start-or-stop decision for the location engine.
 * Created, started and resumed report foreground; paused, stopped and destroyed report background.
 * Every event calls shouldStart and then startBluedot or stopBluedot. The flag must therefore be
 * set before that check, because shouldStart reads it back through this singleton. The first event
 * after a manager is attached also schedules a DeferredRunnable eight seconds later.
 */
package landmarks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import tasks.DeferredRunnable;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds the value from the latest callback, whichever activity sent it; shouldStart reads it.
     */
    public boolean foreground;
    public static ActivityTracker instance;
    /**
     * Stays null until LandmarksManager.init assigns itself; while it is null, events update only
     * the foreground flag.
     */
    public LandmarksManager manager;

    /**
     * Get the singleton instance of this class to hook into Activity lifecycle events.
     * @param context Context to register this class with
     * @return Singleton instance of this class
     */
    public static synchronized ActivityTracker getInstance(Context context) {
        // Passes the application context, which the constructor casts to Application.
        if(instance == null) {
            instance = new ActivityTracker(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Expects an Application context; any other context fails the cast with ClassCastException.
     */
    public ActivityTracker(Context context) {
        ( (Application) context ).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d("landmarks.service.mgr", "onCreate()");
        onForegroundChanged(activity, true);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        onForegroundChanged(activity, false);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        onForegroundChanged(activity, false);
        if(null != manager) Log.d("landmarks.lod.init", "Closed");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d("landmarks.service.mgr", "onResume()");
        onForegroundChanged(activity, true);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d("landmarks.service.mgr", "onStart()");
        onForegroundChanged(activity, true);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        onForegroundChanged(activity, false);
    }

    public void onForegroundChanged(Context context, boolean state) {
        // Set first because shouldStart reads this flag back through the singleton.
        foreground = state;
        if(null != manager) {
            if(state) {
                Log.d("landmarks.lod.init", "Foregrounded");

                // Start Bluedot if allowed to start and stop it otherwise
                if (manager.shouldStart(context)) {
                    manager.startBluedot(context);
                }
                else {
                    LandmarksManager.stopBluedot(context);
                }

                // if countCache not enabled
                if(!manager.countCacheEnabled) {
                    // new Handler() binds to the calling thread's Looper, here the main thread
                    // that delivers lifecycle callbacks. Setting countCacheEnabled afterwards
                    // keeps the task from being scheduled again.
                    new Handler().postDelayed(new DeferredRunnable(9, manager, context), /*8 sec delay*/ 8000);
                    manager.countCacheEnabled = true;
                }
            }
            else {
                Log.d("landmarks.lod.init", "Backgrounded");

                // Start Bluedot if allowed to start and stop it otherwise
                if (manager.shouldStart(context)) {
                    manager.startBluedot(context);
                }
                else {
                    LandmarksManager.stopBluedot(context);
                }

                // if countCache not enabled
                if(!manager.countCacheEnabled) {
                    new Handler().postDelayed(new DeferredRunnable(9, manager, context), /*8 sec delay*/ 8000);
                    manager.countCacheEnabled = true;
                }
            }
        }
    }
}
