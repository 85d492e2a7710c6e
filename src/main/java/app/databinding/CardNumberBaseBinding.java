/*
 * Exposes the card number form's edit text, input layout, submit button and toolbar as final
 * fields, plus a mutable viewModel that a subclass reads when binding. The 1 passed to
 * ViewDataBinding reserves one observed slot, used for the view model's card number LiveData.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.scan.callbacks.ScanCardViewModel;

public abstract class CardNumberBaseBinding extends ViewDataBinding {
    public final AppCompatEditText cardNumberEditText;
    public final TextInputLayout cardNumberInputLayout;
    public final AppCompatButton submitButton;
    public final Toolbar toolbar;
    public ScanCardViewModel viewModel;

    public CardNumberBaseBinding(View view, AppCompatButton appCompatButton, AppCompatEditText appCompatEditText, Toolbar toolbar, TextInputLayout textInputLayout, Object obj) {
        // The binding component obj arrives last here but goes first to ViewDataBinding; the count
        // 1 matches slot 0 in updateLiveDataRegistration.
        super(obj, view, 1);
        this.cardNumberEditText = appCompatEditText;
        this.cardNumberInputLayout = textInputLayout;
        this.submitButton = appCompatButton;
        this.toolbar = toolbar;
    }
}
