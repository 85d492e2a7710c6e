/*
 * The landmarks facade's config callback: once the config has loaded, the facade starts or stops
 * geo-triggering by its start policy (LandmarksManager.shouldStart).
 */
package listener;

import android.content.Context;

import prefs.ResultHandler;

import landmarks.LandmarksManager;

public final class ConfigCallback {
    public final LandmarksManager manager;
    public final Context context;
    public final ResultHandler prefs;

    public ConfigCallback(LandmarksManager manager, Context context, ResultHandler prefs) {
        this.manager = manager;
        this.context = context;
        this.prefs = prefs;
    }

    public void onConfigLoaded() {
        if (manager.shouldStart(context)) {
            manager.startBluedot(context);
        } else {
            LandmarksManager.stopBluedot(context);
        }
    }
}
