/*
 * View holder hooks for when an item is picked up for dragging and when it is released.
 */
package com.eltetix.sdk.ui.listeners;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
