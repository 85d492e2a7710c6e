package config;

import au.com.melmeren.model.RemoteConfig;

import java.io.File;

/**
 * The remote config held in memory and the file it was last written to.
 */
public final class RemoteConfigCache {
    public static volatile RemoteConfig config;
    public static volatile File file;

    private RemoteConfigCache() {
    }
}
