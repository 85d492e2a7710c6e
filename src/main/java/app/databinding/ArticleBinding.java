/*
 * Binds the article detail layout. The constructor finds its views, passes eight of them to
 * ToolbarDetailBaseBinding and registers itself on the root. The layout has no variables, so the
 * dirty-flag cycle only marks and clears one bit: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvemex.aasmartfuel.R;

public final class ArticleBinding extends ToolbarDetailBaseBinding {

	/**
	 * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root.
	 */
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.tool_bar, 1);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.title_txt, 2);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.date_txt, 3);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.short_desc_txt, 4);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.banner_img, 5);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.description_txt, 6);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.textViewCTAText, 7);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.textViewTCText, 8);
	}

	public ArticleBinding(final View view) {
		// Nine slots: the root at 0 and the eight ids above at 1 to 8. An id missing from the
		// inflated layout leaves its slot null.
		final Object[] bindings = mapBindings(null, view, 9, null, sViewsWithIds);
		super(null, view, (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[3],
				(AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4],
				(AppCompatButton) bindings[7], (AppCompatTextView) bindings[8],
				(AppCompatTextView) bindings[2], (Toolbar) bindings[1]);
		// -1 sets every bit, but invalidateAll below replaces it with 1 before the constructor
		// returns.
		mDirtyFlags = -1;
		final ConstraintLayout root = (ConstraintLayout) bindings[0];
		root.setTag(null);
		// Storing this binding on the root under the dataBinding key lets the library find the
		// binding again from the view.
		view.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// There are no expressions to evaluate, so a pass only clears the pending flag.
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
