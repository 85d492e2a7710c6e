package com.evvemex.aasmartfuel.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.add_card.AddReplaceCardsActivity;
import com.evvemex.aasmartfuel.ui.group.GroupListActivity;
import com.evvemex.aasmartfuel.ui.notification.NotificationSettingsActivity;
import com.evvemex.aasmartfuel.ui.password_management.ChangePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import start.SignedIn;
import start.StartApp;

/** Each settings button opens its screen (change password for a result that closes the menu). */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class SettingsActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        SignedIn.seedUser(org.robolectric.RuntimeEnvironment.getApplication());
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.notification_settings_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotificationSettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.groups_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GroupListActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.add_replace_cards_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddReplaceCardsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.change_password_btn).performClick();
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(ChangePasswordActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(1110, forResult.requestCode);
    }
}
