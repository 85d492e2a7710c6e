/*
 * Binds the email-verification layout onto AbstractAccountBinding. The constructor maps twenty
 * view ids to array slots, casts each slot to the type its base parameter expects, clears the
 * layout's tag on the root and stores itself on the root view. The layout has no variables or
 * observed fields, so binding passes only set and clear a single dirty bit: invalidateAll sets 1
 * and requests a rebind, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvemex.aasmartfuel.ui.component.ErrorBanner;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public final class EmailVerificationBinding extends AbstractAccountBinding {

	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;

	static {
		// Id-to-slot table for mapBindings. Slots 1 to 20 are fixed here, and each cast in the
		// constructor relies on these numbers.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.view_layout, 1);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.close_button, 2);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.logo, 3);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.title, 4);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.description, 5);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.email_required, 6);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.email_required_button, 7);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.display, 8);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.name_display, 9);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.email_display, 10);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.input, 11);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.account, 12);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.qantas_forgot_txt, 13);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.email, 14);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.checkbox, 15);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.tc_checkbox, 16);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.checkbox1, 17);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.tc, 18);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.connect_btn, 19);
		sViewsWithIds.put(com.evvemex.aasmartfuel.R.id.error_banner, 20);
	}

	public EmailVerificationBinding(final View view) {
		// Twenty-one slots: the root at 0 and the twenty ids above at 1 to 20. Any id absent from
		// the layout leaves a null, which passes through the cast into its field.
		final Object[] bindings = mapBindings(null, view, 21, null, sViewsWithIds);
		// Slots are passed in the base constructor's parameter order, not slot order. For example,
		// slot 12 (account) becomes emailInput, slot 2 (close_button) becomes logoImage and slot
		// 16 (tc_checkbox) becomes inputLayout. Each view's layout type must match its cast or
		// construction throws ClassCastException.
		super(null, view,
				(AppCompatEditText) bindings[12], (AppCompatCheckBox) bindings[15],
				(AppCompatCheckBox) bindings[17], (ImageView) bindings[2],
				(ProgressButton) bindings[19], (TextView) bindings[5],
				(LinearLayoutCompat) bindings[8], (AppCompatEditText) bindings[14],
				(AppCompatTextView) bindings[10], (LinearLayoutCompat) bindings[6],
				(AppCompatTextView) bindings[7], (ErrorBanner) bindings[20],
				(LinearLayoutCompat) bindings[11], (AppCompatImageView) bindings[3],
				(AppCompatTextView) bindings[9], (TextView) bindings[13],
				(TextView) bindings[18], (LinearLayoutCompat) bindings[16],
				(TextView) bindings[4], (LinearLayoutCompat) bindings[1]);
		// -1 marks everything dirty, but invalidateAll replaces it with 1 before the constructor
		// ends.
		mDirtyFlags = -1;
		final ConstraintLayout root = (ConstraintLayout) bindings[0];
		// Removes the tag the layout placed on the root for mapBindings, leaving that tag free.
		root.setTag(null);
		// Registers this binding on the root view under the dataBinding key so the library can
		// look it up from the view.
		view.setTag(com.evvemex.aasmartfuel.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Nothing is bound from expressions, so a pass only clears the flag that
			// hasPendingBindings checks.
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
			// A single bit is enough here: any nonzero value means a rebind is pending.
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
		// The base passes a local field count of 0, so no observed field id exists to arrive here.
		return false;
	}

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
