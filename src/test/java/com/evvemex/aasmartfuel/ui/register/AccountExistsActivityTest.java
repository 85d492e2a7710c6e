package com.evvemex.aasmartfuel.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;

import json.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import start.SignedIn;
import start.StartApp;

/** A card known without an app account: pick the reward type, attach the app registration, land signed in. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class AccountExistsActivityTest {

    @Test
    public void aCardWithoutCurrencyPicksOneThenIsAttachedAndSignedIn() throws Exception {
        SignedIn.spare("addCardOnlyHolder", "6000000000096611", "5511");
        CreateAccountStep1Activity step1 = CreateAccountStep1ActivityTest.fill("6000000000096611", "exists.new@example.com", "01/02/1990");
        assertTrue(SignedIn.await(() -> shadowOf(step1).peekNextStartedActivity() != null));
        Intent toExists = shadowOf(step1).getNextStartedActivity();

        AccountExistsActivity activity = Robolectric.buildActivity(AccountExistsActivity.class, toExists).setup().get();
        activity.getBinding().accountExistsDetailText.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CreateAccountStep3Activity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals("SELECT", pick.intent.getStringExtra("TYPE"));
        assertEquals(101, pick.requestCode);
        shadowOf(activity).getNextStartedActivity(); // the same start, in the plain list

        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("CURRENCY", "CPL"));
        assertTrue("dashboard not started", SignedIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String stored = PreferenceManager.getDefaultSharedPreferences(activity).getString("user", "");
        assertTrue(stored.contains("6000000000096611"));
        assertEquals("1990", new JsonParser().parse(User.class, stored).getDobYear());
    }
}
