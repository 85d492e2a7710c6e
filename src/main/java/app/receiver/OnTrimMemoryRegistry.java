package app.receiver;

import listeners.ValueListener;

/**
 * Lets listeners subscribe to and unsubscribe from trim-memory callbacks.
 */
public interface OnTrimMemoryRegistry {
    void addOnTrimMemoryListener(ValueListener listener);

    void removeOnTrimMemoryListener(ValueListener listener);
}
