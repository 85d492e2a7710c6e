/*
 * Wraps a Context that must not be null; PointLocationEngine hands one to its RuleSetManager.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;

import checks.Preconditions;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        Preconditions.checkParameterNotNull(context, "context");
        this.context = context;
    }
}
