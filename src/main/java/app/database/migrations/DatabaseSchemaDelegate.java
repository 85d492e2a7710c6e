package app.database.migrations;

import androidx.work.impl.WorkDatabase_Impl;

import au.com.melmeren.point.data.RainbowNotificationsDb_Impl;

import com.evvemex.aasmartfuel.database.AppDatabase_Impl;

import persistence.Database;
import persistence.DatabaseCallback;
import persistence.OpenHelperDelegate;
import persistence.SchemaCheckResult;

import adapters.TextBindingAdapters;

import schemainfo.TableColumn;
import schemainfo.TableForeignKey;
import schemainfo.TableIndex;
import schemainfo.TableSchema;

import sqlstore.SqlDatabase;

import hashing.HashUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Open-helper delegate shared by the WorkManager, notifications and app databases;
 * {@code version} selects which database's schema is handled.
 */
public final class DatabaseSchemaDelegate extends OpenHelperDelegate {
    /**
     * Chooses which schema this delegate serves; it is not a schema number. 0 picks the
     * WorkManager tables and 1 the notifications tables. Every other value, negative ones
     * included, reaches the default branch of each switch and picks the app tables.
     */
    public final int version;
    /**
     * Must be the generated class that matches version: WorkDatabase_Impl for 0,
     * RainbowNotificationsDb_Impl for 1, AppDatabase_Impl for anything else. Each branch casts to
     * that class, so a mismatch throws ClassCastException on the first call.
     */
    public final Database database;

    /**
     * schemaVersion goes to the superclass, and version only chooses the branch. Passing the
     * schema number as version would route every call to the default branch unless that number is
     * 0 or 1.
     */
    public DatabaseSchemaDelegate(final Database database, final int schemaVersion, final int version) {
        super(schemaVersion);
        this.version = version;
        this.database = database;
    }

