package app.db.dao;

import com.evvemex.aasmartfuel.models.Notify;

import persistence.Database;

import persistence.EntityAdapter;

import sqlite.SqlStatement;

/**
 * Deletes by primary key only. The entity's other fields play no part in the binding.
 */
public final class NotifyDeleteAdapter extends EntityAdapter {

	public NotifyDeleteAdapter(Database database) {
		super(database, 0);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM `Notify` WHERE `id` = ?";
	}

	@Override
	public final void bind(SqlStatement statement, Object entity) {
		statement.bindLong(1, ((Notify) entity).getId());
	}

}
