package com.evvemex.aasmartfuel.ui.rewards.uber

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.isQantas
import app.databinding.UberRewardsBinding
import java.text.DecimalFormat
import app.rewards3.OneOffRewardClickListener
import app.rewards3.RewardConnectViewModel

class RewardPartnerOneOffRewardFragment : androidx.fragment.app.Fragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Shared with the host activity, so every fragment in that activity sees the same partner,
     * discount and navigation state.
     */
    private val viewModel: RewardConnectViewModel by activityViewModels()
    lateinit var binding: UberRewardsBinding
    private var rate = 0.01f
    private val initialRate = 0.01f
    private var currencyPrefix: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = UberRewardsBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Switches the shared status bar and toolbar to the beige look with dark icons while this
     * screen is visible. onStop reverses each of these changes.
     */
    override fun onResume() {
        super.onResume()
        val mainActivity = activity as AppCompatActivity
        val windowCompat = ContextCompat.getColor(mainActivity, R.color.beige3)

        mainActivity.window.statusBarColor = windowCompat

        WindowCompat.getInsetsController(mainActivity.window, mainActivity.window.decorView)
            .isAppearanceLightStatusBars =
            true;

        mainActivity.apply {
            val tvToolbarTitle = findViewById<TextView>(R.id.page_title)
            tvToolbarTitle.setTextColor(Color.BLACK)

            val screenToolbar = findViewById<Toolbar>(R.id.tool_bar)
            screenToolbar.setNavigationIcon(R.drawable.ic_back_black)
            screenToolbar.setBackgroundColor(windowCompat)
        }
    }

    /**
     * Restores the orange bar, light status icons, white title and white back icon that onResume
     * replaced. Both methods must touch the same views.
     */
    override fun onStop() {
        super.onStop()
        val mainActivity = activity as AppCompatActivity
        val windowCompat = ContextCompat.getColor(mainActivity, R.color.orange)
        mainActivity.window.statusBarColor = windowCompat
        WindowCompat.getInsetsController(mainActivity.window, mainActivity.window.decorView)
            .isAppearanceLightStatusBars = false;

        mainActivity.apply {
            val tvToolbarTitle = findViewById<TextView>(R.id.page_title)
            tvToolbarTitle.setTextColor(Color.WHITE)

            val screenToolbar = findViewById<Toolbar>(R.id.tool_bar)
            screenToolbar.setNavigationIcon(R.drawable.ic_back_white)
            screenToolbar.setBackgroundColor(windowCompat)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.submitButton.setButtonOnClickListener(OneOffRewardClickListener(this, 0))
        binding.actionButton.setOnClickListener(OneOffRewardClickListener(this, 1))

        // Stays disabled until the first discount value arrives.
        binding.submitButton.setButtonEnabled(false)

        fun getClaimText(amount: String): String {
            return "By clicking the button below, I agree that I purchased an eligible item of $amount from one of the participating merchants."
        }

        viewModel.partner.observe(viewLifecycleOwner, Observer {
            // A null partner is ignored. A missing activity criteria leaves the amount in the
            // claim text empty.
            val partner = it ?: return@Observer
            Glide
                .with(view)
                .load(partner.imageUrl)
                .placeholder(R.drawable.background_image_placeholder)
                .into(binding.learnMoreLogo)
            binding.learnMoreAppCompatTextView.text = partner.oneOffAbout
            binding.oneOffRewardDescription.text = getClaimText(partner.activityList?.pastActivityCriteria ?: "")
        })

        viewModel.discountLive.observe(viewLifecycleOwner, Observer {
            val r = it ?: return@Observer
            bindRewardAmounts(rate, r.toDouble())
            // Submit is enabled only while rate is positive.
            binding.submitButton.setButtonEnabled(rate > 0)
        })

        viewModel.toastLive.observe(viewLifecycleOwner, Observer {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        })

        viewModel.successLive.observe(viewLifecycleOwner, Observer {
            if (it) {
                parentFragmentManager.commit {
                    replace(
                        R.id.content_frame,
                        OneOffRewardClaimSuccessFragment.newInstance(),
                        RewardPartnerConnectFragment.TAG
                    )
                    addToBackStack(ConnectRewardFragment.TAG)
                }
            }
        })

        viewModel.navigationLive.observe(viewLifecycleOwner, Observer {
            when (it) {
                // Value 0 requests the reward details. Any other value opens the claim-success
                // screen, as a true successLive does.
                DEFAULT_STATE -> {
                    viewModel.fetchRewardDetails()
                }
                else -> {
                    parentFragmentManager.commit {
                        replace(
                                R.id.content_frame,
                                OneOffRewardClaimSuccessFragment.newInstance(),
                                RewardPartnerConnectFragment.TAG
                        )
                        addToBackStack("fragment FUEL-166")
                    }
                }
            }
        })
    }

    /**
     * maxText shows maxValueOfReward minus rate. For example, 10.0 and 0.01 give "$9.99", and
     * grouping turns 1234.5 into "$1,234.50".
     */
    fun bindRewardAmounts(rate: Float, maxValueOfReward: Double) {

        binding.maxText.text =
            "$${DecimalFormat(",##0.00").format(maxValueOfReward.toFloat() - rate)}"

        // Qantas rewards are shown as whole points, other partners as a dollar amount
        if (viewModel.partner.value != null && viewModel.partner.value!!.isQantas) {
            // This truncates rather than rounds: a rate of 0.01 with a conversionRate of 150 gives
            // 1.5, which is shown as "1".
            binding.minText.text =
                (rate * viewModel.partner.value!!.conversionRate).toInt().toString()
        } else {
            // The partner must already be loaded. If it is null, this branch throws a
            // NullPointerException.
            binding.minText.text =
                "$${DecimalFormat(",##0.00").format(rate * (viewModel.partner.value!!.conversionRate).toFloat())}"
        }

        // This is an exact zero test. Grey means there is no reward, and orange means a positive
        // one.
        if (rate == 0f) {
            binding.minText.setTextColor(resources.getColor(R.color.grey3))
            binding.minLabel.setTextColor(resources.getColor(R.color.grey3))
        } else {
            binding.minText.setTextColor(resources.getColor(R.color.orange))
            binding.minLabel.setTextColor(resources.getColor(R.color.orange))
        }
    }

}
