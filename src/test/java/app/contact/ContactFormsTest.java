package app.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.CommonResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.SignedInSync;
import start.StartApp;

/**
 * Below the contact support and feedback screens: the contact and
 * feedback forms' checks, and the forms sent with a reCAPTCHA token to the backend stand-in.
 */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class ContactFormsTest {

    @Test
    public void theFeedbackFormIsSentForTheSignedInUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContactViewModel model = new ContactViewModel(app);
        model.user.setValue(SignedInSync.seed(app).user);
        ContactLaunchersKt.submitFeedback(model, "Alex Sample", "alex.sample@example.com", "0400000000", "The app is great", "happy");

        assertTrue(SignedInSync.settleUntil(() -> model.result.getValue() != null, 20));
        CommonResponse response = (CommonResponse) model.result.getValue().take();
        assertEquals(Integer.valueOf(0), response.getErrorCode());
        assertEquals(Boolean.FALSE, model.isLoading.getValue());
        assertNull(model.errorMessage.getValue());
    }

    @Test
    public void theFeedbackChecksMarkEveryMissingField() {
        ContactViewModel model = new ContactViewModel(RuntimeEnvironment.getApplication());
        assertFalse(model.validateForm("", "alex.sample@", "", ""));
        assertEquals("Please enter your name", model.nameError.getValue());
        assertEquals("Please enter your email", model.emailError.getValue());
        assertEquals("Please enter your phone number", model.phoneError.getValue());
        assertEquals("Please enter a message", model.messageError.getValue());
        assertTrue(new ContactViewModel(RuntimeEnvironment.getApplication()).validateForm("Alex", "alex.sample@example.com", "0400", "Hi"));
    }

    @Test
    public void theContactFormGetsAClientThenIsSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RecaptchaViewModel model = new RecaptchaViewModel(app);
        model.user.setValue(SignedInSync.seed(app).user);
        ContactLaunchersKt.startRecaptcha(model, app);
        assertTrue(SignedInSync.settleUntil(() -> Boolean.TRUE.equals(model.isLoading.getValue()), 20));   // the client is there: the sheet may open

        model.intiatedCall(app, "Alex Sample", "alex.sample@example.com", "0400000000", "My card was declined");
        assertTrue(SignedInSync.settleUntil(() -> model.result.getValue() != null, 20));
        assertEquals(Integer.valueOf(0), ((CommonResponse) model.result.getValue().take()).getErrorCode());
        assertEquals(Boolean.FALSE, model.isSubmitting.getValue());
    }

    @Test
    public void anIncompleteContactFormIsNotSent() {
        Application app = RuntimeEnvironment.getApplication();
        RecaptchaViewModel model = new RecaptchaViewModel(app);
        model.intiatedCall(app, " ", "alex.sample@", "", "");
        assertEquals(app.getString(R.string.contact_name_error), model.nameError.getValue());
        assertEquals(app.getString(R.string.contact_email_error), model.emailError.getValue());
        assertEquals(app.getString(R.string.contact_phone_error), model.phoneError.getValue());
        assertEquals(app.getString(R.string.contact_message_error), model.messageError.getValue());
        assertNull(model.isSubmitting.getValue());
    }
}
