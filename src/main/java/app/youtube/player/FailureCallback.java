/*
 * Holds the YouTubePlayerView, handed to ServiceManager as its failure callback.
 */
package app.youtube.player;

public final class FailureCallback
{
	public final YouTubePlayerView playerView;

	public FailureCallback(YouTubePlayerView playerView)
	{
		this.playerView = playerView;
	}
}
