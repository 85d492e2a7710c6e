/*
 * Binds a messages layout that has no variables and no observed data. The constructor maps four
 * slots: the root frame at 0, and through sViewsWithIds the messages layout, the recycler view and
 * the empty-message text at 1 to 3. Only the root is passed to the base binding, so a bind pass
 * just clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;

public final class MessagesBinding2 extends EmptyBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.messages_layout, 1);
        sViewsWithIds.put(R.id.messages_recycler_view, 2);
        sViewsWithIds.put(R.id.no_messages_txt, 3);
    }

    public MessagesBinding2(View view) {
        // Maps 4 slots with no included layouts; slot 0 is the tagged root.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed over here.
    private MessagesBinding2(View view, Object[] bindings) {
        super(null, view);
        // invalidateAll replaces this with 2; no bit is ever tested, so any nonzero value only
        // means a bind is pending.
        this.mDirtyFlags = -1L;
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[3];
        RecyclerView recyclerView = (RecyclerView) bindings[2];
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bindings[1];
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on data, so clearing the flag is the whole bind and makes
            // hasPendingBindings return false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int propertyId) {
        // No field is registered for observation, so no change marks this binding dirty.
        return false;
    }

    /** The layout binds no variable. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
