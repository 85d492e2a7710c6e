package playerclient;

import app.youtube.player.PlayerEventListener;
import app.youtube.player.PlayerStateListener;
import app.youtube.player.PlayerStyle;
import app.youtube.player.YouTubePlayer;

/**
 * Stand-in for the YouTube Android Player API's player handed to OnInitializedListener: it drives
 * the embedded player that PlayerFactory created and releases it with its view.
 */
public final class PointController implements YouTubePlayer {

    public final ServiceManager serviceManager;
    public final PlayerBinder player;

    public PointController(ServiceManager serviceManager, PlayerBinder player) {
        this.serviceManager = serviceManager;
        this.player = player;
    }

    private EmbeddedPlayer embedded() {
        return (EmbeddedPlayer) player;
    }

    @Override
    public void setPlayerStyle(PlayerStyle style) {
        embedded().style = style;
    }

    @Override
    public void setPlaybackEventListener(PlayerStateListener listener) {
        embedded().playbackListener = listener;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerEventListener listener) {
        embedded().stateListener = listener;
    }

    @Override
    public void cueVideo(String videoId) {
        embedded().cue(videoId);
    }

    @Override
    public void play() {
        embedded().play();
    }

    @Override
    public void pause() {
        embedded().pause();
    }

    @Override
    public int getCurrentTimeMillis() {
        return embedded().positionMillis;
    }

    @Override
    public int getDurationMillis() {
        return embedded().videoId == null ? 0 : EmbeddedPlayer.PLACEHOLDER_DURATION_MILLIS;
    }

    @Override
    public void release() {
        release(true);
    }

    /** Releases the player, puts the view's loading box back and closes the service connection. */
    public void release(boolean finishing) {
        serviceManager.initCallback.release();
        embedded().release();
        serviceManager.disconnect();
    }
}
