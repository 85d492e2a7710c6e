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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.Partner
import com.evvemex.aasmartfuel.models.isQantas
import app.databinding.UberRewardsBinding
import java.text.DecimalFormat
import app.rewards3.OneOffRewardClickListener
import app.rewards3.OneOffRewardObserver
import app.rewards3.PartnerBindingCallback
import app.rewards3.RewardConnectViewModel
import app.ui.common.ProviderLambda

class RewardPartnerOneOffRewardFragment : androidx.fragment.app.Fragment() {

    companion object {
        const val stable = 0

        /** Shows the amounts for a slider value; the seek bar's progress listener calls it. */
        @JvmStatic
        fun updateCpl(fragment: RewardPartnerOneOffRewardFragment, progress: Float, maxValueOfReward: Double) {
            fragment.bindRewardAmounts(progress, maxValueOfReward)
        }

        /** Shows the amounts for the slider's starting value once the discount is known. */
        @JvmStatic
        fun updateAmount(fragment: RewardPartnerOneOffRewardFragment, progress: Float, maxValueOfReward: Double) {
            fragment.bindRewardAmounts(progress, maxValueOfReward)
        }
    }

    /**
     * Shared with the host activity, so every fragment in that activity sees the same partner,
     * discount and navigation state.
     */
    private val viewModel: RewardConnectViewModel by activityViewModels { ProviderLambda(this, 12).invoke() as ViewModelProvider.Factory }

    /** The partner screens' shared view model (Java helpers and PartnerBindingCallback read it). */
    fun getViewModel(): RewardConnectViewModel = viewModel
    lateinit var binding: UberRewardsBinding

    /** The lowest share of the discount a conversion may take, before the partner's threshold. */
    val minProgress = 0.01f

    /** The slider's starting and lowest value: minProgress or the partner's threshold. */
    @JvmField
    var minAmount = 0.01f

    /** The converted amount as shown in minText when the conversion was confirmed. */
    @JvmField
    var amount: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reward_partner_one_off_reward, container, false)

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
            tvToolbarTitle?.setTextColor(Color.BLACK)

            val screenToolbar = findViewById<Toolbar>(R.id.tool_bar)
            screenToolbar?.setNavigationIcon(R.drawable.ic_back_black)
            screenToolbar?.setBackgroundColor(windowCompat)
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
            tvToolbarTitle?.setTextColor(Color.WHITE)

            val screenToolbar = findViewById<Toolbar>(R.id.tool_bar)
            screenToolbar?.setNavigationIcon(R.drawable.ic_back_white)
            screenToolbar?.setBackgroundColor(windowCompat)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.submitButton.setButtonOnClickListener(OneOffRewardClickListener(this, 0))
        binding.actionButton.setOnClickListener(OneOffRewardClickListener(this, 1))

        // Stays disabled until the first discount value arrives.
        binding.submitButton.setButtonEnabled(false)

        // The partner fills the texts, logo and slider range, and picks the reply stream to
        // follow (a gift card code for Uber, the converted amount for the others).
        val partnerCallback = PartnerBindingCallback(4, this, view)
        viewModel.partner.observe(viewLifecycleOwner, Observer<Any?> { if (it != null) partnerCallback(it) })
        val discountObserver = OneOffRewardObserver(this, 2)
        viewModel.discount.observe(viewLifecycleOwner, Observer<Any?> { discountObserver(it) })
        val loadingObserver = OneOffRewardObserver(this, 3)
        viewModel.toast.observe(viewLifecycleOwner, Observer<Any?> { loadingObserver(it) })
        val errorObserver = OneOffRewardObserver(this, 4)
        viewModel.success.observe(viewLifecycleOwner, Observer<Any?> { errorObserver(it) })
        val pendingObserver = OneOffRewardObserver(this, 5)
        viewModel.navigation.observe(viewLifecycleOwner, Observer<Any?> { pendingObserver(it) })
    }

    /**
     * maxText shows maxValueOfReward minus rate. For example, 10.0 and 0.01 give "$9.99", and
     * grouping turns 1234.5 into "$1,234.50".
     */
    fun bindRewardAmounts(rate: Float, maxValueOfReward: Double) {

        binding.maxText.text =
            "$${DecimalFormat(",##0.00").format(maxValueOfReward.toFloat() - rate)}"

        // Qantas rewards are shown as whole points, other partners as a dollar amount
        if (viewModel.partner.value != null && (viewModel.partner.value as Partner).isQantas) {
            // This truncates rather than rounds: a rate of 0.01 with a conversionRate of 150 gives
            // 1.5, which is shown as "1".
            binding.minText.text =
                (rate * (viewModel.partner.value as Partner).conversionRate).toInt().toString()
        } else {
            // The partner must already be loaded. If it is null, this branch throws a
            // NullPointerException.
            binding.minText.text =
                "$${DecimalFormat(",##0.00").format(rate * (viewModel.partner.value as Partner).conversionRate.toFloat())}"
        }

        // This is an exact zero test. Grey means there is no reward, and orange means a positive
        // one.
        if (rate == 0f) {
            binding.minText.setTextColor(resources.getColor(R.color.grey3))
            binding.maxText.setTextColor(resources.getColor(R.color.grey3))
        } else {
            binding.minText.setTextColor(resources.getColor(R.color.orange))
            binding.maxText.setTextColor(resources.getColor(R.color.orange))
        }
    }

}
