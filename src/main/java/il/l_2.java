package il;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base of the zone rules provider loaders.
 */
public abstract class l_2 {
    /**
     * Static, so every loader subclass shares this flag and reference.
     */
    public static final AtomicBoolean a = new AtomicBoolean(false);
    public static final AtomicReference b = new AtomicReference<>();
    public abstract void a();
}
