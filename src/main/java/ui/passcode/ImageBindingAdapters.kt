/*
 * Static helpers, exposed to Java through @JvmStatic, for text-field clear icons and input
 * watchers, Glide image loading, alert dialogs, toasts and snackbars, and app version, screen
 * height and email checks. The largest part is authenticateUser, which reads the default
 * SharedPreferences to choose a path. With a stored passcode, it shows a biometric prompt or a
 * 4-digit passcode dialog. Without one, it shows a password dialog or PasscodeDialogFragment,
 * based on a member flag in the cached "data" JSON. Each touch-listener setup method also installs
 * the matching text watcher, so these two steps always happen together.
 */
package ui.passcode

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.preference.PreferenceManager
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.evvemex.aasmartfuel.AASmartfuelApplication
import com.evvemex.aasmartfuel.ui.onboarding.dataStore
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.evvemex.aasmartfuel.DismissDialogClickListener
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.DataResponse
import com.evvemex.aasmartfuel.ui.profile.ProfileActivity
import com.google.android.material.textfield.TextInputLayout
import app.contact.ClearTextAction
import java.util.concurrent.Executor
import java.util.regex.Pattern
import app.partner.ProfileNavigationCallback
import app.listeners.ContactUsListener
import app.passcode.PasscodeDialogFragment
import partner.removal.RemovePartnerDialogListener

object ImageBindingAdapters{

  @JvmStatic
  fun addClearIconToDropdown(activity: ProfileActivity, autoCompleteTextView: AppCompatAutoCompleteTextView) {
    val clearIcon = ContextCompat.getDrawable(activity, R.drawable.ic_action_clear)
    // setCompoundDrawables draws a drawable at its own bounds, which start empty, so without this
    // call the icon would have zero size and stay hidden.
    clearIcon?.setBounds(0, 0, clearIcon.intrinsicWidth, clearIcon.intrinsicHeight)
    autoCompleteTextView.setCompoundDrawables(null, null, clearIcon, null)
  }

  @JvmStatic
  fun addClearIconToEditText(activity: ProfileActivity, editText: AppCompatEditText) {
    val clearIcon = ContextCompat.getDrawable(activity, R.drawable.ic_action_clear)
    // The bounds must be set before attaching, for the same reason as for the dropdown icon.
    clearIcon?.setBounds(0, 0, clearIcon.intrinsicWidth, clearIcon.intrinsicHeight)
    editText.setCompoundDrawables(null, null, clearIcon, null)
  }

