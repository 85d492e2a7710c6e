/*
 * Updates the home fragment's views from the value this observer receives. Flags either reload
 * partners into the stored response or drive the refresh spinner and loading dialog. Messages
 * become a snackbar or the expiring text. A DataResponse fills the greeting, discount, savings and
 * info text. Any other code reads an integer state for the call-to-action tile. onChanged casts
 * the value by `from` and passes flags and messages to helpers that switch on `from` again, so
 * each helper reaches its branches only through codes 0, 1, 2 and 4.
 */
package app.home.bind

import android.graphics.Typeface
import android.preference.PreferenceManager
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.evvemex.aasmartfuel.DismissDialogClickListener
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.DataResponse
import com.evvemex.aasmartfuel.models.Rewards
import com.evvemex.aasmartfuel.ui.home.HomeFragment
import java.text.DecimalFormat
import json.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.google.android.material.snackbar.Snackbar as ServiceManager
import ui.passcode.ImageBindingAdapters as BindingAdapters

// One observer class for several of the home screen's live values; `from` selects which one it handles.
class HomeObserver(val fragment: HomeFragment, val from: Int) : Observer<Any?> {
    /**
     * Each cast throws ClassCastException if the value has a different type than `from` implies; a
     * null value passes through the cast.
     */
    override fun onChanged(any: Any?) {
        when(from){
            0, 1 -> onFlagChanged(any as Boolean?)
            2 -> onMessageChanged(any as String?)
            3-> {
                val it = any as DataResponse?
                if (it != null) {
                    val errorCode = it.errorCode
                    // Error code 59 shows a long snackbar with errorMessage, or an empty text if
                    // that is null, and skips every other view update.
                    if (errorCode != null && errorCode == 59) {
                        val msg = it.errorMessage ?: ""
                        fragment.activity?.let { act ->
                            val snackbar = ServiceManager.make(act.findViewById<View>(android.R.id.content)!!, msg, ServiceManager.LENGTH_LONG)
                            snackbar.addCallback(ErrorSnackbarCallback(fragment))
                            snackbar.show()
                        }
                    } else {
                        // The greeting prefers the response's first name, then the profile's, then
                        // cardholderName; any exception while reading the profile gives "Hi,".
                        if (it.firstName != null) {
                            fragment.binding.ctaButton.text = "Hi ${it.firstName},"
                        } else {
                            try {
                                if (fragment.viewModel.profile.firstName != null) {
                                    fragment.binding.ctaButton.text =
                                        "Hi " + fragment.viewModel.profile.firstName + ","
                                } else {
                                    fragment.binding.ctaButton.text = "Hi " + it.cardholderName + ","
                                }
                            } catch (e: Exception) {
                                fragment.binding.ctaButton.text = "Hi,"
                            }
                        }
                        // The pattern groups thousands and keeps two decimals, so 1234.5 becomes
                        // "1,234.50". A value the format rejects is logged and leaves the previous
                        // text in place.
                        try {
                            fragment.binding.offerText.text =
                                DecimalFormat("#,##0.00").format(it.currentDiscount)
                        } catch (e: IllegalArgumentException) {
                            Log.w(
                                "HomeFragment",
                                "Wrong currentDiscount " + it.currentDiscount,
                                e
                            )
                        }
                        try {
                            fragment.binding.savingsText.text =
                                fragment.getString(R.string.your_savings_to_date, DecimalFormat("#,##0.00").format(it.savingsToDate))
                        } catch (e: IllegalArgumentException) {
                            Log.w(
                                "HomeFragment",
                                "Wrong savingsToDate " + it.savingsToDate,
                                e
                            )
                        }
                        // The context check comes first because requireContext throws once the
                        // fragment is detached.
                        if (it.expiryProcessFlag == "Y" && fragment.context != null) {
                            BindingAdapters.showAlertDialog(
                                fragment.requireContext(),
                                "Alert",
                                "Account balance is not available. Please try again later.",
                                "Ok", null, true, DismissDialogClickListener(6), null)
                        }
						// If alwaysOn is "Y" but rewards is null, infoText is left unchanged.
						if(it.alwaysOn == "Y") {
							if (it.rewards != null) {
								var rewards: String? = null
								// For other outlets, the label is the currencyInfo of the first
								// partner whose outlet_name matches outletName.
								if(it.outletName.equals("Uber"))
									rewards = "Uber gift cards"
								else {
									it.rewards?.partners?.find { elt -> elt.outlet_name == it.outletName }?.let { elt ->
										rewards = elt.currencyInfo
									}
								}
								val text = String.format("You have chosen to automatically convert your\nFuelPerks balance to %s. Learn more.", rewards)
								// Bold, clickable span over "Learn more"
								val start = text.indexOf("Learn more.")
								// Adding 10 covers "Learn more" without the final period.
								val end = start + 10
								// Without LinkMovementMethod, taps would not reach the clickable
								// span.
								fragment.binding.infoText.movementMethod = LinkMovementMethod.getInstance()
								// SPANNABLE makes the text getter return a Spannable, which the
								// cast below needs.
								fragment.binding.infoText.setText(text, TextView.BufferType.SPANNABLE)
								val spannable = fragment.binding.infoText.text as Spannable
								spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
								spannable.setSpan(LearnMoreSpan(0, fragment, it), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
							}
						}
						else {
							fragment.binding.infoText.text = "Check out your FuelPerks balance below"
						}
                    }

                }
            }
            4 -> onMessageChanged(any as String?)
            else -> {
                // State 2 hides the tile. State 0 shows the has-spun image, and any other state,
                // including null, shows the other image.
                val state = any as Int?
                if (state != 2) {
                    fragment.binding.ctaTile.visibility = View.VISIBLE
                    fragment.binding.ctaImage.setImageResource(
                        if (state == 0) R.drawable.cta_has_spun else R.drawable.cta_has_no_spun
                    )
                } else {
                    fragment.binding.ctaTile.visibility = View.GONE
                }
            }
        }
    }

    fun onFlagChanged(value: Boolean?) {
        when (from) {
            0 -> {
                // Reloads the partners and republishes the stored response with them as its rewards
                fragment.viewModel.let { vm ->
                    vm.viewModelScope.launch {
                        val response = vm.dataSource.getData()
                        // first() suspends until the LiveData emits, then takes that single value.
                        val partners = vm.partnerDao.loadAllPartners().asFlow().first() as List<com.evvemex.aasmartfuel.models.Partner>
                        // A null stored response is skipped, so nothing is published.
                        response?.rewards = Rewards(partners)
                        if (response != null) {
                            // viewModelScope runs on the main dispatcher, so setting the value
                            // directly is allowed here.
                            vm.dataResponse.value = response
                        }
                    }
                }
            }
            else -> {
                val layout = fragment.binding.refreshLayout
                if (layout != null) {
                    // A null flag throws here.
                    val refreshing = value!!
                    layout.isRefreshing = refreshing
                    val context = fragment.context
                    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
                    // A parse exception yields an empty, non-null DataResponse, so the dialog
                    // opens only when parsing returns null while refreshing.
                    val response: DataResponse? = try {
                        JsonParser().parse(DataResponse::class.java, preferences.getString("data", null)) as DataResponse?
                    } catch (e: Exception) {
                        DataResponse()
                    }
                    if (response == null && refreshing) {
                        fragment.loadingDialog.show()
                    }
                    // The dialog is dismissed when refreshing stops, but only if it is showing.
                    if (!refreshing && fragment.loadingDialog.isShowing) {
                        fragment.loadingDialog.dismiss()
                    }
                }
            }
        }
    }

    fun onMessageChanged(message: String?) {
        // Code 2 shows the message as a snackbar and closes the loading dialog; code 4 writes it
        // to expiringText.
        when (from) {
            2 -> {
                if (fragment.context != null) {
                    // A null message throws here.
                    BindingAdapters.showSnackbar(fragment.requireContext(), message!!)
                    if (fragment.loadingDialog.isShowing) {
                        fragment.loadingDialog.dismiss()
                    }
                }
            }
            else -> fragment.binding.expiringText.text = message
        }
    }
}
