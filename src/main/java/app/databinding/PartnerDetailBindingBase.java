/*
 * Base for the partner detail binding. It holds the labelled text views, the connect card and the
 * toolbar as final fields, plus a mutable view model that the subclass reads in executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.rewards.ConnectAccountViewModel;

public abstract class PartnerDetailBindingBase extends ViewDataBinding {

  public final AppCompatTextView balanceText;

  public final CardView connectAccountCard;

  public final AppCompatTextView connectLabel;

  public final AppCompatTextView dynamicTypeText;

  public final AppCompatTextView learnMoreText;

  public final AppCompatTextView rewardTypeText;

  public final Toolbar toolbar;

  /**
   * Assigning this field does not by itself request a rebind; its value is read on the next
   * executeBindings pass.
   */
  public ConnectAccountViewModel viewModel;

  public PartnerDetailBindingBase(Object obj, View view, AppCompatTextView appCompatTextView, CardView cardView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, Toolbar toolbar) {
    // One observed local field, matching the single live data registration under id 0.
    super(obj, view, 1);
    this.balanceText = appCompatTextView;
    this.connectAccountCard = cardView;
    this.connectLabel = appCompatTextView2;
    this.dynamicTypeText = appCompatTextView3;
    this.learnMoreText = appCompatTextView4;
    this.rewardTypeText = appCompatTextView5;
    this.toolbar = toolbar;
  }
}
