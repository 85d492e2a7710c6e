package error;

import android.content.Context;

import app.error.LocationUtilsKt;
import app.error.SimpleError;

/**
 * Where a background config refresh reports what went wrong: as the SDK's service-error broadcast
 * that EngineManager relays to the app.
 */
public final class ErrorContext {
    public final Context context;

    public ErrorContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public void report(String message) {
        LocationUtilsKt.broadcastError(new SimpleError(message), context);
    }
}
