package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.evvemex.aasmartfuel.R;

/**
 * A binding with only static views, so q0 only resets the dirty flags.
 */
public final class LogoMessagesBinding extends IconBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        final SparseIntArray viewsWithIds = sViewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.ViewIds.logo_img, 1);
        viewsWithIds.put(R.ViewIds.messages_img, 2);
    }

    public LogoMessagesBinding(View root) {
        // The slot count 3 must stay above the highest slot in sViewsWithIds, which is 2.
        final Object[] items = androidx.databinding.i_2.x0(root, 3, null, sViewsWithIds);
        ImageView logo = (ImageView) items[1];
        super(null, root, (AppCompatImageView) items[2]);
        mDirtyFlags = -1L;
        ((RelativeLayout) items[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        v0();
    }

    @Override
    public final boolean t0() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void v0() {
        synchronized (this) {
            // Bit 1 only records a pending bind; q0 tests no bits.
            mDirtyFlags = 1L;
        }

        A0();
    }

    @Override
    public final void q0() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean y0(int fieldId, int objectIndex, Object element) {
        // Nothing is observed, so this never reports a change.
        return false;
    }
}
