/*
 * Maps the reward screen's twelve id-bearing views into a thirteen-slot array and hands them to
 * UberRewardsBinding, leaving slot 0 for the root layout found by its binding tag. The view-id map
 * and the constructor's index reads must agree: each id's number is the array position that
 * mapBindings fills and super later casts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.ErrorBanner;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;
import com.evvemex.aasmartfuel.ui.rewards.uber.CplSeekBar;

/**
 * Binding with no bound data. executeBindings() only clears the flags, and y0() never reports a change.
 */
public final class CplRewardBinding extends UberRewardsBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Indexes run 1 to 12 in this order; 0 is skipped because the root takes it.
        sparseIntArray.put(R.id.oneoff_subtitle, 1);
        viewIdMap.put(R.id.t_and_c, 2);
        viewIdMap.put(R.id.btn_learn_one_off_convert, 3);
        viewIdMap.put(R.id.notice, 4);
        viewIdMap.put(R.id.cpl_seek_bar, 5);
        viewIdMap.put(R.id.cpl_left, 6);
        viewIdMap.put(R.id.per_litre, 7);
        viewIdMap.put(R.id.partner_img, 8);
        viewIdMap.put(R.id.reward_amount, 9);
        viewIdMap.put(R.id.reward_suffix, 10);
        viewIdMap.put(R.id.redeem, 11);
        viewIdMap.put(R.id.error_banner, 12);
    }

    public CplRewardBinding(View view) {
        this(view, mapBindings(null, view, 13, null, viewIdMap));
    }

    private CplRewardBinding(View view, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not index order: slot 3
        // (btn_learn_one_off_convert) comes first, slot 11 (redeem) is cast to ProgressButton and
        // slot 2 (t_and_c) comes last. A view whose type differs from its cast throws
        // ClassCastException here.
        super(null, view, (Button) bindings[3], (TextView) bindings[6], (CplSeekBar) bindings[5], (ErrorBanner) bindings[12], (TextView) bindings[4], (TextView) bindings[1], (AppCompatImageView) bindings[8], (TextView) bindings[7], (ProgressButton) bindings[11], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[2]);
        // invalidateAll replaces this -1 with 1 before the constructor returns.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings() true until the next executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
