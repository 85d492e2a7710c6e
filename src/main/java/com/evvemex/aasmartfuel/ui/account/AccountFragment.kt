/*
 * Shows the account menu and refreshes the signed-in user's card details. onCreateView inflates
 * the layout into binding, which onViewCreated then needs. onViewCreated parses the user stored
 * under the "user" preference and puts it in the view model. It then sends a cardholder-details
 * request on the io scheduler, whose result ProfileObserver receives on the main thread. Menu
 * buttons navigate through the host's navController, while the view model's loading, error, logout
 * and contact LiveData drive the screen. Most handlers cast the host to DashboardActivity without
 * a check.
 */
package com.evvemex.aasmartfuel.ui.account

import app.ui.account.AccountViewModel
import app.ui.account.AccountClickListener
import app.ui.account.AccountObserver
import app.ui.account.ProfileObserver
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.User
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity
import app.databinding.SettingsMenuBinding
import json.JsonParser
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody.Companion.toRequestBody
import app.util.StringBuilderUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import app.api.ServiceHolder

class AccountFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingsMenuBinding
    /**
     * Scoped to this fragment, so it survives view recreation along with its disposables.
     */
    val viewModel by viewModels<AccountViewModel>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 102 with RESULT_OK switches the host to its rewards tab; any other
        // result is ignored.
        if (requestCode == DISCOUNT_REQUEST_CODE_SPLASH && resultCode == RESULT_OK) {
            (activity as DashboardActivity).selectRewardsTab()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region setting up the user info
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // getString returns null when no user has been saved under this key.
        val userJson = prefs.getString("user", null)
        val gson = JsonParser()
        val user = gson.fromJson(
            User::class.java,
            userJson
        )
        viewModel.resultLiveData.value = user

        // requests the user's profile and hands the result to the view model
        val accountViewModel = viewModel
        // Read back as a non-null User; if the stored value is null, this cast throws before any
        // request is sent.
        val currentUser = accountViewModel.resultLiveData.value as User
        ServiceHolder.apiClient
        // Card number and device id come from StringBuilderUtils; the security hash must be
        // non-null or !! throws, and it is sent as a body with no media type.
        val profileRequest = ServiceHolder.apiClient.value.getCardholderDetails(
            StringBuilderUtils.cardNumberPart(currentUser, null),
            StringBuilderUtils.deviceIdPart(currentUser, null),
            currentUser.securityHash!!.toRequestBody(null)
        ).subscribeOn(Schedulers.io())
        // Results arrive on the main thread, where the observer can touch the UI and LiveData.
        val observedRequest = profileRequest.observeOn(AndroidSchedulers.mainThread())
        val profileObserver = ProfileObserver(accountViewModel, 0)
        observedRequest.subscribe(profileObserver)
        // The observer is also kept in the view model's disposables, so clearing them can stop a
        // pending request.
        accountViewModel.disposables.add(profileObserver)
        //endregion

        binding.messageButton.setOnClickListener {
            (activity as DashboardActivity).navController.navigate(
                AccountFragmentDirections.actionGlobalAllMessagesFragment()
            )
        }
        // Each menu button casts the host to DashboardActivity and navigates with a generated
        // AccountFragmentDirections action.
        binding.contactSupportButton.setOnClickListener {
            (activity as DashboardActivity).navController.navigate(
                AccountFragmentDirections.actionGlobalContactSupportFragment()
            )
        }
        binding.sendFeedbackButton.setOnClickListener {
            (activity as DashboardActivity).navController.navigate(
                AccountFragmentDirections.actionGlobalSendFeedbackFragment()
            )
        }
        binding.profileButton.setOnClickListener {
            (activity as DashboardActivity).navController.navigate(
                AccountFragmentDirections.actionGlobalProfileFragment()
            )
        }

        binding.settingsButton.setOnClickListener {
            (activity as DashboardActivity).navController.navigate(
                AccountFragmentDirections.actionGlobalSettingsFragment()
            )
        }

        binding.messageButton.setOnClickListener {
            (activity as DashboardActivity).navController.navigate(
                AccountFragmentDirections.actionGlobalAllMessagesFragment()
            )
        }
        binding.howItWorksButton.setOnClickListener {
            (activity as DashboardActivity).navController.navigate(
                AccountFragmentDirections.actionGlobalHowItWorksFragment()
            )
        }
        binding.transactionHistoryButton.setOnClickListener {
            (activity as DashboardActivity).navController.navigate(
                AccountFragmentDirections.actionGlobalTransactionHistory()
            )
        }
        binding.countdownButton.setOnClickListener {
            (activity as DashboardActivity).navController.navigate(
                AccountFragmentDirections.actionGlobalCountDownScreen()
            )
        }
        binding.rewardPartnerButton.setOnClickListener {
            (activity as DashboardActivity).navController.navigate(
                AccountFragmentDirections.actionGlobalRewardPartners()
            )
        }
        //logout listeners
        binding.logoutButton.setOnClickListener(AccountClickListener(this, 1))

        //region checks the error and status of requests
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            // The root is disabled while loading is true and re-enabled when it becomes false.
            binding.root.isEnabled = !it
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // Each error string opens a new dialog; LiveData hands its latest value to a new
            // observer, so a stored error appears again when the view is recreated.
            AlertDialog.Builder(requireContext()).setMessage(it).show()
        }

        // Observers bound to viewLifecycleOwner stop when the view is destroyed, so none outlive
        // it.
        viewModel.logoutLiveData.observe(viewLifecycleOwner, AccountObserver(this, 2))

        viewModel.contactLiveData.observe(viewLifecycleOwner, AccountObserver(this, 3))

        if (activity is DashboardActivity)
            (activity as DashboardActivity).showScanButton()
    }

    companion object {
        /**
         * Must match the request code used when launching the activity whose result is handled
         * above.
         */
        const val DISCOUNT_REQUEST_CODE_SPLASH = 102

        /** Read by the shared dialog listener (DismissDialogClickListener kind 3). */
        const val stable = 0
    }
}
