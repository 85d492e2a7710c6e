package com.evvemex.aasmartfuel.ui.register;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.app.a_2;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.w2_2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.ProfileEditBindingBase;
import app.databinding.RegisterAddressBindingImpl;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Address;

import ui.passcode.ImageBindingAdapters;

import checks.Preconditions;

import app.profile.AddressSelectListener;

import reflection.KClassFactory;

import app.register.CreateAccountStep2Observer;
import app.register.RegisterViewModel;

import app.contact.ClearTextAction;

import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;

/**
 * Address step. The chosen address arrives through AddressSelectListener.
 */
public final class CreateAccountStep2Activity extends a_2 implements AddressSelectListener {
    public ProfileEditBindingBase binding;
    /**
     * Only onAddressSelected sets this, and nothing in this class resets it.
     */
    public boolean addressSelected;
    public String token;
    public String tokenExpiry;
    public final ViewModelLazy viewModel = new ViewModelLazy(KClassFactory.create(RegisterViewModel.class), new ViewModelDelegate(this, 28), new ViewModelDelegate(this, 27), new ViewModelFactoryInitializer(this, 14));
    public final Handler handler = new Handler();

    /**
     * A null place throws on getAddress() before anything is stored.
     */
    @Override
    public final void onAddressSelected(Address place) {
        // setText runs the address text watcher synchronously, so that watcher still sees
        // addressSelected as it was before this pick.
        getBinding().addressEditText.setText(place.getAddress());
        getViewModel().selectedAddress.l(place);
        this.addressSelected = true;
    }

    public final ProfileEditBindingBase getBinding() {
        ProfileEditBindingBase profileEditBindingBase = this.binding;
        if (profileEditBindingBase != null) {
            return profileEditBindingBase;
        }
        Preconditions.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_account_step2);
        Preconditions.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.l…ity_create_account_step2)");
        this.binding = (ProfileEditBindingBase) viewDataBinding;
        n(getBinding().toolbar);
        com.bumptech.glide.e_2 actionBar = m();
        if (actionBar != null) {
            com.evvemex.aasmartfuel.R(true);
        }
        com.bumptech.glide.e_2 supportActionBar = m();
        if (supportActionBar != null) {
            supportActionBar.U();
        }
        // Both stay null when the launching intent lacks the extras.
        this.token = getIntent().getStringExtra("TOKEN");
        this.tokenExpiry = getIntent().getStringExtra("TOKEN_EXPIRY");
        ProfileEditBindingBase profileEditBindingBase = getBinding();
        RegisterViewModel registerViewModel = getViewModel();
        RegisterAddressBindingImpl registerAddressBindingImpl = (RegisterAddressBindingImpl) profileEditBindingBase;
        // Assign the view model to the binding and mark it dirty.
        registerAddressBindingImpl.viewModel = registerViewModel;
        synchronized (registerAddressBindingImpl) {
            // This binding class uses bit 0x20 for the view model.
            registerAddressBindingImpl.dirtyFlags |= 0x20L;
        }
        registerAddressBindingImpl.I();
        registerAddressBindingImpl.A0();
        // Uses the same COUNTRY extra that picks the visible fields at the end of onCreate.
        getViewModel().country.l(getIntent().getStringExtra("COUNTRY"));
        AppCompatAutoCompleteTextView addressEditText = getBinding().addressEditText;
        Preconditions.checkNotNullExpressionValue(addressEditText, "binding.addressEditText");
        // The address field gets a dropdown action, a text watcher and dropdown setup; city and
        // state get only the setup.
        ImageBindingAdapters.bindDropdownAction(addressEditText, ClearTextAction.CLEAR_20);
        getBinding().addressEditText.addTextChangedListener(new w2_2(this, 3));
        getViewModel().loadingState.e(this, new CreateAccountStep2Observer(this, 2));
        getViewModel().errorMessage.e(this, new CreateAccountStep2Observer(this, 3));
        AppCompatEditText passwordEditText = getBinding().passwordEditText;
        Preconditions.checkNotNullExpressionValue(passwordEditText, "binding.passwordEditText");
        ImageBindingAdapters.setupInputField(passwordEditText);
        AppCompatEditText confirmPasswordEditText = getBinding().confirmPasswordEditText;
        Preconditions.checkNotNullExpressionValue(confirmPasswordEditText, "binding.confirmPasswordEditText");
        ImageBindingAdapters.setupInputField(confirmPasswordEditText);
        AppCompatAutoCompleteTextView addressField = getBinding().addressEditText;
        Preconditions.checkNotNullExpressionValue(addressField, "binding.addressEditText");
        ImageBindingAdapters.setupDropdownField(addressField);
        AppCompatAutoCompleteTextView cityEditText = getBinding().cityEditText;
        Preconditions.checkNotNullExpressionValue(cityEditText, "binding.cityEditText");
        ImageBindingAdapters.setupDropdownField(cityEditText);
        AppCompatAutoCompleteTextView stateEditText = getBinding().stateEditText;
        Preconditions.checkNotNullExpressionValue(stateEditText, "binding.stateEditText");
        ImageBindingAdapters.setupDropdownField(stateEditText);
        getViewModel().settingsResult.e(this, new CreateAccountStep2Observer(this, 4));
        getViewModel().promoResult.e(this, new CreateAccountStep2Observer(this, 5));
        getViewModel().sessionResult.e(this, new CreateAccountStep2Observer(this, 6));
        getViewModel().balanceResult.e(this, new CreateAccountStep2Observer(this, 7));
        getViewModel().historyResult.e(this, new CreateAccountStep2Observer(this, 8));
        getViewModel().addressResult.e(this, new CreateAccountStep2Observer(this, 0));
        getViewModel().notificationResult.e(this, new CreateAccountStep2Observer(this, 1));
        // For any country but New Zealand, including a missing extra, city is hidden (GONE) and
        // state and country shown (VISIBLE). New Zealand keeps the layout's own visibility.
        if (!Preconditions.areEqual(getIntent().getStringExtra("COUNTRY"), "New Zealand")) {
            getBinding().cityInputLayout.setVisibility(8);
            getBinding().stateInputLayout.setVisibility(0);
            getBinding().countryInputLayout.setVisibility(0);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final RegisterViewModel getViewModel() {
        return (RegisterViewModel) this.viewModel.getValue();
    }
}
