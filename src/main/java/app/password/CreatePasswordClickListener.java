/*
 * Handles the two buttons of the create-new-password screen, selected by type: 0 goes back, any
 * other value submits. Submission branches on the activity's hasCardDetails flag: when it is set,
 * the messaging token is requested and the flow continues in a completion listener given the
 * activity. Otherwise the entered password and the activity's token are sent to
 * updateDevicePassword on an IO thread, the result is observed on the main thread by a
 * PasswordChangeCallback, and that callback is added to the view model's disposables.
 */
package app.password;

import android.view.View;

import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.password_management.CreateNewPasswordActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import app.api.ServiceHolder;
import app.util.StringBuilderUtils;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import kotlin.jvm.internal.Intrinsics;

public final class CreatePasswordClickListener implements View.OnClickListener {
    public final int type;
    public final CreateNewPasswordActivity activity;

    public CreatePasswordClickListener(CreateNewPasswordActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        int type = this.type;
        CreateNewPasswordActivity activity = this.activity;
        switch (type) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                if (activity.hasCardDetails) {
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new androidx.core.app.SharedMenuAndTaskListener(activity, 8));
                } else {
                    PasswordViewModel2 viewModel = activity.getViewModel();
                    String password = activity.getBinding().passwordInput.getText().toString();
                    String token = activity.token;
                    // Set before subscribing so the progress button updates at once;
                    // PasswordChangeCallback sets it back to false on success and on error.
                    viewModel.loading.setValue(Boolean.TRUE);
                    Object value = viewModel.userData.getValue();
                    // userData must already hold a User; otherwise checkNotNull throws here and no
                    // request is sent.
                    Intrinsics.checkNotNull(value);
                    User user = (User) value;
                    // Device ID, security hash, cardholder ID and card number are each built from
                    // the user as request bodies, followed by the raw password and token, all
                    // created with a null media type.
                    Single request = ServiceHolder.apiClient.getValue()
                            .updateDevicePassword(StringBuilderUtils.deviceIdPart(user, null), StringBuilderUtils.securityHashPart(user, null),
                                    StringBuilderUtils.cardholderIdPart(user, null), StringBuilderUtils.cardNumberPart(user, null),
                                    RequestBody.create(password, null), RequestBody.create(token, null)).subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    Single single = request.observeOn(scheduler);
                    // Type 0 expects the CommonResponse that updateDevicePassword returns.
                    PasswordChangeCallback callback = new PasswordChangeCallback(viewModel, 0);
                    // Subscribing starts the request; the callback is then added to disposables so
                    // the view model holds the subscription.
                    single.subscribe(callback);
                    viewModel.disposables.add(callback);
                }
                return;
        }
    }
}
