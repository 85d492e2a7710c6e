package app.youtube.player;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

import playerclient.PartnerViewModel;
import playerclient.PointController;
import playerclient.ServiceManager;
import state.SessionState;

/**
 * Stand-in for the YouTube Android Player API's player view: it shows the loading box until the
 * player is set up (PlayerViewInitCallback swaps the player's own view in), and the failure text
 * when set-up fails, which it also reports to the initialization listener.
 */
public final class YouTubePlayerView extends FrameLayout {

    public final SessionState lock;
    public final PartnerViewModel loadingState;
    public final Set<View> focusableViews = new HashSet<>();
    private final FocusChangeListener focusChangeListener;

    public boolean cacheEnabled;
    public boolean released;
    public YouTubeInitializationProvider provider;
    public OnInitializedListener initListener;
    public Bundle pendingState;
    public ServiceManager serviceManager;
    public PointController pointController;
    public View currentView;

    public YouTubePlayerView(Context context, SessionState lock) {
        super(context);
        this.lock = lock;
        loadingState = new PartnerViewModel(context);
        addView(loadingState, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        focusChangeListener = new FocusChangeListener(this);
    }

    public void handleInitializationFailure(InitializationResult result) {
        synchronized (lock) {
            serviceManager = null;
            loadingState.showError(result.toString());
            if (initListener != null) {
                initListener.onInitializationFailure(provider, result);
                initListener = null;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != loadingState) {
            focusableViews.add(child);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        focusableViews.remove(child);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalFocusChangeListener(focusChangeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalFocusChangeListener(focusChangeListener);
        super.onDetachedFromWindow();
    }
}
