/*
 * Concrete binding for the account-exists layout. ViewDataBinding.mapBindings gathers nine view
 * slots from the inflated tree, and the base fields are filled from them. The root is then tagged
 * with this binding so it can be looked up from the view. The layout has no variables and no
 * observed fields, so dirtyFlags is the only state: invalidateAll sets it nonzero, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AccountExistsBindingImpl extends AccountExistsBinding {
    /**
     * Starts at -1, then the constructor's invalidateAll sets it to 2. Only zero versus nonzero is
     * ever tested.
     */
    public long dirtyFlags = -1;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 (the root) and
     * slot 1 are not listed here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.app_bar, 2);
        viewIdMap.put(R.id.tool_bar, 3);
        viewIdMap.put(R.id.account_exists_txt, 4);
        viewIdMap.put(R.id.account_exists_detail_txt, 5);
        viewIdMap.put(R.id.cardView, 6);
        viewIdMap.put(R.id.textViewYes, 7);
        viewIdMap.put(R.id.textViewNo, 8);
    }

    public AccountExistsBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewIdMap));
    }

    private AccountExistsBindingImpl(View view, Object[] bindings) {
        // The base fields take slot 8 (textViewNo) as accountExistsText, slot 7 (textViewYes) as
        // accountExistsDetailText, and slot 3 as toolbar.
        super(null, view, (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (Toolbar) bindings[3]);
        AppCompatTextView detailText = (AppCompatTextView) bindings[5];
        AppCompatTextView headingText = (AppCompatTextView) bindings[4];
        AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
        CardView cardView = (CardView) bindings[6];
        View progressBar = (View) bindings[1];
        if (progressBar != null) {
            BindingUtils.checkProgressBar(progressBar);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /** The layout binds no variable. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
