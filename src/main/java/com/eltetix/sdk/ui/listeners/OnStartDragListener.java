/*
 * Callback asking to start dragging a given view holder.
 */
package com.eltetix.sdk.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
