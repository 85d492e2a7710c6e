/*
 * Binds a layout whose views take no bound values. The constructor collects views with mapBindings
 * and the id table and passes them to the ProgressActionBinding constructor. It then registers the
 * binding on the root view. The flag methods only record whether a rebind pass is pending, because
 * executeBindings has nothing to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.ErrorBanner;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public final class AutoConvertBinding extends ProgressActionBinding {

    public long dirtyFlags;
    public static final SparseIntArray viewIdToIndex;

    static {
        // Slot numbers are the indexes the constructor casts from; slot 0, the root FrameLayout,
        // is filled without this table.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.page_title, 1);
        viewIdToIndex.put(com.evvemex.aasmartfuel.R.id.title, 2);
        viewIdToIndex.put(R.id.uber_automatically_subtitle, 3);
        viewIdToIndex.put(R.id.t_and_c, 4);
        viewIdToIndex.put(R.id.btn_learn_auto_convert, 5);
        viewIdToIndex.put(R.id.button1, 6);
        viewIdToIndex.put(R.id.button2, 7);
        viewIdToIndex.put(R.id.error_banner, 8);
    }

    public AutoConvertBinding(View root) {
        // 9 is the array size: one more than the highest slot, 8.
        this(root, mapBindings(null, root, 9, null, viewIdToIndex));
    }

    private AutoConvertBinding(View root, Object[] bindings) {
        super((Object)null, root, (Button) bindings[5],
                (ProgressButton) bindings[6], (ProgressButton) bindings[7],
                (ErrorBanner) bindings[8], (TextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[3]);

        // -1 marks every bit until invalidateAll below replaces it with 1, so hasPendingBindings
        // is true from construction until the first executeBindings.
        this.dirtyFlags = -1;

        ((FrameLayout) bindings[0]).setTag((Object) null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, since no view here takes a bound value.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int property) {
        // No observable is ever registered, so no field change can call for a rebind.
        return false;
    }

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
