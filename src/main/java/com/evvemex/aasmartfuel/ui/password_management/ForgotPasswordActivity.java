/*
 * Runs the forgot-password screen: the user chooses SMS, email or card with radio buttons and
 * types the matching value. The activity is its own TextWatcher on the input field. Android calls
 * beforeTextChanged, onTextChanged and afterTextChanged in that order, so a deletion flag set in
 * the first is consumed in the last. onTextChanged validates the input for the selected method,
 * enables the confirm button and stores the space-free value in selectedMethodDetails.
 * sendVerificationCode reads that value, sends it through AuthRepository.forgotPassword off the
 * main thread, and hands the result to the PasswordFlowModel, whose loading, store and error data
 * the observers set up in onCreate turn into UI changes.
 */
package com.evvemex.aasmartfuel.ui.password_management;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import data.AuthRepository;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import checks.Preconditions;

import androidx.appcompat.app.ActionBar;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;
import kotlin.LazyKt;

import androidx.lifecycle.ViewModelProvider;

import app.databinding.ContactOptionsBinding;
import app.databinding.HeaderBinding;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;


import observers.ButtonStateObserver;


import app.password.BindingInflater;
import app.password.EnterKeySubmitListener;
import app.password.ForgotPasswordClickListener;
import app.password.MethodSelectListener;
import app.password.PasswordFlowModel;
import app.password.ResetResultObserver;
import app.password.VerificationMethod;


import subscribers.ResultSubscriber;

