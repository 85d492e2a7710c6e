/*
 * Creates threads by wrapping each runnable, together with this factory, in a j_2 instance,
 * letting the delegate factory build the thread, then renaming it. Each name holds namePrefix and
 * a counter from 0, so namePrefix "disk" gives names ending "disk-thread-0", then "disk-thread-1".
 */
package app.executor;

import androidx.appcompat.widget.j_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import core.AppDatabase;
import core.SimpleThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Atomic, so concurrent newThread calls get distinct numbers.
     */
    public final AtomicInteger threadCount = new AtomicInteger();

    public final String namePrefix;

    public final ThreadFactory delegate;

    public final ExceptionHandler uncaughtHandler;

    public final boolean daemon;

    public NamedThreadFactory(SimpleThreadFactory delegate, String namePrefix, boolean daemon) {
        AppDatabase defaultHandler = ExceptionHandler.DEFAULT;
        this.delegate = delegate;
        this.namePrefix = namePrefix;
        this.uncaughtHandler = defaultHandler;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        j_2 wrapped = new j_2(11, this, runnable);
        Thread result = delegate.newThread(wrapped);
        result.setName("glide-" + namePrefix + "-thread-" + threadCount.getAndIncrement());
        return result;
    }
}
