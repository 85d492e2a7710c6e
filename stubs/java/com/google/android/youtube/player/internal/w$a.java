package com.google.android.youtube.player.internal;

/**
 * Stand-in for the YouTube Android Player API's checked error raised when the embedded player
 * cannot be created.
 */
public class w$a extends Exception {

    public w$a(String message, Throwable cause) {
        super(message, cause);
    }
}
