/*
 * Receives the text chosen in a dropdown answer.
 */
package com.eltetix.sdk.ui.listeners;

public interface DropdownAnswerListener {
    void setDropdownText(String dropdownText);
}
