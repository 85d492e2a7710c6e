/*
 * Binds the redeem-code layout onto AbstractRedeemBinding. The constructor maps ten view ids to
 * slots, passes nine of them to the base in its parameter order, clears the root's tag and stores
 * itself on the root view. No variables or observed fields are bound, so binding passes only set
 * and clear one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public final class RedeemCodeBinding extends AbstractRedeemBinding {
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;

	static {
		// Id-to-slot table. The constructor's casts depend on these slot numbers, so a change here
		// must be matched there.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.layout_container, 1);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.smartypant, 2);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.name, 3);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.helper_text, 4);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.redemption_code_container, 5);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.uber_redemption_code, 6);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.tc, 7);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.redeem, 8);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.handle, 9);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.close_button, 10);
	}

	public RedeemCodeBinding(final View view) {
		// Eleven slots: the root at 0 and the ten ids above at 1 to 10.
		final Object[] bindings = mapBindings(null, view, 11, null, sViewsWithIds);
		// the handle view has no field here; it is only cast to its expected type
		final View handle = (View) bindings[9];
		// Slot 10 (close_button) becomes helperText, slot 4 (helper_text) becomes redeemHint and
		// slot 6 (uber_redemption_code) becomes codeText. The others follow their ids:
		// layout_container, name, redeem, redemption_code_container, smartypant and tc.
		super(null, view, (TextView) bindings[10],
				(TextView) bindings[4], (ScrollView) bindings[1],
				(TextView) bindings[3], (ProgressButton) bindings[8],
				(LinearLayout) bindings[5], (LottieAnimationView) bindings[2],
				(TextView) bindings[7], (TextView) bindings[6]);
		// -1 is overwritten by invalidateAll's 1 before the constructor returns.
		mDirtyFlags = -1;
		final ConstraintLayout root = (ConstraintLayout) bindings[0];
		root.setTag(null);
		// Stores the binding on the root under the dataBinding key so it can be retrieved from the
		// view.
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
			// Any nonzero value means pending, and executeBindings resets it to 0.
			mDirtyFlags = 1;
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
