package com.evvemex.aasmartfuel.ui.rewards.uber

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.evvemex.aasmartfuel.R
import databinding.FragmentRewardOneOffLandingBinding
import partner.RewardPartnerViewModel

class RewardOneOffLandingFragment : Fragment() {

    private lateinit var binding: FragmentRewardOneOffLandingBinding

    /**
     * Activity-scoped, so the partner data loaded by other fragments in this activity is the same
     * instance here.
     */
    private val viewModel by activityViewModels<RewardPartnerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentRewardOneOffLandingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Recolours the activity's shared status bar, title and toolbar to beige with dark content.
     * onStop puts back orange with white content, so these two blocks must stay mirrored.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).run {
            val color = ContextCompat.getColor(this, R.color.beige3)
            window.statusBarColor = color
            // True gives dark status bar icons, readable on the light beige background.
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
            findViewById<TextView>(R.id.page_title).setTextColor(Color.BLACK)
            val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.tool_bar)
            toolbar.setNavigationIcon(R.drawable.ic_back_black)
            toolbar.setBackgroundColor(color)
       
        }
    }

    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).run {
            val color = ContextCompat.getColor(this, R.color.orange)
            window.statusBarColor = color
            WindowInsetsControllerCompat(
                window,
                window.decorView
            ).isAppearanceLightStatusBars = false
            findViewById<TextView>(R.id.page_title).setTextColor(Color.WHITE)
            val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.tool_bar)
            toolbar.setNavigationIcon(R.drawable.ic_back_white)
            toolbar.setBackgroundColor(color)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Requires partnerContent to hold a value; the `!!` throws if it is still null when
        // tapped.
        binding.actionButton.setButtonOnClickListener {
            findNavController().navigate(RewardOneOffLandingFragmentDirections.actionOpenUrl(
                viewModel.partnerContent.value!!))
        }

        binding.reloadButton.setOnClickListener {
            // Reloads the partner data; the observers below push the new values into the binding.
            viewModel.loadDataPartner()
        }

        with(viewModel) {

            partnerContent.observe(
                viewLifecycleOwner,
                Observer {
                    binding.partnerContent = it
                }
            )

            maxRedemptionReachedToday.observe(
                viewLifecycleOwner,
                Observer {
                    binding.isMaxRedemptionReachedToday = it
                }
            )

            campaignLimitReached.observe(
                viewLifecycleOwner,
                Observer {
                    binding.isCampaignLimitReached = it
                }
            )
        }
    }
}
