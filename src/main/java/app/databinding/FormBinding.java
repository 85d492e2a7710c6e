/*
 * Holds the views of a form layout: seven text inputs, each paired with the TextInputLayout around
 * it, plus a button, a toolbar and the RegisterViewModel the layout binds to. Being abstract, it
 * is created by a subclass that passes every view into the constructor; those references are
 * final, so only the view model can change afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import app.register.RegisterViewModel;

public abstract class FormBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatButton button;

    public final AppCompatEditText firstInput;

    public final TextInputLayout firstInputLayout;

    public final AppCompatEditText secondInput;

    public final TextInputLayout secondInputLayout;

    public final AppCompatEditText thirdInput;

    public final TextInputLayout thirdInputLayout;

    public final AppCompatEditText fourthInput;

    public final TextInputLayout fourthInputLayout;

    public final AppCompatEditText fifthInput;

    public final TextInputLayout fifthInputLayout;

    public final AppCompatEditText sixthInput;

    public final TextInputLayout sixthInputLayout;

    public final AppCompatEditText seventhInput;

    public final TextInputLayout seventhInputLayout;

    public final Toolbar toolbar;

    /**
     * The only non-final field, and the constructor does not set it, so it is null until assigned;
     * anything reading it has to allow for that.
     */
    public RegisterViewModel viewModel;

    /**
     * Views arrive in first-to-seventh order, each input directly followed by its layout, and are
     * stored exactly as passed, with no null checks.
     */
    public FormBinding(Object bindingComponent, View view, AppCompatButton button, AppCompatEditText firstInput, TextInputLayout firstInputLayout, AppCompatEditText secondInput, TextInputLayout secondInputLayout, AppCompatEditText thirdInput, TextInputLayout thirdInputLayout, AppCompatEditText fourthInput, TextInputLayout fourthInputLayout, AppCompatEditText fifthInput, TextInputLayout fifthInputLayout, AppCompatEditText sixthInput, TextInputLayout sixthInputLayout, AppCompatEditText seventhInput, TextInputLayout seventhInputLayout, Toolbar toolbar) {
        // The 6 is passed to ViewDataBinding as the number of observable local fields the base
        // binding tracks for this layout.
        super(bindingComponent, view, 6);
        this.button = button;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInput = fourthInput;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInput = fifthInput;
        this.fifthInputLayout = fifthInputLayout;
        this.sixthInput = sixthInput;
        this.sixthInputLayout = sixthInputLayout;
        this.seventhInput = seventhInput;
        this.seventhInputLayout = seventhInputLayout;
        this.toolbar = toolbar;
    }
}
