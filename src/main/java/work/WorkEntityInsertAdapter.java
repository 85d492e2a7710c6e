package work;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.SystemIdInfo;

import app.db.dao.PartnerDao;

/**
 * Room insert adapter of the work-id DAO (PartnerDao built with w = 1): stores one SystemIdInfo row
 * (work_spec_id, system_id), replacing the row of the same work spec.
 */
public final class WorkEntityInsertAdapter extends EntityInsertionAdapter<SystemIdInfo> {

    public WorkEntityInsertAdapter(PartnerDao dao, RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, SystemIdInfo entity) {
        if (entity.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.workSpecId);
        }
        statement.bindLong(2, entity.systemId);
    }
}
