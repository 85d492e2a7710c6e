package app.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's initialization provider: what hands a player to an
 * OnInitializedListener (YouTubePlayerSupportFragment).
 */
public interface YouTubeInitializationProvider {
}
