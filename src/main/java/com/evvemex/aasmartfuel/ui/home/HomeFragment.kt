/*
 * Drives the home screen: it binds the dashboard layout, decides when the cached account data is
 * due for a sync, and links the Braze user. When the view is created, it works out the location
 * and notification permission states. It reads the last sync time and the cached JSON "data" from
 * the default shared preferences, and calls viewModel.updateSync when the next sync is due. It
 * then observes the view model's LiveData to show or hide a blocking dialog, stop the
 * pull-to-refresh spinner and show alerts. onResume refreshes the content-card icon and the
 * surveys label and starts a rewards fetch. The binding comes from onCreateView, and the dialog
 * made in onViewCreated is dismissed in onDestroyView.
 */
package com.evvemex.aasmartfuel.ui.home

import android.Manifest
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import support.RequestBodies as AttributeFactory
import com.braze.Braze
import com.evvemex.aasmartfuel.AASmartfuelApplication
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.DataResponse
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity
import app.databinding.DashboardBinding
import app.home.bind.HomeObserver
import app.home.bind.HomeViewModel
import json.JsonParser
import kotlinx.coroutines.launch
import androidx.core.view.isVisible
import ui.passcode.showAlert
import ui.passcode.showSingleButtonAlert

class HomeFragment : Fragment() {

    /**
     * Scoped to this fragment, so the same view model and its LiveData survive configuration
     * changes and are shared by every observer set up below.
     */
    val viewModel: HomeViewModel by viewModels()
    lateinit var binding: DashboardBinding

    /**
     * Assigned in onViewCreated and shown or hidden by the loadingData observer.
     */
    lateinit var progressDialog: ProgressDialog
    /**
     * Returns the same dialog instance as progressDialog on every read.
     */
    val loadingDialog: ProgressDialog get() = progressDialog
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_home, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down so the dialog window does not stay attached to
        // the activity after the fragment's view is gone.
        progressDialog.dismiss()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        Braze.getInstance(requireContext()).requestContentCardsRefresh(false);

        // A count above zero shows the unread icon. onViewCreated applies the same rule, so the
        // icon is set both on first display and on every return to the screen.
        if (Braze.getInstance(requireContext()).getContentCardUnviewedCount() > 0) {
            binding.messagesImage.setImageResource(R.drawable.message_unread)
        } else {
            binding.messagesImage.setImageResource(R.drawable.message_read)
        }

        // The floating button is shown only when the host is a DashboardActivity and its binding
        // is non-null; any other host is left unchanged.
        if (activity is DashboardActivity) {
            (activity as DashboardActivity).binding?.let {
                it.floatingButton.isVisible = true
            }
        }
        val eltetixSharedPreference =
            PreferenceManager.getDefaultSharedPreferences(context)
        // The label depends on whether the survey terms flag was saved as true; a missing key
        // counts as not accepted.
        if (eltetixSharedPreference.getBoolean("eltetix_survyes_tcs_accept", false)) {
            binding.surveysButton.setText(getString(R.string.view_surveys))
        } else {
            binding.surveysButton.setText(getString(R.string.learn_more_about))

        }

        val homeViewModel = viewModel
        // Launched in the view model's scope, so the fetch runs on every resume and is not
        // cancelled when this view is destroyed.
        homeViewModel.viewModelScope.launch {
            homeViewModel.fetchRewards()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressDialog = ProgressDialog(context)
        progressDialog.setMessage("Loading...")
        progressDialog.setCancelable(false)

        // Location permission states reported with each sync
        var permissonStatus = "Allowed"
        // Defaults assume full access. A missing coarse location grant turns both values into
        // "Denied" before the background check below can run.
        var backgroundPermissonStatus = "Always"
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissonStatus = "Denied"
            backgroundPermissonStatus = "Denied"
        }
        val locationAvailableCheck = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val backgroundLocationAvailableCheck =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        // Android 10 and later grant background location separately. There, a foreground grant
        // plus a background grant gives "Always", and a foreground grant alone gives
        // "LocationWhenInUse". Below Q the value stays "Always" whenever coarse location is
        // granted.
        if (locationAvailableCheck && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            backgroundPermissonStatus =
                if (backgroundLocationAvailableCheck) "Always" else "LocationWhenInUse"
        }
        val notificationManagerCompat = NotificationManagerCompat.from(requireContext())
        // The notification state is passed as the string "true" or "false", with null as the
        // second argument.
        val notificationAttribute =
            AttributeFactory.create(
                notificationManagerCompat.areNotificationsEnabled().toString(),
                null
            )

