/*
 * Binds the contact form layout. The constructor maps the inflated view tree into an indexed
 * array, hands the form views to the card-form base, clears the tags on the root frame and card,
 * and stores itself as a tag on the root view. No expression reads data, so executeBindings only
 * clears the dirty flag. invalidateAll marks the binding pending and schedules that pass, and
 * hasPendingBindings reports true until the pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ContactUsBinding extends AbstractCardFormBinding {
  public long dirtyFlags;

  /**
   * Maps each view id to its slot in the array built by mapBindings. Slots 0 to 2 are the root
   * frame, the card and the view handed to BindingUtils. Slot 12 is the highest, so the array has
   * 13 entries.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    final SparseIntArray vids = sViewsWithIds = new SparseIntArray();
    vids.put(R.id.contact_us_layout, 3);
    vids.put(R.id.name_text_input, 4);
    vids.put(R.id.name_edit_text, 5);
    vids.put(R.id.email_text_input, 6);
    vids.put(R.id.email_edit_text, 7);
    vids.put(R.id.phone_text_input, 8);
    vids.put(R.id.phone_edit_text, 9);
    vids.put(R.id.message_text_input, 10);
    vids.put(R.id.message_edit_text, 11);
    vids.put(R.id.submit_btn, 12);
  }
  public ContactUsBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 13, null, sViewsWithIds));
  }

  private ContactUsBinding(View view, Object[] bindings) {
    super(null, view, (LinearLayoutCompat) bindings[3], (AppCompatEditText) bindings[7], (TextInputLayout) bindings[6],
        (AppCompatEditText) bindings[11], (TextInputLayout) bindings[10], (AppCompatEditText) bindings[5],
        (TextInputLayout) bindings[4], (AppCompatEditText) bindings[9], (TextInputLayout) bindings[8], (AppCompatButton) bindings[12]);
    this.dirtyFlags = -1L;
    final FrameLayout frameLayout = (FrameLayout)bindings[0];
    frameLayout.setTag(null);
    final CardView cardView = (CardView)bindings[1];
    cardView.setTag(null);
    // Slot 2 can be empty when that view is not in the inflated tree, so it is checked before use.
    final Object oldProgressBar = bindings[2];
    if (oldProgressBar != null) {
      BindingUtils.checkProgressBar((View) oldProgressBar);
    }
    // Lets the data binding library find this binding again from the root view.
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

    /** The layout binds no variable. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
