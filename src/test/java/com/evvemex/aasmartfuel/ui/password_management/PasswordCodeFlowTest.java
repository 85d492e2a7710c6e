package com.evvemex.aasmartfuel.ui.password_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.api.ApiClientFactory;
import app.api.ApiService;

import backend.BackendStore;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.models.ResetPasswordResponse;
import com.evvemex.aasmartfuel.models.SendVerificationResponse;
import com.evvemex.aasmartfuel.models.User;

import data.AuthRepository;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import json.JsonParser;

import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.StartApp;

/**
 * Change and forgotten password: the change screen sends a code once a method is picked (and shows the
 * stand-in's error before one is); the code the stand-in sent is typed on the verification screen, checked,
 * and the new password is set with the token it answers. A forgotten password is reset by card number or by
 * text message to the cardholder's mobile.
 */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class PasswordCodeFlowTest {

    private static RequestBody part(String text) {
        return RequestBody.create(text, null);
    }

    /** The newest code of this kind the stand-in run by the runner (outside the sandbox) has logged. */
    @SuppressWarnings("unchecked")
    private static String loggedCode(String kind) throws Exception {
        Class<?> host = ClassLoader.getSystemClassLoader().loadClass("start.StartApp$Host");
        java.lang.reflect.Field field = host.getDeclaredField("standIn");
        field.setAccessible(true);
        Object standIn = field.get(null);
        List<String> lines = (List<String>) standIn.getClass().getMethod("logLines").invoke(standIn);
        Matcher matcher = null;
        String code = null;
        for (String line : lines) {
            matcher = Pattern.compile(kind + " code for card " + BackendStore.SEED_CARD + " .*: (\\d{6})").matcher(line);
            if (matcher.find()) {
                code = matcher.group(1);
            }
        }
        assertNotNull("no " + kind + " code logged", code);
        return code;
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Signs the seeded cardholder in as the app does and stores the user where the screens read it. */
    private static User signIn() throws Exception {
        ApiService api = ApiClientFactory.create();
        SendVerificationResponse sent = api.digitalLogin(part(BackendStore.SEED_EMAIL), part(BackendStore.SEED_PASSWORD)).blockingGet();
        User user = api.checkVerificationCode(part(sent.getCardNumber()), part(loggedCode("one-time")),
                part("Google"), part("Pixel 8"), part("14"), part("push-token")).blockingGet();
        assertEquals(Integer.valueOf(0), user.getErrorCode());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user", new JsonParser().toJson(user)).commit();
        return user;
    }

    /** The stand-in is shared by every job test in this run: the seeded password is set back through the reset calls. */
    @After
    public void restoreSeedPassword() throws Exception {
        ApiService api = ApiClientFactory.create();
        api.requestPasswordResetByMethod(part(BackendStore.SEED_CARD), part("")).blockingGet();
        ResetPasswordResponse checked = api.verifyPasswordResetCodeForToken(part(BackendStore.SEED_CARD),
                part(loggedCode("password reset"))).blockingGet();
        api.resetAccountPassword(part(checked.getToken()), part(BackendStore.SEED_CARD), part(checked.getCardHolderId()),
                part(BackendStore.SEED_PASSWORD), part("14"), part("Pixel 8"), part("Google"), part(""), part("1")).blockingGet();
    }

    private static void type(VerificationCodeActivity verify, String code) {
        verify.getBinding().input1.setText(code.substring(0, 1));
        verify.getBinding().input2.setText(code.substring(1, 2));
        verify.getBinding().input3.setText(code.substring(2, 3));
        verify.getBinding().input4.setText(code.substring(3, 4));
        verify.getBinding().input5.setText(code.substring(4, 5));
        verify.getBinding().input6.setText(code.substring(5, 6));
        new app.password.VerificationClickListener(verify, 1).onClick(null);  // the continue button's own listener
    }

    @Test
    public void theEmailedCodeOpensCreatePasswordAndTheNewPasswordIsAccepted() throws Exception {
        User user = signIn();
        assertEquals(Integer.valueOf(0), AuthRepository.sendVerificationCode(user, "email").blockingGet().getErrorCode());
        String code = loggedCode("password change");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class)
                .putExtra("VERIFICATION_METHOD", "email").putExtra("VERIFICATION_METHOD_DETAILS", BackendStore.SEED_EMAIL);
        VerificationCodeActivity verify = Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();
        type(verify, code);

        assertTrue("create-password not started", await(() -> shadowOf(verify).peekNextStartedActivity() != null));
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(CreateNewPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("TOKEN"));

        CreateNewPasswordActivity create = Robolectric.buildActivity(CreateNewPasswordActivity.class, next).setup().get();
        create.getBinding().passwordInput.setText("NewSecret#2026");
        new app.password.CreatePasswordClickListener(create, 1).onClick(null);

        assertTrue("result screen not started", await(() -> shadowOf(create).peekNextStartedActivity() != null));
        assertEquals(ChangePasswordResultActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        ApiService api = ApiClientFactory.create();
        assertEquals(Integer.valueOf(0), api.digitalLogin(part(BackendStore.SEED_EMAIL), part("NewSecret#2026")).blockingGet().getErrorCode());
    }

    /** The reset code typed on the verification screen opens create-password, whose new password signs the device in. */
    private static void resetCodeSetsTheNewPassword(Intent codeScreen, String password) throws Exception {
        // an installed package has a version name; the host's manifest has none (the build adds it), and the request sends it
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        VerificationCodeActivity verify = Robolectric.buildActivity(VerificationCodeActivity.class, codeScreen).setup().get();
        type(verify, loggedCode("password reset"));

        assertTrue("create-password not started", await(() -> shadowOf(verify).peekNextStartedActivity() != null));
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(BackendStore.SEED_CARD, next.getStringExtra("USER_CARD_NUMBER"));
        assertNotNull(next.getStringExtra("CARD_HOLDER_ID"));

        CreateNewPasswordActivity create = Robolectric.buildActivity(CreateNewPasswordActivity.class, next).setup().get();
        create.getBinding().passwordInput.setText(password);
        new app.password.CreatePasswordClickListener(create, 1).onClick(null);

        assertTrue("result screen not started", await(() -> shadowOf(create).peekNextStartedActivity() != null));
        assertEquals(ChangePasswordResultActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        User stored = new JsonParser().parse(User.class,
                PreferenceManager.getDefaultSharedPreferences(create).getString("user", null));
        assertNotNull(stored.getDeviceId());
        assertEquals(Integer.valueOf(0), ApiClientFactory.create()
                .digitalLogin(part(BackendStore.SEED_EMAIL), part(password)).blockingGet().getErrorCode());
    }

    /** Card flow: forgot password by card number, the code, then the new password signs the device in. */
    @Test
    public void forgotPasswordByCardSetsTheNewPasswordAndStoresTheSignedInUser() throws Exception {
        assertEquals(Integer.valueOf(0), AuthRepository.forgotPassword(BackendStore.SEED_CARD, "").blockingGet().getErrorCode());
        resetCodeSetsTheNewPassword(new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class)
                .putExtra("VERIFICATION_METHOD", "").putExtra("VERIFICATION_METHOD_DETAILS", BackendStore.SEED_CARD)
                .putExtra("MOBILE_AND_EMAIL_DETAILS", "021 *** 789," + BackendStore.SEED_EMAIL)
                .putExtra("USER_CARD_NUMBER", BackendStore.SEED_CARD), "Forgot#2026x");
    }

    /** Text-message flow: the cardholder's mobile, typed with its trunk zero or without, gets the code on the forgot-password screen. */
    @Test
    public void forgotPasswordByTextMessageFindsTheCardholderByMobile() throws Exception {
        Intent codeScreen = null;
        for (String mobile : new String[] {"0211234567", "211234567"}) {
            ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
            forgot.getBinding().inputField.setText(mobile);
            forgot.getBinding().submitButton.button.performClick();
            assertTrue("code screen not started for " + mobile, await(() -> shadowOf(forgot).peekNextStartedActivity() != null));
            codeScreen = shadowOf(forgot).getNextStartedActivity();
            assertEquals("sms", codeScreen.getStringExtra("VERIFICATION_METHOD"));
            assertEquals(BackendStore.SEED_CARD, codeScreen.getStringExtra("USER_CARD_NUMBER"));
        }
        resetCodeSetsTheNewPassword(codeScreen, "Texted#2026x");
    }

    @Test
    public void sendCodeBeforeAMethodIsPickedShowsTheErrorAndTheScreenStillSends() throws Exception {
        signIn();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertTrue("profile not loaded", await(() -> activity.getBinding().progressButton.getButtonEnabled()));
        activity.getBinding().progressButton.button.performClick();

        assertTrue(await(() -> !activity.hasPendingChange));
        assertEquals("Please choose how to receive your code.", activity.getViewModel().errorMessage.getValue());
        assertEquals("Something goes wrong, please try again.", ShadowToast.getTextOfLatestToast());
        activity.getBinding().emailText.performClick();
        activity.getBinding().progressButton.button.performClick();
        assertTrue("code screen not started", await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(VerificationCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongCodeStaysOnTheVerificationScreen() throws Exception {
        User user = signIn();
        AuthRepository.sendVerificationCode(user, "sms").blockingGet();
        String code = loggedCode("password change");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class)
                .putExtra("VERIFICATION_METHOD", "sms").putExtra("VERIFICATION_METHOD_DETAILS", "021 555 789");
        VerificationCodeActivity verify = Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();
        type(verify, code.equals("000000") ? "000001" : "000000");

        assertTrue(await(() -> Boolean.FALSE.equals(verify.getViewModel().loading.getValue())));
        assertEquals("The verification code is incorrect.", verify.getViewModel().errorMessage.getValue());
        assertEquals(null, shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void storedContactDetailsSplitAtTheDashBeforeTheMobileNumber() throws Exception {
        signIn();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_CONTACT_DETAILS", "first-last@example.com-+64 211 234567").commit();
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();

        assertEquals("first-last@example.com", activity.getViewModel().email.getValue());
        assertEquals("+64 211 234567", activity.getViewModel().phoneNumber.getValue());
    }
}
