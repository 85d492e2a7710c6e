package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.i_2;

import app.profile.ProfileViewModel;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Profile form views plus its ProfileViewModel. The 8 passed up is the same count argument that
 * ProfileFormBinding passes as 2, where its subclass observes two field ids.
 */
public abstract class AccountFormBinding2 extends i_2 {
    public final AppCompatTextView headerText;
    public final AppCompatAutoCompleteTextView firstNameEditText;
    public final TextInputLayout firstNameLayout;
    public final AppCompatAutoCompleteTextView lastNameEditText;
    public final TextInputLayout lastNameLayout;
    public final AppCompatAutoCompleteTextView cityEditText;
    public final TextInputLayout cityLayout;
    public final AppCompatButton saveButton;
    public final AppCompatEditText phoneEditText;
    public final TextInputLayout phoneLayout;
    public final AppCompatEditText addressEditText;
    public final TextInputLayout addressLayout;
    public final AppCompatEditText zipEditText;
    public final TextInputLayout zipLayout;
    public final AppCompatEditText stateEditText;
    public final TextInputLayout stateLayout;
    public final AppCompatEditText countryEditText;
    public final TextInputLayout countryLayout;
    public final AppCompatAutoCompleteTextView genderEditText;
    public final TextInputLayout genderLayout;
    public final Toolbar toolbar;
    /**
     * Not final and not set here, so it stays null until a caller assigns it.
     */
    public ProfileViewModel viewModel;

    /**
     * Each input arrives as an edit view followed by its layout. First name, last name, city and
     * gender use autocomplete views; the other fields use plain edit texts. Most neighbouring
     * parameters share a type, so a swapped pair compiles without error and binds the wrong field.
     */
    public AccountFormBinding2(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, TextInputLayout textInputLayout, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView2, TextInputLayout textInputLayout2, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView3, TextInputLayout textInputLayout3, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText, TextInputLayout textInputLayout4, AppCompatEditText appCompatEditText2, TextInputLayout textInputLayout5, AppCompatEditText appCompatEditText3, TextInputLayout textInputLayout6, AppCompatEditText appCompatEditText4, TextInputLayout textInputLayout7, AppCompatEditText appCompatEditText5, TextInputLayout textInputLayout8, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView4, TextInputLayout textInputLayout9, Toolbar toolbar) {
        super(view, 8, obj);
        this.headerText = appCompatTextView;
        this.firstNameEditText = appCompatAutoCompleteTextView;
        this.firstNameLayout = textInputLayout;
        this.lastNameEditText = appCompatAutoCompleteTextView2;
        this.lastNameLayout = textInputLayout2;
        this.cityEditText = appCompatAutoCompleteTextView3;
        this.cityLayout = textInputLayout3;
        this.saveButton = appCompatButton;
        this.phoneEditText = appCompatEditText;
        this.phoneLayout = textInputLayout4;
        this.addressEditText = appCompatEditText2;
        this.addressLayout = textInputLayout5;
        this.zipEditText = appCompatEditText3;
        this.zipLayout = textInputLayout6;
        this.stateEditText = appCompatEditText4;
        this.stateLayout = textInputLayout7;
        this.countryEditText = appCompatEditText5;
        this.countryLayout = textInputLayout8;
        this.genderEditText = appCompatAutoCompleteTextView4;
        this.genderLayout = textInputLayout9;
        this.toolbar = toolbar;
    }
}
