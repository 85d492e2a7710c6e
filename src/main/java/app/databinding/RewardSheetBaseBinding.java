/*
 * Holds the reward sheet's two cards and scroll view as final fields plus a mutable
 * PartnerViewModel. The 1 passed to ViewDataBinding reserves the observed slot that a subclass
 * uses for the view model's LiveData.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.partner.PartnerViewModel;

public abstract class RewardSheetBaseBinding extends ViewDataBinding {
    public final CardView alwaysOnRewardCard;
    public final CardView disableRewardCard;
    public final NestedScrollView learnMoreSheet;
    public PartnerViewModel viewModel;

    /**
     * cardView becomes alwaysOnRewardCard and cardView2 becomes disableRewardCard.
     */
    public RewardSheetBaseBinding(Object obj, View view, CardView cardView, CardView cardView2, NestedScrollView nestedScrollView) {
        super(obj, view, 1);
        this.alwaysOnRewardCard = cardView;
        this.disableRewardCard = cardView2;
        this.learnMoreSheet = nestedScrollView;
    }
}
