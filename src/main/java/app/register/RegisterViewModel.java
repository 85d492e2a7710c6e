package app.register;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.j0_2;

import com.google.firebase.messaging.FirebaseMessaging;

import checks.NullChecks;
import io.reactivex.disposables.CompositeDisposable;
import session.SessionState;
import tasks.TaskCompleteListener;

/// The view model for account registration
public final class RegisterViewModel extends c1_2 {
    /**
     * Every holder is created once in the instance initializer and never replaced, so observers
     * stay attached to the same instance
     */
    public final j0_2 cardInfo;
    public final j0_2 pinInfo;
    public final j0_2 genderInfo;
    public final j0_2 nameInfo;
    public final j0_2 dobInfo;
    public final j0_2 mobileInfo;
    public final j0_2 mobileNumberInfo;
    public final j0_2 emailInfo;
    public final j0_2 currencyInfo;
    public final j0_2 hasCurrencyInfo;
    public final j0_2 tokenInfo;
    public final j0_2 countryList;
    public final j0_2 stateList;
    public final j0_2 cityList;
    public final j0_2 zipInfo;
    public final j0_2 userResult;
    public final j0_2 verificationResult;
    public final j0_2 loadingState;
    public final j0_2 errorMessage;
    public final j0_2 emailCheckResult;
    public final j0_2 accountCheckResult;
    public final j0_2 profileInfo;
    public final j0_2 passwordResult;
    public final j0_2 otpResult;
    public final j0_2 resendResult;
    public final j0_2 forgotResult;
    public final j0_2 resetResult;
    public final j0_2 logoutResult;
    public final j0_2 sessionResult;
    public final j0_2 balanceResult;
    public final j0_2 historyResult;
    public final j0_2 pointsResult;
    public final j0_2 settingsResult;
    public final j0_2 promoResult;
    public final j0_2 addressResult;
    public final j0_2 notificationResult;
    public final SessionState tracker;
    /**
     * Collects request subscriptions; b() disposes all of them together
     */
    public final CompositeDisposable disposables;
    {
        this.cardInfo = new j0_2();
        this.pinInfo = new j0_2();
        this.genderInfo = new j0_2();
        this.nameInfo = new j0_2();
        this.dobInfo = new j0_2();
        this.mobileInfo = new j0_2();
        this.mobileNumberInfo = new j0_2();
        this.emailInfo = new j0_2();
        this.currencyInfo = new j0_2();
        this.hasCurrencyInfo = new j0_2();
        this.tokenInfo = new j0_2();
        // Created but never stored
        new j0_2();
        this.countryList = new j0_2();
        this.stateList = new j0_2();
        this.cityList = new j0_2();
        this.zipInfo = new j0_2();
        this.userResult = new j0_2();
        this.verificationResult = new j0_2();
        this.loadingState = new j0_2();
        this.errorMessage = new j0_2();
        this.emailCheckResult = new j0_2();
        this.accountCheckResult = new j0_2();
        this.profileInfo = new j0_2();
        this.passwordResult = new j0_2();
        this.otpResult = new j0_2();
        this.resendResult = new j0_2();
        this.forgotResult = new j0_2();
        this.resetResult = new j0_2();
        this.logoutResult = new j0_2();
        this.sessionResult = new j0_2();
        this.balanceResult = new j0_2();
        this.historyResult = new j0_2();
        this.pointsResult = new j0_2();
        this.settingsResult = new j0_2();
        this.promoResult = new j0_2();
        this.addressResult = new j0_2();
        this.notificationResult = new j0_2();
        this.tracker = new SessionState();
        this.disposables = new CompositeDisposable();
    }

    /// Disposes the pending requests when the view model is cleared
    @Override
    public final void b() {
        this.disposables.dispose();
    }


    /// Registers a new account after fetching the device's Firebase messaging token
    public final void registerAccount(String card, String pin, String gender, String fnam, String lname, String dob,
        String mobileCode, String mobileNumber, String email, String currency, String hasCurrency) {
        // Only card and pin are checked here; the other values are checked in
        // TokenRegistrationListener when the token arrives
        NullChecks.checkParameter(card, "card");
        NullChecks.checkParameter(pin, "pin");
        // Set before the token fetch; RegisterResponseCallback of type 0 passes false to it when
        // the register request ends
        this.loadingState.l(true);
        // The register request is sent only after the token task completes, successful or not
        FirebaseMessaging.getInstance().getToken().addCompleteListener((TaskCompleteListener) (new TokenRegistrationListener(this, card, pin, gender, fnam, lname, dob, mobileCode, mobileNumber, email, currency, hasCurrency)));
    }

}
