/*
 * Binds the survey card layout, which has no expressions or variables. A static table maps view
 * ids to thirteen binding slots, and the constructor resolves the views once through mapBindings.
 * It hands the views the base type keeps to the base constructor. The dirty-flag methods only
 * record whether a rebind was asked for.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.evvemex.aasmartfuel.R;

public final class BackButtonSurveyBindingImpl extends CardBindingBase {

    /**
     * Maps each layout view id to its slot in the array mapBindings returns. Slot 0 has no entry;
     * it holds the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts with every bit set, so a new binding reports pending work until the constructor's
     * invalidateAll narrows the flags to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.backButton, 1);
        VIEW_IDS.put(R.id.scroll_view, 2);
        VIEW_IDS.put(R.id.eltetix, 3);
        VIEW_IDS.put(R.id.pp_background, 4);
        VIEW_IDS.put(R.id.jointext, 5);
        VIEW_IDS.put(R.id.btn_learn_more, 6);
        VIEW_IDS.put(R.id.check_box1, 7);
        VIEW_IDS.put(R.id.check_box_permission, 8);
        VIEW_IDS.put(R.id.check_box2, 9);
        VIEW_IDS.put(R.id.check_box_terms, 10);
        VIEW_IDS.put(R.id.txt_terms, 11);
        VIEW_IDS.put(R.id.btn_survey, 12);
    }

    public BackButtonSurveyBindingImpl(View view) {
        // The count 13 must be one more than the highest slot in VIEW_IDS (12), or the casts below
        // would index past the end of the array.
        Object[] bindings = mapBindings(null, view, 13, null, VIEW_IDS);
        AppCompatImageView backButton = (AppCompatImageView) bindings[1];
        Button learnMoreButton = (Button) bindings[6];
        AppCompatButton surveyButton = (AppCompatButton) bindings[12];
        LinearLayout permissionRow = (LinearLayout) bindings[7];
        LinearLayout termsRow = (LinearLayout) bindings[9];
        CheckBox permissionCheckBox = (CheckBox) bindings[8];
        CheckBox termsCheckBox = (CheckBox) bindings[10];
        AppCompatTextView joinText = (AppCompatTextView) bindings[5];
        AppCompatImageView backgroundImage = (AppCompatImageView) bindings[4];
        AppCompatImageView logoImage = (AppCompatImageView) bindings[3];
        NestedScrollView scrollView = (NestedScrollView) bindings[2];
        super(
                null,
                view,
                backButton,
                learnMoreButton,
                surveyButton,
                permissionCheckBox,
                termsCheckBox,
                (TextView) bindings[11]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets data-binding lookups on the same view return
        // this instance instead of creating another.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.i_2
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so running the bindings only clears the flags;
            // hasPendingBindings then stays false until the next invalidateAll.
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
            this.mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it
        // immediately.
        requestRebind();
    }

    @Override
    // androidx.databinding.i_2
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification can mark this binding
        // dirty.
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

}
