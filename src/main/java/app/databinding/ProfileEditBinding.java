/*
 * Keeps eight string LiveData fields of ProfileViewModel and eight edit texts in step through one
 * long of flags. onFieldChange turns a change on observation id 0 to 7 into flag 1, 2, 4 and so on
 * up to 128. setVariable sets 256 and invalidateAll sets 512. executeBindings takes the flags and
 * clears them, then re-registers and reads each live data whose own flag, 256 or 512 is set. It
 * writes those values to their edit texts and attaches the eight text listeners only when 512 is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.R;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapters;
import app.profile.ProfileViewModel;

/**
 * Binds eight profile fields both ways. executeBindings pushes the view model's live data into the edit texts,
 * and the listener pairs below are attached once to carry edits back.
 */
public final class ProfileEditBinding extends AccountFormBinding2 {

    /**
     * Each listener class is used twice, and the two instances are told apart only by the 0 or 1
     * given at construction. Which edit text each instance serves is fixed only by the pairing in
     * executeBindings.
     */
    public final ValueUpdater cityListener;
    public final StringFieldListenerB countryListener;
    public final StringFieldListenerD emailListener;
    public final StringFieldListenerF lastNameListener;
    public final ValueUpdater nameListener;
    public final StringFieldListenerB phoneCodeListener;
    public final StringFieldListenerD phoneListener;
    public final StringFieldListenerF stateListener;
    // Bits 0..7 mark the view model's live data fields as changed, bit 9 (512) requests a full rebind.
    public long dirtyFlags;
    /**
     * Covers slots 10 to 22; slots 0 to 9 are filled without this table. The constructor casts by
     * slot number, so moving an entry changes which view a field receives.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.tool_bar, 10);
        viewIdToIndex.put(R.id.name_text_input, 11);
        viewIdToIndex.put(R.id.lname_text_input, 12);
        viewIdToIndex.put(R.id.email_text_input, 13);
        viewIdToIndex.put(R.id.phone_code_text_input, 14);
        viewIdToIndex.put(R.id.phone_text_input, 15);
        viewIdToIndex.put(R.id.address_text_input, 16);
        viewIdToIndex.put(R.id.address_edit_text, 17);
        viewIdToIndex.put(R.id.city_text_input, 18);
        viewIdToIndex.put(R.id.state_text_input, 19);
        viewIdToIndex.put(R.id.country_text_input, 20);
        viewIdToIndex.put(R.id.aa_member_txt, 21);
        viewIdToIndex.put(R.id.edit_btn, 22);
    }

    public ProfileEditBinding(View root) {
        // 23 is one more than the highest slot, 22.
        this(root, mapBindings(null, root, 23, null, viewIdToIndex));
    }

    private ProfileEditBinding(View root, Object[] bindings) {
        // The argument order is fixed by AccountFormBinding2's constructor. A slot holding a
        // different view type throws ClassCastException while the binding is built.
        super(null, root, (AppCompatTextView) bindings[21],
                (AppCompatAutoCompleteTextView) bindings[17],
                (TextInputLayout) bindings[16],
                (AppCompatAutoCompleteTextView) bindings[6],
                (TextInputLayout) bindings[18],
                (AppCompatAutoCompleteTextView) bindings[8],
                (TextInputLayout) bindings[20],
                (AppCompatButton) bindings[22],
                (AppCompatEditText) bindings[3],
                (TextInputLayout) bindings[13],
                (AppCompatEditText) bindings[2],
                (TextInputLayout) bindings[12],
                (AppCompatEditText) bindings[1],
                (TextInputLayout) bindings[11],
                (AppCompatEditText) bindings[4],
                (TextInputLayout) bindings[14],
                (AppCompatEditText) bindings[5],
                (TextInputLayout) bindings[15],
                (AppCompatAutoCompleteTextView) bindings[7],
                (TextInputLayout) bindings[19],
                (Toolbar) bindings[10]);

        // Built before invalidateAll, so the first pass, which carries flag 512, finds all eight
        // ready to attach.
        this.cityListener = new ValueUpdater(this, 0);
        this.countryListener = new StringFieldListenerB(this, 0);
        this.emailListener = new StringFieldListenerD(this, 0);
        this.lastNameListener = new StringFieldListenerF(this, 0);
        this.nameListener = new ValueUpdater(this, 1);
        this.phoneCodeListener = new StringFieldListenerB(this, 1);
        this.phoneListener = new StringFieldListenerD(this, 1);
        this.stateListener = new StringFieldListenerF(this, 1);

        // invalidateAll at the end of the constructor sets 512, so the first executeBindings runs as a full
        // rebind.
        this.dirtyFlags = -1L;

        // Each bound view's tag is cleared after mapBindings has used it to place the view in its
        // slot.
        this.cityEditText.setTag((Object) null);
        this.countryEditText.setTag((Object) null);
        this.emailEditText.setTag((Object) null);
        this.lnameEditText.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Slot 9 is kept in no field, and mapBindings leaves it null when no view matches, so the
        // check only runs when a view is there.
        View progressBar = (View) bindings[9];
        if (progressBar != null) {
            BindingUtils.checkProgressBar(progressBar);
        }
        this.nameEditText.setTag((Object) null);
        this.phoneCodeEditText.setTag((Object) null);
        this.phoneEditText.setTag((Object) null);
        this.stateEditText.setTag((Object) null);

        // Storing the binding on the root under R.id.dataBinding lets it be looked up from that
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Each markFlag method receives the property id that onFieldChange got. It sets its flag only
     * for property 0, the id a LiveData change is reported with; any other id returns false and
     * leaves the flags alone. The name gives the flag in hex: markFlag80 sets 128 for observation
     * id 7 (city), markFlag40 sets 64 for id 6 (country), and so on down to markFlag2, which sets
     * 2 for id 1 (state).
     */
    public final boolean markFlag80(int localFieldId) {
        if (localFieldId != 0) {return false;}
        synchronized (this) {this.dirtyFlags |= 128;}
        return true;
    }

