/*
 * Binds an error variant of the rewards layout that has no variables and no observed data. The
 * constructor maps 13 slots and hands eleven of them to RewardsErrorBindingBase, binding the slot
 * 2 view as a HeaderBinding when it is present. It then clears the tags of the two tagged views
 * and requests a first bind. A bind pass itself only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.ErrorBanner;
import com.evvemex.aasmartfuel.ui.rewards.PartnerAutoConversionMeter;
import com.evvemex.aasmartfuel.ui.rewards.uber.UberAutoConversionMeter;

public final class RewardsErrorBinding extends RewardsErrorBindingBase {
    /**
     * Ids for slots 2 to 12; slots 0 and 1 are the tagged root frame and the LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = buildViewsWithIds();
    public long mDirtyFlags;

    private static SparseIntArray buildViewsWithIds() {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.rewards_history_layout, 2);
        sparseIntArray.put(R.id.container, 3);
        sparseIntArray.put(R.id.page_title, 4);
        sparseIntArray.put(R.id.turn_off_auto_convert, 5);
        sparseIntArray.put(R.id.automatically_enabled_subtitle, 6);
        sparseIntArray.put(R.id.btn_learn_about, 7);
        sparseIntArray.put(R.id.rewards_balance, 8);
        sparseIntArray.put(R.id.generic_partner_auto_reward_balance, 9);
        sparseIntArray.put(R.id.gift_card_title, 10);
        sparseIntArray.put(R.id.card_list, 11);
        sparseIntArray.put(R.id.error_banner, 12);
        return sparseIntArray;
    }

    public RewardsErrorBinding(View view) {
        // Maps 13 slots with no included layouts.
        this(view, mapBindings(null, view, 13, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed over here.
    private RewardsErrorBinding(View view, Object[] bindings) {
        // The base receives these slots: 10 (gift_card_title) as rewardsBalanceText, 5
        // (turn_off_auto_convert) as giftCardTitle, 4 (page_title) as the ImageView pageIcon, 8
        // (rewards_balance) as the Uber meter and 1 as containerLayout; a missing slot 2 leaves
        // turnOffBinding null.
        super(null, view, (TextView) bindings[6], (Button) bindings[7], (RecyclerView) bindings[11], (LinearLayout) bindings[1], (ErrorBanner) bindings[12], (PartnerAutoConversionMeter) bindings[9], (TextView) bindings[10], (ImageView) bindings[4], (UberAutoConversionMeter) bindings[8], bindings[2] != null ? HeaderBinding.bind((View) bindings[2]) : null, (TextView) bindings[5]);
        // invalidateAll replaces this value with 1 at the end of the constructor.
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
        // R.id.dataBinding.
        this.containerLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // With nothing data-driven to bind, this only marks the binding pending until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on data, so clearing the flag is the whole bind.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int propertyId) {
        // No field is registered for observation, so nothing marks this binding dirty.
        return false;
    }

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
