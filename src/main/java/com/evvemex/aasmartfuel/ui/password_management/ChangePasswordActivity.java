/*
 * Builds the change-password screen, where the user picks text or email to receive a verification
 * code. onCreate reads the saved user as JSON from default shared preferences and hands it to a
 * ProfileViewModel. It then observes the model's loading, error, response, phone and email data so
 * the button and option texts follow it. The phone and email come from a stored contact-details
 * string when one exists, else from the model's loadProfile. A result with request code 1111 and
 * code -1 is passed on to this activity's own caller.
 */
package com.evvemex.aasmartfuel.ui.password_management;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;

import checks.Preconditions;

import androidx.appcompat.app.ActionBar;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;
import kotlin.LazyKt;

import app.databinding.AbstractNavMenuBinding;
import app.databinding.HeaderBinding;

import json.JsonParser;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.password.BindingInflater;
import app.password.ChangePasswordClickListener;
import app.password.ChangePasswordResultObserver;
import app.password.MethodOptionClickListener;
import app.password.OptionTextObserver;
import app.password.ProfileViewModel;
import app.password.ProgressStateObserver;

import text.StringUtils;

import androidx.lifecycle.ViewModelProvider;

 public final class ChangePasswordActivity extends AppCompatActivity {
    public static final int NO_FLAG = 0;
    public ProfileViewModel viewModel;
    public User user;
    public boolean hasPendingChange = false;
    public String selectedMethod;
    public String selectedMethodDetails;
    /**
     * The binding is built on first getBinding call with no locking, so it must only be read from
     * one thread, as the lifecycle methods here do.
     */
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this, 0));

    public final AbstractNavMenuBinding getBinding() {
        return (AbstractNavMenuBinding) this.binding$delegate.getValue();
    }

    /**
     * Valid only after onCreate assigns viewModel; any earlier call reports it as uninitialized
     * and throws.
     */
    public final ProfileViewModel getViewModel() {
        ProfileViewModel profileViewModel = this.viewModel;
        if (profileViewModel != null) {
            return profileViewModel;
        }
        Preconditions.throwUninitialized("viewModel");
        throw null;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1111 returning -1 counts; this screen then reports -1 itself and closes, so
        // the whole flow unwinds to its caller.
        if (requestCode == 1111 && resultCode == -1) {
            setResult(-1);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        HeaderBinding headerBinding = getBinding().navHeader;
        Preconditions.checkExpressionNotNull(headerBinding, "binding.navBarHeader");
        TextView txtMeOption = getBinding().optionText;
        Preconditions.checkExpressionNotNull(txtMeOption, "binding.txtMeOption");
        TextView emailMeOption = getBinding().emailText;
        Preconditions.checkExpressionNotNull(emailMeOption, "binding.emailMeOption");
        ProgressButton progressButton = getBinding().progressButton;
        Preconditions.checkExpressionNotNull(progressButton, "binding.progressBarLayout");
        Toolbar toolbar = (Toolbar) headerBinding.containerView;
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ChangePasswordClickListener(this, 0));
        String string = getString(R.string.des_change_password);
        headerBinding.textView.setText(string);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        Context applicationContext = getApplicationContext();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext == null ? null : applicationContext);
        // Parses the JSON stored under "user"; the result must be non-null, which the check below
        // enforces before it is stored in user.
        User savedUser = (User) new JsonParser().fromJson(User.class, defaultSharedPreferences.getString("user", null));
        Preconditions.checkExpressionNotNull(savedUser, "SharedPreferenceHelper(applicationContext).user");
        this.user = savedUser;
        ProgressButton verifyButton = getBinding().progressButton;
        String buttonText = getString(R.string.verify_code_button_text_unselected);
        Preconditions.checkExpressionNotNull(buttonText, "getString(R.string.verif…e_button_text_unselected)");
        verifyButton.setText(buttonText);
        // Starts disabled with the "unselected" label until one of the two contact options is
        // chosen.
        verifyButton.setButtonEnabled(false);
        verifyButton.setButtonOnClickListener(new ChangePasswordClickListener(this, 1));
        // Each option listener gets the tapped view first and the other option second, with a
        // final index telling the two apart.
        txtMeOption.setOnClickListener(new MethodOptionClickListener(this, progressButton, txtMeOption, emailMeOption, 0));
        emailMeOption.setOnClickListener(new MethodOptionClickListener(this, progressButton, emailMeOption, txtMeOption, 1));
        // The provider returns the same model instance for this activity across configuration
        // changes.
        this.viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        MutableLiveData userLiveData = getViewModel().userData;
        User currentUser = this.user;
        if (currentUser != null) {
            userLiveData.setValue(currentUser);
            // All observers are registered before phoneNumber and email are filled in below, so
            // the option texts pick up those values.
            getViewModel().loading.observe(this, new ProgressStateObserver(progressButton, txtMeOption, emailMeOption));
            getViewModel().errorMessage.observe(this, new ChangePasswordResultObserver(this, progressButton, 0));
            getViewModel().commonResponse.observe(this, new ChangePasswordResultObserver(this, progressButton, 1));
            getViewModel().phoneNumber.observe(this, new OptionTextObserver(txtMeOption, this, 1));
            getViewModel().email.observe(this, new OptionTextObserver(emailMeOption, this, 0));
            String userContactDetails = PreferenceManager.getDefaultSharedPreferences(this).getString("USER_CONTACT_DETAILS", null);
            if (userContactDetails != null && !StringUtils.isBlank(userContactDetails)) {
                Preconditions.checkExpressionNotNull(userContactDetails, "userContactDetails");
                // Stored details are split at the last dash: email before it, mobile number after it
                int dashIndex = userContactDetails.lastIndexOf('-');
                if (dashIndex > -1) {
                    if (StringUtils.lastIndex(userContactDetails) >= dashIndex) {
                        String substring = userContactDetails.substring(dashIndex + 1);
                        Preconditions.checkExpressionNotNull(substring, "this as java.lang.String).substring(startIndex)");
                        // A blank part after the dash, as in "abc-", sends the phone lookup to
                        // loadProfile instead.
                        if (StringUtils.isBlank(substring)) {
                            getViewModel().loadProfile();
                        } else {
                            getViewModel().phoneNumber.setValue(substring);
                        }
                    }
                    MutableLiveData emailLiveData = getViewModel().email;
                    String substring2 = userContactDetails.substring(0, dashIndex);
                    Preconditions.checkExpressionNotNull(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                    emailLiveData.setValue(substring2);
                    return;
                }
                // Without a dash, neither value is set and no profile load is started.
                return;
            }
            // With no stored contact details at all, the model loads the profile to fill phone and
            // email.
            getViewModel().loadProfile();
            return;
        }
        Preconditions.throwUninitialized("user");
        throw null;
    }
}
