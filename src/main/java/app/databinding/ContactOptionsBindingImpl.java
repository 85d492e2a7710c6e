/*
 * Concrete binding for the contact-options form. mapBindings collects twelve slots; the header
 * slot is wrapped in its own HeaderBinding and the rest are cast into the base fields. The
 * ScrollView root and the RelativeLayout in slot 1 have their tags cleared. There are no variables
 * or observed fields, so executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public final class ContactOptionsBindingImpl extends ContactOptionsBinding {
    /**
     * Holds -1 at construction, then 1 after invalidateAll; zero means no rebind is pending.
     */
    public long dirtyFlags = -1;
    /**
     * Slots 2 to 11 come from view ids. Slot 0 (the ScrollView root) and slot 1 (a RelativeLayout)
     * are not listed.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.nav_bar_header, 2);
        viewIdMap.put(R.id.checkbox_container, 3);
        viewIdMap.put(R.id.option_phone, 4);
        viewIdMap.put(R.id.option_email, 5);
        viewIdMap.put(R.id.option_card, 6);
        viewIdMap.put(R.id.input, 7);
        viewIdMap.put(R.id.button1, 8);
        viewIdMap.put(R.id.reset_button, 9);
        viewIdMap.put(R.id.error_message_container, 10);
        viewIdMap.put(R.id.error_message, 11);
    }

    public ContactOptionsBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 12, null, viewIdMap));
    }

    private ContactOptionsBindingImpl(View view, Object[] bindings) {
        // HeaderBinding.bind runs only when slot 2 was found; otherwise navBarHeader is null. Slot
        // 8 (button1) becomes submitButton, and slots 6, 5 and 4 become the card, email and phone
        // options.
        super(null, view, (ProgressButton) bindings[8], (TextView) bindings[11], (FrameLayout) bindings[10], (EditText) bindings[7], bindings[2] != null ? HeaderBinding.bind((View) bindings[2]) : null, (RadioButton) bindings[6], (RadioButton) bindings[5], (RadioButton) bindings[4], (TextView) bindings[9]);
        LinearLayout checkboxContainer = (LinearLayout) bindings[3];
        ((ScrollView) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            this.dirtyFlags = 1;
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
