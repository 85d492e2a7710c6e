/*
 * Runs Partner-table writes inside explicit Room transactions and exposes Partner reads as
 * LiveData, along with one SystemIdInfo lookup by work_spec_id. The constructor picks the
 * insertion adapter and the shared write statement according to its second argument, and every
 * write method then goes through those two fields. The write methods and the lookup assert that
 * they are not inside a suspending transaction before touching the database.
 */
package app.db.dao;

import android.database.Cursor;

import adapters.TextBindingAdapters;

import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.work.impl.model.SystemIdInfo;
import work.WorkEntityInsertAdapter;
import work.WorkUpdateOrDeleteStatement;

public final class PartnerDao
{
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;
    
    public final SharedSQLiteStatement sharedStatement;
	
    /**
     * A w of 1 builds the work-package adapter and statement with argument 2. Any other value
     * builds a Partner insert adapter (kind 1) and the shared statement of kind 2, which is DELETE
     * FROM Partner.
     */
    public PartnerDao(RoomDatabase database, int w)
    {
        switch(w)
        {
        case 1:
            this.database = database;
            insertionAdapter = new WorkEntityInsertAdapter(this, database, 2);
            sharedStatement = new WorkUpdateOrDeleteStatement(this, database, 2);
            break;
        
        case 0:
        default:
            this.database = database;
            insertionAdapter = new MultiEntityInsertAdapter(database, 1);
            sharedStatement = new SharedUpdateOrDeleteStatement(database, 2);
            break;
        }
    }
    
    
  
    /**
     * All entities in the list are inserted in a single transaction. If any insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the whole batch back.
     */
    public void insertPartners(List partnerList) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        
        try {
            
            insertionAdapter.insert(partnerList);
            database.setTransactionSuccessful();
        
        } finally {
            database.endTransaction();
        }
        
        return;
    }

    /**
     * The statement is acquired and bound before the transaction starts. release in the finally
     * block hands it back for reuse, even when the update throws.
     */
    public void deletePartner(String partnerId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        
        if(partnerId == null)
            acquire.bindNull(1);
        else
            acquire.bindString(1, partnerId);
        
        database.beginTransaction();
        
        try {
            
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        
        } finally {
            database.endTransaction();
            sharedStatement.release(acquire);
        }
        
        return;
        
    }

    /**
     * Uses the same shared statement as deletePartner, with nothing bound. In the default
     * configuration this runs DELETE FROM Partner and removes every row.
     */
    public void clearAll() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = sharedStatement.acquire();
        database.beginTransaction();
        try 
        {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        
        } finally 
        {
            database.endTransaction();
            sharedStatement.release(acquire);
        }
        
        return;
    }

    /**
     * Room's invalidation tracker re-runs the loader whenever the Partner table changes, so
     * observers get fresh results after inserts and deletes.
     */
    public LiveData loadAllPartners() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Partner", 0);
        return database.getInvalidationTracker().createLiveData(
                new String[] {
                    "Partner"
                }, new PartnerLoader(this, acquire, 0));
    }

    public LiveData loadAlwaysOnPartners() {
        // Only rows whose active, reward_type and customBlock columns hold exactly these text
        // values are matched. Any other spelling or letter case is excluded.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Partner WHERE active='Y' AND reward_type='AlwaysOn' AND customBlock='N'", 0);
        return database.getInvalidationTracker().createLiveData(new String[] {
            "Partner"
        }, new PartnerLoader(this, acquire, 1));
    }

    public LiveData loadPartnersByOutlet(String s) {
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM Partner WHERE outlet_name=?", 1);
        sqlQuery.bindString(1, s);
        
        return database.getInvalidationTracker().createLiveData(new String[] {
                    "Partner"
                }, new PartnerLoader(this, sqlQuery, 3));
    }

    /**
     * Binds the id, or NULL when id is null. Because `work_spec_id = NULL` is never true in SQL, a
     * null id finds no row and returns null.
     */
    public SystemIdInfo findSystemIdInfo(String id) {
        
        SystemIdInfo systemIdInfo;
        RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire(
                "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?", 1);
        
        if(id == null)
            sqlQuery.bindNull(1);
        else
            sqlQuery.bindString(1, id);
        
        database.assertNotSuspendingTransaction();
 
        Cursor cursor = TextBindingAdapters.query(database, sqlQuery, false);
        
        try 
        {
            int workSpecIdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "work_spec_id");
            int systemIdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "system_id");
            
            // Only the first matching row is read. The second constructor argument is always 0,
            // and no row at all yields null.
            if(cursor.moveToFirst())
                systemIdInfo = new SystemIdInfo(cursor.getString(workSpecIdIndex), 0, cursor.getInt(systemIdIndex));
            else
                systemIdInfo = null;
        } 
        finally
        {
            // Closing the cursor and releasing the query in finally frees both, whether the read
            // succeeds or throws.
            cursor.close();
            sqlQuery.release();
        }
        
        return systemIdInfo;
    }

}
