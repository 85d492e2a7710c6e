package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.evvemex.aasmartfuel.R;

/**
 * Binding with no bound data. executeBindings() only clears the flags, and y0() never reports a change.
 */
public final class PageHeaderBinding extends PageHeaderBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 1 to 4 are looked up by id. Slot 0 is the root, cast here as a LinearLayoutCompat.
        sparseIntArray.put(R.id.tool_bar, 1);
        viewIdMap.put(R.id.pageLogo, 2);
        viewIdMap.put(R.id.page_title, 3);
        viewIdMap.put(R.id.nav_host_fragment, 4);
    }

    public PageHeaderBinding(View view) {
        // The count of 5 covers indices 0 to 4, the highest being the nav host.
        this(view, mapBindings(null, view, 5, null, viewIdMap));
    }

    private PageHeaderBinding(View view, Object[] bindings) {
        // The super arguments come in logo, title, toolbar order, which is not slot order.
        super(null, view, (AppCompatImageView) bindings[2], (TextView) bindings[3], (Toolbar) bindings[1]);
        // the nav host is not bound; only its view type is checked
        FragmentContainerView navHost = (FragmentContainerView) bindings[4];
        this.dirtyFlags = -1L;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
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
