/*
 * Concrete binding for the dashboard layout. A static table maps view ids to slot numbers, and the
 * public constructor has mapBindings collect the views into an array by those slots. The private
 * constructor then hands the needed slots to DashboardBinding. With no variables and no observed
 * fields, the dirty flags only record that a first pass is owed: invalidateAll sets them and
 * executeBindings clears them without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvemex.aasmartfuel.R;

public final class DashboardBindingImpl extends DashboardBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit set of work still owed; while it is nonzero, hasPendingBindings reports true. The
     * override methods read and write it under synchronized (this).
     */
    public long dirtyFlags;

    @Override // androidx.databinding.i_2
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.i_2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.i_2
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.i_2
    public final boolean onFieldChange(int i, Object obj, int i10) {
        return false;
    }

    /** This layout declares no binding variable. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Slot numbers start at 1 because mapBindings puts the root view at slot 0. The highest
        // slot, 16, is why the array size passed below is 17.
        sparseIntArray.put(R.id.logo_img, 1);
        sparseIntArray.put(R.id.messages_img, 2);
        sparseIntArray.put(R.id.name_txt, 3);
        sparseIntArray.put(R.id.info_txt, 4);
        sparseIntArray.put(R.id.current_balance_txt, 5);
        sparseIntArray.put(R.id.current_balance_img, 6);
        sparseIntArray.put(R.id.offer_per_litre_txt, 7);
        sparseIntArray.put(R.id.expiring_txt, 8);
        sparseIntArray.put(R.id.savings_to_date_txt, 9);
        sparseIntArray.put(R.id.cta_tile, 10);
        sparseIntArray.put(R.id.cta_image, 11);
        sparseIntArray.put(R.id.cta_button, 12);
        sparseIntArray.put(R.id.eltetix_tile, 13);
        sparseIntArray.put(R.id.eltetix_image, 14);
        sparseIntArray.put(R.id.eltetix_text, 15);
        sparseIntArray.put(R.id.surveys_btn, 16);
    }

    public DashboardBindingImpl(View view) {
        this(view, mapBindings(null, view, 17, null, VIEWS_WITH_IDS));
    }

    private DashboardBindingImpl(View view, Object[] objArr) {
        // Each cast picks a slot numbered in the table above. For example, slot 11 (cta_image)
        // becomes ctaImage, slot 13 (eltetix_tile) becomes eltetixTile, and slot 0, the root,
        // becomes refreshLayout.
        super(null, view, (AppCompatImageView) objArr[11], (CardView) objArr[10], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[4], (AppCompatImageView) objArr[2], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[7], (CardView) objArr[13], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[16], (SwipeRefreshLayout) objArr[0]);
        this.dirtyFlags = -1L;
        AppCompatImageView ctaButtonImage = (AppCompatImageView) objArr[12];
        AppCompatImageView balanceImage = (AppCompatImageView) objArr[6];
        AppCompatTextView balanceText = (AppCompatTextView) objArr[5];
        AppCompatImageView logoImage = (AppCompatImageView) objArr[1];
        AppCompatImageView eltetixImage = (AppCompatImageView) objArr[14];
        AppCompatTextView eltetixText = (AppCompatTextView) objArr[15];
        ((SwipeRefreshLayout) objArr[0]).setTag(null);
        // Stores the binding on the root view under R.id.dataBinding, where the data-binding
        // library looks for a view's existing binding.
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with the single invalidation bit 2 and requests a rebind, so
        // hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }
}
