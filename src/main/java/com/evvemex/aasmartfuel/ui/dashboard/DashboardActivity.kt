/*
 * Decides what the app shows when it launches. onCreate first reads the end-of-life state from the
 * view model and shows a "winddown" dialog if one is set. Otherwise, when no user is stored, it
 * redirects to onboarding or sign-in and finishes. Signed-in users get the bottom-nav dashboard, a
 * scan button and an optional timed auto-display of the barcode sheet, and any dynamic link in the
 * intent is handled. onResume checks end-of-life again and adds the dialog unless one with that
 * tag already exists. binding and navHostFragment are set only on the dashboard path.
 */
package com.evvemex.aasmartfuel.ui.dashboard

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.barcodes.BarcodeSheetFragment
import app.dashboard.BrightnessController
import app.dashboard.DashboardDeepLinkHandler
import app.dashboard.EndOfLifeViewModel
import app.databinding.BottomNavFabBinding
import common.AppDatabase
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.SignInSelectionActivity
import com.evvemex.aasmartfuel.models.DataResponse
import com.evvemex.aasmartfuel.models.User
import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity
import com.evvemex.aasmartfuel.ui.onboarding.dataStore
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class DashboardActivity : AppCompatActivity() {
    @JvmField var resumed = false
    private val eolViewModel: EndOfLifeViewModel by viewModels { EndOfLifeViewModel.factory(applicationContext) }

    companion object {
        const val ZERO_INDEX = 0

        /** The global action to the messages inbox (main graph). */
        @JvmStatic
        fun navigateToInbox(): NavDirections = ActionOnlyNavDirections(R.id.action_global_allMessagesFragment)
    }

    var initialized = false
    /**
     * Delay in milliseconds before the barcode sheet opens by itself. It drops to 1000 when the
     * stored data has a onecardNumber.
     */
    var autoDisplayDelay: Long = 4000
    fun showBarcodeDialog() {
        val brightnessController = BrightnessController(this)
        // Reads binding, so this must not run before setContentView. The sheet is shown only while
        // the activity is alive and the home tab is selected.
        if (!supportFragmentManager.isDestroyed && !isFinishing && binding.bttmNav.selectedItemId == R.id.home) {
            try {
                BarcodeSheetFragment().apply { brightnessHelper = brightnessController }
                    .also { it.show(supportFragmentManager, "barcode_dialog") }
            } catch (ise: IllegalStateException) {
                // Ignored when the dialog cannot be shown in the current state
            }
        }
    }

    lateinit var binding: BottomNavFabBinding
    lateinit var navHostFragment: NavHostFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The splash screen stays up while the controller's keep-on-screen condition returns true.
        splashScreen.setKeepOnScreenCondition(BrightnessController(this))
        // A non-null pair of string resource ids means the end-of-life message is shown and the
        // dashboard is not built.
        val winddown = getViewModel().eol.value
        val messageTitle: String?
        val messageText: String?
        if (winddown != null) {
            messageTitle = getString(winddown.first)
            messageText = getString(winddown.second)
            AppDatabase
                .newMessageDialog(
                    messageTitle,
                    messageText,
                    cancelable = true,
                ).show(supportFragmentManager, "winddown")
            // Returns before setContentView, so binding and navHostFragment stay uninitialized on
            // this path.
            return
        } else if (Gson().fromJson(
                PreferenceManager
                    .getDefaultSharedPreferences(this)
                    .getString("user", null),
                User::class.java,
            ) == null
        ) {
            // Blocks the main thread until the first DataStore snapshot is read. Missing keys
            // count as false.
            val preferences = runBlocking { dataStore.data.firstOrNull() }
            val isOnboardingStarted = preferences?.get(OnboardingActivity.ONBOARDING_STARTED) ?: false
            val isOnboardingCompleted = preferences?.get(OnboardingActivity.ONBOARDING_COMPLETED) ?: false
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // On a fresh install without location access, onboarding is shown instead of sign-in
            if (packageInfo.firstInstallTime == packageInfo.lastUpdateTime &&
                (!isOnboardingStarted || !isOnboardingCompleted)
            ) {
                var permissionsGranted =
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED
                // From Android Q, background location is a separate permission, so both must be
                // granted there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    permissionsGranted =
                        permissionsGranted &&
                        ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        ) == PackageManager.PERMISSION_GRANTED
                }
                if (!permissionsGranted) {
                    GlobalScope.launch { }
                    startActivity(Intent(this, OnboardingActivity::class.java))
                    finish()
                    return
                }
            }
            // Reached when the app is not a fresh install, onboarding has finished, or location
            // access is already granted.
            Intent(this, SignInSelectionActivity::class.java).also {
                startActivity(it)
            }
            finish()
            return
        } else {
            GlobalScope.launch { }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        NavigationUI.setupWithNavController(binding.bttmNav, navHostFragment.navController)
        binding.bttmNav.itemIconTintList = null
        if (intent.hasExtra("TAB")) {
            // A TAB extra of 1 selects rewards. Any other value, or no extra, keeps the default
            // tab.
            if (intent.getIntExtra("TAB", ZERO_INDEX) == 1) {
                selectRewardsTab()
            }
        }
        binding.floatingButton.setOnClickListener {
            showBarcodeDialog()
        }
        Gson()
            .fromJson(
                PreferenceManager
                    .getDefaultSharedPreferences(this)
                    .getString("user", null),
                User::class.java,
            )
            ?.apply {
                cardNumber?.let {
                    val data =
                        try {
                            // Gson returns null when the stored string is absent. Any parse
                            // exception falls back to an empty DataResponse.
                            Gson().fromJson(
                                PreferenceManager
                                    .getDefaultSharedPreferences(this@DashboardActivity)
                                    .getString("data", null),
                                DataResponse::class.java,
                            )
                        } catch (e: Exception) {
                            DataResponse()
                        }
                    // With a null result or a null onecardNumber, the delay stays at 4000.
                    data?.onecardNumber?.let {
                        autoDisplayDelay = 1000
                    }
                }
            }
        // Auto-display is on by default when the preference was never written. The launched
        // coroutine belongs to lifecycleScope, so it is cancelled when the activity is destroyed.
        if (PreferenceManager
                .getDefaultSharedPreferences(applicationContext)
                .getBoolean("IS_AUTO_DISPLAY_ENABLED", true)
        ) {
            lifecycleScope.launch {
                delay(autoDisplayDelay)
                showBarcodeDialog()
            }
        }
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(DashboardDeepLinkHandler(this, 4))
    }

    override fun onResume() {
        super.onResume()
        // The value is read right after checkEndOfLife. The tag lookup keeps a second dialog from
        // being added when onCreate already showed one.
        getViewModel().checkEndOfLife()
        val winddown = getViewModel().eol.value
        val messageTitle: String?
        val messageText: String?
        if (winddown != null && supportFragmentManager.findFragmentByTag("winddown") == null) {
            messageTitle = getString(winddown.first)
            messageText = getString(winddown.second)
            AppDatabase
                .newMessageDialog(
                    messageTitle,
                    messageText,
                    cancelable = true,
                ).show(supportFragmentManager, "winddown")
        }
        // Set here on every resume.
        resumed = true
    }

    fun getViewModel() = eolViewModel

    fun showScanButton() {
        // Does nothing when onCreate ended on the winddown or redirect paths before the layout was
        // set.
        if (this::binding.isInitialized) {
            binding.floatingButton.show()
        }
    }

    fun selectRewardsTab() {
        // Requires binding and navHostFragment, so this runs only after the dashboard layout
        // exists.
        binding.bttmNav.selectedItemId = R.id.rewards
        // Navigates directly only when the controller is not already on rewards, so the
        // destination is not pushed twice.
        if (navHostFragment.navController.currentDestination?.id != R.id.rewards) {
            navHostFragment.navController.navigate(R.id.rewards)
        }
    }

    /** The navigation controller of the tabs' host (the fragments navigate through it). */
    val navController: NavController
        get() = navHostFragment.navController
}
