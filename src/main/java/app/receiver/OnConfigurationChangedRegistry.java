package app.receiver;

import listeners.ValueListener;

/**
 * Lets listeners subscribe to and unsubscribe from configuration change callbacks.
 */
public interface OnConfigurationChangedRegistry {
    void addOnConfigurationChangedListener(ValueListener listener);

    void removeOnConfigurationChangedListener(ValueListener listener);
}
