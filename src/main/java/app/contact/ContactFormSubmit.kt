/*
 * Submits the contact form once a reCAPTCHA token has been obtained for the custom "CONTACT_FORM"
 * action. It uses the client already held by the view model. On a token, it builds request bodies
 * from the saved user's parts and the form fields, calls submitContactForm on the io scheduler,
 * and hands the result to ResponseCallback on the main thread. On a reCAPTCHA failure it reports
 * the error and clears isSubmitting.
 */
package app.contact

import android.content.Context
import app.api.ServiceHolder
import app.db.AppDatabase
import app.util.StringBuilderUtils
import com.google.android.recaptcha.RecaptchaAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody.Companion.toRequestBody as toS50

class ContactFormSubmit(private val viewModel: RecaptchaViewModel,
    private val appContext: Context,
    private val name: String,
    private val email: String,
    private val phone: String,
    private val message: String
) {

    suspend fun submit() {
        // When recaptchaClient is null, nothing runs: no request is made and isSubmitting is left
        // as it was.
        viewModel.recaptchaClient?.let { recaptchaClient ->
            val recaptchaAction = RecaptchaAction.custom("CONTACT_FORM")

            recaptchaClient.execute(recaptchaAction).onSuccess { captchaToken ->

                val deviceId = AppDatabase.getSiteKey(appContext)
                // user must already hold a user; the !! throws otherwise.
                val user = viewModel.user.value!!

                // The four user parts come from StringBuilderUtils with a null second argument.
                // Each form string becomes a RequestBody through the aliased toRequestBody with a
                // null media type.
                val contactSingle = ServiceHolder.apiClient.value.submitContactForm(
                    StringBuilderUtils.cardholderIdPart(user, null),
                    StringBuilderUtils.cardNumberPart(user, null),
                    StringBuilderUtils.deviceIdPart(user, null),
                    StringBuilderUtils.securityHashPart(user, null),
                    name.toS50(null),
                    email.toS50(null),
                    phone.toS50(null),
                    message.toS50(null),
                    "android".toS50(null),
                    captchaToken.toS50(null),
                    deviceId.toS50(null)
                )

                // The subscription is kept in the view model's disposables. ResponseCallback gets
                // 0 here, where the feedback path passes 1.
                viewModel.disposables.add(contactSingle
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(ResponseCallback(viewModel, 0)))
            }.onFailure { e ->
                viewModel.handleHttpError(e)
                // No request follows a failed token, so the submitting flag is reset here.
                viewModel.isSubmitting.value = false
            }
        }
    }
}
