/*
 * Serialises tasks on top of another Executor. Each command is queued in a wrapper, and only one
 * wrapper at a time is handed to the wrapped executor; that wrapper is tracked in active. The
 * queue advances only through scheduleNext, which the running wrapper must call when its command
 * ends; until then active stays set and new commands just wait in tasks. Mode 0 and the other
 * modes behave alike, differing only in the wrapper they build and in their null checks on
 * executor and command.
 */
package app.core;

import app.dispatch.TaskDispatcher;
import checks.Preconditions;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs submitted tasks one at a time on the wrapped executor.
public final class SerialExecutor implements Executor {
    /**
     * The wrapper last handed to the executor; null means idle, so the next execute starts the
     * queue at once.
     */
    public Runnable active;
    public final int mode;
    /**
     * Guards tasks and active. Java monitors are reentrant, so execute can call scheduleNext while
     * already holding the lock, and an executor that runs tasks inline can reenter from inside the
     * task.
     */
    public final Object lock;
    /**
     * FIFO queue of wrappers not yet handed to the executor.
     */
    public final ArrayDeque tasks;
    public final Executor executor;

    /**
     * Only mode 1 rejects a null executor up front; other modes fail later, on the first dispatch.
     */
    public SerialExecutor(Executor executor, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.lock = new Object();
            this.tasks = new ArrayDeque();
            this.executor = executor;
            return;
        }
        Preconditions.checkParameterNotNull(executor, "executor");
        this.executor = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    private void enqueue(Runnable command) {
        Preconditions.checkParameterNotNull(command, "command");
        synchronized (this.lock) {
            this.tasks.offer(new TaskDispatcher(this, command));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    private final void runNext() {
        synchronized (this.lock) {
            Object poll = this.tasks.poll();
            Runnable runnable = (Runnable) poll;
            this.active = runnable;
            if (poll != null) {
                this.executor.execute(runnable);
            }
        }
    }

    /**
     * Polls the next wrapper. When the queue is empty, active becomes null, which lets the next
     * submitted command start immediately.
     */
    public final void scheduleNext() {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    Runnable poll = (Runnable) this.tasks.poll();
                    this.active = poll;
                    if (poll != null) {
                        this.executor.execute(poll);
                    }
                }
                return;
            default:
                runNext();
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    ArrayDeque arrayDeque = this.tasks;
                    TaskDispatcher taskDispatcher = new TaskDispatcher(0, this, runnable);
                    arrayDeque.add(taskDispatcher);
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                return;
            default:
                enqueue(runnable);
                return;
        }
    }
}
