/*
 * Callbacks for playback state: playing, paused, stopped, buffering changes and seeks in
 * milliseconds.
 */
package app.youtube.player;

public abstract interface PlayerStateListener
{
	abstract void onPlaying();

	abstract void onPaused();

	abstract void onStopped();

	abstract void onBuffering(boolean isBuffering);

	abstract void onSeekTo(int seekPosMillis);
}
