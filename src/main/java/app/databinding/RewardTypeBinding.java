/*
 * Holds the reward-type screen's views: three reward option cards with their texts and arrows, a
 * profile card, the partner logo and title, a learn-more link and a toolbar. It also holds the
 * partner view model that the concrete binding reads from. A subclass locates the views and passes
 * them to the constructor, and the screen assigns the model afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.partner.PartnerViewModel;

public abstract class RewardTypeBinding extends ViewDataBinding {

    public final AppCompatImageView alwaysOnRewardArrow;

    public final CardView alwaysOnRewardCard;

    public final AppCompatTextView alwaysOnRewardTxt;

    public final AppCompatTextView automaticRewardInfoTxt;

    public final AppCompatTextView chooseRewardTypeTxt;

    public final CardView disableAlwaysOnRewardCard;

    public final AppCompatTextView disableAlwaysOnRewardInfoTxt;

    public final AppCompatTextView disableAlwaysOnRewardTxt;

    public final AppCompatTextView learnMoreTxt;

    public final AppCompatImageView oneOffRewardArrow;

    public final CardView oneOffRewardCard;

    public final AppCompatTextView oneOffRewardInfoTxt;

    public final AppCompatTextView oneOffRewardTxt;

    public final AppCompatImageView partnerLogo;

    public final AppCompatTextView partnerTitleTxt;

    public final AppCompatTextView loyaltyLinkTxt;

    public final CardView showProfileCard;

    public final AppCompatTextView showProfileInfoTxt;

    public final Toolbar toolBar;

    /**
     * The subclass reads this on each binding pass to get its repository LiveData. Assigning it
     * does not mark the binding dirty. The views show a new model only after a pass that runs with
     * a dirty bit set, such as one following invalidateAll.
     */
    public PartnerViewModel rewardState;

    /**
     * Parameter order differs from field order in two places: automaticRewardInfoTxt comes before
     * alwaysOnRewardTxt, and loyaltyLinkTxt comes before partnerTitleTxt. Subclasses must pass
     * views by parameter position, because swapping same-typed views still compiles.
     */
    public RewardTypeBinding(Object _bindingComponent, View _root, AppCompatImageView alwaysOnRewardArrow,
                                CardView alwaysOnRewardCard, AppCompatTextView automaticRewardInfoTxt, AppCompatTextView alwaysOnRewardTxt, AppCompatTextView chooseRewardTypeTxt, CardView disableAlwaysOnRewardCard, AppCompatTextView disableAlwaysOnRewardInfoTxt, AppCompatTextView disableAlwaysOnRewardTxt, AppCompatTextView learnMoreTxt, AppCompatImageView oneOffRewardArrow, CardView oneOffRewardCard, AppCompatTextView oneOffRewardInfoTxt, AppCompatTextView oneOffRewardTxt, AppCompatImageView partnerLogo, AppCompatTextView loyaltyLinkTxt, AppCompatTextView partnerTitleTxt, CardView showProfileCard, AppCompatTextView showProfileInfoTxt, Toolbar toolBar) {
        // Allocates one local field slot, which the subclass uses to observe the model's
        // repository LiveData.
        super(_bindingComponent, _root, 1);
        this.alwaysOnRewardArrow = alwaysOnRewardArrow;
        this.alwaysOnRewardCard = alwaysOnRewardCard;
        this.automaticRewardInfoTxt = automaticRewardInfoTxt;
        this.alwaysOnRewardTxt = alwaysOnRewardTxt;
        this.chooseRewardTypeTxt = chooseRewardTypeTxt;
        this.disableAlwaysOnRewardCard = disableAlwaysOnRewardCard;
        this.disableAlwaysOnRewardInfoTxt = disableAlwaysOnRewardInfoTxt;
        this.disableAlwaysOnRewardTxt = disableAlwaysOnRewardTxt;
        this.learnMoreTxt = learnMoreTxt;
        this.oneOffRewardArrow = oneOffRewardArrow;
        this.oneOffRewardCard = oneOffRewardCard;
        this.oneOffRewardInfoTxt = oneOffRewardInfoTxt;
        this.oneOffRewardTxt = oneOffRewardTxt;
        this.partnerLogo = partnerLogo;
        this.loyaltyLinkTxt = loyaltyLinkTxt;
        this.partnerTitleTxt = partnerTitleTxt;
        this.showProfileCard = showProfileCard;
        this.showProfileInfoTxt = showProfileInfoTxt;
        this.toolBar = toolBar;
    }
}
