/*
 * Loads the signed-in user's profile for display, exposing email and phone number as LiveData
 * alongside the loading, error and user state inherited from BaseViewModel. loadProfile requests
 * cardholder details for the user in userData and hands the result to ProfileCallback type 0,
 * which fills email and phoneNumber.
 */
package app.password;

import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.models.User;

import app.api.ApiService;
import app.api.ServiceHolder;
import data.AuthRepository;
import app.util.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public final class ProfileViewModel extends BaseViewModel {
    public final MutableLiveData email = new MutableLiveData();
    public final MutableLiveData phoneNumber = new MutableLiveData();
    public final AuthRepository repository = new AuthRepository();

    public final void loadProfile() {
        loading.setValue(Boolean.TRUE);
        Object value = userData.getValue();
        // userData must already hold a User and that user must have a security hash; either
        // missing makes checkNotNull throw before any request is sent.
        Intrinsics.checkNotNull(value);
        User user = (User) value;
        ApiService service = ServiceHolder.apiClient.getValue();
        // The first argument to getCardholderDetails is built with cardNumberPart, the same helper
        // that builds the card number in the password update.
        RequestBody cardholderId = StringBuilderUtils.cardNumberPart(user, null);
        RequestBody deviceId = StringBuilderUtils.deviceIdPart(user, null);
        String securityHash = user.getSecurityHash();
        Intrinsics.checkNotNull(securityHash);
        // The call runs on the IO scheduler and is observed on the main thread, so the callback
        // can use setValue.
        Single request = service.getCardholderDetails(cardholderId, deviceId, RequestBody.create(securityHash, null)).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Single single = request.observeOn(scheduler);
        ProfileCallback callback = new ProfileCallback(this, 0);
        single.subscribe(callback);
        // The callback is added to disposables so the view model holds this subscription together
        // with its others.
        disposables.add(callback);
    }
}
