package task;

import background.TaskQueue;

import kotlin.jvm.functions.Function0;

/**
 * A task posted to the location engine's TaskQueue; kind selects what it runs. Kind 16: the
 * session's shutdown step (a Function0, e.g. ServiceShutdownTask) on the queue's thread.
 */
public final class IndexedTask implements Runnable {
    public final int kind;
    public final TaskQueue queue;
    public final Object target;

    public IndexedTask(int kind, TaskQueue queue, Object target) {
        this.kind = kind;
        this.queue = queue;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                ((Function0<?>) target).invoke();
                break;
            default:
                throw new IllegalStateException("unknown task kind " + kind);
        }
    }
}
