/*
 * Locates the partner header's views and fulfils the ViewDataBinding contract without binding any
 * data. The logo comes from slot 1 and the description from slot 2 of the id map, and the
 * container from slot 0. A binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.aasmartfuel.R;

public final class PartnerHeaderBindingImpl extends PartnerHeaderBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.description, 2);
    }

    /**
     * Starts with all bits set, so the header counts as pending until invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public PartnerHeaderBindingImpl(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private PartnerHeaderBindingImpl(View root, Object[] bindings) {
        super(null, root, (LinearLayout) bindings[0], (TextView) bindings[2], (ImageView) bindings[1]);
        // Clears the container's mapping tag once the slots are filled.
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
