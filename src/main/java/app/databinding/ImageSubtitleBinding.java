/*
 * Binds a list-item layout of an image container, a title and a subtitle to typed view references
 * handed to ItemBindingBase. The constructor maps the views, stores itself on the root view and
 * marks the binding dirty. executeBindings then only clears the dirty flag, because the layout has
 * no expressions to evaluate and no observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvemex.aasmartfuel.R;

public final class ImageSubtitleBinding extends ItemBindingBase {
    /**
     * Maps view ids to slots in the array mapBindings returns; slot 0 is not listed here and holds
     * the LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        final SparseIntArray viewsWithIds = sViewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image_container, 1);
        viewsWithIds.put(com.evvemex.aasmartfuel.R.id.title, 2);
        viewsWithIds.put(R.id.sub_title, 3);
    }

    public ImageSubtitleBinding(View root) {
        final Object[] items = mapBindings(null, root, 4, null, sViewsWithIds);
        // Slot order and argument order differ (image 1, layout 0, subtitle 3, title 2), so a
        // change to either must keep them matched.
        super(null, root, (ImageView) items[1], (LinearLayout) items[0], (TextView) items[3], (TextView) items[2]);
        mDirtyFlags = -1L;
        listItemLayout.setTag(null);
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

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
