/*
 * Shows a partner's detail sheet, bound to a fragment-scoped PartnerViewModel, in the same order
 * as the other partner sheet. onAttach takes the Partner argument, onCreateView inflates,
 * onViewCreated fills the view model and decides which sections appear, and onActivityCreated
 * sizes the sheet. Which sections are visible depends on the partner's fields and on a JSON
 * DataResponse cached in default shared preferences under "data". Cards, texts and the link span
 * pass their clicks to listener classes, each given this fragment and an index.
 */
package app.partner

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.connectaccount.PartnerLinkSpan
import app.contact.ExpandOnShowListener
import app.databinding.ScrollCardsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.DataResponse
import com.evvemex.aasmartfuel.models.Partner
import json.JsonParser
import ui.passcode.ImageBindingAdapters

class PartnerLearnMoreFragment : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private lateinit var binding: ScrollCardsBinding
    /**
     * Public and set in onAttach only when the "PARTNER" argument holds a Partner; reading it
     * before then throws.
     */
    lateinit var partner: Partner

    @JvmField
    val viewModelLazy: Lazy<PartnerViewModel> = viewModels()
    val viewModel: PartnerViewModel get() = viewModelLazy.value
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(context!!, theme)
        dialog.setOnShowListener(ExpandOnShowListener(3))
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parentView = view!!.parent as View
        parentView.setBackgroundColor(Color.TRANSPARENT)
        val layoutParams = binding.contentScroll.layoutParams
        // The scroll area is set to 95% of the screen height, so a 2000 px screen gives 1900.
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
            R.layout.fragment_partner_learn_more,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            viewModel = this@PartnerLearnMoreFragment.viewModel
        }

        viewModel.partner.value = partner

        val partnerData = viewModel.partner
        // A last redemption cardholder id of 0 hides the top card; any other value, or a null
        // partner, shows it.
        if (partnerData.value?.lastRedemptionCardholderId == 0)
            binding.topCard.visibility = View.GONE
        else
            binding.topCard.visibility = View.VISIBLE

        // Qantas shows extra info and a link to the full terms
        if (partnerData.value!!.outlet_name == "Qantas"){
            binding.captionText.visibility = View.VISIBLE
            binding.bodyText.visibility = View.VISIBLE
            binding.footerText.visibility = View.VISIBLE
            // Each of the three texts gets its own listener index, 0 to 2.
            binding.captionText.setOnClickListener(RewardLinkClickListener(this, 0))
            binding.bodyText.setOnClickListener(RewardLinkClickListener(this, 1))
            binding.footerText.setOnClickListener(RewardLinkClickListener(this, 2))

            val ss = SpannableStringBuilder("*Read the full Terms & conditions")
            // The span covers the last 18 characters, exactly "Terms & conditions"; in the
            // 33-character string it runs from 15 to 33, so only that phrase is clickable.
            ss.setSpan(PartnerLinkSpan(this, 2), ss.length - 18, ss.length, 0)
            // Without LinkMovementMethod the TextView would not pass taps to the span.
            binding.footerText.movementMethod = LinkMovementMethod.getInstance()
            binding.footerText.setText(ss, TextView.BufferType.SPANNABLE)


        }

        binding.topCard.setOnClickListener {
        }
        binding.bottomCard.setOnClickListener {
        }
        binding.headerText.setOnClickListener {
        }

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing key, a null parse result or any parse exception all fall back to a default
        // DataResponse, so the check below never sees null.
        val data = try {
            val response = JsonParser().parse(DataResponse::class.java, prefs.getString("data", null)) as DataResponse?
            response ?: DataResponse()
        } catch (e: Exception) {
            DataResponse()
        }

        // The title and middle card appear only when the cached data has alwaysOn "Y" and its
        // outlet name equals this partner's outlet_name; otherwise they keep their visibility from
        // the layout.
        if (data.alwaysOn == "Y" && data.outletName == partnerData.value?.outlet_name) {
            binding.titleText.visibility = View.VISIBLE
            binding.middleCard.visibility = View.VISIBLE
            binding.middleCard.setOnClickListener(RewardLinkClickListener(this, 6))
        }
    }
}