        // This holds the millisecond time of the last sync; it defaults to 0 when the key was
        // never saved.
        var lastSycnTime = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getLong("last_sync_time", 0)
        println("beforesumCurrentSyncTime" + lastSycnTime)
        val eltetixSharedPreference = PreferenceManager.getDefaultSharedPreferences(
            context
        )
        // A missing or unparsable cached entry falls back to an empty DataResponse instead of
        // failing. Each nested block below parses the same key again, so each gets the same
        // content unless the preference changed in between.
        val data = try {
            JsonParser().parse(
                DataResponse::class.java,
                eltetixSharedPreference.getString("data", null)
            )
        } catch (e: Exception) {
            DataResponse()
        }
        if (data != null) {
            val eltetixSharedPreference =
                PreferenceManager.getDefaultSharedPreferences(context)
            val data = try {
                JsonParser().parse(
                    DataResponse::class.java,
                    eltetixSharedPreference.getString("data", null)
                )
            } catch (e: Exception) {
                DataResponse()
            }
            if (data.syncTime != null) {
                val eltetixSharedPreference =
                    PreferenceManager.getDefaultSharedPreferences(
                        context
                    )
                val data = try {
                    JsonParser().parse(
                        DataResponse::class.java,
                        eltetixSharedPreference.getString("data", null)
                    )
                } catch (e: Exception) {
                    DataResponse()
                }
                val syncTime = data.syncTime

                // syncTime is stored in seconds
                val syncMillis = syncTime?.times(1000);
                syncMillis?.let {
                    // This turns the value into the time the next sync is due. Example: a last
                    // sync at 1,000,000 ms with syncTime 3600 gives 3,600,000 ms added, so no sync
                    // happens before 4,600,000 ms.
                    lastSycnTime += it.toLong()
                    println("syncTime" + it)
                    println("sumCurrentSyncTime" + lastSycnTime)
                }

            }

        }
        val currentTime = System.currentTimeMillis()

        // One-time flags that force an immediate sync
        if (!(PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getBoolean("migration_sync_time", false))
        ) {
            val sharedPreference =
                PreferenceManager.getDefaultSharedPreferences(requireContext())
            val editor = sharedPreference.edit()
            editor.putBoolean("migration_sync_time", true)
            editor.commit()
            // Zeroing the due time forces the check below to pass. The flag is committed
            // synchronously first, so this forced sync happens only on the first run after the key
            // was missing.
            lastSycnTime = 0
        }

        if (!(PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getBoolean("external_id_sync", false))
        ) {
            val sharedPreference =
                PreferenceManager.getDefaultSharedPreferences(requireContext())
            val editor = sharedPreference.edit()
            editor.putBoolean("external_id_sync", true)
            editor.commit()
            lastSycnTime = 0
        }
        // A due time at or before now triggers a sync. A zero value from a missing key or a forced
        // reset always syncs.
        if (lastSycnTime <= currentTime) {


            // rewardID stays empty unless the cached data holds a lastRedemptionId, which is then
            // sent as a string.
            var rewardID = ""
            val eltetixSharedPreference =
                PreferenceManager.getDefaultSharedPreferences(context)
            val data = try {
                JsonParser().parse(
                    DataResponse::class.java,
                    eltetixSharedPreference.getString("data", null)
                )
            } catch (e: Exception) {
                DataResponse()
            }
            if (data != null) {
                val dataEltetixSharedPreference =
                    PreferenceManager.getDefaultSharedPreferences(
                        context
                    )
                val dataData = try {
                    JsonParser().parse(
                        DataResponse::class.java,
                        dataEltetixSharedPreference.getString("data", null)
                    )
                } catch (e: Exception) {
                    DataResponse()
                }
                if (dataData.lastRedemptionId != null) {
                    val dataEltetixSharedPreference =
                        PreferenceManager.getDefaultSharedPreferences(
                            context
                        )
                    val dataData = try {
                        JsonParser().parse(
                            DataResponse::class.java,
                            dataEltetixSharedPreference.getString("data", null)
                        )
                    } catch (e: Exception) {
                        DataResponse()
                    }
                    rewardID = dataData.lastRedemptionId.toString()
                }

            }
            viewModel.updateSync(
                rewardID,
                permissonStatus,
                backgroundPermissonStatus, notificationAttribute
            )
        }

