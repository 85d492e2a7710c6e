/*
 * Routes clicks on the forgot-password screen by type: 0 goes back, 1 opens the lost-password web
 * page in an outside viewer through an ACTION_VIEW intent, and any other value asks the activity
 * to send a verification code.
 */
package app.password;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evvemex.aasmartfuel.ui.password_management.ForgotPasswordActivity;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final int type;
    public final ForgotPasswordActivity activity;

    public ForgotPasswordClickListener(ForgotPasswordActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ForgotPasswordActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.motorclub.example/Security/lostpassword/")));
                break;
            default:
                activity.sendVerificationCode();
                break;
        }
    }
}
