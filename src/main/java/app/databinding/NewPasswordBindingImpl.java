/*
 * Keeps the new-password form and CardViewModel in step both ways. executeBindings copies the
 * password and confirmPassword live data values into the two edit texts and observes both, while
 * two InverseBindingListeners write edited text back. Field changes, a new view model and
 * invalidateAll each set their own dirty bit. The next executeBindings then reruns only the steps
 * those bits select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapters;
import androidx.databinding.InverseBindingListener;
import resetpassword.CardViewModel;

public final class NewPasswordBindingImpl extends NewPasswordBinding {
    /**
     * Attached to confirmInput by executeBindings. It copies that box's text into model.password
     * and does nothing while no view model is set.
     */
    public final InverseBindingListener textChangeListener = () -> {
        // confirmInput is the layout's binding_1, the new password box
        CardViewModel model = this.viewModel;
        if (model != null) model.password.setValue(TextBindingAdapters.getTextString(this.confirmInput));
    };
    /**
     * Attached to passwordInput. It copies that box's text into model.confirmPassword and is
     * ignored while viewModel is null.
     */
    public final InverseBindingListener clickListener = () -> {
        // passwordInput is binding_2, the confirm box
        CardViewModel model = this.viewModel;
        if (model != null) model.confirmPassword.setValue(TextBindingAdapters.getTextString(this.passwordInput));
    };
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 8. setVariable ORs in 4, and
     * onFieldChange ORs in 1 or 2.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.app_bar, 4);
        viewIdMap.put(R.id.tool_bar, 5);
        viewIdMap.put(R.id.new_password_text_input, 6);
        viewIdMap.put(R.id.confirm_password_text_input, 7);
        viewIdMap.put(R.id.submit_btn, 8);
    }

    public NewPasswordBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewIdMap));
    }

    private NewPasswordBindingImpl(View view, Object[] bindings) {
        // Slot 2 becomes passwordInput and slot 1 becomes confirmInput. Slot 7
        // (confirm_password_text_input) becomes passwordLayout, and slot 6
        // (new_password_text_input) becomes confirmLayout.
        super(view, (AppCompatButton) bindings[8], (AppCompatEditText) bindings[2], (AppCompatEditText) bindings[1], (Toolbar) bindings[5], (TextInputLayout) bindings[7], (TextInputLayout) bindings[6], null);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
        this.passwordInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        View progressBar = (View) bindings[3];
        if (progressBar != null) {
            BindingUtils.checkProgressBar(progressBar);
        }
        this.confirmInput.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for password, 1 for
        // confirmPassword. fieldId 0 means the whole value changed, and returning true makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0:
                MutableLiveData passwordData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                MutableLiveData confirmPasswordData = (MutableLiveData) object;
                return onConfirmFieldChanged(fieldId);
            default:
                return false;
        }
    }

    /**
     * Same as case 0, but for confirmPassword, marking bit value 2.
     */
    public final boolean onConfirmFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String confirmPassword = null;
        String password = null;
        MutableLiveData passwordData = null;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CardViewModel viewModel = this.viewModel;
        // Bits 0 and 1 follow the two live data fields; bit 3 is set by invalidateAll.
        if ((15 & dirtyFlags) != 0) {
            // Mask 13 (8|4|1) reruns the password step on invalidate, a new view model or a
            // password change. Example: when only confirmPassword changed, the flags are 2, 13&2
            // is 0, and this step is skipped.
            if ((13 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    passwordData = viewModel.password;
                }
                updateLiveDataRegistration(0, passwordData);
                if (passwordData != null) {
                    password = (String) passwordData.getValue();
                }
            }
            // Mask 14 (8|4|2) does the same for confirmPassword. With no view model, the
            // registration gets null and the value stays null.
            if ((dirtyFlags & 14) != 0) {
                MutableLiveData confirmPasswordData;
                if (viewModel != null) {
                    confirmPasswordData = viewModel.confirmPassword;
                } else {
                    confirmPasswordData = null;
                }
                updateLiveDataRegistration(1, confirmPasswordData);
                if (confirmPasswordData != null) {
                    confirmPassword = (String) confirmPasswordData.getValue();
                }
            }
        }
        if ((14 & dirtyFlags) != 0) {
            TextBindingAdapters.setText(this.passwordInput, confirmPassword);
        }
        // Bit 8 is set only by invalidateAll, so the text listeners are attached on a full
        // invalidate, not on every value change.
        if ((8 & dirtyFlags) != 0) {
            TextBindingAdapters.setTextChangeListener(this.passwordInput, this.clickListener);
            TextBindingAdapters.setTextChangeListener(this.confirmInput, this.textChangeListener);
        }
        if ((13 & dirtyFlags) != 0) {
            TextBindingAdapters.setText(this.confirmInput, password);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /** BR 1 (viewModel): the reset-password view model. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 1) return false;
        this.viewModel = (CardViewModel) variable;
        synchronized (this) {
            // Bit 4 makes the next pass re-read and re-register both live data fields from the new
            // model.
            this.dirtyFlags |= 4;
        }
        notifyChange();
        requestRebind();
        return true;
    }
}
