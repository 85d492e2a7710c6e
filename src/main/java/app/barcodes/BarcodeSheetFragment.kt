package app.barcodes

import android.app.Dialog
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.contact.ExpandOnShowListener
import app.dashboard.BrightnessController
import app.databinding.BarcodesBinding
import com.evvemex.aasmartfuel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The barcode sheet of the dashboard: the member card and the OneCard barcodes in a swipeable
 * pager, a one-time swipe tooltip and the "show when the app opens" choice.
 */
class BarcodeSheetFragment : BottomSheetDialogFragment() {
    /** Set by the dashboard that shows the sheet. */
    var brightnessHelper: BrightnessController? = null

    var binding: BarcodesBinding? = null

    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(ExpandOnShowListener(4))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_barcodes, container, false)
        binding = BarcodesBindingFactory.INSTANCE.invoke(view) as BarcodesBinding
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sheet = binding ?: return
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        sheet.pager.adapter = BarcodePagerAdapter(childFragmentManager)
        sheet.tabIndicator.setupWithViewPager(sheet.pager)
        sheet.pager.addOnPageChangeListener(TooltipPageChangeListener(sheet.pager, this))
        if (prefs.getBoolean("IS_TOOLTIP_DISABLED", false)) {
            sheet.toolTipContainer.visibility = View.GONE
            sheet.arrow.visibility = View.GONE
        }
        sheet.autoDisplayCheck.apply {
            isChecked = prefs.getBoolean("IS_AUTO_DISPLAY_ENABLED", true)
            setOnClickListener(com.braze.ui.inappmessage.views.SharedClickListener(15, this@BarcodeSheetFragment, this))
        }
        sheet.closeButton.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
