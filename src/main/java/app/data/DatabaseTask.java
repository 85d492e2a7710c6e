/*
 * Packs one of many deferred operations into a Callable, choosing the work by the integer kind and
 * casting target and argument to the types that kind expects. call() sends kinds 0, 2, 4 and 5 to
 * a transactional insert that returns the new row id, and kinds 1 and 3 to a transactional write
 * with no result. Kinds 6 and 7 go to a cursor query mapped to a list, 8 and 9 to inline
 * measurement lookups, and 10 and 12 to plain work with no result. Kind 11, kind 13 and every
 * unlisted kind go to a step that returns a TaskResult for crash reports. All three fields are
 * final and set once in the constructor. finalize releases the query argument for the two query
 * kinds.
 */
package app.data;

import android.database.Cursor;
import android.util.Log;

import app.db.dao.NotifyDao;
import app.db.dao.TaggedHolder;
import app.persistence.AppStateEntity;
import app.persistence.BeaconDetectedEvent;
import app.persistence.BeaconDwellEntity;
import app.persistence.FenceEnteredEvent;
import app.persistence.FenceExitedEntity;
import app.persistence.LocationDetailsEntity;

import adapters.TextBindingAdapters;

import callbacks.DispatchCallback;

import com.evvemex.aasmartfuel.models.Notify;
import com.evvemex.aasmartfuel.models.Txn;

import crash.CrashController;
import crash.DataCollectionGate;
import crash.ReportSender;

import sinks.TypefaceSink;

import sqlsupport.Database;
import sqlsupport.SqlQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import reporting.ReportRequest;

import writer.ParcelWriter;

import measurement.AppMetadata;
import measurement.ConsentSettings;
import measurement.ConsentType;
import measurement.MeasurementService;
import measurement.MeasurementStore;
import measurement.ServiceHolder;
import measurement.TaskControllerPair;

import reportfiles.ReportFiles;
import reportfiles.ReportStorage;

import results.VoidResult;

import tasks.ChainableTask;
import tasks.TaskResult;

/**
 * Holds no state beyond its three final fields, so the same instance can be called more than once,
 * and each call repeats the whole operation, including a second insert for the insert kinds.
 */
public final class DatabaseTask implements Callable {
    /**
     * Selects the branch in every switch below; a value with no case of its own falls to that
     * switch's default branch, so kind 5 behaves as the default insert and kind 3 as the default
     * write.
     */
    public final int kind;

    /**
     * Receiver of the operation, cast per kind: a NotificationDao for 0 to 5, a NotifyDao for 6, a
     * TaggedHolder for 7, a ServiceHolder for 8, a MeasurementService for 9, a TaskControllerPair
     * for 11, a CrashController for 12 and a ReportSender for 13 and every other kind; kind 10
     * never reads it.
     */
    public final Object target;

    /**
     * Input of the operation: an entity to store for 0 to 5, a SqlQuery for 6 and 7, a String for
     * 8 and 12, an AppMetadata for 9, a Runnable for 10, a Boolean for 11 and a ReportRequest for
     * the rest.
     */
    public final Object argument;

