/*
 * Concrete binding for a feedback form with three mood radio buttons, name, email, phone and
 * message inputs, a submit button and a toolbar. The static table gives each view id a slot. The
 * public constructor has mapBindings fill a 15-slot array, and the private one passes those slots
 * to the AccountFormBinding constructor and then marks the binding for a first pass. No variable
 * is accepted and no field is observed, so executeBindings only clears the flag that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FeedbackFormBindingImpl extends AccountFormBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    @Override // androidx.databinding.i_2
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.i_2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.i_2
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.i_2
    public final boolean onFieldChange(int i, Object obj, int i10) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // The table starts at slot 2: slot 0 is the root, and slot 1 is left out, so it is never
        // found by id here.
        sparseIntArray.put(R.id.tool_bar, 2);
        sparseIntArray.put(R.id.happy_radio, 3);
        sparseIntArray.put(R.id.neutral_radio, 4);
        sparseIntArray.put(R.id.sad_radio, 5);
        sparseIntArray.put(R.id.name_text_input, 6);
        sparseIntArray.put(R.id.name_edit_text, 7);
        sparseIntArray.put(R.id.email_text_input, 8);
        sparseIntArray.put(R.id.email_edit_text, 9);
        sparseIntArray.put(R.id.phone_text_input, 10);
        sparseIntArray.put(R.id.phone_edit_text, 11);
        sparseIntArray.put(R.id.message_text_input, 12);
        sparseIntArray.put(R.id.message_edit_text, 13);
        sparseIntArray.put(R.id.submit_btn, 14);
    }

    public FeedbackFormBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 15, null, VIEWS_WITH_IDS));
    }

    private FeedbackFormBindingImpl(View view, Object[] objArr) {
        // The arguments interleave slots: email 9 and 8, radio 3, message 13 and 12, name 7 and 6,
        // and so on. The superclass's parameter order alone pairs each slot with a field.
        super(null, view, (AppCompatEditText) objArr[9], (TextInputLayout) objArr[8], (AppCompatRadioButton) objArr[3], (AppCompatEditText) objArr[13], (TextInputLayout) objArr[12], (AppCompatEditText) objArr[7], (TextInputLayout) objArr[6], (AppCompatRadioButton) objArr[4], (AppCompatEditText) objArr[11], (TextInputLayout) objArr[10], (AppCompatRadioButton) objArr[5], (AppCompatButton) objArr[14], (Toolbar) objArr[2]);
        this.dirtyFlags = -1L;
        Object progressView = objArr[1];
        // Slot 1 can still be null after mapping, so it is checked before the cast and the call.
        if (progressView != null) {
            BindingUtils.checkProgressBar((View) progressView);
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** The layout binds no variable. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
