package playerclient;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in for the YouTube app's player service that the player API binds (action
 * com.google.android.youtube.api.service.START). The players themselves run in the client process
 * (EmbeddedPlayer); binding tells the client that the service is there.
 */
public final class PlaceholderPlayerService extends Service {

    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
