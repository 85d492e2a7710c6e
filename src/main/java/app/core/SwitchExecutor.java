/*
 * Runs each task in one of several ways chosen by mode: on a new thread (0), through a main-looper
 * Handler (1, the no-argument default), through MainHandlers' handler (2), or inline on the caller
 * (3 and any other value).
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import support.MainHandlers;

import java.util.concurrent.Executor;

public final class SwitchExecutor implements Executor {
    public int mode;

    public SwitchExecutor(int mode) {
        this.mode = mode;
    }

    public SwitchExecutor() {
        this(1);
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                new Thread(runnable).start();
                return;
            case 1:
                new Handler(Looper.getMainLooper()).post(runnable);
                return;
            case 2:
                MainHandlers.handler().post(runnable);
                return;
            case 3:
                runnable.run();
                return;
        }
        runnable.run();
    }
}
