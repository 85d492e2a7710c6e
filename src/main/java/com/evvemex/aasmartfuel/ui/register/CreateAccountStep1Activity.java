package com.evvemex.aasmartfuel.ui.register;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.a_2;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.FormBinding;
import app.databinding.ProfileFormBinding2;

import com.evvemex.aasmartfuel.R;

import ui.passcode.ImageBindingAdapters;

import checks.Preconditions;

import reflection.KClassFactory;

import app.register.CreateAccountStep1ClickListener;
import app.register.CreateAccountStep1Observer;
import app.register.RegisterViewModel;

import app.contact.ClearTextAction;

import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;

import app.widgets.DateInputField;

/**
 * Details step. It prefills email, card, PIN and country code from the intent, then hides one of
 * two country-specific inputs.
 */
public final class CreateAccountStep1Activity extends a_2 {
    public static final int DEFAULT_FLAGS = 0;
    public FormBinding binding;
    public final ViewModelLazy viewModel = new ViewModelLazy(KClassFactory.create(RegisterViewModel.class), new ViewModelDelegate(this, 26), new ViewModelDelegate(this, 25), new ViewModelFactoryInitializer(this, 13));

    public final FormBinding getBinding() {
        FormBinding formBinding = this.binding;
        if (formBinding != null) {
            return formBinding;
        }
        Preconditions.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_account_step1);
        Preconditions.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.l…ity_create_account_step1)");
        // Must be assigned before any getBinding() call below, or those calls throw.
        this.binding = (FormBinding) viewDataBinding;
        n(getBinding().toolbar);
        com.bumptech.glide.e_2 actionBar = m();
        if (actionBar != null) {
            com.evvemex.aasmartfuel.R(true);
        }
        com.bumptech.glide.e_2 supportActionBar = m();
        if (supportActionBar != null) {
            supportActionBar.U();
        }
        FormBinding formBinding = getBinding();
        RegisterViewModel registerViewModel = getViewModel();
        ProfileFormBinding2 profileFormBinding2 = (ProfileFormBinding2) formBinding;
        // Assign the view model to the binding and mark it dirty.
        profileFormBinding2.viewModel = registerViewModel;
        synchronized (profileFormBinding2) {
            // This binding class uses bit 0x40 where the other steps use their own values.
            profileFormBinding2.dirtyFlags |= 0x40L;
        }
        profileFormBinding2.I();
        profileFormBinding2.A0();
        // Without a lifecycle owner the binding does not observe LiveData used in the layout.
        getBinding().setLifecycleOwner(this);
        // A missing EMAIL extra sets email to null.
        getViewModel().email.l(getIntent().getStringExtra("EMAIL"));
        // Only "physical" copies BARCODE and PIN. Any other or missing type sets both to "", so
        // they are never left unset.
        if (Preconditions.areEqual(getIntent().getStringExtra("REGISTRATION_TYPE"), "physical")) {
            getViewModel().cardInfo.l(getIntent().getStringExtra("BARCODE"));
            getViewModel().pinInfo.l(getIntent().getStringExtra("PIN"));
        } else {
            getViewModel().cardInfo.l("");
            getViewModel().pinInfo.l("");
        }
        // Applied only when the extra is present and not "+64"; otherwise countryCode keeps its
        // current value.
        if (getIntent().hasExtra("COUNTRY_CODE") && !Preconditions.areEqual(getIntent().getStringExtra("COUNTRY_CODE"), "+64")) {
            getViewModel().countryCode.l(getIntent().getStringExtra("COUNTRY_CODE"));
        }
        AppCompatEditText nameEditText = getBinding().nameEditText;
        Preconditions.checkNotNullExpressionValue(nameEditText, "binding.nameEditText");
        ImageBindingAdapters.bindClearAction(nameEditText, ClearTextAction.CLEAR_15);
        AppCompatEditText lnameEditText = getBinding().lnameEditText;
        Preconditions.checkNotNullExpressionValue(lnameEditText, "binding.lnameEditText");
        ImageBindingAdapters.bindClearAction(lnameEditText, ClearTextAction.CLEAR_16);
        AppCompatEditText dobEditText = getBinding().dobEditText;
        Preconditions.checkNotNullExpressionValue(dobEditText, "binding.dobEditText");
        ImageBindingAdapters.bindClearAction(dobEditText, ClearTextAction.CLEAR_17);
        AppCompatEditText genderEditText = getBinding().genderEditText;
        Preconditions.checkNotNullExpressionValue(genderEditText, "binding.genderEditText");
        ImageBindingAdapters.bindClearAction(genderEditText, ClearTextAction.CLEAR_18);
        AppCompatEditText mobileEditText = getBinding().mobileEditText;
        Preconditions.checkNotNullExpressionValue(mobileEditText, "binding.mobileEditText");
        ImageBindingAdapters.bindClearAction(mobileEditText, ClearTextAction.CLEAR_19);
        getBinding().genderEditText.setOnClickListener(new CreateAccountStep1ClickListener(this, 0));
        getBinding().phoneCodeEditText.setOnClickListener(new CreateAccountStep1ClickListener(this, 1));
        getBinding().firstInput.setOnClickListener(new CreateAccountStep1ClickListener(this, 2));
        // Exactly one of firstInputLayout and seventhInputLayout is set GONE (8). A missing
        // COUNTRY counts as not New Zealand.
        if (Preconditions.areEqual(getIntent().getStringExtra("COUNTRY"), "New Zealand")) {
            getBinding().firstInputLayout.setVisibility(8);
        } else {
            getBinding().seventhInputLayout.setVisibility(8);
        }
        getViewModel().loadingState.e(this, new CreateAccountStep1Observer(this, 8));
        getViewModel().errorMessage.e(this, new CreateAccountStep1Observer(this, 0));
        getViewModel().passwordResult.e(this, new CreateAccountStep1Observer(this, 1));
        getViewModel().otpResult.e(this, new CreateAccountStep1Observer(this, 2));
        AppCompatEditText dobField = getBinding().dobEditText;
        Preconditions.checkNotNullExpressionValue(dobField, "binding.dobEditText");
        // The watcher is added after the clear action bound to the same dob field, so both react
        // to its edits.
        dobField.addTextChangedListener(new DateInputField(dobField).watcher);
        getViewModel().resendResult.e(this, new CreateAccountStep1Observer(this, 3));
        getViewModel().forgotResult.e(this, new CreateAccountStep1Observer(this, 4));
        AppCompatEditText phoneCodeEditText = getBinding().phoneCodeEditText;
        Preconditions.checkNotNullExpressionValue(phoneCodeEditText, "binding.phoneCodeEditText");
        ImageBindingAdapters.setupInputField(phoneCodeEditText);
        getViewModel().resetResult.e(this, new CreateAccountStep1Observer(this, 5));
        getViewModel().logoutResult.e(this, new CreateAccountStep1Observer(this, 6));
        getViewModel().accountCheckResult.e(this, new CreateAccountStep1Observer(this, 7));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        // android.R.id.home (16908332); super's result is returned either way.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final RegisterViewModel getViewModel() {
        return (RegisterViewModel) this.viewModel.getValue();
    }
}
