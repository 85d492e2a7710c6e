/*
 * Landing screen for a one-off reward partner, sharing RewardConnectViewModel with the other
 * screens of its host activity. While resumed, it restyles the host's status bar, title and
 * toolbar to beige with dark text and icons. onStop switches them to orange with white text and
 * icons, so these two callbacks must stay paired. onViewCreated wires two click targets to
 * OneOffLandingClickListener and routes the partner, toast and success LiveData to
 * RewardOneOffLandingObserver instances.
 */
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evvemex.aasmartfuel.R
import app.databinding.ProgressButtonBinding
import app.rewards3.OneOffLandingClickListener
import app.rewards3.RewardConnectViewModel
import app.rewards3.RewardOneOffLandingObserver
import app.ui.common.ProviderLambda

class RewardOneOffLandingFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProgressButtonBinding

    /**
     * activityViewModels scopes this to the host activity, so the partner screens of that activity
     * that request RewardConnectViewModel this way share one instance and its partner state.
     */
    private val sharedViewModel: RewardConnectViewModel by activityViewModels { ProviderLambda(this, 7).invoke() as ViewModelProvider.Factory }

    /** The partner screens' shared view model. */
    fun getViewModel(): RewardConnectViewModel = sharedViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_reward_one_off_landing, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).run {
            // Inside run, this is the activity, so the color is resolved against the activity's
            // context.
            val color = ContextCompat.getColor(this, R.color.beige3)
            window.statusBarColor = color
            // Light status-bar appearance draws dark icons, which stay readable on the beige
            // background.
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
            // The !! makes the host layout a precondition: if page_title or tool_bar is missing,
            // this throws NullPointerException. The cast above also requires an AppCompatActivity
            // host.
            findViewById<TextView>(R.id.page_title)!!.setTextColor(Color.BLACK)
            val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.tool_bar)!!
            toolbar.setNavigationIcon(R.drawable.ic_back_black)
            toolbar.setBackgroundColor(color)
       
        }
    }

    /**
     * Restyling happens in onStop rather than onPause, so the beige look survives a brief pause
     * and changes only once the fragment is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).run {
            val color = ContextCompat.getColor(this, R.color.orange)
            window.statusBarColor = color
            WindowInsetsControllerCompat(
                window,
                window.decorView
            ).isAppearanceLightStatusBars = false
            findViewById<TextView>(R.id.page_title)!!.setTextColor(Color.WHITE)
            val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.tool_bar)!!
            toolbar.setNavigationIcon(R.drawable.ic_back_white)
            toolbar.setBackgroundColor(color)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The link button opens the connect-account sheet; "learn more" the one-off FAQ.
        binding.progressButton.setButtonOnClickListener(OneOffLandingClickListener(this, 0))
        binding.btnPlaceBid.setOnClickListener(OneOffLandingClickListener(this, 1))

        with(sharedViewModel) {
            // The view model posts the busy flag to toast and a failed request's message to
            // success.
            val partnerObserver = RewardOneOffLandingObserver(this@RewardOneOffLandingFragment, 0)
            // Null partners are dropped here, so this observer only receives non-null values. The
            // toast and success streams below pass every value through, nulls included.
            partner.observe(viewLifecycleOwner, Observer<Any?> { if (it != null) partnerObserver.invoke(it) })
            val loadingObserver = RewardOneOffLandingObserver(this@RewardOneOffLandingFragment, 1)
            toastLive.observe(viewLifecycleOwner, Observer<Any?> { loadingObserver.invoke(it) })
            val errorObserver = RewardOneOffLandingObserver(this@RewardOneOffLandingFragment, 2)
            successLive.observe(viewLifecycleOwner, Observer<Any?> { errorObserver.invoke(it) })
        }
    }

    companion object {
        const val stable = 0
    }
}
