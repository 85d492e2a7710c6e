/*
 * Base for a rewards detail binding that adds an amount seek bar, amount text, a bubble layout and
 * tip text to the partner detail views. Every view is a final field set once by the constructor. A
 * mutable view model field is left for the binding code to read.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ruochuan.bubblelayout.BubbleLayout;

import app.rewards.ConnectAccountViewModel;

public abstract class RewardsDetailBindingBase extends ViewDataBinding {

  public final AppCompatSeekBar amountSeekBar;

  public final AppCompatTextView amountText;

  public final AppCompatTextView balanceText;

  public final BubbleLayout bubbleLayout;

  public final CardView connectAccountCard;

  public final AppCompatTextView connectLabel;

  public final AppCompatTextView dynamicTypeText;

  public final AppCompatTextView learnMoreText;

  public final AppCompatTextView rewardTypeText;

  public final AppCompatTextView tipText;

  public final Toolbar toolbar;

  public ConnectAccountViewModel viewModel;

  /**
   * The parameter order differs from the field declaration order. Balance text, card and four
   * label texts come first, then the seek bar, amount text, bubble, tip and toolbar, so callers
   * must follow the parameter list.
   */
  public RewardsDetailBindingBase(Object obj, View view, AppCompatTextView appCompatTextView, CardView cardView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatSeekBar appCompatSeekBar, AppCompatTextView appCompatTextView6, BubbleLayout bubbleLayout, AppCompatTextView appCompatTextView7, Toolbar toolbar) {
    // One observed local field slot is reserved for the data binding base.
    super(obj, view, 1);
    this.balanceText = appCompatTextView;
    this.connectAccountCard = cardView;
    this.connectLabel = appCompatTextView2;
    this.dynamicTypeText = appCompatTextView3;
    this.learnMoreText = appCompatTextView4;
    this.rewardTypeText = appCompatTextView5;
    this.amountSeekBar = appCompatSeekBar;
    this.amountText = appCompatTextView6;
    this.bubbleLayout = bubbleLayout;
    this.tipText = appCompatTextView7;
    this.toolbar = toolbar;
  }
}
