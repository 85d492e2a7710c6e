package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.R;

/**
 * Menu binding with ten button slots and no data-driven views.
 */
public final class SettingsMenuBindingImpl extends SettingsMenuBinding {
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 2 to 11 come from these IDs. Slot 0 is the root, and slot 1 is the optional
        // progress view.
        viewIdMap.put(R.id.transaction_history_btn, 2);
        viewIdMap.put(R.id.message_btn, 3);
        viewIdMap.put(R.id.profile_btn, 4);
        viewIdMap.put(R.id.countdown_btn, 5);
        viewIdMap.put(R.id.reward_partner_btn, 6);
        viewIdMap.put(R.id.settings_btn, 7);
        viewIdMap.put(R.id.how_it_works_btn, 8);
        viewIdMap.put(R.id.send_feedback_btn, 9);
        viewIdMap.put(R.id.contact_support_btn, 10);
        viewIdMap.put(R.id.logout_btn, 11);
    }

    public SettingsMenuBindingImpl(View view) {
        // The 12 must cover slots 0 to 11.
        this(view, mapBindings(null, view, 12, null, viewIdMap));
    }

    private SettingsMenuBindingImpl(View view, Object[] bindings) {
        // Views go in the superclass's alphabetical parameter order, so the slots are out of
        // sequence: 10, 5, 8, 11, 3, 4, 6, 9, 7, 2.
        super(null, view, (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[2]);
        View progressBar = (View) bindings[1];
        // Slot 1 may be empty, so checkProgressBar runs only when a view was found.
        if (progressBar != null) {
            BindingUtils.checkProgressBar(progressBar);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** This layout declares no binding variable. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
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
            // Any nonzero value marks work pending, since executeBindings checks no bits.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so a pass only clears the pending state.
            this.dirtyFlags = 0;
        }
    }
}
