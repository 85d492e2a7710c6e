/*
 * Binds the helper sheet layout. mapBindings fills seven slots: slot 0 is the constraint root, and
 * slots 1 to 6 are the views found by id. The constructor passes five of them to the base and then
 * calls invalidateAll, which sets the dirty flag to 1 and schedules a rebind. executeBindings has
 * no expressions, so it only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public final class HelperSheetBinding extends HelperSheetBindingBase {
  public long dirtyFlags;

  public static final SparseIntArray sViewsWithIds;
  static {
    final SparseIntArray vids = sViewsWithIds = new SparseIntArray();
    vids.put(R.id.layout_container, 1);
    vids.put(R.id.name, 2);
    vids.put(R.id.helper_text, 3);
    vids.put(R.id.back, 4);
    vids.put(R.id.handle, 5);
    vids.put(R.id.close_button, 6);
  }
  public HelperSheetBinding(View view) {
    this(view, mapBindings(null, view, 7, null, sViewsWithIds));
  }

  private HelperSheetBinding(View view, Object[] bindings) {
    super(null, view, (ProgressButton) bindings[4], (TextView) bindings[6], (TextView) bindings[3],
        (ScrollView) bindings[1], (TextView) bindings[2]);
    this.dirtyFlags = -1L;
    // Clears the root's tag once binding has mapped the views, so the tag no longer holds a layout
    // marker.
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
      this.dirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so a field change never causes a rebind.
    return false;
  }

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
