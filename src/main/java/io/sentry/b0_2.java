package io.sentry;

import java.util.concurrent.Future;

/** Executor that runs the submitted tasks. */
public interface b0_2 {

    /**
     * The time given to close is in milliseconds.
     */
    void close(long millis);

    /**
     * The returned Future lets the caller track the task.
     */
    Future<?> submit(Runnable runnable);
}
