/*
 * Base binding for the reset-password form: one edit text with its input layout, a submit button,
 * a toolbar and a CardViewModel variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import resetpassword.CardViewModel;

public abstract class ResetPasswordBinding extends ViewDataBinding {
    public final AppCompatEditText inputField;
    public final TextInputLayout inputLayout;
    public final Toolbar toolbar;
    public final AppCompatButton submitButton;
    public CardViewModel viewModel;

    public ResetPasswordBinding(View view, AppCompatButton submitButton, AppCompatEditText inputField, Toolbar toolbar, TextInputLayout inputLayout, Object busListener) {
        // One local field is reserved, so a concrete binding can observe one observable value
        // through it.
        super(busListener, view, 1);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.toolbar = toolbar;
        this.inputLayout = inputLayout;
    }
}
