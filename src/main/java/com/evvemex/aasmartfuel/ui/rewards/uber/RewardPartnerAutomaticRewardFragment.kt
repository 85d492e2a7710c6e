package com.evvemex.aasmartfuel.ui.rewards.uber

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.Partner
import com.evvemex.aasmartfuel.models.accountConnected
import com.evvemex.aasmartfuel.models.isQantas
import com.evvemex.aasmartfuel.models.isUber

import app.databinding.ProgressActionBinding

import app.rewards3.RewardConnectViewModel

import app.text.HtmlUtils

class RewardPartnerAutomaticRewardFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment shares partner, balance and result state with the
     * other screens of the same activity.
     */
    private val viewModel: RewardConnectViewModel by activityViewModels()
    private lateinit var binding: ProgressActionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProgressActionBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * The toolbar, title and status bar belong to the activity, so the colours set here stay until
     * onStop puts the orange defaults back.
     */
    override fun onResume() {
        super.onResume()
        // Light status bar and dark toolbar content while this screen is shown
        with(activity as AppCompatActivity) {
            val beige3Color = ContextCompat.getColor(this, R.color.beige3)
            window.statusBarColor = beige3Color
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                true
            findViewById<TextView>(R.id.page_title).setTextColor(Color.BLACK)
            val toolbar = findViewById<Toolbar>(R.id.tool_bar)
            toolbar.setNavigationIcon(R.drawable.ic_back_black)
            toolbar.setBackgroundColor(beige3Color)
        }
    }

    /**
     * Restoring here rather than in onPause keeps the beige look while a dialog covers this
     * screen.
     */
    override fun onStop() {
        super.onStop()
        // Restore the default orange toolbar with light content
        with(activity as AppCompatActivity) {
            val orangeColor = ContextCompat.getColor(this, R.color.orange)
            window.statusBarColor = orangeColor
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                false
            findViewById<TextView>(R.id.page_title).setTextColor(Color.WHITE)
            val toolbar = findViewById<Toolbar>(R.id.tool_bar)
            toolbar.setNavigationIcon(R.drawable.ic_back_white)
            toolbar.setBackgroundColor(orangeColor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            cancelButton.setOnClickListener { findNavController().popBackStack() }
            hintText.movementMethod = LinkMovementMethod.getInstance()
        }
        with(viewModel) {
            outletTitle.observe(viewLifecycleOwner) { title ->
                (activity as? RewardPartnerActivity)?.setPageTitle(title)
            }
            toastLive.observe(viewLifecycleOwner) { message ->
                if (message != null) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
            successLive.observe(viewLifecycleOwner) { success ->
                if (success == true) {
                    findNavController().popBackStack()
                }
            }
            // Either observer can fire first. Both redraw with the current partner and balance, so
            // the screen ends up matching whichever value arrives last.
            partner.observe(viewLifecycleOwner) { currentPartner ->
                updateAutomaticReward(currentPartner, balance.value)
            }
            // A balance that arrives before any partner is ignored. The partner observer picks it
            // up later through balance.value.
            balance.observe(viewLifecycleOwner) { autoRewardPartner ->
                partner.value?.let { updateAutomaticReward(it, autoRewardPartner) }
            }
        }
    }

    /**
     * Fills the texts and the action button depending on whether the partner is Uber,
     * has a connected account or still needs to be linked, and on whether an
     * automatic reward partner is already set.
     */
    private fun updateAutomaticReward(partner: Partner, autoRewardPartner: Partner?) {
        // A null autoRewardPartner means no automatic reward partner is set yet, including when
        // balance has not loaded.
        if (autoRewardPartner == null) {
            binding.headerText.text = getString(R.string.header_uber_auto_convert)
            binding.detailsLayout.visibility = View.GONE
            // Uber is checked before accountConnected, so Uber always gets the gift card wording
            // and the terms text, whether or not its account is connected.
            if (partner.isUber) {
                binding.hintText.text = viewModel.partner.value?.aboutAutomaticReward
                binding.actionButton.setText(
                    getString(
                        R.string.automatically_convert_to,
                        getString(R.string.uber_gift_cards)
                    )
                )
                binding.actionButton.setButtonOnClickListener { showEnableAutoConvertDialog() }
                binding.termsText.visibility = View.VISIBLE
                // Missing terms text renders as an empty string rather than failing.
                binding.termsText.text = HtmlUtils.fromHtml(partner.partnerTermsAgreeText ?: "")
                binding.termsText.movementMethod = LinkMovementMethod.getInstance()
            } else if (partner.accountConnected) {
                binding.hintText.text = viewModel.partner.value?.aboutAutomaticReward
                binding.actionButton.setText(
                    getString(R.string.automatically_convert_to, partner.currencyInfo)
                )
                binding.actionButton.setButtonOnClickListener { showEnableAutoConvertDialog() }
            } else {
                binding.hintText.text = HtmlUtils.fromHtml(
                    viewModel.partner.value?.partnerLinkRequiredAutomaticText ?: ""
                )
                if (partner.isQantas) {
                    binding.actionButton.setText(
                        getString(
                            R.string.link_your_partner_account,
                            getString(R.string.qantas_frequent_flyer)
                        )
                    )
                } else {
                    binding.actionButton.setText(
                        getString(R.string.link_your_partner_account, partner.outlet_name)
                    )
                }
                // Linking does not happen on this screen. The button only returns to the previous
                // one.
                binding.actionButton.setButtonOnClickListener { findNavController().popBackStack() }
            }
        } else {
            // With a partner already set, only an unlinked non-Uber partner is asked to link. Uber
            // and connected partners can still switch automatic conversion to themselves.
            if (!partner.isUber && !partner.accountConnected) {
                binding.hintText.text = HtmlUtils.fromHtml(
                    viewModel.partner.value?.partnerLinkRequiredAutomaticText ?: ""
                )
                binding.headerText.text = getString(R.string.header_uber_auto_convert)
                binding.detailsLayout.visibility = View.GONE
                if (partner.isQantas) {
                    binding.actionButton.setText(
                        getString(
                            R.string.link_your_partner_account,
                            getString(R.string.qantas_frequent_flyer)
                        )
                    )
                } else {
                    binding.actionButton.setText(
                        getString(R.string.link_your_partner_account, partner.outlet_name)
                    )
                }
                binding.actionButton.setButtonOnClickListener { findNavController().popBackStack() }
            } else {
                // Unlike the null-partner branch, a missing description shows as empty text here.
                binding.hintText.text = viewModel.partner.value?.aboutAutomaticReward ?: ""
                if (partner.isUber) {
                    binding.termsText.visibility = View.VISIBLE
                    binding.termsText.text = HtmlUtils.fromHtml(partner.partnerTermsAgreeText ?: "")
                    binding.termsText.movementMethod = LinkMovementMethod.getInstance()
                    binding.actionButton.setText(
                        getString(
                            R.string.automatically_convert_to,
                            getString(R.string.uber_gift_cards)
                        )
                    )
                } else {
                    binding.actionButton.setText(
                        getString(R.string.automatically_convert_to, partner.currencyInfo)
                    )
                }
                binding.headerText.text = getString(R.string.header_uber_auto_convert)
                binding.detailsLayout.visibility = View.GONE
                // Every branch that offers conversion goes through the confirmation dialog first,
                // so nothing changes without the user agreeing.
                binding.actionButton.setButtonOnClickListener { showEnableAutoConvertDialog() }
            }
        }
    }

    /**
     * The wording comes from viewModel.partner, not from the partner passed to
     * updateAutomaticReward, so it follows the latest loaded partner.
     */
    fun showEnableAutoConvertDialog() {
        AlertDialog.Builder(context).create().apply {
            setTitle(getString(R.string.alert_title_enable_uber_auto_convert))
            if (viewModel.partner.value?.isUber == true) {
                setMessage(getString(R.string.alert_body_enable_uber_auto_convert))
            } else {
                setMessage(
                    getString(
                        R.string.alert_body_enable_auto_convert,
                        viewModel.partner.value?.currencyInfo
                    )
                )
            }
            setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.btn_cancel)
            ) { dialog, _ -> dialog.dismiss() }
            // On success, the successLive observer in onViewCreated pops this screen. The dialog
            // only triggers the request.
            setButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(R.string.btn_enable)
            ) { _, _ -> viewModel.selectOutlet(true) }
            show()
        }
    }
}
