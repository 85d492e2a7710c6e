package background;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The location engine's own work queue: one background thread that runs posted tasks in order
 * (the session's shutdown steps, which wait on the rule engine and so must not block the main
 * thread).
 */
public final class TaskQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "LocationEngineTasks");
        thread.setDaemon(true);
        return thread;
    });

    /** Queues the task behind those posted before it. */
    public void post(Runnable task) {
        executor.execute(task);
    }
}