        // Any exception while linking the Braze user is printed and ignored, so setup of the
        // listeners and observers below still runs.
        try {
            val eltetixSharedPreference =
                PreferenceManager.getDefaultSharedPreferences(activity)
            // The brazeLoggined flag makes changeUser run once per install. The profile's
            // externalId is preferred, and the cached data's externalId is used only if non-empty.
            // The flag is saved only after a changeUser call, so with no id the next view creation
            // tries again.
            if (eltetixSharedPreference.getBoolean("brazeLoggined", false) == false) {
                if (viewModel.userProfile.externalId != null) {
                    Braze.getInstance(view.context)
                        .changeUser(viewModel.userProfile.externalId)
                    val eltetixSharedPreference =
                        PreferenceManager.getDefaultSharedPreferences(activity)
                    val editor = eltetixSharedPreference.edit()
                    editor.putBoolean("brazeLoggined", true)
                    editor.commit()
                } else {
                    val eltetixSharedPreference =
                        PreferenceManager.getDefaultSharedPreferences(context)
                    val data = try {
                        JsonParser().parse(
                            DataResponse::class.java,
                            eltetixSharedPreference.getString("data", null)
                        )
                    } catch (e: Exception) {
                        DataResponse()
                    }
                    if ((data.externalId?.length ?: 0) > 0) {
                        val braze = Braze.getInstance(view.context)
                        val dataEltetixSharedPreference =
                            PreferenceManager.getDefaultSharedPreferences(context)
                        val dataData = try {
                            JsonParser().parse(
                                DataResponse::class.java,
                                dataEltetixSharedPreference.getString("data", null)
                            )
                        } catch (e: Exception) {
                            DataResponse()
                        }
                        braze.changeUser(dataData.externalId)
                        val eltetixSharedPreference =
                            PreferenceManager.getDefaultSharedPreferences(activity)
                        val editor = eltetixSharedPreference.edit()
                        editor.putBoolean("brazeLoggined", true)
                        editor.commit()
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A pull-to-refresh always sends an empty reward id. It reuses the permission strings
        // captured when the view was created rather than checking them again.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.updateSync(
                "",
                permissonStatus,
                backgroundPermissonStatus, notificationAttribute
            )
        }

        viewModel.dataResponse.observe(viewLifecycleOwner, HomeObserver(this, 3))

        // The dialog is not cancelable, so the loading state alone controls when it goes away.
        viewModel.loadingData.observe(viewLifecycleOwner, {
            if (it) progressDialog.show() else progressDialog.dismiss()
        })

        // Empty messages are ignored. A non-empty one stops the refresh spinner before the alert
        // is shown.
        viewModel.messageData.observe(viewLifecycleOwner, {
            if (it.isNotEmpty()) {
                binding.refreshLayout.isRefreshing = false
                showAlert(it)
            }
        })

        viewModel.errorData.observe(viewLifecycleOwner, {

            // Error text is handled the same way as messages but shown in a single-button alert
            // under the title string.
            if (it.isNotEmpty()) {
                binding.refreshLayout.isRefreshing = false
                showSingleButtonAlert(R.string.title, it)
            }

        })

        // Only a true value stops the spinner; a false value leaves the current refresh state
        // unchanged.
        viewModel.refreshData.observe(viewLifecycleOwner, {

            if (it) {
                binding.refreshLayout.isRefreshing = false
            }

        })

        // Tapping the messages icon navigates to the content cards destination through the home
        // navigation action.
        val messagesClick: View.OnClickListener =
            View.OnClickListener { view: View? ->
                findNavController().navigate(
                    R.id.action_navigation_home_to_content_Cards,
                )
            }

        binding.messagesImage.setOnClickListener(messagesClick)

        val ctaClick: View.OnClickListener =
            View.OnClickListener { view: View? ->
            }

        binding.ctaTile.setOnClickListener(ctaClick)


        // Tapping this tile opens the intro screen through the navigation action from home.
        val eltetixClick: View.OnClickListener =
            View.OnClickListener { view: View? ->
                findNavController().navigate(
                    R.id.action_navigation_home_to_pureprofiles_intro,
                )
            }

        binding.eltetixTile.setOnClickListener(eltetixClick)


        if (Braze.getInstance(view.context).getContentCardUnviewedCount() > 0) {
            binding.messagesImage.setImageResource(R.drawable.message_unread);
        } else {
            binding.messagesImage.setImageResource(R.drawable.message_read);
        }

        viewModel.rewardsData.observe(viewLifecycleOwner, {
        })

    }
}
