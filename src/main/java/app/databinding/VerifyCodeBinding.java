/*
 * Binds a verification-code screen to a VerifyAccountViewModel held in mHandler. The edit text
 * emailInput shows the view model's messageEvent LiveData and, through clickCallback, writes each
 * edit back into it. Three bits in mDirtyFlags drive updates: 1 for a messageEvent change, 2 for a
 * new view model and 4 from invalidateAll. Callbacks only set bits and request a rebind;
 * executeBindings clears the mask under the lock and applies it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.verify.VerifyAccountViewModel;
import com.evvemex.aasmartfuel.R;
import com.google.android.material.textfield.TextInputLayout;

public final class VerifyCodeBinding extends ResetPasswordBindingBase {
    /**
     * Runs onCodeChanged; setTextWatcher calls it after each text change of emailInput.
     */
    public final InverseBindingListener clickCallback;
    public long mDirtyFlags;
    /**
     * Fixed slots 3 to 7 for views found by id, after the root at 0, the code field at 1 and an
     * optional progress bar at 2.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.app_bar, 3);
        viewIdMap.put(R.id.tool_bar, 4);
        viewIdMap.put(R.id.verify_txt, 5);
        viewIdMap.put(R.id.verification_code_text_input, 6);
        viewIdMap.put(R.id.continue_btn, 7);
    }

    public VerifyCodeBinding(View view) {
        // 8 slots cover indexes 0 to 7.
        this(view, mapBindings(null, view, 8, null, viewIdMap));
    }

    // The bound views have to be mapped before the superclass constructor runs.
    private VerifyCodeBinding(View view, Object[] localObjects) {
        // Slot 3 (app_bar) is mapped but not passed to the superclass.
        super(null, view, (AppCompatButton) localObjects[7], (Toolbar) localObjects[4], (AppCompatEditText) localObjects[1], (TextInputLayout) localObjects[6], (AppCompatTextView) localObjects[5]);
        this.clickCallback = this::onCodeChanged;
        // Overwritten by invalidateAll below, which leaves only bit 4 set.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) localObjects[0]).setTag(null);
        // Slot 2 can be null, so BindingUtils.checkProgressBar runs only when that view exists.
        if (localObjects[2] != null) {
            BindingUtils.checkProgressBar((View) localObjects[2]);
        }
        this.emailInput.setTag(null);
        // Stores this binding on the root, where DataBindingUtil looks it up.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VerifyAccountViewModel viewModel = this.mHandler;
        String message = null;
        // Mask 7 covers all three bits, so any pending change re-reads messageEvent. For example,
        // a new view model (bit 2) moves slot 0 to its messageEvent and shows that value.
        if ((l & 7L) != 0L) {
            MutableLiveData messageData;
            if (viewModel != null) {
                messageData = viewModel.messageEvent;
            } else {
                messageData = null;
            }
            // A null view model registers null, which drops the old LiveData, and message stays
            // null.
            updateLiveDataRegistration(0, messageData);
            if (messageData != null) {
                message = (String) messageData.getValue();
            }
        }
        if ((l & 7L) != 0L) {
            // The AndroidX adapter skips the write when the text is unchanged, so echoing the
            // user's own edit back through messageEvent does not reset the field.
            TextViewBindingAdapter.setText(this.emailInput, message);
        }
        if ((l & 4L) != 0L) {
            // Attached only on an invalidateAll pass (bit 4); the three nulls mean no before, on
            // or after text-change callbacks are set.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean flag;
        synchronized (this) {
            flag = this.mDirtyFlags != 0L ? true : false;
        }
        return flag;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside mask 7, so the next pass both shows messageEvent and attaches the
            // watcher.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only registration slot 0 (messageEvent) exists. A LiveData change arrives with field id
        // 0 and marks bit 1; anything else returns false.
        if (i != 0) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /** The layout's one variable, viewModel (BR id 1). */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id is refused with false.
        if (variableId != 1) {
            return false;
        }
        this.mHandler = (VerifyAccountViewModel) value;
        synchronized (this) {
            // Bit 2 falls inside mask 7, so the next pass moves the slot 0 registration to the new
            // view model's messageEvent.
            this.mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
        return true;
    }

    /** The code field's text back into the view model's messageEvent (two-way binding). */
    private void onCodeChanged() {
        VerifyAccountViewModel viewModel = this.mHandler;
        // Edits made while no view model is set are dropped.
        if (viewModel != null) {
            viewModel.messageEvent.setValue(TextViewBindingAdapter.getTextString(this.emailInput));
        }
    }
}
