/*
 * Relays events from the location service to the host app and drives stopping and SDK reset.
 * getInstance keeps one instance, whose constructor switches to the application context, registers
 * a local receiver for the started, error and stopped actions, and chains CrashReportingHandler in
 * front of the current default handler. That receiver calls handleServiceEvent while holding a
 * lock on the static listeners list. handleServiceEvent notifies the StateListener callbacks,
 * manages the idle-mode receiver and, for a MessageError, resets the SDK either through
 * stopGeoTrigger or by direct cleanup, depending on LocationEngine2.started.
 */
package au.com.melmeren.point.net.engine;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import au.com.melmeren.point.model.TriggerEvent;
import app.error.GeoTriggerError;
import app.error.LocationUtilsKt;
import app.error.MessageError;
import app.error.StateListener;
import config.RemoteConfigStore;
import prefs.PrefsStoreHolder;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Handles the service events and forwards them to the client application.
 * Singleton for this class.
 */
final public class EngineManager {

    /**
     * Holds StateListener callbacks, and EngineEventReceiver locks this list while a service event
     * is handled. Being copy-on-write, it can be iterated while other threads add to it, and the
     * stopped branch can clear it after notifying.
     */
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public static final CopyOnWriteArrayList otherListeners = new CopyOnWriteArrayList();
    public Map extras;
    public EngineEventReceiver serviceReceiver;
    public EngineEventReceiver idleModeReceiver;
    public EngineCallback geoCallback;
    public EngineCoroutineScope scope;
    public ComponentName bootReceiver;
    public int notificationId = 10001;
    public final int defaultNotificationId = 10001;
    public static EngineManager instance;
    public Context context;
    public Notification notification;
    /** Background mode: the boot receiver is enabled and the service runs in background mode. */
    public boolean backgroundMode = true;
    /**
     * Cleared by stopGeoTrigger and by the reset path taken when geo triggering is not running.
     */
    public boolean initialized;
    /**
     * Static and created on the first intent-based stop, then reused with its action set to STOP
     * each time.
     */
    public static Intent stopIntent;

    /**
     * The first call fixes the instance; later calls return it and ignore their context argument.
     */
    public static EngineManager getInstance(Context context) {
        if (instance == null) {
            instance = new EngineManager(context);
        }
        return instance;
    }

    public EngineManager(Context context) {
        // With a null context nothing is set up: the context field stays null and no receiver or
        // crash handler is installed.
        if (context != null) {
            this.context = context.getApplicationContext();
            this.bootReceiver = new ComponentName(this.context, BluedotBootReceiver.class);

            /**
             * register receiver
             */
            if (this.serviceReceiver == null) {

                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("bluedot_point_service_stopped");
                intentFilter.addAction("bluedot_point_service_started_successful");
                intentFilter.addAction("bluedot_point_service_error");

                this.serviceReceiver = new EngineEventReceiver(this,0);
                // Registered through LocalBroadcastManager, so only intents sent with it in this
                // process, such as the local send in broadcastIntent, reach handleServiceEvent.
                LocalBroadcastManager.getInstance(this.context).registerReceiver(this.serviceReceiver, intentFilter);
            }

            // The current default is read before it is replaced so the new handler can forward to
            // it; each EngineManager built with a context adds one more link to this chain.
            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

            Thread.UncaughtExceptionHandler myHandler = new CrashReportingHandler(context, defaultHandler);

            Thread.setDefaultUncaughtExceptionHandler(myHandler);

        }
    }

