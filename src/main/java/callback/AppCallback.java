package callback;

import android.content.Context;
import android.preference.PreferenceManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The application's task callbacks. Kind 2 takes the Firebase messaging token fetched at start and
 * stores it under "token" (read when a registration is sent), as onNewToken does.
 */
public final class AppCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Context context;
    public final int kind;

    public AppCallback(Context context, int kind) {
        super(1);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object result) {
        switch (this.kind) {
            case 2:
            default:
                PreferenceManager.getDefaultSharedPreferences(this.context).edit()
                        .putString("token", (String) result)
                        .apply();
                return Unit.INSTANCE;
        }
    }
}
