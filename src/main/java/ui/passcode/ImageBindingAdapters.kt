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
import androidx.biometric.i0_2
import androidx.biometric.j0_2
import androidx.biometric.m_2
import androidx.biometric.o_2
import androidx.biometric.r_2
import androidx.biometric.s_2
import androidx.biometric.u_2
import androidx.biometric.y_2
import androidx.compose.ui.platform.f1_2
import androidx.fragment.app.d0_2
import com.evvemex.aasmartfuel.DismissDialogClickListener
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.DataResponse
import com.evvemex.aasmartfuel.ui.profile.ProfileActivity
import com.google.android.material.textfield.TextInputLayout
import app.contact.ClearTextAction
import ik.l0_2
import java.util.concurrent.Executor
import java.util.regex.Pattern
import app.partner.ProfileNavigationCallback
import app.passcode.PasscodeDialogFragment
import partner.removal.RemovePartnerDialogListener
import te.l_2

object ImageBindingAdapters{

  private val dataStoreDelegate = p3.a_2(f1_2.I, com.facebook.imageutils.c_2.a(l0_2.b.plus(bd.a_2.c())))

  fun addClearIconToDropdown(activity: ProfileActivity, autoCompleteTextView: AppCompatAutoCompleteTextView) {
    val clearIcon = o2.c_2.b(activity, R.drawable.ic_action_clear)
    // setCompoundDrawables draws nothing without bounds, so the icon is sized to its intrinsic
    // dimensions first.
    clearIcon?.setBounds(0, 0, clearIcon.intrinsicWidth, clearIcon.intrinsicHeight)
    autoCompleteTextView.setCompoundDrawables(null, null, clearIcon, null)
  }

  fun addClearIconToEditText(activity: ProfileActivity, editText: AppCompatEditText) {
    val clearIcon = o2.c_2.b(activity, R.drawable.ic_action_clear)
    // Same bounds requirement as the dropdown icon.
    clearIcon?.setBounds(0, 0, clearIcon.intrinsicWidth, clearIcon.intrinsicHeight)
    editText.setCompoundDrawables(null, null, clearIcon, null)
  }

