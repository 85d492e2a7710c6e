package io.sentry;

/**
 * Configures the options.
 */
public interface a1_2 {

    /**
     * Returns nothing, so any change must be made on options itself.
     */
    void configure(SentryOptions options);
}
