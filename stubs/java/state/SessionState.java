package state;

/**
 * Stand-in for the YouTube Android Player API's per-fragment lock: the fragment hands one to every
 * YouTubePlayerView it builds, and the view changes its player state only while holding it.
 */
public final class SessionState {
}
