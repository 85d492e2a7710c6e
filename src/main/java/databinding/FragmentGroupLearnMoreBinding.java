package databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_group_learn_more (a FrameLayout holding the learn-more sheet),
 * built by app.groups.GroupLearnMoreBinder.
 */
public final class FragmentGroupLearnMoreBinding implements ViewBinding {
    public final NestedScrollView learnMoreSheet;

    public FragmentGroupLearnMoreBinding(NestedScrollView learnMoreSheet) {
        this.learnMoreSheet = learnMoreSheet;
    }

    /** The layout's root: the FrameLayout that holds the sheet. */
    @Override
    public View getRoot() {
        return (View) this.learnMoreSheet.getParent();
    }
}
