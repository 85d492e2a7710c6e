package app.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.models.User;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import start.StartApp;

/**
 * Below the account-exists screen: an account known from its card alone is
 * attached to this app registration once the messaging token is in, and the signed-in user comes back.
 */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class RegisterViewModelTest {

    @Test
    public void registerAccountAttachesTheKnownCardAndAnswersTheSignedInUser() throws Exception {
        // an installed package has a version name; the host's manifest has none (the build adds it), and the request sends it
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        RegisterViewModel model = new RegisterViewModel();
        model.registerAccount("6000000000000003", "5678", "F", "Sam", "Lee", "1985-09-30",
                "+64", "219876543", "sam@example.com", "", "Y");
        assertEquals(Boolean.TRUE, model.loadingState.getValue());

        for (int i = 0; i < 200 && model.userResult.getValue() == null && model.errorMessage.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertEquals(null, model.errorMessage.getValue());
        User user = (User) model.userResult.getValue();
        assertNotNull("no answer from attach_card_app_registration", user);
        assertEquals("6000000000000003", user.getCardNumber());
        assertTrue(user.getDeviceId() != null && !user.getDeviceId().isEmpty());
        assertEquals(Boolean.FALSE, model.loadingState.getValue());
    }
}
