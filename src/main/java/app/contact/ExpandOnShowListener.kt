package app.contact

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import app.barcodes.BarcodeSheetFragment
import app.dialogs.DialogFragmentHelper
import app.groups.GroupInfoDialog
import app.partner.AlwaysOnEnabledFragment
import app.partner.PartnerLearnMoreFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eltetix.sdk.R

/**
 * The mode picks which sheet's static member onShow reads. 0 belongs to ContactUsFragment, and any
 * unlisted mode falls to the else branch.
 */
class ExpandOnShowListener(
    val mode: Int,
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // Reads a static member of the sheet that owns this mode
        when (mode) {
            0 -> {
                ContactUsFragment.DEFAULT_VALUE
            }

            1 -> {
                GroupInfoDialog::class
            }

            2 -> {
                AlwaysOnEnabledFragment.DEFAULT_FLAGS
            }

            3 -> {
                PartnerLearnMoreFragment.DEFAULT_FLAGS
            }

            4 -> {
                BarcodeSheetFragment.Companion
            }

            else -> {
                DialogFragmentHelper.DEFAULT_FLAGS
            }
        }
        // The dialog must be a BottomSheetDialog and the design_bottom_sheet view a FrameLayout.
        // Otherwise these casts throw.
        val view = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        // Passes STATE_EXPANDED to the sheet's behavior each time the dialog is shown.
        BottomSheetBehavior.from(view as FrameLayout)
            .setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
