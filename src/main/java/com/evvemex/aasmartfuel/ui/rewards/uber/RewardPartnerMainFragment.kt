/*
 * Shows the partner rewards dashboard. The activity-scoped RewardConnectViewModel's partner,
 * discount, loading and success live data drive both the data-bound layout and the helper
 * observers. Tapping the card opens the how-to screen with the partner's outlet name. Back on this
 * screen closes the whole activity, and each resume resets the page title.
 */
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

import app.databinding.DashboardBindingBase

import app.rewards3.PartnerBindingCallback
import app.rewards3.MainRewardHistoryObserver
import app.rewards3.MainRewardStateObserver
import app.rewards3.RewardConnectViewModel
import app.ui.common.ProviderLambda
import com.evvemex.aasmartfuel.models.Partner

class RewardPartnerMainFragment : Fragment() {

    companion object {
        @JvmStatic
        fun navigateToHowTo(fragment: RewardPartnerMainFragment, name: String) {
            val navController = fragment.findNavController()
            val bundle = Bundle()
            bundle.putString("name", name)
            navController.navigate(
                R.id.action_uberRewardMainFragment_to_uberRewardHowToFragment,
                bundle,
                null
            )
        }
    }

    /**
     * This is the same instance the automatic-reward fragment reads, since both ask for
     * RewardConnectViewModel from the activity.
     */
    private val sharedViewModel: RewardConnectViewModel by activityViewModels { ProviderLambda(this, 11).invoke() as ViewModelProvider.Factory }

    /** The partner screens' shared view model (Java helpers and PartnerBindingCallback read it). */
    fun getViewModel(): RewardConnectViewModel = sharedViewModel
    lateinit var binding: DashboardBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it only acts while the fragment is
        // started and is removed when the fragment is destroyed. Back then finishes the activity
        // instead of popping the nav stack.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.reward_partner_main_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Passes null on every resume, so the title set from outletTitle on the automatic-reward
        // screen does not stay when returning here.
        if (activity is RewardPartnerActivity) {
            (activity as RewardPartnerActivity).setPageTitle(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardBinding.rootView.setOnClickListener {
            // With no partner loaded, an empty string is passed as the name.
            navigateToHowTo(this, (sharedViewModel.partner.value as Partner?)?.outlet_name ?: "")
        }

        with(sharedViewModel) {
            // invalidateAll makes the binding re-evaluate every expression. A change in discount,
            // loading or success state therefore refreshes the layout even though the value itself
            // is ignored.
            discountLive.observe(viewLifecycleOwner, Observer<Any?> { binding.invalidateAll() })
            isLoadingLive.observe(viewLifecycleOwner, Observer<Any?> { binding.invalidateAll() })
            // The whole fragment view is hidden while there is no partner and shown again once one
            // arrives.
            partner.observe(viewLifecycleOwner, Observer<Any?> { currentPartner ->
                view.visibility = if (currentPartner != null) View.VISIBLE else View.GONE
            })
            successLive.observe(viewLifecycleOwner, Observer<Any?> { binding.invalidateAll() })
            // The partner fills the header, the conversion rows and the gift-card history; the
            // balance goes to the meter, a failed request's message to the error banner.
            val partnerCallback = PartnerBindingCallback(3, this@RewardPartnerMainFragment, view)
            // Unlike the automatic-reward screen, these observers get null values unfiltered, so
            // the callback and state observers also run for a missing partner or state.
            partner.observe(viewLifecycleOwner, Observer<Any?> { partnerCallback.invoke(it) })
            val cplObserver = MainRewardStateObserver(this@RewardPartnerMainFragment, 0)
            discountLive.observe(viewLifecycleOwner, Observer<Any?> { cplObserver.invoke(it) })
            val errorObserver = MainRewardStateObserver(this@RewardPartnerMainFragment, 1)
            successLive.observe(viewLifecycleOwner, Observer<Any?> { errorObserver.invoke(it) })
            val historyObserver = MainRewardHistoryObserver(this@RewardPartnerMainFragment)
            isLoadingLive.observe(viewLifecycleOwner, Observer<Any?> { historyObserver.invoke(it) })
        }
    }

}
