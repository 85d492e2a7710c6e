package app.contact

import android.content.Context
import app.db.AppDatabase
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient

/**
 * Returns the Result unchanged. On failure the client is cleared and the message goes to
 * errorMessage.
 */
suspend fun RecaptchaViewModel.runRecaptchaInit(context: Context): Result<RecaptchaClient> {
    val recaptchaClientDeferred =
        Recaptcha.getClient(
            this@runRecaptchaInit.getApplication(),
            AppDatabase.getSiteKey(context),
        )
    recaptchaClientDeferred
        .onSuccess { client ->
            isLoading.postValue(true)
            recaptchaClient = client
        }.onFailure { throwable ->
            recaptchaClient = null
            isLoading.postValue(false)
            errorMessage.postValue(throwable.message)
        }
    return recaptchaClientDeferred
}
