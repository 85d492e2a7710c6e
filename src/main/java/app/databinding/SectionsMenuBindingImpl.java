/*
 * Locates the sections menu's close button, expandable list and root container, and hands them to
 * the base binding. No data is bound, so a pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evvemex.aasmartfuel.R;

public final class SectionsMenuBindingImpl extends FaqListBindingBase {

    /**
     * The close button goes to slot 1 and the list to slot 2. Slot 0, the container, has no id
     * entry and is found by its binding tag, giving 3 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.sections, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll sets 1, so the menu starts out
     * pending.
     */
    public long dirtyFlags = -1;

    public SectionsMenuBindingImpl(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private SectionsMenuBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[1], (ExpandableListView) bindings[2], (LinearLayoutCompat) bindings[0]);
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
        // No observable slots are registered here, so every field change is ignored and none
        // triggers a rebind.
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
