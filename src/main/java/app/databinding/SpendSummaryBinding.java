/*
 * Holds the spend summary screen's views: a change-reward button, three constraint layouts for the
 * main, loyalty card and response sections, a progress bar, price and spend texts, and a toolbar.
 * A subclass locates and supplies them.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SpendSummaryBinding extends ViewDataBinding {

    public final AppCompatButton changePartnerRewardBtn;

    public final ConstraintLayout mainLayout;

    public final ConstraintLayout loyaltyCardLayout;

    public final ConstraintLayout pelResponseLayout;

    public final ProgressBar progressBar;

    public final AppCompatTextView priceTxt;

    public final AppCompatTextView spendTxt;

    public final AppCompatTextView youSpendTxt;

    public final Toolbar toolBar;

    /**
     * The three ConstraintLayouts and the three text views share types, so swapping two of them
     * compiles but binds the wrong view. Each must be passed at its own parameter position.
     */
    public SpendSummaryBinding(Object _bindingComponent, View _root, AppCompatButton changePartnerRewardBtn, ConstraintLayout mainLayout, ConstraintLayout loyaltyCardLayout, ConstraintLayout pelResponseLayout, ProgressBar progressBar, AppCompatTextView priceTxt, AppCompatTextView spendTxt, AppCompatTextView youSpendTxt, Toolbar toolBar) {
        // Zero local fields: nothing is observed, so these views are updated only by code that
        // uses the fields directly.
        super(_bindingComponent, _root, 0);
        this.changePartnerRewardBtn = changePartnerRewardBtn;
        this.mainLayout = mainLayout;
        this.loyaltyCardLayout = loyaltyCardLayout;
        this.pelResponseLayout = pelResponseLayout;
        this.progressBar = progressBar;
        this.priceTxt = priceTxt;
        this.spendTxt = spendTxt;
        this.youSpendTxt = youSpendTxt;
        this.toolBar = toolBar;
    }
}