    /**
     * Stores the values without any checks, so a mistyped target or argument is only detected when
     * call() reaches the cast for that kind and throws ClassCastException.
     */
    public DatabaseTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Inserts the argument through one of four loaders of the NotificationDao inside a transaction
     * and returns the new row id boxed as a Long. Kind 0 uses appStateLoader, 2 uses
     * deviceInfoLoader, 4 uses beaconLostLoader and any other kind uses appInfoLoader, which is
     * how kind 5 from call() is handled.
     */
    public final Long insertAndGetId() {
        return switch (kind) {
            case 0 -> {
                NotificationDao dao = (NotificationDao) target;
                // The database is kept in a local before beginTransaction so that the finally
                // block ends the transaction on the same object that opened it.
                Database db = dao.db;

                db.beginTransaction();
                try {
                    // If this insert throws, setTransactionSuccessful is skipped, endTransaction
                    // still runs in finally with the transaction unmarked, and the exception
                    // propagates out of call().
                    long id = ((NotificationDao) target).appStateLoader.insertAndReturnId((BeaconDetectedEvent) argument);
                    ((NotificationDao) target).db.setTransactionSuccessful();
                    // The id leaves the switch only after the transaction is marked successful,
                    // and finally still runs endTransaction before the value is returned.
                    yield id;
                } finally {
                    db.endTransaction();
                }
            }

            // Same begin, mark and end sequence as kind 0, with a BeaconDwellEntity written by
            // deviceInfoLoader.
            case 2 -> {
                NotificationDao dao = (NotificationDao) target;
                Database db = dao.db;

                db.beginTransaction();
                try {
                    long id = ((NotificationDao) target).deviceInfoLoader.insertAndReturnId((BeaconDwellEntity) argument);
                    ((NotificationDao) target).db.setTransactionSuccessful();
                    yield id;
                } finally {
                    db.endTransaction();
                }
            }

            // Kind 4 writes a FenceExitedEntity through beaconLostLoader under the same
            // transaction rules.
            case 4 -> {
                NotificationDao dao = (NotificationDao) target;
                Database db = dao.db;

                db.beginTransaction();
                try {
                    long id = ((NotificationDao) target).beaconLostLoader.insertAndReturnId((FenceExitedEntity) argument);
                    ((NotificationDao) target).db.setTransactionSuccessful();
                    yield id;
                } finally {
                    db.endTransaction();
                }
            }

            // Reached by kind 5 from call(); the argument must be a FenceEnteredEvent or the cast
            // throws before any transaction is opened.
            default -> {
                NotificationDao dao = (NotificationDao) target;
                Database db = dao.db;

                db.beginTransaction();
                try {
                    long id = ((NotificationDao) target).appInfoLoader.insertAndReturnId((FenceEnteredEvent) argument);
                    ((NotificationDao) target).db.setTransactionSuccessful();
                    yield id;
                } finally {
                    db.endTransaction();
                }
            }
        };
    }

    /**
     * Performs a write with no result inside a transaction and returns the shared
     * VoidResult.INSTANCE. Kind 1 passes an AppStateEntity to appStateUpdater.handle; any other
     * kind inserts a LocationDetailsEntity through beaconDetectedLoader. call() reaches it only
     * for kinds 1 and 3 and discards the returned value.
     */
    public final VoidResult executeWrite() {
        VoidResult result = VoidResult.INSTANCE;

        switch (kind) {
            case 1 -> {
                NotificationDao dao = (NotificationDao) target;
                Database db = dao.db;

                // As on the insert path, a throw inside handle leaves the transaction unmarked
                // when endTransaction runs, and no result is returned.
                db.beginTransaction();
                try {
                    ((NotificationDao) target).appStateUpdater.handle((AppStateEntity) argument);
                    ((NotificationDao) target).db.setTransactionSuccessful();

                } finally {
                    db.endTransaction();
                }
                // Returned only when the write and the marking both completed.
                return result;
            }
            // Kind 3 from call() lands in this branch.
            default -> {
                NotificationDao dao = (NotificationDao) target;
                Database db = dao.db;

                db.beginTransaction();
                try {
                    ((NotificationDao) target).beaconDetectedLoader.insert((LocationDetailsEntity) argument);
                    ((NotificationDao) target).db.setTransactionSuccessful();

                } finally {
                    db.endTransaction();
                }
                return result;
            }
        }
    }

