/*
 * Binds a screen holding a page title image, a title, a subtitle, the btn_learn_one_off_convert
 * button, the link_your_account progress button and an error banner. Four of these views go to
 * ProgressButtonBinding; the title image and title text are only cast here. The layout evaluates
 * nothing, so the cycle of invalidateAll, requestRebind and executeBindings just sets and clears
 * mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.ErrorBanner;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public final class OneOffConvertBinding extends ProgressButtonBinding {
    /**
     * Slots 1 to 6 come from these ids; mapBindings is asked for 7 slots so that slot 0 can hold
     * the FrameLayout root.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        final SparseIntArray viewsWithIds = sViewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.page_title, 1);
        viewsWithIds.put(com.evvemex.aasmartfuel.R.id.title, 2);
        viewsWithIds.put(R.id.one_off_subtitle, 3);
        viewsWithIds.put(R.id.btn_learn_one_off_convert, 4);
        viewsWithIds.put(R.id.link_your_account, 5);
        viewsWithIds.put(R.id.error_banner, 6);
    }

    public OneOffConvertBinding(View root) {
        final Object[] items = mapBindings(null, root, 7, null, sViewsWithIds);
        ImageView pageTitle = (ImageView) items[1];
        TextView title = (TextView) items[2];
        // super receives button 4, error banner 6, progress button 5 and subtitle 3 in that order;
        // if the layout's view types change, these casts throw ClassCastException.
        super(null, root, (Button) items[4], (ErrorBanner) items[6], (ProgressButton) items[5], (TextView) items[3]);
        mDirtyFlags = -1L;
        ((FrameLayout) items[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, because invalidateAll
            // sets the flag to 1.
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
