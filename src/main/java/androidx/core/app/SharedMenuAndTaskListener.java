package androidx.core.app;

import android.os.Build;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.PopupMenu;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.password_management.CreateNewPasswordActivity;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep3Activity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.api.ServiceHolder;
import app.password.PasswordChangeCallback;
import app.password.PasswordViewModel2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import ui.passcode.ImageBindingAdapters;

/**
 * A callback that several places share: the kind given with the
 * target picks what it does. Each kind casts the target to its owner. Kind 4 has no behaviour of its
 * own: its target is the LocationEngine to which LocationUpdateProcessor hands its requester's fixes.
 */
public final class SharedMenuAndTaskListener implements PopupMenu.OnMenuItemClickListener, OnCompleteListener {
    public final Object target;
    public final int kind;

    public SharedMenuAndTaskListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 10: {
                // Create account step 3: the picked reward type goes into its field.
                CreateAccountStep3Activity activity = (CreateAccountStep3Activity) this.target;
                ((AppCompatEditText) activity.findViewById(R.id.reward_type_edit_text)).setText(item.getTitle());
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 8: {
                // New password of an account reached by the card (forgot password): once the
                // messaging token is known (empty when the task failed), account_reset_password
                // sets the password and answers with the signed-in user.
                CreateNewPasswordActivity activity = (CreateNewPasswordActivity) this.target;
                String pushToken = task.isSuccessful() && task.getResult() != null ? (String) task.getResult() : "";
                PasswordViewModel2 viewModel = activity.getViewModel();
                viewModel.loading.setValue(Boolean.TRUE);
                PasswordChangeCallback callback = new PasswordChangeCallback(viewModel, 1);
                ServiceHolder.apiClient.getValue().resetAccountPassword(
                        RequestBody.create(activity.token, null), RequestBody.create(activity.cardNumber, null),
                        RequestBody.create(activity.cardHolderId, null),
                        RequestBody.create(activity.getBinding().passwordInput.getText().toString(), null),
                        RequestBody.create(Build.VERSION.RELEASE, null), RequestBody.create(Build.MODEL, null),
                        RequestBody.create(Build.MANUFACTURER, null), RequestBody.create(pushToken, null),
                        RequestBody.create(ImageBindingAdapters.getAppVersionName(), null))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(callback);
                viewModel.disposables.add(callback);
                return;
            }
            default:
                return;
        }
    }
}
