package playerclient;

import android.app.Activity;

import com.google.android.youtube.player.internal.w$a;

/**
 * Stand-in for the YouTube Android Player API's factory of embedded players. The stand-in creates
 * the placeholder player in this process once the player service is bound.
 */
public final class PlayerFactory {

    public static final PlayerFactory INSTANCE = new PlayerFactory();

    private PlayerFactory() {
    }

    public static PlayerBinder createPlayer(Activity activity, ServiceManager serviceManager, boolean cacheEnabled) throws w$a {
        if (activity == null || activity.isFinishing()) {
            throw new w$a("No activity to host the player", null);
        }
        if (!serviceManager.connectRequested) {
            throw new w$a("The player service connection was closed", null);
        }
        return new EmbeddedPlayer(activity);
    }
}
