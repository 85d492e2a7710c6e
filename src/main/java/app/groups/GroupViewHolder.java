/*
 * Row holder for GroupListAdapter; it keeps the owning adapter so binding can reach that adapter's
 * context and edit flag.
 */
package app.groups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final GroupListAdapter adapter;

    public GroupViewHolder(GroupListAdapter groupListAdapter, View view) {
        super(view);
        this.adapter = groupListAdapter;
    }
}
