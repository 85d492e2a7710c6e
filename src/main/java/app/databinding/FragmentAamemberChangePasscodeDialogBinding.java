package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.passcode.PasscodeBindingFactory;

/**
 * View binding of layout fragment_aamember_change_passcode_dialog (the AA member's date of birth
 * and phone check before a passcode is set), built by PasscodeBindingFactory.
 */
public final class FragmentAamemberChangePasscodeDialogBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatButton buttonClose;
    public final AppCompatButton buttonSubmit;
    public final TextInputEditText dayInput;
    public final TextInputEditText monthInput;
    public final TextInputEditText yearInput;
    public final AppCompatEditText mobileInput;

    public FragmentAamemberChangePasscodeDialogBinding(FrameLayout rootView, AppCompatButton buttonClose, AppCompatButton buttonSubmit, TextInputEditText dayInput, TextInputEditText monthInput, TextInputEditText yearInput, AppCompatEditText mobileInput) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.buttonSubmit = buttonSubmit;
        this.dayInput = dayInput;
        this.monthInput = monthInput;
        this.yearInput = yearInput;
        this.mobileInput = mobileInput;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAamemberChangePasscodeDialogBinding bind(View view) {
        return (FragmentAamemberChangePasscodeDialogBinding) PasscodeBindingFactory.FACTORY.invoke(view);
    }
}
