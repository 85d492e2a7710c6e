package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.evvemex.aasmartfuel.R;

import app.databinding.IconBindingBase;

/**
 * Binding of rewards_header_layout (the inbox icon above the rewards screen), built by the mapper
 * and included by RewardsBinding2 at slot 3. The layout binds no data.
 */
public final class RewardsHeaderBinding extends IconBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.inbox_icon, 1);
    }

    public long mDirtyFlags = -1L;

    public RewardsHeaderBinding(View root) {
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private RewardsHeaderBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