  @JvmStatic
  fun authenticateUser(activity: AppCompatActivity,
                       callback: ContactUsListener?, isSetPasscode:Boolean) {
    // A stored "passcode" means one already exists, so it is checked here; otherwise the user is
    // sent into setting one up.
    if(PreferenceManager.getDefaultSharedPreferences(activity)
            .getString("passcode", null) != null) {
      if(PreferenceManager.getDefaultSharedPreferences(activity)
              .getBoolean("touch_id", false)) {
        val biometricManager = BiometricManager.from(activity)
        // Zero is BiometricManager.BIOMETRIC_SUCCESS. Any other status, such as no hardware or no
        // enrolled fingerprint, goes to the toast, and no passcode fallback is offered.
        if (biometricManager.canAuthenticate() == 0) {
          // Callbacks run on the main thread (through a Handler on its looper before API 28).
          val executor: Executor = ContextCompat.getMainExecutor(activity)
          val cancellationSignal = CancellationSignal()
          cancellationSignal.setOnCancelListener(CancelSignalListener())

          val authCallback = BiometricAuthCallback(activity, callback)
          val promptInfo = BiometricPrompt.PromptInfo.Builder()
                  .setTitle("Authentication Required")
                  .setSubtitle("")
                  .setDescription("Touch your finger on the finger print sensor to authorise your account.")
                  .setNegativeButtonText("Cancel")
                  .setConfirmationRequired(true)
                  .build()
          // Results arrive in BiometricAuthCallback, which holds the activity and the listener.
          BiometricPrompt(activity, executor, authCallback).authenticate(promptInfo)
        }else{
          Toast.makeText(activity, "Biometric Authentication not supported", Toast.LENGTH_SHORT).show()
        }
      }else {
        val builder = AlertDialog.Builder(activity)
        val  passCode = AppCompatEditText(activity, null)
        passCode.inputType = InputType.TYPE_CLASS_NUMBER
        passCode.isSingleLine = true
        // The length filter caps input at 4 characters, and the number input type limits the
        // keyboard to digits, which matches the "4 digit" message.
        passCode.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        builder.setTitle("Passcode")
        builder.setMessage("Enter your 4 digit passcode")
        builder.setView(passCode)
        builder.setPositiveButton("Ok",
                PasscodeVerifyClickListener(activity, passCode, callback))
        builder.setNegativeButton("Cancel", DismissDialogClickListener(1))
        builder.show()
      }
    }else {
      val pref = PreferenceManager.getDefaultSharedPreferences(activity)
      val response: DataResponse?
      response =
              try {
                // Gson returns null for a null string, and the elvis operator replaces that with
                // an empty DataResponse. A malformed string throws instead, and the catch gives
                // the same empty default, so response is never null here.
                Gson().fromJson(
                        pref.getString("data", null),
                        DataResponse::class.java
                ) as DataResponse? ?: DataResponse()
              } catch (e: Exception) {
                DataResponse()
              }

      // Only the exact value "N" leads to the password dialog. Any other value, including whatever
      // an empty DataResponse holds, opens PasscodeDialogFragment.
      if (response!!.aaMember == "N"){
        val builder = AlertDialog.Builder(activity)
        val  passCode = AppCompatEditText(activity, null)
        builder.setMessage("For your AA Smartfuel account")
        builder.setTitle("Enter password")
        builder.setView(passCode)
        builder.setPositiveButton("OK",
                PasscodeSaveClickListener(activity, passCode, isSetPasscode, callback))
        builder.setNegativeButton("CANCEL", DismissDialogClickListener(2))
        builder.show()

      }else {
        val dialog = PasscodeDialogFragment()
        val bundle = Bundle()
        // The fragment reads its mode from this argument key, so the key must match the one it
        // looks up.
        bundle.putBoolean("IS_SET_PASSCODE", isSetPasscode)
        dialog.arguments = bundle
        dialog.listener = callback
        dialog.show(activity.supportFragmentManager, "dialog")
      }
    }
  }

  @JvmStatic
  fun watchDropdownInput(autoCompleteTextView: AppCompatAutoCompleteTextView) {
    // Material's TextInputLayout wraps its edit text in an inner frame, so the grandparent is the
    // layout. A view placed any other way throws ClassCastException here.
    val parent = autoCompleteTextView.parent.parent
    val textInputLayout = parent as TextInputLayout

    autoCompleteTextView.addTextChangedListener(TextInputWatcher(textInputLayout, 1))
  }

  @JvmStatic
  fun watchTextInput(editText: AppCompatEditText) {
    val parent = editText.parent.parent
    val textInputLayout = parent as TextInputLayout

    editText.addTextChangedListener(TextInputWatcher(textInputLayout, 0))
  }

  @JvmStatic
  fun getAppVersionName() : String{
    var info: PackageManager? = null
    return try {
      info =  AASmartfuelApplication.instance.packageManager
      val packageInfo = info.getPackageInfo( AASmartfuelApplication.instance.packageName, 0)
      // The NameNotFoundException fallback returns "1.0"; the package name is the app's own.
      packageInfo.versionName!!
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
      "1.0"
    }
  }

  /** The app's preferences DataStore (the one store the onboarding flags live in). */
  @JvmStatic
  fun getDataStore2(activity: AppCompatActivity): DataStore<Preferences> {
    return activity.dataStore
  }

