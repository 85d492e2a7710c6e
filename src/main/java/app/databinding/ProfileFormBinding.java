/*
 * Abstract data-binding holder for a form with email and country inputs, a submit button and a
 * toolbar, plus a RegisterViewModel for a subclass to observe. The constructor only stores the
 * views it is given.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.register.RegisterViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileFormBinding extends ViewDataBinding {
    public RegisterViewModel profileViewModel;
    public final AppCompatButton submitButton;
    public final AppCompatEditText emailEditText;
    public final TextInputLayout countryInputLayout;
    public final AppCompatEditText countryEditText;
    public final TextInputLayout emailInputLayout;
    public final Toolbar toolbar;

    /**
     * Unlike the other holders, this constructor takes the view first and the binding component
     * last. The first TextInputLayout parameter becomes countryInputLayout and the second becomes
     * emailInputLayout.
     */
    public ProfileFormBinding(View view, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText, AppCompatEditText appCompatEditText2, Toolbar toolbar, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, Object obj) {
        super(obj, view, 2);
        this.submitButton = appCompatButton;
        this.emailEditText = appCompatEditText;
        this.countryInputLayout = textInputLayout;
        this.countryEditText = appCompatEditText2;
        this.emailInputLayout = textInputLayout2;
        this.toolbar = toolbar;
    }
}