  fun authenticateUser(activity: androidx.appcompat.app.a_2,
                       callback: ProfileNavigationCallback, isSetPasscode:Boolean) {
    // A stored "passcode" means an unlock path; null means none is set yet, so the set-up path
    // below runs.
    if(PreferenceManager.getDefaultSharedPreferences(activity)
            .getString("passcode", null) != null) {
      // With "touch_id" absent or false, the 4-digit passcode dialog is used instead of
      // biometrics.
      if(PreferenceManager.getDefaultSharedPreferences(activity)
              .getBoolean("touch_id", false)) {
        val biometricManager = s_2(r_2(activity))
        // Any result other than 0 only shows a toast. No prompt or fallback dialog is offered.
        if (biometricManager.a() == 0) {
          // Before API 28 the callbacks are posted through a Handler on the activity's main
          // looper.
          val executor: Executor = if (Build.VERSION.SDK_INT >= 28) {
            o2.g_2.a(activity)
          } else {
            m_2(Handler(activity.mainLooper))
          }
          val cancellationSignal = CancellationSignal()
          cancellationSignal.setOnCancelListener(CancelSignalListener())

          val authCallback = BiometricAuthCallback(activity, callback)
          val fragmentManager =  activity.getSupportFragmentManager()
          val biometricViewModel = e8.g_2(activity).o(y_2::class.java) as y_2
          biometricViewModel.d = executor
          biometricViewModel.e = authCallback

          // The title and negative text must be non-empty, or prompt set-up throws
          // IllegalArgumentException.
          if (TextUtils.isEmpty("Authentication Required")) {
            throw IllegalArgumentException("Title must be set and non-empty.")
          }
          if (!bd.a_2.h0(0)) {
            throw IllegalArgumentException(a3.n_2.p("Authenticator combination is unsupported on API ",
                    Build.VERSION.SDK_INT, ": ").append(0.toString()).toString())
          }
          if (TextUtils.isEmpty("Cancel")) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
          }
          TextUtils.isEmpty("Cancel")
          val promptInfo = u_2("Authentication Required", "",
                  "Touch your finger on the finger print sensor to authorise your account.", "Cancel", true,
                  false, 0)

          // Both early returns show no prompt and never reach the auth callback, so the caller
          // gets no result at all.
          if (fragmentManager == null) {
            Log.e("BiometricPromptCompat",
                    "Unable to start authentication. Client fragment manager was null.")
            return
          }

          if (fragmentManager.N()) {
            Log.e("BiometricPromptCompat",
                    "Unable to start authentication. Called after onSaveInstanceState().")
            return
          }

          // An existing fragment under this tag is reused, so repeated calls never add a second
          // one.
          var fragment = fragmentManager.D("androidx.biometric.BiometricFragment") as o_2?
          if (fragment == null) {
            fragment = o_2()
            val args = Bundle()
            args.putBoolean("host_activity", true)
            fragment.setArguments(args)

            val transaction = androidx.fragment.app.a_2(fragmentManager)
            transaction.e(0, fragment, "androidx.biometric.BiometricFragment", 1)
            transaction.d(true)

            fragmentManager.x(true)
            fragmentManager.E()
          }

          val viewModel = fragment.b
          viewModel.f = promptInfo
          viewModel.g = null

          if (fragment.k()) {
            val negativeButtonText = fragment.getString(R.string.confirm_device_credential_password)
            fragment.b.k = negativeButtonText
          } else {
            fragment.b.k = null
          }

          val context = fragment.getContext()

          // On API 29 without any reported biometric hardware, or when device credential is not usable, fall back
          val shouldTryFingerprint =
                  (Build.VERSION.SDK_INT == 29
                          && !fragment.getArguments()!!.getBoolean("has_fingerprint",
                                  fragment.getContext().let { it != null && it.packageManager != null && i0_2.a(it.packageManager) })
                          && !fragment.getArguments()!!.getBoolean("has_face",
                                  Build.VERSION.SDK_INT >= 29 && fragment.getContext().let { it != null && it.packageManager != null && j0_2.a(it.packageManager) })
                          && !fragment.getArguments()!!.getBoolean("has_iris",
                                  Build.VERSION.SDK_INT >= 29 && fragment.getContext().let { it != null && it.packageManager != null && j0_2.b(it.packageManager) }))
                          || (fragment.k() && s_2(r_2(context)).a() != 0)
          if (shouldTryFingerprint) {
            fragment.b.n = true
            fragment.m()
          } else if (fragment.b.p) {
            // When this flag is set, the start is posted 600 ms later instead of running at once.
            fragment.c.postDelayed(androidx.biometric.n_2(fragment), 600L)
          } else {
            fragment.r()
          }
        }else{
          Toast.makeText(activity, "Biometric Authentication not supported", Toast.LENGTH_SHORT).show()
        }
      }else {
        val builder = g.i_2(activity)
        val  passCode = AppCompatEditText(activity, null)
        passCode.inputType = InputType.TYPE_CLASS_NUMBER
        passCode.isSingleLine = true
        // LengthFilter caps input at 4 characters but does not require exactly 4.
        passCode.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        builder.m("Passcode")
        builder.i("Enter your 4 digit passcode")
        builder.n(passCode)
        builder.l("Ok",
                PasscodeVerifyClickListener(activity, passCode, callback))
        builder.k("Cancel", DismissDialogClickListener(1))
        builder.o()
      }
    }else {
      val pref = PreferenceManager.getDefaultSharedPreferences(activity)
      val response: DataResponse?
      response =
              try {
                ng.n_2().c(
                        DataResponse::class.java,
                        pref.getString("data", null)
                ) as DataResponse?
              } catch (e: Exception) {
                DataResponse()
              }

      // Only aaMember "N" gets the plain password dialog; every other value gets
      // PasscodeDialogFragment.
      if (response!!.aaMember == "N"){
        val builder = g.i_2(activity)
        val  passCode = AppCompatEditText(activity, null)
        builder.i("For your AA Smartfuel account")
        builder.m("Enter password")
        builder.n(passCode)
        builder.l("OK",
                PasscodeSaveClickListener(activity, passCode, isSetPasscode, callback))
        builder.k("CANCEL", DismissDialogClickListener(2))
        builder.o()

      }else {
        val dialog = PasscodeDialogFragment()
        val bundle = Bundle()
        bundle.putBoolean("IS_SET_PASSCODE", isSetPasscode)
        dialog.arguments = bundle
        dialog.listener = callback
        dialog.n(activity.supportFragmentManager, "dialog")
      }
    }
  }

  fun watchDropdownInput(autoCompleteTextView: AppCompatAutoCompleteTextView) {
    // The field must sit two levels inside a TextInputLayout, or the cast throws
    // ClassCastException.
    val parent = autoCompleteTextView.parent.parent
    val textInputLayout = parent as TextInputLayout

    autoCompleteTextView.addTextChangedListener(TextInputWatcher(textInputLayout, 1))
  }

  fun watchTextInput(editText: AppCompatEditText) {
    // Same rule: the grandparent must be a TextInputLayout.
    val parent = editText.parent.parent
    val textInputLayout = parent as TextInputLayout

    editText.addTextChangedListener(TextInputWatcher(textInputLayout, 0))
  }

  fun getAppVersionName() : String{
    var info: PackageManager? = null
    return try {
      info =  androidx.datastore.preferences.protobuf.h_2.c().packageManager
      val packageInfo = info.getPackageInfo( androidx.datastore.preferences.protobuf.h_2.c().packageName, 0)
      packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
      // "1.0" is returned when the package cannot be found.
      e.printStackTrace()
      "1.0"
    }
  }

  fun getDataStore2(activity: androidx.appcompat.app.a_2): q3.c_2 {
    val delegate = dataStoreDelegate
    // Lock-free fast path: once the store exists it is returned without taking the lock.
    val existing = delegate.e
    if (existing != null) {
      return existing
    }
    // Create the store only once, even when called from several threads
    synchronized(delegate.d) {
      // The check is repeated under the lock because another thread may have built the store
      // between the first check and entering the lock. This keeps the store to exactly one
      // instance.
      if (delegate.e == null) {
        val applicationContext = activity.applicationContext
        val migrations = delegate.b.invoke(applicationContext)
        val scope = delegate.c
        val producer = v.y_2(13, applicationContext, delegate)
        val wrappedProducer = v.f0_2(producer, 5)
        val handler = v9.d_2()
        val initializers = rd.c_2.X(n3.c_2(migrations, null))
        val store = n3.f0_2(wrappedProducer, initializers, handler, scope)
        delegate.e = q3.c_2(store)
      }
      return delegate.e!!
    }
  }

  fun getScreenHeight(activity: d0_2): Int{
    val displayMetrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
  }

  private const val EMAILPTRN : String = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$"
  fun isValidEmail(email: String): Boolean{
    val pattern = Pattern.compile(EMAILPTRN)
    val matcher =  pattern.matcher(email)
    return matcher.matches()
  }

  fun loadImage(imageView: AppCompatImageView?, context: Context, imageUrl: String?) {
    com.bumptech.glide.b_2.b(context)
            .b(context)
            .l(imageUrl)
            .x(imageView)
  }

  fun loadRoundImage(imageView: AppCompatImageView?, imageUrl: String) {
    // imageView must be non-null. "_round.png" is appended, so "x/logo" loads "x/logo_round.png".
    com.bumptech.glide.b_2.e(imageView!!.context)
            .l(imageUrl + "_round.png")
            .x(imageView)
  }

  fun setupDropdownTouchListener(autoCompleteTextView: AppCompatAutoCompleteTextView, clearTextAction: ClearTextAction) {
    autoCompleteTextView.setOnTouchListener(DrawableTouchListener(clearTextAction, autoCompleteTextView, 0))
    watchDropdownInput(autoCompleteTextView)
  }

  fun setupEditTextTouchListener(editText: AppCompatEditText, clearTextAction: ClearTextAction) {
    editText.setOnTouchListener(DrawableTouchListener(clearTextAction, editText, 1))
    watchTextInput(editText)
  }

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
    val builder = g.i_2(context)
    builder.m(title)
    builder.i(message)
    (builder.c as g.e_2).k = cancelable
    builder.l(positiveText, positiveListener)
    // The negative button is added only when negativeText is non-null.
    negativeText?.let {
      builder.k(negativeText, removePartnerListener)
    }
    builder.f().show()
  }

  fun showLinkDialog(
          context: androidx.appcompat.app.a_2,
          title: String?,
          message: Spanned?,
          positiveText: String?,
          positiveListener: DialogInterface.OnClickListener?
  ) {
    val builder = g.i_2(context)
    builder.m(title)
    builder.i(message)
    (builder.c as g.e_2).k = false
    builder.l(positiveText, positiveListener)
    val dialog = builder.f()
    dialog.show()
    // This runs after show(), once the message view exists. Without LinkMovementMethod, links in
    // the Spanned do not respond to taps.
    dialog.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
  }

  fun showSnackbar(context: Context, message: String) {
    // context must be an Activity, or the cast throws ClassCastException.
    val snackbar = l_2.f((context as Activity).findViewById(android.R.id.content), message)
    // This lets long messages wrap to up to 10 lines.
    snackbar.c.findViewById<TextView>(com.eltetix.sdk.R.id_2.snackbar_text)?.maxLines = 10 // this will select the text view
    snackbar.g()
  }

}
