package app.groups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvemex.aasmartfuel.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import databinding.FragmentGroupLearnMoreBinding;

/**
 * The "learn more" sheet of the group list screen (GroupMenuClickListener's default action):
 * explains groups; dismissed by dragging it down or tapping outside.
 */
public final class GroupInfoDialog extends BottomSheetDialogFragment {
    public FragmentGroupLearnMoreBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_learn_more, container, false);
        this.binding = (FragmentGroupLearnMoreBinding) GroupLearnMoreBinder.INSTANCE.invoke(view);
        return this.binding.getRoot();
    }
}
