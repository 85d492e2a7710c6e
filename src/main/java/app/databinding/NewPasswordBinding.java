/*
 * Base binding for the new-password form. It keeps two edit texts with their input layouts, a
 * submit button and a toolbar. It also holds the CardViewModel variable, whose two live data
 * values the concrete binding syncs both ways with the inputs, which is why two observed fields
 * are declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import resetpassword.CardViewModel;

public abstract class NewPasswordBinding extends ViewDataBinding {
    public final AppCompatButton submitButton;
    public final AppCompatEditText confirmInput;
    public final TextInputLayout confirmLayout;
    public final AppCompatEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final Toolbar toolbar;
    /**
     * Meant to be set through the concrete binding's setVariable, which also schedules a rebind.
     * Assigning the field directly sets no dirty bit, so nothing refreshes.
     */
    public CardViewModel viewModel;

    public NewPasswordBinding(View view, AppCompatButton submitButton, AppCompatEditText passwordInput, AppCompatEditText confirmInput, Toolbar toolbar, TextInputLayout passwordLayout, TextInputLayout confirmLayout, Object busListener) {
        super(busListener, view, 2);
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.confirmInput = confirmInput;
        this.confirmLayout = confirmLayout;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }
}
