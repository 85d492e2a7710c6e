package config;

import android.content.Context;
import android.util.Log;

import au.com.melmeren.model.RemoteConfig;

import java.io.IOException;

/**
 * Applies a remote config that the SDK fetched: it becomes the stored config that the engine reads.
 */
public final class RemoteConfigHandler {

    private RemoteConfigHandler() {
    }

    public static void apply(RemoteConfig config, Context context) {
        try {
            RemoteConfigStore.save(context, config);
        } catch (IOException e) {
            // Kept in memory: the engine still runs on it until the process ends.
            RemoteConfigCache.config = config;
            Log.w("RemoteConfigHandler", "remote config not written: " + e.getMessage());
        }
    }
}
