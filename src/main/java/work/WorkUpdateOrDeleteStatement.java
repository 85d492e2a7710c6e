package work;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import app.db.dao.PartnerDao;

/**
 * Shared delete statement of the work-id DAO (PartnerDao built with w = 1): removes the
 * SystemIdInfo row of the work spec bound as the one parameter.
 */
public final class WorkUpdateOrDeleteStatement extends SharedSQLiteStatement {

    public WorkUpdateOrDeleteStatement(PartnerDao dao, RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
