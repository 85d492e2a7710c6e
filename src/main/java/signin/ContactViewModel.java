package signin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvemex.aasmartfuel.models.SendVerificationResponse;

import app.api.ServiceHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sign-in with email and password (digital_login). The layout binds the two fields to emailResult
 * and passwordResult. A reply with error code 0 means the one-time code was sent: it goes to
 * successLiveData; any other reply's message goes to messageLiveData.
 */
public final class ContactViewModel extends ViewModel {
    /** Email field text (two-way bound). */
    public final MutableLiveData<String> emailResult = new MutableLiveData<>();
    /** Password field text (two-way bound). */
    public final MutableLiveData<String> passwordResult = new MutableLiveData<>();
    /** Email field error, null when valid. */
    public final MutableLiveData<String> resultLiveData = new MutableLiveData<>();
    /** True while the request runs. */
    public final MutableLiveData<Boolean> stateLiveData = new MutableLiveData<>();
    /** Password field error, null when valid. */
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    /** The reply of an accepted sign-in: the code was sent. */
    public final MutableLiveData<SendVerificationResponse> successLiveData = new MutableLiveData<>();
    /** A message for the user: the server's refusal or a failed request. */
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Checks both fields and, when both are filled in properly, asks the server to sign in. */
    public final void signIn() {
        String email = emailResult.getValue() == null ? "" : emailResult.getValue().trim();
        String password = passwordResult.getValue() == null ? "" : passwordResult.getValue();
        boolean valid = true;
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            resultLiveData.setValue("Please enter a valid email address");
            valid = false;
        } else {
            resultLiveData.setValue(null);
        }
        if (password.isEmpty()) {
            errorLiveData.setValue("Please enter your password");
            valid = false;
        } else {
            errorLiveData.setValue(null);
        }
        if (!valid) {
            return;
        }
        stateLiveData.setValue(Boolean.TRUE);
        MediaType text = MediaType.parse("text/plain");
        disposables.add(ServiceHolder.apiClient.getValue()
                .digitalLogin(RequestBody.create(email, text), RequestBody.create(password, text))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SendVerificationResponse>() {
                    @Override
                    public void onSuccess(SendVerificationResponse response) {
                        stateLiveData.setValue(Boolean.FALSE);
                        Integer errorCode = response.getErrorCode();
                        if (errorCode != null && errorCode == 0) {
                            successLiveData.setValue(response);
                        } else {
                            String message = response.getErrorMessage();
                            messageLiveData.setValue(message == null ? "" : message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stateLiveData.setValue(Boolean.FALSE);
                        messageLiveData.setValue(e.getMessage());
                    }
                }));
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
