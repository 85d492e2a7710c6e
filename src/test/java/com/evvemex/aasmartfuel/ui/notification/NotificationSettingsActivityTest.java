package com.evvemex.aasmartfuel.ui.notification;

import android.preference.PreferenceManager;
import app.api.ApiService;
import com.google.gson.Gson;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CompoundButton;


import app.api.ApiClientFactory;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.models.NotificationSettingsResponse;
import com.evvemex.aasmartfuel.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import start.SignedIn;
import start.StartApp;

/** The switches show the stand-in's settings; a switch the user flips is saved, one set by the app is not. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class NotificationSettingsActivityTest {

    private static NotificationSettingsResponse stored(User user) {
        return ApiClientFactory.create().updateNotificationSettings(SignedIn.part(user.getDeviceId()), SignedIn.part(user.getSecurityHash()),
                SignedIn.part(user.getCardholderId()), SignedIn.part(user.getCardNumber()), SignedIn.part(""), SignedIn.part(""),
                SignedIn.part("get_notification_settings")).blockingGet();
    }

    private static void touch(CompoundButton view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        view.dispatchTouchEvent(down);
        down.recycle();
    }

    @Test
    public void loadedSettingsAreShownAndAUserFlipIsSaved() throws Exception {
        // a spare cardholder of its own, so the seed's settings stay as they are
        SignedIn.spare("addCardholder", "6000000000000335", "3535", "Kim", "kim.spare@example.com");
        ApiService api = ApiClientFactory.create();
        String card = api.digitalLogin(SignedIn.part("kim.spare@example.com"), SignedIn.part("Member-2023")).blockingGet().getCardNumber();
        Method lastCode = SignedIn.class.getDeclaredMethod("lastCode", String.class);
        lastCode.setAccessible(true);
        User user = api.checkVerificationCode(SignedIn.part(card), SignedIn.part((String) lastCode.invoke(null, card)), SignedIn.part("Google"),
                SignedIn.part("Pixel 8"), SignedIn.part("14"), SignedIn.part("push-token")).blockingGet();
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putString("user", new Gson().toJson(user)).commit();
        NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        CompoundButton email = activity.getBinding().emailSwitch;
        CompoundButton sms = activity.getBinding().smsSwitch;
        assertTrue("settings not loaded", SignedIn.await(() -> Boolean.FALSE.equals(activity.getViewModel().loading.getValue())));
        assertTrue(email.isChecked());
        assertTrue(sms.isChecked());

        // set by the app (no touch): nothing is sent
        sms.setChecked(false);
        SignedIn.settle(1000);
        assertEquals("Y", stored(user).getSmsNotifications());

        // flipped by the user: both switches go up, email off, SMS as shown
        touch(email);
        email.setChecked(false);
        assertTrue("save not answered", SignedIn.await(() -> Boolean.FALSE.equals(activity.getViewModel().loading.getValue())));
        NotificationSettingsResponse after = stored(user);
        assertEquals("N", after.getEmailNotifications());
        assertEquals("N", after.getSmsNotifications());
        assertFalse(activity.firstSwitchTouched);
    }
}
