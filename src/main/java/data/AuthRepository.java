package data;

import app.api.ServiceHolder;
import app.util.StringBuilderUtils;

import com.evvemex.aasmartfuel.models.CommonResponse;
import com.evvemex.aasmartfuel.models.ResetPasswordResponse;
import com.evvemex.aasmartfuel.models.ResetPasswordVerificationResponse;
import com.evvemex.aasmartfuel.models.User;

import io.reactivex.Single;

import okhttp3.RequestBody;

/**
 * The password calls of the backend: a reset code for a username (card number, email or phone),
 * a change code for the signed-in user, and the check of a code. Callers pick the schedulers.
 */
public final class AuthRepository {

    /** password_reset_request by the given method ("email", "sms", or "" for the card). */
    public static Single<ResetPasswordResponse> forgotPassword(String username, String verificationMethod) {
        return ServiceHolder.apiClient.getValue().requestPasswordResetByMethod(
                RequestBody.create(username, null), RequestBody.create(verificationMethod, null));
    }

    /** Sends the reset code again. */
    public static Single<ResetPasswordResponse> resendCode(String username, String verificationMethod) {
        return forgotPassword(username, verificationMethod);
    }

    /** change_password_verification_request for the signed-in user. */
    public static Single<CommonResponse> sendVerificationCode(User user, String verificationMethod) {
        return ServiceHolder.apiClient.getValue().requestChangePasswordVerification(
                StringBuilderUtils.deviceIdPart(user, null), StringBuilderUtils.securityHashPart(user, null),
                StringBuilderUtils.cardholderIdPart(user, null), StringBuilderUtils.cardNumberPart(user, null),
                StringBuilderUtils.optionalPart(verificationMethod, null));
    }

    /** Sends the change code again. */
    public static Single<CommonResponse> sendCode(User user, String verificationMethod) {
        return sendVerificationCode(user, verificationMethod);
    }

    /** check_password_reset_verification_code for the card the code was sent for. */
    public static Single<ResetPasswordResponse> verifyCode(String cardNumber, String verificationCode) {
        return ServiceHolder.apiClient.getValue().verifyPasswordResetCodeForToken(
                RequestBody.create(cardNumber, null), RequestBody.create(verificationCode, null));
    }
}
