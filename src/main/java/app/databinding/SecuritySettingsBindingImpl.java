/*
 * Concrete binding for a security settings screen with passcode and touch-id rows, a switch, a
 * hint and a toolbar. The static table assigns ids to slots 1 to 8, and mapBindings fills a
 * nine-slot array with the root at slot 0. The private constructor passes seven of those slots to
 * SettingsBinding. Nothing is observed and no variable is accepted, so the dirty flag only marks
 * the first pass until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvemex.aasmartfuel.R;

public final class SecuritySettingsBindingImpl extends SettingsBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    @Override // androidx.databinding.i_2
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.i_2
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.i_2
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.i_2
    public final boolean onFieldChange(int i, Object obj, int i10) {
        return false;
    }

    /** This layout declares no binding variable. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.tool_bar, 1);
        sparseIntArray.put(R.id.turn_off_passcode_btn, 2);
        sparseIntArray.put(R.id.turn_password_on_off_txt, 3);
        sparseIntArray.put(R.id.change_passcode_btn, 4);
        sparseIntArray.put(R.id.change_passcode_txt, 5);
        sparseIntArray.put(R.id.enable_touch_id_btn, 6);
        sparseIntArray.put(R.id.enable_touch_id_switch, 7);
        sparseIntArray.put(R.id.hint_txt, 8);
    }

    public SecuritySettingsBindingImpl(View view) {
        this(view, mapBindings(null, view, 9, null, VIEWS_WITH_IDS));
    }

    private SecuritySettingsBindingImpl(View view, Object[] objArr) {
        // The slots go in the order 4, 6, 7, 8, 1, 2, 3, so the superclass's parameter order, not
        // the table order, decides which view each field gets.
        super(null, view, (FrameLayout) objArr[4], (FrameLayout) objArr[6], (SwitchCompat) objArr[7], (AppCompatTextView) objArr[8], (Toolbar) objArr[1], (FrameLayout) objArr[2], (AppCompatTextView) objArr[3]);
        this.dirtyFlags = -1L;
        AppCompatTextView changePasscodeText = (AppCompatTextView) objArr[5];
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until that pass
        // runs.
        invalidateAll();
    }
}
