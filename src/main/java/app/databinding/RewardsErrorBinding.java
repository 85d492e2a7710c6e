package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.i_2;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.ErrorBanner;
import com.evvemex.aasmartfuel.ui.rewards.PartnerAutoConversionMeter;
import com.evvemex.aasmartfuel.ui.rewards.uber.UberAutoConversionMeter;

/**
 * Binding with no variables: y0 always returns false, so after the first full-rebind flag the only
 * work is clearing it.
 */
public final class RewardsErrorBinding extends RewardsErrorBindingBase {
    public static final SparseIntArray sViewsWithIds = buildViewsWithIds();
    public long mDirtyFlags;

    /**
     * Slots 0 and 1 have no key here; the constructor reads them as the root FrameLayout and the
     * container LinearLayout.
     */
    private static SparseIntArray buildViewsWithIds() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.ViewIds.rewards_history_layout, 2);
        sparseIntArray.put(R.ViewIds.container, 3);
        sparseIntArray.put(R.ViewIds.page_title, 4);
        sparseIntArray.put(R.ViewIds.turn_off_auto_convert, 5);
        sparseIntArray.put(R.ViewIds.automatically_enabled_subtitle, 6);
        sparseIntArray.put(R.ViewIds.btn_learn_about, 7);
        sparseIntArray.put(R.ViewIds.rewards_balance, 8);
        sparseIntArray.put(R.ViewIds.generic_partner_auto_reward_balance, 9);
        sparseIntArray.put(R.ViewIds.gift_card_title, 10);
        sparseIntArray.put(R.ViewIds.card_list, 11);
        sparseIntArray.put(R.ViewIds.error_banner, 12);
        return sparseIntArray;
    }

    public RewardsErrorBinding(View view) {
        // The count 13 covers slots 0 to 12, the highest being error_banner.
        this(view, i_2.x0(view, 13, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed over here.
    private RewardsErrorBinding(View view, Object[] bindings) {
        // Slot 2 becomes the header binding through HeaderBinding.bind, or null when that slot is
        // empty.
        super(null, view, (TextView) bindings[6], (Button) bindings[7], (RecyclerView) bindings[11], (LinearLayout) bindings[1], (ErrorBanner) bindings[12], (PartnerAutoConversionMeter) bindings[9], (TextView) bindings[10], (ImageView) bindings[4], (UberAutoConversionMeter) bindings[8], bindings[2] != null ? HeaderBinding.bind((View) bindings[2]) : null, (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        TextView textView = (TextView) bindings[6];
        Button button = (Button) bindings[7];
        RecyclerView recyclerView = (RecyclerView) bindings[11];
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[3];
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        ErrorBanner errorBanner = (ErrorBanner) bindings[12];
        PartnerAutoConversionMeter partnerAutoConversionMeter = (PartnerAutoConversionMeter) bindings[9];
        TextView textView2 = (TextView) bindings[10];
        ImageView imageView = (ImageView) bindings[4];
        UberAutoConversionMeter uberAutoConversionMeter = (UberAutoConversionMeter) bindings[8];
        ((FrameLayout) bindings[0]).setTag(null);
        // The tags on the root and the container are cleared before this binding is stored under
        // R.ViewIds.dataBinding.
        this.containerLayout.setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        // Runs last, so the flag is set only after every field is assigned.
        v0();
    }

    @Override
    public void q0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean t0() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void v0() {
        synchronized (this) {
            // Any nonzero value works, since t0 only tests for nonzero.
            this.mDirtyFlags = 1L;
        }
        A0();
    }

    @Override
    public boolean y0(int fieldId, int propertyId, Object object) {
        return false;
    }
}