    public final boolean markFlag40(int localFieldId) {
        if (localFieldId != 0) {return false;}
        synchronized (this) {this.dirtyFlags |= 64;}
        return true;
    }

    public final boolean markFlag4(int localFieldId) {
        if (localFieldId != 0) {return false;}
        synchronized (this) {this.dirtyFlags |= 4;}
        return true;
    }

    public final boolean markFlag20(int localFieldId) {
        if (localFieldId != 0) {return false;}
        synchronized (this) {this.dirtyFlags |= 32;}
        return true;
    }

    public final boolean markFlag10(int localFieldId) {
        if (localFieldId != 0) {return false;}
        synchronized (this) {this.dirtyFlags |= 16;}
        return true;
    }

    public final boolean markFlag8(int localFieldId) {
        if (localFieldId != 0) {return false;}
        synchronized (this) {this.dirtyFlags |= 8;}
        return true;
    }

    public final boolean markFlag2(int localFieldId) {
        if (localFieldId != 0) {return false;}
        synchronized (this) {this.dirtyFlags |= 2;}
        return true;
    }

    @Override
    public final void executeBindings() {
        // All eight values start null. A field whose block is skipped is therefore never written,
        // and a null view model or null live data leaves null to be written to its edit text.
        String phoneCode = null;
        String state = null;
        String email = null;
        String phone = null;
        String lastName = null;
        String name = null;
        String country = null;
        String city = null;

        long flags;
        // Reading and clearing under one lock keeps flags set during the pass for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once, so every block below uses the same view model.
        ProfileViewModel viewModel = this.viewModel;

        // 1023 is flags 1 through 512 together, so no block runs when no known flag is set.
        if ((flags & 1023) != 0) {
            // 769 is 512 + 256 + 1: a full rebind, a new view model or a phoneCode change.
            // Re-registering id 0 moves the observation to the current view model's live data, so
            // a replaced view model's changes stop arriving.
            if ((flags & 769) != 0) {
                MutableLiveData phoneCodeData = viewModel != null ? viewModel.phoneCode : null;
                updateLiveDataRegistration(0, phoneCodeData);
                if (phoneCodeData != null) {
                    phoneCode = (String) phoneCodeData.getValue();
                }
            }
            // The later blocks repeat this pattern, each mask being 768 plus one field's flag: 770
            // state on id 1, 772 email on id 2, 776 phone on id 3, 784 lastName on id 4, 800 name
            // on id 5, 832 country on id 6 and 896 city on id 7.
            if ((flags & 770) != 0) {
                MutableLiveData stateData = viewModel != null ? viewModel.state : null;
                updateLiveDataRegistration(1, stateData);
                if (stateData != null) {
                    state = (String) stateData.getValue();
                }
            }
            if ((flags & 772) != 0) {
                MutableLiveData emailData = viewModel != null ? viewModel.email : null;
                updateLiveDataRegistration(2, emailData);
                if (emailData != null) {
                    email = (String) emailData.getValue();
                }
            }
            if ((flags & 776) != 0) {
                MutableLiveData phoneData = viewModel != null ? viewModel.phone : null;
                updateLiveDataRegistration(3, phoneData);
                if (phoneData != null) {
                    phone = (String) phoneData.getValue();
                }
            }
            if ((flags & 784) != 0) {
                MutableLiveData lastNameData = viewModel != null ? viewModel.lastName : null;
                updateLiveDataRegistration(4, lastNameData);
                if (lastNameData != null) {
                    lastName = (String) lastNameData.getValue();
                }
            }
            if ((flags & 800) != 0) {
                MutableLiveData nameData = viewModel != null ? viewModel.name : null;
                updateLiveDataRegistration(5, nameData);
                if (nameData != null) {
                    name = (String) nameData.getValue();
                }
            }
            if ((flags & 832) != 0) {
                MutableLiveData countryData = viewModel != null ? viewModel.country : null;
                updateLiveDataRegistration(6, countryData);
                if (countryData != null) {
                    country = (String) countryData.getValue();
                }
            }
            if ((flags & 896) != 0) {
                MutableLiveData cityData = viewModel != null ? viewModel.city : null;
                updateLiveDataRegistration(7, cityData);
                if (cityData != null) {
                    city = (String) cityData.getValue();
                }
            }
        }

        // Writes use the same masks as the reads, so a changed city rewrites only the city text
        // and leaves the other seven as the user left them.
        if ((flags & 896) != 0) {
            TextBindingAdapters.setText(this.cityEditText, city);
        }
        // Only flag 512 attaches listeners: on the first pass and after each invalidateAll, but
        // not on a view model change alone. On a full rebind the city text is written before this
        // block and the other seven after it, so only those seven are written with their listener
        // already attached.
        if ((flags & 512) != 0) {
            TextBindingAdapters.setTextChangedListener(this.cityEditText, this.cityListener);
            TextBindingAdapters.setTextChangedListener(this.countryEditText, this.countryListener);
            TextBindingAdapters.setTextChangedListener(this.emailEditText, this.emailListener);
            TextBindingAdapters.setTextChangedListener(this.lnameEditText, this.lastNameListener);
            TextBindingAdapters.setTextChangedListener(this.nameEditText, this.nameListener);
            TextBindingAdapters.setTextChangedListener(this.phoneCodeEditText, this.phoneCodeListener);
            TextBindingAdapters.setTextChangedListener(this.phoneEditText, this.phoneListener);
            TextBindingAdapters.setTextChangedListener(this.stateEditText, this.stateListener);
        }
        if ((flags & 832) != 0) {
            TextBindingAdapters.setText(this.countryEditText, country);
        }
        if ((flags & 772) != 0) {
            TextBindingAdapters.setText(this.emailEditText, email);
        }
        if ((flags & 784) != 0) {
            TextBindingAdapters.setText(this.lnameEditText, lastName);
        }
        if ((flags & 800) != 0) {
            TextBindingAdapters.setText(this.nameEditText, name);
        }
        if ((flags & 769) != 0) {
            TextBindingAdapters.setText(this.phoneCodeEditText, phoneCode);
        }
        if ((flags & 776) != 0) {
            TextBindingAdapters.setText(this.phoneEditText, phone);
        }
        if ((flags & 770) != 0) {
            TextBindingAdapters.setText(this.stateEditText, state);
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
            // Replacing any pending flags with 512 loses nothing, because 512 sets off every read,
            // every write and the listener setup.
            this.dirtyFlags = 512;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int property) {
        // index is the observation id given to updateLiveDataRegistration, and a true result makes
        // ViewDataBinding schedule a rebind.
        boolean changed = false;
        switch (index) {
            case 0: {
                // Id 0, phoneCode, is handled inline under the same property 0 rule as the
                // markFlag methods.
                if (property == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        changed = true;
                    }
                }
                break;
            }
            case 1: {
                changed = this.markFlag2(property);
                break;
            }
            case 2: {
                changed = this.markFlag4(property);
                break;
            }
            case 3: {
                changed = this.markFlag8(property);
                break;
            }
            case 4: {
                changed = this.markFlag10(property);
                break;
            }
            case 5: {
                changed = this.markFlag20(property);
                break;
            }
            case 6: {
                changed = this.markFlag40(property);
                break;
            }
            case 7: {
                changed = this.markFlag80(property);
                break;
            }
        }
        return changed;
    }

    /** The layout's one variable, viewModel (ProfileActivity also sets the field directly). */
    @Override
    public boolean setVariable(int variableId, Object value) {
        // variableId is not checked. Any ProfileViewModel is accepted, while null or any other
        // type returns false and leaves the current view model in place.
        if (!(value instanceof ProfileViewModel)) {
            return false;
        }
        this.viewModel = (ProfileViewModel) value;
        synchronized (this) {
            // 256 makes the next pass re-register and re-read all eight fields without attaching
            // the listeners again.
            this.dirtyFlags |= 0x100L;
        }
        requestRebind();
        return true;
    }
}
