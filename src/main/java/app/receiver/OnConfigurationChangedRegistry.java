/*
 * Lets a component add and remove listeners for configuration changes.
 */
package app.receiver;

import androidx.core.util.Consumer;

public interface OnConfigurationChangedRegistry {
    void addOnConfigurationChangedListener(Consumer listener);

    void removeOnConfigurationChangedListener(Consumer listener);
}
