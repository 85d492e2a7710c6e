/*
 * Base for the card selection binding. It exposes the two selectable frames, their tick images,
 * the info text and the toolbar as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class OneCardSelectionBindingBase extends ViewDataBinding {

  public final AppCompatImageView aaSmartfuelTickImage;

  public final AppCompatTextView infoText;

  public final FrameLayout layoutAASmartfuel;

  public final FrameLayout layoutOneCard;

  public final AppCompatImageView oneCardTickImage;

  public final Toolbar toolbar;

  /**
   * The parameters arrive in the order the fields are assigned below, so the subclass must pass
   * its slots in exactly that order.
   */
  public OneCardSelectionBindingBase(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, FrameLayout frameLayout, FrameLayout frameLayout2, AppCompatImageView appCompatImageView2, Toolbar toolbar) {
    // Zero observed local fields, since the layout binds no live data.
    super(obj, view, 0);
    this.aaSmartfuelTickImage = appCompatImageView;
    this.infoText = appCompatTextView;
    this.layoutAASmartfuel = frameLayout;
    this.layoutOneCard = frameLayout2;
    this.oneCardTickImage = appCompatImageView2;
    this.toolbar = toolbar;
  }
}
