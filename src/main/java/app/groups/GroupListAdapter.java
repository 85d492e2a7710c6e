/*
 * RecyclerView adapter that shows one row per group member, with a name, a status line and a
 * remove control. onCreateViewHolder stores the parent's Context in the shared context field.
 * onBindViewHolder later uses that context to read the signed-in user back from default shared
 * preferences as Gson-decoded JSON. The editable flag is fixed at construction and decides whether
 * rows show the status or the remove control, and the signed-in user's own row never shows
 * removal. Clicks on the remove control go to a listener built from this adapter and the row's
 * item.
 */
package app.groups;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.GroupListItem;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.group.GroupListActivity;

import java.util.List;

import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;

public final class GroupListAdapter extends RecyclerView.Adapter {
    /**
     * Assigned on each onCreateViewHolder from the parent view. Until then it is null, and the
     * bind path throws the uninitialized-property exception if it reads it.
     */
    public Context context;
    public final boolean editable;
    public final List<GroupListItem> groupList;
    public final GroupItemListener listener;

    /**
     * Only the listener is null-checked; the list is kept by reference, not copied.
     */
    public GroupListAdapter(List<GroupListItem> list, boolean editable, GroupListActivity groupListActivity) {
        Intrinsics.checkNotNullParameter(groupListActivity, "listener");
        this.groupList = list;
        this.editable = editable;
        this.listener = groupListActivity;
    }

    @Override
    public int getItemCount() {
        return this.groupList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(groupViewHolder, "holder");
        GroupListItem groupListItem = this.groupList.get(position);
        Intrinsics.checkNotNullParameter(groupListItem, "groupMember");
        TextView textView = (TextView) groupViewHolder.itemView.findViewById(R.id.group_name_txt_view);
        TextView textView2 = (TextView) groupViewHolder.itemView.findViewById(R.id.group_status_txt_view);
        View removeView = groupViewHolder.itemView.findViewById(R.id.remove_txt_view);
        textView.setText(groupListItem.getForename());
        String cardholderGroupStatus = groupListItem.getCardholderGroupStatus();
        // A null or empty status clears the text, so a recycled row does not keep a previous
        // member's status.
        if (cardholderGroupStatus == null || cardholderGroupStatus.length() == 0) {
            textView2.setText("");
        } else {
            String cardholderId = groupListItem.getCardholderId();
            Context context2 = groupViewHolder.adapter.context;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            User user = (User) new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context2).getString("user", (String) null), User.class);
            // Matching cardholder ids mark the signed-in user's own row, so a status of Admin is
            // shown as "You / Admin". With no stored user JSON, Gson yields null and the ids match
            // only if the item's id is also null.
            if (Intrinsics.areEqual(cardholderId, user != null ? user.getCardholderId() : null)) {
                textView2.setText("You / " + groupListItem.getCardholderGroupStatus());
            } else {
                textView2.setText(groupListItem.getCardholderGroupStatus());
            }
        }
        if (groupViewHolder.adapter.editable) {
            String cardholderId2 = groupListItem.getCardholderId();
            Context context3 = groupViewHolder.adapter.context;
            if (context3 != null) {
                User user = (User) new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context3).getString("user", (String) null), User.class);
                if (Intrinsics.areEqual(cardholderId2, user != null ? user.getCardholderId() : null)) {
                    // 8 is View.GONE and 0 is View.VISIBLE. In edit mode the user cannot remove
                    // their own row, every other row shows the control, and the status line is
                    // hidden.
                    removeView.setVisibility(8);
                } else {
                    removeView.setVisibility(0);
                }
                textView2.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        } else {
            // Outside edit mode only the status shows. Both visibilities are set on every bind
            // because rows are recycled.
            removeView.setVisibility(8);
            textView2.setVisibility(0);
        }
        // The listener is attached whether or not the control is visible, and it carries this
        // adapter and the bound item.
        removeView.setOnClickListener(new com.braze.ui.inappmessage.views.SharedClickListener(6, groupViewHolder.adapter, groupListItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context2 = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
        this.context = context2;
        // attachToRoot is false because the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_group, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…tem_group, parent, false)");
        return new GroupViewHolder(this, inflate);
    }
}
