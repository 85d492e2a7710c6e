package playerclient;

import android.os.IBinder;

/**
 * Stand-in for the YouTube Android Player API's embedded-player interface as PlayerFactory hands
 * it out: the player behind a binder.
 */
public interface PlayerBinder {

    IBinder asBinder();
}
