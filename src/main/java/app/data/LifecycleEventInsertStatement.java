package app.data;

import app.converters.DbConverters;
import app.sdk.util.EnumConverters;
import app.persistence.LifecycleEventEntity;

public final class LifecycleEventInsertStatement extends g4.f_2 {
    public final NotificationDao dao;

    public LifecycleEventInsertStatement(NotificationDao notificationDao, g4.b0_2 database) {
        super(database, 1);
        this.dao = notificationDao;
    }

    @Override
    public final String m() {
        // The bind indexes in s follow this column list: type 1, notification id 2, event time 3,
        // local time 4, trigger id 5.
        return "INSERT OR ABORT INTO `event_lifecycle` (`eventType`,`correspondingNotificationId`,`eventTime`,`localEventTime`,`triggerId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void s(k4.h_2 statement, Object obj) {
        LifecycleEventEntity lifecycleEventEntity = (LifecycleEventEntity) obj;
        NotificationDao notificationDao = this.dao;
        EnumConverters converter = notificationDao.triggerTypeConverter;
        Enum eventType = lifecycleEventEntity.eventType;
        // Dereferencing the converter throws if it is unset, before any index is bound.
        converter.getClass();
        pd.c_2.m(eventType, "type");
        String typeName = eventType.toString();
        if (typeName == null) {
            statement.C(1);
        } else {
            statement.s(1, typeName);
        }
        statement.a0(2, lifecycleEventEntity.correspondingNotificationId);
        notificationDao.instantConverter.getClass();
        Long epochMillis = DbConverters.toEpochMillis(lifecycleEventEntity.eventTime);
        // A null event time or local time is bound through C. The two ids are always bound as
        // longs.
        if (epochMillis == null) {
            statement.C(3);
        } else {
            statement.a0(3, epochMillis.longValue());
        }
        String localEventTime = lifecycleEventEntity.localEventTime;
        if (localEventTime == null) {
            statement.C(4);
        } else {
            statement.s(4, localEventTime);
        }
        statement.a0(5, lifecycleEventEntity.triggerId);
    }
}
