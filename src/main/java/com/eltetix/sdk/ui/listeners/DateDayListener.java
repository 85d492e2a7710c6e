/*
 * Receives the text chosen for a date's day.
 */
package com.eltetix.sdk.ui.listeners;

public interface DateDayListener {
    void setDayText(String dayText);
}
