/*
 * Binds a layout holding a logo image and a messages icon, and passes only the messages icon to
 * IconBindingBase. The dirty flag starts with every bit set, invalidateAll narrows it to 1 and
 * asks for a rebind, and executeBindings clears it without touching any view, because nothing in
 * the layout is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.R;

public final class LogoMessagesBinding extends IconBindingBase {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        final SparseIntArray viewsWithIds = sViewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.logo_img, 1);
        viewsWithIds.put(R.id.messages_img, 2);
    }

    public LogoMessagesBinding(View root) {
        // Array size 3 covers the root at slot 0 plus the two id-mapped images at slots 1 and 2.
        final Object[] items = ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds);
        ImageView logo = (ImageView) items[1];
        super(null, root, (AppCompatImageView) items[2]);
        mDirtyFlags = -1L;
        ((RelativeLayout) items[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object element, int objectIndex) {
        return false;
    }

    /** The layout binds no variable. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
