/*
 * Room insertion adapter for event_lifecycle rows. createQuery gives the five-column INSERT OR
 * ABORT, and bind fills its placeholders from a LifecycleEventEntity in the same column order,
 * converting the type to text and the time to a number.
 */
package app.data;

import app.converters.RoomConverters;

import app.persistence.LifecycleEventEntity;

public final class LifecycleEventInsertStatement extends androidx.room.EntityInsertionAdapter {
    public final NotificationDao_Impl dao;

    public LifecycleEventInsertStatement(NotificationDao_Impl notificationDao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = notificationDao;
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a row that breaks a table constraint makes this insert fail and undoes
        // only its own change.
        return "INSERT OR ABORT INTO `event_lifecycle` (`eventType`,`correspondingNotificationId`,`eventTime`,`localEventTime`,`triggerId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        LifecycleEventEntity lifecycleEventEntity = (LifecycleEventEntity) obj;
        NotificationDao_Impl notificationDao = this.dao;
        RoomConverters converter = notificationDao.triggerTypeConverter;
        Enum eventType = lifecycleEventEntity.eventType;
        converter.getClass();
        // Throws if eventType is null, so the bindNull branch runs only when toString returns
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventType, "type");
        // TriggerEventLoadCallable reads this text back with TriggerEvent.Type.valueOf, so the two
        // agree only while toString returns the constant's name.
        String typeName = eventType.toString();
        if (typeName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, typeName);
        }
        statement.bindLong(2, lifecycleEventEntity.correspondingNotificationId);
        notificationDao.instantConverter.getClass();
        // A null from instantToLong binds SQL NULL at index 3. The reader passes such a column to
        // longToInstant as a null Long.
        Long epochMillis = RoomConverters.instantToLong(lifecycleEventEntity.eventTime);
        if (epochMillis == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, epochMillis.longValue());
        }
        String localEventTime = lifecycleEventEntity.localEventTime;
        if (localEventTime == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, localEventTime);
        }
        statement.bindLong(5, lifecycleEventEntity.triggerId);
    }
}
