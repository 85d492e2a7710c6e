/*
 * Locates the spend summary layout's views for the base binding and binds no data. The constructor
 * maps 15 slots, a binding pass only clears the dirty flag, and field changes are always ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvemex.aasmartfuel.R;

public final class SpendSummaryBindingImpl extends SpendSummaryBinding {

    /**
     * Id map for slots 1 to 14. Slot 0, the root layout, has no entry and is found by its binding
     * tag, so mapBindings is given 15 slots.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tool_bar, 1);
        viewIdMap.put(R.id.layoutAASmartfuel, 2);
        viewIdMap.put(R.id.progressBar, 3);
        viewIdMap.put(R.id.textViewPrice, 4);
        viewIdMap.put(R.id.textViewSpendThisWeekAtCountDown, 5);
        viewIdMap.put(R.id.textViewSpend, 6);
        viewIdMap.put(R.id.textViewYouSpend, 7);
        viewIdMap.put(R.id.textView, 8);
        viewIdMap.put(R.id.layoutOneCard, 9);
        viewIdMap.put(R.id.textViewOneCard, 10);
        viewIdMap.put(R.id.textViewChangRewardSettings, 11);
        viewIdMap.put(R.id.layoutPelResponse, 12);
        viewIdMap.put(R.id.textViewPelResponse, 13);
        viewIdMap.put(R.id.change_countdown_reward_btn, 14);
    }

    /**
     * All bits are set until invalidateAll sets 1, so the binding reports pending work from
     * construction on.
     */
    public long dirtyFlags = -1;

    public SpendSummaryBindingImpl(View view) {
        this(view, mapBindings(null, view, 15, null, viewIdMap));
    }

    private SpendSummaryBindingImpl(View view, Object[] bindings) {
        // Slot 14 is the change-reward button, slot 2 the main layout, slots 9 and 12 the loyalty
        // card and response layouts, and slot 1 the toolbar, all in the base constructor's
        // parameter order.
        super(null, view, (AppCompatButton) bindings[14], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[12], (ProgressBar) bindings[3],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7],
                (Toolbar) bindings[1]);
        // Views without a field are still type-checked.
        AppCompatTextView labelTxt = (AppCompatTextView) bindings[8];
        AppCompatTextView changeRewardSettingsTxt = (AppCompatTextView) bindings[11];
        AppCompatTextView loyaltyCardTxt = (AppCompatTextView) bindings[10];
        AppCompatTextView pelResponseTxt = (AppCompatTextView) bindings[13];
        AppCompatTextView spendThisWeekTxt = (AppCompatTextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // With the root's mapping tag cleared above, the binding itself is stored on the view
        // under R.id.dataBinding, so DataBindingUtil.getBinding can find it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to write. The pass just marks the binding clean, so hasPendingBindings
        // turns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
