package results;

import android.util.Log;

import au.com.melmeren.point.net.engine.EngineCallback;
import au.com.melmeren.point.net.engine.ParcelableState;

/**
 * The facade's result callback for the location engine: kind 3 hears the initialisation, 4 the
 * start of geo-triggering, 5 its stop. A null state is success; an error is logged with its name.
 */
public final class BluedotCallback implements EngineCallback {
    public final int kind;
    /** The last outcome: null while none came or after a success. */
    public volatile ParcelableState lastError;
    public volatile boolean completed;

    public BluedotCallback(int kind) {
        this.kind = kind;
    }

    public void onComplete(ParcelableState error) {
        lastError = error;
        completed = true;
        String step = kind == 3 ? "initialization" : kind == 4 ? "start" : "stop";
        if (error == null) {
            Log.d("landmarks.lod.bluedot", "Location engine " + step + " succeeded");
        } else {
            Log.d("landmarks.lod.bluedot", "Location engine error on " + step + ": " + error.getName());
        }
    }

    @Override
    public void onResult(ParcelableState state) {
        onComplete(state);
    }
}
