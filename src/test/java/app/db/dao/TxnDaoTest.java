package app.db.dao;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.room.Room;

import com.evvemex.aasmartfuel.database.AppDatabase;
import com.evvemex.aasmartfuel.models.Txn;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home sync's Txn store (the transaction history reads it): a transaction sent again replaces its row, it is not added twice. */
@RunWith(RobolectricTestRunner.class)
public class TxnDaoTest {

    private static Txn txn(long id, String date) {
        return new Txn(id, date, "ITEM", "N", "Retailer", "", "4", "fuel", "4", "earn", "", "", "", (int) id);
    }

    @Test
    public void sameIdIsReplacedNotDuplicated() {
        AppDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
        try {
            db.txnDao().upsertAll(Collections.singletonList(txn(5, "2023-11-05")));
            db.txnDao().upsertAll(Collections.singletonList(txn(5, "2023-12-05")));
            try (Cursor rows = db.getOpenHelper().getReadableDatabase().query("SELECT date FROM Txn WHERE id = 5")) {
                assertEquals(1, rows.getCount());
                rows.moveToFirst();
                assertEquals("2023-12-05", rows.getString(0));
            }
        } finally {
            db.close();
        }
    }
}
