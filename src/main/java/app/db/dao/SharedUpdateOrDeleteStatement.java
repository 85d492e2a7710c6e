/*
 * Supplies a reusable write statement chosen by kind. Kind 0 updates a Notify row's IsReadFlag by
 * id, binding the flag first and the id second. Kinds 1 and 2 clear Notify and Partner, and every
 * other kind clears Txn.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class SharedUpdateOrDeleteStatement extends SharedSQLiteStatement {

	public final int kind;
	
	public SharedUpdateOrDeleteStatement(RoomDatabase database, int i) {
		super(database);
		
		kind = i;
	}

	@Override
	public final String createQuery() {
		final String tableName;
		
		switch (kind) {
		case 0:
			return "UPDATE Notify SET IsReadFlag = ? WHERE id=?";
		case 1:
			tableName = "Notify";
			break;
			
		case 2:
			tableName = "Partner";
			break;
			
		default:
			tableName = "Txn";
			break;
		}
		
		return "DELETE FROM "+tableName;
	}
	
	

}
