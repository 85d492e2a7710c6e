package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import au.com.melmeren.point.net.engine.ZoneDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.ResultHandler;

/** The reset's table clearing in the SDK's own database, and the facade's preferences wrapper. */
@RunWith(RobolectricTestRunner.class)
public class MigrationHelperTest {

    @Test
    public void clearTableEmptiesAHeldTableAndSkipsAMissingOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ZoneDatabase.instance = null;
        MigrationHelper.instance = null;
        ZoneDatabase db = ZoneDatabase.getInstance(context);
        db.saveMrtZone(1000L, "zone-a");
        db.saveMrtZone(2000L, "zone-b");
        assertEquals(2, db.getMrtZones().size());

        MigrationHelper helper = MigrationHelper.getInstance(context);
        // A table that this version no longer creates is skipped without an error.
        helper.clearTable("remote_config");
        assertEquals(2, db.getMrtZones().size());

        helper.clearTable("table_mrt_zones");
        assertTrue(db.getMrtZones().isEmpty());
    }

    @Test
    public void preferencesWrapperReadsAbsentAndEmptyAsNoString() {
        Context context = RuntimeEnvironment.getApplication();
        ResultHandler prefs = new ResultHandler(context);
        assertFalse(prefs.hasString("com.landmarksid.android.pref_uuid"));
        prefs.putString("com.landmarksid.android.pref_uuid", "");
        assertFalse(prefs.hasString("com.landmarksid.android.pref_uuid"));
        prefs.putString("com.landmarksid.android.pref_uuid", "device-1");
        assertTrue(prefs.hasString("com.landmarksid.android.pref_uuid"));
        assertEquals("device-1", prefs.getString("com.landmarksid.android.pref_uuid"));

        prefs.remove("com.landmarksid.android.pref_uuid");
        assertFalse(prefs.hasString("com.landmarksid.android.pref_uuid"));
        assertEquals(-1, prefs.getInt("com.landmarksid.android.pref_bluedotMode", -1));
    }
}
