package app.contact

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Gets the reCAPTCHA client (15 s at most) in the view model's scope. */
fun RecaptchaViewModel.startRecaptcha(context: Context) {
    viewModelScope.launch { runRecaptchaInitWithTimeout(context) }
}

/** Sends the contact form in the view model's scope. */
fun RecaptchaViewModel.submitContact(context: Context, name: String, email: String, phone: String, message: String) {
    viewModelScope.launch { ContactFormSubmit(this@submitContact, context, name, email, phone, message).submit() }
}

/** Sends the feedback form (15 s at most) in the view model's scope. */
fun ContactViewModel.submitFeedback(name: String, email: String, phone: String, message: String, feedback: String) {
    viewModelScope.launch { FeedbackTimeoutSubmit(this@submitFeedback, name, email, phone, message, feedback).submit() }
}
