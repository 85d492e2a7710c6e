/*
 * Shared click handler for the group screen's buttons, with action choosing the behaviour when the
 * listener is created. Action 0 flips the activity's edit mode, relabels the edit button and
 * installs a fresh GroupListAdapter built from the stored group list. Actions 1 and 2 both open
 * barcode scanning with a TYPE extra of GROUP. Any other value opens the group info dialog. The
 * edit toggle reads the activity's binding and groupList and throws if either is still unset.
 */
package app.groups;

import android.content.Intent;
import android.view.View;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.group.GroupListActivity;
import com.evvemex.aasmartfuel.ui.scan.ScanBarcodeActivity;

import app.databinding.GroupListBaseBinding;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMenuClickListener implements View.OnClickListener {
    // Selects which button this listener handles
    public final int action;
    public final GroupListActivity activity;

    public GroupMenuClickListener(GroupListActivity groupListActivity, int action) {
        this.action = action;
        this.activity = groupListActivity;
    }

    @Override
    public final void onClick(View view) {
        GroupListActivity activity = this.activity;
        switch (action) {
            case 0: {
                // Toggle edit mode and rebuild the list in the new mode
                if (activity.isEditing) {
                    GroupListBaseBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.editGroupButton.setText(activity.getString(R.string.edit_group));
                } else {
                    GroupListBaseBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.editGroupButton.setText("Done");
                }
                // Flipping and capturing in one step passes the updated mode to the new adapter,
                // so false becomes true and rows then show remove controls.
                boolean editing = activity.isEditing ^= true;
                GroupListBaseBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                List groupList = activity.groupList;
                if (groupList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("groupList");
                    throw null;
                }
                // Replacing the adapter rebinds every row, since editable is fixed for each
                // adapter instance.
                binding.groupsRecyclerView.setAdapter(new GroupListAdapter(groupList, editing, activity));
                return;
            }
            case 1: {
                activity.startActivity(new Intent(activity, ScanBarcodeActivity.class).putExtra("TYPE", "GROUP"));
                return;
            }
            case 2: {
                activity.startActivity(new Intent(activity, ScanBarcodeActivity.class).putExtra("TYPE", "GROUP"));
                return;
            }
            default: {
                // Shown through the support fragment manager under the tag "dialog".
                new GroupInfoDialog().show(activity.getSupportFragmentManager(), "dialog");
                return;
            }
        }
    }
}
