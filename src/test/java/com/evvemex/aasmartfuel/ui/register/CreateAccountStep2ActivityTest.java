package com.evvemex.aasmartfuel.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.evvemex.aasmartfuel.AASmartfuelApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import com.evvemex.aasmartfuel.models.Address;
import start.SignedIn;
import start.StartApp;

/** Create account step 2 (address search + password), reached from step 1 behind the registration gate. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class CreateAccountStep2ActivityTest {

    private static CreateAccountStep2Activity launchFromStep1(String card, String email) throws Exception {
        SignedIn.spare("addFreeCard", card, "5511");
        CreateAccountStep1Activity step1 = CreateAccountStep1ActivityTest.fill(card, email, "01/02/1990");
        assertTrue(SignedIn.await(() -> shadowOf(step1).peekNextStartedActivity() != null));
        return Robolectric.buildActivity(CreateAccountStep2Activity.class, shadowOf(step1).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aPickedAddressAndMatchingPasswordsOpenStep3() throws Exception {
        CreateAccountStep2Activity activity = launchFromStep1("6000000000097711", "step2.new@example.com");
        activity.getBinding().cityInput.setText("lambton");
        assertTrue("no suggestions", SignedIn.await(() -> {
            ListAdapter adapter = activity.getBinding().cityInput.getAdapter();
            return adapter != null && adapter.getCount() > 0;
        }));
        activity.getBinding().cityInput.getAdapter().getView(0, null, new FrameLayout(activity)).performClick();
        activity.getBinding().phoneInput.setText("Secret2024");
        activity.getBinding().addressInput.setText("Secret2024");
        activity.getBinding().saveButton.performClick();
        SignedIn.settle(300);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateAccountStep3Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Secret2024", next.getStringExtra("PASSWORD"));
        Address address = next.getParcelableExtra("ADDRESS");
        assertEquals("12 Lambton Quay, Wellington Central, Wellington 6011", address.getAddress());
        assertEquals("100001", address.getDpid());
    }

    @Test
    public void noPickedAddressOrAPasswordWithoutADigitIsRefused() throws Exception {
        CreateAccountStep2Activity activity = launchFromStep1("6000000000097712", "step2.other@example.com");
        activity.getBinding().phoneInput.setText("abcdefgh");
        activity.getBinding().addressInput.setText("abcdefgh");
        activity.getBinding().saveButton.performClick();
        SignedIn.settle(300);

        assertEquals("Please select the address", activity.getViewModel().sessionResult.getValue());
        assertEquals("Please enter a valid password", activity.getViewModel().settingsResult.getValue());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
