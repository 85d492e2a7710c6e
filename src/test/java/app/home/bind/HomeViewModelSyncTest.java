package app.home.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.database.AppDatabase;
import com.evvemex.aasmartfuel.models.Txn;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import start.SignedIn;
import start.StartApp;

/** The home tab's sync (get_data) at the stand-in, stored by ResponseCallback kind 3 into prefs and Room. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class HomeViewModelSyncTest {

    private static int count(SupportSQLiteDatabase db, String sql) {
        try (Cursor cursor = db.query(sql)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void syncStoresTheReplyAndReplacesEarlierTransactions() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        SignedIn.seedUser(app);
        // an installed app has a version name (the manifest here names none; updateSync sends it)
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0-test";
        AppDatabase database = AppDatabase.getInstance(app);
        // a transaction left from an earlier sync that the server no longer lists
        database.txnDao().upsertAll(Collections.singletonList(
                new Txn(99, "2023-01-01", "OLD", "N", "Old retailer", "", "1", "fuel", "1", "earn", "", "", "", 99)));
        HomeViewModel viewModel = new HomeViewModel(app);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

        viewModel.updateSync("", "granted", "granted", SignedIn.part("Y"));

        assertTrue("no sync reply", SignedIn.await(() -> Boolean.FALSE.equals(viewModel.loading.getValue())));
        assertEquals(null, viewModel.errorMessage.getValue());
        assertNotEquals(0L, prefs.getLong("last_sync_time", 0));
        String data = prefs.getString("data", null);
        assertTrue(data, data != null && data.contains("Alex Sample"));
        assertFalse("the stored reply keeps the lists", data.contains("Fuel purchase"));
        // the reply the home screen observes still has the lists the stored copy leaves out
        assertNotNull(viewModel.result.getValue().getRewards());
        assertNotNull(viewModel.result.getValue().getTransactions());
        SupportSQLiteDatabase db = database.getOpenHelper().getReadableDatabase();
        assertEquals("the server's one transaction, the old one gone", 1, count(db, "SELECT COUNT(*) FROM Txn"));
        assertEquals(0, count(db, "SELECT COUNT(*) FROM Txn WHERE id = 99"));
        assertEquals(4, count(db, "SELECT COUNT(*) FROM Partner"));
        assertTrue(count(db, "SELECT COUNT(*) FROM Notify") >= 1);
    }
}
