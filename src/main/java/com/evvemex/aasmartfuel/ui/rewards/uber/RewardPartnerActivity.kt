/*
 * Hosts the partner reward screens in a navigation host, under a data-bound page header whose
 * toolbar serves as the action bar. The partner arrives as a Parcelable under the PARTNER extra.
 * When it is always-on, the graph is reinflated to start at the automatic-reward-enabled screen;
 * otherwise the layout's own graph and start screen stay. Screens call showLogo and setPageTitle
 * to switch the header between a round partner logo and a text title.
 */
package com.evvemex.aasmartfuel.ui.rewards.uber

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.Partner
import com.evvemex.aasmartfuel.models.isAlwaysOn
import androidx.databinding.DataBindingUtil
import app.databinding.PageHeaderBaseBinding

class RewardPartnerActivity : AppCompatActivity() {

    companion object {
        /** The activity's own launch flags: none; PartnerNavigation adds what a start needs. */
        const val DEFAULT_FLAGS = 0
    }

    lateinit var binding: PageHeaderBaseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then set as the content view, so the binding's root becomes
        // the whole activity layout.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_reward_partner, null, false)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        // If the extra is missing, partner is null and the default start screen is kept.
        val partner = intent.getParcelableExtra<Partner>("PARTNER")
        if (partner != null) {
            if (partner.isAlwaysOn) {
                // The cast throws if nav_host_fragment is absent or is not a NavHostFragment.
                val navHost = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                with(navHost.navController) {
                    setGraph(navInflater.inflate(R.navigation.reward_nav_graph).apply {
                        setStartDestination(R.id.rewardPartnerAutomaticRewardEnabledFragment)
                    }, null)
                }
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Up is treated as back. The call to super still runs afterwards, and its result is
            // returned.
            android.R.id.home -> onBackPressed();
        }
        return super.onOptionsItemSelected(item)
    }

    fun showLogo(logo: String?) {
        if (logo == null) {
            // Null hides the logo and shows the text title; after either branch, exactly one of
            // the two views is visible.
            binding.pageLogo.visibility = View.GONE
            binding.pageTitle.visibility = View.VISIBLE
        } else {
            // The suffix is appended to the given base. For example, a logo of x/partner loads
            // x/partner_round.png.
            val imgURI = "${logo}_round.png"
            val loader = Glide.with(this)
            val builder = loader.load(imgURI)
            builder.into(binding.pageLogo)
            binding.pageLogo.visibility = View.VISIBLE
            binding.pageTitle.visibility = View.GONE
        }
    }

    /**
     * Shows the partner title that a screen of this activity names in the page header; null
     * clears it.
     */
    fun setPageTitle(title: String?) {
        binding.pageTitle.text = title ?: ""
    }
}
