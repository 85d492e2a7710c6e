/*
 * Base holder for a reset-password layout's binding. It keeps the reset button, toolbar, email
 * input with its layout, and title text that it receives in its constructor, plus a
 * VerifyAccountViewModel in mHandler that is assigned outside this class.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.verify.VerifyAccountViewModel;

public abstract class ResetPasswordBindingBase extends ViewDataBinding {
    public final AppCompatEditText emailInput;
    public final TextInputLayout emailLayout;
    public final AppCompatButton resetButton;
    public final AppCompatTextView titleText;
    public final Toolbar toolbar;
    /**
     * Not final and not set by the constructor; it stays null until something assigns it.
     */
    public VerifyAccountViewModel mHandler;

    public ResetPasswordBindingBase(Object obj, View view, AppCompatButton appCompatButton, Toolbar toolbar, AppCompatEditText appCompatEditText, TextInputLayout textInputLayout, AppCompatTextView appCompatTextView) {
        // The 1 tells ViewDataBinding to reserve one slot for an observed field.
        super(obj, view, 1);
        this.resetButton = appCompatButton;
        this.toolbar = toolbar;
        this.emailInput = appCompatEditText;
        this.emailLayout = textInputLayout;
        this.titleText = appCompatTextView;
    }
}
