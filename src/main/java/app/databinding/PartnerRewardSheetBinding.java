/*
 * Binds the partner reward sheet to PartnerViewModel: executeBindings reads the Partner held in
 * viewModel.partnerLiveData and loads its base image name into partnerImage through
 * ImageBindingAdapters.loadRoundImage. The LiveData is registered in observed slot 0, so each
 * change reaches onFieldChange, which sets bit 1 and returns true to request a rebind, while
 * invalidateAll sets bit 4. Both bits fall under the mask 7, so either one reloads the image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Partner;
import com.google.android.material.appbar.AppBarLayout;

import app.partner.PartnerViewModel;
import ui.passcode.ImageBindingAdapters;

public final class PartnerRewardSheetBinding extends RewardSheetBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    /**
     * Bound from slot 1, which has no entry in viewIdMap and is therefore found by its binding
     * tag.
     */
    public final AppCompatImageView partnerImage;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 2);
        viewIdMap.put(R.id.tool_bar, 3);
        viewIdMap.put(R.id.learn_more_sheet, 4);
        viewIdMap.put(R.id.always_on_reward_card, 5);
        viewIdMap.put(R.id.disable_reward_card, 6);
    }

    public PartnerRewardSheetBinding(View view) {
        // Seven slots: 0 the root, 1 the partner image, and 2 to 6 the id-mapped views.
        this(view, mapBindings(null, view, 7, null, viewIdMap));
    }

    private PartnerRewardSheetBinding(View view, Object[] bindings) {
        // Only the two cards and the scroll view go to the superclass; the partner image is kept
        // on this class.
        super(null, view, (CardView) bindings[5], (CardView) bindings[6], (NestedScrollView) bindings[4]);
        // the app bar and toolbar are not bound; only their view types are checked
        AppBarLayout appBar = (AppBarLayout) bindings[2];
        Toolbar toolbar = (Toolbar) bindings[3];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[1];
        this.partnerImage = appCompatImageView;
        appCompatImageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyBits;
        MutableLiveData partnerData;
        Partner partner;
        synchronized (this) {
            dirtyBits = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Assigning viewModel sets no bit, so a new view model is read only on a pass started by
        // invalidateAll or a LiveData change.
        PartnerViewModel partnerViewModel = this.viewModel;
        String imageName = null;
        long partnerBits = 7 & dirtyBits;
        if (partnerBits != 0) {
            if (partnerViewModel != null) {
                partnerData = partnerViewModel.partnerLiveData;
            } else {
                partnerData = null;
            }
            // Registering on every pass moves the observer to the current view model's LiveData; a
            // null view model unregisters slot 0.
            updateLiveDataRegistration(0, partnerData);
            if (partnerData != null) {
                partner = (Partner) partnerData.getValue();
            } else {
                partner = null;
            }
            // Example: a null view model, an empty LiveData or a null Partner each leave imageName
            // null, and it is still passed to loadRoundImage.
            if (partner != null) {
                imageName = partner.getPartnerBaseImageName();
            }
        }
        if (partnerBits != 0) {
            ImageBindingAdapters.loadRoundImage(this.partnerImage, imageName);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only slot 0 is observed, and fieldId 0 is the whole-value change a LiveData observer
        // reports; any other pair returns false and leaves the flags unchanged.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
