package listener;

import au.com.melmeren.point.net.engine.ParcelableState;

import results.BluedotCallback;

/**
 * Hands the outcome of the location engine's initialisation (SdkInitializer) to the callback of
 * the start that asked for it. The newest listener is the one notified, once.
 */
public final class InitResultListener {
    private static volatile InitResultListener current;

    public final BluedotCallback callback;

    public InitResultListener(BluedotCallback callback) {
        this.callback = callback;
        current = this;
    }

    /** A null error is success. */
    public static void notifyResult(ParcelableState error) {
        InitResultListener listener = current;
        current = null;
        if (listener != null && listener.callback != null) {
            listener.callback.onComplete(error);
        }
    }
}
