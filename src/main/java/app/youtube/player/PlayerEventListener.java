/*
 * Callbacks for video loading, ad and video start, video end, and player errors.
 */
package app.youtube.player;

public abstract interface PlayerEventListener
{
	abstract void onLoading();

	abstract void onLoaded(String videoId);

	abstract void onAdStarted();

	abstract void onVideoStarted();

	abstract void onVideoEnded();

	abstract void onError(PlayerError error);
}
