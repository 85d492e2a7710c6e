/*
 * Inflates the code-entry layout and makes its toolbar the action bar, with an up arrow and no
 * title. It binds a CardViewModel into the layout and gives the code field a touch listener. It
 * forwards the state, codeState and errorState streams to ResetPasswordStep1Observer, whose int
 * argument picks the handler. No click listener is set in this class.
 */
package com.evvemex.aasmartfuel.ui.reset_password;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import androidx.appcompat.app.ActionBar;
import com.evvemex.aasmartfuel.R;

import app.cards.ViewModelFactoryInitializer;
import app.contact.ClearTextAction;
import app.databinding.ResetPasswordBinding;
import app.databinding.VerificationCodeBinding;
import app.register.ActivityOwnerLambda;

import resetpassword.CardViewModel;
import resetpassword.ResetPasswordStep1Observer;

import checks.Preconditions;

import ui.passcode.ImageBindingAdapters;

import kotlin.jvm.JvmClassMappingKt;

/**
 * Step 1 of the password reset: entering the verification code.
 */
public final class ResetPasswordStep1Activity extends AppCompatActivity {
    /*
      Data Binding
     */
    public ResetPasswordBinding binding;

    /**
     * Returns the binding assigned in onCreate; any earlier call fails in the helper or at throw
     * null and never returns null.
     */
    public final ResetPasswordBinding getBinding() {
        ResetPasswordBinding resetPasswordBinding = this.binding;
        if (resetPasswordBinding != null) {
            return resetPasswordBinding;
        }
        Preconditions.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Creates a CardViewModel on the first getValue and returns the cached one afterwards; the
     * three lambdas fill ViewModelLazy's store, factory and creation-extras producers.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(CardViewModel.class), new ActivityOwnerLambda(this, 4), new ActivityOwnerLambda(this, 3), new ViewModelFactoryInitializer(this, 17));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_reset_password_step1);
        Preconditions.checkNotNullExpressionValue(contentView, "setContentView(this, R.l…ity_reset_password_step1)");
        this.binding = (ResetPasswordBinding) contentView;

        // Without a lifecycle owner, LiveData used in layout expressions would not be observed and
        // the views would not follow its changes; this needs the binding to exist first.
        getBinding().setLifecycleOwner(this);
        setSupportActionBar(getBinding().toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(false);
        }

        // Hand the view model to the layout and schedule a rebind
        ResetPasswordBinding resetPasswordBinding = getBinding();
        CardViewModel viewModel = (CardViewModel) this.viewModel$delegate.getValue();
        VerificationCodeBinding bindingImpl = (VerificationCodeBinding) resetPasswordBinding;
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            // Flag 2L is this binding's bit for its viewModel variable; it is set under the
            // binding's own lock, which the generated code also holds when reading and clearing
            // the flags.
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();

        AppCompatEditText appCompatEditText = getBinding().inputField;
        Preconditions.checkNotNullExpressionValue(appCompatEditText, "binding.resetCodeEditText");
        ImageBindingAdapters.setupEditTextTouchListener(appCompatEditText, ClearTextAction.CLEAR_23);

        ((CardViewModel) this.viewModel$delegate.getValue()).state.observe(this, new ResetPasswordStep1Observer(this, 0));
        ((CardViewModel) this.viewModel$delegate.getValue()).codeState.observe(this, new ResetPasswordStep1Observer(this, 1));
        ((CardViewModel) this.viewModel$delegate.getValue()).errorState.observe(this, new ResetPasswordStep1Observer(this, 2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            // The up arrow acts as back, yet the method returns super's result, not true.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
