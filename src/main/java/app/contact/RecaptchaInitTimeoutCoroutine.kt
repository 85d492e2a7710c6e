package app.contact

import android.content.Context
import app.widgets.OneShotValue
import kotlinx.coroutines.withTimeout

suspend fun RecaptchaViewModel.runRecaptchaInitWithTimeout(context: Context) {
    try {
        // Gives up after 15000 ms. A failed Result is returned, not thrown, so it skips the catch.
        withTimeout(15000L) {
            runRecaptchaInit(context)
        }
    } catch (e: Exception) {
        isLoading.postValue(false)
        state.postValue(OneShotValue(true))
    }
}