    /**
     * Called by the type-0 EngineEventReceiver; any action other than the three checked here does
     * nothing. The started action notifies listeners with onPause and the stopped action with
     * onResume.
     */
    public static void handleServiceEvent(EngineManager manager, Intent intent){
        String action = intent.getAction();
        CopyOnWriteArrayList listeners = EngineManager.listeners;
        Context context = manager.context;

        if ("bluedot_point_service_started_successful".equals(action)) {

            for (StateListener callback : (Iterable<StateListener>)listeners)
                callback.onPause();

            if (manager.idleModeReceiver == null) {
                // Registered once per run: the stopped branch unregisters it and clears the field,
                // so the next started event creates a new one.
                manager.idleModeReceiver = new EngineEventReceiver(manager,1);
                IntentFilter intentFilter = new IntentFilter("android.os.action.DEVICE_IDLE_MODE_CHANGED");
                // Uses the real Context rather than LocalBroadcastManager, because the idle-mode
                // change is a system broadcast that a local registration would never receive.
                context.registerReceiver(
                        manager.idleModeReceiver,
                        intentFilter
                );

            }
        } else if ("bluedot_point_service_error"
                .equals(action)) {

            // The cast assumes the sender stored a ParcelableState under this key; a missing extra
            // gives null.
            ParcelableState parcelableState = (ParcelableState)intent.getParcelableExtra("bluedot_error");

            // With null, the client is not told and, since instanceof is false for null, no reset
            // happens either.
            if (parcelableState != null){
                manager.handleServiceError(parcelableState);  // inform error to client application
            }

            // this error type triggers an SDK reset
            if (parcelableState instanceof MessageError) {

                FileLog.log(context,"Resetting SDK due to " + parcelableState.getName(), true);
                NotificationManagerCompat channels = NotificationManagerCompat.from(context);

                // Reset goes ahead only when a remote config is stored; without one, the event is
                // only logged.
                if (!(RemoteConfigStore.load(context) != null)) {
                    FileLog.log(context,"Error during error reset Zenith Service is not initialized", true);
                } else {
                    FileLog.log(context, "Reset initiated, Preparing for sdkReset", true);
                    WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
                    // Pending work under GLOBAL_CONFIG_WORK is cancelled before either reset path
                    // runs.
                    workManager.cancelUniqueWork("GLOBAL_CONFIG_WORK");


                    // When geo triggering is running, it is stopped first, and SdkResetAfterStop
                    // is handed to stopGeoTrigger as the callback for that stop's result.
                    if (LocationEngine2.started) {
                        manager.stopGeoTrigger(new SdkResetAfterStop(manager, channels));
                    } else {
                        // An accepted start whose work has not run yet is over too.
                        manager.initialized = false;
                        // inform backend about sdkReset
                        manager.postNotification(TriggerEvent.Type.SDK_RESET, new CloseStreamsTask(1));

                        // Local data cleanup runs on a new scope on the IO dispatcher, so this
                        // method returns without waiting for it.
                        EngineCoroutineScope cleanupScope = new EngineCoroutineScope(0);
                        BuildersKt.launch(cleanupScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, completion) -> new LocalDataCleaner(context, channels).clean(completion));

                        ViewStateHolder resetProcedureWatcher = ViewStateHolder.instance;
                        ViewStateObserver observer = ViewStateHolder.observer;
                        if (observer != null) {

                            BuildersKt.launch(resetProcedureWatcher, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProcessLifecycleUnregistrar(observer, null));
                        }
                    }
                }
            }

        } else if ("bluedot_point_service_stopped"
                .equals(action)) {

            // Listeners get onResume once and are then removed, so callbacks added before this
            // stop are not called for later events.
            for (StateListener callback : (Iterable<StateListener>) listeners)
                callback.onResume();

            listeners.clear();

            if (context != null) {
                EngineEventReceiver idleModeReceiver = manager.idleModeReceiver;
                if (idleModeReceiver != null) {
                    // unregisterReceiver throws IllegalArgumentException for a receiver that is
                    // not registered; that is logged and the field is left as it was.
                    try {
                        context.unregisterReceiver(idleModeReceiver);
                        manager.idleModeReceiver = null;
                    } catch (Exception e) {
                        FileLog.log(context, "Error unregistering idleStatusReceiver: " + e.getMessage(), true);
                    }
                }
            }
        }
    }

    /**
     * Delivers in two ways: first to in-process LocalBroadcastManager receivers, then as explicit
     * copies to each manifest receiver in this package that matches the intent.
     */
    public final void broadcastIntent(Intent intent) {
        Context context = this.context;
        // inform the local receiver first
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        // then send the intent explicitly to each receiver of this package
        List<ResolveInfo> otherReceivers =
                context.getPackageManager().queryBroadcastReceivers(intent, 0x0);

        String myPackageName = context.getPackageName();

        for (ResolveInfo info : otherReceivers) {
            // Receivers of other packages are skipped. Each match gets its own copy with an
            // explicit component, which leaves the original intent unchanged and still reaches
            // manifest receivers where Android 8 limits implicit broadcasts.
            if (myPackageName.equals(info.activityInfo.packageName)) {
                Intent intent2 = new Intent(intent);
                intent2.setComponent(
                        new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name)
                );

                context.sendBroadcast(intent2);
            }
        }
    }

    /**
     * Reads the stored installation id, or creates and stores a new one if there is none.
     */
    public final String getInstallationId() {
        // The query and read run under db.lock; creating and saving a new id happens after the
        // lock is released.
        ZoneDatabase db = ZoneDatabase.getInstance(this.context);
        String id = null;
        synchronized (db.lock) {
            Cursor result = null;
            try {
                SQLiteDatabase database = db.database;
                if (database != null) {
                    // Only the first row's id column is read. A null database, an empty table or
                    // any exception, such as getString on index -1 when the column is missing,
                    // leaves id null.
                    result = database.rawQuery("SELECT * FROM table_bluedotid", (String[]) null);
                    if (result != null) {
                        if (result.getCount() > 0) {
                            result.moveToFirst();
                            id = result.getString(result.getColumnIndex("bluedotid"));
                        }
                    }
                }
            } catch (Exception ignored) {
                id = null;
            } finally {
                if (result != null) {
                    result.close();
                }

            }
        }

        // A null id from any of those cases is replaced by a newly created one, which is stored
        // with saveSdkId before being returned.
        if (id == null) {
            id = new EmptyEngineState().getID();
            db.saveSdkId(id);
        }
        return id;
    }

    /**
     * Reads the API key and notification URL from the prefs store. A missing URL broadcasts a
     * missing-value error and nothing is sent. Otherwise the send is launched on GlobalScope with
     * the IO dispatcher and this method returns at once; syncCallback may be null, as
     * stopGeoTrigger passes.
     */
    public final void postNotification( TriggerEvent.Type event,CloseStreamsTask syncCallback) {

        PrefsStoreHolder helper = LocationPrefsStore.instanceHolder;
        String apiKey = helper.getDeviceInfoWorker(context).getApiKey();
        String notificationUrl = helper.getDeviceInfoWorker(context).prefs.getString("BDNotificationUrl", null);

        if (notificationUrl == null) {
            LocationUtilsKt.broadcastMissingError(context, "notificationUrl");
        } else {
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TriggerEventAction(this, event,  apiKey, notificationUrl, syncCallback));
        }
    }

    /**
     * The callback is answered at once with a MessageError when no remote config is stored, or
     * with a GeoTriggerError when geo triggering is not started. Otherwise it is kept in
     * geoCallback and the stop goes ahead.
     */
    public final void stopGeoTrigger(EngineCallback callback) {
        Context context = this.context;

        if (!(RemoteConfigStore.load(context) != null)) {
            callback.onResult(new MessageError("Zenith service is not initialized"));
        } else if (!LocationEngine2.started) {
            callback.onResult(new GeoTriggerError("Geo trigger is not running")
            );
        } else {
            this.postNotification(TriggerEvent.Type.GEO_TRIGGER_STOP,null);
            // The accepted start is over, so a later start goes through again.
            this.initialized = false;

            this.geoCallback = callback;
            // From Android 8, starting a service from the background can be refused, so without a
            // notification set, the stop is queued as GEOTRIGGERING_WORK; otherwise a STOP intent
            // goes straight to the service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notification == null) {
                this.scheduleGeoTriggeringWork();
            } else {
                if (stopIntent == null) {
                    stopIntent = new Intent(context.getApplicationContext(), BlueDotPointService.class);
                }

                stopIntent.setAction("STOP");
                context.startService(stopIntent);
            }
        }
    }


    /**
     * Logs the error's name and its isActive value, written as isFatal, and calls onExit on every
     * listener without removing them. It then broadcasts the error under serviceError through
     * broadcastIntent.
     */
    public final void handleServiceError(ParcelableState error) {
        String name = error.getName();
        boolean isFatal = error.isActive();
        String data = "Error: " + name + ",isFatal: " + isFatal;

        FileLog.log(context, data, true);

        for (StateListener callback : (Iterable<StateListener>)listeners) {
            callback.onExit();
        }
        Intent intent = new Intent("io.bluedot.point.SERVICE");
        intent.putExtra("serviceError", error);
        this.broadcastIntent(intent);
    }


    /**
     * REPLACE means a stop still pending under this unique name is cancelled and this request
     * takes its place; the input data carries stopGeoTriggering set to true.
     */
    public final void scheduleGeoTriggeringWork() {
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putBoolean("stopGeoTriggering", true);
        Data inputData = dataBuilder.build();

        OneTimeWorkRequest.Builder worker = new OneTimeWorkRequest.Builder(GeoTriggeringWorker.class);
        worker.setInputData(inputData);
        OneTimeWorkRequest request = worker.build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        workManager.enqueueUniqueWork("GEOTRIGGERING_WORK", ExistingWorkPolicy.REPLACE, request);
    }
}