  @JvmStatic
  fun getScreenHeight(activity: FragmentActivity): Int{
    val displayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    // This is the display height in physical pixels, as reported by the default display's metrics.
    return displayMetrics.heightPixels
  }

  /**
   * The part before "@" allows letters, digits and common symbols. The domain is either a
   * bracketed dotted quad of 1–3 digit groups or dot-separated labels ending in at least two
   * letters.
   */
  private const val EMAILPTRN : String = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$"
  @JvmStatic
  fun isValidEmail(email: String): Boolean{
    val pattern = Pattern.compile(EMAILPTRN)
    val matcher =  pattern.matcher(email)
    return matcher.matches()
  }

  @JvmStatic
  fun loadImage(imageView: AppCompatImageView?, context: Context, imageUrl: String?) {
    // The view is unwrapped with !!, so callers must pass a non-null view even though the type
    // allows null.
    Glide.with(context)
            .load(imageUrl)
            .into(imageView!!)
  }

  @JvmStatic
  fun loadRoundImage(imageView: AppCompatImageView?, imageUrl: String) {
    Glide.with(imageView!!.context)
            .load(imageUrl + "_round.png")
            .into(imageView)
  }

  @JvmStatic
  fun setupDropdownTouchListener(autoCompleteTextView: AppCompatAutoCompleteTextView, clearTextAction: ClearTextAction) {
    // The clear-icon touch handler and the text watcher are installed together; watchDropdownInput
    // needs the same TextInputLayout nesting.
    autoCompleteTextView.setOnTouchListener(DrawableTouchListener(clearTextAction, autoCompleteTextView, 0))
    watchDropdownInput(autoCompleteTextView)
  }

  @JvmStatic
  fun setupEditTextTouchListener(editText: AppCompatEditText, clearTextAction: ClearTextAction) {
    // As with the dropdown, this requires the edit text to sit inside a TextInputLayout, or
    // watchTextInput throws.
    editText.setOnTouchListener(DrawableTouchListener(clearTextAction, editText, 1))
    watchTextInput(editText)
  }

  @JvmStatic
  fun showAlertDialog(
          context: Context,
          title: String?,
          message: String,
          positiveText: String?,
          negativeText: String?,
          cancelable: Boolean,
          positiveListener: DialogInterface.OnClickListener?,
          removePartnerListener: RemovePartnerDialogListener?
  ) {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(title)
    builder.setMessage(message)
    builder.setCancelable(cancelable)
    builder.setPositiveButton(positiveText, positiveListener)
    // The negative button is added only when its text is non-null, and its clicks go to
    // removePartnerListener rather than positiveListener.
    negativeText?.let {
      builder.setNegativeButton(negativeText, removePartnerListener)
    }
    builder.create().show()
  }

  @JvmStatic
  fun showLinkDialog(
          context: AppCompatActivity,
          title: String?,
          message: Spanned?,
          positiveText: String?,
          positiveListener: DialogInterface.OnClickListener?
  ) {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(title)
    builder.setMessage(message)
    builder.setCancelable(false)
    builder.setPositiveButton(positiveText, positiveListener)
    val dialog = builder.create()
    // The message TextView exists only after show(), so the movement method must be set afterwards
    // for links in the Spanned message to respond to taps.
    dialog.show()
    // The safe call leaves the links inert, without crashing, if the view is not found.
    dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
  }

  /** A short message at the bottom of the screen. */
  @JvmStatic
  fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
  }

  @JvmStatic
  fun showSnackbar(context: Context, message: String) {
    // The context must be an Activity, or the cast throws. The snackbar attaches to the activity's
    // root content view.
    val snackbar = Snackbar.make((context as Activity).findViewById<android.view.View>(android.R.id.content)!!, message, Snackbar.LENGTH_LONG)
    // Raising maxLines lets long messages wrap up to 10 lines instead of being cut at the
    // snackbar's default limit.
    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 10 // this will select the text view
    snackbar.show()
  }

}
