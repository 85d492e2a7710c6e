/*
 * Runs the last screen of a password reset, where a new password and its confirmation are typed
 * and submitted. onCreate inflates the layout and makes its toolbar the action bar, with an up
 * arrow and no title. It binds a CardViewModel, attaches touch listeners to both password fields,
 * and routes five LiveData streams to ResetPasswordObserver, whose int argument picks the handler.
 * The submit button's listener ends in submitPassword, which reads the card identifiers from the
 * launching intent.
 */
package com.evvemex.aasmartfuel.ui.reset_password;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.braze.ui.inappmessage.factories.ScreenActionClickListener;
import androidx.appcompat.app.ActionBar;
import com.evvemex.aasmartfuel.R;

import app.cards.ViewModelFactoryInitializer;
import app.contact.ClearTextAction;
import app.databinding.NewPasswordBinding;
import app.databinding.NewPasswordBindingImpl;
import app.register.ActivityOwnerLambda;

import resetpassword.CardViewModel;
import resetpassword.ResetPasswordObserver;

import checks.Preconditions;

import ui.passcode.ImageBindingAdapters;

import kotlin.jvm.JvmClassMappingKt;

public final class ResetPasswordActivity extends AppCompatActivity {
    /*
      Data Binding
     */
    public NewPasswordBinding binding;

    /**
     * Returns the binding assigned in onCreate; before that the field is null, the helper reports
     * an uninitialized property, and throw null ensures the method never hands back null.
     */
    public final NewPasswordBinding getBinding() {
        NewPasswordBinding newPasswordBinding = this.binding;
        if (newPasswordBinding != null) {
            return newPasswordBinding;
        }
        Preconditions.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final int DEFAULT_CODE = 0;
    /**
     * Creates the CardViewModel on the first getValue and returns that same instance afterwards;
     * the three lambdas fill ViewModelLazy's store, factory and creation-extras producers in that
     * order.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(CardViewModel.class), new ActivityOwnerLambda(this, 2), new ActivityOwnerLambda(this, 1), new ViewModelFactoryInitializer(this, 16));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_reset_password);
        Preconditions.checkNotNullExpressionValue(contentView, "setContentView(this, R.l….activity_reset_password)");
        this.binding = (NewPasswordBinding) contentView;
        // The toolbar must be installed before getSupportActionBar is read, or the two settings
        // below would not reach it; the null checks cover the case where no action bar exists.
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
        NewPasswordBinding newPasswordBinding = getBinding();
        CardViewModel viewModel = getViewModel();
        NewPasswordBindingImpl bindingImpl = (NewPasswordBindingImpl) newPasswordBinding;
        bindingImpl.viewModel = viewModel;
        synchronized (bindingImpl) {
            // Flag 4L marks this binding's viewModel variable as changed; it is set under the
            // binding's own lock, which the generated binding also holds when it reads and clears
            // these flags.
            bindingImpl.dirtyFlags |= 4L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();

        AppCompatEditText appCompatEditText = getBinding().confirmInput;
        Preconditions.checkNotNullExpressionValue(appCompatEditText, "binding.newPasswordEditText");
        // Each password field gets its own touch listener, and the ClearTextAction constant passed
        // with it is the only thing telling the two apart.
        ImageBindingAdapters.setupEditTextTouchListener(appCompatEditText, ClearTextAction.CLEAR_21);
        AppCompatEditText appCompatEditText2 = getBinding().passwordInput;
        Preconditions.checkNotNullExpressionValue(appCompatEditText2, "binding.confirmPasswordEditText");
        ImageBindingAdapters.setupEditTextTouchListener(appCompatEditText2, ClearTextAction.CLEAR_22);

        final int i = 0;
        // Observers are tied to this activity's lifecycle, so values arrive only while it is at
        // least started and the observers are dropped on destroy; the second argument, 0 to 4,
        // tells ResetPasswordObserver which stream it is handling.
        getViewModel().state.observe(this, new ResetPasswordObserver(this, i));
        final int i2 = 1;
        getViewModel().codeState.observe(this, new ResetPasswordObserver(this, i2));
        getViewModel().passwordState.observe(this, new ResetPasswordObserver(this, 2));
        getViewModel().networkState.observe(this, new ResetPasswordObserver(this, 3));
        getViewModel().loadingState.observe(this, new ResetPasswordObserver(this, 4));

        getBinding().submitButton.setOnClickListener(new ScreenActionClickListener(this, 16));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            // The up arrow behaves like the back key, but the method still falls through and
            // returns super's result rather than true.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final CardViewModel getViewModel() {
        // Every call goes through the lazy delegate, so the repeated calls in onCreate all reach
        // one view model instance.
        return (CardViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * The submit button (ScreenActionClickListener case 16): the new password goes to the card whose reset code was
     * checked (CARDHOLDER_ID and CARD_NUMBER from the code screen).
     */
    public final void submitPassword() {
        // getStringExtra gives null for a missing key, and such nulls are passed to updatePassword
        // unchanged.
        getViewModel().updatePassword(getIntent().getStringExtra("CARDHOLDER_ID"), getIntent().getStringExtra("CARD_NUMBER"));
    }
}
