/*
 * Shows the screen where the user turns on automatic conversion of rewards into one partner's
 * currency or gift cards, or is sent to link that partner's account first. onViewCreated connects
 * the activity-scoped RewardConnectViewModel's live data to RewardPartnerAutomaticObserver
 * instances. bindPartnerState takes a partner and the partner that already converts automatically,
 * and fills the layout through updateAutomaticReward. The button handlers chosen there lead either
 * to linking or to a confirmation, and showEnableAutoConvertDialog builds a dialog whose enable
 * button hands off to ActionClickListener. onResume and onStop work as a pair: the first recolours
 * the host activity's bars and the second puts them back.
 */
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.Partner
import com.evvemex.aasmartfuel.models.accountConnected
import com.evvemex.aasmartfuel.models.isQantas
import com.evvemex.aasmartfuel.models.isUber

import app.databinding.ProgressActionBinding

import app.rewards3.AutomaticRewardClickHandler
import app.rewards3.AutomaticRewardDialogClickHandler
import app.rewards3.RewardConnectViewModel
import app.rewards3.RewardPartnerAutomaticObserver
import app.ui.common.ActionClickListener
import app.ui.common.ProviderLambda

import adapters.TextBindingAdapters

class RewardPartnerAutomaticRewardFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        /** Fills the screen for the partner and the partner that converts automatically, if any. */
        @JvmStatic
        fun bindPartnerState(fragment: RewardPartnerAutomaticRewardFragment, partner: Partner, autoRewardPartner: Partner?) {
            // This partner already converts automatically: the enabled screen shows it.
            RewardPartnerAutomaticObserver(fragment, 0).invoke(autoRewardPartner?.outlet_name == partner.outlet_name)
            // The comparison above uses outlet_name only, and a null autoRewardPartner gives false
            // unless the partner's own outlet_name is null too. Either way, the texts and button
            // are filled after the observer runs.
            fragment.updateAutomaticReward(partner, autoRewardPartner)
        }
    }

    /**
     * Scoped to the activity, so RewardPartnerMainFragment gets this same instance, and only the
     * factory of whichever fragment asks first is used. The cast throws ClassCastException if
     * ProviderLambda returns anything that is not a factory.
     */
    val viewModel: RewardConnectViewModel by activityViewModels { ProviderLambda(this, 10).invoke() as ViewModelProvider.Factory }
    /**
     * Set in onCreateView, and updateAutomaticReward writes to it directly, so bindPartnerState
     * must not run before the view exists or it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProgressActionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.reward_partner_automatic_reward_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Light status bar and dark toolbar content while this screen is shown
        with(activity as AppCompatActivity) {
            // The cast requires an AppCompatActivity host, while the title and toolbar lookups are
            // null-safe, so a host without those views is left unchanged.
            val beige3Color = ContextCompat.getColor(this, R.color.beige3)
            window.statusBarColor = beige3Color
            // Light status bars means dark status icons, which read on the beige bar.
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                true
            findViewById<TextView>(R.id.page_title)?.setTextColor(Color.BLACK)
            val toolbar = findViewById<Toolbar>(R.id.tool_bar)
            toolbar?.setNavigationIcon(R.drawable.ic_back_black)
            toolbar?.setBackgroundColor(beige3Color)
        }
    }

    /**
     * Reverses every change made in onResume: orange bar, light icons, white title and white back
     * icon. A change added to one method needs its counterpart in the other, or the colours leak
     * to the next screen.
     */
    override fun onStop() {
        super.onStop()
        // Restore the default orange toolbar with light content
        with(activity as AppCompatActivity) {
            val orangeColor = ContextCompat.getColor(this, R.color.orange)
            window.statusBarColor = orangeColor
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
                false
            findViewById<TextView>(R.id.page_title)?.setTextColor(Color.WHITE)
            val toolbar = findViewById<Toolbar>(R.id.tool_bar)
            toolbar?.setNavigationIcon(R.drawable.ic_back_white)
            toolbar?.setBackgroundColor(orangeColor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Cancel just pops this screen off the back stack without touching the view model.
            cancelButton.setOnClickListener { findNavController().popBackStack() }
            // The link-required branches of updateAutomaticReward put spanned text with links into
            // hintText, and those links only respond to taps with this movement method set.
            hintText.movementMethod = LinkMovementMethod.getInstance()
        }
        with(viewModel) {
            // The value is cast to String?, which throws for any other type, and a host that is
            // not RewardPartnerActivity gets no title.
            outletTitle.observe(viewLifecycleOwner) { title ->
                (activity as? RewardPartnerActivity)?.setPageTitle(title as String?)
            }
            // The request's loading flag and its error message.
            val loadingObserver = RewardPartnerAutomaticObserver(this@RewardPartnerAutomaticRewardFragment, 1)
            // All four observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed and are not stacked when it is recreated. Null values are dropped before
            // reaching them.
            toastLive.observe(viewLifecycleOwner, Observer<Any?> { if (it != null) loadingObserver(it) })
            val errorObserver = RewardPartnerAutomaticObserver(this@RewardPartnerAutomaticRewardFragment, 2)
            successLive.observe(viewLifecycleOwner, Observer<Any?> { if (it != null) errorObserver(it) })
            val partnerObserver = RewardPartnerAutomaticObserver(this@RewardPartnerAutomaticRewardFragment, 3)
            partner.observe(viewLifecycleOwner, Observer<Any?> { if (it != null) partnerObserver(it) })
            val balanceObserver = RewardPartnerAutomaticObserver(this@RewardPartnerAutomaticRewardFragment, 4)
            balance.observe(viewLifecycleOwner, Observer<Any?> { if (it != null) balanceObserver(it) })
        }
    }

    /**
     * Fills the texts and the action button depending on whether the partner is Uber,
     * has a connected account or still needs to be linked, and on whether an
     * automatic reward partner is already set.
     */
    private fun updateAutomaticReward(partner: Partner, autoRewardPartner: Partner?) {
        // Three layouts come out of this. With no automatic partner, an Uber or connected partner
        // gets a convert button with handler 1. An unlinked non-Uber partner gets a link button
        // with handler 3, whether or not an automatic partner exists. With an automatic partner,
        // an Uber or connected partner gets a convert button that opens the dialog handler. The
        // title and the hidden resend button are set the same way in every branch.
        if (autoRewardPartner == null) {
            binding.titleText.text = getString(R.string.header_uber_auto_convert)
            binding.resendButton.visibility = View.GONE
            if (partner.isUber) {
                binding.hintText.text = partner.aboutAutomaticReward
                binding.continueButton.setText(
                    getString(
                        R.string.automatically_convert_to,
                        getString(R.string.uber_gift_cards)
                    )
                )
                binding.continueButton.setButtonOnClickListener(AutomaticRewardClickHandler(this, 1))
                binding.messageText.visibility = View.VISIBLE
                // A null terms text becomes an empty string, so the message is blank rather than
                // null.
                binding.messageText.text = TextBindingAdapters.toSpanned(partner.partnerTermsAgreeText ?: "")
                binding.messageText.movementMethod = LinkMovementMethod.getInstance()
            } else if (partner.accountConnected) {
                binding.hintText.text = partner.aboutAutomaticReward
                binding.continueButton.setText(
                    getString(R.string.automatically_convert_to, partner.currencyInfo)
                )
                binding.continueButton.setButtonOnClickListener(AutomaticRewardClickHandler(this, 1))
            } else {
                binding.hintText.text = TextBindingAdapters.toSpanned(
                    partner.partnerLinkRequiredAutomaticText ?: ""
                )
                // Example: an unlinked Qantas partner shows the qantas_frequent_flyer string in
                // the button instead of its outlet_name; any other partner shows outlet_name.
                if (partner.isQantas) {
                    binding.continueButton.setText(
                        getString(
                            R.string.link_your_partner_account,
                            getString(R.string.qantas_frequent_flyer)
                        )
                    )
                } else {
                    binding.continueButton.setText(
                        getString(R.string.link_your_partner_account, partner.outlet_name)
                    )
                }
                // Linking happens on the connect-account sheet.
                binding.continueButton.setButtonOnClickListener(AutomaticRewardClickHandler(this, 3))
            }
        } else {
            // Example: an Uber partner skips this branch even when not connected, because isUber
            // alone is enough to reach the convert path.
            if (!partner.isUber && !partner.accountConnected) {
                binding.hintText.text = TextBindingAdapters.toSpanned(
                    partner.partnerLinkRequiredAutomaticText ?: ""
                )
                binding.titleText.text = getString(R.string.header_uber_auto_convert)
                binding.resendButton.visibility = View.GONE
                if (partner.isQantas) {
                    binding.continueButton.setText(
                        getString(
                            R.string.link_your_partner_account,
                            getString(R.string.qantas_frequent_flyer)
                        )
                    )
                } else {
                    binding.continueButton.setText(
                        getString(R.string.link_your_partner_account, partner.outlet_name)
                    )
                }
                binding.continueButton.setButtonOnClickListener(AutomaticRewardClickHandler(this, 3))
            } else {
                // Here a null about text is replaced with an empty string, unlike the branch for
                // no automatic partner, which assigns it as is.
                binding.hintText.text = partner.aboutAutomaticReward ?: ""
                if (partner.isUber) {
                    binding.messageText.visibility = View.VISIBLE
                    binding.messageText.text = TextBindingAdapters.toSpanned(partner.partnerTermsAgreeText ?: "")
                    binding.messageText.movementMethod = LinkMovementMethod.getInstance()
                    binding.continueButton.setText(
                        getString(
                            R.string.automatically_convert_to,
                            getString(R.string.uber_gift_cards)
                        )
                    )
                } else {
                    binding.continueButton.setText(
                        getString(R.string.automatically_convert_to, partner.currencyInfo)
                    )
                }
                binding.titleText.text = getString(R.string.header_uber_auto_convert)
                binding.resendButton.visibility = View.GONE
                // Another partner converts automatically: the button first explains that only one
                // can, then offers to switch. Every branch that offers conversion goes through a
                // confirmation first, so nothing changes without the user agreeing.
                binding.continueButton.setButtonOnClickListener(AutomaticRewardDialogClickHandler(this, partner, 0))
            }
        }
    }

    /**
     * Reads the partner at the moment the dialog opens. A null partner makes isUber == true false,
     * so it falls through to the generic message formatted with currencyInfo.
     */
    fun showEnableAutoConvertDialog() {
        // The buttons are set on the created AlertDialog rather than the builder, which is why
        // create() comes before them and show() comes last.
        AlertDialog.Builder(context).create().apply {
            setTitle(getString(R.string.alert_title_enable_uber_auto_convert))
            if ((viewModel.partner.value as Partner?)?.isUber == true) {
                setMessage(getString(R.string.alert_body_enable_uber_auto_convert))
            } else {
                setMessage(
                    getString(
                        R.string.alert_body_enable_auto_convert,
                        (viewModel.partner.value as Partner?)?.currencyInfo
                    )
                )
            }
            // Cancel only dismisses, so no request is made.
            setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.btn_cancel)
            ) { dialog, _ -> dialog.dismiss() }
            // On success the automatic partner becomes this one, and the balance observer in
            // onViewCreated moves on to the enabled screen. The dialog only triggers the request.
            setButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(R.string.btn_enable),
                ActionClickListener(this@RewardPartnerAutomaticRewardFragment, 6)
            )
            show()
        }
    }
}
