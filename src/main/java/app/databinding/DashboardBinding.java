/*
 * Abstract data-binding holder for a dashboard screen. A subclass looks the views up and passes
 * them in, and the constructor stores them as public final fields: two card tiles, several text
 * views, two images and the SwipeRefreshLayout that wraps the screen. It holds no view model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class DashboardBinding extends ViewDataBinding {
    public final AppCompatImageView ctaImage;
    public final CardView ctaTile;
    public final AppCompatTextView expiringText;
    public final AppCompatTextView infoText;
    public final AppCompatImageView messagesImage;
    public final AppCompatTextView ctaButton;
    public final AppCompatTextView offerText;
    public final CardView eltetixTile;
    public final AppCompatTextView savingsText;
    public final AppCompatTextView surveysButton;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Parameter order alone decides which field gets which view. Many neighbouring parameters are
     * AppCompatTextView, so two swapped arguments still compile.
     */
    public DashboardBinding(Object obj, View view, AppCompatImageView appCompatImageView, CardView cardView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, CardView cardView2, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, SwipeRefreshLayout swipeRefreshLayout) {
        // Zero observable slots, so no field change can ever mark this binding dirty.
        super(obj, view, 0);
        this.ctaImage = appCompatImageView;
        this.ctaTile = cardView;
        this.expiringText = appCompatTextView;
        this.infoText = appCompatTextView2;
        this.messagesImage = appCompatImageView2;
        this.ctaButton = appCompatTextView3;
        this.offerText = appCompatTextView4;
        this.eltetixTile = cardView2;
        this.savingsText = appCompatTextView5;
        this.surveysButton = appCompatTextView6;
        this.refreshLayout = swipeRefreshLayout;
    }
}
