/*
 * Binds the card selection screen. mapBindings fills eight slots, and the id table places the
 * toolbar, the two selectable frames, their tick images and the info text in slots 2 to 7. The
 * constructor forwards those six views to the base, and slot 1 is checked separately. There are no
 * bound expressions, so the dirty flag only records whether a rebind is pending: invalidateAll
 * sets it to 2, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvemex.aasmartfuel.R;

public final class OneCardSelectionBinding extends OneCardSelectionBindingBase {
  public long dirtyFlags;

  public static final SparseIntArray sViewsWithIds;
  static {
    final SparseIntArray vids = sViewsWithIds = new SparseIntArray();
    vids.put(R.id.tool_bar, 2);
    vids.put(R.id.layoutAASmartfuel, 3);
    vids.put(R.id.aa_smartfuel_tick_img, 4);
    vids.put(R.id.layoutOneCard, 5);
    vids.put(R.id.onecard_tick_img, 6);
    vids.put(R.id.info_txt, 7);
  }
  public OneCardSelectionBinding(View view) {
    this(view, mapBindings(null, view, 8, null, sViewsWithIds));
  }

  private OneCardSelectionBinding(View view, Object[] bindings) {
    // The base takes its arguments in this order: first tick, info text, first frame, second
    // frame, second tick, toolbar. This is not the slot order.
    super(null, view, (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[7], (FrameLayout) bindings[3],
        (FrameLayout) bindings[5], (AppCompatImageView) bindings[6], (Toolbar) bindings[2]);
    this.dirtyFlags = -1L;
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
