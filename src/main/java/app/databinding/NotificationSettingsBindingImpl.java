/*
 * Binds the notification settings layout. The id table gives each view a slot, and the constructor
 * passes the views to the base in its parameter order. It also checks an optional view at slot 1.
 * Since there are no expressions or variables, the remaining methods track only a single dirty
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvemex.aasmartfuel.R;
import com.google.android.material.appbar.AppBarLayout;

public final class NotificationSettingsBindingImpl extends NotificationSettingsBinding2 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Slots start at 2: slot 0 is the root ConstraintLayout and slot 1 is the optional view
        // handled in the constructor.
        VIEW_IDS.put(R.id.app_bar, 2);
        VIEW_IDS.put(R.id.tool_bar, 3);
        VIEW_IDS.put(R.id.email_switch, 4);
        VIEW_IDS.put(R.id.sms_switch, 5);
        VIEW_IDS.put(R.id.term_and_conditions_switch, 6);
        VIEW_IDS.put(R.id.privacy_policy_switch, 7);
        VIEW_IDS.put(R.id.textViewTermsConditions, 8);
        VIEW_IDS.put(R.id.textViewPrivacyPolicy, 9);
        VIEW_IDS.put(R.id.continue_btn, 10);
    }

    public NotificationSettingsBindingImpl(View view) {
        Object[] bindings = mapBindings(null, view, 11, null, VIEW_IDS);
        AppBarLayout appBar = (AppBarLayout) bindings[2];
        // The order here follows the base constructor, not the table: email 4, privacy 7, SMS 5,
        // terms 6, then privacy text 9 before terms text 8.
        super(
                null,
                view,
                (AppCompatButton) bindings[10],
                (SwitchCompat) bindings[4],
                (SwitchCompat) bindings[7],
                (SwitchCompat) bindings[5],
                (SwitchCompat) bindings[6],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[8],
                (Toolbar) bindings[3]);

        // Slot 1 has no id entry and may be null, so the check runs only when the layout supplies
        // that view.
        Object include = bindings[1];
        if (include != null) {
            BindingUtils.checkProgressBar((View) include);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.i_2
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    // androidx.databinding.i_2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    // androidx.databinding.i_2
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this binding uses. Any nonzero value keeps hasPendingBindings true
            // until executeBindings clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    // androidx.databinding.i_2
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /** The layout binds no variable. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
