/*
 * Callbacks for control clicks and for enabling the next button.
 */
package com.eltetix.sdk.ui.listeners;

public interface ControlAdapterListener {

    void otherClicked(int position);

    void clicked();

    void nextItemClicked();

    void setNextButton(boolean enabled);

}
