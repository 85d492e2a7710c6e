/*
 * Runs the account and password-reset code checks for the verification screen. Each request sets
 * loading, then sends text parts through the shared API client on an IO thread. The reply is
 * handed on the main thread to a ResponseCallback, which fills the LiveData fields observers read.
 * Every subscription is collected in disposables, which are disposed when the view model is
 * cleared.
 */
package app.verify;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ServiceHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class VerifyAccountViewModel extends ViewModel {
    /**
     * Holds every request subscription, so onCleared can cancel them together.
     */
    public final CompositeDisposable disposables;
    public final MutableLiveData loading;
    public final MutableLiveData loadingState;
    public final MutableLiveData messageEvent = new MutableLiveData();
    public final MutableLiveData errorMessage;
    public final MutableLiveData verificationResult;
    public final MutableLiveData errorText;
    public final CompositeDisposable subscriptions;
    public final MutableLiveData userResult;

    public VerifyAccountViewModel() {
        this.loadingState = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.errorText = new MutableLiveData();
        this.userResult = new MutableLiveData();
        this.verificationResult = new MutableLiveData();
        this.subscriptions = new CompositeDisposable();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void onCleared() {
        // Disposing stops replies that arrive after the view model is cleared from writing to its
        // LiveData.
        this.disposables.dispose();
    }

    /**
     * Sends the typed one-time code (messageEvent) for the card in loadingState, with this
     * device's details and the stored push token (Check_Verification_Code). The reply is a User.
     */
    public final void verifyCode(Context context) {
        this.loading.setValue(Boolean.TRUE);
        // If no token is stored, the empty string is sent.
        String token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "");
        // Network work runs on Schedulers.io, while the reply is observed on the main thread,
        // where setValue on LiveData must be called.
        this.disposables.add(ServiceHolder.apiClient.getValue()
                .checkVerificationCode(part((String) this.loadingState.getValue()), part((String) this.messageEvent.getValue()),
                        part(Build.MANUFACTURER), part(Build.MODEL), part(Build.VERSION.RELEASE), part(token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseCallback(this, 0)));
    }

    /**
     * Sends the typed code of a password reset for the requested card
     * (check_password_reset_verification_code).
     */
    public final void verifyResetCode(String requestedCardNumber) {
        // loading is set first; ResponseCallback clears it on both success and error.
        this.loading.setValue(Boolean.TRUE);
        this.disposables.add(ServiceHolder.apiClient.getValue()
                .verifyPasswordResetCode(part(requestedCardNumber), part((String) this.messageEvent.getValue()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseCallback(this, 1)));
    }

    private static RequestBody part(String value) {
        // A null value becomes an empty text/plain part, so a missing field is sent blank rather
        // than passing null to RequestBody.create.
        return RequestBody.create(value == null ? "" : value, MediaType.parse("text/plain"));
    }
}
