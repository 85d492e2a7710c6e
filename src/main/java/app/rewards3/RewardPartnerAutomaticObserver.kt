/*
 * Observer for the automatic reward partner fragment, with the constructor kind choosing the
 * branch in invoke. Kinds 0 and 1 share the Boolean handler, kind 2 shows a one-shot error, and
 * kinds 3 and above share the Partner handler. Both shared handlers test the kind again, so the
 * kinds in each pair behave differently. Both Partner paths pass a base partner and a balance
 * partner to bindPartnerState, and read whichever one is missing from the fragment's view model.
 */
package app.rewards3

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.Partner
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerActivity
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerAutomaticRewardFragment

import app.widgets.OneShotValue

class RewardPartnerAutomaticObserver(
    private val fragment: RewardPartnerAutomaticRewardFragment,
    private val kind: Int
) : (Any?) -> Any {

    /**
     * Kind 0 navigates on true while this screen is still the current destination (the partner
     * and its balance can both report the change) and ignores false; every other kind toggles
     * loading on both buttons.
     */
    private fun onEnabledChanged(enabled: Boolean) {
        if (kind == 0) {
            if (enabled && fragment.findNavController().currentDestination?.id == R.id.uberAutomaticRewardFragment) {
                fragment.findNavController().navigate(R.id.action_uberAutomaticRewardFragment_to_uberAutomaticRewardEnabledFragment, Bundle(), null)
            }
        } else {
            val bindings = fragment.binding
            if (enabled) {
                bindings.continueButton.showProgress()
                bindings.resendButton.showProgress()
            } else {
                bindings.continueButton.hideProgress()
                bindings.resendButton.hideProgress()
            }
        }
    }

    private fun onPartnerLoaded(partner: Partner) {
        if (kind == 3) {
            val activity = fragment.activity
            if (activity is RewardPartnerActivity) {
                activity.showLogo(partner.partnerBaseImageName)
            }
            // Kind 3 receives the base partner; the balance partner comes from the view model and
            // may still be null here.
            val updated = fragment.viewModel.balance.value as Partner?
            RewardPartnerAutomaticRewardFragment.bindPartnerState(fragment, partner, updated)
        } else {
            // Other kinds receive the balance partner and bind only once the base partner has
            // loaded, so a balance that arrives first causes no binding.
            val current = fragment.viewModel.partner.value as Partner?
            if (current != null) {
                RewardPartnerAutomaticRewardFragment.bindPartnerState(fragment, current, partner)
            }
        }
    }

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> { onEnabledChanged(value as Boolean); return kotlin.Unit }
            1 -> { onEnabledChanged(value as Boolean); return kotlin.Unit }
            2 -> {
                val oneShot = value as OneShotValue<String>
                val message = oneShot.take()
                // The context check skips the banner while the fragment is detached, but take()
                // has already run by then.
                if (message != null && fragment.context != null) {
                    val bindings = fragment.binding
                    bindings.errorBanner.errorMessage = message
                    bindings.errorBanner.show()
                }
                return kotlin.Unit
            }
            3 -> { onPartnerLoaded(value as Partner); return kotlin.Unit }
            else -> { onPartnerLoaded(value as Partner); return kotlin.Unit }
        }
    }
}
