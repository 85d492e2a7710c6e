/*
 * Adapter side of drag reordering: told of a move by positions, and of a finished move with both
 * view holders.
 */
package com.eltetix.sdk.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onMoved(RecyclerView.ViewHolder holderFrom, RecyclerView.ViewHolder holderTo, int fromPosition, int toPosition);

}
