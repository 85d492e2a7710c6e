/*
 * Binds the partner connect form to the view model's partner and account live data. The
 * constructor maps 23 slots, hands the form views to the form base, keeps four id-less views that
 * receive bound values, and calls invalidateAll. Each live data change reaches onFieldChange,
 * which sets a dirty bit so the library schedules executeBindings. That pass snapshots and clears
 * the bits under the lock, re-registers the live data it reads, and writes only the views whose
 * bits were set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.connectaccount.ConnectAccountViewModel;

import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.Partner;
import com.google.android.material.textfield.TextInputLayout;

public final class PartnerConnectBinding extends AbstractFormBinding {
  // Flag 1: partner data changed, flag 2: account data changed, flag 8: everything invalidated.
  public long dirtyFlags;

  /**
   * Slots 1, 2, 3 and 6 have no entry in the id table. executeBindings writes the partner image,
   * bio line, connect instruction and permission text into them.
   */
  public final AppCompatImageView mboundView1;

  public final AppCompatTextView mboundView2;

  public final AppCompatTextView mboundView3;

  public final AppCompatTextView mboundView6;

  public static final SparseIntArray sViewsWithIds;
  static {
    final SparseIntArray vids = sViewsWithIds = new SparseIntArray();
    vids.put(com.evvemex.aasmartfuel.R.id.app_bar, 8);
    vids.put(com.evvemex.aasmartfuel.R.id.tool_bar, 9);
    vids.put(com.evvemex.aasmartfuel.R.id.fname_text_input, 10);
    vids.put(com.evvemex.aasmartfuel.R.id.email_text_input, 11);
    vids.put(com.evvemex.aasmartfuel.R.id.qff_number_text_input, 12);
    vids.put(com.evvemex.aasmartfuel.R.id.qff_number_edit_text, 13);
    vids.put(com.evvemex.aasmartfuel.R.id.surname_text_input, 14);
    vids.put(com.evvemex.aasmartfuel.R.id.surname_edit_text, 15);
    vids.put(com.evvemex.aasmartfuel.R.id.checkBoxPermission, 16);
    vids.put(com.evvemex.aasmartfuel.R.id.layout_terms, 17);
    vids.put(com.evvemex.aasmartfuel.R.id.checkBoxTerms, 18);
    vids.put(com.evvemex.aasmartfuel.R.id.textViewTerms, 19);
    vids.put(com.evvemex.aasmartfuel.R.id.qantas_txt, 20);
    vids.put(com.evvemex.aasmartfuel.R.id.qantas_forgot_txt, 21);
    vids.put(com.evvemex.aasmartfuel.R.id.connect_btn, 22);
  }
  public PartnerConnectBinding(View view) {
    // The array has 23 slots: 0 to 7 are tagged views read by position, and 8 to 22 come from the
    // id table.
    this(view, mapBindings(null, view, 23, null, sViewsWithIds));
  }

  private PartnerConnectBinding(View view, Object[] bindings) {
    super(null, view, (AppCompatCheckBox) bindings[16], (AppCompatCheckBox) bindings[18], (AppCompatButton) bindings[22],
        (AppCompatEditText) bindings[5], (TextInputLayout) bindings[11], (AppCompatEditText) bindings[4],
        (TextInputLayout) bindings[10], (LinearLayoutCompat) bindings[17], (AppCompatTextView) bindings[21],
        (AppCompatTextView) bindings[20], (AppCompatEditText) bindings[13], (TextInputLayout) bindings[12],
        (AppCompatEditText) bindings[15], (TextInputLayout) bindings[14], (AppCompatTextView) bindings[19], (Toolbar) bindings[9]);
    this.dirtyFlags = -1L;
    firstInput.setTag(null);
    secondInput.setTag(null);
    final ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
    constraintLayout.setTag(null);
    // Slot 7 is null when that view is absent, so it is checked before BindingUtils sees it.
    final Object oldProgressBar = bindings[7];
    if (oldProgressBar != null) {
      BindingUtils.checkProgressBar((View) oldProgressBar);
    }
    final AppCompatImageView appCompatImageView1 = (AppCompatImageView)bindings[1];
    this.mboundView1 = appCompatImageView1;
    appCompatImageView1.setTag(null);
    final AppCompatTextView appCompatTextView1 = (AppCompatTextView)bindings[2];
    this.mboundView2 = appCompatTextView1;
    appCompatTextView1.setTag(null);
    final AppCompatTextView appCompatTextView2 = (AppCompatTextView)bindings[3];
    this.mboundView3 = appCompatTextView2;
    appCompatTextView2.setTag(null);
    final AppCompatTextView appCompatTextView3 = (AppCompatTextView)bindings[6];
    this.mboundView6 = appCompatTextView3;
    appCompatTextView3.setTag(null);
    view.setTag(com.evvemex.aasmartfuel.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Handles changes to the account live data registered under local id 1. Only a whole-value
   * change (field id 0) sets bit 2, so the next pass refreshes the two input fields but not the
   * partner views.
   */
  public final boolean onChangePartnerSelection(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // Snapshotting and clearing under the lock means a change that arrives during this pass sets
    // fresh bits and triggers another pass, instead of being lost.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final ConnectAccountViewModel viewModel = this.viewModel;
    String connectInstruction = null;
    String baseImageName = null;
    String bioLine = null;
    String permissionText = null;
    String email = null;
    String firstName = null;
    // 0xF covers bits 1, 2, 4 and 8. With none of them set, no value is read and nothing is
    // registered.
    if ((dirtyFlags & 0xFL) != 0L) {
      // 0xD selects bits 1, 4 and 8, so a partner change or a full invalidation reads the partner.
      // For example, flags 1 gives 1 & 0xD = 1, so this branch runs, while 1 & 0xE = 0 skips the
      // account branch.
      if ((dirtyFlags & 0xDL) != 0L) {
        final androidx.lifecycle.MutableLiveData partnerData = (viewModel != null) ? viewModel.partnerData : null;
        // Registering under id 0 ties later partner changes to case 0 of onFieldChange. A null
        // live data, as when viewModel is null, clears that registration.
        updateLiveDataRegistration(0, partnerData);
        final Partner partner = (partnerData != null) ? ((Partner) partnerData.getValue()) : null;
        if (partner != null) {
          connectInstruction = partner.getPartnerConnectInstruction();
          baseImageName = partner.getPartnerBaseImageName();
          bioLine = partner.getPartnerBioLine();
        }
        // The permission string resource is formatted with bioLine, which stays null when there is
        // no partner.
        permissionText = this.mboundView6.getResources().getString(
            com.evvemex.aasmartfuel.R.string.i_give_permission_for_my_details_entered_here_to_be_shared, bioLine);
      }
      // 0xE selects bits 2, 4 and 8. After invalidateAll sets 8, both 8 & 0xD and 8 & 0xE are
      // nonzero, so every bound view is written.
      if ((dirtyFlags & 0xEL) != 0L) {
        final androidx.lifecycle.MutableLiveData partnerSelection = (viewModel != null) ? viewModel.partnerSelection : null;
        updateLiveDataRegistration(1, partnerSelection);
        final DataResponse data = (partnerSelection != null) ? ((DataResponse) partnerSelection.getValue()) : null;
        if (data != null) {
          firstName = data.getFirstName();
          email = data.getEmailAddress();
        }
      }
    }
    // Each group of views is written only when the bits that produced its values are set, so a
    // partner-only change leaves the inputs untouched.
    if ((0xEL & dirtyFlags) != 0x0L) {
        adapters.TextBindingAdapters.setText(this.firstInput, email);
        adapters.TextBindingAdapters.setText(this.secondInput, firstName);
    }
    if ((dirtyFlags & 0xDL) != 0x0L) {
        ui.passcode.ImageBindingAdapters.loadRoundImage(this.mboundView1, baseImageName);
        adapters.TextBindingAdapters.setText(this.mboundView2, bioLine);
        adapters.TextBindingAdapters.setText(this.mboundView3, connectInstruction);
        adapters.TextBindingAdapters.setText(this.mboundView6, permissionText);
    }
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
      this.dirtyFlags = 8L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids match the registrations in executeBindings: 0 for partner data and 1 for account
    // data. Any other id is ignored.
    switch (localFieldId) {
    case 0:
      if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 1L;
        }
        return true;
      }
      return false;
    case 1:
      return onChangePartnerSelection(fieldId);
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
