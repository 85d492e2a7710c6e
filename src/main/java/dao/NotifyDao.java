package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evvemex.aasmartfuel.models.Notify;

import java.util.List;

import app.db.dao.MultiEntityInsertAdapter;
import app.db.dao.SharedUpdateOrDeleteStatement;

/**
 * Data access for the Notify table (the messages inbox), in the shape Room generates: the
 * statements are built once per database and each write runs in its own transaction. Reads go
 * through database (MessagesActivity's live query); MessageDetailsActivity marks a message read
 * with updateReadStatusStatement.
 */
public final class NotifyDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Object> insertionAdapter;
    public final SharedSQLiteStatement updateReadStatusStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public NotifyDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertAdapter(database, 0);
        this.updateReadStatusStatement = new SharedUpdateOrDeleteStatement(database, 0);
        this.deleteAllStatement = new SharedUpdateOrDeleteStatement(database, 1);
    }

    /** Inserts the messages of a sync; a message already stored under the same id is replaced. */
    public void insertAll(List<Notify> notifications) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(notifications);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /** Empties the inbox (sign-out). */
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(statement);
        }
    }
}
