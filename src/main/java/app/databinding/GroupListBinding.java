/*
 * Binds the group list layout: eight ids fill slots 2 to 9 of a ten-slot array, slot 1 holds an
 * include and slot 0 the root, and the constructor passes the eight views to GroupListBaseBinding.
 * No variable or LiveData is bound, so each executeBindings only clears the dirtyFlags that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;

public final class GroupListBinding extends GroupListBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tool_bar, 2);
        viewIdMap.put(R.id.layout_group_list, 3);
        viewIdMap.put(R.id.groups_recycler_view, 4);
        viewIdMap.put(R.id.buttonAddCardholder, 5);
        viewIdMap.put(R.id.edit_group_btn, 6);
        viewIdMap.put(R.id.layout_group, 7);
        viewIdMap.put(R.id.learn_more_txt, 8);
        viewIdMap.put(R.id.cardholder_btn, 9);
    }

    public GroupListBinding(View view) {
        this(view, mapBindings(null, view, 10, null, viewIdMap));
    }

    private GroupListBinding(View view, Object[] bindings) {
        // Worked mapping: buttonAddCardholder (5) becomes addCardholderButton, cardholder_btn (9)
        // cardholderButton, edit_group_btn (6) editGroupButton, then groups_recycler_view (4),
        // layout_group (7) before layout_group_list (3), learn_more_txt (8) and tool_bar (2).
        super(null, view, (AppCompatButton) bindings[5], (AppCompatTextView) bindings[9], (AppCompatButton) bindings[6], (RecyclerView) bindings[4], (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[3], (AppCompatTextView) bindings[8], (Toolbar) bindings[2]);
        this.dirtyFlags = -1L;
        Object include = bindings[1];
        // mapBindings leaves slot 1 null when the layout has no such include, and the check is
        // then skipped.
        if (include != null) {
            BindingUtils.checkProgressBar((View) include);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 2 and schedules executeBindings, which clears them.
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
