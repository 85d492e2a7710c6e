/*
 * Holds the card screen's state in LiveData and loads the current user's cards. loadCards sets the
 * loading flag, reads the user from userLiveData, builds request bodies from the user and their
 * cardholder id, and calls the cards endpoint. CardHolderObserver then fills cardsLiveData or
 * errorLiveData and clears the flag. A user must be set before loadCards runs, and each request is
 * kept in disposables so onCleared can cancel it.
 */
package app.cards;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.models.User;

import java.util.Objects;

import app.api.ApiService;
import app.api.ServiceHolder;

import data.CardsRepository;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.RequestBody;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import support.RequestBodies;

import app.util.StringBuilderUtils;




public final class CardsViewModel extends ViewModel {
    public final MutableLiveData loadingLiveData = new MutableLiveData();
    public final MutableLiveData errorLiveData = new MutableLiveData();
    public final MutableLiveData cardsLiveData = new MutableLiveData();
    public final CardsRepository repository = new CardsRepository();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData userLiveData = new MutableLiveData();

    @Override
    public final void onCleared() {
        // clear disposes every pending request but leaves the container usable, unlike dispose.
        disposables.clear();
    }

    public void loadCards() {
        loadingLiveData.setValue(true);
        Object obj = userLiveData.getValue();
        // Throws NullPointerException when no user has been posted yet.
        Objects.requireNonNull(obj);
        User user = (User) obj;
        ApiService api = ServiceHolder.apiClient.getValue();
        RequestBody info = StringBuilderUtils.deviceIdPart(user, null);
        RequestBody profile = StringBuilderUtils.securityHashPart(user, null);
        String arg = user.getCardholderId();
        // A user without a cardholder id also fails here, before any request is made.
        Objects.requireNonNull(arg);
        Single responseSingle = api.getCardholderCardsBasic(info, profile, RequestBodies.fromText(arg, null))
                .subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // The request runs on the io scheduler, and results are delivered through the
        // main-thread scheduler.
        Single observable = responseSingle.observeOn(scheduler);
        CardHolderObserver observer = new CardHolderObserver(this, 1);
        observable.subscribe(observer);
        CompositeDisposable compositeDisposable = disposables;
        compositeDisposable.add(observer);
    }
}
