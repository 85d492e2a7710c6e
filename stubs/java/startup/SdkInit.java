/*
 * Stand-in for the landmarks SDK's one-time start step (not served): counts the starts of the
 * process so a second init does not repeat it.
 */
package startup;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkInit {
    private static final AtomicBoolean started = new AtomicBoolean();

    /** Returns true the first time it runs in this process. */
    public static boolean run() {
        return started.compareAndSet(false, true);
    }
}
