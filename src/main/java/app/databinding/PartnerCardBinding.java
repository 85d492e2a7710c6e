/*
 * Shows a partner's details from the partner LiveData of PartnerViewModel: a round image, titles
 * and texts, a label formatted with the outlet name, and a fixed read-more string. The constructor
 * fills slots, passes the card and sheet views up to ScrollCardsBinding and keeps seven views of
 * its own. A partner change makes onFieldChange set flag 1 and return true. invalidateAll sets
 * flag 4. executeBindings takes the flags and clears them, rewrites the partner views for either
 * flag, and rewrites the read-more text only for flag 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Partner;

import adapters.TextBindingAdapters;
import app.partner.PartnerViewModel;
import ui.passcode.ImageBindingAdapters;

public final class PartnerCardBinding extends ScrollCardsBinding {

    public long dirtyFlags;
    /**
     * Covers slots 8 to 17; slots 0 to 7 are filled without this table.
     */
    public static final SparseIntArray viewIdToIndex;
    public final AppCompatImageView learnMoreImage;
    public final AppCompatTextView learnMoreTitleText;
    public final AppCompatTextView partnerConversionText;
    public final AppCompatTextView dashboardTitleText;
    public final AppCompatTextView readMoreText;
    public final AppCompatTextView disableAlwaysOnText;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.app_bar, 8);
        viewIdToIndex.put(R.id.tool_bar, 9);
        viewIdToIndex.put(R.id.learn_more_sheet, 10);
        viewIdToIndex.put(R.id.always_on_reward_card, 11);
        viewIdToIndex.put(R.id.one_off_reward_card, 12);
        viewIdToIndex.put(R.id.qantas_txt, 13);
        viewIdToIndex.put(R.id.qantas_forgot_txt, 14);
        viewIdToIndex.put(R.id.qantas_read_more_txt, 15);
        viewIdToIndex.put(R.id.disable_always_on_txt, 16);
        viewIdToIndex.put(R.id.disable_always_on_card, 17);
    }

    public PartnerCardBinding(View root) {
        // 18 is one more than the highest slot, 17.
        this(root, mapBindings(null, root, 18, null, viewIdToIndex));
    }

    private PartnerCardBinding(View root, Object[] bindings) {
        // The nine views sent up come from slot 3 and slots 10 to 17; slots 1, 2 and 4 to 7 become
        // this class's own fields.
        super((Object)null, root,
                (CardView) bindings[11], (CardView) bindings[17],
                (AppCompatTextView) bindings[16], (NestedScrollView) bindings[10],
                (CardView) bindings[12], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[13]);

        this.dirtyFlags = -1;

        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.learnMoreImage = (AppCompatImageView) bindings[1];
        this.learnMoreImage.setTag((Object) null);
        this.learnMoreTitleText = (AppCompatTextView) bindings[2];
        this.learnMoreTitleText.setTag((Object) null);
        this.partnerConversionText = (AppCompatTextView) bindings[4];
        this.partnerConversionText.setTag((Object) null);
        this.dashboardTitleText = (AppCompatTextView) bindings[5];
        this.dashboardTitleText.setTag((Object) null);
        this.readMoreText = (AppCompatTextView) bindings[6];
        this.readMoreText.setTag((Object) null);
        this.disableAlwaysOnText = (AppCompatTextView) bindings[7];
        this.disableAlwaysOnText.setTag((Object) null);
        // headerText is inherited, so its tag is cleared here along with the locally held views.
        this.headerText.setTag((Object) null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // These stay null when the view model or partner is missing, and the adapters below then
        // receive null.
        String learnMoreImageName = null;
        String learnMoreTitle = null;
        String conversionText = null;
        String dashboardTitle = null;
        String learnMoreDetails = null;
        String disableAlwaysOnLabel = null;

        long flags;
        // Reading and clearing the flags under one lock means a change reported during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once, so the whole pass works with one view model even if the field is reassigned
        // meanwhile.
        PartnerViewModel viewModel = this.viewModel;

        // 7 includes flag 1, set by onFieldChange when the partner changes, and flag 4, set by
        // invalidateAll.
        if ((flags & 7) != 0) {
            androidx.lifecycle.MutableLiveData partnerLiveData = viewModel != null ? viewModel.partner : null;
            // Registering under id 0 routes later partner changes to onFieldChange index 0;
            // passing null when there is no view model drops any earlier observation.
            updateLiveDataRegistration(0, partnerLiveData);
            Partner partner = partnerLiveData != null ? (Partner) partnerLiveData.getValue() : null;

            String outletName = null;
            if (partner != null) {
                learnMoreTitle = partner.getLearnMoreTitle();
                conversionText = partner.getPartnerConversionInfoText();
                dashboardTitle = partner.getDashboardTitle();
                learnMoreImageName = partner.getPartnerBaseImageName();
                learnMoreDetails = partner.getLearnMoreDetails();
                outletName = partner.getOutlet_name();
            }

            // The label is formatted even with no partner, and outletName is then passed as null.
            disableAlwaysOnLabel = this.disableAlwaysOnText.getResources().getString(R.string.disable_always_on_with_s, outletName);
        }

        if ((flags & 7) != 0) {
            ImageBindingAdapters.loadRoundImage(this.learnMoreImage, learnMoreImageName);
            TextBindingAdapters.setText(this.learnMoreTitleText, learnMoreTitle);
            TextBindingAdapters.setText(this.partnerConversionText, conversionText);
            TextBindingAdapters.setText(this.dashboardTitleText, dashboardTitle);
            TextBindingAdapters.setText(this.disableAlwaysOnText, disableAlwaysOnLabel);
            // The header text shows the learn-more details.
            TextBindingAdapters.setText(this.headerText, learnMoreDetails);
        }
        // The read-more label depends on no data, so it is written only on flag 4 and not on each
        // partner change.
        if ((flags & 4) != 0) {
            String readMoreButtonText = this.readMoreText.getResources().getString(R.string.read_more_about_carbonclick);
            TextBindingAdapters.setText(this.readMoreText, readMoreButtonText);
        }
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
            // 4 is the full-rebind flag, and the 7 mask in executeBindings includes it.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int property) {
        boolean changed = false;
        // Only id 0, the partner live data, is ever registered; any other index returns false and
        // schedules no rebind.
        switch (index) {
            case 0: {
                if (property == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                        changed = true;
                    }
                }
                break;
            }
        }
        return changed;
    }

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
