/*
 * Base for the helper sheet binding. It holds the back button, close label, helper text, scroll
 * container and name text as final fields, which the subclass fills from its mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public abstract class HelperSheetBindingBase extends ViewDataBinding {

  public final ProgressButton backButton;

  public final TextView closeButton;

  public final TextView helperText;

  public final ScrollView layoutContainer;

  public final TextView nameText;

  public HelperSheetBindingBase(Object obj, View view, ProgressButton progressButton, TextView textView, TextView textView2, ScrollView scrollView, TextView textView3) {
    // Zero observed local fields, because this layout registers no observable data.
    super(obj, view, 0);
    this.backButton = progressButton;
    this.closeButton = textView;
    this.helperText = textView2;
    this.layoutContainer = scrollView;
    this.nameText = textView3;
  }
  public static final int NONE = 0;
}
