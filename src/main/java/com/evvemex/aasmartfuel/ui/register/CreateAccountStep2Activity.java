/*
 * Collects the address step of sign-up. The RegisterViewModel is injected into the binding, and
 * the COUNTRY extra is handed to it. Typing in the address field starts a delayed search on a
 * shared Handler, and a picked suggestion comes back through onAddressSelected, which stores it
 * and sets addressSelected. Other countries hide the city layout and show the state and country
 * layouts. The handler's pending work is cleared in onDestroy.
 */
package com.evvemex.aasmartfuel.ui.register;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import app.dispatch.TaskDispatcher;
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

import kotlin.jvm.JvmClassMappingKt;

import app.register.CreateAccountStep2Observer;
import app.register.RegisterViewModel;

import app.contact.ClearTextAction;

import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;

public final class CreateAccountStep2Activity extends AppCompatActivity implements AddressSelectListener {
    public ProfileEditBindingBase binding;
    /**
     * Set to true only by onAddressSelected. Nothing in this class resets it.
     */
    public boolean addressSelected;
    /**
     * Both come from the launch intent and are null when those extras are absent.
     */
    public String token;
    public String tokenExpiry;
    public final ViewModelLazy viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(RegisterViewModel.class), new ViewModelDelegate(this, 28), new ViewModelDelegate(this, 27), new ViewModelFactoryInitializer(this, 14));
    /**
     * Created as the activity is constructed, so its callbacks run on that thread's looper. It is
     * used only for the debounced address search.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onAddressSelected(Address place) {
        // Setting the text also fires the address field's text watcher, which schedules another
        // search.
        getBinding().cityInput.setText(place.getAddress());
        getViewModel().zipInfo.setValue(place);
        this.addressSelected = true;
    }

    /**
     * Returns the binding, or the Preconditions helper throws. throw null would raise a
     * NullPointerException if that helper returned.
     */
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
        setSupportActionBar(getBinding().toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        this.token = getIntent().getStringExtra("TOKEN");
        this.tokenExpiry = getIntent().getStringExtra("TOKEN_EXPIRY");
        ProfileEditBindingBase profileEditBindingBase = getBinding();
        RegisterViewModel registerViewModel = getViewModel();
        // The cast requires the generated RegisterAddressBindingImpl. Bit 0x20 flags the
        // view-model variable, and invalidateAll then re-runs every binding expression.
        RegisterAddressBindingImpl registerAddressBindingImpl = (RegisterAddressBindingImpl) profileEditBindingBase;
        // Assign the view model to the binding and mark it dirty.
        registerAddressBindingImpl.viewModelHolder = registerViewModel;
        synchronized (registerAddressBindingImpl) {
            registerAddressBindingImpl.mDirtyFlags |= 0x20L;
        }
        registerAddressBindingImpl.notifyChange();
        registerAddressBindingImpl.invalidateAll();
        // countryList receives the COUNTRY extra, which may be null.
        getViewModel().countryList.setValue(getIntent().getStringExtra("COUNTRY"));
        AppCompatAutoCompleteTextView addressEditText = getBinding().cityInput;
        Preconditions.checkNotNullExpressionValue(addressEditText, "binding.addressEditText");
        ImageBindingAdapters.setupDropdownTouchListener(addressEditText, ClearTextAction.CLEAR_20);
        getBinding().cityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /** The address search (TaskDispatcher kind 13) runs once typing pauses. */
            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke cancels any pending search and posts a new one 300 ms out, so
                // only the last text runs. For example, typing "12 Ma" quickly searches once, 300
                // ms after "a".
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new TaskDispatcher(13, CreateAccountStep2Activity.this, s.toString()), 300L);
            }
        });
        // Observer case numbers select the result each one handles. They are not in registration
        // order.
        getViewModel().loadingState.observe(this, new CreateAccountStep2Observer(this, 2));
        getViewModel().errorMessage.observe(this, new CreateAccountStep2Observer(this, 3));
        AppCompatEditText passwordEditText = getBinding().phoneInput;
        Preconditions.checkNotNullExpressionValue(passwordEditText, "binding.passwordEditText");
        ImageBindingAdapters.watchTextInput(passwordEditText);
        AppCompatEditText confirmPasswordEditText = getBinding().addressInput;
        Preconditions.checkNotNullExpressionValue(confirmPasswordEditText, "binding.confirmPasswordEditText");
        ImageBindingAdapters.watchTextInput(confirmPasswordEditText);
        AppCompatAutoCompleteTextView addressField = getBinding().cityInput;
        Preconditions.checkNotNullExpressionValue(addressField, "binding.addressEditText");
        ImageBindingAdapters.watchDropdownInput(addressField);
        AppCompatAutoCompleteTextView cityEditText = getBinding().stateInput;
        Preconditions.checkNotNullExpressionValue(cityEditText, "binding.cityEditText");
        ImageBindingAdapters.watchDropdownInput(cityEditText);
        AppCompatAutoCompleteTextView stateEditText = getBinding().countryInput;

        Preconditions.checkNotNullExpressionValue(stateEditText, "binding.stateEditText");
        ImageBindingAdapters.watchDropdownInput(stateEditText);
        getViewModel().settingsResult.observe(this, new CreateAccountStep2Observer(this, 4));
        getViewModel().promoResult.observe(this, new CreateAccountStep2Observer(this, 5));
        getViewModel().sessionResult.observe(this, new CreateAccountStep2Observer(this, 6));
        getViewModel().balanceResult.observe(this, new CreateAccountStep2Observer(this, 7));
        getViewModel().historyResult.observe(this, new CreateAccountStep2Observer(this, 8));
        getViewModel().addressResult.observe(this, new CreateAccountStep2Observer(this, 0));
        getViewModel().notificationResult.observe(this, new CreateAccountStep2Observer(this, 1));
        // Any COUNTRY other than "New Zealand", including a missing extra, swaps the city layout
        // for the state and country layouts. "New Zealand" leaves the layout's own visibility
        // unchanged.
        if (!Preconditions.areEqual(getIntent().getStringExtra("COUNTRY"), "New Zealand")) {
            getBinding().cityInputLayout.setVisibility(8);
            getBinding().stateInputLayout.setVisibility(0);
            getBinding().countryInputLayout.setVisibility(0);
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing pending callbacks first stops a queued search from running after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        // This id comes from the up arrow. It triggers onBackPressed and then falls through to
        // super.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final RegisterViewModel getViewModel() {
        return (RegisterViewModel) this.viewModel.getValue();
    }
}
