/*
 * A suspend lambda that clears every table of the notifications Room database when the string
 * stored under BDSDKVersion differs from the one in code, then stores that string. create builds a
 * fresh job bound to a completion, and invoke runs it straight through, since invokeSuspend never
 * suspends.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;
import au.com.melmeren.point.data.RainbowNotificationsDb;
import checks.Preconditions;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.room.RoomDatabase;
import kotlin.jvm.functions.Function2;
import prefs.PrefsStoreHolder;

public final class ClearDbOnUpgradeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final RainbowNotificationsDb database;

    public ClearDbOnUpgradeJob(Context context, RainbowNotificationsDb database, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.database = database;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Preconditions.checkParameterNotNull(completion, "completion");
        return new ClearDbOnUpgradeJob(this.context, this.database, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // The first argument only reaches create; the new copy runs synchronously, and Unit is
        // returned whatever happens inside it.
        ClearDbOnUpgradeJob job = (ClearDbOnUpgradeJob) create(obj, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        PrefsStoreHolder holder = LocationPrefsStore.instanceHolder;
        Context context = this.context;
        SharedPreferences prefs = holder.getDeviceInfoWorker(context).prefs;
        // The database is cleared once after each SDK version change.
        if (!Preconditions.areEqual(prefs.getString("BDSDKVersion", null), "15.4.1")) {
            // A missing key reads as null, which never matches, so the first run also clears.
            try {
                this.database.getClass();
                // Clearing uses the static database instance rather than the field; when no
                // instance exists nothing is cleared, but the version is still stored.
                RoomDatabase database = RainbowNotificationsDb.instance;
                if (database != null) {
                    database.clearAllTables();
                }
                // The version is written only after clearing returns, so a throw from
                // clearAllTables leaves it unwritten and the clear is tried again on the next run.
                prefs.edit().putString("BDSDKVersion", "15.4.1").apply();
            } catch (Exception e) {
                FileLog.log(context, "Error clearing db: " + e, true);
            }
        }
        return Unit.INSTANCE;
    }
}
