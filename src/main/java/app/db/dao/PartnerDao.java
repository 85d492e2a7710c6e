package app.db.dao;

import android.database.Cursor;

import adapters.TextBindingAdapters;

import java.util.List;

import persistence.Database;
import persistence.EntityAdapter;
import persistence.LiveQuery;
import persistence.SqlQuery;

import shared.SharedStatement;

import sqlite.SqlStatement;

import work.SystemIdRecord;
import work.WorkEntityInsertAdapter;
import work.WorkUpdateOrDeleteStatement;

/**
 * Data access for Partner rows. Each write runs inside its own database transaction.
 */
public final class PartnerDao
{
    public final Database database;

    public final EntityAdapter insertionAdapter;
    
    public final SharedStatement sharedStatement;
	
    /**
     * A w of 1 wires the work adapters with argument 2. A w of 0, or any other value, wires the
     * Partner insert adapter and the Partner delete-all statement.
     */
    public PartnerDao(Database database, int w)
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
     * All rows in partnerList commit together. If any insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the whole batch back.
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

    public void deletePartner(String partnerId) {
        database.assertNotSuspendingTransaction();
        SqlStatement acquire = sharedStatement.acquire();
        
        if(partnerId == null)
            acquire.bindNull(1);
        else
            acquire.bindString(1, partnerId);
        
        database.beginTransaction();
        
        try {
            
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        
        } finally {
            // The shared statement is released in finally, so it is returned even when the delete
            // throws.
            database.endTransaction();
            sharedStatement.release(acquire);
        }
        
        return;
        
    }

    /**
     * Removes every Partner row with one statement inside a transaction.
     */
    public void clearAll() {
        database.assertNotSuspendingTransaction();
        SqlStatement acquire = sharedStatement.acquire();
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

    public LiveQuery loadAllPartners() {
        SqlQuery acquire = SqlQuery.acquire(0, "SELECT * FROM Partner");
        return database.invalidationTracker.createLiveData(
                new String[] {
                    "Partner"
                }, new PartnerDaoImplCallable(this, acquire, 0));
    }

    public LiveQuery loadAlwaysOnPartners() {
        // 'Y', 'AlwaysOn' and 'N' must match exactly the text stored in active, reward_type and
        // customBlock.
        SqlQuery acquire = SqlQuery.acquire(0, "SELECT * FROM Partner WHERE active='Y' AND reward_type='AlwaysOn' AND customBlock='N'");
        return database.invalidationTracker.createLiveData(new String[] {
            "Partner"
        }, new PartnerDaoImplCallable(this, acquire, 1));
    }

    public LiveQuery loadPartnersByOutlet(String s) {
        // outlet_name is compared for equality with the single bound argument.
        SqlQuery sqlQuery = SqlQuery.acquire(1, "SELECT * FROM Partner WHERE outlet_name=?");
        sqlQuery.bindString(1, s);
        
        return database.invalidationTracker.createLiveData(new String[] {
                    "Partner"
                }, new PartnerDaoImplCallable(this, sqlQuery, 3));
    }

    /**
     * Returns the first matching row, or null when nothing matches. Any further rows are ignored.
     */
    public SystemIdRecord findSystemIdInfo(String id) {
        
        SystemIdRecord systemIdInfo;
        SqlQuery sqlQuery = SqlQuery.acquire(1,
                "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?");
        
        // In SQL, = never matches NULL, so a null id always yields a null result.
        if(id == null)
            sqlQuery.bindNull(1);
        else
            sqlQuery.bindString(1, id);
        
        database.assertNotSuspendingTransaction();
 
        Cursor cursor = TextBindingAdapters.query(database, sqlQuery, false);
        
        try 
        {
            // Columns are looked up by alias before any read, so a missing column throws instead
            // of reading the wrong field.
            int workSpecIdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "work_spec_id");
            int systemIdIndex = TextBindingAdapters.getColumnIndexOrThrow(cursor, "system_id");
            
            if(cursor.moveToFirst())
                systemIdInfo = new SystemIdRecord(cursor.getString(workSpecIdIndex), cursor.getInt(systemIdIndex));
            else
                systemIdInfo = null;
        } 
        finally
        {
            // The cursor is closed and the query released on both the normal and the exception
            // path.
            cursor.close();
            sqlQuery.release();
        }
        
        return systemIdInfo;
    }

}
