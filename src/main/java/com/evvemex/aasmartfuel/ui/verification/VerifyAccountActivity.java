/*
 * Shows the code-entry step that follows either a password reset or an account verification
 * request. The TYPE extra picks the mode: "RESET" stores a ResetPasswordResponse, and any other
 * value or no TYPE stores a SendVerificationResponse, both read from the DATA extra. The title
 * says where the code was sent, built from that response's message. Which response field is filled
 * later decides which check submitCode asks the view model for. After the binding is set up, the
 * BARCODE extra is posted to the view model, five LiveData streams get observers, and the reset
 * button gets its click listener.
 */
package com.evvemex.aasmartfuel.ui.verification;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.ResetPasswordResponse;
import com.evvemex.aasmartfuel.models.SendVerificationResponse;

import ui.passcode.ImageBindingAdapters;

import app.databinding.ResetPasswordBindingBase;
import app.databinding.VerifyCodeBinding;

import app.register.ActivityOwnerLambda;

import text.StringUtils;

import java.util.Arrays;

import app.cards.ViewModelFactoryInitializer;

import checks.Preconditions;

import app.verify.UserDataObserver;
import app.verify.VerifyAccountObserver;
import app.verify.VerifyAccountViewModel;

import app.contact.ClearTextAction;

import kotlin.jvm.JvmClassMappingKt;

public final class VerifyAccountActivity extends AppCompatActivity {
    /**
     * Created lazily; onCreate is the first reader.
     */
    public final ViewModelLazy viewModel;
    public ResetPasswordBindingBase binding;
    /**
     * Filled only in RESET mode; when it is non-null, submitCode checks a reset code.
     */
    public ResetPasswordResponse resetPasswordResponse;
    /**
     * Filled only when TYPE is missing or not "RESET", so each onCreate fills exactly one of the
     * two response fields.
     */
    public SendVerificationResponse sendVerificationResponse;

