/*
 * Receives the text chosen for a date's year.
 */
package com.eltetix.sdk.ui.listeners;

public interface DateYearListener {
    void setYearText(String yearText);
}
