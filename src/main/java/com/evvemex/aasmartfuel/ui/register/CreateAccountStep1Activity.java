/*
 * Collects the personal-details step of sign-up. onCreate attaches the RegisterViewModel to the
 * binding with this activity as lifecycle owner, then seeds view-model fields from the launch
 * intent's extras. It sets clear-on-touch handling, click listeners and a date-format watcher on
 * the inputs. Depending on the COUNTRY extra it hides one of two input layouts, and it observes
 * nine view-model results through case-numbered observers.
 */
package com.evvemex.aasmartfuel.ui.register;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.FormBinding;
import app.databinding.ProfileFormBinding2;

import com.evvemex.aasmartfuel.R;

import ui.passcode.ImageBindingAdapters;

import checks.Preconditions;

import kotlin.jvm.JvmClassMappingKt;

import app.register.CreateAccountStep1ClickListener;
import app.register.CreateAccountStep1Observer;
import app.register.RegisterViewModel;

import app.contact.ClearTextAction;

import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;

import app.widgets.DateInputField;

public final class CreateAccountStep1Activity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Set in onCreate. getBinding throws if it is read earlier.
     */
    public FormBinding binding;
    /**
     * Created on the first getValue call made through getViewModel.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(RegisterViewModel.class), new ViewModelDelegate(this, 26), new ViewModelDelegate(this, 25), new ViewModelFactoryInitializer(this, 13));

    /**
     * Returns the binding, or the Preconditions helper throws. throw null would end the call with
     * a NullPointerException if that helper returned.
     */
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
        this.binding = (FormBinding) viewDataBinding;
        setSupportActionBar(getBinding().toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        FormBinding formBinding = getBinding();
        RegisterViewModel registerViewModel = getViewModel();
        // The cast ties this screen to the generated ProfileFormBinding2 class. Bit 0x40 marks the
        // view-model variable dirty before invalidateAll re-runs every expression.
        ProfileFormBinding2 profileFormBinding2 = (ProfileFormBinding2) formBinding;
        // Assign the view model to the binding and mark it dirty.
        profileFormBinding2.viewModel = registerViewModel;
        synchronized (profileFormBinding2) {
            profileFormBinding2.mDirtyFlags |= 0x40L;
        }
        profileFormBinding2.notifyChange();
        profileFormBinding2.invalidateAll();
        // With a lifecycle owner set, LiveData read by binding expressions updates the views while
        // this activity is active.
        getBinding().setLifecycleOwner(this);
        // genderInfo is filled from the EMAIL extra, and it becomes null when that extra is
        // absent.
        getViewModel().genderInfo.setValue(getIntent().getStringExtra("EMAIL"));
        // Only a REGISTRATION_TYPE of exactly "physical" copies BARCODE and PIN, which may be
        // null. Any other value, or none, stores empty strings.
        if (Preconditions.areEqual(getIntent().getStringExtra("REGISTRATION_TYPE"), "physical")) {
            getViewModel().cardInfo.setValue(getIntent().getStringExtra("BARCODE"));
            getViewModel().pinInfo.setValue(getIntent().getStringExtra("PIN"));
        } else {
            getViewModel().cardInfo.setValue("");
            getViewModel().pinInfo.setValue("");
        }
        // The code is stored only when present and different from "+64". For example "+61" goes
        // into emailInfo, while "+64" or a missing extra leaves emailInfo unchanged.
        if (getIntent().hasExtra("COUNTRY_CODE") && !Preconditions.areEqual(getIntent().getStringExtra("COUNTRY_CODE"), "+64")) {
            getViewModel().emailInfo.setValue(getIntent().getStringExtra("COUNTRY_CODE"));
        }
        AppCompatEditText nameEditText = getBinding().sixthInput;
        Preconditions.checkNotNullExpressionValue(nameEditText, "binding.nameEditText");
        // Each input gets its own ClearTextAction constant, from CLEAR_15 to CLEAR_19, so the
        // shared touch handler knows which field it belongs to.
        ImageBindingAdapters.setupEditTextTouchListener(nameEditText, ClearTextAction.CLEAR_15);
        AppCompatEditText lnameEditText = getBinding().fourthInput;
        Preconditions.checkNotNullExpressionValue(lnameEditText, "binding.lnameEditText");
        ImageBindingAdapters.setupEditTextTouchListener(lnameEditText, ClearTextAction.CLEAR_16);
        AppCompatEditText dobEditText = getBinding().secondInput;
        Preconditions.checkNotNullExpressionValue(dobEditText, "binding.dobEditText");
        ImageBindingAdapters.setupEditTextTouchListener(dobEditText, ClearTextAction.CLEAR_17);
        AppCompatEditText genderEditText = getBinding().thirdInput;
        Preconditions.checkNotNullExpressionValue(genderEditText, "binding.genderEditText");
        ImageBindingAdapters.setupEditTextTouchListener(genderEditText, ClearTextAction.CLEAR_18);
        AppCompatEditText mobileEditText = getBinding().fifthInput;
        Preconditions.checkNotNullExpressionValue(mobileEditText, "binding.mobileEditText");
        ImageBindingAdapters.setupEditTextTouchListener(mobileEditText, ClearTextAction.CLEAR_19);
        // One listener type serves three fields, told apart by cases 0, 1 and 2.
        getBinding().thirdInput.setOnClickListener(new CreateAccountStep1ClickListener(this, 0));
        getBinding().seventhInput.setOnClickListener(new CreateAccountStep1ClickListener(this, 1));
        getBinding().firstInput.setOnClickListener(new CreateAccountStep1ClickListener(this, 2));
        // Exactly one of the two layouts is hidden. "New Zealand" hides firstInputLayout, and
        // every other value, including a missing extra, hides seventhInputLayout.
        if (Preconditions.areEqual(getIntent().getStringExtra("COUNTRY"), "New Zealand")) {
            getBinding().firstInputLayout.setVisibility(8);
        } else {
            getBinding().seventhInputLayout.setVisibility(8);
        }
        getViewModel().loadingState.observe(this, new CreateAccountStep1Observer(this, 8));
        getViewModel().errorMessage.observe(this, new CreateAccountStep1Observer(this, 0));
        getViewModel().passwordResult.observe(this, new CreateAccountStep1Observer(this, 1));
        getViewModel().otpResult.observe(this, new CreateAccountStep1Observer(this, 2));
        AppCompatEditText dobField = getBinding().secondInput;
        Preconditions.checkNotNullExpressionValue(dobField, "binding.dobEditText");
        // The watcher formats typed text as a date while the user edits this field.
        dobField.addTextChangedListener(new DateInputField(dobField).watcher);
        getViewModel().resendResult.observe(this, new CreateAccountStep1Observer(this, 3));
        getViewModel().forgotResult.observe(this, new CreateAccountStep1Observer(this, 4));
        AppCompatEditText phoneCodeEditText = getBinding().seventhInput;
        Preconditions.checkNotNullExpressionValue(phoneCodeEditText, "binding.phoneCodeEditText");
        ImageBindingAdapters.watchTextInput(phoneCodeEditText);
        getViewModel().resetResult.observe(this, new CreateAccountStep1Observer(this, 5));
        getViewModel().logoutResult.observe(this, new CreateAccountStep1Observer(this, 6));
        // Observer case numbers are not in field order, so the number, not the position, decides
        // what each handles.
        getViewModel().accountCheckResult.observe(this, new CreateAccountStep1Observer(this, 7));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        // This id comes from the up arrow. It calls onBackPressed and still returns through super.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final RegisterViewModel getViewModel() {
        return (RegisterViewModel) this.viewModel.getValue();
    }
}
