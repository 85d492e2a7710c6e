package com.evvemex.aasmartfuel.ui.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.ui.reset_password.ResetPasswordActivity;
import com.evvemex.aasmartfuel.ui.reset_password.ResetPasswordStep1Activity;
import com.evvemex.aasmartfuel.ui.sign_in.SignInActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.api.ApiClientFactory;
import start.SignedIn;
import start.StartApp;

/** Password reset through the verify screen's RESET path: username, emailed reset code, new password; the new password then signs in. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class VerifyAccountActivityTest {

    @SuppressWarnings("unchecked")
    private static String loggedResetCode(String card) throws Exception {
        java.lang.reflect.Field field = ClassLoader.getSystemClassLoader().loadClass("start.StartApp$Host").getDeclaredField("standIn");
        field.setAccessible(true);
        Object standIn = field.get(null);
        String code = null;
        for (String line : (List<String>) standIn.getClass().getMethod("logLines").invoke(standIn)) {
            Matcher matcher = Pattern.compile("password reset code for card " + card + " .*: (\\d{6})").matcher(line);
            if (matcher.find()) {
                code = matcher.group(1);
            }
        }
        return code;
    }

    @Test
    public void theResetCodeOpensTheNewPasswordScreenAndTheNewPasswordSignsIn() throws Exception {
        SignedIn.spare("addCardholder", "6000000000098812", "8812", "Reset", "reset.two@example.com");
        ResetPasswordStep1Activity step1 = Robolectric.buildActivity(ResetPasswordStep1Activity.class).setup().get();
        step1.getBinding().inputField.setText("reset.two@example.com");
        step1.getBinding().submitButton.performClick();
        assertTrue(SignedIn.await(() -> shadowOf(step1).peekNextStartedActivity() != null));

        VerifyAccountActivity verify = Robolectric.buildActivity(VerifyAccountActivity.class, shadowOf(step1).getNextStartedActivity()).setup().get();
        String code = loggedResetCode("6000000000098812");
        assertNotNull("no reset code logged", code);
        verify.getBinding().emailInput.setText(code);
        verify.getBinding().resetButton.performClick();

        assertTrue("new-password screen not started", SignedIn.await(() -> shadowOf(verify).peekNextStartedActivity() != null));
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6000000000098812", next.getStringExtra("CARD_NUMBER"));
        assertNotNull(next.getStringExtra("CARDHOLDER_ID"));

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        reset.getBinding().confirmInput.setText("Renewed2026");
        reset.getBinding().passwordInput.setText("Renewed2026");
        reset.getBinding().submitButton.performClick();
        assertTrue("sign-in not started", SignedIn.await(() -> shadowOf(reset).peekNextStartedActivity() != null));
        assertEquals(SignInActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Integer.valueOf(0), ApiClientFactory.create()
                .digitalLogin(SignedIn.part("reset.two@example.com"), SignedIn.part("Renewed2026")).blockingGet().getErrorCode());
    }
}
