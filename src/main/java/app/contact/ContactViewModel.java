/*
 * Holds the state of a contact form as LiveData: a loading flag, error text, a one-shot result,
 * the user and one error per field, plus a Gson instance and a CompositeDisposable that onCleared
 * releases. validateForm checks four inputs and sets the field errors on the calling thread.
 * handleHttpError turns a failed request into an errorMessage post. A ResponseCallback of kind 1
 * later lowers isLoading and posts either the result or the error.
 */
package app.contact;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.R;

import com.google.gson.Gson;
import io.reactivex.disposables.CompositeDisposable;

import app.widgets.OneShotValue;

import com.evvemex.aasmartfuel.models.User;

import retrofit2.HttpException;

import ui.passcode.ImageBindingAdapters;

public final class ContactViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<OneShotValue> result = new MutableLiveData<>();
    /** The signed-in user whose details go with the feedback. */
    public final MutableLiveData<User> user = new MutableLiveData<>();
    /**
     * Raw-typed holders for per-field error text; in this class only validateForm writes them, and
     * always with a message.
     */
    public final MutableLiveData nameError;
    public final MutableLiveData emailError;
    public final MutableLiveData phoneError;
    public final MutableLiveData messageError;
    public final Gson helper;
    public final CompositeDisposable disposables;
    public final MutableLiveData submitted;

    public ContactViewModel(Application application) {
        super(application);
        this.nameError = new MutableLiveData();
        this.emailError = new MutableLiveData();
        this.phoneError = new MutableLiveData();
        this.messageError = new MutableLiveData();
        this.helper = new Gson();
        this.disposables = new CompositeDisposable();
        this.submitted = new MutableLiveData();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public final void onCleared() {
        // Cancels every subscription added to disposables when the model is destroyed, so pending
        // requests stop delivering to it.
        this.disposables.dispose();
    }

    /** Posts a generic message for HTTP 400 and the exception's own message otherwise. */
    public static final void handleHttpError(ContactViewModel viewModel, Throwable th) {
        String message;
        MutableLiveData j0_2Var;
        // Only an HttpException with status 400 gets the localized text; any other throwable,
        // including other HTTP codes, posts getMessage(), which may be null.
        if ((th instanceof HttpException) && ((HttpException) th).code() == 400) {
            viewModel.errorMessage.postValue(viewModel.getApplication().getResources().getString(R.string.we_are_unable_to_process_your_request));
            return;
        }
        j0_2Var = viewModel.errorMessage;
        message = th.getMessage();
        j0_2Var.postValue(message);
    }

    /** Posts an error for every invalid field and returns whether all fields are valid. */
    public final void handleHttpError(Throwable th) {
        handleHttpError(this, th);
    }

    /**
     * Checks name, email, phone and message in that order and uses setValue, so it must run on the
     * main thread; e.g. an empty name and an empty message set nameError and messageError and
     * return false.
     */
    public final boolean validateForm(String str, String str2, String str3, String str4) {
        boolean z = true;
        if (str.length() == 0) {
            this.nameError.setValue("Please enter your name");
            z = false;
        }
        // Email validity is whatever ImageBindingAdapters.isValidEmail reports, so unlike the
        // other fields an empty string is not tested for directly.
        if (!ImageBindingAdapters.isValidEmail(str2)) {
            this.emailError.setValue("Please enter your email");
            z = false;
        }
        if (str3.length() == 0) {
            this.phoneError.setValue("Please enter your phone number");
            z = false;
        }
        if (str4.length() == 0) {
            this.messageError.setValue("Please enter a message");
            // All four checks have run by this point, so returning early skips no error.
            return false;
        }
        return z;
    }
}
