/*
 * Concrete binding for the title row. The static table assigns title to slot 1 and description_txt
 * to slot 2, and mapBindings collects a three-slot array with the root at slot 0. The private
 * constructor passes the root and the title to ItemTitleBinding. Nothing is observed, so the dirty
 * flag only marks the pending first pass until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.R;

public final class ItemTitleBindingImpl extends ItemTitleBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i10) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // The layout's title view must carry com.evvemex.aasmartfuel.R.id.title, or slot 1 stays empty.
        sparseIntArray.put(com.evvemex.aasmartfuel.R.id.title, 1);
        sparseIntArray.put(R.id.description_txt, 2);
    }

    public ItemTitleBindingImpl(View view) {
        this(view, mapBindings(null, view, 3, null, VIEWS_WITH_IDS));
    }

    private ItemTitleBindingImpl(View view, Object[] objArr) {
        // Slot 0, the root, becomes container, and slot 1 becomes titleText, which is null if the
        // layout lacks that id.
        super(null, view, (LinearLayout) objArr[0], (TextView) objArr[1]);
        this.dirtyFlags = -1L;
        TextView descriptionText = (TextView) objArr[2];
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and schedules a rebind, so hasPendingBindings stays true until the
        // first executeBindings.
        invalidateAll();
    }

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
