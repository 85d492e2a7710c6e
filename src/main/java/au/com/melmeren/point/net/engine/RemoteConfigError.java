/*
 * Wraps a SimpleError as the error case of a remote config result, with value equality on that
 * error. Two instances are equal when their errors are equal or both null.
 */
package au.com.melmeren.point.net.engine;

import app.error.SimpleError;

public final class RemoteConfigError extends RemoteConfigResult {

    public final SimpleError configError;

    public RemoteConfigError(SimpleError error) {
        this.configError = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteConfigError)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(configError, ((RemoteConfigError) other).configError);
    }

    @Override
    public int hashCode() {
        // A null error hashes to 0, which matches equals treating two null errors as equal.
        int result = configError != null ? configError.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "RemoteConfigError(configError=" + configError + ')';
    }

}
