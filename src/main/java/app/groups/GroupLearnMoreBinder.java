package app.groups;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import au.com.melmeren.point.net.engine.v1_2;

import com.evvemex.aasmartfuel.R;

import databinding.FragmentGroupLearnMoreBinding;

/**
 * Stateless binding function shared through INSTANCE; it turns a learn-more fragment view into its
 * binding.
 */
public final class GroupLearnMoreBinder extends yj.g_2 implements xj.c_2 {
    public static final GroupLearnMoreBinder INSTANCE = new GroupLearnMoreBinder();

    public GroupLearnMoreBinder() {
        super(1, FragmentGroupLearnMoreBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evvemex/aasmartfuel/databinding/FragmentGroupLearnMoreBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        pd.c_2.m(view, "p0");
        // If the sheet is absent, binding fails with a NullPointerException naming the missing
        // resource ID.
        NestedScrollView nestedScrollView = (NestedScrollView) v1_2.y(view, R.id.learn_more_sheet);
        if (nestedScrollView != null) {
            // The root view must be a FrameLayout
            FrameLayout frameLayout = (FrameLayout) view;
            return new FragmentGroupLearnMoreBinding(nestedScrollView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.learn_more_sheet)));
    }
}
