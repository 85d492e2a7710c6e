/*
 * Lets a component add and remove listeners for trim-memory callbacks.
 */
package app.receiver;

import androidx.core.util.Consumer;

public interface OnTrimMemoryRegistry {
    void addOnTrimMemoryListener(Consumer listener);

    void removeOnTrimMemoryListener(Consumer listener);
}
