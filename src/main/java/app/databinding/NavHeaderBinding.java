/*
 * Binds the navigation header layout onto AbstractNavMenuBinding. The constructor maps its views,
 * binds an included header through HeaderBinding.bind when present, clears the layout tags on the
 * root and the header bar, and registers itself on the root. Binding passes only set and clear one
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public final class NavHeaderBinding extends AbstractNavMenuBinding {

	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.nav_bar_header, 2);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.txt_me_option, 3);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.button_separator, 4);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.email_me_option, 5);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.progress_bar_layout, 6);
	}

	public NavHeaderBinding(final View view) {
		// Seven slots. Slot 1, the header bar, is not in the id table, so mapBindings fills it
		// from the layout's own tag.
		final Object[] bindings = mapBindings(null, view, 7, null, sViewsWithIds);
		// Slot 4 (button_separator) becomes titleText, slot 5 (email_me_option) becomes emailText
		// and slot 3 (txt_me_option) becomes optionText. Slot 2 is bound as an included layout, or
		// gives null if absent.
		super(null, view, (TextView) bindings[4], (TextView) bindings[5],
				bindings[2] != null ?
						HeaderBinding.bind((View) bindings[2]) : null,
				(ProgressButton) bindings[6], (TextView) bindings[3]);
		mDirtyFlags = -1;
		final ScrollView root = (ScrollView) bindings[0];
		root.setTag(null);
		final RelativeLayout navHeaderBar = (RelativeLayout) bindings[1];
		// The header bar has no field, but its layout tag is cleared like the root's.
		navHeaderBar.setTag(null);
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
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object variable, final int variableId) {
		return false;
	}

	/** The layout binds no variable. */
	@Override
	public boolean setVariable(int variableId, Object value) {
		return false;
	}
}
