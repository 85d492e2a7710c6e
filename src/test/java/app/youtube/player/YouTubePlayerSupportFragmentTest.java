package app.youtube.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import playerclient.PlaceholderPlayerService;

/**
 * The video question's player: the player fragment sets itself up against the player service,
 * hands a player to the listener, and the player reports its states while the video plays.
 */
@RunWith(RobolectricTestRunner.class)
public class YouTubePlayerSupportFragmentTest {

    public static class HostActivity extends AppCompatActivity {
        int containerId;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            containerId = View.generateViewId();
            container.setId(containerId);
            setContentView(container);
        }
    }

    /** Records what the fragment and the player report, in order. */
    static class Recorder implements OnInitializedListener, PlayerEventListener, PlayerStateListener {
        final List<String> events = new ArrayList<>();
        YouTubePlayer player;
        InitializationResult failure;

        @Override public void onInitializationSuccess(YouTubeInitializationProvider provider, YouTubePlayer player, boolean wasRestored) {
            this.player = player;
            events.add("initialized");
        }
        @Override public void onInitializationFailure(YouTubeInitializationProvider provider, InitializationResult error) {
            failure = error;
            events.add("failed " + error);
        }
        @Override public void onLoading() { events.add("loading"); }
        @Override public void onLoaded(String videoId) { events.add("loaded " + videoId); }
        @Override public void onAdStarted() { events.add("ad"); }
        @Override public void onVideoStarted() { events.add("started"); }
        @Override public void onVideoEnded() { events.add("ended"); }
        @Override public void onError(PlayerError error) { events.add("error " + error); }
        @Override public void onPlaying() { events.add("playing"); }
        @Override public void onPaused() { events.add("paused"); }
        @Override public void onStopped() { events.add("stopped"); }
        @Override public void onBuffering(boolean isBuffering) { events.add("buffering"); }
        @Override public void onSeekTo(int seekPosMillis) { events.add("seek"); }
    }

    private static YouTubePlayerSupportFragment addPlayer(HostActivity activity, Recorder recorder) {
        YouTubePlayerSupportFragment fragment = new YouTubePlayerSupportFragment();
        fragment.initialize("developer-key", recorder);
        activity.getSupportFragmentManager().beginTransaction()
                .add(activity.containerId, fragment)
                .commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void videoQuestionPlayerReportsLoadingPlayingAndEnd() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, PlaceholderPlayerService.class), new Binder());
        Recorder recorder = new Recorder();

        YouTubePlayerSupportFragment fragment = addPlayer(activity, recorder);

        assertEquals("initialized", recorder.events.get(0));
        YouTubePlayer player = recorder.player;
        player.setPlayerStateChangeListener(recorder);
        player.setPlaybackEventListener(recorder);
        player.cueVideo("abc123");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recorder.events.contains("loading"));
        assertTrue(recorder.events.contains("loaded abc123"));
        assertEquals(0, player.getCurrentTimeMillis());

        // the placeholder replaced the loading box; a tap plays it
        View placeholder = fragment.playerView.currentView;
        assertNotNull(placeholder);
        placeholder.performClick();
        assertTrue(recorder.events.contains("started"));
        assertTrue(recorder.events.contains("playing"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(recorder.events.contains("ended"));
        assertEquals(player.getDurationMillis(), player.getCurrentTimeMillis());
    }

    @Test
    public void unboundServiceIsReportedAsFailure() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        shadowOf(activity.getApplication()).declareActionUnbindable("com.google.android.youtube.api.service.START");
        Recorder recorder = new Recorder();

        YouTubePlayerSupportFragment fragment = addPlayer(activity, recorder);

        assertEquals(InitializationResult.ERROR_CONNECTING_TO_SERVICE, recorder.failure);
        assertFalse(recorder.failure.isUserRecoverableError());
        assertEquals(View.VISIBLE, fragment.playerView.loadingState.errorView.getVisibility());
    }

    @Test
    public void missingServiceOffersTheStorePage() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        assertTrue(InitializationResult.SERVICE_MISSING.isUserRecoverableError());

        Dialog dialog = InitializationResult.SERVICE_MISSING.getErrorDialog(activity, 1);
        dialog.show();
        Button install = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        install.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertTrue(started.getData().toString().startsWith("market://details?id="));
    }
}
