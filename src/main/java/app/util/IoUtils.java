/*
 * Static helpers for closing resources. A null is ignored, and an IOException from close is logged
 * at WARNING.
 */
package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class IoUtils {
    public static final Logger LOGGER = Logger.getLogger(IoUtils.class.getName());

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "IOException thrown while closing Closeable.", e);
        }
    }

    public static void closeStreamUnchecked(InputStream inputStream) {
        try {
            // Keeps the IOException handler reachable for the compiler.
            if (false) {
                throw (IOException) null;
            }
            // closeQuietly logs an IOException rather than throwing it.
            closeQuietly(inputStream);
            return;
        } catch (IOException e) {
            // Wraps any checked IOException in an unchecked AssertionError.
            throw new AssertionError(e);
        }
    }
}
