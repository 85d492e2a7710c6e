/*
 * Binds the messages layout: the constructor maps the toolbar, list and empty-state text, passes
 * them to AbstractMessagesBinding, and registers itself on the root view. No variables are bound,
 * so the dirty flag only marks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;

public final class MessagesBinding extends AbstractMessagesBinding {

	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.tool_bar, 1);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.messages_recycler_view, 2);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.no_messages_txt, 3);
	}

	public MessagesBinding(final View view) {
		// Four slots: the root at 0 and the toolbar, recycler and empty text at 1 to 3.
		final Object[] bindings = mapBindings(null, view, 4, null, sViewsWithIds);
		// Arguments go in the base's order: the recycler (2), the empty text (3), then the toolbar
		// (1).
		super(null, view, (RecyclerView) bindings[2],
				(AppCompatTextView) bindings[3], (Toolbar) bindings[1]);
		mDirtyFlags = -1;
		final ConstraintLayout root = (ConstraintLayout) bindings[0];
		root.setTag(null);
		view.setTag(R.id.dataBinding, this);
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
			// Uses bit 2 where several other bindings here use 1. Only nonzero matters, because
			// executeBindings clears the flags without testing bits.
			mDirtyFlags = 2;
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
