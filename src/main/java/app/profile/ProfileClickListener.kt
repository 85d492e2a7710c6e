package app.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.PopupMenu
import androidx.core.widget.addTextChangedListener

import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.ui.profile.ProfileActivity

import app.util.isValidEmail
import app.util.setupDropdown
import app.util.setupDropdownClear
import app.util.setupEditText
import app.util.setupEditTextClear

import app.api.ServiceHolder

import app.util.StringBuilderUtils.deviceIdPart as accessTokenBody
import app.util.StringBuilderUtils.securityHashPart as refreshTokenBody
import app.util.StringBuilderUtils.cardholderIdPart as sessionIdBody
import app.util.StringBuilderUtils.cardNumberPart as userIdBody

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The value of action picks the behaviour. 0 opens the web login page, 1 edits or saves the
 * profile, 2 shows the country menu, and any other value shows the phone-code menu.
 */
class ProfileClickListener(private val activity: ProfileActivity, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {

            0 -> {
                openWebPage("https://www.motoring-club.example/site-info/log-in/?method=club")
            }

            // First tap switches the form to edit mode, the next one validates and submits it
            1 -> {
                if (activity.hasChanges) {
                    // Every check runs before anything is sent, so all invalid fields show their
                    // errors at once rather than one per tap.
                    var hasError = false
                    if (activity.viewModel.firstName.value.isNullOrEmpty()) {
                        activity.binding.nameLayout.error = "Enter your first name"
                        hasError = true
                    }
                    if (activity.viewModel.lastName.value.isNullOrEmpty()) {
                        activity.binding.lnameLayout.error = "Enter your second name"
                        hasError = true
                    }

                    if (!isValidEmail(activity.viewModel.email.value)) {
                        activity.binding.emailLayout.error = "Enter a valid email"
                        hasError = true
                    }
                    if (activity.viewModel.phoneCode.value.isNullOrEmpty()) {
                        activity.binding.phoneCodeLayout.error = "Required"
                        hasError = true
                    }
                    if (activity.viewModel.phone.value.isNullOrEmpty()) {
                        activity.binding.phoneLayout.error = "Enter your phone number"
                        hasError = true
                    }
                    // New Zealand profiles must pick an address that carries a dpid. Other
                    // profiles must fill the country field instead.
                    if (activity.profile?.country == "New Zealand" && activity.viewModel.address?.dpid.isNullOrEmpty()) {
                        activity.binding.addressLayout.error = "Select your address"
                        hasError = true
                    }
                    if (activity.profile?.country != "New Zealand" && activity.viewModel.country.value.isNullOrEmpty()) {
                        activity.binding.countryEditText.error = "Please select your country"
                        hasError = true
                    }
                    if (!hasError) {
                        val viewModel = activity.viewModel
                        viewModel.loading.value = true
                        val user = viewModel.user.value!!
                        // These fields passed the null-or-empty checks above, so the !! asserts
                        // cannot fail on them.
                        val firstName = viewModel.firstName.value!!
                        val lastName = viewModel.lastName.value!!
                        val email = viewModel.email.value!!
                        val phoneCode = viewModel.phoneCode.value!!
                        val phone = viewModel.phone.value!!
                        val address = viewModel.address
                        val city = viewModel.city.value
                        val state = viewModel.state.value
                        val country = viewModel.country.value
                        // Optional city, state and country are sent as empty strings rather than
                        // left out. Without an address, an empty dpid is sent.
                        val request = ServiceHolder.apiClient.value.updateCardholder(
                            userIdBody(user, null),
                            accessTokenBody(user, null),
                            refreshTokenBody(user, null),
                            sessionIdBody(user, null),
                            firstName.toRequestBody(null),
                            lastName.toRequestBody(null),
                            phoneCode.toRequestBody(null),
                            phone.toRequestBody(null),
                            email.toRequestBody(null),
                            if (address != null) address.dpid!!.toRequestBody(null) else "".toRequestBody(null),
                            "native".toRequestBody(null),
                            if (city.isNullOrEmpty()) "".toRequestBody(null) else city.toRequestBody(null),
                            if (state.isNullOrEmpty()) "".toRequestBody(null) else state.toRequestBody(null),
                            if (country.isNullOrEmpty()) "".toRequestBody(null) else country.toRequestBody(null)
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                        // The observer is kept in viewModel.disposables so it can be disposed
                        // along with the others.
                        val observer = SaveResultHandler(viewModel, 3)
                        request.subscribe(observer)
                        viewModel.disposables.add(observer)
                    }
                } else {
                    // This is set first so the next tap on the button validates and submits
                    // instead of re-enabling the fields.
                    activity.hasChanges = true
                    setupEditText(activity, activity.binding.nameEditText)
                    setupEditText(activity, activity.binding.lnameEditText)
                    setupEditText(activity, activity.binding.emailEditText)
                    setupEditText(activity, activity.binding.phoneEditText)
                    setupDropdown(activity, activity.binding.addressEditText)
                    setupDropdown(activity, activity.binding.cityEditText)
                    setupDropdown(activity, activity.binding.stateEditText)
                    setupEditTextClear(activity.binding.nameEditText) { it.setText("") }
                    setupEditTextClear(activity.binding.lnameEditText) { it.setText("") }
                    setupEditTextClear(activity.binding.emailEditText) { it.setText("") }
                    setupEditTextClear(activity.binding.phoneEditText) { it.setText("") }
                    setupDropdownClear(activity.binding.addressEditText) { it.setText("") }
                    setupDropdownClear(activity.binding.cityEditText) { it.setText("") }
                    setupDropdownClear(activity.binding.stateEditText) { it.setText("") }
                    activity.binding.nameEditText.isEnabled = true
                    activity.binding.lnameEditText.isEnabled = true
                    activity.binding.emailEditText.isEnabled = true
                    activity.binding.phoneEditText.isEnabled = true
                    activity.binding.addressEditText.isEnabled = true
                    activity.binding.phoneCodeEditText.isEnabled = true
                    activity.binding.cityEditText.isEnabled = true
                    activity.binding.stateEditText.isEnabled = true
                    activity.binding.countryEditText.isEnabled = true
                    activity.binding.saveButton.text = activity.getString(R.string.save_changes)
                    activity.binding.addressEditText.addTextChangedListener {
                        // Each text change schedules its own lookup one second later. The text is
                        // read when the lookup runs, so it sees the latest input. Only text longer
                        // than three characters triggers a search, and the old suggestions are
                        // cleared first.
                        Handler(Looper.getMainLooper()).postDelayed({
                            val address = it.toString()
                            if (address.length > 3) {
                                activity.viewModel.addresses.clear()
                                activity.viewModel.loadAddresses(address)
                            }
                        }, 1000)

                    }

                }

            }
            2 -> {
                val menu = PopupMenu(activity, activity.binding.countryEditText)
                menu.menuInflater.inflate(R.menu.menu_country_code, menu.menu)
                menu.setOnMenuItemClickListener(MenuItemClickListener(activity, 0))
                menu.show()
            }
            else -> {
                val menu = PopupMenu(activity, activity.binding.phoneCodeEditText)
                // The set of phone codes offered depends on whether the profile country is New
                // Zealand.
                if (activity.profile?.country == "New Zealand") {
                    menu.menuInflater.inflate(R.menu.menu_phone_code, menu.menu)
                } else {
                    menu.menuInflater.inflate(R.menu.menu_country_phone_code, menu.menu)
                }
                menu.setOnMenuItemClickListener(MenuItemClickListener(activity, 1))
                // The keyboard is hidden before the menu opens. Any failure here is only logged,
                // so the menu is still shown.
                try {
                    val view = activity.currentFocus
                    if (view != null) {
                        val imm: InputMethodManager =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(
                            view.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                menu.show()
            }
        }
    }

    private fun openWebPage(url: String) {
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        activity.startActivity(intent)
    }
}
