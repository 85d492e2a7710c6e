package com.evvemex.aasmartfuel.database;

import androidx.room.RoomDatabase;

import dao.NotifyDao;
import app.db.dao.PartnerDao;
import app.db.dao.TxnDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract NotifyDao notifyDao();

    public abstract PartnerDao partnerDao();

    public abstract TxnDao txnDao();

    public static AppDatabase instance;

    /** The app's one database, built on first use (Room finds AppDatabase_Impl); its callers write from the main thread. */
    public static synchronized AppDatabase getInstance(android.content.Context context) {
        if (instance == null) {
            instance = androidx.room.Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "aasmartfuel.db")
                    .allowMainThreadQueries().build();
        }
        return instance;
    }
}
