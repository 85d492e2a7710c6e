/*
 * Sends the feedback form. A new reCAPTCHA client is created from the application and the site key
 * on every call, and a "FEEDBACK_FORM" token is then executed. With the token it calls
 * sendFeedbackForm with the user parts, the form fields, "android", the feedback text, the token
 * and deviceId. The call is subscribed on io and observed on the main thread into ResponseCallback
 * with 1. Failure to create the client sets errorMessage, while a token failure goes through
 * handleHttpError. Both clear isLoading.
 */
package app.contact

import app.api.ServiceHolder
import app.db.AppDatabase
import app.util.StringBuilderUtils
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody.Companion.toRequestBody as toS50

class FeedbackFormSubmit(
    private val viewModel: ContactViewModel,
    private val name: String,
    private val email: String,
    private val phone: String,
    private val message: String,
    private val feedback: String
) {

    suspend fun submit() {
        // getClient yields a Result. getOrElse either unwraps the client or runs the block, whose
        // return leaves submit entirely.
        val recaptchaClient = Recaptcha.getClient(
            viewModel.getApplication(),
            AppDatabase.getSiteKey(viewModel.getApplication())
        ).getOrElse { err ->
            viewModel.errorMessage.value = err.message
            viewModel.isLoading.value = false
            // This return is non-local and exits submit. isLoading is cleared first so the screen
            // does not stay in its loading state.
            return
        }

        val recaptchaAction = RecaptchaAction.custom("FEEDBACK_FORM")

        recaptchaClient.execute(recaptchaAction).onSuccess { captchaToken ->

            val deviceId = AppDatabase.getSiteKey(viewModel.getApplication())
            // user must already hold a user; the !! throws otherwise.
            val user = viewModel.user.value!!

            // The argument list matches the contact path except for the added feedback part, which
            // sits between the platform string and the token.
            val contactSingle = ServiceHolder.apiClient.value.sendFeedbackForm(
                StringBuilderUtils.cardholderIdPart(user, null),
                StringBuilderUtils.cardNumberPart(user, null),
                StringBuilderUtils.deviceIdPart(user, null),
                StringBuilderUtils.securityHashPart(user, null),
                name.toS50(null),
                email.toS50(null),
                phone.toS50(null),
                message.toS50(null),
                "android".toS50(null),
                feedback.toS50(null),
                captchaToken.toS50(null),
                deviceId.toS50(null)
            )

            // submit returns as soon as the subscription is added. The network response arrives
            // later through ResponseCallback.
            viewModel.disposables.add(contactSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(ResponseCallback(viewModel, 1))
            )
        }.onFailure { e ->
            viewModel.handleHttpError(e)
            viewModel.isLoading.value = false
        }
    }
}
