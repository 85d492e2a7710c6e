/*
 * Counts down 20 seconds before a verification code may be resent, rewriting the resend button's
 * label every second. When the countdown ends, the button becomes clickable again.
 */
package app.password;

import android.os.CountDownTimer;
import android.widget.Button;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.password_management.VerificationCodeActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class ResendCountdownTimer extends CountDownTimer {
    public final Button resendButton;
    public final VerificationCodeActivity activity;

    public ResendCountdownTimer(Button resendButton, VerificationCodeActivity activity) {
        // 20000 ms total with a tick every 1000 ms, so roughly twenty label updates.
        super(20000L, 1000);
        this.resendButton = resendButton;
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.resendButton.setClickable(true);
        String resendLabel = this.activity.getString(R.string.lbl_resend_code);
        Intrinsics.checkNotNullExpressionValue(resendLabel, "getString(R.string.lbl_resend_code)");
        // The resend label is filled with an empty string, so only the label's own text remains.
        String formattedText = String.format(resendLabel, Arrays.copyOf(new Object[]{""}, 1));
        Intrinsics.checkNotNullExpressionValue(formattedText, "format(format, *args)");
        this.resendButton.setText(formattedText);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Minutes and seconds are taken modulo the larger unit; for example, 19500 ms gives 0
        // minutes and 19 seconds, formatted as "0:19".
        String timeLeftFormatted = String.format("%01d:%02d", Arrays.copyOf(new Object[]{TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))}, 2));
        Intrinsics.checkNotNullExpressionValue(timeLeftFormatted, "format(format, *args)");
        String resendLabel = this.activity.getString(R.string.lbl_resend_code);
        Intrinsics.checkNotNullExpressionValue(resendLabel, "getString(R.string.lbl_resend_code)");
        // The time text is put into the same resend label as its single format argument.
        String time = "in " + timeLeftFormatted + " seconds";
        String formattedText = String.format(resendLabel, Arrays.copyOf(new Object[]{time}, 1));
        Intrinsics.checkNotNullExpressionValue(formattedText, "format(format, *args)");
        this.resendButton.setText(formattedText);
    }
}
