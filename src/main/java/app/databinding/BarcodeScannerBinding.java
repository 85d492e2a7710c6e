package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.budiyev.android.codescanner.CodeScannerView;
import com.evvemex.aasmartfuel.R;
import com.google.android.material.appbar.AppBarLayout;

import app.scan.callbacks.ScanCardViewModel;

/**
 * Binds the barcode scanner layout and acts as the click handler for its scan button. The
 * constructor maps the views, hands three of them to the base class, builds one click listener and
 * calls invalidateAll. That sets dirty bit 2, so the next executeBindings attaches the listener to
 * the button. A click then sets the view model's cardHolderLiveData to TRUE, if a view model has
 * been assigned.
 */
public final class BarcodeScannerBinding extends AbstractBarcodeScannerBinding implements app.callback.ClickHandler {

	public static final SparseIntArray sViewsWithIds;
	/**
	 * Created once in the constructor and attached to the scan button by executeBindings whenever
	 * bit 2 is dirty.
	 */
	public final app.callback.ActionClickListener scanClickListener;
	public long mDirtyFlags;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.app_bar, 3);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.tool_bar, 4);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.barcode_scanner, 5);
	}

	public BarcodeScannerBinding(final View view) {
		// Six slots: root at 0, scan button at 1, a tagged view at 2 and the three ids above at 3
		// to 5.
		final Object[] bindings = mapBindings(null, view, 6, null, sViewsWithIds);
		// the app bar has no field here; it is only cast to its expected type
		final AppBarLayout appBar = (AppBarLayout) bindings[3];
		super(null, view, (CodeScannerView) bindings[5],
				(AppCompatButton) bindings[1], (Toolbar) bindings[4]);
		mDirtyFlags = -1;
		// Clears the binding tags that the layout set on the scan button and the root, after their
		// slots have been read.
		this.scanButton.setTag(null);
		final ConstraintLayout root = (ConstraintLayout) bindings[0];
		root.setTag(null);
		final View scanAppBar = (View) bindings[2];
		// Slot 2 can be null when that view is absent, so it is checked before use.
		if (scanAppBar != null)
			BindingUtils.checkProgressBar(scanAppBar);
		view.setTag(R.id.dataBinding, this);
		// Built after the super call because it takes this binding as its handler, together with
		// id 0.
		scanClickListener = new app.callback.ActionClickListener(0, this);
		invalidateAll();
	}

	@Override
	public void onClick() {
		final ScanCardViewModel scanCardViewModel = viewModel;
		if (scanCardViewModel != null) {
			// setValue must run on the main thread, where view clicks are delivered.
			scanCardViewModel.cardHolderLiveData.setValue(Boolean.TRUE);
		}
	}

	@Override
	public void executeBindings() {
		final long dirtyFlags;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Only bit 2 is acted on. For example, flags 2 give 2 & 2 = 2 and the listener is set,
		// while flags 0 skip it.
		final long dirtyFlags2 = dirtyFlags & 2;
		if (dirtyFlags2 != 0)
			this.scanButton.setOnClickListener(scanClickListener);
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
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object variable, final int variableId) {
		return false;
	}

	/** The layout's one variable is the view model; it is set directly on the field. */
	@Override
	public boolean setVariable(final int variableId, final Object value) {
		return false;
	}
}
