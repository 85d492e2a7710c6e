package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evvemex.aasmartfuel.models.Notify;
import com.evvemex.aasmartfuel.models.Txn;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.db.dao.TxnDao;
import dao.NotifyDao;

/**
 * The app database's list queries, as the live queries of the messages inbox run them: kind 6
 * reads Notify rows through the NotifyDao's database, any other kind (7) reads Txn rows through
 * the TxnDao's database. The task owns its query and releases it on finalization, as Room's
 * generated live queries do. The list is empty when the query matches nothing.
 */
public final class DatabaseTask implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final RoomSQLiteQuery query;

    public DatabaseTask(int kind, Object target, RoomSQLiteQuery query) {
        this.kind = kind;
        this.target = target;
        this.query = query;
    }

    @Override
    public Object call() {
        return kind == 6 ? readNotifications() : readTransactions();
    }

    private ArrayList<Notify> readNotifications() {
        Cursor cursor = DBUtil.query(((NotifyDao) target).database, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int isReadFlag = CursorUtil.getColumnIndexOrThrow(cursor, "IsReadFlag");
            int messageDate = CursorUtil.getColumnIndexOrThrow(cursor, "MessageDate");
            int tcText = CursorUtil.getColumnIndexOrThrow(cursor, "TCText");
            int tcLink = CursorUtil.getColumnIndexOrThrow(cursor, "TCLink");
            int description = CursorUtil.getColumnIndexOrThrow(cursor, "Description");
            int longDescription = CursorUtil.getColumnIndexOrThrow(cursor, "LongDescription");
            int imageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "ImageUrl");
            int ctaText = CursorUtil.getColumnIndexOrThrow(cursor, "CTAText");
            int ctaLink = CursorUtil.getColumnIndexOrThrow(cursor, "CTALink");
            int notificationBanner = CursorUtil.getColumnIndexOrThrow(cursor, "NotificationBanner");
            int subject = CursorUtil.getColumnIndexOrThrow(cursor, "Subject");
            ArrayList<Notify> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new Notify(cursor.getLong(id), text(cursor, isReadFlag), text(cursor, messageDate),
                        text(cursor, tcText), text(cursor, tcLink), text(cursor, description),
                        text(cursor, longDescription), text(cursor, imageUrl), text(cursor, ctaText),
                        text(cursor, ctaLink), text(cursor, notificationBanner), text(cursor, subject)));
            }
            return rows;
        } finally {
            cursor.close();
        }
    }

    private ArrayList<Txn> readTransactions() {
        RoomDatabase database = ((TxnDao) target).database;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int itemCode = CursorUtil.getColumnIndexOrThrow(cursor, "item_code");
            int expired = CursorUtil.getColumnIndexOrThrow(cursor, "expired");
            int retailer = CursorUtil.getColumnIndexOrThrow(cursor, "retailer");
            int logo = CursorUtil.getColumnIndexOrThrow(cursor, "logo");
            int discount = CursorUtil.getColumnIndexOrThrow(cursor, "discount");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int cpl = CursorUtil.getColumnIndexOrThrow(cursor, "cpl");
            int txnType = CursorUtil.getColumnIndexOrThrow(cursor, "txn_type");
            int convertedAmount = CursorUtil.getColumnIndexOrThrow(cursor, "convertedAmount");
            int convertedCurrency = CursorUtil.getColumnIndexOrThrow(cursor, "convertedCurrency");
            int cplRedeemed = CursorUtil.getColumnIndexOrThrow(cursor, "cplRedeemed");
            int autokey = CursorUtil.getColumnIndexOrThrow(cursor, "autokey");
            ArrayList<Txn> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // autokey stays boxed, so a NULL column arrives as null.
                Integer autokeyValue = cursor.isNull(autokey) ? null : cursor.getInt(autokey);
                rows.add(new Txn(cursor.getLong(id), text(cursor, date), text(cursor, itemCode),
                        text(cursor, expired), text(cursor, retailer), text(cursor, logo), text(cursor, discount),
                        text(cursor, type), text(cursor, cpl), text(cursor, txnType), text(cursor, convertedAmount),
                        text(cursor, convertedCurrency), text(cursor, cplRedeemed), autokeyValue));
            }
            return rows;
        } finally {
            cursor.close();
        }
    }

    /** A SQL NULL arrives in the model as a Java null. */
    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected void finalize() throws Throwable {
        query.release();
        super.finalize();
    }
}
