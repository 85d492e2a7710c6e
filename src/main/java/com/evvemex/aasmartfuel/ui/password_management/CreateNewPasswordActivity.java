/*
 * Builds the screen for entering a new password after verification. onCreate reads the card holder
 * id, card number and a required token from the intent. It keeps the create button disabled until
 * non-blank text is typed. When either card extra is absent, the saved user is put into a
 * PasswordViewModel2. The model's loading, response, updated-user and error data drive the button
 * and the result handling. Results for request codes 1113 and 1114 close this screen; 1114 also
 * opens the dashboard first.
 */
package com.evvemex.aasmartfuel.ui.password_management;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import checks.Preconditions;

import androidx.appcompat.app.ActionBar;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import kotlin.LazyKt;


import app.databinding.CreateNewPasswordBinding;
import app.databinding.HeaderBinding;

import json.JsonParser;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.password.BindingInflater;
import app.password.CreatePasswordClickListener;
import app.password.CreatePasswordObserver;
import app.password.PasswordResultObserver;
import app.password.PasswordViewModel2;

 public final class CreateNewPasswordActivity extends AppCompatActivity {
    public static final int NO_FLAG = 0;
    public PasswordViewModel2 viewModel;
    /**
     * These "" defaults are replaced in onCreate by intent extras, which may be null.
     */
    public String cardHolderId = "";
    public String cardNumber = "";
    /**
     * True only when both the card holder id and card number extras were present.
     */
    public boolean hasCardDetails;
    /**
     * Must be supplied as the "TOKEN" extra; onCreate fails its non-null check otherwise.
     */
    public String token = "";
    public String verifyButton = "";
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this, 1));

    public final CreateNewPasswordBinding getBinding() {
        return (CreateNewPasswordBinding) this.binding$delegate.getValue();
    }

    /**
     * Valid only after onCreate assigns viewModel; earlier calls report it as uninitialized and
     * throw.
     */
    public final PasswordViewModel2 getViewModel() {
        PasswordViewModel2 passwordViewModel2 = this.viewModel;
        if (passwordViewModel2 != null) {
            return passwordViewModel2;
        }
        Preconditions.throwUninitialized("viewModel");
        throw null;
    }

    /**
     * Replaces the progress bar's drawable with the given resource, loaded through the application
     * context.
     */
    public final void setProgressDrawableRes(int resource) {
        ProgressBar progressBar = getBinding().progressBar;
        Context applicationContext = getApplicationContext();
        progressBar.setProgressDrawable(ContextCompat.getDrawable(applicationContext, resource));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1113 with -1 just unwinds with -1; code 1114 with -1 also launches the dashboard
        // before unwinding.
        if (requestCode == 1113 && resultCode == -1) {
            setResult(-1);
            finish();
        } else if (requestCode == 1114 && resultCode == -1) {
            startActivity(new Intent(this, DashboardActivity.class));
            setResult(-1);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back reports 0, so the caller does not treat it as the -1 that would unwind the flow.
        setResult(0);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        this.cardHolderId = getIntent().getStringExtra("CARD_HOLDER_ID");
        this.cardNumber = getIntent().getStringExtra("USER_CARD_NUMBER");
        getIntent().getStringExtra("VERIFICATION_CODE");
        String stringExtra = getIntent().getStringExtra("TOKEN");
        // A missing token stops onCreate here, before any view is wired up.
        Preconditions.checkNotNull(stringExtra);
        this.token = stringExtra;
        boolean hasDetails = false;
        // Card mode needs both values; if either extra is absent the screen uses the saved user
        // instead.
        if (this.cardHolderId != null && this.cardNumber != null) {
            hasDetails = true;
        }
        this.hasCardDetails = hasDetails;
        HeaderBinding headerBinding = getBinding().navBarHeader;
        Preconditions.checkExpressionNotNull(headerBinding, "binding.navBarHeader");
        ProgressButton verifyCodeButtonLayout = getBinding().verifyCodeButtonLayout;
        Preconditions.checkExpressionNotNull(verifyCodeButtonLayout, "binding.verifyCodeButtonLayout");
        Toolbar toolbar = (Toolbar) headerBinding.containerView;
        setSupportActionBar(toolbar);
        ((TextView) headerBinding.contentView).setText(getString(R.string.title_create_password));
        String string = getString(R.string.des_create_new_password);
        headerBinding.textView.setText(string);
        toolbar.setNavigationOnClickListener(new CreatePasswordClickListener(this, 0));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        String buttonText = getString(R.string.lbl_create_password);
        Preconditions.checkExpressionNotNull(buttonText, "getString(R.string.lbl_create_password)");
        verifyCodeButtonLayout.setText(buttonText);
        // Disabled until the text watcher below sees non-blank input.
        verifyCodeButtonLayout.setButtonEnabled(false);
        verifyCodeButtonLayout.setButtonOnClickListener(new CreatePasswordClickListener(this, 1));
        getWindow().setSoftInputMode(5);
        EditText editText = getBinding().passwordInput;
        // Focus goes to the password field on open.
        editText.requestFocus();
        editText.setOnTouchListener(new com.braze.ui.SharedTouchListener(editText, 2));
        editText.addTextChangedListener(new android.text.TextWatcher() {
            // The create button, disabled above, follows the input: enabled once a password is typed.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming keeps whitespace-only input disabled: "  " leaves the button off, while
                // " a " turns it on.
                verifyCodeButtonLayout.setButtonEnabled(s != null && s.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
        // Obtained through a view-model provider, so the instance and its state survive
        // configuration changes.
        this.viewModel = new ViewModelProvider(this).get(PasswordViewModel2.class);
        // Only without card details is the JSON user from default shared preferences put into
        // userData; in card mode userData is left unset.
        if (!this.hasCardDetails) {
            MutableLiveData userLiveData = getViewModel().userData;
            Context applicationContext = getApplicationContext();
            userLiveData.setValue((User) new JsonParser().fromJson(User.class, PreferenceManager.getDefaultSharedPreferences(applicationContext == null ? null : applicationContext).getString("user", null)));
        }
        getViewModel().loading.observe(this, new CreatePasswordObserver(verifyCodeButtonLayout, this));
        getViewModel().commonResponse.observe(this, new PasswordResultObserver(this, 0));
        getViewModel().updatedUser.observe(this, new PasswordResultObserver(this, 1));
        getViewModel().errorMessage.observe(this, new CreatePasswordObserver(this, verifyCodeButtonLayout));
    }
}
