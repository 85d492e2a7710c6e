/*
 * Binds a screen with a toolbar, a switch, a remove button and a bio text, and keeps the bio text
 * in step with the view model. executeBindings reads viewModel.partner, registers that LiveData
 * under local field id 0, and writes a resource string formatted with the partner's bio line into
 * mBioText. When the LiveData changes, onFieldChange sets dirty value 1 and returns true, so the
 * library schedules another executeBindings. invalidateAll sets 4, and any of the values 1, 2 or 4
 * within mask 7 triggers the update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapters;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Partner;
import partner.removal.RemovePartnerViewModel;

public final class PartnerAccountInfoBinding extends ViewBindingBase {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;
    /**
     * Bio text view from slot 1; it is the only view executeBindings writes to.
     */
    public final AppCompatTextView mBioText;

    static {
        // Ids start at slot 3; slots 0 to 2 (root layout, bio text and included progress bar) are
        // read from the array without an entry here.
        final SparseIntArray viewsWithIds = sViewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tool_bar, 3);
        viewsWithIds.put(R.id.remove_partner_account_info_txt, 4);
        viewsWithIds.put(R.id.always_on_layout, 5);
        viewsWithIds.put(R.id.switch_always_on, 6);
        viewsWithIds.put(R.id.remove_view, 7);
        viewsWithIds.put(R.id.account_name, 8);
        viewsWithIds.put(R.id.partner_remove_label, 9);
        viewsWithIds.put(R.id.account_email_id, 10);
        viewsWithIds.put(R.id.remove_btn, 11);
    }

    public PartnerAccountInfoBinding(View root) {
        final Object[] items = mapBindings(null, root, 12, null, sViewsWithIds);
        // Argument order differs from slot order (10, 8, 5, 9, 11, 4, 7, 6, 3), so the two must be
        // edited together.
        super(null, root, (AppCompatTextView) items[10], (AppCompatTextView) items[8], (FrameLayout) items[5], (AppCompatTextView) items[9], (AppCompatButton) items[11], (AppCompatTextView) items[4], (LinearLayoutCompat) items[7], (SwitchCompat) items[6], (Toolbar) items[3]);
        mDirtyFlags = -1L;
        ((ConstraintLayout) items[0]).setTag(null);

        // binds the included progress bar layout, if present
        View progressBarView = (View) items[2];
        if (progressBarView != null) {
            BindingUtils.checkProgressBar(progressBarView);
        }

        mBioText = (AppCompatTextView) items[1];
        mBioText.setTag(null);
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
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        String partnerBioLine;
        long dirtyFlags;
        androidx.lifecycle.MutableLiveData androidLifecycleLiveDataOfPartner;
        String androidResources;
        Partner partner;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change that arrives during the
            // update sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0L;
        }

        RemovePartnerViewModel model = viewModel;
        androidLifecycleLiveDataOfPartner = null;
        partnerBioLine = null;
        if ((dirtyFlags & 7) != 0) {
            if (model != null) {
                androidLifecycleLiveDataOfPartner = model.partner;
            }

            // Registers the LiveData, or unregisters when there is no view model and the value is
            // null, so that partner changes reach onFieldChange with field id 0.
            updateLiveDataRegistration(0, androidLifecycleLiveDataOfPartner);

            if (androidLifecycleLiveDataOfPartner != null) {
                partner = (Partner) androidLifecycleLiveDataOfPartner.getValue();
            } else {
                partner = null;
            }

            if (partner != null) {
                partnerBioLine = partner.getPartnerBioLine();
            }

            // With no view model or no partner, the format argument is null, but the string is
            // still built and shown.
            androidResources = mBioText.getResources().getString(R.string.view_your_account_information_or_disconnect_your_account_for_your_carbonclick_rewards, partnerBioLine);
            partnerBioLine = androidResources;
        }

        if ((dirtyFlags & 7) != 0) {
            TextBindingAdapters.setText(mBioText, partnerBioLine);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object element, int objectIndex) {
        // Only field id 0, the partner LiveData registered in executeBindings, is observed.
        if (fieldId != 0) {
            return false;
        }

        androidx.lifecycle.MutableLiveData partnerData = (androidx.lifecycle.MutableLiveData) element;
        // Returning true lets the library request a rebind, and value 1 falls inside the mask 7
        // that executeBindings tests.
        if (objectIndex == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
