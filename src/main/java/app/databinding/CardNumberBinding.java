/*
 * Binds the card number form to ScanCardViewModel: executeBindings copies viewModel.cardNumber
 * into the edit text and attaches textAttrChanged to it. dirtyFlags uses bit 1 for a change
 * reported by the observed LiveData and bit 4 for invalidateAll; bit 2 also falls under the mask
 * 7, but no method of this class sets it. onFieldChange sets bit 1 and returns true, and the data
 * binding runtime then schedules executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.scan.callbacks.ScanCardViewModel;
import adapters.TextBindingAdapters;

public final class CardNumberBinding extends CardNumberBaseBinding {
    public static final SparseIntArray viewIdMap;
    public final CardNumberTextListener textAttrChanged;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 3);
        viewIdMap.put(R.id.tool_bar, 4);
        viewIdMap.put(R.id.card_number_text_input, 5);
        viewIdMap.put(R.id.submit_btn, 6);
    }

    public CardNumberBinding(View view) {
        // Seven slots: 0 is the root, 1 the edit text and 2 an include, all found by binding tags,
        // since viewIdMap covers only 3 to 6.
        this(view, mapBindings(null, view, 7, null, viewIdMap));
    }

    private CardNumberBinding(View view, Object[] bindings) {
        super(view, (AppCompatButton) bindings[6], (AppCompatEditText) bindings[1], (Toolbar) bindings[4], (TextInputLayout) bindings[5], null);
        // the app bar is not bound; only its view type is checked
        AppBarLayout appBar = (AppBarLayout) bindings[3];
        this.textAttrChanged = new CardNumberTextListener(this);
        this.dirtyFlags = -1L;
        // The edit text and root carry binding tags only so mapBindings can find them; both are
        // cleared once mapped.
        this.cardNumberEditText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // mapBindings leaves slot 2 null when the layout has no such include, and the check is
        // then skipped.
        Object include = bindings[2];
        if (include != null) {
            BindingUtils.checkProgressBar((View) include);
        }
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 above with 4, so the first executeBindings both loads the text and
        // attaches the listener.
        invalidateAll();
    }

    @Override // androidx.databinding.i_2
    public final void executeBindings() {
        long dirtyBits;
        MutableLiveData cardNumberData;
        // Copying and clearing under the lock means a bit set by onFieldChange after the copy
        // stays for the next pass instead of being lost.
        synchronized (this) {
            dirtyBits = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Assigning viewModel sets no bit, so a new value is read only on a pass started by
        // invalidateAll or a LiveData change.
        ScanCardViewModel scanCardViewModel = this.viewModel;
        // Example: a LiveData change leaves dirtyBits 1, so 1 & 7 rebinds the text while 1 & 4
        // skips the listener; after invalidateAll, 4 does both.
        long cardNumberBits = 7 & dirtyBits;
        String str = null;
        if (cardNumberBits != 0) {
            if (scanCardViewModel != null) {
                cardNumberData = scanCardViewModel.cardNumber;
            } else {
                cardNumberData = null;
            }
            // Registering on each pass moves the observer to the current view model's LiveData; a
            // null view model unregisters slot 0 and leads to a null text.
            updateLiveDataRegistration(0, cardNumberData);
            if (cardNumberData != null) {
                str = (String) cardNumberData.getValue();
            }
        }
        if (cardNumberBits != 0) {
            TextBindingAdapters.setText(this.cardNumberEditText, str);
        }
        // The listener object never changes, so it is attached only on a full invalidate.
        if ((dirtyBits & 4) != 0) {
            TextBindingAdapters.setTextAttrChanged(this.cardNumberEditText, this.textAttrChanged);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.i_2
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only slot 0, the card number LiveData, is observed; fieldId 0 is the whole-value change
        // that a LiveData observer reports.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Returning true makes the runtime schedule a rebind.
        return true;
    }

    /** The layout's one variable is the view model; it is set directly on the field. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
