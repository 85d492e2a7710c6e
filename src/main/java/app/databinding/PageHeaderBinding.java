package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.i_2;
import androidx.fragment.app.FragmentContainerView;

import com.evvemex.aasmartfuel.R;

/**
 * Binding with no bound data. q0() only clears the flags, and y0() never reports a change.
 */
public final class PageHeaderBinding extends PageHeaderBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 1 to 4 are looked up by id. Slot 0 is the root, cast here as a LinearLayoutCompat.
        sparseIntArray.put(R.ViewIds.tool_bar, 1);
        viewIdMap.put(R.ViewIds.pageLogo, 2);
        viewIdMap.put(R.ViewIds.page_title, 3);
        viewIdMap.put(R.ViewIds.nav_host_fragment, 4);
    }

    public PageHeaderBinding(View view) {
        // The count of 5 covers indices 0 to 4, the highest being the nav host.
        this(view, i_2.x0(view, 5, null, viewIdMap));
    }

    private PageHeaderBinding(View view, Object[] bindings) {
        // The super arguments come in logo, title, toolbar order, which is not slot order.
        super(null, view, (AppCompatImageView) bindings[2], (TextView) bindings[3], (Toolbar) bindings[1]);
        // the nav host is not bound; only its view type is checked
        FragmentContainerView navHost = (FragmentContainerView) bindings[4];
        this.dirtyFlags = -1L;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        v0();
    }

    @Override // androidx.databinding.i_2
    public final void q0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.i_2
    public final boolean t0() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.i_2
    public final void v0() {
        synchronized (this) {
            // Any nonzero value keeps t0() true until the next q0() clears it.
            this.dirtyFlags = 1L;
        }
        A0();
    }

    @Override // androidx.databinding.i_2
    public final boolean y0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
