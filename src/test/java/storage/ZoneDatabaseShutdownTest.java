package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import au.com.melmeren.point.net.engine.ZoneDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The engine's shutdown forgets the zones' re-trigger times and keeps the disabled zones. */
@RunWith(RobolectricTestRunner.class)
public class ZoneDatabaseShutdownTest {

    @Test
    public void clearMrtZonesKeepsDisabledZones() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ZoneDatabase.instance = null;
        ZoneDatabase db = ZoneDatabase.getInstance(context);
        db.saveMrtZone(1000L, "zone-a");
        ContentValues disabled = new ContentValues();
        disabled.put("zone_id", "zone-b");
        db.database.insert("table_disabled_zones", null, disabled);

        db.clearMrtZones();

        assertTrue(db.getMrtZones().isEmpty());
        assertEquals(1, db.getDisabledZones().size());
    }
}
