package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvemex.aasmartfuel.R;

/**
 * Layout with no observed fields. y0 always returns false, so the only dirty bit is the 1 set by
 * v0, and q0 just clears it.
 */
public final class LoadingBindingImpl extends ProgressBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.flContainer, 1);
        VIEW_IDS.put(R.id.progressBar, 2);
    }

    public LoadingBindingImpl(View view) {
        // Three slots: 0 is the root ConstraintLayout, 1 is flContainer and 2 is progressBar,
        // matching VIEW_IDS.
        Object[] bindings = androidx.databinding.i_2.x0(view, 3, null, VIEW_IDS);
        FrameLayout container = (FrameLayout) bindings[1];
        super(null, view, (ProgressBar) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        v0();
    }

    @Override // androidx.databinding.i_2
    public final void q0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    // androidx.databinding.i_2
    public final boolean t0() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    // androidx.databinding.i_2
    public final void v0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        A0();
    }

    @Override
    // androidx.databinding.i_2
    public final boolean y0(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
