/*
 * Concrete binding for the bottom-navigation layout. mapBindings fills four slots, and slots 2 and
 * 3 become the base fields. The root RelativeLayout's tag is cleared and the view is tagged with
 * this binding instead. Having no variables, it only tracks whether a rebind is pending, through
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomNavFabBindingImpl extends BottomNavFabBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1. executeBindings resets it to 0,
     * which hasPendingBindings reads as nothing pending.
     */
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.bttm_nav, 2);
        viewIdMap.put(R.id.swipeable_barcodes_button, 3);
    }

    public BottomNavFabBindingImpl(View view) {
        // Four slots: 0 is the root, 1 an optional view, 2 is bttm_nav and 3 is
        // swipeable_barcodes_button.
        this(view, mapBindings(null, view, 4, null, viewIdMap));
    }

    private BottomNavFabBindingImpl(View view, Object[] bindings) {
        super(null, view, (BottomNavigationView) bindings[2], (FloatingActionButton) bindings[3]);
        View progressBar = (View) bindings[1];
        // Slot 1 stays null if mapBindings found no view for it, so the call is guarded.
        if (progressBar != null) {
            BindingUtils.checkProgressBar(progressBar);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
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

    /** This layout declares no binding variable. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
