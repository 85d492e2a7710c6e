package app.data;

import android.database.Cursor;

import app.converters.DbConverters;
import app.persistence.AppStateEntity;
import app.persistence.LifecycleEventEntity;
import app.persistence.LifecycleEventWithRelationships;

import au.com.melmeren.point.model.TriggerEvent;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.threeten.bp.Instant;

/**
 * Runs the query and pairs each lifecycle event row with the app state for its triggerId, all
 * between c and l on the database.
 */
public final class TriggerEventLoadCallable implements Callable {

    public final g4.h0_2 query;
    public final NotificationDao notificationDao;

    public TriggerEventLoadCallable(NotificationDao notificationDao, g4.h0_2 query) {
        this.notificationDao = notificationDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        g4.h0_2 query = this.query;
        NotificationDao notificationDao = this.notificationDao;
        g4.b0_2 db = notificationDao.db;
        db.c();
        ArrayList arrayList;
        try {
            Cursor cursor = ik.c0_2.s0(db, query, true);
            try {
                int eventTypeIndex = ik.c0_2.K(cursor, "eventType");
                int notificationIdIndex = ik.c0_2.K(cursor, "correspondingNotificationId");
                int eventTimeIndex = ik.c0_2.K(cursor, "eventTime");
                int localEventTimeIndex = ik.c0_2.K(cursor, "localEventTime");
                int triggerIdIndex = ik.c0_2.K(cursor, "triggerId");
                // app states keyed by trigger id, filled in by the DAO before the rows are built
                s.d_2 appStates = new s.d_2();
                // The first pass only collects trigger ids as keys with null values, so every app
                // state is loaded in one call before any row is built.
                while (cursor.moveToNext()) {
                    appStates.j(null, cursor.getLong(triggerIdIndex));
                }
                // Rewinds to before the first row. Without it the second loop would see no rows.
                cursor.moveToPosition(-1);
                notificationDao.loadAppStates(appStates);
                arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    LifecycleEventEntity lifecycleEventEntity;
                    // A row with every column null yields a null entity. It still gets a list
                    // entry, with the app state looked up by its triggerId.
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
                        pd.c_2.m(typeName, "value");
                        TriggerEvent.Type type = TriggerEvent.Type.valueOf(typeName);
                        long correspondingNotificationId = cursor.getLong(notificationIdIndex);
                        Long eventTimeMillis = cursor.isNull(eventTimeIndex) ? null : Long.valueOf(cursor.getLong(eventTimeIndex));
                        notificationDao.instantConverter.getClass();
                        Instant eventTime = DbConverters.fromEpochMillis(eventTimeMillis);
                        String localEventTime = cursor.isNull(localEventTimeIndex) ? null : cursor.getString(localEventTimeIndex);
                        long triggerId = cursor.getLong(triggerIdIndex);
                        lifecycleEventEntity = new LifecycleEventEntity(type, correspondingNotificationId, eventTime, localEventTime, triggerId);
                    }
                    AppStateEntity appState = (AppStateEntity) appStates.g(null, cursor.getLong(triggerIdIndex));
                    arrayList.add(new LifecycleEventWithRelationships(lifecycleEventEntity, appState));
                }
                db.p();
            } finally {
                // The cursor is closed and query.k is called even if building a row throws. In
                // that case p is skipped.
                cursor.close();
                query.k();
            }
        } finally {
            db.l();
        }
        return arrayList;
    }
}
