package com.evvemex.aasmartfuel.database;

import androidx.room.RoomDatabase;

import dao.NotifyDao;
import app.db.dao.PartnerDao;
import app.db.dao.TaggedHolder;

public abstract class AppDatabase extends RoomDatabase {
    public abstract NotifyDao notifyDao();

    /**
     * The accessor names do not match the returned types; go by the return type.
     */
    public abstract PartnerDao txnDao();

    public abstract TaggedHolder partnerDao();

    public static AppDatabase instance;

    /** The app's one database, built on first use (Room finds AppDatabase_Impl). */
    public static synchronized AppDatabase getInstance(android.content.Context context) {
        if (instance == null) {
            instance = androidx.room.Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "aasmartfuel.db").build();
        }
        return instance;
    }
}
