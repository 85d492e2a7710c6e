/*
 * Runs a prepared Room query over lifecycle event rows and returns an ArrayList of
 * LifecycleEventWithRelationships, each pairing a row's entity with the AppStateEntity for its
 * triggerId. One transaction covers the whole read. A first cursor pass collects trigger ids, the
 * DAO fills their app states in one call, and a second pass builds the results. The cursor is
 * closed and the query released whether or not mapping succeeds.
 */
package app.data;

import android.database.Cursor;

import app.converters.RoomConverters;
import app.persistence.AppStateEntity;
import app.persistence.LifecycleEventEntity;
import app.persistence.LifecycleEventWithRelationships;

import au.com.melmeren.point.model.TriggerEvent;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.threeten.bp.Instant;

public final class TriggerEventLoadCallable implements Callable {

    public final androidx.room.RoomSQLiteQuery query;
    public final NotificationDao_Impl notificationDao;

    public TriggerEventLoadCallable(NotificationDao_Impl notificationDao, androidx.room.RoomSQLiteQuery query) {
        this.notificationDao = notificationDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        androidx.room.RoomSQLiteQuery query = this.query;
        NotificationDao_Impl notificationDao = this.notificationDao;
        androidx.room.RoomDatabase db = notificationDao.__db;
        db.beginTransaction();
        ArrayList arrayList;
        try {
            Cursor cursor = androidx.room.util.DBUtil.query(db, query, true, null);
            try {
                // getColumnIndexOrThrow throws if any of these five columns is missing from the
                // query result, before any row is read.
                int eventTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
                int notificationIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "correspondingNotificationId");
                int eventTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "eventTime");
                int localEventTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localEventTime");
                int triggerIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "triggerId");
                // app states keyed by trigger id, filled in by the DAO before the rows are built
                androidx.collection.LongSparseArray appStates = new androidx.collection.LongSparseArray();
                // First pass: each row's triggerId becomes a key with a null value, and repeated
                // ids share one key. For example, rows with ids 4, 4 and 9 leave two keys.
                while (cursor.moveToNext()) {
                    appStates.put(cursor.getLong(triggerIdIndex), null);
                }
                // Rewinds to before the first row. Without this, the second loop's first
                // moveToNext would fail and the list would stay empty.
                cursor.moveToPosition(-1);
                // Receives every collected key in a single call; the loop below reads the values
                // it leaves in the array.
                notificationDao.__fetchRelationshipAppStateEntityAsappDataAppStateEntity(appStates);
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    LifecycleEventEntity lifecycleEventEntity;
                    // A row whose five columns are all NULL yields a null entity rather than an
                    // error, yet still adds a pair to the list.
                    if (cursor.isNull(eventTypeIndex) && cursor.isNull(notificationIdIndex) && cursor.isNull(eventTimeIndex)
                            && cursor.isNull(localEventTimeIndex) && cursor.isNull(triggerIdIndex)) {
                        lifecycleEventEntity = null;
                    } else {
                        String typeName;
                        if (cursor.isNull(eventTypeIndex)) {
                            typeName = null;
                        } else {
                            typeName = cursor.getString(eventTypeIndex);
                        }
                        notificationDao.triggerTypeConverter.getClass();
                        // A NULL eventType on a row that is not all-NULL throws here.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeName, "value");
                        // valueOf throws IllegalArgumentException unless the stored text matches a
                        // constant name exactly.
                        TriggerEvent.Type type = TriggerEvent.Type.valueOf(typeName);
                        long correspondingNotificationId = cursor.getLong(notificationIdIndex);
                        Long eventTimeMillis = cursor.isNull(eventTimeIndex) ? null : Long.valueOf(cursor.getLong(eventTimeIndex));
                        notificationDao.instantConverter.getClass();
                        Instant eventTime = RoomConverters.longToInstant(eventTimeMillis);
                        String localEventTime = cursor.isNull(localEventTimeIndex) ? null : cursor.getString(localEventTimeIndex);
                        long triggerId = cursor.getLong(triggerIdIndex);
                        lifecycleEventEntity = new LifecycleEventEntity(type, correspondingNotificationId, eventTime, localEventTime, triggerId);
                    }
                    // Null when no app state was stored under this row's triggerId.
                    AppStateEntity appState = (AppStateEntity) appStates.get(cursor.getLong(triggerIdIndex));
                    arrayList.add(new LifecycleEventWithRelationships(lifecycleEventEntity, appState));
                }
                // Reached only after every row maps, so an exception from the type checks ends the
                // transaction without success and propagates.
                db.setTransactionSuccessful();
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            db.endTransaction();
        }
        return arrayList;
    }
}
