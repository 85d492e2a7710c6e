package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;
import androidx.lifecycle.j0_2;

import com.evvemex.aasmartfuel.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapters;
import app.callbacks.CallbackHandler;
import app.contact.ContactViewModel;

/**
 * Binds the login layout to emailResult and passwordResult. Dirty bits: 1 means emailResult
 * changed, 2 means passwordResult changed, and 8 means a full rebind. Bit 4 is read by both masks
 * in q0 but no code in this class sets it.
 */
public final class LoginBinding extends ContactFormBinding {
    public final CallbackHandler mFieldCallback;
    public long mDirtyFlags;
    public final ProxyHandler mValueCallback;
    public static final SparseIntArray sViewsWithIds = buildViewsWithIds();

    private static SparseIntArray buildViewsWithIds() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.ViewIds.app_bar, 4);
        sparseIntArray.put(R.ViewIds.tool_bar, 5);
        sparseIntArray.put(R.ViewIds.scan_card_btn, 6);
        sparseIntArray.put(R.ViewIds.email_text_input, 7);
        sparseIntArray.put(R.ViewIds.password_text_input, 8);
        sparseIntArray.put(R.ViewIds.login_btn, 9);
        sparseIntArray.put(R.ViewIds.reset_password_btn, 10);
        return sparseIntArray;
    }

    public LoginBinding(View view) {
        // The count 11 covers slots 0 to 10; slots 0 to 3 have no key in sViewsWithIds.
        this(view, i_2.x0(view, 11, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed over here.
    private LoginBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatEditText) bindings[1], (TextInputLayout) bindings[7], (AppCompatButton) bindings[9], (AppCompatEditText) bindings[2], (TextInputLayout) bindings[8], (Button) bindings[10], (Toolbar) bindings[5]);
        this.mFieldCallback = new CallbackHandler(this, 28);
        this.mValueCallback = new ProxyHandler(this);
        // v0 at the end of the constructor overwrites this with bit 8 alone.
        this.mDirtyFlags = -1L;
        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
        AppCompatEditText appCompatEditText = (AppCompatEditText) bindings[1];
        TextInputLayout textInputLayout = (TextInputLayout) bindings[7];
        AppCompatButton appCompatButton = (AppCompatButton) bindings[9];
        AppCompatEditText appCompatEditText2 = (AppCompatEditText) bindings[2];
        TextInputLayout textInputLayout2 = (TextInputLayout) bindings[8];
        Button button = (Button) bindings[10];
        AppCompatButton appCompatButton2 = (AppCompatButton) bindings[6];
        this.nameEditText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        Object progressLayout = bindings[3];
        // Slot 3 may be empty; when present it must contain progressBar2 or construction throws.
        if (progressLayout != null) {
            BindingUtils.checkProgressBar((View) progressLayout);
        }
        this.phoneEditText.setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        v0();
    }

    /**
     * Only property 0 counts; it sets bit 2 so the next q0 rereads passwordResult.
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
    public void q0() {
        long dirtyFlags;
        String emailValue;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContactViewModel contactViewModel = this.viewModel;
        String nameValue = null;
        // 15 = 1|2|4|8; with none of these bits set, every mask below is zero too and nothing
        // runs.
        long anyFlags = dirtyFlags & 15;
        String phoneValue = null;
        if (anyFlags != 0) {
            // 13 = 8|4|1: emailResult is reread on a full rebind, on bit 4, or on its own change.
            // A null view model or LiveData gives null text.
            if ((dirtyFlags & 13) != 0) {
                j0_2 liveData = contactViewModel != null ? contactViewModel.emailResult : null;
                C0(0, liveData);
                emailValue = liveData != null ? (String) liveData.d() : null;
            } else {
                emailValue = null;
            }
            // 14 = 8|4|2: the same rule applies to passwordResult.
            if ((dirtyFlags & 14) != 0) {
                j0_2 liveData2 = contactViewModel != null ? contactViewModel.passwordResult : null;
                C0(1, liveData2);
                if (liveData2 != null) {
                    nameValue = (String) liveData2.d();
                }
            }
            // After this swap nameValue holds the emailResult text and phoneValue the
            // passwordResult text.
            String passwordValue = nameValue;
            nameValue = emailValue;
            phoneValue = passwordValue;
        }
        if ((13 & dirtyFlags) != 0) {
            TextBindingAdapters.setText(this.nameEditText, nameValue);
        }
        // Watchers are set only on a full rebind (bit 8), not on each value change.
        if ((dirtyFlags & 8) != 0) {
            TextBindingAdapters.setTextWatcher(this.nameEditText, this.mFieldCallback);
            TextBindingAdapters.setTextWatcher(this.phoneEditText, this.mValueCallback);
        }
        if ((dirtyFlags & 14) != 0) {
            TextBindingAdapters.setText(this.phoneEditText, phoneValue);
        }
    }

    @Override
    public boolean t0() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void v0() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        A0();
    }

    @Override
    public boolean y0(int fieldId, int propertyId, Object object) {
        boolean changed = false;
        // Field 0 is emailResult and field 1 is passwordResult, matching the first argument q0
        // passes with each LiveData.
        if (fieldId != 0) {
            if (fieldId != 1) {
                return false;
            }
            j0_2 liveData = (j0_2) object;
            return onFlagChanged(propertyId);
        }
        j0_2 liveData = (j0_2) object;
        // Only property 0 sets bit 1; any other property returns false.
        if (propertyId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }
}