import text.StringUtils;


 public final class ForgotPasswordActivity extends AppCompatActivity implements TextWatcher {
    public static final int NO_FLAG = 0;
    /**
     * Set only when the input passes validation, with spaces removed; sendVerificationCode needs
     * it non-null.
     */
    public String selectedMethodDetails;
    public PasswordFlowModel viewModel;
    /**
     * Set by beforeTextChanged on a deletion and cleared by the very next afterTextChanged, which
     * then skips formatting.
     */
    public boolean suppressTextWatcher;
    /**
     * Starts as SMS, so phone formatting and the nine-character rule apply until another method is
     * chosen.
     */
    public VerificationMethod selectedMethod = VerificationMethod.SMS;
    public final Lazy binding$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this, 2));

    @Override
    public final void afterTextChanged(Editable editable) {
        if (suppressTextWatcher) {
            suppressTextWatcher = false;
            return;
        }
        // Only SMS input is reformatted; email and card text is left as typed.
        if (editable != null && selectedMethod == VerificationMethod.SMS) {
            String text = editable.toString();
            StringBuilder digits = new StringBuilder();
            StringBuilder formatted = new StringBuilder();
            // Every non-digit, including spaces added by an earlier pass, is dropped before
            // grouping again.
            for (char character : text.toCharArray()) {
                if (Character.isDigit(character)) {
                    digits.append(character);
                }
            }
            String digitString = digits.toString();
            // Group the phone number as "xxx xxx rest"
            if (digitString.length() >= 3) {
                formatted.append(digitString.substring(0, 3) + " ");
                if (digitString.length() >= 6) {
                    formatted.append(digitString.substring(3, 6) + " ");
                    formatted.append(digitString.substring(6));
                } else {
                    formatted.append(digitString.substring(3));
                }
                ContactOptionsBinding binding = getBinding();
                // The watcher is removed so setText below does not call these callbacks again, and
                // it is added back afterwards.
                binding.inputField.removeTextChangedListener(this);
                String result = formatted.toString();
                EditText input = binding.inputField;
                input.setText(result);
                // Puts the cursor at the end, since replacing the text would otherwise move it.
                input.setSelection(input.getText().toString().length());
                input.addTextChangedListener(this);
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Deletions skip the next reformatting pass
        if (after < count && !suppressTextWatcher) {
            // A deletion such as a single backspace has count 1 and after 0, so it sets the flag.
            suppressTextWatcher = true;
        }
    }

    public final ContactOptionsBinding getBinding() {
        return (ContactOptionsBinding) binding$delegate.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 1111 returning -1 makes this screen report -1 and close.
        if (requestCode == 1111 && resultCode == -1) {
            setResult(-1);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back reports 0, so callers waiting for -1 do not unwind.
        setResult(0);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        HeaderBinding headerBinding = getBinding().navBarHeader;
        Preconditions.checkExpressionNotNull(headerBinding, "binding.navBarHeader");
        View view = getBinding().resetButton;
        Preconditions.checkExpressionNotNull(view, "binding.resetButton");
        RadioButton radioButton = getBinding().cardOption;
        Preconditions.checkExpressionNotNull(radioButton, "binding.optionCard");
        RadioButton radioButton2 = getBinding().emailOption;
        Preconditions.checkExpressionNotNull(radioButton2, "binding.optionEmail");
        RadioButton radioButton3 = getBinding().phoneOption;
        Preconditions.checkExpressionNotNull(radioButton3, "binding.optionPhone");
        EditText editText = getBinding().inputField;
        Preconditions.checkExpressionNotNull(editText, "binding.input");
        ProgressButton progressButton = getBinding().submitButton;
        Preconditions.checkExpressionNotNull(progressButton, "binding.button1");
        Toolbar toolbar = (Toolbar) headerBinding.containerView;
        setSupportActionBar(toolbar);
        ((TextView) headerBinding.contentView).setText(getString(R.string.title_forgot_password));
        String string = getString(R.string.des_forgot_password);
        headerBinding.textView.setText(string);
        toolbar.setNavigationOnClickListener(new ForgotPasswordClickListener(this, 0));
        view.setOnClickListener(new ForgotPasswordClickListener(this, 1));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // Each method listener gets the tapped radio button's two siblings, the input field and an
        // index (0 phone, 1 email, 2 card) naming the tapped option.
        radioButton3.setOnClickListener(new MethodSelectListener(this, progressButton, radioButton, radioButton2, editText, 0));
        radioButton2.setOnClickListener(new MethodSelectListener(this, progressButton, radioButton, radioButton3, editText, 1));
        radioButton.setOnClickListener(new MethodSelectListener(this, progressButton, radioButton3, radioButton2, editText, 2));
        editText.setOnKeyListener(new EnterKeySubmitListener(progressButton, this));
        // Confirm starts disabled; onTextChanged enables it only for valid input.
        progressButton.setButtonEnabled(false);
        String buttonText = getString(R.string.lbl_Confirm);
        Preconditions.checkExpressionNotNull(buttonText, "getString(R.string.lbl_Confirm)");
        progressButton.setText(buttonText);
        progressButton.setButtonOnClickListener(new ForgotPasswordClickListener(this, 2));
        editText.addTextChangedListener(this);
        this.viewModel = new ViewModelProvider(this).get(PasswordFlowModel.class);
        // Loading drives the button's progress state; store and error results go to
        // ResetResultObserver with indexes 0 and 1.
        viewModel.loading.observe(this, new ButtonStateObserver(progressButton, 2));
        viewModel.store.observe(this, new ResetResultObserver(this, 0));
        viewModel.errorMessage.observe(this, new ResetResultObserver(this, 1));
    }

    /**
     * Each change resets the text colour and background, then sets the button state. Empty input
     * disables the button.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditText editText = getBinding().inputField;
        Context applicationContext = getApplicationContext();
        editText.setTextColor(ContextCompat.getColor(applicationContext, R.color.black));
        editText.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.create_password_input_background));
        if (!(charSequence == null || charSequence.length() == 0)) {
            String input = charSequence.toString();
            VerificationMethod method = this.selectedMethod;
            boolean matches;
            switch (method) {
                case CARD :
                    // Card input needs at least 16 characters.
                    matches = input.length() >= 16;
                    break;
                case EMAIL :
                    // Email input must match Android's built-in email address pattern.
                    matches = Patterns.EMAIL_ADDRESS.matcher(input).matches();
                    break;
                case SMS :
                    // The count includes grouping spaces: "123 456 7" is nine characters, so seven
                    // digits are enough.
                    matches = input.length() >= 9;
                    break;
                default :
                    throw new NoWhenBranchMatchedException();
            }
            if (matches) {
                getBinding().submitButton.setButtonEnabled(true);
                // For "123 456 7890", the stored value is "1234567890".
                this.selectedMethodDetails = StringUtils.replace(charSequence.toString(), " ", "");
                return;
            }
            // Invalid input disables the button but leaves selectedMethodDetails as it was.
            getBinding().submitButton.setButtonEnabled(false);
        } else {
            getBinding().submitButton.setButtonEnabled(false);
        }
    }

    public final void sendVerificationCode() {
        // The root locale keeps the lowercase name the same on every device locale, so SMS always
        // gives "sms".
        String method = selectedMethod.name().toLowerCase(Locale.ROOT);
        VerificationMethod current = selectedMethod;
        if (current == VerificationMethod.SMS) {
            String details = selectedMethodDetails;
            // Null means no valid input has been accepted yet, and the send stops by throwing.
            if (details == null) {
                Preconditions.throwUninitialized("selectedMethodDetails");
                throw null;
            }
            // The request expects the phone number split after its first three digits
            selectedMethodDetails = details.substring(0, 3) + "_" + details.substring(3);
        } else if (current == VerificationMethod.CARD) {
            // Card requests go out with an empty method string.
            method = "";
        }
        PasswordFlowModel model = viewModel;
        if (model == null) {
            Preconditions.throwUninitialized("viewModel");
            throw null;
        }
        String details = selectedMethodDetails;
        if (details == null) {
            Preconditions.throwUninitialized("selectedMethodDetails");
            throw null;
        }
        // Loading is set before the request, so the button shows progress at once.
        model.loading.setValue(Boolean.TRUE);
        // The request runs on the io scheduler, and its result is delivered on the Android main
        // thread below.
        Single backgroundRequest = AuthRepository.forgotPassword(details, method).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single request = backgroundRequest.observeOn(mainThread);
        ResultSubscriber subscriber = new ResultSubscriber(model, 4);
        request.subscribe(subscriber);
        model.disposables.add(subscriber);
        String sentDetails = selectedMethodDetails;
        if (sentDetails == null) {
            Preconditions.throwUninitialized("selectedMethodDetails");
            throw null;
        }
        if (current == VerificationMethod.SMS) {
            // The underscore is taken back out, so the stored value returns to "1234567890" and a
            // second send does not add another one.
            selectedMethodDetails = StringUtils.replace(sentDetails, "_", "");
        }
    }
}
