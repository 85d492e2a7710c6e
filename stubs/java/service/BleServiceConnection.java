package service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import playerclient.ServiceManager;

/**
 * Stand-in for the service connection that the YouTube Android Player API binds the player service
 * with. The kind tells whose connection it is; kind 2 is the player client (ServiceManager).
 */
public final class BleServiceConnection implements ServiceConnection {

    public static final int KIND_PLAYER_SERVICE = 2;

    public final Object owner;
    public final int kind;

    public BleServiceConnection(Object owner, int kind) {
        if (kind != KIND_PLAYER_SERVICE || !(owner instanceof ServiceManager)) {
            throw new IllegalArgumentException("Unknown service connection kind " + kind);
        }
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ((ServiceManager) owner).onServiceConnected(binder);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((ServiceManager) owner).onServiceDisconnected();
    }
}
