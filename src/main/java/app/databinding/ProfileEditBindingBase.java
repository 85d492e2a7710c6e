/*
 * Holds the views of an address and contact form for a subclass. Each input is paired with its
 * TextInputLayout, and a save button, a toolbar and a RegisterViewModel reference sit beside them.
 * The constructor takes the views in input-then-layout pairs and stores each one. Nothing is bound
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.register.RegisterViewModel;

public abstract class ProfileEditBindingBase extends ViewDataBinding {

    public final AppCompatAutoCompleteTextView cityInput;
    public final TextInputLayout cityInputLayout;
    public final AppCompatAutoCompleteTextView stateInput;
    public final TextInputLayout stateInputLayout;
    /**
     * The address input is a plain edit text, while city, state and country are autocomplete
     * views, so a subclass must pass views of these exact types.
     */
    public final AppCompatEditText addressInput;
    public final TextInputLayout addressInputLayout;
    public final AppCompatButton saveButton;
    public final AppCompatEditText phoneInput;
    public final TextInputLayout phoneInputLayout;
    public final AppCompatAutoCompleteTextView countryInput;
    public final TextInputLayout countryInputLayout;
    public final Toolbar toolbar;
    /**
     * This is the only non-final field. It starts null, and this class never sets or reads it, so
     * any value comes from outside.
     */
    public RegisterViewModel viewModelHolder;

    public ProfileEditBindingBase(Object binding, View root,
                                     AppCompatAutoCompleteTextView cityInputRef,
                                     TextInputLayout cityInputLayoutRef,
                                     AppCompatAutoCompleteTextView stateInputRef,
                                     TextInputLayout stateInputLayoutRef,
                                     AppCompatEditText addressInputRef,
                                     TextInputLayout addressInputLayoutRef,
                                     AppCompatButton saveButtonRef,
                                     AppCompatEditText phoneInputRef,
                                     TextInputLayout phoneInputLayoutRef,
                                     AppCompatAutoCompleteTextView countryInputRef,
                                     TextInputLayout countryInputLayoutRef,
                                     Toolbar toolbarRef) {
        // 5 is the number of observable slots ViewDataBinding reserves, ids 0 to 4.
        super(binding, root, 5);
        this.cityInput = cityInputRef;
        this.cityInputLayout = cityInputLayoutRef;
        this.stateInput = stateInputRef;
        this.stateInputLayout = stateInputLayoutRef;
        this.addressInput = addressInputRef;
        this.addressInputLayout = addressInputLayoutRef;
        this.saveButton = saveButtonRef;
        this.phoneInput = phoneInputRef;
        this.phoneInputLayout = phoneInputLayoutRef;
        this.countryInput = countryInputRef;
        this.countryInputLayout = countryInputLayoutRef;
        this.toolbar = toolbarRef;
    }
}
