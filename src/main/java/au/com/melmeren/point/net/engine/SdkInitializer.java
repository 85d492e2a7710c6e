/*
 * Handles the result of fetching remote configuration. A non-null error goes straight to
 * InitResultListener and nothing else happens. Otherwise the config, or a default one when it is
 * null, is applied and two periodic refresh jobs are scheduled. Success is then reported with a
 * null error, the SDK_INIT trigger event is posted, and old stored events are deleted on the IO
 * dispatcher.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import au.com.melmeren.model.RemoteConfig;
import au.com.melmeren.point.background.GlobalConfigRefreshWorker;
import au.com.melmeren.point.background.RemoteConfigWorker;
import au.com.melmeren.point.data.RainbowNotificationsDb;
import au.com.melmeren.point.model.TriggerEvent;

import androidx.work.NetworkType;
import app.error.SimpleError;
import config.RemoteConfigHandler;
import app.data.EventDao;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import listener.InitResultListener;
import support.AppLocaleSupport;

import java.util.concurrent.TimeUnit;

public final class SdkInitializer implements Function2 {
    public final InitializationHandler controller;
    public final InitResultListener initializer;

    public SdkInitializer(InitializationHandler sdkState, InitResultListener initResultListener) {
        this.controller = sdkState;
        this.initializer = initResultListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoteConfig remoteConfig = (RemoteConfig) obj;
        SimpleError simpleError = (SimpleError) obj2;
        InitializationHandler sdkState = this.controller;
        if (simpleError != null) {
            InitResultListener.notifyResult(simpleError);
        } else {
            // A missing config with no error still initialises, using RemoteConfig's defaults.
            if (remoteConfig == null) {
                remoteConfig = new RemoteConfig();
            }
            EngineManager notificationSettings = sdkState.session;
            Context context = notificationSettings.context;
            RemoteConfigHandler.apply(remoteConfig, context);
            // Refresh the global config every seven days, keeping any refresh already scheduled.
            PeriodicWorkRequest.Builder workRequestBuilder = new PeriodicWorkRequest.Builder(GlobalConfigRefreshWorker.class, 7L, TimeUnit.DAYS).setInitialDelay(7L, TimeUnit.DAYS);
            // Both jobs share this constraint, so neither runs without a connected network.
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            workRequestBuilder.setConstraints(constraints);
            PeriodicWorkRequest request = workRequestBuilder.build();
            // KEEP leaves an already enqueued job of this name untouched, so initialising again
            // does not reset its seven-day schedule.
            WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork("GLOBAL_CONFIG_WORK", ExistingPeriodicWorkPolicy.KEEP, request);
            // The remote config is refreshed at the interval it gives (in seconds), likewise kept.
            long interval = remoteConfig.getRemoteConfigUpdateInterval();
            PeriodicWorkRequest remoteConfigRequest = new PeriodicWorkRequest.Builder(RemoteConfigWorker.class, interval, TimeUnit.SECONDS)
                    .setInitialDelay(interval, TimeUnit.SECONDS).setConstraints(constraints).build();
            WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(RemoteConfigWorker.WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, remoteConfigRequest);
            // Success is reported before the log entry, the event post and the cleanup, so a
            // listener sees it even if a later step throws.
            InitResultListener.notifyResult(null);
            FileLog.log(context, "Initialised with " + remoteConfig, true);
            EventDao eventDao = RainbowNotificationsDb.Companion.getInstance(context).eventDao();
            notificationSettings.postNotification(TriggerEvent.Type.SDK_INIT, null);
            // The old-event cleanup is launched without waiting, so invoke returns null before it
            // finishes.
            AppLocaleSupport.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new EventSyncInvoker(eventDao));
        }
        return null;
    }
}
