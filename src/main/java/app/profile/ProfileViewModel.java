package app.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvemex.aasmartfuel.models.Address;
import com.evvemex.aasmartfuel.models.AddressTokenResponse;
import com.evvemex.aasmartfuel.models.Profile;
import com.evvemex.aasmartfuel.models.User;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import app.api.ServiceHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import support.RequestBodies;

/**
 * State of the profile screen (ProfileActivity): the signed-in user, the editable fields (two-way
 * bound by ProfileEditBinding), the address search (token from addresses/token, suggestions from
 * addresses/suggest, the picked address) and the request state: loading, a refused update's
 * message (updateInvalid), a saved update (updated) and other messages.
 */
public final class ProfileViewModel extends ViewModel {
    public final MutableLiveData<User> user = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<String> updateInvalid = new MutableLiveData<>();
    public final MutableLiveData<Boolean> updated = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<String> name = new MutableLiveData<>();
    public final MutableLiveData<String> firstName = name;
    public final MutableLiveData<String> lastName = new MutableLiveData<>();
    public final MutableLiveData<String> email = new MutableLiveData<>();
    public final MutableLiveData<String> phoneCode = new MutableLiveData<>();
    public final MutableLiveData<String> phone = new MutableLiveData<>();
    public final MutableLiveData<String> city = new MutableLiveData<>();
    public final MutableLiveData<String> state = new MutableLiveData<>();
    public final MutableLiveData<String> country = new MutableLiveData<>();
    public final MutableLiveData<AddressTokenResponse> addressTokenResponse = new MutableLiveData<>();
    /** The current address suggestions; the address field's drop-down shows them. */
    public final List<Address> addresses = new ArrayList<>();
    public final MutableLiveData<List<Address>> suggestions = new MutableLiveData<>();
    /** The cardholder details as loaded (cardholder/details). */
    public final MutableLiveData<Profile> profile = new MutableLiveData<>();
    public final ProfileRepository repository = new ProfileRepository();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Address selectedAddress;

    /** The address picked from the suggestions (null until one is picked). */
    public final Address getAddress() {
        return this.selectedAddress;
    }

    /**
     * Searches addresses for the typed text with the address token (addresses/suggest); the
     * suggestions arrive through SaveResultHandler kind 0. Without a token nothing is searched.
     */
    public final void loadAddresses(String query) {
        AddressTokenResponse token = this.addressTokenResponse.getValue();
        if (token == null || token.getAddressToken() == null || token.getTokenExpiry() == null) {
            return;
        }
        SaveResultHandler handler = new SaveResultHandler(this, 0);
        ServiceHolder.apiClient.getValue()
                .suggestAddresses(RequestBodies.create(token.getAddressToken(), null), RequestBodies.create(token.getTokenExpiry(), null), RequestBodies.create(query, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handler);
        this.disposables.add(handler);
    }

    /** The suggestions of an address search replace the previous ones. */
    public final void showSuggestions(List<Address> found) {
        this.addresses.clear();
        this.addresses.addAll(found);
        this.suggestions.setValue(new ArrayList<>(this.addresses));
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

    /**
     * The profile view model's repository: its calls (cardholder/details, addresses/token and
     * addresses/suggest, cardholder/update) are made inline through the shared API client, so it
     * keeps no state of its own.
     */
    public static final class ProfileRepository {
    }
}
