package com.evvemex.aasmartfuel.ui.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.braze.Braze
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity
import databinding.FragmentNewRewardsBinding
import popup.RewardsPopup
import rewards.RewardsScreen
import app.rewards2.RewardsViewModel

/**
 * Rewards tab screen. Its observers are bound to the view lifecycle, so they are dropped with the
 * view and re-registered in each onViewCreated.
 */
class NewRewardsFragment : Fragment(), RewardsScreen {
    val viewModel: RewardsViewModel by viewModels()
    val popup by lazy { RewardsPopup() }
    private lateinit var binding: FragmentNewRewardsBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewRewardsBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onPause() {
        super.onPause()
        // Hide an open popup when the screen pauses so it is not still showing on return.
        if (popup.isVisible()) {
            popup.setPopupVisible(false,false)
        }
    }
    override fun onResume() {
        super.onResume()

        // Only DashboardActivity has a scan button; other hosts skip this step.
        if (activity is DashboardActivity){
            (activity as DashboardActivity).showScanButton()
        }

        // Inbox icon shows whether there are unviewed Braze content cards
        if (Braze.getInstance(requireContext()).contentCardUnviewedCount > 0) {
            binding.inboxHeader.inboxIcon.setImageResource(R.drawable.message_unread)
        } else {
            binding.inboxHeader.inboxIcon.setImageResource(R.drawable.message_read)
        }
        // Re-read on every resume. Missing cached data or discount shows 0.
        binding.discountBanner.setCpl(viewModel.dataRepository.getCachedData()?.currentDiscount?.toFloat() ?: 0F)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = this.viewModel
        // Lets LiveData used in the layout bindings update, and stop updating when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.partnerCard?.root?.setOnClickListener { navigateToCasePartnerFragment() }
        binding.demoPartnerCard?.setOnClickListener { navigateToDemoPartnerFragment() }
        binding.profileButton?.setOnClickListener { navigateToProfile() }

        binding.inboxHeader?.inboxIcon?.setOnClickListener {
            it.findNavController().navigate(DashboardActivity.navigateToInbox())
        }

        viewModel.firstTimeLaunchEvent.observe(
            viewLifecycleOwner,
            Observer {
                toast(this, R.string.cabcharge_first_time_launch)
            })

        viewModel.multipleBrowsersEvent.observe(
            viewLifecycleOwner,
            Observer {
                toast(this, R.string.multiple_browsers)
            })

        viewModel.partnerIconEvent.observe(
            viewLifecycleOwner,
            Observer {
                // A null result leaves the current partner icon unchanged.
                it.eventIfNotHandled?.let { icon ->
                    binding.partnerCard?.imageViewPartnerIcon?.setImageResource(icon)
                }
            })

        viewModel.selectedPartnerEvent.observe(
            viewLifecycleOwner,
            Observer {
               // Shows the toast and then navigates; a null result does neither.
               it.eventIfNotHandled?.let { partner->
                   toast(this, partner.name + " ID: "+partner.id.toString())
                   navigateToTenantLandingPage(partner)
               }
            })

    }


}
