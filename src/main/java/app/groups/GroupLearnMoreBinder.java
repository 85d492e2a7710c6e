/*
 * Adapts the generated bind call into a one-argument function, so the shared INSTANCE can be
 * passed wherever a view-to-binding function is expected. invoke looks for the learn_more_sheet
 * scroll view under the given root and wraps it in a FragmentGroupLearnMoreBinding. If that child
 * is absent it throws rather than returning a partial binding.
 */
package app.groups;

import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import com.evvemex.aasmartfuel.R;

import databinding.FragmentGroupLearnMoreBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class GroupLearnMoreBinder extends FunctionReferenceImpl implements Function1 {
    public static final GroupLearnMoreBinder INSTANCE = new GroupLearnMoreBinder();

    public GroupLearnMoreBinder() {
        super(1, FragmentGroupLearnMoreBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evvemex/aasmartfuel/databinding/FragmentGroupLearnMoreBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.learn_more_sheet);
        if (nestedScrollView != null) {
            // The root view must be a FrameLayout
            FrameLayout frameLayout = (FrameLayout) view;
            return new FragmentGroupLearnMoreBinding(nestedScrollView);
        }
        // The message carries the package-qualified resource name of learn_more_sheet, so a layout
        // without that id is easy to trace.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.learn_more_sheet)));
    }
}
