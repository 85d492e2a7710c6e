/*
 * One observer for the one-off reward landing fragment, with the constructor kind choosing which
 * stream it handles. Kind 0 takes a Partner: it navigates onward if the account is connected, and
 * otherwise fills in the link prompt, the HTML timer text and the activity logo. Kind 1 takes a
 * Boolean that drives the progress button spinner. Any other kind takes a one-shot string for the
 * error banner. Each branch casts the value blindly, so pairing a kind with the wrong value type
 * throws ClassCastException.
 */
package app.rewards3

import android.text.method.LinkMovementMethod

import androidx.navigation.fragment.findNavController

import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.Partner
import com.evvemex.aasmartfuel.models.accountConnected
import com.evvemex.aasmartfuel.models.isQantas
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardOneOffLandingFragment
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerActivity

import app.widgets.OneShotValue
import adapters.TextBindingAdapters

class RewardOneOffLandingObserver(
    private val fragment: RewardOneOffLandingFragment,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val partner = value as Partner
                if (partner.accountConnected) {
                    fragment.findNavController().navigate(R.id.action_rewardOneOffLandingFragment_to_uberOneOffRewardFragment2, null, null)
                } else {
                    var bindings = fragment.binding
                    // For Qantas partners, the frequent flyer string resource replaces outlet_name
                    // as the partner name in the prompt.
                    if (partner.isQantas) {
                        val qantas = fragment.getString(R.string.qantas_frequent_flyer)
                        val prompt = fragment.getString(R.string.link_your_partner_account, qantas)
                        bindings.progressButton.setText(prompt)
                    } else {
                        val prompt = fragment.getString(R.string.link_your_partner_account, partner.outlet_name)
                        bindings.progressButton.setText(prompt)
                    }
                    bindings.textViewTimer.setMovementMethod(LinkMovementMethod.getInstance())
                    // A null partnerLinkRequiredOneOffText becomes an empty string before HTML
                    // conversion; the link movement method set just above is what makes any links
                    // in it tappable.
                    val message = partner.partnerLinkRequiredOneOffText ?: ""
                    bindings.textViewTimer.setText(TextBindingAdapters.fromHtml(message))
                    val activity = fragment.activity
                    // The logo is shown only when the host activity is a RewardPartnerActivity;
                    // any other host is left as it is.
                    if (activity is RewardPartnerActivity) {
                        activity.showLogo(partner.partnerBaseImageName)
                    }
                }
                return kotlin.Unit
            }
            1 -> {
                val isLoading = value as Boolean
                var bindings = fragment.binding
                if (isLoading) {
                    bindings.progressButton.showProgress()
                } else {
                    bindings.progressButton.hideProgress()
                }
                return kotlin.Unit
            }
            else -> {
                val oneShotMessage = value as OneShotValue<String>
                // A null from take() skips the banner entirely, so the binding is not touched.
                val message = oneShotMessage.take()
                if (message != null) {
                    var bindings = fragment.binding
                    bindings.errorMessage.errorMessage = message
                    bindings.errorMessage.show()
                }
                return kotlin.Unit
            }
        }
    }
}