    /**
     * Drops every table of the selected schema. IF EXISTS lets this run against a partly created
     * file without failing. The callback loop that follows only touches each entry and passes
     * nothing to it.
     */
    @Override
    public final void dropAllTables(SqlDatabase mDatabase) {

        switch (version) {
            case 0: {
                // Dependency goes before WorkSpec, which both of its foreign keys reference. With
                // foreign keys on, SQLite empties a parent table before dropping it and cascades
                // those deletes to child tables that still exist. WorkTag, SystemIdInfo, WorkName
                // and WorkProgress are dropped after WorkSpec, so they are emptied by that cascade
                // before their own drop.
                mDatabase.execute("DROP TABLE IF EXISTS `Dependency`");
                mDatabase.execute("DROP TABLE IF EXISTS `WorkSpec`");
                mDatabase.execute("DROP TABLE IF EXISTS `WorkTag`");
                mDatabase.execute("DROP TABLE IF EXISTS `SystemIdInfo`");
                mDatabase.execute("DROP TABLE IF EXISTS `WorkName`");
                mDatabase.execute("DROP TABLE IF EXISTS `WorkProgress`");
                // Preference has no foreign key, so its place in this order has no effect.
                mDatabase.execute("DROP TABLE IF EXISTS `Preference`");

                Database localDatabase;
                localDatabase = (WorkDatabase_Impl) this.database;
                int workDbMarker = WorkDatabase_Impl.v;
                // A null list skips the loop entirely; a null entry inside it throws
                // NullPointerException at getClass().
                List<DatabaseCallback> mCallbacks = localDatabase.callbacks;
                if (mCallbacks != null) {
                    // size is read once before the loop, while each entry is fetched again through
                    // this.database.callbacks.
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        // callbacks have nothing to do here, only their null check remains
                        DatabaseCallback mCallback = (DatabaseCallback) ((WorkDatabase_Impl) this.database).callbacks.get(i);
                        mCallback.getClass();
                    }
                }
            }
            break;
            case 1: {
                // No table in this schema declares a foreign key, so the drop order here has no
                // cascade effect.
                mDatabase.execute("DROP TABLE IF EXISTS `app_info`");
                mDatabase.execute("DROP TABLE IF EXISTS `app_state`");
                mDatabase.execute("DROP TABLE IF EXISTS `event_beacon_detected`");
                mDatabase.execute("DROP TABLE IF EXISTS `event_beacon_lost`");
                mDatabase.execute("DROP TABLE IF EXISTS `device_info`");
                mDatabase.execute("DROP TABLE IF EXISTS `event_fence_entered`");
                mDatabase.execute("DROP TABLE IF EXISTS `event_fence_exited`");
                mDatabase.execute("DROP TABLE IF EXISTS `location`");
                mDatabase.execute("DROP TABLE IF EXISTS `event_lifecycle`");
                mDatabase.execute("DROP TABLE IF EXISTS `lifecycle_notification_event_entity`");
                mDatabase.execute("DROP TABLE IF EXISTS `notification_event_entity`");
                mDatabase.execute("DROP TABLE IF EXISTS `pending_beacon`");
                mDatabase.execute("DROP TABLE IF EXISTS `pending_fence`");
                mDatabase.execute("DROP TABLE IF EXISTS `zone_info`");

                Database localDatabase;
                localDatabase = (RainbowNotificationsDb_Impl) this.database;
                List<DatabaseCallback> mCallbacks = localDatabase.callbacks;
                if (mCallbacks != null) {
                    for (int i = 0, size = mCallbacks.size(); i < size; i++) {
                        DatabaseCallback mCallback = (DatabaseCallback) ((RainbowNotificationsDb_Impl) this.database).callbacks.get(i);
                        // Same null handling as the WorkManager branch: a null list is skipped and
                        // a null entry throws.
                        mCallback.getClass();
                    }
                }
            }
            break;
            default: {
                // Dropping Partner also removes its unique index on outlet_name, so no separate
                // DROP INDEX is needed.
                mDatabase.execute("DROP TABLE IF EXISTS `Notify`");
                mDatabase.execute("DROP TABLE IF EXISTS `Txn`");
                mDatabase.execute("DROP TABLE IF EXISTS `Partner`");

                Database localDatabase;
                localDatabase = (AppDatabase_Impl) this.database;
                int appDbMarker = AppDatabase_Impl.staticId;
                List<DatabaseCallback> mCallbacks = localDatabase.callbacks;
                if (mCallbacks != null) {
                    // Iterates with an enhanced for instead of an index, but the null rules are
                    // the same as above.
                    for (DatabaseCallback mCallback : mCallbacks) {
                        mCallback.getClass();
                    }
                }
            }
            break;
        }
    }

    /**
     * Runs no SQL; createAllTables builds the tables. This method only walks the selected
     * database's callbacks, and a null entry throws.
     */
    @Override
    public final void onCreate(SqlDatabase mDatabase) {
        // Declared outside the switch and shared by the two indexed loops. Only one case runs per
        // call, so it always starts at 0.
        int i = 0;
        switch (version) {
            case 0: {
                Database localDatabase;
                localDatabase = (WorkDatabase_Impl) this.database;
                int workDbMarker = WorkDatabase_Impl.v;
                List<DatabaseCallback> mCallbacks = localDatabase.callbacks;
                if (mCallbacks != null) {
                    for (int size = mCallbacks.size(); i < size; i++) {
                        DatabaseCallback mCallback = (DatabaseCallback) ((WorkDatabase_Impl) this.database).callbacks.get(i);
                        mCallback.getClass();
                    }
                }
            }
            break;
            case 1: {
                Database localDatabase;
                localDatabase = (RainbowNotificationsDb_Impl) this.database;
                List<DatabaseCallback> mCallbacks = localDatabase.callbacks;
                if (mCallbacks != null) {
                    for (int size = mCallbacks.size(); i < size; i++) {
                        DatabaseCallback mCallback = (DatabaseCallback) ((RainbowNotificationsDb_Impl) this.database).callbacks.get(i);
                        mCallback.getClass();
                    }
                }
            }
            break;
            default: {
                Database localDatabase;
                localDatabase = (AppDatabase_Impl) this.database;
                List<DatabaseCallback> mCallbacks = localDatabase.callbacks;
                if (mCallbacks != null) {
                    for (DatabaseCallback mCallback : mCallbacks) {
                        mCallback.getClass();
                    }
                }
            }
            break;
        }

    }

    /**
     * Binds the connection first and then notifies, in that order. foreign_keys is enabled only
     * for the WorkManager schema.
     */
    @Override
    public final void onOpen(SqlDatabase mDatabase) {
        int i = 0;
        switch (version) {
            case 0: {
                Database localDatabase;
                localDatabase = (WorkDatabase_Impl) this.database;
                int workDbMarker = WorkDatabase_Impl.v;
                // Set before onDatabaseOpened and the callbacks run. Anything they call on the
                // database object then already sees this connection.
                localDatabase.sqlDatabase = mDatabase;
                // SQLite leaves foreign key enforcement off on every new connection, so it is
                // switched on at each open. Without it, the ON UPDATE/ON DELETE CASCADE rules of
                // the WorkManager tables would not fire. The other two schemas declare no foreign
                // keys and skip this.
                mDatabase.execute("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).onDatabaseOpened(mDatabase);
                // Read after onDatabaseOpened has returned, so the list iterated is whatever the
                // database holds at that point.
                List<DatabaseCallback> mCallbacks = ((WorkDatabase_Impl) this.database).callbacks;
                if (mCallbacks != null) {
                    for (int size = mCallbacks.size(); i < size; i++) {
                        DatabaseCallback mCallback = (DatabaseCallback) ((WorkDatabase_Impl) this.database).callbacks.get(i);
                        mCallback.getClass();
                        // Static call, so it receives only the connection and never the entry. It
                        // still runs once per entry: three callbacks give three calls with the
                        // same mDatabase.
                        DatabaseCallback.onOpen(mDatabase);
                    }
                }
            }
            break;
            case 1: {
                Database localDatabase;
                localDatabase = (RainbowNotificationsDb_Impl) this.database;
                localDatabase.sqlDatabase = mDatabase;
                ((RainbowNotificationsDb_Impl) this.database).onDatabaseOpened(mDatabase);
                List<DatabaseCallback> mCallbacks = ((RainbowNotificationsDb_Impl) this.database).callbacks;
                if (mCallbacks != null) {
                    for (int size = mCallbacks.size(); i < size; i++) {
                        DatabaseCallback mCallback = (DatabaseCallback) ((RainbowNotificationsDb_Impl) this.database).callbacks.get(i);
                        mCallback.getClass();
                        DatabaseCallback.onOpen(mDatabase);
                    }
                }
            }
            break;
            default: {
                Database localDatabase;
                localDatabase = (AppDatabase_Impl) this.database;
                localDatabase.sqlDatabase = mDatabase;
                ((AppDatabase_Impl) this.database).onDatabaseOpened(mDatabase);
                List<DatabaseCallback> mCallbacks = ((AppDatabase_Impl) this.database).callbacks;
                if (mCallbacks != null) {
                    for (DatabaseCallback mCallback : mCallbacks) {
                        mCallback.getClass();
                        DatabaseCallback.onOpen(mDatabase);
                    }
                }
            }
            break;
        }
    }

    /**
     * Nothing runs after a migration for any of the three schemas.
     */
    @Override
    public final void onPostMigrate() {

    }

    /**
     * Every branch makes the same preparation call, so version has no effect on this method.
     */
    @Override
    public final void onPreMigrate(SqlDatabase mDatabase) {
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
     * Rebuilds the expected shape of each table and compares it with what TableSchema.read finds
     * in the live file. Tables are checked in a fixed order, and the first mismatch ends the
     * check. A failure therefore names at most one table even when several differ. The failure
     * text is "<table>(<entity class>).\n Expected:\n<expected>\n Found:\n<found>". These
     * definitions must match createAllTables column for column.
     */
    @Override
    public final SchemaCheckResult onValidateSchema(SqlDatabase mDatabase) {
        switch (version) {
            case 0: {
                final HashMap dependencyColumns = new HashMap<>(2);
                // In TableColumn, the third argument is the not-null flag and the fourth is the
                // primary-key position, 0 for columns outside the key. work_spec_id is 1 and
                // prerequisite_id is 2, matching PRIMARY KEY(`work_spec_id`, `prerequisite_id`) in
                // the CREATE statement.
                dependencyColumns.put("work_spec_id", new TableColumn("work_spec_id", "TEXT", true, 1, null, 1));
                // putColumn adds the last column and returns the set that then receives the
                // foreign keys. Its int argument equals how many keys are added next: 2 here, 1
                // for the single-key tables, 0 where none follow.
                final HashSet dependencyForeignKeys = HashUtils.putColumn(dependencyColumns, "prerequisite_id", new TableColumn("prerequisite_id", "TEXT", true, 2, null, 1), 2);
                // Both keys target WorkSpec.id with CASCADE on update and delete, exactly as the
                // CREATE statement says. A different action in either place fails the comparison.
                dependencyForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                dependencyForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                final HashSet dependencyIndices = new HashSet(2);
                dependencyIndices.add(new TableIndex("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
                dependencyIndices.add(new TableIndex("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
                final TableSchema dependencyExpected = new TableSchema("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
                // Each TableSchema.read queries the open file. The six tables after this one are
                // read only if Dependency matches.
                final TableSchema dependencyFound = TableSchema.read(mDatabase, "Dependency");
                if (dependencyExpected.equals(dependencyFound)) {
                    // 25 is the number of columns put into this map, the last one through
                    // putColumn below. Every map in this class is sized the same way, for example
                    // 45 for Partner and 14 for Txn.
                    final HashMap workSpecColumns = new HashMap<>(25);
                    workSpecColumns.put("id", new TableColumn("id", "TEXT", true, 1, null, 1));
                    workSpecColumns.put("state", new TableColumn("state", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("worker_class_name", new TableColumn("worker_class_name", "TEXT", true, 0, null, 1));
                    // One of the three nullable WorkSpec columns, with required_network_type and
                    // content_uri_triggers. This false must stay paired with the missing NOT NULL
                    // in the CREATE text.
                    workSpecColumns.put("input_merger_class_name", new TableColumn("input_merger_class_name", "TEXT", false, 0, null, 1));
                    workSpecColumns.put("input", new TableColumn("input", "BLOB", true, 0, null, 1));
                    workSpecColumns.put("output", new TableColumn("output", "BLOB", true, 0, null, 1));
                    workSpecColumns.put("initial_delay", new TableColumn("initial_delay", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("interval_duration", new TableColumn("interval_duration", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("flex_duration", new TableColumn("flex_duration", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("run_attempt_count", new TableColumn("run_attempt_count", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("backoff_policy", new TableColumn("backoff_policy", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("backoff_delay_duration", new TableColumn("backoff_delay_duration", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("period_start_time", new TableColumn("period_start_time", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("minimum_retention_duration", new TableColumn("minimum_retention_duration", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("schedule_requested_at", new TableColumn("schedule_requested_at", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("run_in_foreground", new TableColumn("run_in_foreground", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("out_of_quota_policy", new TableColumn("out_of_quota_policy", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("required_network_type", new TableColumn("required_network_type", "INTEGER", false, 0, null, 1));
                    workSpecColumns.put("requires_charging", new TableColumn("requires_charging", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("requires_device_idle", new TableColumn("requires_device_idle", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("requires_battery_not_low", new TableColumn("requires_battery_not_low", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("requires_storage_not_low", new TableColumn("requires_storage_not_low", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("trigger_content_update_delay", new TableColumn("trigger_content_update_delay", "INTEGER", true, 0, null, 1));
                    workSpecColumns.put("trigger_max_content_delay", new TableColumn("trigger_max_content_delay", "INTEGER", true, 0, null, 1));
                    final HashSet workSpecForeignKeys = HashUtils.putColumn(workSpecColumns, "content_uri_triggers", new TableColumn("content_uri_triggers", "BLOB", false, 0, null, 1), 0);
                    final HashSet workSpecIndices = new HashSet(2);
                    // These are plain, non-unique indices, matching the CREATE INDEX statements
                    // for WorkSpec.
                    workSpecIndices.add(new TableIndex("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
                    workSpecIndices.add(new TableIndex("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
                    final TableSchema workSpecExpected = new TableSchema("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
                    final TableSchema workSpecFound = TableSchema.read(mDatabase, "WorkSpec");
                    if (workSpecExpected.equals(workSpecFound)) {
                        final HashMap workTagColumns = new HashMap<>(2);
                        workTagColumns.put("tag", new TableColumn("tag", "TEXT", true, 1, null, 1));
                        final HashSet workTagForeignKeys = HashUtils.putColumn(workTagColumns, "work_spec_id", new TableColumn("work_spec_id", "TEXT", true, 2, null, 1), 1);
                        workTagForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                        final HashSet workTagIndices = new HashSet(1);
                        workTagIndices.add(new TableIndex("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
                        final TableSchema workTagExpected = new TableSchema("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
                        final TableSchema workTagFound = TableSchema.read(mDatabase, "WorkTag");
                        if (workTagExpected.equals(workTagFound)) {
                            final HashMap systemIdInfoColumns = new HashMap<>(2);
                            systemIdInfoColumns.put("work_spec_id", new TableColumn("work_spec_id", "TEXT", true, 1, null, 1));
                            final HashSet systemIdInfoForeignKeys = HashUtils.putColumn(systemIdInfoColumns, "system_id", new TableColumn("system_id", "INTEGER", true, 0, null, 1), 1);
                            systemIdInfoForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                            // SystemIdInfo has no index entry because createAllTables creates none
                            // for it; its only key column is the primary key.
                            final HashSet systemIdInfoIndices = new HashSet(0);
                            final TableSchema systemIdInfoExpected = new TableSchema("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
                            final TableSchema systemIdInfoFound = TableSchema.read(mDatabase, "SystemIdInfo");
                            if (systemIdInfoExpected.equals(systemIdInfoFound)) {
                                final HashMap workNameColumns = new HashMap<>(2);
                                workNameColumns.put("name", new TableColumn("name", "TEXT", true, 1, null, 1));
                                final HashSet workNameForeignKeys = HashUtils.putColumn(workNameColumns, "work_spec_id", new TableColumn("work_spec_id", "TEXT", true, 2, null, 1), 1);
                                workNameForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                                final HashSet workNameIndices = new HashSet(1);
                                workNameIndices.add(new TableIndex("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
                                final TableSchema workNameExpected = new TableSchema("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
                                final TableSchema workNameFound = TableSchema.read(mDatabase, "WorkName");
                                if (workNameExpected.equals(workNameFound)) {
                                    final HashMap workProgressColumns = new HashMap<>(2);
                                    workProgressColumns.put("work_spec_id", new TableColumn("work_spec_id", "TEXT", true, 1, null, 1));
                                    final HashSet workProgressForeignKeys = HashUtils.putColumn(workProgressColumns, "progress", new TableColumn("progress", "BLOB", true, 0, null, 1), 1);
                                    workProgressForeignKeys.add(new TableForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                                    final HashSet workProgressIndices = new HashSet(0);
                                    final TableSchema workProgressExpected = new TableSchema("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
                                    final TableSchema workProgressFound = TableSchema.read(mDatabase, "WorkProgress");
                                    if (workProgressExpected.equals(workProgressFound)) {
                                        final HashMap preferenceColumns = new HashMap<>(2);
                                        preferenceColumns.put("key", new TableColumn("key", "TEXT", true, 1, null, 1));
                                        // long_value is nullable, and key alone is the primary
                                        // key.
                                        final HashSet preferenceForeignKeys = HashUtils.putColumn(preferenceColumns, "long_value", new TableColumn("long_value", "INTEGER", false, 0, null, 1), 0);
                                        final HashSet preferenceIndices = new HashSet(0);
                                        final TableSchema preferenceExpected = new TableSchema("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
                                        final TableSchema preferenceFound = TableSchema.read(mDatabase, "Preference");
                                        if (preferenceExpected.equals(preferenceFound)) {
                                            // Reached only when all seven WorkManager tables
                                            // match.
                                            return new SchemaCheckResult(true, null);
                                        }
                                        return new SchemaCheckResult(false, HashUtils.concat("Preference(androidx.work.impl.model.Preference).\n Expected:\n", preferenceExpected, "\n Found:\n", preferenceFound));
                                    }
                                    return new SchemaCheckResult(false, HashUtils.concat("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n", workProgressExpected, "\n Found:\n", workProgressFound));
                                }
                                return new SchemaCheckResult(false, HashUtils.concat("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n", workNameExpected, "\n Found:\n", workNameFound));
                            }
                            return new SchemaCheckResult(false, HashUtils.concat("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n", systemIdInfoExpected, "\n Found:\n", systemIdInfoFound));
                        }
                        return new SchemaCheckResult(false, HashUtils.concat("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n", workTagExpected, "\n Found:\n", workTagFound));
                    }
                    return new SchemaCheckResult(false, HashUtils.concat("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n", workSpecExpected, "\n Found:\n", workSpecFound));
                }
                return new SchemaCheckResult(false, HashUtils.concat("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n", dependencyExpected, "\n Found:\n", dependencyFound));
            }
            case 1: {
                // The fourteen notifications tables are checked in validateSchema below.
                return validateSchema(mDatabase);
            }
            default: {
                final HashMap notifyColumns = new HashMap<>(12);
                notifyColumns.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
                notifyColumns.put("IsReadFlag", new TableColumn("IsReadFlag", "TEXT", true, 0, null, 1));
                notifyColumns.put("MessageDate", new TableColumn("MessageDate", "TEXT", true, 0, null, 1));
                notifyColumns.put("TCText", new TableColumn("TCText", "TEXT", true, 0, null, 1));
                notifyColumns.put("TCLink", new TableColumn("TCLink", "TEXT", true, 0, null, 1));
                notifyColumns.put("Description", new TableColumn("Description", "TEXT", true, 0, null, 1));
                notifyColumns.put("LongDescription", new TableColumn("LongDescription", "TEXT", true, 0, null, 1));
                notifyColumns.put("ImageUrl", new TableColumn("ImageUrl", "TEXT", true, 0, null, 1));
                notifyColumns.put("CTAText", new TableColumn("CTAText", "TEXT", true, 0, null, 1));
                notifyColumns.put("CTALink", new TableColumn("CTALink", "TEXT", true, 0, null, 1));
                notifyColumns.put("NotificationBanner", new TableColumn("NotificationBanner", "TEXT", true, 0, null, 1));
                // Empty foreign-key set, and the next line passes an empty index set: Notify has
                // neither.
                final HashSet notifyForeignKeys = HashUtils.putColumn(notifyColumns, "Subject", new TableColumn("Subject", "TEXT", true, 0, null, 1), 0);
                final TableSchema notifyExpected = new TableSchema("Notify", notifyColumns, notifyForeignKeys, new HashSet(0));
                final TableSchema notifyFound = TableSchema.read(mDatabase, "Notify");
                if (notifyExpected.equals(notifyFound)) {
                    final HashMap txnColumns = new HashMap<>(14);
                    txnColumns.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
                    txnColumns.put("date", new TableColumn("date", "TEXT", true, 0, null, 1));
                    txnColumns.put("item_code", new TableColumn("item_code", "TEXT", true, 0, null, 1));
                    txnColumns.put("expired", new TableColumn("expired", "TEXT", true, 0, null, 1));
                    txnColumns.put("retailer", new TableColumn("retailer", "TEXT", true, 0, null, 1));
                    txnColumns.put("logo", new TableColumn("logo", "TEXT", true, 0, null, 1));
                    txnColumns.put("discount", new TableColumn("discount", "TEXT", true, 0, null, 1));
                    txnColumns.put("type", new TableColumn("type", "TEXT", true, 0, null, 1));
                    txnColumns.put("cpl", new TableColumn("cpl", "TEXT", true, 0, null, 1));
                    txnColumns.put("txn_type", new TableColumn("txn_type", "TEXT", true, 0, null, 1));
                    txnColumns.put("convertedAmount", new TableColumn("convertedAmount", "TEXT", true, 0, null, 1));
                    txnColumns.put("convertedCurrency", new TableColumn("convertedCurrency", "TEXT", true, 0, null, 1));
                    txnColumns.put("cplRedeemed", new TableColumn("cplRedeemed", "TEXT", true, 0, null, 1));
                    // autokey is the only nullable Txn column; id, not autokey, is the primary
                    // key.
                    final HashSet txnForeignKeys = HashUtils.putColumn(txnColumns, "autokey", new TableColumn("autokey", "INTEGER", false, 0, null, 1), 0);
                    final TableSchema txnExpected = new TableSchema("Txn", txnColumns, txnForeignKeys, new HashSet(0));
                    final TableSchema txnFound = TableSchema.read(mDatabase, "Txn");
                    if (txnExpected.equals(txnFound)) {
                        final HashMap partnerColumns = new HashMap<>(45);
                        partnerColumns.put("id", new TableColumn("id", "INTEGER", true, 1, null, 1));
                        partnerColumns.put("partner_id", new TableColumn("partner_id", "TEXT", false, 0, null, 1));
                        partnerColumns.put("outlet_key", new TableColumn("outlet_key", "TEXT", false, 0, null, 1));
                        partnerColumns.put("outlet_name", new TableColumn("outlet_name", "TEXT", false, 0, null, 1));
                        partnerColumns.put("title", new TableColumn("title", "TEXT", false, 0, null, 1));
                        partnerColumns.put("description", new TableColumn("description", "TEXT", false, 0, null, 1));
                        partnerColumns.put("details", new TableColumn("details", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partner_dashboard_link", new TableColumn("partner_dashboard_link", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partner_website_link", new TableColumn("partner_website_link", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partner_terms_link", new TableColumn("partner_terms_link", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partner_privacy_link", new TableColumn("partner_privacy_link", "TEXT", false, 0, null, 1));
                        partnerColumns.put("active", new TableColumn("active", "TEXT", false, 0, null, 1));
                        partnerColumns.put("reward_type", new TableColumn("reward_type", "TEXT", false, 0, null, 1));
                        partnerColumns.put("last_used", new TableColumn("last_used", "TEXT", false, 0, null, 1));
                        partnerColumns.put("discount_info", new TableColumn("discount_info", "TEXT", false, 0, null, 1));
                        partnerColumns.put("sort_order", new TableColumn("sort_order", "INTEGER", true, 0, null, 1));
                        // Spelled exactly as in the CREATE statement. Columns are matched by name,
                        // so renaming this in only one place fails validation.
                        partnerColumns.put("client_rerefence", new TableColumn("client_rerefence", "TEXT", false, 0, null, 1));
                        partnerColumns.put("cardholder_id", new TableColumn("cardholder_id", "TEXT", false, 0, null, 1));
                        partnerColumns.put("alwaysOnClientReference", new TableColumn("alwaysOnClientReference", "TEXT", false, 0, null, 1));
                        // INTEGER NOT NULL, unlike the TEXT columns around it, which are all
                        // nullable.
                        partnerColumns.put("lastRedemptionCardholderId", new TableColumn("lastRedemptionCardholderId", "INTEGER", true, 0, null, 1));
                        partnerColumns.put("hasPartnerAccount", new TableColumn("hasPartnerAccount", "TEXT", false, 0, null, 1));
                        partnerColumns.put("cardholderClientReference", new TableColumn("cardholderClientReference", "TEXT", false, 0, null, 1));
                        partnerColumns.put("lastRedemptionTimestamp", new TableColumn("lastRedemptionTimestamp", "INTEGER", true, 0, null, 1));
                        partnerColumns.put("currencyInfo", new TableColumn("currencyInfo", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerBaseImageName", new TableColumn("partnerBaseImageName", "TEXT", false, 0, null, 1));
                        partnerColumns.put("customBlock", new TableColumn("customBlock", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerConversionInfoText", new TableColumn("partnerConversionInfoText", "TEXT", false, 0, null, 1));
                        partnerColumns.put("conversionRate", new TableColumn("conversionRate", "INTEGER", true, 0, null, 1));
                        partnerColumns.put("clientEmail", new TableColumn("clientEmail", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerTitle", new TableColumn("partnerTitle", "TEXT", false, 0, null, 1));
                        partnerColumns.put("aboutAutomaticReward", new TableColumn("aboutAutomaticReward", "TEXT", false, 0, null, 1));
                        partnerColumns.put("aboutOneOffReward", new TableColumn("aboutOneOffReward", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerBioLine", new TableColumn("partnerBioLine", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerLinkText", new TableColumn("partnerLinkText", "TEXT", false, 0, null, 1));
                        partnerColumns.put("learnMoreTitle", new TableColumn("learnMoreTitle", "TEXT", false, 0, null, 1));
                        partnerColumns.put("learnMoreDetails", new TableColumn("learnMoreDetails", "TEXT", false, 0, null, 1));
                        partnerColumns.put("dashboardTitle", new TableColumn("dashboardTitle", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerConnectInstruction", new TableColumn("partnerConnectInstruction", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerCanRemove", new TableColumn("partnerCanRemove", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerRemoveButtonText", new TableColumn("partnerRemoveButtonText", "TEXT", false, 0, null, 1));
                        partnerColumns.put("redemptionThreshold", new TableColumn("redemptionThreshold", "INTEGER", true, 0, null, 1));
                        partnerColumns.put("walletBalance", new TableColumn("walletBalance", "INTEGER", true, 0, null, 1));
                        partnerColumns.put("partnerLinkRequiredOneOffText", new TableColumn("partnerLinkRequiredOneOffText", "TEXT", false, 0, null, 1));
                        partnerColumns.put("partnerLinkRequiredAutomaticText", new TableColumn("partnerLinkRequiredAutomaticText", "TEXT", false, 0, null, 1));
                        final HashSet partnerForeignKeys = HashUtils.putColumn(partnerColumns, "partnerTermsAgreeText", new TableColumn("partnerTermsAgreeText", "TEXT", false, 0, null, 1), 0);
                        final HashSet partnerIndices = new HashSet(1);
                        // This constructor carries the unique flag (true) and the ASC order,
                        // matching CREATE UNIQUE INDEX on outlet_name. Leaving out the flag or the
                        // order would no longer equal the live index.
                        partnerIndices.add(new TableIndex("index_Partner_outlet_name", true, Arrays.asList("outlet_name"), Arrays.asList("ASC")));
                        final TableSchema partnerExpected = new TableSchema("Partner", partnerColumns, partnerForeignKeys, partnerIndices);
                        final TableSchema partnerFound = TableSchema.read(mDatabase, "Partner");
                        if (partnerExpected.equals(partnerFound)) {
                            return new SchemaCheckResult(true, null);
                        }
                        return new SchemaCheckResult(false, HashUtils.concat("Partner(com.evvemex.aasmartfuel.models.Partner).\n Expected:\n", partnerExpected, "\n Found:\n", partnerFound));
                    }
                    return new SchemaCheckResult(false, HashUtils.concat("Txn(com.evvemex.aasmartfuel.models.Txn).\n Expected:\n", txnExpected, "\n Found:\n", txnFound));
                }
                return new SchemaCheckResult(false, HashUtils.concat("Notify(com.evvemex.aasmartfuel.models.Notify).\n Expected:\n", notifyExpected, "\n Found:\n", notifyFound));
            }
        }
    }

    /**
     * Checks the notifications tables in the same order they are created and dropped. Each check
     * returns at the first mismatch instead of nesting, and the failure text has the same format
     * as in onValidateSchema.
     */
    private static SchemaCheckResult validateSchema(SqlDatabase mDatabase) {
        final HashMap appInfoColumns = new HashMap<>(9);
        // The expected definition records no AUTOINCREMENT. The key appears only as primary-key
        // position 1.
        appInfoColumns.put("appInfoId", new TableColumn("appInfoId", "INTEGER", true, 1, null, 1));
        appInfoColumns.put("correspondingNotificationId", new TableColumn("correspondingNotificationId", "INTEGER", true, 0, null, 1));
        appInfoColumns.put("customerApplicationId", new TableColumn("customerApplicationId", "TEXT", true, 0, null, 1));
        appInfoColumns.put("appBuildVersion", new TableColumn("appBuildVersion", "TEXT", true, 0, null, 1));
        appInfoColumns.put("customEventMetaData", new TableColumn("customEventMetaData", "TEXT", true, 0, null, 1));
        appInfoColumns.put("minSdkVersion", new TableColumn("minSdkVersion", "TEXT", false, 0, null, 1));
        appInfoColumns.put("compileSdkVersion", new TableColumn("compileSdkVersion", "TEXT", false, 0, null, 1));
        appInfoColumns.put("targetSdkVersion", new TableColumn("targetSdkVersion", "TEXT", true, 0, null, 1));
        final HashSet appInfoForeignKeys = HashUtils.putColumn(appInfoColumns, "sdkVersion", new TableColumn("sdkVersion", "TEXT", true, 0, null, 1), 0);
        final HashSet appInfoIndices = new HashSet<>(0);
        final TableSchema appInfoExpected = new TableSchema("app_info", appInfoColumns, appInfoForeignKeys, appInfoIndices);
        final TableSchema appInfoFound = TableSchema.read(mDatabase, "app_info");
        if (!appInfoExpected.equals(appInfoFound))
            return new SchemaCheckResult(false, HashUtils.concat("app_info(au.com.melmeren.point.data.dbmodel.AppInfoEntity).\n Expected:\n", appInfoExpected, "\n Found:\n", appInfoFound));
        final HashMap appStateColumns = new HashMap<>(7);
        appStateColumns.put("appStateId", new TableColumn("appStateId", "INTEGER", true, 1, null, 1));
        appStateColumns.put("correspondingTriggerId", new TableColumn("correspondingTriggerId", "INTEGER", true, 0, null, 1));
        appStateColumns.put("locationPermission", new TableColumn("locationPermission", "TEXT", true, 0, null, 1));
        appStateColumns.put("batteryLevel", new TableColumn("batteryLevel", "INTEGER", true, 0, null, 1));
        // lastRuleUpdate is the only nullable column in app_state.
        appStateColumns.put("lastRuleUpdate", new TableColumn("lastRuleUpdate", "INTEGER", false, 0, null, 1));
        appStateColumns.put("viewState", new TableColumn("viewState", "TEXT", true, 0, null, 1));
        final HashSet appStateForeignKeys = HashUtils.putColumn(appStateColumns, "foregroundServiceEnabled", new TableColumn("foregroundServiceEnabled", "INTEGER", true, 0, null, 1), 0);
        final HashSet appStateIndices = new HashSet<>(0);
        final TableSchema appStateExpected = new TableSchema("app_state", appStateColumns, appStateForeignKeys, appStateIndices);
        final TableSchema appStateFound = TableSchema.read(mDatabase, "app_state");
        if (!appStateExpected.equals(appStateFound))
            return new SchemaCheckResult(false, HashUtils.concat("app_state(au.com.melmeren.point.data.dbmodel.AppStateEntity).\n Expected:\n", appStateExpected, "\n Found:\n", appStateFound));
        final HashMap beaconDetectedColumns = new HashMap<>(7);
        beaconDetectedColumns.put("correspondingNotificationId", new TableColumn("correspondingNotificationId", "INTEGER", true, 0, null, 1));
        beaconDetectedColumns.put("beaconId", new TableColumn("beaconId", "TEXT", true, 0, null, 1));
        beaconDetectedColumns.put("beaconName", new TableColumn("beaconName", "TEXT", true, 0, null, 1));
        beaconDetectedColumns.put("proximity", new TableColumn("proximity", "TEXT", true, 0, null, 1));
        beaconDetectedColumns.put("eventTime", new TableColumn("eventTime", "INTEGER", true, 0, null, 1));
        beaconDetectedColumns.put("localEventTime", new TableColumn("localEventTime", "TEXT", true, 0, null, 1));
        // triggerId is the primary key (position 1) even though it is added last, matching PRIMARY
        // KEY(`triggerId`) at the end of the CREATE statement.
        final HashSet beaconDetectedForeignKeys = HashUtils.putColumn(beaconDetectedColumns, "triggerId", new TableColumn("triggerId", "INTEGER", true, 1, null, 1), 0);
        final HashSet beaconDetectedIndices = new HashSet<>(0);
        final TableSchema beaconDetectedExpected = new TableSchema("event_beacon_detected", beaconDetectedColumns, beaconDetectedForeignKeys, beaconDetectedIndices);
        final TableSchema beaconDetectedFound = TableSchema.read(mDatabase, "event_beacon_detected");
        if (!beaconDetectedExpected.equals(beaconDetectedFound))
            return new SchemaCheckResult(false, HashUtils.concat("event_beacon_detected(au.com.melmeren.point.data.dbmodel.BeaconDetectedEntity).\n Expected:\n", beaconDetectedExpected, "\n Found:\n", beaconDetectedFound));
        final HashMap beaconLostColumns = new HashMap<>(8);
        beaconLostColumns.put("correspondingNotificationId", new TableColumn("correspondingNotificationId", "INTEGER", true, 0, null, 1));
        beaconLostColumns.put("beaconId", new TableColumn("beaconId", "TEXT", true, 0, null, 1));
        beaconLostColumns.put("beaconName", new TableColumn("beaconName", "TEXT", true, 0, null, 1));
        beaconLostColumns.put("proximity", new TableColumn("proximity", "TEXT", true, 0, null, 1));
        beaconLostColumns.put("dwellTime", new TableColumn("dwellTime", "INTEGER", true, 0, null, 1));
        beaconLostColumns.put("eventTime", new TableColumn("eventTime", "INTEGER", true, 0, null, 1));
        beaconLostColumns.put("localEventTime", new TableColumn("localEventTime", "TEXT", true, 0, null, 1));
        final HashSet beaconLostForeignKeys = HashUtils.putColumn(beaconLostColumns, "triggerId", new TableColumn("triggerId", "INTEGER", true, 1, null, 1), 0);
        final HashSet beaconLostIndices = new HashSet<>(0);
        final TableSchema beaconLostExpected = new TableSchema("event_beacon_lost", beaconLostColumns, beaconLostForeignKeys, beaconLostIndices);
        final TableSchema beaconLostFound = TableSchema.read(mDatabase, "event_beacon_lost");
        if (!beaconLostExpected.equals(beaconLostFound))
            return new SchemaCheckResult(false, HashUtils.concat("event_beacon_lost(au.com.melmeren.point.data.dbmodel.BeaconLostEntity).\n Expected:\n", beaconLostExpected, "\n Found:\n", beaconLostFound));
        final HashMap deviceInfoColumns = new HashMap<>(5);
        deviceInfoColumns.put("deviceInfoId", new TableColumn("deviceInfoId", "INTEGER", true, 1, null, 1));
        deviceInfoColumns.put("correspondingNotificationId", new TableColumn("correspondingNotificationId", "INTEGER", true, 0, null, 1));
        deviceInfoColumns.put("os", new TableColumn("os", "TEXT", true, 0, null, 1));
        deviceInfoColumns.put("osVersion", new TableColumn("osVersion", "TEXT", true, 0, null, 1));
        final HashSet deviceInfoForeignKeys = HashUtils.putColumn(deviceInfoColumns, "deviceType", new TableColumn("deviceType", "TEXT", true, 0, null, 1), 0);
        final HashSet deviceInfoIndices = new HashSet<>(0);
        final TableSchema deviceInfoExpected = new TableSchema("device_info", deviceInfoColumns, deviceInfoForeignKeys, deviceInfoIndices);
        final TableSchema deviceInfoFound = TableSchema.read(mDatabase, "device_info");
        if (!deviceInfoExpected.equals(deviceInfoFound))
            return new SchemaCheckResult(false, HashUtils.concat("device_info(au.com.melmeren.point.data.dbmodel.DeviceInfoEntity).\n Expected:\n", deviceInfoExpected, "\n Found:\n", deviceInfoFound));
        final HashMap fenceEnteredColumns = new HashMap<>(6);
        fenceEnteredColumns.put("correspondingNotificationId", new TableColumn("correspondingNotificationId", "INTEGER", true, 0, null, 1));
        fenceEnteredColumns.put("fenceId", new TableColumn("fenceId", "TEXT", true, 0, null, 1));
        fenceEnteredColumns.put("fenceName", new TableColumn("fenceName", "TEXT", true, 0, null, 1));
        fenceEnteredColumns.put("eventTime", new TableColumn("eventTime", "INTEGER", true, 0, null, 1));
        fenceEnteredColumns.put("localEventTime", new TableColumn("localEventTime", "TEXT", true, 0, null, 1));
        final HashSet fenceEnteredForeignKeys = HashUtils.putColumn(fenceEnteredColumns, "triggerId", new TableColumn("triggerId", "INTEGER", true, 1, null, 1), 0);
        final HashSet fenceEnteredIndices = new HashSet<>(0);
        final TableSchema fenceEnteredExpected = new TableSchema("event_fence_entered", fenceEnteredColumns, fenceEnteredForeignKeys, fenceEnteredIndices);
        final TableSchema fenceEnteredFound = TableSchema.read(mDatabase, "event_fence_entered");
        if (!fenceEnteredExpected.equals(fenceEnteredFound))
            return new SchemaCheckResult(false, HashUtils.concat("event_fence_entered(au.com.melmeren.point.data.dbmodel.FenceEnteredEntity).\n Expected:\n", fenceEnteredExpected, "\n Found:\n", fenceEnteredFound));
        final HashMap fenceExitedColumns = new HashMap<>(9);
        fenceExitedColumns.put("correspondingNotificationId", new TableColumn("correspondingNotificationId", "INTEGER", true, 0, null, 1));
        fenceExitedColumns.put("fenceId", new TableColumn("fenceId", "TEXT", true, 0, null, 1));
        fenceExitedColumns.put("fenceName", new TableColumn("fenceName", "TEXT", true, 0, null, 1));
        // REAL on both sides. Changing the type to INTEGER in only one place fails the check.
        fenceExitedColumns.put("distance", new TableColumn("distance", "REAL", true, 0, null, 1));
        fenceExitedColumns.put("distanceRequired", new TableColumn("distanceRequired", "REAL", true, 0, null, 1));
        fenceExitedColumns.put("dwellTime", new TableColumn("dwellTime", "INTEGER", true, 0, null, 1));
        fenceExitedColumns.put("eventTime", new TableColumn("eventTime", "INTEGER", true, 0, null, 1));
        fenceExitedColumns.put("localEventTime", new TableColumn("localEventTime", "TEXT", true, 0, null, 1));
        final HashSet fenceExitedForeignKeys = HashUtils.putColumn(fenceExitedColumns, "triggerId", new TableColumn("triggerId", "INTEGER", true, 1, null, 1), 0);
        final HashSet fenceExitedIndices = new HashSet<>(0);
        final TableSchema fenceExitedExpected = new TableSchema("event_fence_exited", fenceExitedColumns, fenceExitedForeignKeys, fenceExitedIndices);
        final TableSchema fenceExitedFound = TableSchema.read(mDatabase, "event_fence_exited");
        if (!fenceExitedExpected.equals(fenceExitedFound))
            return new SchemaCheckResult(false, HashUtils.concat("event_fence_exited(au.com.melmeren.point.data.dbmodel.FenceExitedEntity).\n Expected:\n", fenceExitedExpected, "\n Found:\n", fenceExitedFound));
        final HashMap locationColumns = new HashMap<>(10);
        locationColumns.put("locationId", new TableColumn("locationId", "INTEGER", true, 1, null, 1));
        locationColumns.put("correspondingTriggerId", new TableColumn("correspondingTriggerId", "INTEGER", true, 0, null, 1));
        locationColumns.put("longitude", new TableColumn("longitude", "REAL", true, 0, null, 1));
        locationColumns.put("latitude", new TableColumn("latitude", "REAL", true, 0, null, 1));
        locationColumns.put("horizontalAccuracy", new TableColumn("horizontalAccuracy", "REAL", true, 0, null, 1));
        locationColumns.put("time", new TableColumn("time", "INTEGER", true, 0, null, 1));
        // The four optional readings are nullable, while the coordinates, accuracy and time are
        // NOT NULL.
        locationColumns.put("altitude", new TableColumn("altitude", "REAL", false, 0, null, 1));
        locationColumns.put("verticalAccuracy", new TableColumn("verticalAccuracy", "REAL", false, 0, null, 1));
        locationColumns.put("bearing", new TableColumn("bearing", "REAL", false, 0, null, 1));
        final HashSet locationForeignKeys = HashUtils.putColumn(locationColumns, "speed", new TableColumn("speed", "REAL", false, 0, null, 1), 0);
        final HashSet locationIndices = new HashSet<>(0);
        final TableSchema locationExpected = new TableSchema("location", locationColumns, locationForeignKeys, locationIndices);
        final TableSchema locationFound = TableSchema.read(mDatabase, "location");
        if (!locationExpected.equals(locationFound))
            return new SchemaCheckResult(false, HashUtils.concat("location(au.com.melmeren.point.data.dbmodel.LocationDetailsEntity).\n Expected:\n", locationExpected, "\n Found:\n", locationFound));
        final HashMap lifecycleEventColumns = new HashMap<>(5);
        lifecycleEventColumns.put("eventType", new TableColumn("eventType", "TEXT", true, 0, null, 1));
        lifecycleEventColumns.put("correspondingNotificationId", new TableColumn("correspondingNotificationId", "INTEGER", true, 0, null, 1));
        lifecycleEventColumns.put("eventTime", new TableColumn("eventTime", "INTEGER", true, 0, null, 1));
        lifecycleEventColumns.put("localEventTime", new TableColumn("localEventTime", "TEXT", true, 0, null, 1));
        final HashSet lifecycleEventForeignKeys = HashUtils.putColumn(lifecycleEventColumns, "triggerId", new TableColumn("triggerId", "INTEGER", true, 1, null, 1), 0);
        final HashSet lifecycleEventIndices = new HashSet<>(0);
        final TableSchema lifecycleEventExpected = new TableSchema("event_lifecycle", lifecycleEventColumns, lifecycleEventForeignKeys, lifecycleEventIndices);
        final TableSchema lifecycleEventFound = TableSchema.read(mDatabase, "event_lifecycle");
        if (!lifecycleEventExpected.equals(lifecycleEventFound))
            return new SchemaCheckResult(false, HashUtils.concat("event_lifecycle(au.com.melmeren.point.data.dbmodel.LifecycleEventEntity).\n Expected:\n", lifecycleEventExpected, "\n Found:\n", lifecycleEventFound));
        final HashMap lifecycleNotificationColumns = new HashMap<>(7);
        lifecycleNotificationColumns.put("notificationId", new TableColumn("notificationId", "INTEGER", true, 1, null, 1));
        lifecycleNotificationColumns.put("notificationType", new TableColumn("notificationType", "TEXT", true, 0, null, 1));
        lifecycleNotificationColumns.put("installRef", new TableColumn("installRef", "TEXT", true, 0, null, 1));
        lifecycleNotificationColumns.put("projectId", new TableColumn("projectId", "TEXT", true, 0, null, 1));
        lifecycleNotificationColumns.put("retryCount", new TableColumn("retryCount", "INTEGER", true, 0, null, 1));
        lifecycleNotificationColumns.put("submissionTime", new TableColumn("submissionTime", "INTEGER", true, 0, null, 1));
        final HashSet lifecycleNotificationForeignKeys = HashUtils.putColumn(lifecycleNotificationColumns, "lifecycleId", new TableColumn("lifecycleId", "TEXT", true, 0, null, 1), 0);
        final HashSet lifecycleNotificationIndices = new HashSet<>(0);
        final TableSchema lifecycleNotificationExpected = new TableSchema("lifecycle_notification_event_entity", lifecycleNotificationColumns, lifecycleNotificationForeignKeys, lifecycleNotificationIndices);
        final TableSchema lifecycleNotificationFound = TableSchema.read(mDatabase, "lifecycle_notification_event_entity");
        if (!lifecycleNotificationExpected.equals(lifecycleNotificationFound))
            return new SchemaCheckResult(false, HashUtils.concat("lifecycle_notification_event_entity(au.com.melmeren.point.data.dbmodel.LifecycleNotificationEventEntity).\n Expected:\n", lifecycleNotificationExpected, "\n Found:\n", lifecycleNotificationFound));
        final HashMap notificationEventColumns = new HashMap<>(7);
        notificationEventColumns.put("notificationId", new TableColumn("notificationId", "INTEGER", true, 1, null, 1));
        notificationEventColumns.put("triggerChainId", new TableColumn("triggerChainId", "TEXT", true, 0, null, 1));
        notificationEventColumns.put("notificationType", new TableColumn("notificationType", "TEXT", true, 0, null, 1));
        notificationEventColumns.put("installRef", new TableColumn("installRef", "TEXT", true, 0, null, 1));
        notificationEventColumns.put("projectId", new TableColumn("projectId", "TEXT", true, 0, null, 1));
        notificationEventColumns.put("retryCount", new TableColumn("retryCount", "INTEGER", true, 0, null, 1));
        final HashSet notificationEventForeignKeys = HashUtils.putColumn(notificationEventColumns, "submissionTime", new TableColumn("submissionTime", "INTEGER", true, 0, null, 1), 0);
        final HashSet notificationEventIndices = new HashSet<>(0);
        final TableSchema notificationEventExpected = new TableSchema("notification_event_entity", notificationEventColumns, notificationEventForeignKeys, notificationEventIndices);
        final TableSchema notificationEventFound = TableSchema.read(mDatabase, "notification_event_entity");
        if (!notificationEventExpected.equals(notificationEventFound))
            return new SchemaCheckResult(false, HashUtils.concat("notification_event_entity(au.com.melmeren.point.data.dbmodel.NotificationEventEntity).\n Expected:\n", notificationEventExpected, "\n Found:\n", notificationEventFound));
        final HashMap pendingBeaconColumns = new HashMap<>(3);
        pendingBeaconColumns.put("triggerChainId", new TableColumn("triggerChainId", "TEXT", true, 0, null, 1));
        pendingBeaconColumns.put("spatialObject", new TableColumn("spatialObject", "TEXT", true, 0, null, 1));
        // eventId is the key here, added last in the same way as triggerId in the event tables.
        final HashSet pendingBeaconForeignKeys = HashUtils.putColumn(pendingBeaconColumns, "eventId", new TableColumn("eventId", "INTEGER", true, 1, null, 1), 0);
        final HashSet pendingBeaconIndices = new HashSet<>(0);
        final TableSchema pendingBeaconExpected = new TableSchema("pending_beacon", pendingBeaconColumns, pendingBeaconForeignKeys, pendingBeaconIndices);
        final TableSchema pendingBeaconFound = TableSchema.read(mDatabase, "pending_beacon");
        if (!pendingBeaconExpected.equals(pendingBeaconFound))
            return new SchemaCheckResult(false, HashUtils.concat("pending_beacon(au.com.melmeren.point.data.dbmodel.PendingBeaconEntity).\n Expected:\n", pendingBeaconExpected, "\n Found:\n", pendingBeaconFound));
        final HashMap pendingFenceColumns = new HashMap<>(3);
        pendingFenceColumns.put("triggerChainId", new TableColumn("triggerChainId", "TEXT", true, 0, null, 1));
        pendingFenceColumns.put("spatialObject", new TableColumn("spatialObject", "TEXT", true, 0, null, 1));
        final HashSet pendingFenceForeignKeys = HashUtils.putColumn(pendingFenceColumns, "eventId", new TableColumn("eventId", "INTEGER", true, 1, null, 1), 0);
        final HashSet pendingFenceIndices = new HashSet<>(0);
        final TableSchema pendingFenceExpected = new TableSchema("pending_fence", pendingFenceColumns, pendingFenceForeignKeys, pendingFenceIndices);
        final TableSchema pendingFenceFound = TableSchema.read(mDatabase, "pending_fence");
        if (!pendingFenceExpected.equals(pendingFenceFound))
            return new SchemaCheckResult(false, HashUtils.concat("pending_fence(au.com.melmeren.point.data.dbmodel.PendingFenceEntity).\n Expected:\n", pendingFenceExpected, "\n Found:\n", pendingFenceFound));
        final HashMap zoneInfoColumns = new HashMap<>(5);
        zoneInfoColumns.put("zoneId", new TableColumn("zoneId", "INTEGER", true, 1, null, 1));
        zoneInfoColumns.put("correspondingNotificationId", new TableColumn("correspondingNotificationId", "INTEGER", true, 0, null, 1));
        // zone_info has both zoneId, the integer key, and a separate TEXT column named id. The map
        // is keyed by column name, so the two do not collide.
        zoneInfoColumns.put("id", new TableColumn("id", "TEXT", true, 0, null, 1));
        zoneInfoColumns.put("name", new TableColumn("name", "TEXT", true, 0, null, 1));
        final HashSet zoneInfoForeignKeys = HashUtils.putColumn(zoneInfoColumns, "customData", new TableColumn("customData", "TEXT", true, 0, null, 1), 0);
        final HashSet zoneInfoIndices = new HashSet<>(0);
        final TableSchema zoneInfoExpected = new TableSchema("zone_info", zoneInfoColumns, zoneInfoForeignKeys, zoneInfoIndices);
        final TableSchema zoneInfoFound = TableSchema.read(mDatabase, "zone_info");
        if (!zoneInfoExpected.equals(zoneInfoFound))
            return new SchemaCheckResult(false, HashUtils.concat("zone_info(au.com.melmeren.point.data.dbmodel.ZoneInfoEntity).\n Expected:\n", zoneInfoExpected, "\n Found:\n", zoneInfoFound));
        // All fourteen tables matched.
        return new SchemaCheckResult(true, null);

    }

    /**
     * Creates every table and index of the selected schema, then writes the identity row into
     * room_master_table. Because of IF NOT EXISTS, a repeated call leaves existing tables and
     * their rows in place. An existing table with a different shape is not altered here either.
     */
    @Override
    public final void createAllTables(SqlDatabase mDatabase) {

        switch (version) {
            case 0: {
                // Dependency is created before WorkSpec, which it references. SQLite accepts a
                // foreign key to a table that does not exist yet and checks it only when rows are
                // written.
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                mDatabase.execute("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
                mDatabase.execute("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
                // The column list and the PRIMARY KEY clause here are what the WorkSpec block in
                // onValidateSchema mirrors, nullability included.
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                mDatabase.execute("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
                mDatabase.execute("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                mDatabase.execute("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                mDatabase.execute("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
                // A single row with id 42 holds this schema's identity hash. INSERT OR REPLACE
                // overwrites a hash left by an earlier run instead of failing on the duplicate id.
                mDatabase.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                mDatabase.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
            }
            break;
            case 1: {
                // No table in this schema has a foreign key, so the order of creation among them
                // is free.
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `app_info` (`appInfoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `correspondingNotificationId` INTEGER NOT NULL, `customerApplicationId` TEXT NOT NULL, `appBuildVersion` TEXT NOT NULL, `customEventMetaData` TEXT NOT NULL, `minSdkVersion` TEXT, `compileSdkVersion` TEXT, `targetSdkVersion` TEXT NOT NULL, `sdkVersion` TEXT NOT NULL)");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `app_state` (`appStateId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `correspondingTriggerId` INTEGER NOT NULL, `locationPermission` TEXT NOT NULL, `batteryLevel` INTEGER NOT NULL, `lastRuleUpdate` INTEGER, `viewState` TEXT NOT NULL, `foregroundServiceEnabled` INTEGER NOT NULL)");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `event_beacon_detected` (`correspondingNotificationId` INTEGER NOT NULL, `beaconId` TEXT NOT NULL, `beaconName` TEXT NOT NULL, `proximity` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `event_beacon_lost` (`correspondingNotificationId` INTEGER NOT NULL, `beaconId` TEXT NOT NULL, `beaconName` TEXT NOT NULL, `proximity` TEXT NOT NULL, `dwellTime` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `device_info` (`deviceInfoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `correspondingNotificationId` INTEGER NOT NULL, `os` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `deviceType` TEXT NOT NULL)");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `event_fence_entered` (`correspondingNotificationId` INTEGER NOT NULL, `fenceId` TEXT NOT NULL, `fenceName` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `event_fence_exited` (`correspondingNotificationId` INTEGER NOT NULL, `fenceId` TEXT NOT NULL, `fenceName` TEXT NOT NULL, `distance` REAL NOT NULL, `distanceRequired` REAL NOT NULL, `dwellTime` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `location` (`locationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `correspondingTriggerId` INTEGER NOT NULL, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `horizontalAccuracy` REAL NOT NULL, `time` INTEGER NOT NULL, `altitude` REAL, `verticalAccuracy` REAL, `bearing` REAL, `speed` REAL)");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `event_lifecycle` (`eventType` TEXT NOT NULL, `correspondingNotificationId` INTEGER NOT NULL, `eventTime` INTEGER NOT NULL, `localEventTime` TEXT NOT NULL, `triggerId` INTEGER NOT NULL, PRIMARY KEY(`triggerId`))");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `lifecycle_notification_event_entity` (`notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notificationType` TEXT NOT NULL, `installRef` TEXT NOT NULL, `projectId` TEXT NOT NULL, `retryCount` INTEGER NOT NULL, `submissionTime` INTEGER NOT NULL, `lifecycleId` TEXT NOT NULL)");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `notification_event_entity` (`notificationId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `triggerChainId` TEXT NOT NULL, `notificationType` TEXT NOT NULL, `installRef` TEXT NOT NULL, `projectId` TEXT NOT NULL, `retryCount` INTEGER NOT NULL, `submissionTime` INTEGER NOT NULL)");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `pending_beacon` (`triggerChainId` TEXT NOT NULL, `spatialObject` TEXT NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`eventId`))");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `pending_fence` (`triggerChainId` TEXT NOT NULL, `spatialObject` TEXT NOT NULL, `eventId` INTEGER NOT NULL, PRIMARY KEY(`eventId`))");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `zone_info` (`zoneId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `correspondingNotificationId` INTEGER NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `customData` TEXT NOT NULL)");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                mDatabase.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '364ac9440a715dae4c10fbe99accebef')");
            }
            break;
            default: {
                // No foreign keys here either, and only Partner gets an index.
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `Notify` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IsReadFlag` TEXT NOT NULL, `MessageDate` TEXT NOT NULL, `TCText` TEXT NOT NULL, `TCLink` TEXT NOT NULL, `Description` TEXT NOT NULL, `LongDescription` TEXT NOT NULL, `ImageUrl` TEXT NOT NULL, `CTAText` TEXT NOT NULL, `CTALink` TEXT NOT NULL, `NotificationBanner` TEXT NOT NULL, `Subject` TEXT NOT NULL)");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `Txn` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `item_code` TEXT NOT NULL, `expired` TEXT NOT NULL, `retailer` TEXT NOT NULL, `logo` TEXT NOT NULL, `discount` TEXT NOT NULL, `type` TEXT NOT NULL, `cpl` TEXT NOT NULL, `txn_type` TEXT NOT NULL, `convertedAmount` TEXT NOT NULL, `convertedCurrency` TEXT NOT NULL, `cplRedeemed` TEXT NOT NULL, `autokey` INTEGER)");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS `Partner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `partner_id` TEXT, `outlet_key` TEXT, `outlet_name` TEXT, `title` TEXT, `description` TEXT, `details` TEXT, `partner_dashboard_link` TEXT, `partner_website_link` TEXT, `partner_terms_link` TEXT, `partner_privacy_link` TEXT, `active` TEXT, `reward_type` TEXT, `last_used` TEXT, `discount_info` TEXT, `sort_order` INTEGER NOT NULL, `client_rerefence` TEXT, `cardholder_id` TEXT, `alwaysOnClientReference` TEXT, `lastRedemptionCardholderId` INTEGER NOT NULL, `hasPartnerAccount` TEXT, `cardholderClientReference` TEXT, `lastRedemptionTimestamp` INTEGER NOT NULL, `currencyInfo` TEXT, `partnerBaseImageName` TEXT, `customBlock` TEXT, `partnerConversionInfoText` TEXT, `conversionRate` INTEGER NOT NULL, `clientEmail` TEXT, `partnerTitle` TEXT, `aboutAutomaticReward` TEXT, `aboutOneOffReward` TEXT, `partnerBioLine` TEXT, `partnerLinkText` TEXT, `learnMoreTitle` TEXT, `learnMoreDetails` TEXT, `dashboardTitle` TEXT, `partnerConnectInstruction` TEXT, `partnerCanRemove` TEXT, `partnerRemoveButtonText` TEXT, `redemptionThreshold` INTEGER NOT NULL, `walletBalance` INTEGER NOT NULL, `partnerLinkRequiredOneOffText` TEXT, `partnerLinkRequiredAutomaticText` TEXT, `partnerTermsAgreeText` TEXT)");
                // With this index, a second Partner with the same outlet_name fails to insert.
                // Rows with a NULL outlet_name are not limited, because SQLite treats NULLs as
                // distinct in a unique index.
                mDatabase.execute("CREATE UNIQUE INDEX IF NOT EXISTS `index_Partner_outlet_name` ON `Partner` (`outlet_name`)");
                mDatabase.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same id-42 row as the other branches; each database file holds only its own
                // schema's hash.
                mDatabase.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '403327876d7ae678da847dab426e5f32')");
            }
        }


    }
}
