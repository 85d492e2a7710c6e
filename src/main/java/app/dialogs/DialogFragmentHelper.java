package app.dialogs;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.database.AppDatabase;
import com.evvemex.aasmartfuel.models.Txn;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.contact.ExpandOnShowListener;
import app.databinding.TransactionHistoryBinding;
import app.ui.common.ObservedCallback;

/**
 * The transaction history sheet (account menu, deep link app_target=transaction): the Txn rows that
 * the home sync stored in Room, newest first, shown by ObservedCallback kind 4 (list or "no
 * transactions"). The sheet opens expanded.
 */
public final class DialogFragmentHelper extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAGS = 0;

    public TransactionHistoryBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        dialog.setOnShowListener(new ExpandOnShowListener(5));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RoomDatabase database = AppDatabase.getInstance(requireContext());
        database.getInvalidationTracker()
                .createLiveData(new String[]{"Txn"}, () -> readTransactions(database))
                .observe(getViewLifecycleOwner(), new ObservedCallback(view, 4));
    }

    /** Every stored transaction, newest first. */
    public static List<Txn> readTransactions(RoomDatabase database) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Txn ORDER BY date DESC", 0);
        ArrayList<Txn> rows = new ArrayList<>();
        try (Cursor cursor = database.query(query)) {
            while (cursor.moveToNext()) {
                rows.add(new Txn(
                        cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                        text(cursor, "date"), text(cursor, "item_code"), text(cursor, "expired"),
                        text(cursor, "retailer"), text(cursor, "logo"), text(cursor, "discount"),
                        text(cursor, "type"), text(cursor, "cpl"), text(cursor, "txn_type"),
                        text(cursor, "convertedAmount"), text(cursor, "convertedCurrency"),
                        text(cursor, "cplRedeemed"),
                        cursor.isNull(cursor.getColumnIndexOrThrow("autokey")) ? null : cursor.getInt(cursor.getColumnIndexOrThrow("autokey"))));
            }
        } finally {
            query.release();
        }
        return rows;
    }

    private static String text(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
