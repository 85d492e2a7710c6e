/*
 * Binds the transaction history layout onto EmptyBinding, which receives no views. The constructor
 * maps three ids, checks each view's type by casting, clears the root's tag and registers itself
 * on the root view. Binding passes only set and clear a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class TransactionHistoryBinding extends EmptyBinding {

	public static final SparseIntArray sViewsWithIds;
	/**
	 * Instance initializers run right after super returns, so the flags are -1 until invalidateAll
	 * sets 1 at the end of the constructor.
	 */
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.transaction_history_layout, 1);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.transaction_history_recycler_view, 2);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.no_transactions_txt, 3);
	}

	public TransactionHistoryBinding(View view) {
		// Four slots: the root at 0 and the three ids above at 1 to 3.
		final Object[] bindings = mapBindings(null, view, 4, null, sViewsWithIds);
		// these views have no fields here; they are only cast to their expected types
		final AppCompatTextView noTransactionsText = (AppCompatTextView) bindings[3];
		final LinearLayoutCompat historyLayout = (LinearLayoutCompat) bindings[1];
		final RecyclerView historyRecycler = (RecyclerView) bindings[2];
		// Only the binding component, the root and a local field count of 0 are passed.
		super(null, view, 0);
		// The root is expected to be a FrameLayout. Any other root type throws ClassCastException
		// here.
		final FrameLayout root = (FrameLayout) bindings[0];
		root.setTag(null);
		view.setTag(com.evvemex.aasmartfuel.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value marks a rebind as pending until executeBindings clears it.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object variable, final int variableId) {
		return false;
	}

	/** This layout declares no binding variable. */
	@Override
	public boolean setVariable(final int variableId, final Object value) {
		return false;
	}
}
