/*
 * Binds the notification settings layout. mapBindings builds a five-slot array, and the email
 * switch, SMS switch and toolbar are handed from it to the base. Slot 0 is the constraint root,
 * and slot 1 is the view checked by BindingUtils. With no bound expressions, invalidateAll only
 * sets the dirty flag to 2 and requests a rebind. executeBindings clears the flag, after which
 * hasPendingBindings turns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvemex.aasmartfuel.R;

public final class NotificationSettingsBinding extends NotificationSettingsBindingBase {
  public long dirtyFlags;

  public static final SparseIntArray sViewsWithIds;
  static {
    final SparseIntArray vids = sViewsWithIds = new SparseIntArray();
    vids.put(R.id.tool_bar, 2);
    vids.put(R.id.email_notification_switch, 3);
    vids.put(R.id.sms_notification_switch, 4);
  }
  public NotificationSettingsBinding(View view) {
    this(view, mapBindings(null, view, 5, null, sViewsWithIds));
  }

  private NotificationSettingsBinding(View view, Object[] bindings) {
    super(null, view, (SwitchCompat) bindings[3], (SwitchCompat) bindings[4], (Toolbar) bindings[2]);
    this.dirtyFlags = -1L;
    // Slot 1 is filled only when that view exists in the inflated tree, hence the null check
    // before it is handed to BindingUtils.
    final Object oldProgressBar = bindings[1];
    if (oldProgressBar != null) {
      BindingUtils.checkProgressBar((View) oldProgressBar);
    }
    final ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
    constraintLayout.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 2L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** This layout declares no binding variable. */
  @Override
  public final boolean setVariable(int variableId, Object value) {
    return false;
  }
}
