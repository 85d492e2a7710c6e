/*
 * Holds the registration screen's state as LiveData fields for the UI to observe, plus a
 * SessionState and a CompositeDisposable for in-flight requests. registerAccount sets
 * loadingState, asks Firebase Messaging for the device token and passes every input to a
 * TokenRegistrationListener. That listener sends the registration and subscribes a
 * RegisterResponseCallback, which writes back into loadingState, userResult or errorMessage. The
 * callback's other response types feed emailCheckResult, accountCheckResult, verificationResult
 * and addressResult. onCleared disposes every subscription that was added.
 */
package app.register;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.FirebaseMessaging;

import checks.NullChecks;
import io.reactivex.disposables.CompositeDisposable;
import session.SessionState;
import com.google.android.gms.tasks.OnCompleteListener;

/// The view model for account registration
public final class RegisterViewModel extends ViewModel {
    public final MutableLiveData cardInfo;
    public final MutableLiveData pinInfo;
    public final MutableLiveData genderInfo;
    public final MutableLiveData nameInfo;
    public final MutableLiveData dobInfo;
    public final MutableLiveData mobileInfo;
    public final MutableLiveData mobileNumberInfo;
    public final MutableLiveData emailInfo;
    public final MutableLiveData currencyInfo;
    public final MutableLiveData hasCurrencyInfo;
    public final MutableLiveData tokenInfo;
    public final MutableLiveData countryList;
    public final MutableLiveData stateList;
    public final MutableLiveData cityList;
    public final MutableLiveData zipInfo;
    public final MutableLiveData userResult;
    public final MutableLiveData verificationResult;
    /**
     * Set true by registerAccount and set back to false only by RegisterResponseCallback, except
     * for address requests.
     */
    public final MutableLiveData loadingState;
    /**
     * Receives server error messages, an empty string when the server sent none, or a Throwable's
     * message, which can be null.
     */
    public final MutableLiveData errorMessage;
    public final MutableLiveData emailCheckResult;
    public final MutableLiveData accountCheckResult;
    public final MutableLiveData profileInfo;
    public final MutableLiveData passwordResult;
    public final MutableLiveData otpResult;
    public final MutableLiveData resendResult;
    public final MutableLiveData forgotResult;
    public final MutableLiveData resetResult;
    public final MutableLiveData logoutResult;
    public final MutableLiveData sessionResult;
    public final MutableLiveData balanceResult;
    public final MutableLiveData historyResult;
    public final MutableLiveData pointsResult;
    public final MutableLiveData settingsResult;
    public final MutableLiveData promoResult;
    public final MutableLiveData addressResult;
    public final MutableLiveData notificationResult;
    public final SessionState repository;
    /**
     * Collects each response subscription. After dispose, any subscription added later is disposed
     * at once, so a token arriving after clearing still sends the request but its result is not
     * delivered.
     */
    public final CompositeDisposable disposables;
    {
        // This instance initializer runs before any constructor body, so every LiveData exists
        // before the object can be used.
        this.cardInfo = new MutableLiveData();
        this.pinInfo = new MutableLiveData();
        this.genderInfo = new MutableLiveData();
        this.nameInfo = new MutableLiveData();
        this.dobInfo = new MutableLiveData();
        this.mobileInfo = new MutableLiveData();
        this.mobileNumberInfo = new MutableLiveData();
        this.emailInfo = new MutableLiveData();
        this.currencyInfo = new MutableLiveData();
        this.hasCurrencyInfo = new MutableLiveData();
        this.tokenInfo = new MutableLiveData();
        // Created but never stored
        new MutableLiveData();
        this.countryList = new MutableLiveData();
        this.stateList = new MutableLiveData();
        this.cityList = new MutableLiveData();
        this.zipInfo = new MutableLiveData();
        this.userResult = new MutableLiveData();
        this.verificationResult = new MutableLiveData();
        this.loadingState = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.emailCheckResult = new MutableLiveData();
        this.accountCheckResult = new MutableLiveData();
        this.profileInfo = new MutableLiveData();
        this.passwordResult = new MutableLiveData();
        this.otpResult = new MutableLiveData();
        this.resendResult = new MutableLiveData();
        this.forgotResult = new MutableLiveData();
        this.resetResult = new MutableLiveData();
        this.logoutResult = new MutableLiveData();
        this.sessionResult = new MutableLiveData();
        this.balanceResult = new MutableLiveData();
        this.historyResult = new MutableLiveData();
        this.pointsResult = new MutableLiveData();
        this.settingsResult = new MutableLiveData();
        this.promoResult = new MutableLiveData();
        this.addressResult = new MutableLiveData();
        this.notificationResult = new MutableLiveData();
        this.repository = new SessionState();
        this.disposables = new CompositeDisposable();
    }

    /// Disposes the pending requests when the view model is cleared
    @Override
    public final void onCleared() {
        // Disposing stops the callbacks from delivering into this model's LiveData once the model
        // is gone.
        this.disposables.dispose();
    }


    /// Registers a new account after fetching the device's Firebase messaging token
    public final void registerAccount(String card, String pin, String gender, String fnam, String lname, String dob,
        String mobileCode, String mobileNumber, String email, String currency, String hasCurrency) {
        // Only card and pin are checked here. The other strings are checked only when the token
        // task completes, so a null among them fails later inside the listener.
        NullChecks.checkParameter(card, "card");
        NullChecks.checkParameter(pin, "pin");
        this.loadingState.setValue(true);
        // The listener runs whether or not the token request succeeds, so registration is
        // attempted even without a token.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener((OnCompleteListener) (new TokenRegistrationListener(this, card, pin, gender, fnam, lname, dob, mobileCode, mobileNumber, email, currency, hasCurrency)));
    }

}
