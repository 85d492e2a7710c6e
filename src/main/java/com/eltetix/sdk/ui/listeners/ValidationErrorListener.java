/*
 * Shows or clears a validation error with its message.
 */
package com.eltetix.sdk.ui.listeners;

public interface ValidationErrorListener {

    void displayValidationError(boolean hasError, String errorMsg);
}
