/*
 * Deletes Notify rows by primary key. For each entity, Room's deletion adapter binds only that
 * entity's id to the single placeholder, so no other field affects which row is removed.
 */
package app.db.dao;

import com.evvemex.aasmartfuel.models.Notify;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotifyDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {

	public NotifyDeleteAdapter(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM `Notify` WHERE `id` = ?";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object entity) {
		statement.bindLong(1, ((Notify) entity).getId());
	}

}
