/*
 * Holds the state of the card scan and card details screens and issues their network requests. The
 * views set the card number and PIN through MutableLiveData. Each request method sets loading,
 * builds request bodies, calls the shared API client on the io scheduler and observes on the main
 * thread. It then registers its observer in disposables, so onCleared cancels the request. Results
 * come back through ScanCardObserver or CardResponseObserver, which post to the result, error and
 * loading LiveData that the activities observe. user must be assigned before addCardholder or
 * sendGroupInvite can send anything.
 */
package app.scan.callbacks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ServiceHolder;

import checks.Preconditions;

import com.evvemex.aasmartfuel.models.CardHolderResponse;
import com.evvemex.aasmartfuel.models.CheckCardNumberPin;
import com.evvemex.aasmartfuel.models.InviteGroupResponse;
import com.evvemex.aasmartfuel.models.ScanCardResponse;
import com.evvemex.aasmartfuel.models.SendVerificationResponse;
import com.evvemex.aasmartfuel.models.User;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Scheduler;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import repository.RequestHelper;

import okhttp3.RequestBody;

import support.RequestBodies;

import text.StringUtils;

import app.util.StringBuilderUtils;


public final class ScanCardViewModel extends ViewModel {
    /**
     * Signed-in user whose request parts StringBuilderUtils builds; the observers assign it from
     * preferences before a group invite.
     */
    public User user;
    public final MutableLiveData cardHolderLiveData = new MutableLiveData();
    public final MutableLiveData<CheckCardNumberPin> pinData = new MutableLiveData<>();
    public final MutableLiveData<CardHolderResponse> cardHolderResult = new MutableLiveData<>();
    public final MutableLiveData<InviteGroupResponse> inviteData = new MutableLiveData<>();
    public final MutableLiveData<ScanCardResponse> scanData = new MutableLiveData<>();
    /**
     * Alias fields like this one refer to the same LiveData object as the field above, so a value
     * posted through either name reaches observers of both.
     */
    public final MutableLiveData<ScanCardResponse> scanCardLiveData = scanData;
    public final MutableLiveData<SendVerificationResponse> verifyData = new MutableLiveData<>();
    public final MutableLiveData<SendVerificationResponse> verifyLiveData = verifyData;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = loading;
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> errorLiveData = errorMessage;
    public final MutableLiveData<String> validationError = new MutableLiveData<>();
    public final MutableLiveData<String> validationLiveData = validationError;
    public final MutableLiveData<String> cardNumber = new MutableLiveData<>();
    public final MutableLiveData<String> pin = new MutableLiveData<>();
    /**
     * Every request observer is added here; disposing in onCleared cancels any request still in
     * flight.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final RequestHelper requestHelper = new RequestHelper();

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    public final void addCardholder(String currency) {
        // loading is set true before the user check, and a null user returns without sending a
        // request.
        loading.setValue(Boolean.TRUE);
        User user = this.user;
        if (user == null) {
            return;
        }
        Object cardValue = this.cardNumber.getValue();
        // The card number and PIN must both be set before the call; each goes through
        // Preconditions.checkNotNull before becoming a request body.
        Preconditions.checkNotNull(cardValue);
        String card = (String) cardValue;
        Object pinValue = pin.getValue();
        Preconditions.checkNotNull(pinValue);
        String pinCode = (String) pinValue;
        requestHelper.getClass();
        // The fixed value new is sent with the card, PIN, user parts and currency; the reply lands
        // in cardHolderResult through CardResponseObserver kind 0.
        Single source = ServiceHolder.apiClient.getValue()
                .getCardHolderCards(RequestBodies.create(card, null), RequestBodies.create(pinCode, null), StringBuilderUtils.deviceIdPart(user, null), StringBuilderUtils.securityHashPart(user, null), StringBuilderUtils.cardholderIdPart(user, null),
                RequestBodies.create("new", null), RequestBodies.create(currency, null)).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single scheduled = source.observeOn(mainThread);
        CardResponseObserver observer = new CardResponseObserver(this, 0);
        scheduled.subscribe(observer);
        disposables.add(observer);
    }

    public final void verifyCardPin() {
        loading.setValue(Boolean.TRUE);
        Object cardValue = this.cardNumber.getValue();
        Preconditions.checkNotNull(cardValue);
        String card = (String) cardValue;
        Object pinValue = pin.getValue();
        Preconditions.checkNotNull(pinValue);
        String pinCode = (String) pinValue;
        requestHelper.getClass();
        // The reply lands in pinData through CardResponseObserver kind 1, or in errorMessage when
        // its error code is not 0.
        Single source = ServiceHolder.apiClient.getValue().checkCardNumberPin(RequestBodies.create(card, null), RequestBodies.create(pinCode, null)).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single scheduled = source.observeOn(mainThread);
        CardResponseObserver observer = new CardResponseObserver(this, 1);
        scheduled.subscribe(observer);
        disposables.add(observer);
    }

    public final void sendGroupInvite() {
        loading.setValue(Boolean.TRUE);
        // A missing card number or user ends the call without a request, after loading has already
        // been set true.
        String card = (String) this.cardNumber.getValue();
        if (card == null) {
            return;
        }
        User user = this.user;
        if (user == null) {
            return;
        }
        requestHelper.getClass();
        // A card number part built from the user is sent with the scanned card; the reply goes to
        // inviteData through kind 2.
        Single source = ServiceHolder.apiClient.getValue().inviteGroupMember(StringBuilderUtils.cardNumberPart(user, null), StringBuilderUtils.deviceIdPart(user, null), StringBuilderUtils.securityHashPart(user, null), RequestBodies.create(card, null)).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single scheduled = source.observeOn(mainThread);
        CardResponseObserver observer = new CardResponseObserver(this, 2);
        scheduled.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * errorOnly is passed through to ScanCardObserver and only matters when the server returns
     * code 21.
     */
    public final void scanCard(boolean errorOnly) {
        LiveData<String> cardNumber = this.cardNumber;
        CharSequence sequence = (CharSequence) cardNumber.getValue();
        if (sequence != null && !StringUtils.isBlank(sequence)) {
            Object value = cardNumber.getValue();
            Preconditions.checkNotNull(value);
            // Only the length is checked: a non-blank value of 16 or more characters is sent,
            // while a 15-character value gets the validation message.
            if (((String) value).length() >= 16) {
                loading.setValue(Boolean.TRUE);
                Object value2 = cardNumber.getValue();
                Preconditions.checkNotNull(value2);
                String card = (String) value2;
                requestHelper.getClass();
                RequestBody cardPart = RequestBodies.create(card, null);
                        Single source = ServiceHolder.apiClient.getValue().checkCardAvailableWithOneCard(cardPart).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                Single scheduled = source.observeOn(mainThread);
                ScanCardObserver scanCardObserver = new ScanCardObserver(this, errorOnly);
                scheduled.subscribe(scanCardObserver);
                disposables.add(scanCardObserver);
                return;
            }
        }
        // Reached for a null, blank or too-short number; no request is made and loading is left
        // unchanged.
        validationError.setValue("Please enter a valid 16 digit card number");
    }
}
