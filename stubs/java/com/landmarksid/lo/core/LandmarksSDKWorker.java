/*
 * Stand-in for the landmarks SDK's start worker (com.landmarksid.lo.core.LandmarksSDKWorker), which
 * no registry serves. LandmarksManager.init enqueues it as unique one-time work; here it records the
 * start of a session (time and the app id that init stored) in the facade's default preferences.
 */
package com.landmarksid.lo.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class LandmarksSDKWorker extends Worker {

    public LandmarksSDKWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String appId = prefs.getString("com.landmarksid.android.pref_appId", null);
        if (appId == null) {
            // init has not stored its configuration: nothing to start.
            return Result.failure();
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getString("com.landmarksid.android.pref_uuid", null) == null) {
            editor.putString("com.landmarksid.android.pref_uuid", java.util.UUID.randomUUID().toString());
        }
        editor.putLong("com.landmarksid.android.pref_sessionStart", System.currentTimeMillis()).apply();
        return Result.success();
    }
}
