package au.com.melmeren.point.net.engine;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import au.com.melmeren.point.model.TriggerEvent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The rest of an SDK reset (EngineManager.handleServiceEvent, on a MessageError) when geo-triggering
 * was running: once the stop has answered, the reset goes on as it does without a running session.
 * The backend hears of the reset, the local data (zones, events, remote config, preferences and the
 * notification channels) is cleared in the background, and the lifecycle observer is removed.
 */
public final class SdkResetAfterStop implements EngineCallback {
    public final EngineManager manager;
    public final NotificationManagerCompat channels;

    public SdkResetAfterStop(EngineManager manager, NotificationManagerCompat channels) {
        this.manager = manager;
        this.channels = channels;
    }

    @Override
    public void onResult(ParcelableState state) {
        Context context = manager.context;
        manager.postNotification(TriggerEvent.Type.SDK_RESET, new CloseStreamsTask(1));
        BuildersKt.launch(new EngineCoroutineScope(0), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, completion) -> new LocalDataCleaner(context, channels).clean(completion));
        ViewStateObserver observer = ViewStateHolder.observer;
        if (observer != null) {
            BuildersKt.launch(ViewStateHolder.instance, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new ProcessLifecycleUnregistrar(observer, null));
        }
    }
}
