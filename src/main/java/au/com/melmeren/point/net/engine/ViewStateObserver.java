package au.com.melmeren.point.net.engine;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

/**
 * Follows the process lifecycle (ProcessLifecycleRegistrar adds it) and keeps the app's view state
 * for the SDK's events: foreground while an activity is started; once stopped, foreground service
 * while the engine's service holds active work (the check handed in), else background.
 */
public final class ViewStateObserver implements DefaultLifecycleObserver {
    public volatile AppProcessState viewState;
    public final Function0<?> serviceActive;

    public ViewStateObserver(Lifecycle lifecycle, Function0<?> serviceActive) {
        this.serviceActive = serviceActive;
        this.viewState = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                ? AppProcessState.FOREGROUND
                : stoppedState();
    }

    private AppProcessState stoppedState() {
        return Boolean.TRUE.equals(serviceActive.invoke()) ? AppProcessState.FOREGROUND_SERVICE : AppProcessState.BACKGROUND;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        viewState = AppProcessState.FOREGROUND;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        viewState = stoppedState();
    }
}
