/*
 * Shows the rewards screen: it inflates a data-bound layout, wires three click targets to
 * RewardsClickListener and routes four RewardsViewModel LiveData streams to observers bound to
 * this fragment. The binding is created in onCreateView and must exist before onViewCreated and
 * onResume use it. Each resume refreshes what can change while the user is away: the host's scan
 * button, the inbox icon and the CPL meter.
 */
package com.evvemex.aasmartfuel.ui.rewards

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.braze.Braze
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity
import app.databinding.RewardsBindingBase
import app.rewards2.GiftCardsObserver
import app.rewards2.RewardsClickListener
import app.rewards2.RewardsStateObserver
import app.rewards2.RewardsViewModel
import app.ui.loading.LoadingSpinnerDialog
import app.ui.common.ProviderLambda

class NewRewardsFragment : Fragment() {
    /**
     * Created lazily on first access. The factory comes from ProviderLambda, and the cast throws
     * ClassCastException if invoke returns anything other than a ViewModelProvider.Factory.
     */
    val viewModel: RewardsViewModel by viewModels { ProviderLambda(this, 4).invoke() as ViewModelProvider.Factory }
    /**
     * Built on first access only; the same dialog instance is reused after that.
     */
    val loadingDialog by lazy { LoadingSpinnerDialog() }
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RewardsBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_rewards, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Only a dashboard host gets its scan button shown; any other host is left as it is.
        if (activity is DashboardActivity){
            (activity as DashboardActivity).showScanButton()
        }

        // Inbox icon shows whether there are unviewed Braze content cards
        if (Braze.getInstance(requireContext()).getContentCardUnviewedCount() > 0) {
            binding.rewardsHeaderBinding.img.setImageResource(R.drawable.message_unread)
        } else {
            binding.rewardsHeaderBinding.img.setImageResource(R.drawable.message_read)
        }
        // A missing profile or discount shows 0. For example, a current discount of 5 sets the
        // meter to 5.0f.
        binding.cplMeter.setCpl(viewModel.session.getProfile()?.currentDiscount?.toFloat() ?: 0F)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = this.viewModel
        // Data-bound expressions follow the view's lifecycle, so updates stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.partnerRewardsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.learnAboutButton.setOnClickListener(RewardsClickListener(this, 1))
        binding.turnOffAutoConvertText.setOnClickListener(RewardsClickListener(this, 2))
        binding.rewardsHeaderBinding.img.setOnClickListener(RewardsClickListener(this, 3))

        val partnersObserver = RewardsStateObserver(this, 0)
        // Observers are tied to viewLifecycleOwner, so they are removed with the view and are not
        // registered twice when the view is recreated from the back stack.
        viewModel.partnersFlow.observe(viewLifecycleOwner, Observer<Any?> { partnersObserver.invoke(it) })
        val selectedPartnerObserver = RewardsStateObserver(this, 1)
        viewModel.partnersLive.observe(viewLifecycleOwner, Observer<Any?> { selectedPartnerObserver.invoke(it) })
        val loadingObserver = RewardsStateObserver(this, 2)
        viewModel.partnersState.observe(viewLifecycleOwner, Observer<Any?> { loadingObserver.invoke(it) })
        val giftCardsObserver = GiftCardsObserver(this)
        viewModel.rewards.observe(viewLifecycleOwner, Observer<Any?> { giftCardsObserver.invoke(it) })

    }

    companion object {
        const val stable = 0
    }
}
