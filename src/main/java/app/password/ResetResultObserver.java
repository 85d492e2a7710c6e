/*
 * Reacts to LiveData from the forgot-password flow. The mode chosen at construction decides what a
 * value means. In mode 0 a ResetPasswordResponse starts VerificationCodeActivity with request code
 * 1111. It passes the lower-cased selected method, the activity's method details, the requested
 * card number and, for card resets only, the response's error message. Other modes take a String
 * and show it as linked error text. They mark the input red and attach ErrorSlideInListener so the
 * error slides in after the next layout.
 */
package app.password;

import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.ResetPasswordResponse;
import com.evvemex.aasmartfuel.ui.password_management.ForgotPasswordActivity;
import com.evvemex.aasmartfuel.ui.password_management.VerificationCodeActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import adapters.TextBindingAdapters;
import java.util.Locale;

// Mode 0 opens the verification screen for a reset response; other modes show an error message.
public final class ResetResultObserver implements Observer {
    public final int mode;
    public final ForgotPasswordActivity activity;

    public ResetResultObserver(ForgotPasswordActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        int mode = this.mode;
        ForgotPasswordActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // A value of any other type fails this cast, so mode 0 must observe only reset
                // responses.
                ResetPasswordResponse response = (ResetPasswordResponse) t;
                String userCardNumber = response.getRequestedCardNumber();
                // The error text goes out only for the CARD method; String.valueOf turns a null
                // message into the text "null", and the other methods send "".
                String errorMessage = activity.selectedMethod == VerificationMethod.CARD ? String.valueOf(response.getErrorMessage()) : "";
                Intent verification_intent = new Intent(activity.getApplicationContext(), VerificationCodeActivity.class);
                VerificationMethod verificationMethod = activity.selectedMethod;
                // Locale.ROOT keeps lower-casing the same on every device locale, so the extra
                // does not change with the user's language.
                String method = verificationMethod.toString().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(method, "this as java.lang.String).toLowerCase()");
                Intent methodIntent = verification_intent.putExtra("VERIFICATION_METHOD", method);
                String method_details = activity.selectedMethodDetails;

                // selectedMethodDetails must be set before a response arrives; if it is null, an
                // UninitializedPropertyAccessException is thrown and nothing is started.
                if(method_details == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedMethodDetails");
                    throw null;
                }
                activity.startActivityForResult(methodIntent.putExtra("VERIFICATION_METHOD_DETAILS", method_details).putExtra("MOBILE_AND_EMAIL_DETAILS", errorMessage).putExtra("USER_CARD_NUMBER", userCardNumber), 1111);
                return;
            }
            default: {
                // In this mode the value must be a non-null String, or the cast or the null check
                // below throws.
                String it = (String) t;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                int NO_FLAG = ForgotPasswordActivity.NO_FLAG;
                FrameLayout errorMessageContainer = activity.getBinding().errorMessageContainer;
                Intrinsics.checkNotNullExpressionValue(errorMessageContainer, "binding.errorMessageContainer");
                TextView errorMessage = activity.getBinding().errorMessage;
                Intrinsics.checkNotNullExpressionValue(errorMessage, "binding.errorMessage");
                EditText input = activity.getBinding().inputField;
                Intrinsics.checkNotNullExpressionValue(input, "binding.input");
                errorMessage.setText(TextBindingAdapters.toLinkText(it));
                // LinkMovementMethod makes the links in the converted text clickable.
                errorMessage.setMovementMethod(LinkMovementMethod.getInstance());
                input.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.error_message_background));
                input.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.create_password_input_background_error));
                // The listener is attached rather than run now, so the message's height is known
                // when the animation starts.
                errorMessage.getViewTreeObserver().addOnGlobalLayoutListener(new ErrorSlideInListener(errorMessage, errorMessageContainer));
                return;
            }
        }
    }
}
