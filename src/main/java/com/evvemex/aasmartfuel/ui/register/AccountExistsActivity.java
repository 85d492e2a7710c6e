/*
 * Shows the screen for a sign-up that matched an existing account, and can finish that
 * registration once a currency is picked. onCreate inflates the layout and takes the account-check
 * data, barcode and pin from the launching intent. It then wires two click listeners and three
 * view-model observers. onActivityResult joins the profile extras from the launch intent with the
 * CURRENCY returned by the finished screen and calls registerAccount. onRequestPermissionsResult
 * places a phone call when permission is granted, and shows a toast otherwise.
 */
package com.evvemex.aasmartfuel.ui.register;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.AccountExistsBinding;

import com.evvemex.aasmartfuel.R;


import ui.passcode.ImageBindingAdapters;

import checks.Preconditions;

import kotlin.jvm.JvmClassMappingKt;

import app.register.AccountExistsClickListener;
import app.register.AccountExistsObserver;
import app.register.AccountExistsUserObserver;
import app.register.RegisterViewModel;

import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;

public final class AccountExistsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Set once in onCreate. Reading it through getBinding before then fails.
     */
    public AccountExistsBinding binding;
    /**
     * Both start empty and are replaced only when the launch intent carries BARCODE or PIN, so
     * registerAccount may receive empty strings.
     */
    public String barcode = "";
    public String pin = "";
    /**
     * Resolved on the first getValue call, which only getViewModel makes, so the RegisterViewModel
     * is created lazily and kept for later calls.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(RegisterViewModel.class), new ViewModelDelegate(this, 22), new ViewModelDelegate(this, 21), new ViewModelFactoryInitializer(this, 11));

    /**
     * Returns the binding, or hands off to the Preconditions helper, which is meant to throw. If
     * that helper ever returned, the throw null would still end the call with a
     * NullPointerException.
     */
    public final AccountExistsBinding getBinding() {
        AccountExistsBinding accountExistsBinding = this.binding;
        if (accountExistsBinding != null) {
            return accountExistsBinding;
        }
        Preconditions.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The value is read but not used here.
        int holderValue = DEFAULT_FLAGS;
        // Only request 101 with result code -1 continues; every other pair is ignored, including a
        // cancelled screen.
        if (requestCode == 101 && resultCode == -1) {
            RegisterViewModel registerViewModel = getViewModel();
            // The seven profile values come from this activity's own launch intent. Any one that
            // is missing stops the call in checkNotNull before anything is registered.
            String gender = getIntent().getStringExtra("GENDER");
            Preconditions.checkNotNull(gender);
            String firstName = getIntent().getStringExtra("FIRST_NAME");
            Preconditions.checkNotNull(firstName);
            String lastName = getIntent().getStringExtra("LAST_NAME");
            Preconditions.checkNotNull(lastName);
            String birthday = getIntent().getStringExtra("BIRTHDAY");
            Preconditions.checkNotNull(birthday);
            String mobileCode = getIntent().getStringExtra("MOBILE_CODE");
            Preconditions.checkNotNull(mobileCode);
            String mobile = getIntent().getStringExtra("MOBILE");
            Preconditions.checkNotNull(mobile);
            String email = getIntent().getStringExtra("EMAIL");
            Preconditions.checkNotNull(email);
            // CURRENCY is the only value read from the returned intent, so a null result intent
            // fails here.
            Preconditions.checkNotNull(intent);
            String currency = intent.getStringExtra("CURRENCY");
            Preconditions.checkNotNull(currency);
            // The final argument is always the fixed string "N".
            registerViewModel.registerAccount(this.barcode, this.pin, gender, firstName, lastName, birthday, mobileCode, mobile, email, currency, "N");
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be stored before the first getBinding call below, which sets up the
        // toolbar.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_exists);
        Preconditions.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.l….activity_account_exists)");
        this.binding = (AccountExistsBinding) viewDataBinding;
        setSupportActionBar(getBinding().toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        getBinding();
        getViewModel();
        // The DATA parcelable is written before the observers are attached, so it is already in
        // accountCheckResult when they start.
        getViewModel().accountCheckResult.setValue(getIntent().getParcelableExtra("DATA"));
        // hasExtra guards only a missing key. A key that is present but holds null still fails
        // checkNotNull.
        if (getIntent().hasExtra("BARCODE")) {
            String barcodeExtra = getIntent().getStringExtra("BARCODE");
            Preconditions.checkNotNull(barcodeExtra);
            this.barcode = barcodeExtra;
        }
        if (getIntent().hasExtra("PIN")) {
            String pinExtra = getIntent().getStringExtra("PIN");
            Preconditions.checkNotNull(pinExtra);
            this.pin = pinExtra;
        }
        // Both texts get the same listener type and are told apart by case numbers 0 and 1.
        getBinding().accountExistsDetailText.setOnClickListener(new AccountExistsClickListener(this, 0));
        getBinding().accountExistsText.setOnClickListener(new AccountExistsClickListener(this, 1));
        // Observers are bound to this activity's lifecycle, so they only receive updates while it
        // is started.
        getViewModel().loadingState.observe(this, new AccountExistsObserver(this, 0));
        getViewModel().errorMessage.observe(this, new AccountExistsObserver(this, 1));
        getViewModel().userResult.observe(this, new AccountExistsUserObserver(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        // The up arrow enabled in onCreate reports this id. It runs onBackPressed, and the call
        // still falls through to super.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Preconditions.checkNotNullParameter(permissions, "permissions");
        Preconditions.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled here.
        if (requestCode != 1) {
            return;
        }
        // An empty grantResults array counts as denied, so it leads to the toast.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            Intent intent = new Intent("android.intent.action.CALL");
            intent.setData(Uri.parse("tel:0800555010"));
            startActivity(intent);
            return;
        }
        ImageBindingAdapters.showToast(this, "Phone permission denied");
    }

    public final RegisterViewModel getViewModel() {
        return (RegisterViewModel) this.viewModel.getValue();
    }
}
