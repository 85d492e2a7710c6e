package com.evvemex.aasmartfuel.ui.rewards.uber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.Partner
import com.evvemex.aasmartfuel.models.isAlwaysOn
import app.databinding.RewardsErrorBindingBase
import app.rewards3.PartnerBindingCallback
import app.rewards3.RewardConnectViewModel
import app.rewards3.RewardEnabledClickHandler
import app.rewards3.RewardEnabledStateObserver
import app.ui.loading.LoadingSpinnerDialog
import app.ui.common.ProviderLambda

class RewardPartnerAutomaticRewardEnabledFragment : Fragment() {

    lateinit var binding: RewardsErrorBindingBase

    private val sharedViewModel: RewardConnectViewModel by activityViewModels { ProviderLambda(this, 9).invoke() as ViewModelProvider.Factory }

    /** The partner screens' shared view model (Java helpers and PartnerBindingCallback read it). */
    fun getViewModel(): RewardConnectViewModel = sharedViewModel

    @JvmField
    val loadingDialog: Lazy<LoadingSpinnerDialog> = lazy { LoadingSpinnerDialog() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back finishes the whole activity instead of popping within the graph. The callback is
        // always enabled, so a host other than RewardPartnerActivity gets no back action at all.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (activity as? RewardPartnerActivity)?.finish()
            }
        }
        // Registered with the fragment as lifecycle owner, so it is active only while this fragment is started.
        activity?.let { it.onBackPressedDispatcher.addCallback(this, callback) }

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            DataBindingUtil.inflate(inflater, R.layout.reward_partner_automatic_reward_enabled_fragment, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (activity is RewardPartnerActivity) {
            (activity as RewardPartnerActivity).showLogo(null)
        }

    }

    companion object {
        const val stable = 0

        @JvmStatic
        fun navigateToHowTo(
            fragment: RewardPartnerAutomaticRewardEnabledFragment,
            name: String?,
        ) {
            val bundle = Bundle()
            // Key "name" must match the argument the how-to destination reads.
            bundle.putString("name", name)
            fragment.findNavController().navigate(
                R.id.action_uberAutomaticRewardEnabledFragment_to_uberRewardHowToFragment,
                bundle, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // "Turn off automatic conversion" (turn_off_auto_convert, the binding's giftCardTitle) asks
        // first (RewardEnabledClickHandler 0).
        binding.giftCardTitle.setOnClickListener(RewardEnabledClickHandler(this, 0))

        with(sharedViewModel) {
            // The partner fills the meters, the learn-more button and the gift-card history.
            val partnerCallback = PartnerBindingCallback(2, view, this@RewardPartnerAutomaticRewardEnabledFragment)
            partner.observe(viewLifecycleOwner, Observer<Any?> { partnerCallback.invoke(it) })
            // Once the synced partner is no longer the automatic one, the screen goes back to the main one.
            val enabledObserver = RewardEnabledStateObserver(this@RewardPartnerAutomaticRewardEnabledFragment, 0)
            partner.observe(viewLifecycleOwner, Observer<Any?> { if (it != null) enabledObserver.invoke((it as Partner).isAlwaysOn) })
            // The view model posts a failed request's message to success and its busy flag to toast.
            val errorObserver = RewardEnabledStateObserver(this@RewardPartnerAutomaticRewardEnabledFragment, 1)
            successLive.observe(viewLifecycleOwner, Observer<Any?> { errorObserver.invoke(it) })
            val loadingObserver = RewardEnabledStateObserver(this@RewardPartnerAutomaticRewardEnabledFragment, 2)
            toastLive.observe(viewLifecycleOwner, Observer<Any?> { loadingObserver.invoke(it) })
        }
    }
}
