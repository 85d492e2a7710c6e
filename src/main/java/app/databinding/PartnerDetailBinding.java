/*
 * Binds the partner detail screen, showing the partner's image and bio line from the view model's
 * partner live data. The constructor maps 14 slots, passes the labelled views to the base, keeps
 * the two id-less bound views and calls invalidateAll. A partner change reaches onFieldChange and
 * sets bit 1, which leads to executeBindings. That pass re-reads the partner and writes both bound
 * views; the other labelled views are not written by this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.rewards.ConnectAccountViewModel;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Partner;

public final class PartnerDetailBinding extends PartnerDetailBindingBase {
  public long dirtyFlags;

  /**
   * Slots 1 and 2 have no entry in the id table. executeBindings writes the partner image and bio
   * line into them.
   */
  public final AppCompatImageView mboundView1;

  public final AppCompatTextView mboundView2;

  public static final SparseIntArray sViewsWithIds;
  static {
    final SparseIntArray vids = sViewsWithIds = new SparseIntArray();
    vids.put(R.id.app_bar, 4);
    vids.put(R.id.tool_bar, 5);
    vids.put(R.id.reward_type_txt, 6);
    vids.put(R.id.dynamic_type_txt, 7);
    vids.put(R.id.learn_more_txt, 8);
    vids.put(R.id.current_balance_img, 9);
    vids.put(R.id.balance_txt, 10);
    vids.put(R.id.connect_label_partner, 11);
    vids.put(R.id.connect_account_card, 12);
    vids.put(R.id.connect_btn, 13);
  }
  public PartnerDetailBinding(View view) {
    this(view, mapBindings(null, view, 14, null, sViewsWithIds));
  }

  private PartnerDetailBinding(View view, Object[] bindings) {
    super(null, view, (AppCompatTextView) bindings[10], (CardView) bindings[12], (AppCompatTextView) bindings[11],
        (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6],
        (Toolbar) bindings[5]);
    this.dirtyFlags = -1L;
    final ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
    constraintLayout.setTag(null);
    // Slot 3 may be null, so it is checked before BindingUtils sees it.
    final Object oldProgressBar = bindings[3];
    if (oldProgressBar != null) {
      BindingUtils.checkProgressBar((View) oldProgressBar);
    }
    final AppCompatImageView appCompatImageView1 = (AppCompatImageView)bindings[1];
    this.mboundView1 = appCompatImageView1;
    appCompatImageView1.setTag(null);
    final AppCompatTextView appCompatTextView1 = (AppCompatTextView)bindings[2];
    this.mboundView2 = appCompatTextView1;
    appCompatTextView1.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final ConnectAccountViewModel viewModel = this.viewModel;
    String bioLine = null;
    String baseImageName = null;
    // 0x7 covers bits 1, 2 and 4. A partner change sets 1 and invalidateAll sets 4, so either one
    // reads the partner. For example, flags 4 gives 4 & 7 = 4, so the branch runs.
    if ((0x7L & dirtyFlags) != 0x0L) {
      final androidx.lifecycle.MutableLiveData partnerData = (viewModel != null) ? viewModel.partnerData : null;
      // Registering under id 0 routes later partner changes to case 0 of onFieldChange. A null
      // live data clears the registration.
      updateLiveDataRegistration(0, partnerData);
      final Partner partner = (partnerData != null) ? ((Partner) partnerData.getValue()) : null;
      if (partner != null) {
        baseImageName = partner.getPartnerBaseImageName();
        bioLine = partner.getPartnerBioLine();
      }
    }
    // With no relevant bit set, the views keep their current content. Otherwise both are written,
    // with null values when there is no partner.
    if ((dirtyFlags & 0x7L) == 0x0L) {
        return;
    }
    ui.passcode.ImageBindingAdapters.loadRoundImage(this.mboundView1, baseImageName);
    adapters.TextBindingAdapters.setText(this.mboundView2, bioLine);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 4L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    case 0:
      // Only a whole-value change (field id 0) marks the binding dirty. Returning true tells the
      // library to schedule a rebind.
      if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 1L;
        }
        return true;
      }
      return false;
    default:
      return false;
    }
  }

    /** No layout variable is set by id: the screens assign the binding fields directly. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
