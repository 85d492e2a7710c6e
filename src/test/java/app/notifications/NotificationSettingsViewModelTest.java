package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.models.NotificationSettingsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.SignedIn;
import start.StartApp;

/** A saved choice reaches the stand-in in the right parts (SMS and email are not swapped). */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class NotificationSettingsViewModelTest {

    @Test
    public void smsAndEmailChoicesAreStoredAsGiven() throws Exception {
        NotificationSettingsViewModel viewModel = new NotificationSettingsViewModel();
        viewModel.user.setValue(SignedIn.seedUser(RuntimeEnvironment.getApplication()));
        try {
            viewModel.saveSettings("N", "Y");
            assertTrue("no answer", SignedIn.await(() -> Boolean.FALSE.equals(viewModel.loading.getValue())));
            NotificationSettingsResponse stored = (NotificationSettingsResponse) viewModel.settingsResponse.getValue();
            assertEquals("N", stored.getSmsNotifications());
            assertEquals("Y", stored.getEmailNotifications());
        } finally {
            viewModel.saveSettings("Y", "Y");
            SignedIn.await(() -> Boolean.FALSE.equals(viewModel.loading.getValue()));
        }
    }
}
