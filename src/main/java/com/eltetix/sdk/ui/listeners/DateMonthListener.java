/*
 * Receives the text chosen for a date's month.
 */
package com.eltetix.sdk.ui.listeners;

public interface DateMonthListener {
    void setMonthText(String monthText);
}
