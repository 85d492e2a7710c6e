/*
 * View model for a contact form sent with reCAPTCHA. It holds the client, loading and submit
 * flags, token and verification LiveData, field errors, a one-shot result, and a disposable set
 * that onCleared releases. intiatedCall clears and re-checks the four fields on the main thread.
 * When every field passes, it raises isSubmitting and passes the trimmed values to
 * ContactLaunchersKt.submitContact. A ResponseCallback of kind 0 later lowers isSubmitting and
 * posts either the result or an errorMessage through handleHttpError.
 */
package app.contact;

import android.app.Application;
import android.content.Context;
import android.util.Patterns;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.User;
import com.google.android.recaptcha.RecaptchaClient;

import com.google.gson.Gson;
import io.reactivex.disposables.CompositeDisposable;

import app.widgets.OneShotValue;

import retrofit2.HttpException;

public final class RecaptchaViewModel extends AndroidViewModel {

    /**
     * Not final and not set in the constructor, so it is null until something assigns it.
     */
    public RecaptchaClient recaptchaClient;
    /**
     * Starts as false, unlike isSubmitting, which has no value until the first valid submit.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isSubmitting = new MutableLiveData<>();
    public final MutableLiveData tokenResult = new MutableLiveData();
    public final MutableLiveData tokenError = new MutableLiveData();
    public final MutableLiveData verifying = new MutableLiveData();
    public final MutableLiveData verified = new MutableLiveData();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<OneShotValue> result = new MutableLiveData<>();
    public final MutableLiveData lastToken = new MutableLiveData();
    public final Gson helper = new Gson();
    public final CompositeDisposable disposables;
    public final MutableLiveData sessionToken;
    /** The signed-in user whose details go with the contact request. */
    public final MutableLiveData<User> user = new MutableLiveData<>();
    /** A OneShotValue(true) when the reCAPTCHA client could not be had in time. */
    public final MutableLiveData<OneShotValue> state = new MutableLiveData<>();
    // Field errors of the contact form: its name, email, phone and message.
    public final MutableLiveData nameError = new MutableLiveData();
    public final MutableLiveData emailError = new MutableLiveData();
    public final MutableLiveData phoneError = new MutableLiveData();
    public final MutableLiveData messageError = new MutableLiveData();

    public RecaptchaViewModel(Application application) {
        super(application);
        this.disposables = new CompositeDisposable();
        this.sessionToken = new MutableLiveData();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public final void onCleared() {
        // Cancels all subscriptions in disposables so no request keeps delivering to a destroyed
        // model.
        this.disposables.dispose();
    }

    /** Posts a generic message for HTTP 400 and the exception's own message otherwise. */
    public static final void handleHttpError(RecaptchaViewModel viewModel, Throwable th) {
        String message;
        MutableLiveData j0_2Var;
        // Status 400 maps to the localized string; other codes and non-HTTP throwables post
        // getMessage(), which can be null.
        if ((th instanceof HttpException) && ((HttpException) th).code() == 400) {
            viewModel.errorMessage.postValue(viewModel.getApplication().getResources().getString(R.string.we_are_unable_to_process_your_request));
            return;
        }
        j0_2Var = viewModel.errorMessage;
        message = th.getMessage();
        j0_2Var.postValue(message);
    }

    public final void handleHttpError(Throwable th) {
        handleHttpError(this, th);
    }

    /**
     * Submit of the contact form: each empty or invalid field gets its error; a complete form is
     * sent (reCAPTCHA token first) while isSubmitting is true.
     */
    public final void intiatedCall(Context context, String name, String email, String phone, String message) {
        Application application = getApplication();
        boolean valid = true;
        // Errors are cleared first so a field fixed since the last attempt loses its old message;
        // setValue means this must run on the main thread.
        nameError.setValue(null);
        emailError.setValue(null);
        phoneError.setValue(null);
        messageError.setValue(null);
        // trim() makes whitespace-only input count as empty, e.g. a name of "   " fails.
        if (name.trim().isEmpty()) {
            nameError.setValue(application.getString(R.string.contact_name_error));
            valid = false;
        }
        // Uses the platform EMAIL_ADDRESS pattern on the trimmed text; every check runs, so all
        // failing fields show their errors at once.
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            emailError.setValue(application.getString(R.string.contact_email_error));
            valid = false;
        }
        if (phone.trim().isEmpty()) {
            phoneError.setValue(application.getString(R.string.contact_phone_error));
            valid = false;
        }
        if (message.trim().isEmpty()) {
            messageError.setValue(application.getString(R.string.contact_message_error));
            valid = false;
        }
        // Submits only when no check cleared valid; the values are sent trimmed and with the
        // application context rather than the given one.
        if (valid) {
            // isSubmitting goes true before the call; ResponseCallback kind 0 sets it back to
            // false on both success and error.
            isSubmitting.setValue(Boolean.TRUE);
            ContactLaunchersKt.submitContact(this, context.getApplicationContext(), name.trim(), email.trim(), phone.trim(), message.trim());
        }
    }
}
