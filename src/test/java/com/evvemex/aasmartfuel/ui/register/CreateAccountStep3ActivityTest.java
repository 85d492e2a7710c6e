package com.evvemex.aasmartfuel.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evvemex.aasmartfuel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Create account step 3, the reward type picked from the popup becomes the code step 4 or the caller gets. */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountStep3ActivityTest {

    private static CreateAccountStep3Activity launch(Intent intent) {
        return Robolectric.buildActivity(CreateAccountStep3Activity.class, intent).setup().get();
    }

    /** Opens the picker from the field and picks the item with this title, through the screen's own item listener. */
    private static void pick(CreateAccountStep3Activity activity, int title) {
        activity.findViewById(R.id.reward_type_edit_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RoboMenuItem item = new RoboMenuItem();
        item.setTitle(activity.getString(title));
        new androidx.core.app.SharedMenuAndTaskListener(activity, 10).onMenuItemClick(item);
    }

    private static Intent registration() {
        return new Intent(RuntimeEnvironment.getApplication(), CreateAccountStep3Activity.class)
                .putExtra("REGISTRATION_TYPE", "digital").putExtra("EMAIL", "new.person@example.com");
    }

    @Test
    public void theOwnDiscountIsCplAndGoesOnToStep4WithTheEarlierExtras() {
        CreateAccountStep3Activity activity = launch(registration());
        pick(activity, R.string.reward_type_discounts);
        activity.findViewById(R.id.continue_btn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateAccountStep4Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("CPL", next.getStringExtra("REWARD_TYPE"));
        assertEquals("new.person@example.com", next.getStringExtra("EMAIL"));
    }

    @Test
    public void foodRewardsIsFood() {
        CreateAccountStep3Activity activity = launch(registration());
        pick(activity, R.string.reward_type_food);
        activity.findViewById(R.id.continue_btn).performClick();
        assertEquals("Food", shadowOf(activity).getNextStartedActivity().getStringExtra("REWARD_TYPE"));
    }

    @Test
    public void selectModeReturnsTheCodeAsCurrencyInsteadOfContinuing() {
        CreateAccountStep3Activity activity = launch(registration().putExtra("TYPE", "SELECT"));
        pick(activity, R.string.reward_type_discounts);
        activity.findViewById(R.id.continue_btn).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("CPL", shadowOf(activity).getResultIntent().getStringExtra("CURRENCY"));
    }

    @Test
    public void noRewardTypeChosenBlocksContinue() {
        CreateAccountStep3Activity activity = launch(registration());
        assertEquals("", ((EditText) activity.findViewById(R.id.reward_type_edit_text)).getText().toString());
        activity.findViewById(R.id.continue_btn).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }
}
