package app.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import au.com.melmeren.point.net.engine.AppInfo;
import au.com.melmeren.point.net.engine.EngineManager;

import java.util.Collections;
import java.util.Map;

/**
 * Builds the app info that every event notification carries: package, version name, the app's
 * custom event metadata and its SDK levels.
 */
public final class AppInfoFactory {
    public static final String SDK_VERSION = "15.4.1";

    private AppInfoFactory() {
    }

    @SuppressWarnings("unchecked")
    public static AppInfo buildAppInfo(Context context) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // versionName can be null, so it falls back to "unknown"; missing extras become an empty map.
        String appVersionName = packageInfo.versionName != null ? packageInfo.versionName : "unknown";
        Map<String, String> extras = EngineManager.getInstance(context).extras;
        if (extras == null) {
            extras = Collections.emptyMap();
        }
        ApplicationInfo info = context.getApplicationInfo();
        String minSdkVersion = null;
        String compileSdkVersion = null;
        // minSdkVersion exists only from API 24 and compileSdkVersion only from API 31.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            minSdkVersion = String.valueOf(info.minSdkVersion);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            compileSdkVersion = String.valueOf(info.compileSdkVersion);
        }
        return new AppInfo(context.getPackageName(), appVersionName, extras, minSdkVersion, compileSdkVersion,
                String.valueOf(info.targetSdkVersion), SDK_VERSION);
    }
}
