/*
 * Binds an inflated barcode-sheet view to a BarcodesBinding by looking up its required child
 * views. The shared INSTANCE exposes this as a one-argument Kotlin function, so callers can pass
 * it where a view-to-binding function is expected. Lookups run in a fixed order and stop at the
 * first missing view. That view becomes a NullPointerException naming its resource.
 */
package app.barcodes;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import com.evvemex.aasmartfuel.R;
import com.google.android.material.tabs.TabLayout;

import app.databinding.BarcodesBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BarcodesBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final BarcodesBindingFactory INSTANCE = new BarcodesBindingFactory();

    public BarcodesBindingFactory() {
        // Reflection metadata for the function reference: arity 1, the owning class, the target
        // method name and its JVM signature.
        super(1, BarcodesBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evvemex/aasmartfuel/databinding/FragmentBarcodesBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // Tracks the view being looked up, for the error message
        int id = R.id.arrow;
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow);
        if (arrow != null) {
            // If, say, the check box is missing, id still equals R.id.check_box when control drops
            // to the throw below.
            id = R.id.check_box;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_box);
            if (checkBox != null) {
                id = R.id.close_button;
                ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.close_button);
                if (closeButton != null) {
                    id = R.id.lbl_tooltip;
                    // The tooltip label must exist but is not kept in the binding.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.lbl_tooltip) != null) {
                        id = R.id.pager;
                        ViewPager pager = (ViewPager) ViewBindings.findChildViewById(view, R.id.pager);
                        if (pager != null) {
                            id = R.id.tab_indicator;
                            TabLayout tabIndicator = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_indicator);
                            if (tabIndicator != null) {
                                id = R.id.tool_tip_container;
                                LinearLayout toolTipContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tool_tip_container);
                                if (toolTipContainer != null) {
                                    // The root itself must be a LinearLayout; any other type fails
                                    // this cast with a ClassCastException rather than the message
                                    // below.
                                    LinearLayout root = (LinearLayout) view;
                                    return new BarcodesBinding(root, arrow, checkBox, closeButton, pager, tabIndicator, toolTipContainer);
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
