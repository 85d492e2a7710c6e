package app.listeners;

/**
 * Told when a step that a screen waits for has succeeded: the contact form was sent, or the
 * passcode / fingerprint check passed.
 */
public interface ContactUsListener {
    void onSuccess();
}
