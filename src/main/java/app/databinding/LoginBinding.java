/*
 * Binds a login layout's email and password fields two ways to a ContactViewModel's emailResult
 * and passwordResult LiveData. The constructor maps the layout's views into the base binding's
 * fields and requests a first bind. setVariable, LiveData changes reported through onFieldChange,
 * and invalidateAll each mark bits in mDirtyFlags. executeBindings later reads those bits and
 * pushes the LiveData values into the two edit texts. Text watchers attached on a full rebind run
 * the two private callbacks, which write the typed text back into the same LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import signin.ContactViewModel;

public final class LoginBinding extends ContactFormBinding {
    /**
     * Runs onEmailChanged; attached to the email field's text watcher on a full rebind.
     */
    public final InverseBindingListener mFieldCallback;
    /**
     * Bit 1 means emailResult changed, bit 2 passwordResult changed, bit 4 viewModel replaced and
     * bit 8 a full rebind; outside the constructor it is only touched inside synchronized (this).
     */
    public long mDirtyFlags;
    /**
     * Runs onPasswordChanged; attached to the password field's text watcher on a full rebind.
     */
    public final InverseBindingListener mValueCallback;
    /**
     * Sends the untagged views' ids to slots 4 to 10; mapBindings finds slots 0 to 3 through the
     * views' tags.
     */
    public static final SparseIntArray sViewsWithIds = buildViewsWithIds();

    private static SparseIntArray buildViewsWithIds() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.app_bar, 4);
        sparseIntArray.put(R.id.tool_bar, 5);
        sparseIntArray.put(R.id.scan_card_btn, 6);
        sparseIntArray.put(R.id.email_text_input, 7);
        sparseIntArray.put(R.id.password_text_input, 8);
        sparseIntArray.put(R.id.login_btn, 9);
        sparseIntArray.put(R.id.reset_password_btn, 10);
        return sparseIntArray;
    }

    public LoginBinding(View view) {
        // Maps 11 slots: 0 is the root, 1 the email field, 2 the password field, 3 the optional
        // progress layout, and 4 to 10 come from sViewsWithIds.
        this(view, mapBindings(null, view, 11, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed over here.
    private LoginBinding(View view, Object[] bindings) {
        // The base receives the email field and its layout (1, 7), the login button (9), the
        // password field and its layout (2, 8), the reset button (10) and the toolbar (5); the app
        // bar (4) and scan button (6) are only read into locals.
        super(null, view, (AppCompatEditText) bindings[1], (TextInputLayout) bindings[7], (AppCompatButton) bindings[9], (AppCompatEditText) bindings[2], (TextInputLayout) bindings[8], (Button) bindings[10], (Toolbar) bindings[5]);
        this.mFieldCallback = this::onEmailChanged;
        this.mValueCallback = this::onPasswordChanged;
        // invalidateAll replaces this value with 8 at the end of the constructor.
        this.mDirtyFlags = -1L;
        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
        AppCompatEditText appCompatEditText = (AppCompatEditText) bindings[1];
        TextInputLayout textInputLayout = (TextInputLayout) bindings[7];
        AppCompatButton appCompatButton = (AppCompatButton) bindings[9];
        AppCompatEditText appCompatEditText2 = (AppCompatEditText) bindings[2];
        TextInputLayout textInputLayout2 = (TextInputLayout) bindings[8];
        Button button = (Button) bindings[10];
        AppCompatButton appCompatButton2 = (AppCompatButton) bindings[6];
        // The tags that mapBindings read are cleared once the views are mapped.
        this.nameEditText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        Object progressLayout = bindings[3];
        // The progress slot may be null; when it is present, BindingUtils throws unless it holds
        // progressBar2.
        if (progressLayout != null) {
            BindingUtils.checkProgressBar((View) progressLayout);
        }
        this.phoneEditText.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        // Schedules the first executeBindings, and bit 8 makes that pass attach the text watchers.
        invalidateAll();
    }

    /**
     * Handles passwordResult (field 1): property id 0 marks bit 2 and returns true, and any other
     * id leaves the flags unchanged and returns false.
     */
    public final boolean onFlagChanged(int propertyId) {
        if (propertyId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String emailValue;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means changes that arrive during
            // this pass set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContactViewModel contactViewModel = this.viewModel;
        String nameValue = null;
        // 15 covers all four bits, 13 (1|4|8) selects work on the email field and 14 (2|4|8)
        // selects work on the password field; for example, dirty = 1 passes 13 but not 14, so only
        // the email text is refreshed, while dirty = 4 passes both.
        long anyFlags = dirtyFlags & 15;
        String phoneValue = null;
        if (anyFlags != 0) {
            if ((dirtyFlags & 13) != 0) {
                MutableLiveData liveData = contactViewModel != null ? contactViewModel.emailResult : null;
                // Observes emailResult as field 0, so its later changes return through
                // onFieldChange with fieldId 0; with no view model, emailValue stays null.
                updateLiveDataRegistration(0, liveData);
                emailValue = liveData != null ? (String) liveData.getValue() : null;
            } else {
                emailValue = null;
            }
            if ((dirtyFlags & 14) != 0) {
                MutableLiveData liveData2 = contactViewModel != null ? contactViewModel.passwordResult : null;
                // Observes passwordResult as field 1, so its changes reach onFlagChanged.
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    nameValue = (String) liveData2.getValue();
                }
            }
            // Up to here nameValue held the password; after these three lines nameValue holds the
            // email text and phoneValue the password text.
            String passwordValue = nameValue;
            nameValue = emailValue;
            phoneValue = passwordValue;
        }
        if ((13 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameEditText, nameValue);
        }
        // Watchers are attached only on a full rebind (bit 8), so a value change alone does not
        // reinstall them.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, this.mFieldCallback);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, this.mValueCallback);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.phoneEditText, phoneValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, and bit 8 alone is enough because both masks, 13 and
            // 14, include it.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int propertyId) {
        boolean changed = false;
        // Field 0 is emailResult and field 1 is passwordResult, as registered in executeBindings;
        // any other id returns false.
        if (fieldId != 0) {
            if (fieldId != 1) {
                return false;
            }
            MutableLiveData liveData = (MutableLiveData) object;
            return onFlagChanged(propertyId);
        }
        MutableLiveData liveData = (MutableLiveData) object;
        // Only property id 0 marks bit 1.
        if (propertyId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    /** The layout's one variable, viewModel (BR id 1). */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 1) {
            return false;
        }
        // A value that is not a ContactViewModel throws ClassCastException; null is accepted and
        // later gives null texts.
        this.viewModel = (ContactViewModel) value;
        synchronized (this) {
            // Bit 4 makes the next pass re-read and re-register both LiveData.
            this.mDirtyFlags |= 4;
        }
        // Notifies observers of this binding, then schedules executeBindings.
        notifyChange();
        requestRebind();
        return true;
    }

    /** The email field's text back into emailResult (two-way binding). */
    private void onEmailChanged() {
        ContactViewModel viewModel = this.viewModel;
        // If no view model is set yet, the typed email text is dropped.
        if (viewModel != null) {
            viewModel.emailResult.setValue(TextViewBindingAdapter.getTextString(this.nameEditText));
        }
    }

    /** The password field's text back into passwordResult (two-way binding). */
    private void onPasswordChanged() {
        ContactViewModel viewModel = this.viewModel;
        // The same rule applies to the password text.
        if (viewModel != null) {
            viewModel.passwordResult.setValue(TextViewBindingAdapter.getTextString(this.phoneEditText));
        }
    }
}
