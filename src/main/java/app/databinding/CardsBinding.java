/*
 * Binds the cards screen: the toolbar, two recycler views, a layout and a button are found by id,
 * the root and an include by binding tag, and the constructor passes the bound views to the
 * superclass. No variable or LiveData is bound, so executeBindings only clears dirtyFlags, and
 * invalidateAll's 2 only keeps hasPendingBindings true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;

public final class CardsBinding extends RecyclerListBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tool_bar, 2);
        viewIdMap.put(R.id.cards_recycler_view, 3);
        viewIdMap.put(R.id.cancelled_cards_recycler_view, 4);
        viewIdMap.put(R.id.layout, 5);
        viewIdMap.put(R.id.add_replace_cards_btn, 6);
    }

    public CardsBinding(View view) {
        // Seven slots: the ids fill 2 to 6, leaving 0 for the root and 1 for the include.
        this(view, mapBindings(null, view, 7, null, viewIdMap));
    }

    private CardsBinding(View view, Object[] bindings) {
        // The superclass takes the button, then cancelled_cards_recycler_view (4) before
        // cards_recycler_view (3), then the toolbar; swapping the two indexes would swap the
        // lists.
        super(null, view, (AppCompatButton) bindings[6], (RecyclerView) bindings[4], (RecyclerView) bindings[3], (Toolbar) bindings[2]);
        // the layout is not bound; only its view type is checked
        LinearLayoutCompat layout = (LinearLayoutCompat) bindings[5];
        this.dirtyFlags = -1L;
        Object include = bindings[1];
        // A null slot, meaning no include was found, skips BindingUtils.checkProgressBar.
        if (include != null) {
            BindingUtils.checkProgressBar((View) include);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(view) return this binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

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
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /** This layout declares no binding variable. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
