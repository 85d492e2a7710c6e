/*
 * Binds a rewards layout that includes a separate header layout and also binds one of its views as
 * a HeaderBinding. Static tables tell mapBindings where the include sits and which view ids fill
 * which of 14 slots. The constructor hands the mapped views to RewardsBindingBase and makes the
 * included header binding a child of this one. After that, the lifecycle owner, rebind requests,
 * pending checks and bind passes are all forwarded to the header binding next to this binding's
 * own flag, which drives no views of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.CplMeter;
import com.evvemex.aasmartfuel.ui.rewards.PartnerAutoConversionMeter;
import com.evvemex.aasmartfuel.ui.rewards.uber.UberAutoConversionMeter;


public final class RewardsBinding2 extends RewardsBindingBase {
    /**
     * Has one row per binding slot, 14 in all; only row 1 is filled.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The size must match the 14 slots passed to mapBindings.
        IncludedLayouts taggedHolder = new IncludedLayouts(14);
        sIncludes = taggedHolder;
        // The header layout is included at binding index 3 inside the view at index 1.
        String[] layoutNames = {"rewards_header_layout"};
        int[] indexes = {3};
        int[] layoutIds = {R.layout.rewards_header_layout};
        ((String[][]) taggedHolder.layouts)[1] = layoutNames;
        ((int[][]) taggedHolder.indexes)[1] = indexes;
        ((int[][]) taggedHolder.layoutIds)[1] = layoutIds;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 2 is later bound as a HeaderBinding, and slots 4 to 13 are plain views.
        sparseIntArray.put(R.id.rewards_history_layout, 2);
        sViewsWithIds.put(R.id.page_title, 4);
        sViewsWithIds.put(R.id.btn_learn_about_rewards, 5);
        sViewsWithIds.put(R.id.rewards_balance, 6);
        sViewsWithIds.put(R.id.switch_turn_off, 7);
        sViewsWithIds.put(R.id.turn_off_auto_convert, 8);
        sViewsWithIds.put(R.id.uber_auto_rewards_balance, 9);
        sViewsWithIds.put(R.id.generic_partner_auto_reward_balance, 10);
        sViewsWithIds.put(R.id.giftcard, 11);
        sViewsWithIds.put(R.id.reward_amount, 12);
        sViewsWithIds.put(R.id.reward_partners_recycler_view, 13);
    }

    public RewardsBinding2(View view) {
        // Slot 0 is the scroll root, slot 1 the LinearLayout holding the include, slot 3 the
        // included header binding, and the rest come from sViewsWithIds.
        this(view, mapBindings(null, view, 14, sIncludes, sViewsWithIds));
    }

    // The layout's views are mapped once and handed over here.
    private RewardsBinding2(View view, Object[] bindings) {
        // The base receives these slots: 2 (rewards_history_layout) bound as turnOffBinding, 7
        // (switch_turn_off) as rewardsHistoryLayout, 12 (reward_amount) as rewardsBalanceText, 6
        // (rewards_balance) as cplMeter and 3 as rewardsHeaderBinding; a missing slot 2 leaves
        // turnOffBinding null.
        super(null, view, (Button) bindings[5], (PartnerAutoConversionMeter) bindings[10], (CardView) bindings[11], (TextView) bindings[12], (RecyclerView) bindings[13], (CplMeter) bindings[6], bindings[2] != null ? HeaderBinding.bind((View) bindings[2]) : null, (LinearLayout) bindings[7], (IconBindingBase) bindings[3], (TextView) bindings[8], (UberAutoConversionMeter) bindings[9]);
        // invalidateAll replaces this value with 4 at the end of the constructor.
        this.mDirtyFlags = -1L;
        Button button = (Button) bindings[5];
        PartnerAutoConversionMeter partnerAutoConversionMeter = (PartnerAutoConversionMeter) bindings[10];
        CardView cardView = (CardView) bindings[11];
        TextView textView = (TextView) bindings[4];
        TextView textView2 = (TextView) bindings[12];
        RecyclerView recyclerView = (RecyclerView) bindings[13];
        CplMeter cplMeter = (CplMeter) bindings[6];
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ViewDataBinding headerBinding = this.rewardsHeaderBinding;
        if (headerBinding != null) {
            // Makes the header's rebind requests go through this binding, so that both are bound
            // in one pass.
            setContainedBinding(headerBinding);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The header observes with the same owner, and this line needs rewardsHeaderBinding to be
        // non-null.
        this.rewardsHeaderBinding.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Binds the header in the same pass, right after this binding's flag is cleared.
        executeBindingsOn(this.rewardsHeaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts as pending here.
        if (this.rewardsHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidates the header together with this binding, so the single rebind scheduled next
        // covers both.
        this.rewardsHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int propertyId) {
        boolean changed = false;
        // Only field 0, reported as the IconBindingBase header, is handled; property id 0 marks
        // bit 1.
        if (fieldId != 0) {
            return false;
        }
        IconBindingBase iconBinding = (IconBindingBase) object;
        if (propertyId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
