package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Data access for the Txn table (the transactions that the home sync stores), in the shape Room
 * generates: the statements are built once per database and each write runs in its own
 * transaction. A sync empties the table with runInTransaction, then writes the reply's rows with
 * upsertAll.
 */
public final class TxnDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Object> insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public TxnDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertAdapter(database, 2);
        this.deleteAllStatement = new SharedUpdateOrDeleteStatement(database, 3);
    }

    /**
     * Deletes every Txn row with one statement inside a transaction. The statement goes back to
     * the shared slot even when the delete fails.
     */
    public void runInTransaction() {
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

    /**
     * Writes the rows in one transaction; a row already stored under the same id is replaced. A
     * failure anywhere in the list rolls back the whole batch.
     */
    public void upsertAll(List<?> rows) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert((Iterable<Object>) (List) rows);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
