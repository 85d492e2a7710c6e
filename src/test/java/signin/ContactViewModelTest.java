package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendStore;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.models.SendVerificationResponse;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import start.StartApp;

/**
 * Email/password sign-in (digital_login) against the backend stand-in. The screen itself
 * (SignInActivity) can't be created on this branch (its data-binding mapper is outside the build
 * set), so this drives its view model as the screen's submit button does.
 */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class ContactViewModelTest {

    /** Lets the main looper run until the condition holds (the stand-in answers over real HTTP). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The last one-time code the stand-in logged for the card (the runner's stand-in lives outside the sandbox). */
    @SuppressWarnings("unchecked")
    public static String loggedCode(String cardNumber) throws Exception {
        Class<?> host = ClassLoader.getSystemClassLoader().loadClass("start.StartApp$Host");
        java.lang.reflect.Field field = host.getDeclaredField("standIn");
        field.setAccessible(true);
        Object standIn = field.get(null);
        List<String> lines = (List<String>) standIn.getClass().getMethod("logLines").invoke(standIn);
        Pattern pattern = Pattern.compile("one-time code for card " + cardNumber + " .*: (\\d{6})");
        String code = null;
        for (String line : lines) {
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                code = matcher.group(1);
            }
        }
        assertNotNull("no code logged for " + cardNumber, code);
        return code;
    }

    public static ContactViewModel signIn(String email, String password) {
        ContactViewModel model = new ContactViewModel();
        model.emailResult.setValue(email);
        model.passwordResult.setValue(password);
        model.signIn();
        return model;
    }

    @Test
    public void wrongPasswordGivesTheRefusalAndTheRightOneSendsTheCode() throws Exception {
        ContactViewModel refused = signIn(BackendStore.SEED_EMAIL, "not-the-password");
        waitFor(() -> refused.messageLiveData.getValue() != null);
        assertEquals("The email, card number or password is incorrect.", refused.messageLiveData.getValue());
        assertNull(refused.successLiveData.getValue());
        assertEquals(Boolean.FALSE, refused.stateLiveData.getValue());

        ContactViewModel accepted = signIn(" " + BackendStore.SEED_EMAIL + " ", BackendStore.SEED_PASSWORD);
        waitFor(() -> accepted.successLiveData.getValue() != null);
        SendVerificationResponse sent = accepted.successLiveData.getValue();
        assertEquals(BackendStore.SEED_CARD, sent.getCardNumber());
        assertTrue(sent.getErrorMessage().startsWith(BackendStore.SEED_EMAIL + ","));
        assertNull(accepted.messageLiveData.getValue());
        loggedCode(BackendStore.SEED_CARD);
    }

    @Test
    public void badEmailAndEmptyPasswordAreMarkedWithoutAsking() {
        ContactViewModel model = signIn("alex.sample", "");
        assertEquals("Please enter a valid email address", model.resultLiveData.getValue());
        assertEquals("Please enter your password", model.errorLiveData.getValue());
        assertNull(model.stateLiveData.getValue());
    }
}
