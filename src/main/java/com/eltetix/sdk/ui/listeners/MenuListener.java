/*
 * Callback fired when the menu is clicked.
 */
package com.eltetix.sdk.ui.listeners;

public interface MenuListener {


    void onMenuClicked();
}
