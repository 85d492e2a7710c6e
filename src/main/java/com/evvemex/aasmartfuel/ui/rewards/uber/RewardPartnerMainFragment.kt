package com.evvemex.aasmartfuel.ui.rewards.uber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.evvemex.aasmartfuel.R

import app.databinding.DashboardBinding

import app.rewards3.RewardConnectViewModel

class RewardPartnerMainFragment : Fragment() {

    companion object {
        /**
         * The partner name travels in the bundle under the key "name". Passing null uses no extra
         * navigation options.
         */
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

    private val viewModel: RewardConnectViewModel by activityViewModels()
    private lateinit var binding: DashboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back on this screen closes the whole activity instead of popping the back stack.
        // Registering with this fragment as owner limits that to while it is active.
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
        binding = DashboardBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Clears any partner title that other screens of this activity set through setPageTitle.
        if (activity is RewardPartnerActivity) {
            (activity as RewardPartnerActivity).setPageTitle(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardBinding.root.setOnClickListener {
            // Before a partner loads, the how-to screen gets an empty name.
            navigateToHowTo(this, viewModel.partner.value?.outlet_name ?: "")
        }

        with(viewModel) {
            // Any change to these values re-evaluates every binding expression in the layout.
            discountLive.observe(viewLifecycleOwner) { binding.invalidateAll() }
            isLoadingLive.observe(viewLifecycleOwner) { binding.invalidateAll() }
            // The dashboard stays hidden until a partner is available.
            partner.observe(viewLifecycleOwner) { currentPartner ->
                view.visibility = if (currentPartner != null) View.VISIBLE else View.GONE
            }
            successLive.observe(viewLifecycleOwner) { binding.invalidateAll() }
        }
    }

}
