/*
 * Binds the registration address form to a RegisterViewModel in both directions. executeBindings
 * reads five LiveData fields of the model, registers each as a numbered local field and writes
 * their values into the text inputs. Four InverseBindingListener lambdas copy typed text back into
 * those LiveData fields. The save button runs onClick through ActionClickListener to validate the
 * form. Dirty bits tie it together: bits 1 to 16 come from LiveData changes, 32 from setVariable
 * and 64 from invalidateAll, and executeBindings uses them to pick which fields to refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Address;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapters;
import app.callback.ActionClickListener;
import app.callback.ClickHandler;
import androidx.databinding.InverseBindingListener;
import app.register.RegisterViewModel;
import text.StringUtils;
import checks.Preconditions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegisterAddressBindingImpl extends ProfileEditBindingBase implements ClickHandler {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Each listener copies one input's text into one LiveData: A from stateInput to stateList, B
     * from addressInput to tokenInfo, C from phoneInput to hasCurrencyInfo, and D from
     * countryInput to cityList. Each does nothing while no view model is set.
     */
    public final InverseBindingListener onFieldChangeA;
    public final InverseBindingListener onFieldChangeB;
    public final InverseBindingListener onFieldChangeC;
    public final InverseBindingListener onFieldChangeD;
    /**
     * Bit layout: 1 tokenInfo, 2 cityList, 4 zipInfo, 8 stateList, 16 hasCurrencyInfo, 32 view
     * model replaced, 64 full refresh.
     */
    public long mDirtyFlags;
    /**
     * Built with id 0 and this handler. executeBindings attaches it to the save button on a full
     * refresh.
     */
    public final ActionClickListener mListener;

    static {
        VIEW_IDS.put(R.id.app_bar, 8);
        VIEW_IDS.put(R.id.tool_bar, 9);
        VIEW_IDS.put(R.id.address_text_input, 10);
        VIEW_IDS.put(R.id.city_text_input, 11);
        VIEW_IDS.put(R.id.state_text_input, 12);
        VIEW_IDS.put(R.id.password_text_input, 13);
        VIEW_IDS.put(R.id.confirm_password_text_input, 14);
    }

    public RegisterAddressBindingImpl(View view) {
        // 15 slots: 0 is the root, 1 to 6 are the inputs and the save button, 7 is an optional
        // view, and 8 to 14 come from VIEW_IDS.
        Object[] objArrX0 = mapBindings(null,
                view,
                15,
                null,
                VIEW_IDS);
        AppBarLayout appBar = (AppBarLayout) objArrX0[8];
        super(
                null,
                view,
                (AppCompatAutoCompleteTextView) objArrX0[1],
                (TextInputLayout) objArrX0[10],
                (AppCompatAutoCompleteTextView) objArrX0[2],
                (TextInputLayout) objArrX0[11],
                (AppCompatEditText) objArrX0[5],
                (TextInputLayout) objArrX0[14],
                (AppCompatButton) objArrX0[6],
                (AppCompatEditText) objArrX0[4],
                (TextInputLayout) objArrX0[13],
                (AppCompatAutoCompleteTextView) objArrX0[3],
                (TextInputLayout) objArrX0[12],
                (Toolbar) objArrX0[9]);
        // The listeners must exist before invalidateAll runs, because the first full pass of
        // executeBindings attaches them to the inputs.
        this.onFieldChangeA = () -> { if (viewModelHolder != null) viewModelHolder.stateList.setValue(TextBindingAdapters.getTextString(stateInput)); };
        this.onFieldChangeB = () -> { if (viewModelHolder != null) viewModelHolder.tokenInfo.setValue(TextBindingAdapters.getTextString(addressInput)); };
        this.onFieldChangeC = () -> { if (viewModelHolder != null) viewModelHolder.hasCurrencyInfo.setValue(TextBindingAdapters.getTextString(phoneInput)); };
        this.onFieldChangeD = () -> { if (viewModelHolder != null) viewModelHolder.cityList.setValue(TextBindingAdapters.getTextString(countryInput)); };
        // Every bit stays set until invalidateAll below narrows the flags to 64.
        this.mDirtyFlags = -1L;
        this.addressInput.setTag(null);
        this.cityInput.setTag(null);
        this.countryInput.setTag(null);
        this.saveButton.setTag(null);
        ((ConstraintLayout) objArrX0[0]).setTag(null);
        // Slot 7 is not in VIEW_IDS and can be null, so the check is skipped when the layout lacks
        // that view.
        Object obj = objArrX0[7];
        if (obj != null) {
            BindingUtils.checkProgressBar((View) obj);
        }
        this.phoneInput.setTag(null);
        this.stateInput.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created after the tags are set and before invalidateAll, so the first rebind can attach
        // it to the save button.
        this.mListener = new ActionClickListener(0, this);
        invalidateAll();
    }

    /**
     * Each setDirtyFlagBit helper marks one LiveData as changed, but only for fieldId 0. Any other
     * id returns false and no rebind is requested.
     */
    public final boolean setDirtyFlagBit8(int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean setDirtyFlagBit16(int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    public final boolean setDirtyFlagBit4(int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean setDirtyFlagBit2(int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    // Checks the selected address and the password fields; signals the view model when all are valid.
    @Override // app.callback.ClickHandler
    public final void onClick() {
        RegisterViewModel registerViewModel = this.viewModelHolder;
        if (registerViewModel != null) {
            androidx.lifecycle.MutableLiveData errorResult = registerViewModel.settingsResult;
            // i10 stays 1 only while every check passes. Any failure sets it to 0, which blocks
            // the success signal.
            int i10 = 1;
            // The address check applies only when the country is "New Zealand". A missing Address,
            // or a null or empty getDpid result, posts a message to sessionResult.
            if (Preconditions.areEqual(registerViewModel.countryList.getValue(), "New Zealand")) {
                Address zipInfo = (Address) registerViewModel.zipInfo.getValue();
                String dpid = zipInfo != null ? zipInfo.getDpid() : null;
                if (dpid == null || dpid.length() == 0) {
                    registerViewModel.sessionResult.setValue("Please select the address");
                    i10 = 0;
                }
            }
            try {
                Pattern patternCompile = Pattern.compile("[0-9]");
                androidx.lifecycle.MutableLiveData password = registerViewModel.hasCurrencyInfo;
                try {
                    // The two patterns look for at least one digit and at least one ASCII letter.
                    // If the password value is null, creating the matcher throws, and the catch
                    // below posts the password error without the success signal.
                    Matcher matcher = patternCompile.matcher((CharSequence) password.getValue());
                    Matcher matcher2 = Pattern.compile("[a-zA-Z]+").matcher((CharSequence) password.getValue());
                    if (password.getValue() != null) {
                        String str = (String) password.getValue();
                        Boolean isEmpty = null;
                        if (str != null) {
                            isEmpty = str.length() == 0;
                        }
                        Preconditions.checkNotNull(isEmpty);
                        if (!isEmpty) {
                            String d10 = (String) password.getValue();
                            Preconditions.checkNotNull(d10);
                            // Example: "abc12345" has 8 characters, no space, a digit and a
                            // letter, so it passes. "abcdefgh" fails the digit check, and "abc
                            // 1234" fails on the space.
                            if (d10.length() >= 8) {
                                Object value = password.getValue();
                                Preconditions.checkNotNull(value);
                                if (StringUtils.contains((CharSequence) value, " ", false) || !matcher.find() || !matcher2.find()) {
                                    errorResult.setValue("Please enter a valid password");
                                    i10 = 0;
                                }
                            } else {
                                errorResult.setValue("Please enter a valid password");
                                i10 = 0;
                            }
                        } else {
                            errorResult.setValue("Please enter a valid password");
                            i10 = 0;
                        }
                    } else {
                        errorResult.setValue("Please enter a valid password");
                        i10 = 0;
                    }
                    // Runs whatever the earlier checks found, so a mismatch message can appear
                    // alongside a password error. The password must equal tokenInfo.
                    if (!Preconditions.areEqual(password.getValue(), registerViewModel.tokenInfo.getValue())) {
                        registerViewModel.promoResult.setValue("Password mismatch");
                        i10 = 0;
                    }
                    // notificationResult is set to true only when the address, password and match
                    // checks all passed.
                    if (i10 != 0) {
                        registerViewModel.notificationResult.setValue(Boolean.TRUE);
                    }
                } catch (Exception unused) {
                    // An exception never reaches the success signal; it only posts the generic
                    // password error.
                    errorResult.setValue("Please enter a valid password");
                }
            } catch (Exception unused2) {
                errorResult.setValue("Please enter a valid password");
            }
        }
    }

    @Override // androidx.databinding.i_2
    public final void executeBindings() {
        long j10;
        String password = null;
        String confirmPassword;
        String state;
        String address;
        String city;
        // Flags are read and cleared together under the lock. A change arriving during this pass
        // therefore sets fresh bits for the next pass.
        synchronized (this) {
            j10 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RegisterViewModel registerViewModel = this.viewModelHolder;
        // 127 covers all seven bits. When none are set, no LiveData is read.
        if ((127 & j10) != 0) {
            // Each mask is 96 (view model or full refresh) plus one LiveData bit: 97 tokenInfo, 98
            // cityList, 100 zipInfo, 104 stateList, 112 hasCurrencyInfo. Example: a change to
            // cityList gives j10 = 2, so only the 98 block re-reads it and rebinds countryInput.
            if ((j10 & 97) != 0) {
                androidx.lifecycle.MutableLiveData confirmPasswordData = registerViewModel != null ? registerViewModel.tokenInfo : null;
                // Registering under local id 0 routes later changes of this LiveData to case 0 of
                // onFieldChange. Passing null when there is no view model drops the earlier
                // registration.
                updateLiveDataRegistration(0, confirmPasswordData);
                confirmPassword = confirmPasswordData != null ? (String) confirmPasswordData.getValue() : null;
            } else {
                confirmPassword = null;
            }
            if ((j10 & 98) != 0) {
                androidx.lifecycle.MutableLiveData stateData = registerViewModel != null ? registerViewModel.cityList : null;
                updateLiveDataRegistration(1, stateData);
                state = stateData != null ? (String) stateData.getValue() : null;
            } else {
                state = null;
            }
            if ((j10 & 100) != 0) {
                androidx.lifecycle.MutableLiveData zipInfo = registerViewModel != null ? registerViewModel.zipInfo : null;
                updateLiveDataRegistration(2, zipInfo);
                Address addressD = zipInfo != null ? (Address) zipInfo.getValue() : null;
                // Only the address text of the zipInfo Address goes to cityInput; a null Address
                // gives null.
                address = addressD != null ? addressD.getAddress() : null;
            } else {
                address = null;
            }
            if ((j10 & 104) != 0) {
                androidx.lifecycle.MutableLiveData cityData = registerViewModel != null ? registerViewModel.stateList : null;
                updateLiveDataRegistration(3, cityData);
                city = cityData != null ? (String) cityData.getValue() : null;
            } else {
                city = null;
            }
            if ((j10 & 112) != 0) {
                androidx.lifecycle.MutableLiveData passwordData = registerViewModel != null ? registerViewModel.hasCurrencyInfo : null;
                updateLiveDataRegistration(4, passwordData);
                if (passwordData != null) {
                    password = (String) passwordData.getValue();
                }
            }
        } else {
            password = null;
            confirmPassword = null;
            state = null;
            address = null;
            city = null;
        }
        if ((j10 & 100) != 0) {
            TextBindingAdapters.setText(this.cityInput, address);
        }
        if ((j10 & 104) != 0) {
            TextBindingAdapters.setText(this.stateInput, city);
        }
        // Listeners and the click handler are attached only on a full refresh (bit 64), not on
        // every pass.
        if ((j10 & 64) != 0) {
            TextBindingAdapters.setTextChangeListener(this.stateInput, this.onFieldChangeA);
            TextBindingAdapters.setTextChangeListener(this.addressInput, this.onFieldChangeB);
            this.saveButton.setOnClickListener(this.mListener);
            TextBindingAdapters.setTextChangeListener(this.phoneInput, this.onFieldChangeC);
            TextBindingAdapters.setTextChangeListener(this.countryInput, this.onFieldChangeD);
        }
        if ((j10 & 97) != 0) {
            TextBindingAdapters.setText(this.addressInput, confirmPassword);
        }
        if ((j10 & 112) != 0) {
            TextBindingAdapters.setText(this.phoneInput, password);
        }
        if ((j10 & 98) != 0) {
            TextBindingAdapters.setText(this.countryInput, state);
        }
    }

    /** BR id 1 (viewModel): the register view model; bit 32 re-reads every field. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any id other than 1 is rejected without changing the flags.
        if (variableId != 1) {
            return false;
        }
        this.viewModelHolder = (RegisterViewModel) value;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        // Observers of this binding hear about the new model before the rebind is scheduled.
        notifyChange();
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.i_2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.i_2
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 64, but every mask above includes it, so the next pass rebinds all
            // fields and wires the listeners.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.i_2
    protected final boolean onFieldChange(int i10, Object obj, int i11) {
        // Local ids 0 to 4 match the ids used with updateLiveDataRegistration and map to bits 1,
        // 2, 4, 8 and 16.
        switch (i10) {
            case 0:
                androidx.lifecycle.MutableLiveData observable = (androidx.lifecycle.MutableLiveData) obj;
                if (i11 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                androidx.lifecycle.MutableLiveData observable2 = (androidx.lifecycle.MutableLiveData) obj;
                return setDirtyFlagBit2(i11);
            case 2:
                androidx.lifecycle.MutableLiveData observable3 = (androidx.lifecycle.MutableLiveData) obj;
                return setDirtyFlagBit4(i11);
            case 3:
                androidx.lifecycle.MutableLiveData observable4 = (androidx.lifecycle.MutableLiveData) obj;
                return setDirtyFlagBit8(i11);
            case 4:
                androidx.lifecycle.MutableLiveData observable5 = (androidx.lifecycle.MutableLiveData) obj;
                return setDirtyFlagBit16(i11);
            default:
                return false;
        }
    }

}
