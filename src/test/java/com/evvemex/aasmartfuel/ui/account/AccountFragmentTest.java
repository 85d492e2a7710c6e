package com.evvemex.aasmartfuel.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import app.api.ApiClientFactory;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.database.AppDatabase;
import com.evvemex.aasmartfuel.models.Profile;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import com.evvemex.aasmartfuel.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.SignedIn;
import start.StartApp;

/** The account tab stores the contact details it loads; logout deauthorises the device and clears the app's data and notifications. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class AccountFragmentTest {

    private static int count(AppDatabase database, String table) {
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void contactDetailsAreStoredAndLogoutSignsTheDeviceOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        User user = SignedIn.seedUser(app);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0-test";
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putString("data", "{\"currency\":\"Northwind Discounts\"}").putString("passcode", "1234").commit();
        AppDatabase database = AppDatabase.getInstance(app);
        app.home.bind.HomeViewModel home = new app.home.bind.HomeViewModel(app);
        home.updateSync("", "granted", "granted", SignedIn.part("Y"));
        assertTrue("no sync", SignedIn.await(() -> Boolean.FALSE.equals(home.loading.getValue())));
        assertTrue(count(database, "Partner") > 0);

        // hosted by a plain screen of the app (the tab's own host is behind the dashboard's date gate)
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AccountFragment fragment = new AccountFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue("no profile", SignedIn.await(() -> prefs.getString("USER_CONTACT_DETAILS", null) != null));
        assertEquals("alex.sample@example.com-+64 211 234567", prefs.getString("USER_CONTACT_DETAILS", null));

        // a notification of the app in the shade
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(7, new Notification.Builder(app, "default").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Your fuel discounts").build());
        assertEquals(1, shadowOf(notifications).size());

        fragment.getBinding().logoutButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("no restart", SignedIn.await(() -> shadowOf(app).peekNextStartedActivity() != null));

        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(host.isFinishing());
        assertNull(prefs.getString("user", null));
        assertNull(prefs.getString("data", null));
        assertNull(prefs.getString("passcode", null));
        assertEquals(0, count(database, "Partner"));
        assertEquals(0, count(database, "Notify"));
        assertEquals("the shade is cleared", 0, shadowOf(notifications).size());
        Profile after = ApiClientFactory.create().getCardholderDetails(SignedIn.part(user.getCardNumber()),
                SignedIn.part(user.getDeviceId()), SignedIn.part(user.getSecurityHash())).blockingGet();
        assertEquals("the old device is signed out", Integer.valueOf(59), after.getErrorCode());
    }
}
