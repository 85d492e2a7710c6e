/*
 * Handles clicks on the verification-code screen. Mode 0 calls onBackPressed. Every other mode
 * joins the six digit boxes into the activity's verificationCode and sets the view model's loading
 * flag. It then calls AuthRepository.verifyCode with a card number and the code. The card number
 * comes from the activity in the card flow, otherwise from the User held in pendingResult. The
 * request runs on the io scheduler and reports on the main thread to a ResponseObserver. That
 * observer is built with mode 1 for the card flow and mode 0 otherwise.
 */
package app.password;

import android.text.Editable;
import android.view.View;

import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.password_management.VerificationCodeActivity;

import app.databinding.VerificationCodeBinding2;
import data.AuthRepository;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// Mode 0 goes back; other modes submit the entered verification code.
public final class VerificationClickListener implements View.OnClickListener {
    public final int mode;
    public final VerificationCodeActivity activity;

    public VerificationClickListener(VerificationCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        VerificationCodeActivity this$0 = this.activity;
        switch (mode) {
            case 0: {
                int DEFAULT_VALUE1 = VerificationCodeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.onBackPressed();
                return;
            }
            default: {
                int DEFAULT_VALUE2 = VerificationCodeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                VerificationCodeBinding2 binding = this$0.getBinding();
                Editable digit1 = binding.input1.getText();
                Editable digit2 = binding.input2.getText();
                Editable digit3 = binding.input3.getText();
                Editable digit4 = binding.input4.getText();
                Editable digit5 = binding.input5.getText();
                Editable digit6 = binding.input6.getText();
                // The boxes are appended in order, input1 first; for example, boxes 1..6 holding
                // 4,0,2,9,1,7 give "402917", and a box whose text is null adds "null".
                this$0.verificationCode = "" + digit1 + digit2 + digit3 + digit4 + digit5 + digit6;
                // The flow decides where the card number comes from and which ResponseObserver
                // mode handles the result.
                if(this$0.isCardFlow) {
                    ResetPasswordViewModel viewModel = this$0.getViewModel();
                    String cardNumber = this$0.cardNumber;
                    // The card flow needs cardNumber already set on the activity; a null value
                    // throws here, before loading is turned on.
                    Intrinsics.checkNotNull(cardNumber);
                    String code = this$0.verificationCode;
                    Intrinsics.checkNotNullParameter(code, "verificationCode");
                    // Loading is set before the request starts, so the UI shows progress while
                    // verifyCode runs.
                    viewModel.loading.setValue(true);
                    viewModel.repository.getClass();
                    // The request runs on the io scheduler and its result comes back on the main
                    // thread, so the observer can update LiveData and views directly.
                    Single sub = AuthRepository.verifyCode(cardNumber, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    ResponseObserver respObserver = new ResponseObserver(viewModel, 1);
                    sub.subscribe(respObserver);
                    // The observer goes into the view model's disposables, next to its other
                    // subscriptions.
                    viewModel.disposables.add(respObserver);
                } else {
                    ResetPasswordViewModel viewModel = this$0.getViewModel();
                    String code = this$0.verificationCode;
                    Intrinsics.checkNotNullParameter(code, "verificationCode");
                    viewModel.loading.setValue(true);
                    // pendingResult must already hold a User with a card number; if either is
                    // null, checkNotNull throws and no request is sent, though loading has already
                    // been set to true.
                    User user = (User)viewModel.pendingResult.getValue();
                    Intrinsics.checkNotNull(user);
                    String userCardNumber = user.getCardNumber();
                    Intrinsics.checkNotNull(userCardNumber);
                    viewModel.repository.getClass();
                    Single sub = AuthRepository.verifyCode(userCardNumber, code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    ResponseObserver respObserver = new ResponseObserver(viewModel, 0);
                    sub.subscribe(respObserver);
                    viewModel.disposables.add(respObserver);
                }
                return;
            }
        }
    }
}