    /**
     * Runs the SqlQuery argument against a database and maps each cursor row to a model, in cursor
     * order. Kind 6 reads notification rows into Notify objects from the NotifyDao's database; any
     * other kind, which from call() means kind 7, reads rows into Txn objects from the
     * TaggedHolder's database. The raw ArrayList therefore holds Notify or Txn depending on kind.
     */
    public final ArrayList queryRecords() {
        return switch (kind) {
            case 6 -> {
                // The cursor opened here belongs to this method and is closed in the finally
                // block, also when a column lookup or a row mapping throws.
                Cursor _cursor = TextBindingAdapters.query((Database) ((NotifyDao) target).database, (SqlQuery) argument, false);
                try {
                    // Every column index is looked up by name once, before the loop, so each row
                    // is read by position and the column order of the query does not matter.
                    int _cursorIndexOfId = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfIsReadFlag = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "IsReadFlag");
                    int _cursorIndexOfMessageDate = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "MessageDate");
                    int _cursorIndexOfTCText = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "TCText");
                    int _cursorIndexOfTCLink = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "TCLink");
                    int _cursorIndexOfDescription = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "Description");
                    int _cursorIndexOfLongDescription = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "LongDescription");
                    int _cursorIndexOfImageUrl = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "ImageUrl");
                    int _cursorIndexOfCTAText = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "CTAText");
                    int _cursorIndexOfCTALink = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "CTALink");
                    int _cursorIndexOfNotificationBanner = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "NotificationBanner");
                    int _cursorIndexOfSubject = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "Subject");
                    // Presized to the cursor's row count so adding rows never grows the list; a
                    // query with no rows yields an empty list rather than null.
                    ArrayList<Notify> _result = new ArrayList<Notify>(_cursor.getCount());
                    // moveToNext begins before the first row and returns false after the last, so
                    // each row is visited exactly once.
                    while (_cursor.moveToNext()) {
                        final long _tmpId;
                        // The id is read as a primitive long with no null check, unlike every
                        // other column.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpIsReadFlag;
                        // Each text column is tested with isNull first, so a SQL NULL reaches the
                        // model as a Java null.
                        if (_cursor.isNull(_cursorIndexOfIsReadFlag)) {
                            _tmpIsReadFlag = null;
                        } else {
                            _tmpIsReadFlag = _cursor.getString(_cursorIndexOfIsReadFlag);
                        }
                        final String _tmpMessageDate;
                        if (_cursor.isNull(_cursorIndexOfMessageDate)) {
                            _tmpMessageDate = null;
                        } else {
                            _tmpMessageDate = _cursor.getString(_cursorIndexOfMessageDate);
                        }
                        final String _tmpTCText;
                        if (_cursor.isNull(_cursorIndexOfTCText)) {
                            _tmpTCText = null;
                        } else {
                            _tmpTCText = _cursor.getString(_cursorIndexOfTCText);
                        }
                        final String _tmpTCLink;
                        if (_cursor.isNull(_cursorIndexOfTCLink)) {
                            _tmpTCLink = null;
                        } else {
                            _tmpTCLink = _cursor.getString(_cursorIndexOfTCLink);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpLongDescription;
                        if (_cursor.isNull(_cursorIndexOfLongDescription)) {
                            _tmpLongDescription = null;
                        } else {
                            _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpCTAText;
                        if (_cursor.isNull(_cursorIndexOfCTAText)) {
                            _tmpCTAText = null;
                        } else {
                            _tmpCTAText = _cursor.getString(_cursorIndexOfCTAText);
                        }
                        final String _tmpCTALink;
                        if (_cursor.isNull(_cursorIndexOfCTALink)) {
                            _tmpCTALink = null;
                        } else {
                            _tmpCTALink = _cursor.getString(_cursorIndexOfCTALink);
                        }
                        final String _tmpNotificationBanner;
                        if (_cursor.isNull(_cursorIndexOfNotificationBanner)) {
                            _tmpNotificationBanner = null;
                        } else {
                            _tmpNotificationBanner = _cursor.getString(_cursorIndexOfNotificationBanner);
                        }
                        final String _tmpSubject;
                        if (_cursor.isNull(_cursorIndexOfSubject)) {
                            _tmpSubject = null;
                        } else {
                            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        }
                        // Constructor arguments follow the order in which the columns were
                        // resolved above; adding a column means resolving its index and passing
                        // its value here in the matching position.
                        _result.add(new Notify(_tmpId, _tmpIsReadFlag, _tmpMessageDate, _tmpTCText, _tmpTCLink, _tmpDescription, _tmpLongDescription, _tmpImageUrl, _tmpCTAText, _tmpCTALink, _tmpNotificationBanner, _tmpSubject));
                    }
                    // Yielded from inside try, so the cursor is already closed by finally when the
                    // list reaches the caller.
                    yield _result;
                } finally {
                    _cursor.close();
                }
            }

            // Kind 7 from call(); the target must be a TaggedHolder and the rows become Txn
            // objects.
            default -> {
                Cursor _cursor = TextBindingAdapters.query((Database) ((TaggedHolder) target).database, (SqlQuery) argument, false);
                try {
                    int _cursorIndexOfId = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfDate = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfItemCode = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "item_code");
                    int _cursorIndexOfExpired = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "expired");
                    int _cursorIndexOfRetailer = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "retailer");
                    int _cursorIndexOfLogo = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "logo");
                    int _cursorIndexOfDiscount = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "discount");
                    int _cursorIndexOfType = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfCpl = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "cpl");
                    int _cursorIndexOfTxnType = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "txn_type");
                    int _cursorIndexOfConvertedAmount = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "convertedAmount");
                    int _cursorIndexOfConvertedCurrency = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "convertedCurrency");
                    int _cursorIndexOfCplRedeemed = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "cplRedeemed");
                    int _cursorIndexOfAutokey = TextBindingAdapters.getColumnIndexOrThrow(_cursor, "autokey");
                    ArrayList<Txn> _result = new ArrayList<Txn>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Txn _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final String _tmpItem_code;
                        if (_cursor.isNull(_cursorIndexOfItemCode)) {
                            _tmpItem_code = null;
                        } else {
                            _tmpItem_code = _cursor.getString(_cursorIndexOfItemCode);
                        }
                        final String _tmpExpired;
                        if (_cursor.isNull(_cursorIndexOfExpired)) {
                            _tmpExpired = null;
                        } else {
                            _tmpExpired = _cursor.getString(_cursorIndexOfExpired);
                        }
                        final String _tmpRetailer;
                        if (_cursor.isNull(_cursorIndexOfRetailer)) {
                            _tmpRetailer = null;
                        } else {
                            _tmpRetailer = _cursor.getString(_cursorIndexOfRetailer);
                        }
                        final String _tmpLogo;
                        if (_cursor.isNull(_cursorIndexOfLogo)) {
                            _tmpLogo = null;
                        } else {
                            _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                        }
                        final String _tmpDiscount;
                        if (_cursor.isNull(_cursorIndexOfDiscount)) {
                            _tmpDiscount = null;
                        } else {
                            _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpCpl;
                        if (_cursor.isNull(_cursorIndexOfCpl)) {
                            _tmpCpl = null;
                        } else {
                            _tmpCpl = _cursor.getString(_cursorIndexOfCpl);
                        }
                        final String _tmpTxn_type;
                        if (_cursor.isNull(_cursorIndexOfTxnType)) {
                            _tmpTxn_type = null;
                        } else {
                            _tmpTxn_type = _cursor.getString(_cursorIndexOfTxnType);
                        }
                        final String _tmpConvertedAmount;
                        if (_cursor.isNull(_cursorIndexOfConvertedAmount)) {
                            _tmpConvertedAmount = null;
                        } else {
                            _tmpConvertedAmount = _cursor.getString(_cursorIndexOfConvertedAmount);
                        }
                        final String _tmpConvertedCurrency;
                        if (_cursor.isNull(_cursorIndexOfConvertedCurrency)) {
                            _tmpConvertedCurrency = null;
                        } else {
                            _tmpConvertedCurrency = _cursor.getString(_cursorIndexOfConvertedCurrency);
                        }
                        final String _tmpCplRedeemed;
                        if (_cursor.isNull(_cursorIndexOfCplRedeemed)) {
                            _tmpCplRedeemed = null;
                        } else {
                            _tmpCplRedeemed = _cursor.getString(_cursorIndexOfCplRedeemed);
                        }
                        final Integer _tmpAutokey;
                        // autokey is the only numeric column besides id that is checked for null;
                        // reading it into a boxed Integer keeps a SQL NULL distinct from 0, which
                        // getInt alone cannot express.
                        if (_cursor.isNull(_cursorIndexOfAutokey)) {
                            _tmpAutokey = null;
                        } else {
                            _tmpAutokey = _cursor.getInt(_cursorIndexOfAutokey);
                        }
                        // Txn takes fourteen values in the same order the columns are resolved
                        // above.
                        _item = new Txn(_tmpId, _tmpDate, _tmpItem_code, _tmpExpired, _tmpRetailer, _tmpLogo, _tmpDiscount, _tmpType, _tmpCpl, _tmpTxn_type, _tmpConvertedAmount, _tmpConvertedCurrency, _tmpCplRedeemed, _tmpAutokey);
                        _result.add(_item);
                    }
                    yield _result;
                } finally {
                    _cursor.close();
                }
            }
        };
    }

    /**
     * Dispatches on kind to a helper method or runs the measurement cases inline. Write kinds 1
     * and 3 return VoidResult.INSTANCE, kinds 10 and 12 return null, and the insert, query and
     * report kinds return what their helper produced.
     */
    @Override
    public final Object call() {
        VoidResult result = VoidResult.INSTANCE;

        return switch (kind) {
            // Kind 5 has no case of its own in insertAndGetId and is served by that method's
            // default branch.
            case 0, 2, 4, 5 -> insertAndGetId();

            case 1, 3 -> {
                // The value returned by executeWrite is ignored; the yielded result is the same
                // VoidResult.INSTANCE.
                executeWrite();
                yield result;
            }

            case 6, 7 -> queryRecords();

            // Kind 8 calls ensureReady on the holder's service before reading its store, passes
            // that store to MeasurementService.ensureInitialized, then returns the result of
            // looking up the String argument in it.
            case 8 -> {
                ServiceHolder holder = (ServiceHolder) target;
                holder.service.ensureReady();
                MeasurementStore reference = holder.service.store;
                MeasurementService.ensureInitialized(reference);
                yield reference.lookup((String) argument);
            }

            // Kind 9 returns an app instance id only when analytics storage consent is granted
            // twice: by the consent settings kept for the app id and by the consent string carried
            // in the AppMetadata. Either refusal logs the same message and yields null; for
            // example, stored settings that grant it but a metadata string that denies it take the
            // inner else branch.
            case 9 -> {
                MeasurementService installations = (MeasurementService) target;
                AppMetadata appInfo = (AppMetadata) argument;

                String fid = appInfo.appId;
                TypefaceSink.checkNotEmpty(fid);

                ConsentSettings consentSettings = installations.getConsentSettings(fid);
                ConsentType type = ConsentType.ANALYTICS_STORAGE;
                String id = null;
                if (consentSettings.isGranted(type)) {
                    boolean granted = ConsentSettings.parse(appInfo.consent).isGranted(type);
                    if (granted) {
                        // resolveApp is reached only after both consent checks pass, so no app is
                        // resolved when consent is missing.
                        id = installations.resolveApp(appInfo).getAppInstanceId();
                    } else {
                        installations.getLogger().consentLog.log("Analytics storage consent denied. Returning null app instance id");
                    }
                } else {
                    installations.getLogger().consentLog.log("Analytics storage consent denied. Returning null app instance id");
                }
                yield id;
            }

            // Kind 10 runs the Runnable argument and kind 12 passes a file name to
            // CrashController.processEntry; both yield null.
            case 10, 12 -> {
                runVoidTask();
                yield null;
            }

            // Kinds 11 and 13 return the TaskResult built by fetchResult.
            case 11, 13 -> fetchResult();

            // Every other kind, including negative values and values above 13, also reaches
            // fetchResult and is treated there as a report send, since that method singles out
            // only kind 11.
            default -> fetchResult();
        };
    }


    /**
     * Builds the TaskResult for the report kinds. Kind 11 uses its Boolean argument to choose
     * between sending cached crash reports and deleting them; every other kind hands its
     * ReportRequest to ReportSender.send with the target as the sender.
     */
    public final TaskResult fetchResult() {
        TaskResult task;

        switch (kind) {

            case 11 -> {
                // The if below unboxes this value, so a null Boolean throws NullPointerException
                // before anything is logged or deleted.
                Boolean shouldSend = (Boolean) argument;
                if (shouldSend) {
                    // Level 3 is Log.DEBUG; the message is written only when that level is enabled
                    // for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    TaskControllerPair reporter = (TaskControllerPair) target;
                    boolean isFatal = Boolean.TRUE.equals(shouldSend);

                    DataCollectionGate collector = ((CrashController) reporter.controller).dataCollection;
                    if (!isFatal) {
                        collector.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }

                    // The data collection token result is completed with null before the send step
                    // is chained onto the reporter's task.
                    collector.tokenResult.complete(null);
                    // The same executor runs the chained step and is also handed to the
                    // DispatchCallback.
                    Executor executor = (Executor) ((CrashController) reporter.controller).executors.executor;

                    // The task returned by thenRunOn, not reporter.task itself, is what this
                    // method returns.
                    task = ((ChainableTask) reporter.task).thenRunOn(executor, new DispatchCallback(this, executor, 2));

                } else {
                    // Level 2 is Log.VERBOSE, so the delete message needs a lower log threshold
                    // than the send message.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    TaskControllerPair reporter = (TaskControllerPair) target;

                    File reportDir = (File) ((CrashController) reporter.controller).fileStore.directory;
                    com.braze.a_2 fileFilter = CrashController.reportFileFilter;
                    // Only files in the report directory that pass the controller's report filter
                    // are listed; listFiles returns null when the path is not a readable
                    // directory, and the result goes through ReportStorage.safeList before it is
                    // iterated.
                    File[] existingReports = reportDir.listFiles(fileFilter);

                    for (File f : (List<File>) ReportStorage.safeList(existingReports)) {
                        f.delete();
                    }
                    ReportStorage reportsDir = ((CrashController) reporter.controller).reportManager.persistence.storage;

                    // The three storage directories are cleared in turn, each listing passed
                    // through safeList in the same way as the filtered listing above.
                    ReportFiles.deleteAll(ReportStorage.safeList(((File) reportsDir.primaryDir).listFiles()));

                    ReportFiles.deleteAll(ReportStorage.safeList(((File) reportsDir.secondaryDir).listFiles()));

                    ReportFiles.deleteAll(ReportStorage.safeList(((File) reportsDir.tertiaryDir).listFiles()));

                    ((CrashController) reporter.controller).unsentReportsResult.complete(null);

                    // unsentReportsResult is completed just above, after every deletion has been
                    // attempted; the method then returns ParcelWriter.forResult(null) rather than
                    // a chained task.
                    task = ParcelWriter.forResult(null);
                }
            }

            // Kind 13 and every kind other than 11 land here, with the target as the ReportSender
            // and the argument as its ReportRequest.
            default -> {
                ReportSender parent = (ReportSender) target;
                ReportRequest request = (ReportRequest) argument;

                task = ReportSender.send(parent, request);
            }
        }

        return task;
    }

    /**
     * Runs work with no result: kind 10 calls run on the Runnable directly, on the thread
     * executing call(), and any other kind passes the target CrashController and the String
     * argument to CrashController.processEntry. call() reaches it only for kinds 10 and 12.
     */
    public final void runVoidTask() {
        switch (kind) {

            case 10 -> {
                Runnable r = (Runnable) argument;
                r.run();
            }

            default -> {
                String fileName = (String) argument;
                CrashController.processEntry((CrashController) target, fileName);
            }
        }
    }

    /**
     * For the query kinds 6 and 7 the SqlQuery argument is released when this task is finalized,
     * in place of the superclass call; every other kind defers to Object.finalize.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (kind) {

            case 6, 7 -> ((SqlQuery) argument).release();

            default -> super.finalize();
        }
    }
}
