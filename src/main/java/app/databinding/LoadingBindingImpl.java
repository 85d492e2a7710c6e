/*
 * Binds a loading layout made of a ConstraintLayout root, a FrameLayout and a ProgressBar. Only
 * the progress bar reaches the base type. With no variables, the flag methods only record whether
 * a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvemex.aasmartfuel.R;

public final class LoadingBindingImpl extends ProgressBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.flContainer, 1);
        VIEW_IDS.put(R.id.progressBar, 2);
    }

    public LoadingBindingImpl(View view) {
        // Three slots: 0 is the root, 1 the container and 2 the progress bar, as set in VIEW_IDS.
        Object[] bindings = mapBindings(null, view, 3, null, VIEW_IDS);
        FrameLayout container = (FrameLayout) bindings[1];
        super(null, view, (ProgressBar) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and schedules a rebind; executeBindings answers it by clearing them.
        invalidateAll();
    }

    @Override // androidx.databinding.i_2
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    // androidx.databinding.i_2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    // androidx.databinding.i_2
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    // androidx.databinding.i_2
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification is declined.
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

}
