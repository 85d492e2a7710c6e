package prefs;

import android.content.Context;

import au.com.melmeren.point.net.engine.LocationPrefsStore;

/**
 * Hands out the one "bdprefs" store of the process (LocationPrefsStore.instanceHolder).
 */
public final class PrefsStoreHolder {

    public final LocationPrefsStore getDeviceInfoWorker(Context context) {
        return LocationPrefsStore.getInstance(context);
    }
}
