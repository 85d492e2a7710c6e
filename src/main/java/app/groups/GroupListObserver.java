/*
 * One observer class serves three LiveData streams of GroupListActivity, and kind chooses how each
 * value is applied to the screen. Loading values toggle the progress bar and message strings
 * appear as a snackbar. A members response either fills the group recycler view or switches to the
 * alternate group layout. The loading and members branches read the activity's binding and throw
 * if it is still unset. The members branch also stores the list on the activity, so the edit-mode
 * toggle can rebuild the adapter from it.
 */
package app.groups;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.GroupListItem;
import com.evvemex.aasmartfuel.models.GroupMembersResponse;
import com.evvemex.aasmartfuel.models.Members;
import com.evvemex.aasmartfuel.ui.group.GroupListActivity;

import app.databinding.GroupListBaseBinding;

import ui.passcode.ImageBindingAdapters;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GroupListObserver implements Observer {
    // 0: loading state, 1: message, otherwise: group members
    public final int kind;
    public final GroupListActivity activity;

    public GroupListObserver(GroupListActivity groupListActivity, int kind) {
        this.kind = kind;
        this.activity = groupListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Zero is View.VISIBLE, used for the progress bar while loading is true.
        int visible = 0;
        GroupListActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Boolean loading = (Boolean) obj;
                ViewDataBinding rootBinding = activity.binding;
                if (rootBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View progressBar = rootBinding.getRoot().findViewById(R.id.progress_bar);
                // A true value shows the bar and false hides it with GONE (8); the Boolean is
                // unboxed, so a null value throws.
                progressBar.setVisibility(!loading.booleanValue() ? 8 : visible);
                return;
            }
            case 1: {
                String message = (String) obj;
                ImageBindingAdapters.INSTANCE.showSnackbar(activity, message);
                return;
            }
            default: {
                GroupMembersResponse response = (GroupMembersResponse) obj;
                List<GroupListItem> list = null;
                Members members = response.getMembers();
                // The list view is used only when the members object, its list and at least one
                // entry all exist. A null or empty case falls through to the alternate layout
                // below.
                if ((members != null ? members.getGroupList() : null) != null) {
                    Members members1 = response.getMembers();
                    if (!(members1 != null ? members1.getGroupList() : null).isEmpty()) {
                        // Saved before the adapter is built, so the edit toggle later rebuilds
                        // from this same list.
                        activity.groupList = response.getMembers().getGroupList();
                        GroupListBaseBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.layoutGroupList.setVisibility(0);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.layoutGroup.setVisibility(8);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Members members2 = response.getMembers();
                        if (members2 != null) {
                            list = members2.getGroupList();
                        }
                        boolean editing = activity.isEditing;
                        // Each response gets a new adapter that takes the activity's current
                        // editing state, so a refresh keeps whichever mode the user is in.
                        binding.groupsRecyclerView.setAdapter(new GroupListAdapter(list, editing, activity));
                        return;
                    }
                }
                GroupListBaseBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached on a null members object, a null list or an empty list: the list
                // container is hidden and the alternate group layout is shown.
                binding.layoutGroupList.setVisibility(8);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.layoutGroup.setVisibility(0);
                return;
            }
        }
    }
}
