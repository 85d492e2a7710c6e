/*
 * Shows a partner's reward options in a bottom sheet bound to a fragment-scoped PartnerViewModel.
 * onAttach takes the Partner from the "PARTNER" argument and onCreateView inflates the binding.
 * onViewCreated then pushes the partner into the view model and wires the two reward cards, and
 * onActivityCreated sizes the sheet once the view exists. Each later step relies on binding and
 * partner being set by the earlier ones.
 */
package app.partner

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.contact.ExpandOnShowListener
import app.databinding.PartnerRewardSheetBinding
import app.databinding.RewardSheetBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.Partner
import ui.passcode.ImageBindingAdapters

class AlwaysOnEnabledFragment : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private lateinit var binding: RewardSheetBaseBinding
    /**
     * Assigned only when the argument holds a Partner; if it is missing, the first read in
     * onViewCreated throws.
     */
    private lateinit var partner: Partner

    @JvmField
    val viewModelLazy: Lazy<PartnerViewModel> = viewModels()
    private val viewModel: PartnerViewModel get() = viewModelLazy.value
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // context!! throws if the fragment is not attached when the dialog is built.
        val dialog = BottomSheetDialog(context!!, theme)
        dialog.setOnShowListener(ExpandOnShowListener(2))
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clearing the background of the dialog's container leaves only the inflated layout's own
        // background visible.
        val parentView = view!!.parent as View
        parentView.setBackgroundColor(Color.TRANSPARENT)
        val layoutParams = binding.learnMoreSheet.layoutParams
        // The sheet height is 95% of the screen height, truncated, so a 2000 px screen gives 1900.
        layoutParams.height = (ImageBindingAdapters.getScreenHeight(activity!!) * 0.95).toInt()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.getParcelable<Partner>("PARTNER")?.let {
            partner = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_always_on_enabled,
                container,
                false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as PartnerRewardSheetBinding).apply {
            viewModel = this@AlwaysOnEnabledFragment.viewModel
        }

        // The partner is set after the binding gets the view model, so bound views observe this
        // value.
        viewModel.partner.value = partner
        // Both cards share one listener class and are told apart by the index passed along with
        // the fragment.
        binding.alwaysOnRewardCard.setOnClickListener(PartnerRewardClickListener(this, 0))
        binding.disableRewardCard.setOnClickListener(PartnerRewardClickListener(this, 1))
    }
}
