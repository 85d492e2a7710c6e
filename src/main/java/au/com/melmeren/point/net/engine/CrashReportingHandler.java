/*
 * Installed as the process-wide default uncaught-exception handler, it records crashes that
 * DataLogWorker.isSdkCrash accepts. It then passes the exception on to the handler that was
 * installed before it, so the app's own crash handling still runs.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        // OutOfMemoryError is not reported
        if (!(e instanceof OutOfMemoryError) && DataLogWorker.isSdkCrash(e)) {
            DataLogWorker.captureCrash(context, e);
        }

        // pass on to the previous default handler
        if (null != defaultHandler) {
            // A null previous handler means there was none, and the exception stops here.
            defaultHandler.uncaughtException(thread, e);
        }
    }

    public CrashReportingHandler(Context context,
                          Thread.UncaughtExceptionHandler defaultHandler) {
        this.context = context;
        this.defaultHandler = defaultHandler;
    }
}
