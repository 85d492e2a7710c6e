package com.evvemex.aasmartfuel.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClientFactory;
import app.api.ApiService;
import app.dialogs.DialogFragmentHelper;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.database.AppDatabase;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import com.evvemex.aasmartfuel.ui.rewards.eltetix.ElteTixActivity;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerActivity;
import com.evvemex.aasmartfuel.ui.settings.SettingsActivity;
import com.google.gson.Gson;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import start.SignedIn;
import start.StartApp;

/**
 * The home tab, hosted by a plain screen of the app with the dashboard's navigation graph (the
 * dashboard itself is behind its date gate), syncs and shows the cardholder's balance; its surveys tile and the
 * account menu's transaction history start from there.
 */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class HomeFragmentTest {

    private Application app;
    private SettingsActivity host;
    private NavHostFragment nav;

    @Before
    public void versioned() {
        app = RuntimeEnvironment.getApplication();
        // one Application per process on a device; here each test has its own, so the view-model factory
        // that keeps the first one is dropped
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // an installed app has a version name (the sync sends it)
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0-test";
    }

    private HomeFragment hostHomeTab() {
        host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        nav = NavHostFragment.create(R.xml.nav_graph);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, nav).setPrimaryNavigationFragment(nav).commitNow();
        return (HomeFragment) nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void signIn(String email) throws Exception {
        ApiService api = ApiClientFactory.create();
        String card = api.digitalLogin(SignedIn.part(email), SignedIn.part("Member-2023")).blockingGet().getCardNumber();
        Method lastCode = SignedIn.class.getDeclaredMethod("lastCode", String.class);
        lastCode.setAccessible(true);
        User user = api.checkVerificationCode(SignedIn.part(card), SignedIn.part((String) lastCode.invoke(null, card)), SignedIn.part("Google"),
                SignedIn.part("Pixel 8"), SignedIn.part("14"), SignedIn.part("push-token")).blockingGet();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("user", new Gson().toJson(user)).commit();
    }

    @Test
    public void syncedCardholderIsGreetedWithBalanceSavingsAndAutomaticConversion() throws Exception {
        SignedIn.spare("addCardholder", "6000000000000444", "4444", "Robin", "robin.home@example.com");
        SignedIn.spare("setBalances", "6000000000000444", "23.75", "1234.5");
        signIn("robin.home@example.com");
        HomeFragment home = hostHomeTab();
        assertTrue("no sync shown", SignedIn.await(() -> home.binding.ctaButton.getText().length() > 0));
        assertEquals("Hi Robin,", home.binding.ctaButton.getText().toString());
        assertEquals("23.75", home.binding.offerText.getText().toString());
        assertEquals("Your savings to date: $1,234.50", home.binding.savingsText.getText().toString());
        assertEquals("Check out your FuelPerks balance below", home.binding.infoText.getText().toString());

        // with automatic conversion to a partner, the next visit tells it, and "Learn more" opens the partner
        SignedIn.spare("convertAutomatically", "6000000000000444", "Uber");
        HomeFragment again = hostHomeTab();
        TextView info = again.binding.infoText;
        assertTrue("no sync shown", SignedIn.await(() -> info.getText().toString().startsWith("You have")));
        assertEquals("You have chosen to automatically convert your\nFuelPerks balance to Uber gift cards. Learn more.", info.getText().toString());
        Spanned text = (Spanned) info.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("Learn more", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(info);
        Intent partner = shadowOf(host).getNextStartedActivity();
        assertEquals(RewardPartnerActivity.class.getName(), partner.getComponent().getClassName());
        assertEquals("Uber", ((Partner) partner.getParcelableExtra("PARTNER")).getOutlet_name());
    }

    @Test
    public void surveysTileOpensTheSurveysScreen() throws Exception {
        SignedIn.seedUser(app);
        HomeFragment home = hostHomeTab();
        home.binding.eltetixTile.performClick();
        Intent surveys = shadowOf(host).getNextStartedActivity();
        assertEquals(ElteTixActivity.class.getName(), surveys.getComponent().getClassName());
    }

    @Test
    public void accountMenuListsEverySyncedTransaction() throws Exception {
        SignedIn.seedUser(app);
        HomeFragment home = hostHomeTab();
        assertTrue("no sync", SignedIn.await(() -> home.binding.ctaButton.getText().length() > 0));
        int synced;
        try (Cursor cursor = AppDatabase.getInstance(app).getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM Txn")) {
            cursor.moveToFirst();
            synced = cursor.getInt(0);
        }
        assertTrue(synced > 0);

        // the account menu's action (its button reaches it through the dashboard, behind the date gate)
        nav.getNavController().navigate(R.id.action_global_transactionHistory);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragmentHelper sheet = (DialogFragmentHelper) nav.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogFragmentHelper).findFirst().get();
        RecyclerView list = sheet.binding.getRoot().findViewById(R.id.transaction_history_recycler_view);
        assertTrue("rows not laid out", SignedIn.await(() -> list.getChildCount() == synced));
        TextView retailer = list.getChildAt(0).findViewById(R.id.transaction_retailer_txt);
        assertEquals(DialogFragmentHelper.readTransactions(AppDatabase.getInstance(app)).get(0).getRetailer(), retailer.getText().toString());
    }

    @Test
    public void deviceSignedOutElsewhereIsToldThenSignedOutHere() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("user", "{\"device_id\":\"no-such-device\",\"security_hash\":\"x\","
                + "\"cardholder_id\":\"1\",\"card_number\":\"6000000000000001\"}").commit();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(7, new Notification.Builder(app, "default").setSmallIcon(android.R.drawable.ic_dialog_info).build());
        hostHomeTab();
        assertTrue("not signed out", SignedIn.await(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent restart = shadowOf(host).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("user", null));
        assertEquals("the shade is cleared", 0, shadowOf(notifications).size());
    }
}
