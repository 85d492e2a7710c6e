package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the barcode sheet (layout fragment_barcodes), built by BarcodesBindingFactory.
 */
public final class BarcodesBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView arrow;
    public final CheckBox autoDisplayCheck;
    public final ImageView closeButton;
    public final ViewPager pager;
    public final TabLayout tabIndicator;
    public final LinearLayout toolTipContainer;

    public BarcodesBinding(LinearLayout rootView, ImageView arrow, CheckBox autoDisplayCheck, ImageView closeButton, ViewPager pager, TabLayout tabIndicator, LinearLayout toolTipContainer) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.autoDisplayCheck = autoDisplayCheck;
        this.closeButton = closeButton;
        this.pager = pager;
        this.tabIndicator = tabIndicator;
        this.toolTipContainer = toolTipContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BarcodesBinding bind(View view) {
        return (BarcodesBinding) app.barcodes.BarcodesBindingFactory.INSTANCE.invoke(view);
    }
}
