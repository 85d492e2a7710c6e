/*
 * Binds the rewards layout onto RecyclerListBaseBinding. The constructor maps the toolbar, the
 * rewards list and two texts, passes them to the base, clears the root's tag and registers itself
 * on the root. No variables are bound, so binding passes only set and clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;

public final class RewardsBinding extends RecyclerListBaseBinding {

	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.tool_bar, 1);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.rewards_recycler_view, 2);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.no_rewards_txt, 3);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.rewards_txt, 4);
	}

	public RewardsBinding(View view) {
		// Five slots: the root at 0 and the four ids above at 1 to 4.
		final Object[] bindings = mapBindings(null, view, 5, null, sViewsWithIds);
		// In the base's order: no_rewards_txt (slot 3), the recycler (2), rewards_txt (4), then
		// the toolbar (1).
		super(null, view, (AppCompatTextView) bindings[3], (RecyclerView) bindings[2],
				(AppCompatTextView) bindings[4], (Toolbar) bindings[1]);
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
			// Bit 2 is used here. executeBindings only resets the value, so which bit is set does
			// not matter.
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
		return false;
	}

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
