/*
 * Runs the step where the user types a six-digit verification code, reading how the code was sent
 * from the launching intent to build the heading text. The six input boxes are chained so that
 * typing moves forward and deleting moves back. It sets up a resend button and a continue button
 * and hands their clicks to listeners bound to this activity. It registers observers on the
 * password view model's loading, error, reset and change results. In the non-card flow it first
 * seeds the view model with the user stored in default preferences as JSON.
 */
package com.evvemex.aasmartfuel.ui.password_management;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;
import kotlin.LazyKt;

import app.password.OtpTextWatcher;
import app.password.ResetPasswordViewModel;
import app.password.BindingInflater;
import app.password.VerificationClickListener;
import app.password.OtpKeyListener;
import app.password.CreatePasswordNavigator;

import androidx.appcompat.app.ActionBar;

import app.databinding.HeaderBinding;
import app.databinding.VerificationCodeBinding2;

import java.util.Locale;
import java.util.Objects;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

import json.JsonParser;

import callbacks.LoadingCallback;

import handlers.ErrorCallback;

public final class VerificationCodeActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;
    public ResetPasswordViewModel viewModel;
    public boolean isCardFlow;
    public String cardNumber = "";
    public String verificationMethod = "";
    public String verificationDetails = "";
    public String verificationCode = "";
    /**
     * Inflated on first call to getBinding. LazyThreadSafetyMode.NONE adds no locking, so the
     * binding must only be touched from the main thread.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this, 3));

    static {
        DEFAULT_VALUE = 0;
    }

    public final VerificationCodeBinding2 getBinding() {
        return (VerificationCodeBinding2) binding.getValue();
    }

    /**
     * Wires one box to its neighbours: the text watcher gets the next box and the key listener
     * gets the previous one. The first and last boxes pass null for the side that has no
     * neighbour.
     */
    public final void linkInputs(EditText inputLeft, EditText inputMiddle, EditText inputRight) {
        inputMiddle.addTextChangedListener(new OtpTextWatcher(inputMiddle, inputRight, this));
        inputMiddle.setOnKeyListener(new OtpKeyListener(inputMiddle, inputLeft, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        // requireNonNull makes the activity throw at once if it is started without these extras.
        verificationDetails =
                Objects.requireNonNull(getIntent().getStringExtra("VERIFICATION_METHOD_DETAILS"));
        verificationMethod = Objects.requireNonNull(getIntent().getStringExtra("VERIFICATION_METHOD"));
        // The card flow is chosen only by the presence of the card number extra. When it is
        // absent, cardNumber is overwritten with null rather than keeping its empty default.
        isCardFlow = (cardNumber = getIntent().getStringExtra("USER_CARD_NUMBER")) != null;

        HeaderBinding headerBinding = getBinding().navBarHeader;
        ((TextView) headerBinding.contentView).setText(getString(R.string.title_enter_verification_code));
        Toolbar toolbar = (Toolbar) headerBinding.containerView;
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new VerificationClickListener(this, 0));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        TextView heading = headerBinding.textView;
        // The method extra is compared against lowercase strings, so only "sms" and "email" match
        // exactly. Any other value, including differently cased ones, falls through to the
        // combined branch.
        if (verificationMethod.equals("SMS".toLowerCase())) {
            String smsText = getString(R.string.des_enter_verification_code_sms);
            String text = String.format(smsText, verificationDetails);
            heading.setText(text);
        } else if (verificationMethod.equals("EMAIL".toLowerCase(Locale.ROOT))) {
            String emailText = getString(R.string.des_enter_verification_code_email);
            String text = String.format(emailText, verificationDetails);
            heading.setText(text);
        } else {
            String mobileAndEmail =
                    Objects.requireNonNull(getIntent().getStringExtra("MOBILE_AND_EMAIL_DETAILS"));
            String mobile = "";
            String mail = "";
            // Details arrive as "mobile,email"
            int indx = mobileAndEmail.indexOf(",");
            // With no comma both parts stay empty. For "5550,abc", indx is 4, so mobile becomes
            // "5550" and mail becomes "abc". The format below takes mail first and mobile second.
            if (indx > -1) {
                mail = mobileAndEmail.substring(indx + 1);
                mobile = mobileAndEmail.substring(0, indx);
            }
            String cardText = getString(R.string.des_enter_verification_code_card);
            String text = String.format(cardText, mail, mobile);
            heading.setText(text);
        }

        EditText inputBoxFirst = getBinding().input1;
        EditText inputBoxSecond = getBinding().input2;
        EditText inputBoxThird = getBinding().input3;
        EditText inputBoxFour = getBinding().input4;
        EditText inputBoxFive = getBinding().input5;
        EditText inputBoxSix = getBinding().input6;
        linkInputs(null, inputBoxFirst, inputBoxSecond);
        linkInputs(inputBoxFirst, inputBoxSecond, inputBoxThird);
        linkInputs(inputBoxSecond, inputBoxThird, inputBoxFour);
        linkInputs(inputBoxThird, inputBoxFour, inputBoxFive);
        linkInputs(inputBoxFour, inputBoxFive, inputBoxSix);
        linkInputs(inputBoxFive, inputBoxSix, null);

        Button resendView = getBinding().buttonResend;
        String resendPlaceholder = getString(R.string.lbl_resend_code);
        // The resend label is a format string; its placeholder is filled with an empty string
        // here.
        String displayText = String.format(resendPlaceholder, "");
        resendView.setText(displayText);
        resendView.setOnClickListener(new com.braze.ui.inappmessage.views.SharedClickListener(9, resendView, this));

        ProgressButton verifyButton = getBinding().verifyCodeButtonLayout;
        String buttonLabel = getString(R.string.continue_label);
        verifyButton.setText(buttonLabel);
        // Continue starts disabled, so a code cannot be submitted before any digits are entered.
        verifyButton.setButtonEnabled(false);
        verifyButton.setButtonOnClickListener(new VerificationClickListener(this, 1));

        getBinding().input1.requestFocus();
        getWindow().setSoftInputMode(5);

        // getViewModel simply returns this field, so it is null until this line runs, and every
        // later use depends on this order.
        viewModel = new ViewModelProvider(this).get(ResetPasswordViewModel.class);
        if (!isCardFlow) {
            MutableLiveData pendingResult = getViewModel().pendingResult;
            Context ctx = getApplicationContext();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx == null ? null : ctx);
            // Only the non-card flow has a stored user to work with. If no "user" entry exists,
            // the parser receives null.
            pendingResult.setValue((User) new JsonParser().parse(User.class, preferences.getString("user", null)));
        }

        getViewModel().loading.observe(this, new LoadingCallback(9, verifyButton, resendView, this)::invoke);
        getViewModel().errorMessage.observe(this, new ErrorCallback(this, 5)::invoke);
        getViewModel().resetResult.observe(this, new CreatePasswordNavigator(this, verifyButton, 0)::invoke);
        getViewModel().changeResult.observe(this, new CreatePasswordNavigator(this, verifyButton, 1)::invoke);
    }

    public final ResetPasswordViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1112 is handled. OK and CANCELED are forwarded to the caller, any
        // other result code finishes without setting a result, and other request codes are
        // ignored.
        if (requestCode == 1112) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
            } else if (resultCode == RESULT_CANCELED) {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }
}
