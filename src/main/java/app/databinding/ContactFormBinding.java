/*
 * Abstract data-binding holder for a contact form with name and phone inputs, a submit button, a
 * footer button and a toolbar. The constructor only stores the views a subclass passes in, and
 * callers assign the ContactViewModel in viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import signin.ContactViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ContactFormBinding extends ViewDataBinding {
    public final AppCompatEditText nameEditText;
    public final TextInputLayout nameInputLayout;
    public final AppCompatButton submitButton;
    public final AppCompatEditText phoneEditText;
    public final TextInputLayout phoneInputLayout;
    public final Button footerButton;
    public final Toolbar toolbar;
    public ContactViewModel viewModel;

    public ContactFormBinding(Object obj, View view, AppCompatEditText appCompatEditText, TextInputLayout textInputLayout, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText2, TextInputLayout textInputLayout2, Button button, Toolbar toolbar) {
        // Reserves two observable slots in the ViewDataBinding base for a subclass to register
        // against.
        super(obj, view, 2);
        this.nameEditText = appCompatEditText;
        this.nameInputLayout = textInputLayout;
        this.submitButton = appCompatButton;
        this.phoneEditText = appCompatEditText2;
        this.phoneInputLayout = textInputLayout2;
        this.footerButton = button;
        this.toolbar = toolbar;
    }
}
