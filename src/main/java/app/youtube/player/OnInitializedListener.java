/*
 * Receives the outcome of player setup: a ready player and its restore flag, or an
 * InitializationResult.
 */
package app.youtube.player;

public interface OnInitializedListener
{
	public abstract void onInitializationSuccess(YouTubeInitializationProvider provider, YouTubePlayer player, boolean wasRestored);

	public abstract void onInitializationFailure(YouTubeInitializationProvider provider, InitializationResult error);
}
