package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.aasmartfuel.R;

/**
 * A binding with no data-driven views. All four slots are static, so binding only clears the dirty
 * flags.
 */
public final class ImageSubtitleBinding extends ItemBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        final SparseIntArray viewsWithIds = sViewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.ViewIds.image_container, 1);
        viewsWithIds.put(com.braze.R.id_2.title, 2);
        viewsWithIds.put(R.ViewIds.sub_title, 3);
    }

    public ImageSubtitleBinding(View root) {
        // The slot count 4 must stay above the highest slot in sViewsWithIds, which is 3.
        final Object[] items = androidx.databinding.i_2.x0(root, 4, null, sViewsWithIds);
        super(null, root, (ImageView) items[1], (LinearLayout) items[0], (TextView) items[3], (TextView) items[2]);
        mDirtyFlags = -1L;
        rowLayout.setTag(null);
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
            // The single bit 1 only marks that a bind is pending; q0 never tests it.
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
        // Nothing is observed, so no change is ever reported.
        return false;
    }
}
