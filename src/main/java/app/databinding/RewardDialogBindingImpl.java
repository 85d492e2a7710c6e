/*
 * Concrete binding for the reward dialog. mapBindings fills ten slots, nine of them found by view
 * id, and they are cast into the base fields. The root ConstraintLayout's tag is cleared, and the
 * view is tagged with this binding. With no variables or observed fields, dirtyFlags only records
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public final class RewardDialogBindingImpl extends RewardDialogBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; executeBindings clears it to 0.
     */
    public long dirtyFlags = -1;

    static {
        // Unlike the other layouts here, slot 1 is listed by id (layout_container), and it becomes
        // the scrollView field.
        viewIdMap.put(R.id.layout_container, 1);
        viewIdMap.put(R.id.name, 2);
        viewIdMap.put(R.id.helper_text, 3);
        viewIdMap.put(R.id.reward_amount, 4);
        viewIdMap.put(R.id.reward, 5);
        viewIdMap.put(R.id.cpl_spent, 6);
        viewIdMap.put(R.id.back, 7);
        viewIdMap.put(R.id.handle, 8);
        viewIdMap.put(R.id.close_button, 9);
    }

    public RewardDialogBindingImpl(View view) {
        this(view, mapBindings(null, view, 10, null, viewIdMap));
    }

    private RewardDialogBindingImpl(View view, Object[] bindings) {
        // Slot 7 (back) becomes submitButton, slot 9 (close_button) becomes titleText, and slot 6
        // (cpl_spent) becomes subtitleText. Slots 5 and 4 become rewardText and rewardAmountText.
        super(null, view, (ProgressButton) bindings[7], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[3], (ScrollView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
        View handle = (View) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
