/*
 * Declares, creates, checks and removes the SQLite tables behind three Room databases, using one
 * delegate class whose `version` field picks the table set. Room's open helper drives it:
 * `createAllTables` then `onCreate` on a new file, `onPreMigrate`, migrations and `onPostMigrate`
 * on an upgrade, `onValidateSchema` to compare the declared shape with the live file,
 * `dropAllTables` on the destructive path, and `onOpen` each time the file opens. In each method,
 * a `version` of 0 and of 1 has its own branch, and any other value takes the default branch.
 * `createAllTables`, `onValidateSchema` and `dropAllTables` must name the same tables and columns
 * for a given `version`, or validation fails on the next open.
 */
package app.database.migrations;

import au.com.melmeren.point.data.RainbowNotificationsDb_Impl;

import com.evvemex.aasmartfuel.database.AppDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import adapters.TextBindingAdapters;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

import hashing.HashUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Open-helper delegate shared by the WorkManager, notifications and app databases;
 * {@code version} selects which database's schema is handled.
 */
public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Branch selector shared by every callback in this class. The value 0 picks the
     * Dependency/WorkSpec table set and 1 picks the fourteen event and notification tables. Every
     * other value, including negative numbers and anything above 1, takes the default branch with
     * Notify, Txn and Partner. The field is separate from the schema version given to the
     * superclass.
     */
    public final int version;
    /**
     * Database object the callbacks report to. Case 1 casts it to RainbowNotificationsDb_Impl and
     * the default branch casts it to AppDatabase_Impl. A mismatch with `version` therefore throws
     * ClassCastException on the first callback that reaches the cast. Case 0 never reads this
     * field.
     */
    public final RoomDatabase database;

    /**
     * The two ints are unrelated. For example, new DatabaseSchemaDelegate(db, 3, 1) reports schema
     * version 3 to Room and sends every callback to the case-1 tables. Passing the arguments the
     * other way round would select the default branch instead.
     */
    public DatabaseSchemaDelegate(final RoomDatabase database, final int schemaVersion, final int version) {
        // The superclass keeps schemaVersion as the delegate's version number. Room's open helper
        // reads it when it decides whether an upgrade is needed.
        super(schemaVersion);
        this.version = version;
        this.database = database;
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase mDatabase) {

        // Room calls this when it rebuilds the file destructively instead of migrating, and then
        // calls createAllTables. Each DROP uses IF EXISTS, so a file that is missing some tables,
        // or a repeated call, raises no SQL error.
        switch (version) {
            case 0: {
                // Dependency and the other tables that reference WorkSpec point at it through
                // foreign keys. Dropping them in the listed order removes the table that holds the
                // references before WorkSpec and then the remaining child tables.
                mDatabase.execSQL("DROP TABLE IF EXISTS `Dependency`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `WorkTag`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `WorkName`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
                // Preference has no foreign keys, so its place in the drop order does not matter.
                mDatabase.execSQL("DROP TABLE IF EXISTS `Preference`");

            }
            // Without this break, version 0 would fall through into the case-1 drops. It would
            // then reach the RainbowNotificationsDb_Impl cast of a database that may be of another
            // type.
            break;
            case 1: {
                // The fourteen case-1 tables carry no foreign keys or indices in createAllTables,
                // so any drop order works. The list matches the tables that validateSchema checks.
                mDatabase.execSQL("DROP TABLE IF EXISTS `app_info`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `app_state`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `event_beacon_detected`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `event_beacon_lost`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `device_info`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `event_fence_entered`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `event_fence_exited`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `location`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `event_lifecycle`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `lifecycle_notification_event_entity`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `notification_event_entity`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `pending_beacon`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `pending_fence`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `zone_info`");

                RainbowNotificationsDb_Impl localDatabase;
                // This cast is the precondition for case 1. The database given to the constructor
                // must be a RainbowNotificationsDb_Impl, or ClassCastException is thrown here
                // after the tables are already dropped.
                localDatabase = (RainbowNotificationsDb_Impl) this.database;
                List<? extends RoomDatabase.Callback> mCallbacks = localDatabase.callbacks();
                // If callbacks() returns null, the loop is skipped. An empty list also runs zero
                // iterations.
                if (mCallbacks != null) {
                    // The size is read once before the loop, but each element is fetched again
                    // through callbacks().get(i). getClass() on a null element throws
                    // NullPointerException.
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        RoomDatabase.Callback mCallback = (RoomDatabase.Callback) ((RainbowNotificationsDb_Impl) this.database).callbacks().get(i);
                        mCallback.getClass();
                    }
                }
            }
            break;
            default: {
                // Dropping Partner also removes its unique index on outlet_name, because SQLite
                // drops a table's indices together with the table.
                mDatabase.execSQL("DROP TABLE IF EXISTS `Notify`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `Txn`");
                mDatabase.execSQL("DROP TABLE IF EXISTS `Partner`");

                AppDatabase_Impl localDatabase;
                // Precondition for the default branch: the database must be an AppDatabase_Impl,
                // or ClassCastException is thrown after the three drops have run.
                localDatabase = (AppDatabase_Impl) this.database;
                List<? extends RoomDatabase.Callback> mCallbacks = localDatabase.callbacks();
                if (mCallbacks != null) {
                    // The enhanced for loop iterates the list returned once by callbacks(), unlike
                    // the index-based loop in case 1.
                    for (RoomDatabase.Callback mCallback : mCallbacks) {
                        mCallback.getClass();
                    }
                }
            }
            break;
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase mDatabase) {
        // The counter is declared outside the switch and starts at 0. Only the case-1 loop
        // advances it.
        int i = 0;
        // Room calls this once, right after createAllTables, when the database file is first
        // created. Version 0 does nothing here.
        switch (version) {
            case 0: {
            }
            break;
            case 1: {
                RainbowNotificationsDb_Impl localDatabase;
                localDatabase = (RainbowNotificationsDb_Impl) this.database;
                List<? extends RoomDatabase.Callback> mCallbacks = localDatabase.callbacks();
                if (mCallbacks != null) {
                    // The loop starts from the i declared above, so it covers indices 0 to size-1
                    // of the callback list.
                    for (int size = mCallbacks.size(); i < size; i++) {
                        RoomDatabase.Callback mCallback = (RoomDatabase.Callback) ((RainbowNotificationsDb_Impl) this.database).callbacks().get(i);
                        mCallback.getClass();
                    }
                }
            }
            break;
            default: {
                // Same type precondition as in dropAllTables: anything other than an
                // AppDatabase_Impl fails at this cast.
                AppDatabase_Impl localDatabase;
                localDatabase = (AppDatabase_Impl) this.database;
                List<? extends RoomDatabase.Callback> mCallbacks = localDatabase.callbacks();
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback mCallback : mCallbacks) {
                        mCallback.getClass();
                    }
                }
            }
            break;
        }

    }

    @Override
    public final void onOpen(SupportSQLiteDatabase mDatabase) {
        // Counter for the case-1 callback loop, starting at 0 as in onCreate.
        int i = 0;
        // Room calls this every time the file is opened, after any migration and schema
        // validation. The three branches do different amounts of work.
        switch (version) {
            case 0: {
                mDatabase.execSQL("PRAGMA foreign_keys = ON");
            }
            break;
            case 1: {
                RainbowNotificationsDb_Impl localDatabase;
                localDatabase = (RainbowNotificationsDb_Impl) this.database;
                ((RainbowNotificationsDb_Impl) this.database).onDatabaseOpened(mDatabase);
                // The database object receives the open connection on the line above before any
                // callback is notified. Callbacks therefore run against a database that has
                // already been told about the connection.
                List<? extends RoomDatabase.Callback> mCallbacks = ((RainbowNotificationsDb_Impl) this.database).callbacks();
                if (mCallbacks != null) {
                    for (int size = mCallbacks.size(); i < size; i++) {
                        RoomDatabase.Callback mCallback = (RoomDatabase.Callback) ((RainbowNotificationsDb_Impl) this.database).callbacks().get(i);
                        mCallback.getClass();
                        // Callbacks are notified in list order with the same connection. An
                        // exception thrown by one callback propagates and the later callbacks are
                        // not reached.
                        mCallback.onOpen(mDatabase);
                    }
                }
            }
            break;
            default: {
                AppDatabase_Impl localDatabase;
                localDatabase = (AppDatabase_Impl) this.database;
                ((AppDatabase_Impl) this.database).onDatabaseOpened(mDatabase);
                // As in case 1, the database is given the connection first, and only then is the
                // callback list fetched and walked.
                List<? extends RoomDatabase.Callback> mCallbacks = ((AppDatabase_Impl) this.database).callbacks();
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback mCallback : mCallbacks) {
                        mCallback.getClass();
                        // Each callback's onOpen receives the same connection object that
                        // onDatabaseOpened received.
                        mCallback.onOpen(mDatabase);
                    }
                }
            }
            break;
        }
    }

    /**
     * Room calls this after it has run the migrations. Nothing is done here for any value of
     * `version`.
     */
    @Override
    public final void onPostMigrate(SupportSQLiteDatabase mDatabase) {

    }

    /**
     * Room calls this before it runs migrations on an older file.
     */
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase mDatabase) {
        // All three branches make the same call with the same argument, so the value of `version`
        // does not change what happens before a migration.
        switch (version) {
            case 0: {
                TextBindingAdapters.prepareMigration(mDatabase);
            }
            break;
            case 1: {
                TextBindingAdapters.prepareMigration(mDatabase);
            }
            break;
            default: {
                TextBindingAdapters.prepareMigration(mDatabase);
            }
            break;
        }
    }

    /**
     * Rebuilds the expected shape of each table and compares it with what TableInfo.read finds
     * in the live file. Tables are checked in a fixed order, and the first mismatch ends the
     * check. A failure therefore names at most one table even when several differ. The failure
     * text is "<table>(<entity class>).\n Expected:\n<expected>\n Found:\n<found>". These
     * definitions must match createAllTables column for column.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase mDatabase) {
        // Case 0 checks its seven tables as nested ifs, case 1 hands its fourteen tables to
        // validateSchema, and the default branch nests three checks. Every path ends in a return,
        // so no break is needed.
        switch (version) {
            case 0: {
                // Dependency's primary key spans two columns. work_spec_id takes key position 1
                // and prerequisite_id takes position 2, matching PRIMARY KEY(`work_spec_id`,
                // `prerequisite_id`) in createAllTables. Swapping the positions here would make
                // the comparison fail.
                final HashMap dependencyColumns = new HashMap<>(2);
                // TableInfo.Column takes the name, declared type, not-null flag, primary-key
                // position (0 means not part of the key), default value, and a created-from
                // marker. The final 1 marks the column as coming from an entity definition rather
                // than from the file.
                dependencyColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                // The set returned here is used as Dependency's foreign-key set. The two WorkSpec
                // references are added to it next, so the expected table carries exactly those
                // keys.
                final HashSet dependencyForeignKeys = HashUtils.putColumn(dependencyColumns, "prerequisite_id", new TableInfo.Column("prerequisite_id", "TEXT", true, 2, null, 1), 2);
                // ForeignKey takes the referenced table, the ON DELETE action, the ON UPDATE
                // action, the local columns and the referenced columns. Both actions must match
                // the CASCADE clauses in the CREATE TABLE statement.
                dependencyForeignKeys.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                dependencyForeignKeys.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                // Index names are compared as strings. These must equal the names used by the
                // CREATE INDEX statements in createAllTables. The false flag means a non-unique
                // index.
                final HashSet dependencyIndices = new HashSet(2);
                dependencyIndices.add(new TableInfo.Index("index_Dependency_work_spec_id", false, Arrays.asList("work_spec_id")));
                dependencyIndices.add(new TableInfo.Index("index_Dependency_prerequisite_id", false, Arrays.asList("prerequisite_id")));
                final TableInfo dependencyExpected = new TableInfo("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
                // Each TableInfo.read queries the open file. The six tables after this one are
                // read only if Dependency matches.
                final TableInfo dependencyFound = TableInfo.read(mDatabase, "Dependency");
                // Each match goes one nesting level deeper, and each mismatch skips its block to
                // reach the return placed after it. For example, if WorkTag differs, control
                // leaves the WorkTag if and reaches the WorkTag failure return, without reading
                // SystemIdInfo or any later table.
                if (dependencyExpected.equals(dependencyFound)) {
                    // The capacity is only an initial size hint. WorkSpec has 25 columns: 24 are
                    // put below and content_uri_triggers is passed to putColumn. A map with more
                    // entries than the hint still grows as needed.
                    final HashMap workSpecColumns = new HashMap<>(25);
                    // id is the only column with a non-zero key position, so WorkSpec has a
                    // single-column primary key.
                    workSpecColumns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                    workSpecColumns.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("worker_class_name", new TableInfo.Column("worker_class_name", "TEXT", true, 0, null, 1));
                    // Only three WorkSpec columns are nullable: input_merger_class_name,
                    // required_network_type and content_uri_triggers. Each has false as its
                    // not-null flag, matching the lack of NOT NULL in the CREATE TABLE statement.
                    workSpecColumns.put("input_merger_class_name", new TableInfo.Column("input_merger_class_name", "TEXT", false, 0, null, 1));
                    workSpecColumns.put("input", new TableInfo.Column("input", "BLOB", true, 0, null, 1));
                    workSpecColumns.put("output", new TableInfo.Column("output", "BLOB", true, 0, null, 1));
                    workSpecColumns.put("initial_delay", new TableInfo.Column("initial_delay", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("interval_duration", new TableInfo.Column("interval_duration", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("flex_duration", new TableInfo.Column("flex_duration", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("run_attempt_count", new TableInfo.Column("run_attempt_count", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("backoff_policy", new TableInfo.Column("backoff_policy", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("backoff_delay_duration", new TableInfo.Column("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("period_start_time", new TableInfo.Column("period_start_time", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("minimum_retention_duration", new TableInfo.Column("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("schedule_requested_at", new TableInfo.Column("schedule_requested_at", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("run_in_foreground", new TableInfo.Column("run_in_foreground", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("out_of_quota_policy", new TableInfo.Column("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("required_network_type", new TableInfo.Column("required_network_type", "INTEGER", false, 0, null, 1));
                    workSpecColumns.put("requires_charging", new TableInfo.Column("requires_charging", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("requires_device_idle", new TableInfo.Column("requires_device_idle", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("requires_battery_not_low", new TableInfo.Column("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("requires_storage_not_low", new TableInfo.Column("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("trigger_content_update_delay", new TableInfo.Column("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("trigger_max_content_delay", new TableInfo.Column("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                    final HashSet workSpecForeignKeys = HashUtils.putColumn(workSpecColumns, "content_uri_triggers", new TableInfo.Column("content_uri_triggers", "BLOB", false, 0, null, 1), 0);
                    // WorkSpec has no foreign keys of its own, but other tables reference its id.
                    // Both of its indices are non-unique.
                    final HashSet workSpecIndices = new HashSet(2);
                    workSpecIndices.add(new TableInfo.Index("index_WorkSpec_schedule_requested_at", false, Arrays.asList("schedule_requested_at")));
                    workSpecIndices.add(new TableInfo.Index("index_WorkSpec_period_start_time", false, Arrays.asList("period_start_time")));
                    final TableInfo workSpecExpected = new TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
                    final TableInfo workSpecFound = TableInfo.read(mDatabase, "WorkSpec");
                    if (workSpecExpected.equals(workSpecFound)) {
                        final HashMap workTagColumns = new HashMap<>(2);
                        // WorkTag's composite key puts tag in position 1 and work_spec_id in
                        // position 2, in the same order as PRIMARY KEY(`tag`, `work_spec_id`).
                        workTagColumns.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
                        final HashSet workTagForeignKeys = HashUtils.putColumn(workTagColumns, "work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1), 1);
                        workTagForeignKeys.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                        final HashSet workTagIndices = new HashSet(1);
                        workTagIndices.add(new TableInfo.Index("index_WorkTag_work_spec_id", false, Arrays.asList("work_spec_id")));
                        final TableInfo workTagExpected = new TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
                        final TableInfo workTagFound = TableInfo.read(mDatabase, "WorkTag");
                        if (workTagExpected.equals(workTagFound)) {
                            final HashMap systemIdInfoColumns = new HashMap<>(2);
                            systemIdInfoColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                            final HashSet systemIdInfoForeignKeys = HashUtils.putColumn(systemIdInfoColumns, "system_id", new TableInfo.Column("system_id", "INTEGER", true, 0, null, 1), 1);
                            systemIdInfoForeignKeys.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                            // SystemIdInfo is expected to have no index because createAllTables
                            // creates none for it. Adding an index in only one of the two places
                            // would make this table fail validation.
                            final HashSet systemIdInfoIndices = new HashSet(0);
                            final TableInfo systemIdInfoExpected = new TableInfo("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
                            final TableInfo systemIdInfoFound = TableInfo.read(mDatabase, "SystemIdInfo");
                            if (systemIdInfoExpected.equals(systemIdInfoFound)) {
                                final HashMap workNameColumns = new HashMap<>(2);
                                // WorkName has the same shape as WorkTag: a two-column key ending
                                // in work_spec_id, one cascading reference to WorkSpec and one
                                // non-unique index.
                                workNameColumns.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                                final HashSet workNameForeignKeys = HashUtils.putColumn(workNameColumns, "work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 2, null, 1), 1);
                                workNameForeignKeys.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                                final HashSet workNameIndices = new HashSet(1);
                                workNameIndices.add(new TableInfo.Index("index_WorkName_work_spec_id", false, Arrays.asList("work_spec_id")));
                                final TableInfo workNameExpected = new TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
                                final TableInfo workNameFound = TableInfo.read(mDatabase, "WorkName");
                                if (workNameExpected.equals(workNameFound)) {
                                    final HashMap workProgressColumns = new HashMap<>(2);
                                    // WorkProgress has a single-column key on work_spec_id and a
                                    // not-null BLOB column. It has a cascading reference to
                                    // WorkSpec but no index.
                                    workProgressColumns.put("work_spec_id", new TableInfo.Column("work_spec_id", "TEXT", true, 1, null, 1));
                                    final HashSet workProgressForeignKeys = HashUtils.putColumn(workProgressColumns, "progress", new TableInfo.Column("progress", "BLOB", true, 0, null, 1), 1);
                                    workProgressForeignKeys.add(new TableInfo.ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                                    final HashSet workProgressIndices = new HashSet(0);
                                    final TableInfo workProgressExpected = new TableInfo("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
                                    final TableInfo workProgressFound = TableInfo.read(mDatabase, "WorkProgress");
                                    if (workProgressExpected.equals(workProgressFound)) {
                                        final HashMap preferenceColumns = new HashMap<>(2);
                                        // Preference is the only case-0 table without foreign
                                        // keys. Its long_value column is nullable.
                                        preferenceColumns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                                        final HashSet preferenceForeignKeys = HashUtils.putColumn(preferenceColumns, "long_value", new TableInfo.Column("long_value", "INTEGER", false, 0, null, 1), 0);
                                        final HashSet preferenceIndices = new HashSet(0);
                                        final TableInfo preferenceExpected = new TableInfo("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
                                        final TableInfo preferenceFound = TableInfo.read(mDatabase, "Preference");
                                        if (preferenceExpected.equals(preferenceFound)) {
                                            // This point is reached only after all seven tables
                                            // have matched in turn.
                                            return new RoomOpenHelper.ValidationResult(true, null);
                                        }
                                        return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("Preference(androidx.work.impl.model.Preference).\n Expected:\n", preferenceExpected, "\n Found:\n", preferenceFound));
                                    }
                                    return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n", workProgressExpected, "\n Found:\n", workProgressFound));
                                }
                                return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n", workNameExpected, "\n Found:\n", workNameFound));
                            }
                            return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n", systemIdInfoExpected, "\n Found:\n", systemIdInfoFound));
                        }
                        return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n", workTagExpected, "\n Found:\n", workTagFound));
                    }
                    return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n", workSpecExpected, "\n Found:\n", workSpecFound));
                }
                // This is the outermost failure. It is taken when Dependency, the first table
                // read, differs, and then none of the other six tables is read.
                return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n", dependencyExpected, "\n Found:\n", dependencyFound));
            }
            case 1: {
                // validateSchema checks the fourteen case-1 tables with early returns instead of
                // nesting. It gives the same result as the nested style: the first mismatch in its
                // fixed order ends the check.
                return validateSchema(mDatabase);
            }
            default: {
                // Notify expects 12 columns: 11 are put here and Subject is passed to putColumn.
                // Every column is NOT NULL, and id is the single-column key.
                final HashMap notifyColumns = new HashMap<>(12);
                notifyColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                notifyColumns.put("IsReadFlag", new TableInfo.Column("IsReadFlag", "TEXT", true, 0, null, 1));
                notifyColumns.put("MessageDate", new TableInfo.Column("MessageDate", "TEXT", true, 0, null, 1));
                notifyColumns.put("TCText", new TableInfo.Column("TCText", "TEXT", true, 0, null, 1));
                notifyColumns.put("TCLink", new TableInfo.Column("TCLink", "TEXT", true, 0, null, 1));
                notifyColumns.put("Description", new TableInfo.Column("Description", "TEXT", true, 0, null, 1));
                notifyColumns.put("LongDescription", new TableInfo.Column("LongDescription", "TEXT", true, 0, null, 1));
                notifyColumns.put("ImageUrl", new TableInfo.Column("ImageUrl", "TEXT", true, 0, null, 1));
                notifyColumns.put("CTAText", new TableInfo.Column("CTAText", "TEXT", true, 0, null, 1));
                notifyColumns.put("CTALink", new TableInfo.Column("CTALink", "TEXT", true, 0, null, 1));
                notifyColumns.put("NotificationBanner", new TableInfo.Column("NotificationBanner", "TEXT", true, 0, null, 1));
                final HashSet notifyForeignKeys = HashUtils.putColumn(notifyColumns, "Subject", new TableInfo.Column("Subject", "TEXT", true, 0, null, 1), 0);
                // Notify has no indices, so an empty set is passed directly. An index added in
                // createAllTables would then fail this comparison.
                final TableInfo notifyExpected = new TableInfo("Notify", notifyColumns, notifyForeignKeys, new HashSet(0));
                final TableInfo notifyFound = TableInfo.read(mDatabase, "Notify");
                if (notifyExpected.equals(notifyFound)) {
                    // Txn expects 14 columns: 13 are put here plus autokey. autokey is the only
                    // nullable column, and id holds key position 1.
                    final HashMap txnColumns = new HashMap<>(14);
                    txnColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    txnColumns.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                    txnColumns.put("item_code", new TableInfo.Column("item_code", "TEXT", true, 0, null, 1));
                    txnColumns.put("expired", new TableInfo.Column("expired", "TEXT", true, 0, null, 1));
                    txnColumns.put("retailer", new TableInfo.Column("retailer", "TEXT", true, 0, null, 1));
                    txnColumns.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, 1));
                    txnColumns.put("discount", new TableInfo.Column("discount", "TEXT", true, 0, null, 1));
                    txnColumns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                    txnColumns.put("cpl", new TableInfo.Column("cpl", "TEXT", true, 0, null, 1));
                    txnColumns.put("txn_type", new TableInfo.Column("txn_type", "TEXT", true, 0, null, 1));
                    txnColumns.put("convertedAmount", new TableInfo.Column("convertedAmount", "TEXT", true, 0, null, 1));
                    txnColumns.put("convertedCurrency", new TableInfo.Column("convertedCurrency", "TEXT", true, 0, null, 1));
                    txnColumns.put("cplRedeemed", new TableInfo.Column("cplRedeemed", "TEXT", true, 0, null, 1));
                    final HashSet txnForeignKeys = HashUtils.putColumn(txnColumns, "autokey", new TableInfo.Column("autokey", "INTEGER", false, 0, null, 1), 0);
                    final TableInfo txnExpected = new TableInfo("Txn", txnColumns, txnForeignKeys, new HashSet(0));
                    final TableInfo txnFound = TableInfo.read(mDatabase, "Txn");
                    if (txnExpected.equals(txnFound)) {
                        // Partner expects 45 columns: 44 are put here and partnerTermsAgreeText is
                        // passed to putColumn. Seven of them are not null: id, sort_order,
                        // lastRedemptionCardholderId, lastRedemptionTimestamp, conversionRate,
                        // redemptionThreshold and walletBalance. All other columns are nullable
                        // TEXT.
                        final HashMap partnerColumns = new HashMap<>(45);
                        partnerColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        partnerColumns.put("partner_id", new TableInfo.Column("partner_id", "TEXT", false, 0, null, 1));
                        partnerColumns.put("outlet_key", new TableInfo.Column("outlet_key", "TEXT", false, 0, null, 1));
                        partnerColumns.put("outlet_name", new TableInfo.Column("outlet_name", "TEXT", false, 0, null, 1));
                        partnerColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                        partnerColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                        partnerColumns.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partner_dashboard_link", new TableInfo.Column("partner_dashboard_link", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partner_website_link", new TableInfo.Column("partner_website_link", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partner_terms_link", new TableInfo.Column("partner_terms_link", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partner_privacy_link", new TableInfo.Column("partner_privacy_link", "TEXT", false, 0, null, 1));
                        partnerColumns.put("active", new TableInfo.Column("active", "TEXT", false, 0, null, 1));
                        partnerColumns.put("reward_type", new TableInfo.Column("reward_type", "TEXT", false, 0, null, 1));
                        partnerColumns.put("last_used", new TableInfo.Column("last_used", "TEXT", false, 0, null, 1));
                        partnerColumns.put("discount_info", new TableInfo.Column("discount_info", "TEXT", false, 0, null, 1));
                        partnerColumns.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1));
                        // Column names are compared as exact strings. This name must be spelled
                        // the same here and in createAllTables, or Partner fails validation.
                        partnerColumns.put("client_rerefence", new TableInfo.Column("client_rerefence", "TEXT", false, 0, null, 1));
                        partnerColumns.put("cardholder_id", new TableInfo.Column("cardholder_id", "TEXT", false, 0, null, 1));
                        partnerColumns.put("alwaysOnClientReference", new TableInfo.Column("alwaysOnClientReference", "TEXT", false, 0, null, 1));
                        partnerColumns.put("lastRedemptionCardholderId", new TableInfo.Column("lastRedemptionCardholderId", "INTEGER", true, 0, null, 1));
                        partnerColumns.put("hasPartnerAccount", new TableInfo.Column("hasPartnerAccount", "TEXT", false, 0, null, 1));
                        partnerColumns.put("cardholderClientReference", new TableInfo.Column("cardholderClientReference", "TEXT", false, 0, null, 1));
                        partnerColumns.put("lastRedemptionTimestamp", new TableInfo.Column("lastRedemptionTimestamp", "INTEGER", true, 0, null, 1));
                        partnerColumns.put("currencyInfo", new TableInfo.Column("currencyInfo", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerBaseImageName", new TableInfo.Column("partnerBaseImageName", "TEXT", false, 0, null, 1));
                        partnerColumns.put("customBlock", new TableInfo.Column("customBlock", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerConversionInfoText", new TableInfo.Column("partnerConversionInfoText", "TEXT", false, 0, null, 1));
                        partnerColumns.put("conversionRate", new TableInfo.Column("conversionRate", "INTEGER", true, 0, null, 1));
                        partnerColumns.put("clientEmail", new TableInfo.Column("clientEmail", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerTitle", new TableInfo.Column("partnerTitle", "TEXT", false, 0, null, 1));
                        partnerColumns.put("aboutAutomaticReward", new TableInfo.Column("aboutAutomaticReward", "TEXT", false, 0, null, 1));
                        partnerColumns.put("aboutOneOffReward", new TableInfo.Column("aboutOneOffReward", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerBioLine", new TableInfo.Column("partnerBioLine", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerLinkText", new TableInfo.Column("partnerLinkText", "TEXT", false, 0, null, 1));
                        partnerColumns.put("learnMoreTitle", new TableInfo.Column("learnMoreTitle", "TEXT", false, 0, null, 1));
                        partnerColumns.put("learnMoreDetails", new TableInfo.Column("learnMoreDetails", "TEXT", false, 0, null, 1));
                        partnerColumns.put("dashboardTitle", new TableInfo.Column("dashboardTitle", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerConnectInstruction", new TableInfo.Column("partnerConnectInstruction", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerCanRemove", new TableInfo.Column("partnerCanRemove", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerRemoveButtonText", new TableInfo.Column("partnerRemoveButtonText", "TEXT", false, 0, null, 1));
                        partnerColumns.put("redemptionThreshold", new TableInfo.Column("redemptionThreshold", "INTEGER", true, 0, null, 1));
                        partnerColumns.put("walletBalance", new TableInfo.Column("walletBalance", "INTEGER", true, 0, null, 1));
                        partnerColumns.put("partnerLinkRequiredOneOffText", new TableInfo.Column("partnerLinkRequiredOneOffText", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerLinkRequiredAutomaticText", new TableInfo.Column("partnerLinkRequiredAutomaticText", "TEXT", false, 0, null, 1));
                        final HashSet partnerForeignKeys = HashUtils.putColumn(partnerColumns, "partnerTermsAgreeText", new TableInfo.Column("partnerTermsAgreeText", "TEXT", false, 0, null, 1), 0);
                        final HashSet partnerIndices = new HashSet(1);
                        // The index is unique and lists an explicit ASC order. createAllTables
                        // gives no order, and SQLite treats an index column without an order as
                        // ascending, so the two agree.
                        partnerIndices.add(new TableInfo.Index("index_Partner_outlet_name", true, Arrays.asList("outlet_name"), Arrays.asList("ASC")));
                        final TableInfo partnerExpected = new TableInfo("Partner", partnerColumns, partnerForeignKeys, partnerIndices);
                        final TableInfo partnerFound = TableInfo.read(mDatabase, "Partner");
                        if (partnerExpected.equals(partnerFound)) {
                            // Reached only when Notify, Txn and Partner all match, checked in that
                            // order.
                            return new RoomOpenHelper.ValidationResult(true, null);
                        }
                        return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("Partner(com.evvemex.aasmartfuel.models.Partner).\n Expected:\n", partnerExpected, "\n Found:\n", partnerFound));
                    }
                    return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("Txn(com.evvemex.aasmartfuel.models.Txn).\n Expected:\n", txnExpected, "\n Found:\n", txnFound));
                }
                return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("Notify(com.evvemex.aasmartfuel.models.Notify).\n Expected:\n", notifyExpected, "\n Found:\n", notifyFound));
            }
        }
    }

    /**
     * Checks the fourteen case-1 tables in the same order that dropAllTables lists them. It
     * returns the first mismatch immediately, and any later tables are left unread.
     */
    private static RoomOpenHelper.ValidationResult validateSchema(SupportSQLiteDatabase mDatabase) {
        final HashMap appInfoColumns = new HashMap<>(9);
        // appInfoId is the key column, at position 1. The AUTOINCREMENT in createAllTables does
        // not appear in the Column arguments.
        appInfoColumns.put("appInfoId", new TableInfo.Column("appInfoId", "INTEGER", true, 1, null, 1));
        appInfoColumns.put("correspondingNotificationId", new TableInfo.Column("correspondingNotificationId", "INTEGER", true, 0, null, 1));
        appInfoColumns.put("customerApplicationId", new TableInfo.Column("customerApplicationId", "TEXT", true, 0, null, 1));
        appInfoColumns.put("appBuildVersion", new TableInfo.Column("appBuildVersion", "TEXT", true, 0, null, 1));
        appInfoColumns.put("customEventMetaData", new TableInfo.Column("customEventMetaData", "TEXT", true, 0, null, 1));
        // minSdkVersion and compileSdkVersion are the only nullable app_info columns. This matches
        // the missing NOT NULL on them in the CREATE TABLE statement.
        appInfoColumns.put("minSdkVersion", new TableInfo.Column("minSdkVersion", "TEXT", false, 0, null, 1));
        appInfoColumns.put("compileSdkVersion", new TableInfo.Column("compileSdkVersion", "TEXT", false, 0, null, 1));
        appInfoColumns.put("targetSdkVersion", new TableInfo.Column("targetSdkVersion", "TEXT", true, 0, null, 1));
        final HashSet appInfoForeignKeys = HashUtils.putColumn(appInfoColumns, "sdkVersion", new TableInfo.Column("sdkVersion", "TEXT", true, 0, null, 1), 0);
        final HashSet appInfoIndices = new HashSet<>(0);
        final TableInfo appInfoExpected = new TableInfo("app_info", appInfoColumns, appInfoForeignKeys, appInfoIndices);
        final TableInfo appInfoFound = TableInfo.read(mDatabase, "app_info");
        if (!appInfoExpected.equals(appInfoFound))
            return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("app_info(au.com.melmeren.point.data.dbmodel.AppInfoEntity).\n Expected:\n", appInfoExpected, "\n Found:\n", appInfoFound));
        final HashMap appStateColumns = new HashMap<>(7);
        appStateColumns.put("appStateId", new TableInfo.Column("appStateId", "INTEGER", true, 1, null, 1));
        appStateColumns.put("correspondingTriggerId", new TableInfo.Column("correspondingTriggerId", "INTEGER", true, 0, null, 1));
        appStateColumns.put("locationPermission", new TableInfo.Column("locationPermission", "TEXT", true, 0, null, 1));
        appStateColumns.put("batteryLevel", new TableInfo.Column("batteryLevel", "INTEGER", true, 0, null, 1));
        // lastRuleUpdate is the one nullable column in app_state.
        appStateColumns.put("lastRuleUpdate", new TableInfo.Column("lastRuleUpdate", "INTEGER", false, 0, null, 1));
        appStateColumns.put("viewState", new TableInfo.Column("viewState", "TEXT", true, 0, null, 1));
        final HashSet appStateForeignKeys = HashUtils.putColumn(appStateColumns, "foregroundServiceEnabled", new TableInfo.Column("foregroundServiceEnabled", "INTEGER", true, 0, null, 1), 0);
        final HashSet appStateIndices = new HashSet<>(0);
        final TableInfo appStateExpected = new TableInfo("app_state", appStateColumns, appStateForeignKeys, appStateIndices);
        final TableInfo appStateFound = TableInfo.read(mDatabase, "app_state");
        if (!appStateExpected.equals(appStateFound))
            return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("app_state(au.com.melmeren.point.data.dbmodel.AppStateEntity).\n Expected:\n", appStateExpected, "\n Found:\n", appStateFound));
        final HashMap beaconDetectedColumns = new HashMap<>(7);
        // The key column triggerId is passed last, through putColumn with key position 1, and the
        // CREATE TABLE statement also lists it last. The column's place in a HashMap has no effect
        // on the comparison.
        beaconDetectedColumns.put("correspondingNotificationId", new TableInfo.Column("correspondingNotificationId", "INTEGER", true, 0, null, 1));
        beaconDetectedColumns.put("beaconId", new TableInfo.Column("beaconId", "TEXT", true, 0, null, 1));
        beaconDetectedColumns.put("beaconName", new TableInfo.Column("beaconName", "TEXT", true, 0, null, 1));
        beaconDetectedColumns.put("proximity", new TableInfo.Column("proximity", "TEXT", true, 0, null, 1));
        beaconDetectedColumns.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 0, null, 1));
        beaconDetectedColumns.put("localEventTime", new TableInfo.Column("localEventTime", "TEXT", true, 0, null, 1));
        final HashSet beaconDetectedForeignKeys = HashUtils.putColumn(beaconDetectedColumns, "triggerId", new TableInfo.Column("triggerId", "INTEGER", true, 1, null, 1), 0);
        final HashSet beaconDetectedIndices = new HashSet<>(0);
        final TableInfo beaconDetectedExpected = new TableInfo("event_beacon_detected", beaconDetectedColumns, beaconDetectedForeignKeys, beaconDetectedIndices);
        final TableInfo beaconDetectedFound = TableInfo.read(mDatabase, "event_beacon_detected");
        if (!beaconDetectedExpected.equals(beaconDetectedFound))
            return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("event_beacon_detected(au.com.melmeren.point.data.dbmodel.BeaconDetectedEntity).\n Expected:\n", beaconDetectedExpected, "\n Found:\n", beaconDetectedFound));
        // The capacity of 8 covers the seven columns put here plus triggerId. This table adds
        // dwellTime to the columns of event_beacon_detected.
        final HashMap beaconLostColumns = new HashMap<>(8);
        beaconLostColumns.put("correspondingNotificationId", new TableInfo.Column("correspondingNotificationId", "INTEGER", true, 0, null, 1));
        beaconLostColumns.put("beaconId", new TableInfo.Column("beaconId", "TEXT", true, 0, null, 1));
        beaconLostColumns.put("beaconName", new TableInfo.Column("beaconName", "TEXT", true, 0, null, 1));
        beaconLostColumns.put("proximity", new TableInfo.Column("proximity", "TEXT", true, 0, null, 1));
        beaconLostColumns.put("dwellTime", new TableInfo.Column("dwellTime", "INTEGER", true, 0, null, 1));
        beaconLostColumns.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 0, null, 1));
        beaconLostColumns.put("localEventTime", new TableInfo.Column("localEventTime", "TEXT", true, 0, null, 1));
        final HashSet beaconLostForeignKeys = HashUtils.putColumn(beaconLostColumns, "triggerId", new TableInfo.Column("triggerId", "INTEGER", true, 1, null, 1), 0);
        final HashSet beaconLostIndices = new HashSet<>(0);
        final TableInfo beaconLostExpected = new TableInfo("event_beacon_lost", beaconLostColumns, beaconLostForeignKeys, beaconLostIndices);
        final TableInfo beaconLostFound = TableInfo.read(mDatabase, "event_beacon_lost");
        if (!beaconLostExpected.equals(beaconLostFound))
            return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("event_beacon_lost(au.com.melmeren.point.data.dbmodel.BeaconLostEntity).\n Expected:\n", beaconLostExpected, "\n Found:\n", beaconLostFound));
        // device_info has an integer key and four not-null columns, with no foreign keys or
        // indices.
        final HashMap deviceInfoColumns = new HashMap<>(5);
        deviceInfoColumns.put("deviceInfoId", new TableInfo.Column("deviceInfoId", "INTEGER", true, 1, null, 1));
        deviceInfoColumns.put("correspondingNotificationId", new TableInfo.Column("correspondingNotificationId", "INTEGER", true, 0, null, 1));
        deviceInfoColumns.put("os", new TableInfo.Column("os", "TEXT", true, 0, null, 1));
        deviceInfoColumns.put("osVersion", new TableInfo.Column("osVersion", "TEXT", true, 0, null, 1));
        final HashSet deviceInfoForeignKeys = HashUtils.putColumn(deviceInfoColumns, "deviceType", new TableInfo.Column("deviceType", "TEXT", true, 0, null, 1), 0);
        final HashSet deviceInfoIndices = new HashSet<>(0);
        final TableInfo deviceInfoExpected = new TableInfo("device_info", deviceInfoColumns, deviceInfoForeignKeys, deviceInfoIndices);
        final TableInfo deviceInfoFound = TableInfo.read(mDatabase, "device_info");
        if (!deviceInfoExpected.equals(deviceInfoFound))
            return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("device_info(au.com.melmeren.point.data.dbmodel.DeviceInfoEntity).\n Expected:\n", deviceInfoExpected, "\n Found:\n", deviceInfoFound));
        // event_fence_entered uses the same triggerId key layout as the beacon event tables.
        final HashMap fenceEnteredColumns = new HashMap<>(6);
        fenceEnteredColumns.put("correspondingNotificationId", new TableInfo.Column("correspondingNotificationId", "INTEGER", true, 0, null, 1));
        fenceEnteredColumns.put("fenceId", new TableInfo.Column("fenceId", "TEXT", true, 0, null, 1));
        fenceEnteredColumns.put("fenceName", new TableInfo.Column("fenceName", "TEXT", true, 0, null, 1));
        fenceEnteredColumns.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 0, null, 1));
        fenceEnteredColumns.put("localEventTime", new TableInfo.Column("localEventTime", "TEXT", true, 0, null, 1));
        final HashSet fenceEnteredForeignKeys = HashUtils.putColumn(fenceEnteredColumns, "triggerId", new TableInfo.Column("triggerId", "INTEGER", true, 1, null, 1), 0);
        final HashSet fenceEnteredIndices = new HashSet<>(0);
        final TableInfo fenceEnteredExpected = new TableInfo("event_fence_entered", fenceEnteredColumns, fenceEnteredForeignKeys, fenceEnteredIndices);
        final TableInfo fenceEnteredFound = TableInfo.read(mDatabase, "event_fence_entered");
        if (!fenceEnteredExpected.equals(fenceEnteredFound))
            return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("event_fence_entered(au.com.melmeren.point.data.dbmodel.FenceEnteredEntity).\n Expected:\n", fenceEnteredExpected, "\n Found:\n", fenceEnteredFound));
        // distance and distanceRequired are declared REAL NOT NULL. Changing their type in only
        // one place would break the comparison.
        final HashMap fenceExitedColumns = new HashMap<>(9);
        fenceExitedColumns.put("correspondingNotificationId", new TableInfo.Column("correspondingNotificationId", "INTEGER", true, 0, null, 1));
        fenceExitedColumns.put("fenceId", new TableInfo.Column("fenceId", "TEXT", true, 0, null, 1));
        fenceExitedColumns.put("fenceName", new TableInfo.Column("fenceName", "TEXT", true, 0, null, 1));
        fenceExitedColumns.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, 1));
        fenceExitedColumns.put("distanceRequired", new TableInfo.Column("distanceRequired", "REAL", true, 0, null, 1));
        fenceExitedColumns.put("dwellTime", new TableInfo.Column("dwellTime", "INTEGER", true, 0, null, 1));
        fenceExitedColumns.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 0, null, 1));
        fenceExitedColumns.put("localEventTime", new TableInfo.Column("localEventTime", "TEXT", true, 0, null, 1));
        final HashSet fenceExitedForeignKeys = HashUtils.putColumn(fenceExitedColumns, "triggerId", new TableInfo.Column("triggerId", "INTEGER", true, 1, null, 1), 0);
        final HashSet fenceExitedIndices = new HashSet<>(0);
        final TableInfo fenceExitedExpected = new TableInfo("event_fence_exited", fenceExitedColumns, fenceExitedForeignKeys, fenceExitedIndices);
        final TableInfo fenceExitedFound = TableInfo.read(mDatabase, "event_fence_exited");
        if (!fenceExitedExpected.equals(fenceExitedFound))
            return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("event_fence_exited(au.com.melmeren.point.data.dbmodel.FenceExitedEntity).\n Expected:\n", fenceExitedExpected, "\n Found:\n", fenceExitedFound));
        // location has four nullable REAL columns: altitude, verticalAccuracy, bearing and speed.
        // Every other column is not null.
        final HashMap locationColumns = new HashMap<>(10);
        locationColumns.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 1, null, 1));
        locationColumns.put("correspondingTriggerId", new TableInfo.Column("correspondingTriggerId", "INTEGER", true, 0, null, 1));
        locationColumns.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        locationColumns.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        locationColumns.put("horizontalAccuracy", new TableInfo.Column("horizontalAccuracy", "REAL", true, 0, null, 1));
        locationColumns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        locationColumns.put("altitude", new TableInfo.Column("altitude", "REAL", false, 0, null, 1));
        locationColumns.put("verticalAccuracy", new TableInfo.Column("verticalAccuracy", "REAL", false, 0, null, 1));
        locationColumns.put("bearing", new TableInfo.Column("bearing", "REAL", false, 0, null, 1));
        final HashSet locationForeignKeys = HashUtils.putColumn(locationColumns, "speed", new TableInfo.Column("speed", "REAL", false, 0, null, 1), 0);
        final HashSet locationIndices = new HashSet<>(0);
        final TableInfo locationExpected = new TableInfo("location", locationColumns, locationForeignKeys, locationIndices);
        final TableInfo locationFound = TableInfo.read(mDatabase, "location");
        if (!locationExpected.equals(locationFound))
            return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("location(au.com.melmeren.point.data.dbmodel.LocationDetailsEntity).\n Expected:\n", locationExpected, "\n Found:\n", locationFound));
        // event_lifecycle starts with a TEXT eventType and has triggerId as its only key column.
        final HashMap lifecycleEventColumns = new HashMap<>(5);
        lifecycleEventColumns.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, 1));
        lifecycleEventColumns.put("correspondingNotificationId", new TableInfo.Column("correspondingNotificationId", "INTEGER", true, 0, null, 1));
        lifecycleEventColumns.put("eventTime", new TableInfo.Column("eventTime", "INTEGER", true, 0, null, 1));
        lifecycleEventColumns.put("localEventTime", new TableInfo.Column("localEventTime", "TEXT", true, 0, null, 1));
        final HashSet lifecycleEventForeignKeys = HashUtils.putColumn(lifecycleEventColumns, "triggerId", new TableInfo.Column("triggerId", "INTEGER", true, 1, null, 1), 0);
        final HashSet lifecycleEventIndices = new HashSet<>(0);
        final TableInfo lifecycleEventExpected = new TableInfo("event_lifecycle", lifecycleEventColumns, lifecycleEventForeignKeys, lifecycleEventIndices);
        final TableInfo lifecycleEventFound = TableInfo.read(mDatabase, "event_lifecycle");
        if (!lifecycleEventExpected.equals(lifecycleEventFound))
            return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("event_lifecycle(au.com.melmeren.point.data.dbmodel.LifecycleEventEntity).\n Expected:\n", lifecycleEventExpected, "\n Found:\n", lifecycleEventFound));
        // This table has an autoincrement notificationId key and ends with a not-null TEXT
        // lifecycleId.
        final HashMap lifecycleNotificationColumns = new HashMap<>(7);
        lifecycleNotificationColumns.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 1, null, 1));
        lifecycleNotificationColumns.put("notificationType", new TableInfo.Column("notificationType", "TEXT", true, 0, null, 1));
        lifecycleNotificationColumns.put("installRef", new TableInfo.Column("installRef", "TEXT", true, 0, null, 1));
        lifecycleNotificationColumns.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 0, null, 1));
        lifecycleNotificationColumns.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, 1));
        lifecycleNotificationColumns.put("submissionTime", new TableInfo.Column("submissionTime", "INTEGER", true, 0, null, 1));
        final HashSet lifecycleNotificationForeignKeys = HashUtils.putColumn(lifecycleNotificationColumns, "lifecycleId", new TableInfo.Column("lifecycleId", "TEXT", true, 0, null, 1), 0);
        final HashSet lifecycleNotificationIndices = new HashSet<>(0);
        final TableInfo lifecycleNotificationExpected = new TableInfo("lifecycle_notification_event_entity", lifecycleNotificationColumns, lifecycleNotificationForeignKeys, lifecycleNotificationIndices);
        final TableInfo lifecycleNotificationFound = TableInfo.read(mDatabase, "lifecycle_notification_event_entity");
        if (!lifecycleNotificationExpected.equals(lifecycleNotificationFound))
            return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("lifecycle_notification_event_entity(au.com.melmeren.point.data.dbmodel.LifecycleNotificationEventEntity).\n Expected:\n", lifecycleNotificationExpected, "\n Found:\n", lifecycleNotificationFound));
        // notification_event_entity shares most columns with the lifecycle notification table, but
        // it has triggerChainId and no lifecycleId.
        final HashMap notificationEventColumns = new HashMap<>(7);
        notificationEventColumns.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 1, null, 1));
        notificationEventColumns.put("triggerChainId", new TableInfo.Column("triggerChainId", "TEXT", true, 0, null, 1));
        notificationEventColumns.put("notificationType", new TableInfo.Column("notificationType", "TEXT", true, 0, null, 1));
        notificationEventColumns.put("installRef", new TableInfo.Column("installRef", "TEXT", true, 0, null, 1));
        notificationEventColumns.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 0, null, 1));
        notificationEventColumns.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, 1));
        final HashSet notificationEventForeignKeys = HashUtils.putColumn(notificationEventColumns, "submissionTime", new TableInfo.Column("submissionTime", "INTEGER", true, 0, null, 1), 0);
        final HashSet notificationEventIndices = new HashSet<>(0);
        final TableInfo notificationEventExpected = new TableInfo("notification_event_entity", notificationEventColumns, notificationEventForeignKeys, notificationEventIndices);
        final TableInfo notificationEventFound = TableInfo.read(mDatabase, "notification_event_entity");
        if (!notificationEventExpected.equals(notificationEventFound))
            return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("notification_event_entity(au.com.melmeren.point.data.dbmodel.NotificationEventEntity).\n Expected:\n", notificationEventExpected, "\n Found:\n", notificationEventFound));
        // pending_beacon has three columns, with eventId as its single key column.
        final HashMap pendingBeaconColumns = new HashMap<>(3);
        pendingBeaconColumns.put("triggerChainId", new TableInfo.Column("triggerChainId", "TEXT", true, 0, null, 1));
        pendingBeaconColumns.put("spatialObject", new TableInfo.Column("spatialObject", "TEXT", true, 0, null, 1));
        final HashSet pendingBeaconForeignKeys = HashUtils.putColumn(pendingBeaconColumns, "eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1), 0);
        final HashSet pendingBeaconIndices = new HashSet<>(0);
        final TableInfo pendingBeaconExpected = new TableInfo("pending_beacon", pendingBeaconColumns, pendingBeaconForeignKeys, pendingBeaconIndices);
        final TableInfo pendingBeaconFound = TableInfo.read(mDatabase, "pending_beacon");
        if (!pendingBeaconExpected.equals(pendingBeaconFound))
            return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("pending_beacon(au.com.melmeren.point.data.dbmodel.PendingBeaconEntity).\n Expected:\n", pendingBeaconExpected, "\n Found:\n", pendingBeaconFound));
        // pending_fence has the same three columns as pending_beacon but is a separate table. Each
        // table is read and compared on its own.
        final HashMap pendingFenceColumns = new HashMap<>(3);
        pendingFenceColumns.put("triggerChainId", new TableInfo.Column("triggerChainId", "TEXT", true, 0, null, 1));
        pendingFenceColumns.put("spatialObject", new TableInfo.Column("spatialObject", "TEXT", true, 0, null, 1));
        final HashSet pendingFenceForeignKeys = HashUtils.putColumn(pendingFenceColumns, "eventId", new TableInfo.Column("eventId", "INTEGER", true, 1, null, 1), 0);
        final HashSet pendingFenceIndices = new HashSet<>(0);
        final TableInfo pendingFenceExpected = new TableInfo("pending_fence", pendingFenceColumns, pendingFenceForeignKeys, pendingFenceIndices);
        final TableInfo pendingFenceFound = TableInfo.read(mDatabase, "pending_fence");
        if (!pendingFenceExpected.equals(pendingFenceFound))
            return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("pending_fence(au.com.melmeren.point.data.dbmodel.PendingFenceEntity).\n Expected:\n", pendingFenceExpected, "\n Found:\n", pendingFenceFound));
        // zone_info has both an integer key zoneId and a separate TEXT column named id. That id
        // column has key position 0, so it is not part of the key.
        final HashMap zoneInfoColumns = new HashMap<>(5);
        zoneInfoColumns.put("zoneId", new TableInfo.Column("zoneId", "INTEGER", true, 1, null, 1));
        zoneInfoColumns.put("correspondingNotificationId", new TableInfo.Column("correspondingNotificationId", "INTEGER", true, 0, null, 1));
        zoneInfoColumns.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, 1));
        zoneInfoColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet zoneInfoForeignKeys = HashUtils.putColumn(zoneInfoColumns, "customData", new TableInfo.Column("customData", "TEXT", true, 0, null, 1), 0);
        final HashSet zoneInfoIndices = new HashSet<>(0);
        final TableInfo zoneInfoExpected = new TableInfo("zone_info", zoneInfoColumns, zoneInfoForeignKeys, zoneInfoIndices);
        final TableInfo zoneInfoFound = TableInfo.read(mDatabase, "zone_info");
        if (!zoneInfoExpected.equals(zoneInfoFound))
            return new RoomOpenHelper.ValidationResult(false, HashUtils.concat("zone_info(au.com.melmeren.point.data.dbmodel.ZoneInfoEntity).\n Expected:\n", zoneInfoExpected, "\n Found:\n", zoneInfoFound));
        // Reached only when all fourteen tables match.
        return new RoomOpenHelper.ValidationResult(true, null);

    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase mDatabase) {

        // Room calls this for a new file, and after dropAllTables on the destructive path. IF NOT
        // EXISTS keeps each statement from failing when the table or index is already there.
        switch (version) {
            case 0: {
                // SQLite lets a table declare a foreign key to a table that does not exist yet.
                // Dependency can therefore be created before WorkSpec, and the reference is
                // checked only when rows are written with enforcement on.
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // The column list and nullability here must match the WorkSpec definition in
                // onValidateSchema: 25 columns, three of them without NOT NULL.
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                mDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Preference is the last case-0 table. It has no foreign keys or indices.
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // Room keeps a schema identity in this table and compares it with the expected
                // identity on later opens.
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed id 42 keeps a single row. Running this again
                // overwrites that row instead of adding a second one.
                mDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
            }
            break;
            // The case-1 tables declare no foreign keys or indices, which matches the empty sets
            // used in validateSchema.
            case 1: {
                // INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite assign increasing row ids that
                // are not reused after deletes.
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `app_info` (`appInfoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `correspondingNotificationId` INTEGER NOT NULL, `customerApplicationId` TEXT NOT NULL, `appBuildVersion` TEXT NOT NULL, `customEventMetaData` TEXT NOT NULL, `minSdkVersion` TEXT, `compileSdkVersion` TEXT, `targetSdkVersion` TEXT NOT NULL, `sdkVersion` TEXT NOT NULL)");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `app_state` (`appStateId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `correspondingTriggerId` INTEGER NOT NULL, `locationPermission` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `lastRuleUpdate` INTEGER, `viewState` TEXT NOT NULL, `foregroundServiceEnabled` INTEGER NOT NULL)");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `event_beacon_detected` (`correspondingNotificationId` INTEGER NOT NULL, `beaconId` TEXT NOT NULL, `beaconName` TEXT NOT NULL, `proximity` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `event_beacon_lost` (`correspondingNotificationId` INTEGER NOT NULL, `beaconId` TEXT NOT NULL, `beaconName` TEXT NOT NULL, `proximity` TEXT NOT NULL, `dwellTime` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `device_info` (`deviceInfoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `correspondingNotificationId` INTEGER NOT NULL, `os` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `deviceType` TEXT NOT NULL)");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `event_fence_entered` (`correspondingNotificationId` INTEGER NOT NULL, `fenceId` TEXT NOT NULL, `fenceName` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `event_fence_exited` (`correspondingNotificationId` INTEGER NOT NULL, `fenceId` TEXT NOT NULL, `fenceName` TEXT NOT NULL, `distance` REAL NOT NULL, `distanceRequired` REAL NOT NULL, `dwellTime` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `location` (`locationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `correspondingTriggerId` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `horizontalAccuracy` REAL NOT NULL, `time` INTEGER NOT NULL, `altitude` REAL, `verticalAccuracy` REAL, `bearing` REAL, `speed` REAL)");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `event_lifecycle` (`eventType` TEXT NOT NULL, `correspondingNotificationId` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `lifecycle_notification_event_entity` (`notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notificationType` TEXT NOT NULL, `installRef` TEXT NOT NULL, `projectId` TEXT NOT NULL, `retryCount` INTEGER NOT NULL, `submissionTime` INTEGER NOT NULL, `lifecycleId` TEXT NOT NULL)");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `notification_event_entity` (`notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `triggerChainId` TEXT NOT NULL, `notificationType` TEXT NOT NULL, `installRef` TEXT NOT NULL, `projectId` TEXT NOT NULL, `retryCount` INTEGER NOT NULL, `submissionTime` INTEGER NOT NULL)");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pending_beacon` (`triggerChainId` TEXT NOT NULL, `spatialObject` TEXT NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`eventId`))");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pending_fence` (`triggerChainId` TEXT NOT NULL, `spatialObject` TEXT NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`eventId`))");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `zone_info` (`zoneId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `correspondingNotificationId` INTEGER NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `customData` TEXT NOT NULL)");
                // The notifications table set records its identity in the same kind of
                // room_master_table row as case 0.
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // As in case 0, the row with id 42 is replaced on each run.
                mDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '364ac9440a715dae4c10fbe99accebef')");
            }
            break;
            // The default branch is last in the switch, so it needs no break.
            default: {
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Notify` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IsReadFlag` TEXT NOT NULL, `MessageDate` TEXT NOT NULL, `TCText` TEXT NOT NULL, `TCLink` TEXT NOT NULL, `Description` TEXT NOT NULL, `LongDescription` TEXT NOT NULL, `ImageUrl` TEXT NOT NULL, `CTAText` TEXT NOT NULL, `CTALink` TEXT NOT NULL, `NotificationBanner` TEXT NOT NULL, `Subject` TEXT NOT NULL)");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Txn` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `item_code` TEXT NOT NULL, `expired` TEXT NOT NULL, `retailer` TEXT NOT NULL, `logo` TEXT NOT NULL, `discount` TEXT NOT NULL, `type` TEXT NOT NULL, `cpl` TEXT NOT NULL, `txn_type` TEXT NOT NULL, `convertedAmount` TEXT NOT NULL, `convertedCurrency` TEXT NOT NULL, `cplRedeemed` TEXT NOT NULL, `autokey` INTEGER)");
                // Partner's CREATE TABLE lists the same 45 columns that onValidateSchema expects,
                // with seven INTEGER NOT NULL columns and an autoincrement id.
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Partner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `partner_id` TEXT, `outlet_key` TEXT, `outlet_name` TEXT, `title` TEXT, `description` TEXT, `details` TEXT, `partner_dashboard_link` TEXT, `partner_website_link` TEXT, `partner_terms_link` TEXT, `partner_privacy_link` TEXT, `active` TEXT, `reward_type` TEXT, `last_used` TEXT, `discount_info` TEXT, `sort_order` INTEGER NOT NULL, `client_rerefence` TEXT, `cardholder_id` TEXT, `alwaysOnClientReference` TEXT, `lastRedemptionCardholderId` INTEGER NOT NULL, `hasPartnerAccount` TEXT, `cardholderClientReference` TEXT, `lastRedemptionTimestamp` INTEGER NOT NULL, `currencyInfo` TEXT, `partnerBaseImageName` TEXT, `customBlock` TEXT, `partnerConversionInfoText` TEXT, `conversionRate` INTEGER NOT NULL, `clientEmail` TEXT, `partnerTitle` TEXT, `aboutAutomaticReward` TEXT, `aboutOneOffReward` TEXT, `partnerBioLine` TEXT, `partnerLinkText` TEXT, `learnMoreTitle` TEXT, `learnMoreDetails` TEXT, `dashboardTitle` TEXT, `partnerConnectInstruction` TEXT, `partnerCanRemove` TEXT, `partnerRemoveButtonText` TEXT, `redemptionThreshold` INTEGER NOT NULL, `walletBalance` INTEGER NOT NULL, `partnerLinkRequiredOneOffText` TEXT, `partnerLinkRequiredAutomaticText` TEXT, `partnerTermsAgreeText` TEXT)");
                // SQLite's unique index lets several rows hold NULL in outlet_name. An insert that
                // repeats a non-null outlet_name fails with a constraint error.
                mDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Partner_outlet_name` ON `Partner` (`outlet_name`)");
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 is written last, once all three tables and the index exist.
                mDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '403327876d7ae678da847dab426e5f32')");
            }
        }


    }
}