    public final ResetPasswordBindingBase getBinding() {
        ResetPasswordBindingBase verifyAccountActivityBinding = this.binding;
        if (verifyAccountActivityBinding != null) {
            return verifyAccountActivityBinding;
        }
        Preconditions.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public VerifyAccountActivity() {
        ActivityOwnerLambda activityOwnerLambda = new ActivityOwnerLambda(this, 19);
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(VerifyAccountViewModel.class), new ActivityOwnerLambda(this, 20), activityOwnerLambda, new ViewModelFactoryInitializer(this, 25));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_verify_account);
        Preconditions.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.l….activity_verify_account)");
        this.binding = (ResetPasswordBindingBase) viewDataBinding;
        Toolbar toolbar = getBinding().toolbar;
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowTitleEnabled(false);
        }
        // Both tests are needed: with no TYPE extra, or with any value other than "RESET", the
        // verification branch runs instead.
        if (getIntent().hasExtra("TYPE") && Preconditions.areEqual(getIntent().getStringExtra("TYPE"), "RESET")) {
            Parcelable parcelableExtra = getIntent().getParcelableExtra("DATA");
            Preconditions.checkNotNull(parcelableExtra);
            this.resetPasswordResponse = (ResetPasswordResponse) parcelableExtra;
            TextView textView = getBinding().titleText;
            Object[] objArr = new Object[2];
            ResetPasswordResponse resetPassword = this.resetPasswordResponse;
            String str = "resetPasswordResponse";
            if (resetPassword != null) {
                String errorMessage = resetPassword.getErrorMessage();
                Preconditions.checkNotNull(errorMessage);
                // The message is split on commas. Part 1 fills the mobile slot and part 0 fills
                // the email slot, so a message "x,y" gives "mobile y and/or email x". The message
                // needs at least two parts, because index 1 is read.
                objArr[0] = StringUtils.split(errorMessage, new String[]{","}).get(1);
                ResetPasswordResponse resetPassword2 = this.resetPasswordResponse;
                if (resetPassword2 != null) {
                    String errorMessage2 = resetPassword2.getErrorMessage();
                    Preconditions.checkNotNull(errorMessage2);
                    objArr[1] = StringUtils.split(errorMessage2, new String[]{","}).get(0);
                    String format = String.format("We've sent a one-time verification code to your mobile %s and/or email %s.", Arrays.copyOf(objArr, 2));
                    Preconditions.checkNotNullExpressionValue(format, "format(this, *args)");
                    textView.setText(format);
                } else {
                    Preconditions.throwUninitializedPropertyAccessException(str);
                    throw null;
                }
            } else {
                Preconditions.throwUninitializedPropertyAccessException(str);
                throw null;
            }
        } else {
            // The same DATA extra is read here as a SendVerificationResponse; a parcelable of any
            // other type fails this cast.
            Parcelable parcelableExtra2 = getIntent().getParcelableExtra("DATA");
            Preconditions.checkNotNull(parcelableExtra2);
            this.sendVerificationResponse = (SendVerificationResponse) parcelableExtra2;
            TextView textView2 = getBinding().titleText;
            Object[] objArr2 = new Object[2];
            SendVerificationResponse sendVerification = this.sendVerificationResponse;
            String str2 = "sendVerificationResponse";
            if (sendVerification != null) {
                String errorMessage3 = sendVerification.getErrorMessage();
                Preconditions.checkNotNull(errorMessage3);
                // Same comma layout as the reset message: part 1 becomes the mobile and part 0 the
                // email.
                objArr2[0] = StringUtils.split(errorMessage3, new String[]{","}).get(1);
                SendVerificationResponse sendVerification2 = this.sendVerificationResponse;
                if (sendVerification2 != null) {
                    String errorMessage4 = sendVerification2.getErrorMessage();
                    Preconditions.checkNotNull(errorMessage4);
                    objArr2[1] = StringUtils.split(errorMessage4, new String[]{","}).get(0);
                    String format2 = String.format("We've sent a one-time verification code to your mobile %s and/or email %s.", Arrays.copyOf(objArr2, 2));
                    Preconditions.checkNotNullExpressionValue(format2, "format(this, *args)");
                    textView2.setText(format2);
                } else {
                    Preconditions.throwUninitializedPropertyAccessException(str2);
                    throw null;
                }
            } else {
                Preconditions.throwUninitializedPropertyAccessException(str2);
                throw null;
            }
        }
        // Attach the view model to the binding and request a rebind
        ResetPasswordBindingBase resetPasswordBinding = getBinding();
        VerifyAccountViewModel verifyAccountViewModel = getViewModel();
        VerifyCodeBinding resetPasswordBindingImpl = (VerifyCodeBinding) resetPasswordBinding;
        // The view model goes into the binding's handler variable, and bit 2 is that variable's
        // dirty bit, so the notify and invalidate calls rebind expressions that use it.
        resetPasswordBindingImpl.mHandler = verifyAccountViewModel;
        synchronized (resetPasswordBindingImpl) {
            resetPasswordBindingImpl.mDirtyFlags |= 2L;
        }
        resetPasswordBindingImpl.notifyChange();
        resetPasswordBindingImpl.invalidateAll();
        AppCompatEditText appCompatEditText = getBinding().emailInput;
        Preconditions.checkNotNullExpressionValue(appCompatEditText, "binding.verificationCodeEditText");
        // Only the code field gets a clear-on-touch action, with its own constant.
        ImageBindingAdapters.INSTANCE.setupEditTextTouchListener(appCompatEditText, ClearTextAction.CLEAR_29);
        // postValue hands the barcode over asynchronously on the main thread, so loadingState
        // observers see it after this call returns rather than at once.
        getViewModel().loadingState.postValue(getIntent().getStringExtra("BARCODE"));
        getViewModel().loading.observe(this, new VerifyAccountObserver(this, 0));
        getViewModel().errorMessage.observe(this, new VerifyAccountObserver(this, 1));
        // userResult has its own observer type; the other four streams share
        // VerifyAccountObserver, told apart by cases 0 to 3.
        getViewModel().userResult.observe(this, new UserDataObserver(this));
        getViewModel().verificationResult.observe(this, new VerifyAccountObserver(this, 2));
        getViewModel().errorText.observe(this, new VerifyAccountObserver(this, 3));
        getBinding().resetButton.setOnClickListener(new com.braze.ui.inappmessage.factories.ScreenActionClickListener(this, 22));
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        // A matching item id triggers onBackPressed, and the superclass result is returned either
        // way.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final VerifyAccountViewModel getViewModel() {
        return (VerifyAccountViewModel) this.viewModel.getValue();
    }

    /**
     * The submit button (ScreenActionClickListener case 22): the RESET path checks the password-reset code of the
     * requested card, every other path the account's one-time code of the BARCODE card.
     */
    public final void submitCode() {
        // The mode is judged by which response field onCreate filled, not by reading TYPE again,
        // so it always matches the title that was shown.
        if (this.resetPasswordResponse != null) {
            getViewModel().verifyResetCode(this.resetPasswordResponse.getRequestedCardNumber());
        } else {
            getViewModel().verifyCode(getApplicationContext());
        }
    }
}
