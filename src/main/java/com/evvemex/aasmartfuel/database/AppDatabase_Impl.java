/*
 * Concrete Room database behind AppDatabase. It gives Room the three table names to watch, builds
 * the SQLite open helper around a DatabaseSchemaDelegate, and creates one instance of each DAO per
 * database on first request. Each DAO getter follows the same steps: an unlocked read of a
 * volatile field, then a recheck under the lock, so threads that call it at the same time still
 * share one object. It declares no auto-migrations, no auto-migration specs and no type converters
 * for any DAO. The public callbacks() and onDatabaseOpened() let the schema delegate reach Room's
 * protected callback list and database field.
 */
package com.evvemex.aasmartfuel.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.NotifyDao;
import app.db.dao.PartnerDao;
import app.db.dao.TxnDao;

import app.database.migrations.DatabaseSchemaDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    public static final int version = 0;

    // These fields are volatile so that a DAO stored under the lock is seen fully built by threads
    // that take the unlocked fast path in the getters.
    public volatile PartnerDao _partnerDao;
    public volatile TxnDao _taggedHolder;
    public volatile NotifyDao _notifyDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no view-to-table mappings, so
        // Room tracks changes only for the three named tables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Notify", "Txn", "Partner");
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper receives the two hash strings unchanged and checks them against the
        // identity recorded in an existing database file when it opens it.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new DatabaseSchemaDelegate(this, 26, 2),
                "403327876d7ae678da847dab426e5f32", "66fce9ca9d5cefa21d1b44ab3589513f");
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context,
                configuration.name, openHelper, false, false);
        // The factory and the database name come from the builder's configuration, so the SQLite
        // implementation and file name are set by the Room builder, not here.
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public TxnDao txnDao() {
        TxnDao taggedHolder;
        if (this._taggedHolder != null) {
            return this._taggedHolder;
        }
        synchronized (this) {
            // The field is checked again under the lock because another thread may have created
            // the DAO between the unlocked check and entering this block.
            if (this._taggedHolder == null) {
                this._taggedHolder = new TxnDao(this);
            }
            taggedHolder = this._taggedHolder;
        }
        return taggedHolder;
    }

    @Override
    public NotifyDao notifyDao() {
        // Same double-checked lazy creation as txnDao().
        NotifyDao notifyDao;
        if (this._notifyDao != null) {
            return this._notifyDao;
        }
        synchronized (this) {
            if (this._notifyDao == null) {
                this._notifyDao = new NotifyDao(this);
            }
            notifyDao = this._notifyDao;
        }
        return notifyDao;
    }

    @Override
    public PartnerDao partnerDao() {
        // Same double-checked lazy creation as txnDao().
        PartnerDao partnerDao;
        if (this._partnerDao != null) {
            return this._partnerDao;
        }
        synchronized (this) {
            if (this._partnerDao == null) {
                this._partnerDao = new PartnerDao(this, 0);
            }
            partnerDao = this._partnerDao;
        }
        return partnerDao;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        Class cls = NotifyDao.class;
        hashMap.put(cls, Collections.emptyList());
        Class cls2 = TxnDao.class;
        hashMap.put(cls2, Collections.emptyList());
        Class cls3 = PartnerDao.class;
        hashMap.put(cls3, Collections.emptyList());
        return hashMap;
    }

    // Clearing tables is not supported here; this always fails.
    @Override
    public void clearAllTables() {
        throw null;
    }

    /** The callbacks and the open step that the shared DatabaseSchemaDelegate reaches (Room's protected members). */
    public final java.util.List<? extends androidx.room.RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }

    public final void onDatabaseOpened(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The opened connection is stored in Room's own field before the invalidation tracker is
        // initialised on it, so both use the same database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
