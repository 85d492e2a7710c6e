package com.evvemex.aasmartfuel.ui.rewards.uber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.evvemex.aasmartfuel.R
import databinding.RewardPartnerAutomaticRewardEnabledFragmentBinding
import partner.RewardPartnerViewModel
import popup.RewardsPopup

class RewardPartnerAutomaticRewardEnabledFragment : Fragment() {

    private lateinit var binding: RewardPartnerAutomaticRewardEnabledFragmentBinding

    val viewModel by activityViewModels<RewardPartnerViewModel>()

    private val popup by lazy { RewardsPopup() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back finishes the whole activity instead of popping within the graph. The callback is
        // always enabled, so a host other than RewardPartnerActivity gets no back action at all.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (activity as? RewardPartnerActivity)?.finish()
            }
        }
        // Registered with the activity as lifecycle owner, so it lives as long as the activity.
        activity?.let { it.onBackPressedDispatcher.addCallback(it, callback) }

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            RewardPartnerAutomaticRewardEnabledFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        if (activity is RewardPartnerActivity) {
            (activity as RewardPartnerActivity).showLogo(null)
        }

    }

    companion object {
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

        binding.infoButton?.setOnClickListener {
            popup.setPopupVisible(true, true)
        }

        binding.claimButton.root.setOnClickListener {
            // Claiming reloads the partner data. The partnerContent observer below then opens the
            // how-to screen.
            viewModel.loadDataPartner()
        }

        with(viewModel) {

            popupContent.observe(
                viewLifecycleOwner,
                Observer {
                    // Null popup content is ignored.
                    it?.let {
                        popup.setPopupSheetContent(it)
                    }
                }
            )

            partnerContent.observe(
                viewLifecycleOwner,
                Observer {
                    // `.let` rather than `?.let`, so navigation still runs when the call returns
                    // null, with a null name.
                    it.getContentIfNotHandled().let {
                        val content = it?.run { this.content?.getObjectPlace()?.getObject() }
                        navigateToHowTo(this@RewardPartnerAutomaticRewardEnabledFragment, content)
                    }
                }
            )

            campaignLimitReached.observe(
                viewLifecycleOwner,
                Observer {
                    binding?.isCampaignLimitReached = it
                }
            )

            maxRedemptionReachedToday.observe(
                viewLifecycleOwner,
                Observer {
                    binding?.isMaxRedemptionReachedToday = it
                }
            )
        }
    }
}
