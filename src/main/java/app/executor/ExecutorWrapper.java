/*
 * Presents a ThreadPoolExecutor through the ExecutorService interface, forwarding every call,
 * toString included, to it without change. Execution, blocking, return values and exceptions are
 * therefore exactly the pool's; nothing is counted, logged or wrapped around a task.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ExecutorWrapper implements ExecutorService {
    /**
     * Static, so one count is shared by all wrappers; volatile so a write on one thread is visible
     * to reads on others.
     */
    public volatile static int runningCount;

    /**
     * Held as an ExecutorService, so only that interface's methods are reachable through this
     * wrapper.
     */
    public final ExecutorService delegate;

    /**
     * Ten seconds expressed in milliseconds: 10000.
     */
    public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10);

    public ExecutorWrapper(ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    public void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    public void shutdown() {
        delegate.shutdown();
    }

    /**
     * Returns the tasks that were queued but never started.
     */
    public List shutdownNow() {
        return delegate.shutdownNow();
    }

    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    /**
     * Returns false when the timeout passes before the pool terminates.
     */
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    public Future submit(Callable task) {
        return delegate.submit(task);
    }

    public Future submit(Runnable task, Object result) {
        return delegate.submit(task, result);
    }

    public Future submit(Runnable task) {
        return delegate.submit(task);
    }

    public List invokeAll(Collection tasks) throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    public List invokeAll(Collection tasks, long timeout,
                                         TimeUnit unit) throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    public Object invokeAny(Collection tasks)
            throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }

    /**
     * Throws TimeoutException when no task completes successfully within the timeout.
     */
    public Object invokeAny(Collection tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
