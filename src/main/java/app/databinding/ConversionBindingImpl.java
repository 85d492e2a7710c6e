/*
 * Binds the conversion dashboard screen, which nests two list-item layouts and a rewards history
 * header inside its own views. The static INCLUDES table tells mapBindings which included layouts
 * to turn into child bindings. The constructor registers the header and footer child bindings as
 * contained. From then on, executeBindings, hasPendingBindings and invalidateAll each handle this
 * binding's own flags and then forward to those two children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.CplMeter;
import com.evvemex.aasmartfuel.ui.component.ErrorBanner;


public final class ConversionBindingImpl extends DashboardBindingBase {

    /**
     * Sized for all 14 slots. Only index 1 gets entries, because only the LinearLayout in that
     * slot holds includes.
     */
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        INCLUDES = new IncludedLayouts(14);
        String[] layouts = {"conversion_list_item", "conversion_list_item"};
        // Both includes use the same item layout. Slot 3 becomes the header item binding and slot
        // 4 the footer, matching the casts in the constructor.
        int[] indexes = {3, 4};
        int[] layoutIds = {com.evvemex.aasmartfuel.R.layout.conversion_list_item, com.evvemex.aasmartfuel.R.layout.conversion_list_item};
        // Included layouts of the view at index 1.
        ((String[][]) INCLUDES.layouts)[1] = layouts;
        ((int[][]) INCLUDES.indexes)[1] = indexes;
        ((int[][]) INCLUDES.layoutIds)[1] = layoutIds;
        // Slots 1, 3 and 4 have no id entry. Slots 3 and 4 are filled from the INCLUDES table
        // instead.
        VIEW_IDS.put(R.id.rewards_history_layout, 2);
        VIEW_IDS.put(R.id.page_title, 5);
        VIEW_IDS.put(R.id.subtitle, 6);
        VIEW_IDS.put(R.id.btn_learn_about, 7);
        VIEW_IDS.put(R.id.rewards_balance, 8);
        VIEW_IDS.put(R.id.convert_type_title, 9);
        VIEW_IDS.put(R.id.gift_card_list_container, 10);
        VIEW_IDS.put(R.id.gift_list_title, 11);
        VIEW_IDS.put(R.id.card_list, 12);
        VIEW_IDS.put(R.id.error_banner, 13);
    }

    public ConversionBindingImpl(View view) {
        // Passing INCLUDES makes mapBindings create item bindings for slots 3 and 4 instead of
        // returning plain views there.
        Object[] bindings = mapBindings(null, view, 14, INCLUDES, VIEW_IDS);
        ItemBindingBase header = (ItemBindingBase) bindings[3];
        Button learnAboutButton = (Button) bindings[7];
        RecyclerView cardList = (RecyclerView) bindings[12];
        NestedScrollView scrollView = (NestedScrollView) bindings[0];
        TextView convertTypeTitle = (TextView) bindings[9];
        ErrorBanner errorBanner = (ErrorBanner) bindings[13];
        LinearLayout giftCardListContainer = (LinearLayout) bindings[10];
        TextView giftListTitle = (TextView) bindings[11];
        ItemBindingBase footer = (ItemBindingBase) bindings[4];
        ImageView pageTitle = (ImageView) bindings[5];
        CplMeter rewardsBalance = (CplMeter) bindings[8];
        // Slot 2 holds a plain view, so it is wrapped with HeaderBinding.bind below. When the view
        // is absent, the base receives null.
        Object rewardsHistory = bindings[2];
        super(
                null,
                view,
                header,
                learnAboutButton,
                cardList,
                scrollView,
                errorBanner,
                giftCardListContainer,
                giftListTitle,
                footer,
                pageTitle,
                rewardsBalance,
                rewardsHistory != null ? HeaderBinding.bind((View) rewardsHistory) : null,
                (TextView) bindings[6]);
        androidx.databinding.ViewDataBinding i2 = headerBinding;
        if (i2 != null) {
            // Registering each item binding as contained ties its rebinding to this parent
            // binding, so the header and footer refresh together with the screen.
            setContainedBinding(i2);
        }
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        i2 = footerBinding;
        if (i2 != null) {
            setContainedBinding(i2);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets dirty bit 2 only for a whole-object change (fieldId 0). Any other field id returns
     * false, so no rebind is requested.
     */
    public final boolean setDirtyFlagBit2(int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // After clearing its own flags, the screen runs the header's and footer's bindings so both
        // stay in step with it.
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.footerBinding);
    }

    @Override
    // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags first. A child with pending work then makes the
            // whole screen count as pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh, while bits 1 and 2 come only from onFieldChange. Both
            // children are then invalidated so they redo all of their bindings too.
            this.mDirtyFlags = 4;
        }
        this.headerBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets bit 1 and local field 1 sets bit 2, each only when fieldId is 0. Any
        // other local id returns false.
        switch (localFieldId) {
            case 0:
                ItemBindingBase viewBinder = (ItemBindingBase) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                ItemBindingBase viewBinder2 = (ItemBindingBase) object;
                return setDirtyFlagBit2(fieldId);
            default:
                return false;
        }
    }

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
