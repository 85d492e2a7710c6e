package playerclient;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import app.youtube.player.FailureCallback;
import app.youtube.player.InitializationResult;
import app.youtube.player.PlayerViewInitCallback;

/**
 * Stand-in for the YouTube Android Player API's client of the player service. It keeps the bound
 * service and reports on the main thread: message 1 when the service is connected (the player is
 * then created through PlayerViewInitCallback), message 3 with an InitializationResult when set-up
 * failed (delivered to the player view through FailureCallback).
 */
public final class ServiceManager {

    static final int MSG_CONNECTED = 1;
    static final int MSG_FAILED = 3;

    public final Context context;
    public final String developerKey;
    public final String packageName;
    public final String versionName;
    public final PlayerViewInitCallback initCallback;
    public final FailureCallback failureCallback;
    public final Handler handler;
    public boolean connectRequested;
    public ServiceConnection connection;
    public IBinder service;

    public ServiceManager(Context context, String developerKey, String packageName, String versionName,
                          PlayerViewInitCallback initCallback, FailureCallback failureCallback) {
        this.context = context;
        this.developerKey = developerKey;
        this.packageName = packageName;
        this.versionName = versionName;
        this.initCallback = initCallback;
        this.failureCallback = failureCallback;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                dispatch(msg);
            }
        };
    }

    private void dispatch(Message msg) {
        if (msg.what == MSG_CONNECTED) {
            if (connectRequested) {
                initCallback.onPlayerReady();
            }
        } else if (msg.what == MSG_FAILED) {
            connectRequested = false;
            failureCallback.playerView.handleInitializationFailure((InitializationResult) msg.obj);
        }
    }

    public void onServiceConnected(IBinder binder) {
        service = binder;
        handler.sendMessage(handler.obtainMessage(MSG_CONNECTED));
    }

    public void onServiceDisconnected() {
        service = null;
        if (connectRequested && failureCallback.playerView.pointController == null) {
            handler.sendMessage(handler.obtainMessage(MSG_FAILED, InitializationResult.ERROR_CONNECTING_TO_SERVICE));
        }
    }

    public void disconnect() {
        connectRequested = false;
        if (connection != null) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException notBound) {
                // the service was never bound: nothing to release
            }
            connection = null;
        }
        service = null;
    }
}
