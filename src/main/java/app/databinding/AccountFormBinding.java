/*
 * Holds typed references to the views of the account form: name, email, phone and address each as
 * an edit text inside a text input layout, three radio buttons, a submit button and a toolbar. A
 * concrete subclass locates the views and passes them to the constructor. The fields are final, so
 * the references are fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AccountFormBinding extends ViewDataBinding {

    public final AppCompatEditText addressEdit;

    public final TextInputLayout addressLayout;

    public final AppCompatEditText emailEdit;

    public final TextInputLayout emailLayout;

    public final AppCompatRadioButton femaleRadio;

    public final AppCompatRadioButton maleRadio;

    public final AppCompatEditText nameEdit;

    public final TextInputLayout nameLayout;

    public final AppCompatRadioButton otherRadio;

    public final AppCompatEditText phoneEdit;

    public final TextInputLayout phoneLayout;

    public final AppCompatButton submitBtn;

    public final Toolbar toolBar;

    /**
     * Parameters run in a different order from the field declarations: femaleRadio follows
     * addressLayout, and nameEdit comes before emailEdit. A subclass must pass views by parameter
     * position. Swapping two views of the same type still compiles but binds the wrong widget.
     */
    public AccountFormBinding(Object _bindingComponent, View _root, AppCompatEditText addressEdit, TextInputLayout addressLayout, AppCompatRadioButton femaleRadio, AppCompatEditText nameEdit, TextInputLayout nameLayout, AppCompatEditText emailEdit, TextInputLayout emailLayout, AppCompatRadioButton maleRadio, AppCompatEditText phoneEdit, TextInputLayout phoneLayout, AppCompatRadioButton otherRadio, AppCompatButton submitBtn, Toolbar toolBar) {
        // The 0 is the local field count handed to ViewDataBinding, so this binding allocates no
        // observable slots.
        super(_bindingComponent, _root, 0);
        this.addressEdit = addressEdit;
        this.addressLayout = addressLayout;
        this.femaleRadio = femaleRadio;
        this.nameEdit = nameEdit;
        this.nameLayout = nameLayout;
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
        this.maleRadio = maleRadio;
        this.phoneEdit = phoneEdit;
        this.phoneLayout = phoneLayout;
        this.otherRadio = otherRadio;
        this.submitBtn = submitBtn;
        this.toolBar = toolBar;
    }
}
