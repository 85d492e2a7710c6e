/*
 * Runs FeedbackFormSubmit under a 15-second coroutine timeout. Any exception, the timeout
 * included, becomes a CommonResponse with the reCAPTCHA timeout text and code 1001. That response
 * is posted as a OneShotValue, and isLoading is cleared.
 */
package app.contact

import android.app.Application
import app.widgets.OneShotValue
import com.evvemex.aasmartfuel.R
import com.evvemex.aasmartfuel.models.CommonResponse
import kotlinx.coroutines.withTimeout

class FeedbackTimeoutSubmit(
    private val viewModel: ContactViewModel,
    private val name: String,
    private val email: String,
    private val phone: String,
    private val message: String,
    private val feedback: String
) {

    suspend fun submit() {
        try {
            // The limit covers client creation and token execution. The network Single is only
            // subscribed inside submit, so the request itself is not bounded by these 15000 ms.
            withTimeout(15000) {
                FeedbackFormSubmit(
                    viewModel, name, email, phone, message, feedback
                ).submit()
            }
        } catch (ex: Exception) {
            val errorMsg = viewModel.getApplication<Application>().getString(R.string.recaptcha_timeout_error);
            val result = CommonResponse(errorMsg,1001)

            viewModel.isLoading.value = false
            viewModel.result.value = OneShotValue(result)
        }
    }
}
