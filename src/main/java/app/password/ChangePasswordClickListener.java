package app.password;

import android.view.View;

import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.password_management.ChangePasswordActivity;

import java.util.Objects;

import data.AuthRepository;

/**
 * Mode 0 navigates back. Every other mode sends a verification code through the method chosen on
 * the activity.
 */
public final class ChangePasswordClickListener implements View.OnClickListener {

    public final int mode;
    public final ChangePasswordActivity activity;

    public ChangePasswordClickListener(ChangePasswordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                break;
            default:
                // A request already running blocks a second one
                if (!activity.hasPendingChange) {
                    // Set before the request starts. ChangePasswordResultObserver clears it again
                    // once an outcome arrives.
                    activity.hasPendingChange = true;
                    ChangePasswordViewModel viewModel = activity.getViewModel();
                    String selectedMethod = activity.selectedMethod;
                    viewModel.loading.l(Boolean.TRUE);
                    // Throws NullPointerException if pendingResult holds no User.
                    User user = (User) Objects.requireNonNull(viewModel.pendingResult.d());
                    aj.b_2 request = AuthRepository.sendVerificationCode(user, selectedMethod).c(ej.g_2.a);
                    si.i_2 scheduler = ri.c_2.a();
                    si.j_2 observed = new aj.b_2(0, request, scheduler);
                    ChangePasswordObserver observer = new ChangePasswordObserver(viewModel, 1);
                    observed.a(observer);
                    // Registered so the view model can release it when cleared.
                    viewModel.disposables.b(observer);
                    activity.getBinding().progressButton.showProgress();
                }
                break;
        }

    }
}
