/*
 * Holds one Android Context so it can be passed around as a single object.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;

public final class EngineContext {
    public final Context context;

    public EngineContext(Context context) {
        this.context = context;
    }
}
