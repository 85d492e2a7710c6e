/*
 * Holds a lazily created process-wide registry of listeners, together with a lock object, a
 * main-looper Handler, a pending list and a runnable built from e_2. Removal takes the lock, so it
 * does not interleave with other code holding that same lock.
 */
package app.event;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.e_2;

import java.util.ArrayList;

public final class ListenerRegistry {
    public static ListenerRegistry instance;
    public final Object lock;
    public final Handler mainHandler;
    public final e_2 flushRunnable;
    public ArrayList listeners;
    public ArrayList pendingListeners;

    public ListenerRegistry() {
        this.lock = new Object();
        this.flushRunnable = new e_2(this, 19);
        this.listeners = new ArrayList();
        this.pendingListeners = new ArrayList();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized ListenerRegistry getInstance() {
        // getInstance is synchronized, so concurrent first calls create only one registry.
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    public final void removeListener(Listener listener) {
        synchronized (this.lock) {
            this.listeners.remove(listener);
        }
    }
}
