/*
 * Abstract data-binding holder for an account form. A subclass looks up every view of the layout
 * and passes it to the constructor, which stores each one in a public final field. Besides the
 * toolbar, the header text and the save button, each text field arrives as an input view paired
 * with its TextInputLayout. The ProfileViewModel in viewModel is the only mutable field, and it
 * stays null until something assigns it after construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.profile.ProfileViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AccountFormBinding2 extends ViewDataBinding {
    /**
     * Fields are final and public, so screens read the views straight off the binding, and the set
     * of views cannot change after the constructor runs.
     */
    public final AppCompatTextView headerText;
    public final AppCompatAutoCompleteTextView addressEditText;
    public final TextInputLayout addressLayout;
    public final AppCompatAutoCompleteTextView cityEditText;
    public final TextInputLayout cityLayout;
    public final AppCompatAutoCompleteTextView countryEditText;
    public final TextInputLayout countryLayout;
    public final AppCompatButton saveButton;
    public final AppCompatEditText emailEditText;
    public final TextInputLayout emailLayout;
    public final AppCompatEditText lnameEditText;
    public final TextInputLayout lnameLayout;
    public final AppCompatEditText nameEditText;
    public final TextInputLayout nameLayout;
    public final AppCompatEditText phoneCodeEditText;
    public final TextInputLayout phoneCodeLayout;
    public final AppCompatEditText phoneEditText;
    public final TextInputLayout phoneLayout;
    public final AppCompatAutoCompleteTextView stateEditText;
    public final TextInputLayout stateLayout;
    public final Toolbar toolbar;
    /**
     * The constructor does not set this, so it is null until assigned, and any code reading it
     * must allow for null.
     */
    public ProfileViewModel viewModel;

    /**
     * Each input arrives as an edit view followed by its layout. Address, city, country and
     * state use autocomplete views; the other fields use plain edit texts. Most neighbouring
     * parameters share a type, so a swapped pair compiles without error and binds the wrong field.
     */
    public AccountFormBinding2(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, TextInputLayout textInputLayout, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView2, TextInputLayout textInputLayout2, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView3, TextInputLayout textInputLayout3, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText, TextInputLayout textInputLayout4, AppCompatEditText appCompatEditText2, TextInputLayout textInputLayout5, AppCompatEditText appCompatEditText3, TextInputLayout textInputLayout6, AppCompatEditText appCompatEditText4, TextInputLayout textInputLayout7, AppCompatEditText appCompatEditText5, TextInputLayout textInputLayout8, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView4, TextInputLayout textInputLayout9, Toolbar toolbar) {
        // The third argument is the count of observable slots that the ViewDataBinding base
        // reserves for this layout, here 8. A subclass that registers observables must use slot
        // numbers below that count.
        super(obj, view, 8);
        // Parameters are stored strictly in declaration order: the header text first, then the
        // address, city and country pairs, the save button, then the email, last-name, name,
        // phone-code, phone and state pairs, and the toolbar last.
        this.headerText = appCompatTextView;
        this.addressEditText = appCompatAutoCompleteTextView;
        this.addressLayout = textInputLayout;
        this.cityEditText = appCompatAutoCompleteTextView2;
        this.cityLayout = textInputLayout2;
        this.countryEditText = appCompatAutoCompleteTextView3;
        this.countryLayout = textInputLayout3;
        this.saveButton = appCompatButton;
        this.emailEditText = appCompatEditText;
        this.emailLayout = textInputLayout4;
        this.lnameEditText = appCompatEditText2;
        this.lnameLayout = textInputLayout5;
        this.nameEditText = appCompatEditText3;
        this.nameLayout = textInputLayout6;
        this.phoneCodeEditText = appCompatEditText4;
        this.phoneCodeLayout = textInputLayout7;
        this.phoneEditText = appCompatEditText5;
        this.phoneLayout = textInputLayout8;
        this.stateEditText = appCompatAutoCompleteTextView4;
        this.stateLayout = textInputLayout9;
        this.toolbar = toolbar;
    }
}
