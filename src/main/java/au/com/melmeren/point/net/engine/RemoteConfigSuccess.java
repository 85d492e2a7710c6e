/*
 * Wraps a RemoteConfig as the success case of a remote config result. Two instances are equal when
 * their configs are equal or both null.
 */
package au.com.melmeren.point.net.engine;

import au.com.melmeren.model.RemoteConfig;

public final class RemoteConfigSuccess extends RemoteConfigResult {

    public final RemoteConfig remoteConfig;

    public RemoteConfigSuccess(RemoteConfig config) {
        this.remoteConfig = config;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteConfigSuccess)) {
            return false;
        }
        // areEqual lets two successes holding null configs compare as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(remoteConfig, ((RemoteConfigSuccess) other).remoteConfig);
    }

    @Override
    public int hashCode() {
        // A null config hashes to 0, which keeps hashCode in line with equals.
        int result = remoteConfig != null ? remoteConfig.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "RemoteConfigSuccess(remoteConfig=" + remoteConfig + ')';
    }
}
