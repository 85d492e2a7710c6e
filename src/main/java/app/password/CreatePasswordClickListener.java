package app.password;

import android.view.View;

import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.password_management.CreateNewPasswordActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import app.util.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 is the back button. Any other type submits the new password.
 */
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
                // New accounts hand off to the messaging token request. Existing accounts send the
                // typed password together with activity.token.
                if (activity.isNewAccount) {
                    FirebaseMessaging.getInstance().getToken().c(new androidx.core.app.f_2(activity, 8));
                } else {
                    PasswordViewModel2 viewModel = activity.getViewModel();
                    String password = activity.getBinding().passwordInput.getText().toString();
                    String token = activity.token;
                    // Loading is turned on before userData is read. If the user is null,
                    // checkNotNull throws with loading left on.
                    viewModel.loading.l(Boolean.TRUE);
                    Object value = viewModel.userData.d();
                    Intrinsics.checkNotNull(value);
                    User user = (User) value;
                    aj.b_2 request = androidx.datastore.preferences.protobuf.h_2.d()
                            .createNewPassword(StringBuilderUtils.getDeviceId(user, null), StringBuilderUtils.getUserIdentifier(user, null),
                                    StringBuilderUtils.getUserAccount(user, null), StringBuilderUtils.getCardholderId(user, null),
                                    ej.c_2.d(password, null), ej.c_2.d(token, null)).c(ej.g_2.a);
                    si.i_2 scheduler = ri.c_2.a();
                    si.j_2 single = new aj.b_2(0, request, scheduler);
                    // Type 0 expects the CommonResponse that createNewPassword returns.
                    PasswordChangeCallback callback = new PasswordChangeCallback(viewModel, 0);
                    single.a(callback);
                    viewModel.disposables.b(callback);
                }
                return;
        }
    }
}
