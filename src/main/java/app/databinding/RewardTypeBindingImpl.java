/*
 * Binds the partner held by the reward-type screen's view model. The constructor maps 26 view
 * slots, passes the shared views to the base class and keeps three partner text views as fields.
 * Slot 0 observes rewardState.repository. When it emits, bit 1 is set and a pass is requested, and
 * executeBindings copies seven partner values into text views and a round logo image. The dirty
 * bits are shared between the observer callback and the pass, and are only touched under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Partner;
import com.google.android.material.appbar.AppBarLayout;

import adapters.TextBindingAdapters;
import ui.passcode.ImageBindingAdapters;

public final class RewardTypeBindingImpl extends RewardTypeBinding {

    /**
     * Id map for slots 9 to 25 (17 entries). Slots 0 to 8 have no entry and are filled from
     * binding tags, giving 9 + 17 = 26 slots.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.app_bar, 9);
        viewIdMap.put(R.id.tool_bar, 10);
        viewIdMap.put(R.id.qantas_link_txt, 11);
        viewIdMap.put(R.id.learn_more, 12);
        viewIdMap.put(R.id.show_profile_info_txt, 13);
        viewIdMap.put(R.id.show_profile_card, 14);
        viewIdMap.put(R.id.show_profile_txt, 15);
        viewIdMap.put(R.id.disable_always_on_reward_info_txt, 16);
        viewIdMap.put(R.id.choose_reward_type_txt, 17);
        viewIdMap.put(R.id.disable_always_on_reward_card, 18);
        viewIdMap.put(R.id.disable_always_on_reward_txt, 19);
        viewIdMap.put(R.id.always_on_reward_card, 20);
        viewIdMap.put(R.id.one_off_reward_card, 21);
        viewIdMap.put(R.id.always_on_reward_txt, 22);
        viewIdMap.put(R.id.always_on_reward_arrow, 23);
        viewIdMap.put(R.id.one_off_reward_txt, 24);
        viewIdMap.put(R.id.one_off_reward_arrow, 25);
    }

    public final AppCompatTextView partnerDescriptionTxt;

    public final AppCompatTextView partnerDetailsTxt;

    public final AppCompatTextView partnerConversionInfoTxt;

    /**
     * Bit 1 marks a repository change and bit 4 a full rebind. The initial -1 keeps the binding
     * pending until the constructor's invalidateAll sets 4.
     */
    public long dirtyFlags = -1;

    public RewardTypeBindingImpl(View root) {
        this(root, mapBindings(null, root, 26, null, viewIdMap));
    }

    private RewardTypeBindingImpl(View root, Object[] bindings) {
        // Slot 6 goes in as automaticRewardInfoTxt, slot 11 as loyaltyLinkTxt and slot 2 as
        // partnerTitleTxt, matching the base constructor's parameter order rather than its field
        // order.
        super(null, root, (AppCompatImageView) bindings[23], (CardView) bindings[20], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[17], (CardView) bindings[18],
                (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[12],
                (AppCompatImageView) bindings[25], (CardView) bindings[21], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[24], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[2], (CardView) bindings[14], (AppCompatTextView) bindings[13],
                (Toolbar) bindings[10]);
        // Views without a field are still type-checked.
        AppBarLayout appBar = (AppBarLayout) bindings[9];
        AppCompatTextView showProfileTxt = (AppCompatTextView) bindings[15];
        // Every tagged view the binding keeps, slots 0 to 7, has its mapping tag cleared here and
        // below once mapping is done.
        automaticRewardInfoTxt.setTag(null);
        ConstraintLayout partnerInfo = (ConstraintLayout) bindings[0];
        partnerInfo.setTag(null);
        // Slot 8 may be absent from this layout and stay null, in which case the check is skipped.
        Object barLayout = bindings[8];
        if (barLayout != null)
            BindingUtils.checkProgressBar((View) barLayout);
        partnerDescriptionTxt = (AppCompatTextView) bindings[3];
        partnerDescriptionTxt.setTag(null);
        partnerDetailsTxt = (AppCompatTextView) bindings[4];
        partnerDetailsTxt.setTag(null);
        partnerConversionInfoTxt = (AppCompatTextView) bindings[5];
        partnerConversionInfoTxt.setTag(null);
        oneOffRewardInfoTxt.setTag(null);
        partnerLogo.setTag(null);
        partnerTitleTxt.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding. invalidateAll comes last, so
        // all fields are set before any pass reads them.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        switch (localFieldId) {
            case 0:
                // Local field 0 is the registration made for rewardState.repository. Other ids
                // report no change.
                return onChangeRewardStateRepository(((MutableLiveData) object), fieldId);
        }
        return false;
    }

    private boolean onChangeRewardStateRepository(MutableLiveData RewardStateRepository, int fieldId) {
        // Only field id 0, which is what a LiveData emission reports, sets bit 1. Returning true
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
        // Taking and zeroing the bits in one locked step means a change arriving during this pass
        // leaves a bit set for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String automaticRewardInfo = null;
        String oneOffRewardInfo = null;
        String title = null;
        String description = null;
        String conversiontInfo = null;
        String details = null;
        String logoImageUrl = null;

        // Runs for either bit: a repository change gives 1 & 7 = 1, and a full invalidation gives
        // 4 & 7 = 4.
        if ((dirtyFlags & 7) != 0) {
            MutableLiveData rewardStateRepository = rewardState != null ? rewardState.repository : null;
            // Registered on every pass, so the observer moves to whatever LiveData the current
            // model holds, or is dropped when there is none.
            updateLiveDataRegistration(0, rewardStateRepository);
            Partner rewardStateRepositoryGetValue = rewardStateRepository != null ? (Partner) rewardStateRepository.getValue() : null;

            // With no model, no LiveData or no value yet, all seven strings stay null and the
            // views are set from nulls.
            if (rewardStateRepositoryGetValue != null) {
                automaticRewardInfo = rewardStateRepositoryGetValue.getAboutAutomaticReward();
                oneOffRewardInfo = rewardStateRepositoryGetValue.getAboutOneOffReward();
                title = rewardStateRepositoryGetValue.getPartnerTitle();
                description = rewardStateRepositoryGetValue.getDescription();
                conversiontInfo = rewardStateRepositoryGetValue.getPartnerConversionInfoText();
                details = rewardStateRepositoryGetValue.getDetails();
                logoImageUrl = rewardStateRepositoryGetValue.getPartnerBaseImageName();
            }
        }

        if ((dirtyFlags & 7) != 0) {
            TextBindingAdapters.setText(this.automaticRewardInfoTxt, automaticRewardInfo);
            TextBindingAdapters.setText(this.partnerDescriptionTxt, description);
            TextBindingAdapters.setText(this.partnerDetailsTxt, details);
            TextBindingAdapters.setText(this.partnerConversionInfoTxt, conversiontInfo);
            TextBindingAdapters.setText(this.oneOffRewardInfoTxt, oneOffRewardInfo);
            // The partner's base image name serves as the source for the round logo image.
            ImageBindingAdapters.loadRoundImage(this.partnerLogo, logoImageUrl);
            TextBindingAdapters.setText(this.partnerTitleTxt, title);
        }
    }

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
