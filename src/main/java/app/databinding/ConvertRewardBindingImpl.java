/*
 * Binds a partner's reward details to the convert-reward screen. The constructor maps the layout's
 * views into a 24-slot array, hands most of them to the base binding and keeps three partner views
 * as fields. The view model's partner LiveData is observed through local slot 0. A change sets a
 * dirty bit and requests a pass, and executeBindings then reads the partner and writes the credit
 * text, bio, offer description and a round image. The dirty bits are shared between the observer
 * callback and the binding pass, and are only touched under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Partner;
import com.google.android.material.appbar.AppBarLayout;
import com.ruochuan.bubblelayout.BubbleLayout;

import adapters.TextBindingAdapters;
import ui.passcode.ImageBindingAdapters;

public final class ConvertRewardBindingImpl extends RewardsDetailBindingBase {

    /**
     * Maps a layout view id to its slot in the bindings array. Slots 6 to 23 come from this map.
     * Slots 0 to 5 have no entry and are filled by mapBindings from the views' binding tags.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.app_bar, 6);
        viewIdMap.put(R.id.tool_bar, 7);
        viewIdMap.put(R.id.learn_more_txt, 8);
        viewIdMap.put(R.id.current_balance_txt, 9);
        viewIdMap.put(R.id.current_balance_img, 10);
        viewIdMap.put(R.id.balance_txt, 11);
        viewIdMap.put(R.id.seek_bar_value_layout, 12);
        viewIdMap.put(R.id.seek_bar_value_txt, 13);
        viewIdMap.put(R.id.seek_bar, 14);
        viewIdMap.put(R.id.seek_bar_start_value_txt, 15);
        viewIdMap.put(R.id.per_litre_txt1, 16);
        viewIdMap.put(R.id.seek_bar_end_value_txt, 17);
        viewIdMap.put(R.id.per_litre_txt2, 18);
        viewIdMap.put(R.id.credit_balance_txt, 19);
        viewIdMap.put(R.id.new_aa_smartfuel_balance_txt1, 20);
        viewIdMap.put(R.id.new_aa_smartfuel_balance_txt, 21);
        viewIdMap.put(R.id.per_litre_txt3, 22);
        viewIdMap.put(R.id.convert_card, 23);
    }

    public final AppCompatImageView partnerImage;

    public final AppCompatTextView partnerBioTxt;

    public final AppCompatTextView offerDescriptionTxt;

    /**
     * Bit 1 means the partner LiveData reported a change, and bit 4 means every view must be
     * rebound. Starting at -1 (all bits set) keeps hasPendingBindings true until the constructor's
     * invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1;

    public ConvertRewardBindingImpl(View root) {
        // 24 is the slot count: 6 tagged slots plus 18 id entries. If the layout's view count
        // changes, this number and the map must change together.
        this(root, mapBindings(null, root, 24, null, viewIdMap));
    }

    private ConvertRewardBindingImpl(View root, Object[] bindings) {
        super(null, root, (AppCompatTextView) bindings[11], (CardView) bindings[23], (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[21],
                (AppCompatSeekBar) bindings[14], (AppCompatTextView) bindings[17], (BubbleLayout) bindings[12],
                (AppCompatTextView) bindings[13], (Toolbar) bindings[7]);
        // Views without a field are still type-checked.
        AppBarLayout appBar = (AppBarLayout) bindings[6];
        AppCompatImageView currentBalanceImg = (AppCompatImageView) bindings[10];
        AppCompatTextView currentBalanceTxt = (AppCompatTextView) bindings[9];
        AppCompatTextView newBalanceTxt1 = (AppCompatTextView) bindings[20];
        AppCompatTextView perLitreTxt1 = (AppCompatTextView) bindings[16];
        AppCompatTextView perLitreTxt2 = (AppCompatTextView) bindings[18];
        AppCompatTextView perLitreTxt3 = (AppCompatTextView) bindings[22];
        AppCompatTextView seekBarStartValueTxt = (AppCompatTextView) bindings[15];
        // Clears the binding tags that were only needed for mapping, now that the slots are
        // filled.
        dynamicTypeText.setTag(null);
        ConstraintLayout partnerInfo = (ConstraintLayout) bindings[0];
        partnerInfo.setTag(null);
        // Slot 5 may be missing from this layout, in which case mapBindings leaves it null and the
        // check is skipped.
        Object barLayout = bindings[5];
        if (barLayout != null)
            BindingUtils.checkProgressBar((View) barLayout);
        partnerImage = (AppCompatImageView) bindings[1];
        partnerImage.setTag(null);
        partnerBioTxt = (AppCompatTextView) bindings[2];
        partnerBioTxt.setTag(null);
        offerDescriptionTxt = (AppCompatTextView) bindings[3];
        offerDescriptionTxt.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets
        // DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        // Called last, so every field above is assigned before a binding pass can read it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them in. The value 4 alone passes the mask-7
            // test in executeBindings, so every view is rebound.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot registered for the view model's partner LiveData in
        // executeBindings. Every other id is ignored and reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPartnerData(((MutableLiveData) object), fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPartnerData(MutableLiveData ViewModelPartnerData, int fieldId) {
        // LiveData emissions arrive with field id 0, and only those set bit 1. Returning true
        // makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits in one locked step. A change that arrives during this pass
        // then sets a bit again for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String aboutOneOffReward = null;
        String creditInfo = null;
        String currencyInfoPartner = null;
        String partnerBaseImageName = null;
        String partnerBioLine = null;

        // Mask 7 covers bits 1, 2 and 4. After a partner change the flags are 1, and 1 & 7 = 1, so
        // this block runs. After invalidateAll the flags are 4, and 4 & 7 = 4.
        if ((dirtyFlags & 7) != 0) {
            MutableLiveData viewModelPartnerData = viewModel != null ? viewModel.partnerData : null;
            // Re-registers slot 0 on every pass, so the observer follows whatever LiveData the
            // current view model holds, or is dropped when there is none.
            updateLiveDataRegistration(0, viewModelPartnerData);
            Partner viewModelPartnerDataGetValue = viewModelPartnerData != null ? (Partner) viewModelPartnerData.getValue() : null;

            // With no view model, no LiveData or no value yet, every string stays null and the
            // views are set from nulls.
            if (viewModelPartnerDataGetValue != null) {
                aboutOneOffReward = viewModelPartnerDataGetValue.getAboutOneOffReward();
                currencyInfoPartner = viewModelPartnerDataGetValue.getCurrencyInfo();
                partnerBaseImageName = viewModelPartnerDataGetValue.getPartnerBaseImageName();
                partnerBioLine = viewModelPartnerDataGetValue.getPartnerBioLine();
            }
            // Formatted even when no partner is loaded, in which case the format argument is null.
            creditInfo = dynamicTypeText.getResources().getString(R.string.s_credit, currencyInfoPartner);
        }

        if ((dirtyFlags & 7) != 0) {
            TextBindingAdapters.setText(this.dynamicTypeText, creditInfo);
            ImageBindingAdapters.loadRoundImage(this.partnerImage, partnerBaseImageName);
            TextBindingAdapters.setText(this.partnerBioTxt, partnerBioLine);
            TextBindingAdapters.setText(this.offerDescriptionTxt, aboutOneOffReward);
        }
    }

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
