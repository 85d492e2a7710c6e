/*
 * The landmarks facade's delayed task that ActivityTracker posts once, 8 s
 * after the first lifecycle event (kind 9): by then the SDK's start worker has given the device its
 * id, so the device info can go to the location engine (LandmarksManager.sendDeviceInfo).
 */
package tasks;

import android.content.Context;

import landmarks.LandmarksManager;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final LandmarksManager manager;
    public final Context context;

    public DeferredRunnable(int kind, LandmarksManager manager, Context context) {
        this.kind = kind;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        LandmarksManager.sendDeviceInfo(context);
    }
}
