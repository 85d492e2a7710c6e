/*
 * Handles taps on the change-password screen: mode 0 goes back, and any other mode asks
 * AuthRepository to send a verification code to the current user by the method stored on the
 * activity. The request runs on the io scheduler and reports on the main thread to a
 * ProfileCallback. The activity's hasPendingChange flag is set here and cleared by
 * ChangePasswordResultObserver, so only one send runs at a time.
 */
package app.password;

import android.view.View;

import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.password_management.ChangePasswordActivity;

import java.util.Objects;

import data.AuthRepository;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
                    activity.hasPendingChange = true;
                    ProfileViewModel viewModel = activity.getViewModel();
                    String selectedMethod = activity.selectedMethod;
                    // Loading is raised before the request starts so that any observer of loading
                    // can show progress and lock the option views at once.
                    viewModel.loading.setValue(Boolean.TRUE);
                    // Throws NullPointerException if userData holds no User.
                    User user = (User) Objects.requireNonNull(viewModel.userData.getValue());
                    Single request = AuthRepository.sendVerificationCode(user, selectedMethod).subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    Single observed = request.observeOn(scheduler);
                    ProfileCallback observer = new ProfileCallback(viewModel, 1);
                    observed.subscribe(observer);
                    // Adding the observer to disposables lets the view model's clearing cancel a
                    // request that is still in flight.
                    viewModel.disposables.add(observer);
                    activity.getBinding().progressButton.showProgress();
                }
                break;
        }

    }
}
