/*
 * Stand-in for the landmarks SDK's helpers (not served): the permission check and the read of the
 * location engine's stored remote config (null until the engine was initialised).
 */
package utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import au.com.melmeren.model.RemoteConfig;

import config.RemoteConfigStore;

public final class SdkUtils {

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static RemoteConfig getRemoteConfig(Context context) {
        return RemoteConfigStore.load(context);
    }
}
