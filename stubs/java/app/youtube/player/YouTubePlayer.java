package app.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's player interface (the library is not served by any
 * registry). Only the members that the survey SDK calls. PointController implements it.
 */
public interface YouTubePlayer {

    void setPlayerStyle(PlayerStyle style);

    void setPlaybackEventListener(PlayerStateListener listener);

    void setPlayerStateChangeListener(PlayerEventListener listener);

    /** Loads the video's placeholder without starting playback. */
    void cueVideo(String videoId);

    void play();

    void pause();

    int getCurrentTimeMillis();

    int getDurationMillis();

    void release();
}
