/*
 * Holds the views of a dashboard layout for a subclass: a list, a scroll view, a meter, an error
 * banner, text, icon and action views, and three bindings of included layouts (a header, a footer
 * and a card). Nothing is bound here. The subclass supplies every field through the constructor,
 * whose parameter order differs from the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.ui.component.CplMeter;
import com.evvemex.aasmartfuel.ui.component.ErrorBanner;

public abstract class DashboardBindingBase extends ViewDataBinding {

    public static final int NO_FLAG = 0;
    public final Button actionButton;
    /**
     * Included layouts arrive as their own binding objects, not as views, so their views are
     * reached through those objects.
     */
    public final HeaderBinding cardBinding;
    public final CplMeter cplMeter;
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;
    public final ItemBindingBase footerBinding;
    public final TextView footerText;
    public final ItemBindingBase headerBinding;
    public final ImageView iconImage;
    public final ErrorBanner errorBanner;
    public final RecyclerView recyclerView;
    public final TextView subtitleText;

    public DashboardBindingBase(Object binding, View root,
                                   ItemBindingBase headerRef, Button actionRef,
                                   RecyclerView recyclerRef, NestedScrollView scrollRef,
                                   ErrorBanner bannerRef, LinearLayout contentRef,
                                   TextView subtitleRef, ItemBindingBase footerRef,
                                   ImageView iconRef, CplMeter meterRef,
                                   HeaderBinding cardRef, TextView footerTextRef) {
        // 2 reserves two observable slots, ids 0 and 1, for the live data a subclass registers.
        super(binding, root, 2);
        this.headerBinding = headerRef;
        this.actionButton = actionRef;
        this.recyclerView = recyclerRef;
        this.scrollView = scrollRef;
        this.errorBanner = bannerRef;
        this.contentLayout = contentRef;
        this.subtitleText = subtitleRef;
        this.footerBinding = footerRef;
        this.iconImage = iconRef;
        this.cplMeter = meterRef;
        this.cardBinding = cardRef;
        this.footerText = footerTextRef;
    }
}
