/*
 * Callback fired when a watched key is pressed.
 */
package com.eltetix.sdk.ui.listeners;

public interface KeyboardListener {

    void onKeyPressed();
}
