package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.i_2;
import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.CplMeter;
import com.evvemex.aasmartfuel.ui.rewards.PartnerAutoConversionMeter;
import com.evvemex.aasmartfuel.ui.rewards.uber.UberAutoConversionMeter;

import app.db.dao.TaggedHolder;

/**
 * Rewards screen binding that owns an included header binding in slot 3 and forwards the owner,
 * the rebind request and the pending check to it.
 */
public final class RewardsBinding2 extends RewardsBindingBase {
    public static final TaggedHolder sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        TaggedHolder taggedHolder = new TaggedHolder();
        sIncludes = taggedHolder;
        // The header layout is included at binding index 3 inside the view at index 1.
        String[] layoutNames = {"rewards_header_layout"};
        // Slot 3 has no key in sViewsWithIds; its binding arrives through this include table and
        // is cast to IconBindingBase.
        int[] indexes = {3};
        int[] layoutIds = {R.layout.rewards_header_layout};
        ((String[][]) taggedHolder.layouts)[1] = layoutNames;
        ((int[][]) taggedHolder.indexes)[1] = indexes;
        ((int[][]) taggedHolder.layoutIds)[1] = layoutIds;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.ViewIds.rewards_history_layout, 2);
        sViewsWithIds.put(R.ViewIds.page_title, 4);
        sViewsWithIds.put(R.ViewIds.btn_learn_about_rewards, 5);
        sViewsWithIds.put(R.ViewIds.rewards_balance, 6);
        sViewsWithIds.put(R.ViewIds.switch_turn_off, 7);
        sViewsWithIds.put(R.ViewIds.turn_off_auto_convert, 8);
        sViewsWithIds.put(R.ViewIds.uber_auto_rewards_balance, 9);
        sViewsWithIds.put(R.ViewIds.generic_partner_auto_reward_balance, 10);
        sViewsWithIds.put(R.ViewIds.giftcard, 11);
        sViewsWithIds.put(R.ViewIds.reward_amount, 12);
        sViewsWithIds.put(R.ViewIds.reward_partners_recycler_view, 13);
    }

    public RewardsBinding2(View view) {
        // The count 14 covers slots 0 to 13.
        this(view, i_2.x0(view, 14, sIncludes, sViewsWithIds));
    }

    // The layout's views are mapped once and handed over here.
    private RewardsBinding2(View view, Object[] bindings) {
        // Slot 2 is bound with HeaderBinding.bind, or passed as null when empty.
        super(null, view, (Button) bindings[5], (PartnerAutoConversionMeter) bindings[10], (CardView) bindings[11], (TextView) bindings[12], (RecyclerView) bindings[13], (CplMeter) bindings[6], bindings[2] != null ? HeaderBinding.bind((View) bindings[2]) : null, (LinearLayout) bindings[7], (IconBindingBase) bindings[3], (TextView) bindings[8], (UberAutoConversionMeter) bindings[9]);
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
        i_2 headerBinding = this.rewardsHeaderBinding;
        // Skipped when slot 3 is empty.
        if (headerBinding != null) {
            headerBinding.n = this;
        }
        view.setTag(R.ViewIds.dataBinding, this);
        v0();
    }

    @Override
    public void B0(z_2 owner) {
        // The include receives the same owner as this binding.
        super.B0(owner);
        this.rewardsHeaderBinding.B0(owner);
    }

    @Override
    public void q0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // This binding's flags are cleared before the call into the include.
        this.rewardsHeaderBinding.r0();
    }

    @Override
    public boolean t0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before asking the include, so this binding's lock is not held
        // during the include's check.
        if (this.rewardsHeaderBinding.t0()) {
            return true;
        }
        return false;
    }

    @Override
    public void v0() {
        synchronized (this) {
            // The same request is forwarded to the include before A0 runs.
            this.mDirtyFlags = 4L;
        }
        this.rewardsHeaderBinding.v0();
        A0();
    }

    @Override
    public boolean y0(int fieldId, int propertyId, Object object) {
        boolean changed = false;
        // Only field 0, which carries an IconBindingBase, is handled; property 0 sets bit 1 and
        // anything else returns false.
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
}
