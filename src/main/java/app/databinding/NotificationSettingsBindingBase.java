/*
 * Base for the notification settings binding. It stores the email switch, SMS switch and toolbar
 * in final fields and tells the data binding base there are no observed local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationSettingsBindingBase extends ViewDataBinding {

  public final SwitchCompat emailSwitch;

  public final SwitchCompat smsSwitch;

  public final Toolbar toolbar;

  public NotificationSettingsBindingBase(Object obj, View view, SwitchCompat switchCompat, SwitchCompat switchCompat2, Toolbar toolbar) {
    super(obj, view, 0);
    this.emailSwitch = switchCompat;
    this.smsSwitch = switchCompat2;
    this.toolbar = toolbar;
  }
}
