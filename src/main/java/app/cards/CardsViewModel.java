package app.cards;

import androidx.datastore.preferences.protobuf.h_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.models.User;

import java.util.Objects;

import api.ApiClient;
import app.api.ApiService;

import data.CardsRepository;

import io.reactivex.disposables.CompositeDisposable;

import http.RequestPart;

import operators.ScheduledSource;

import reactive.Scheduler;
import reactive.Source;

import requests.BackgroundScheduler;
import requests.RequestBodies;

import schedulers.SchedulerProvider;

import services.ServiceManager;

import util.StringBuilderUtils;

/**
 * Holds the cards screen state; the activity observes these holders.
 */
public final class CardsViewModel extends ViewModel {
    public final MutableLiveData loadingLiveData = new MutableLiveData();
    public final MutableLiveData errorLiveData = new MutableLiveData();
    public final MutableLiveData cardsLiveData = new MutableLiveData();
    public final CardsRepository repository = new CardsRepository();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData userLiveData = new MutableLiveData();

    @Override
    public final void onCleared() {
        // Clears the observers collected by loadCards once the ViewModel is destroyed.
        disposables.clear();
    }

    public void loadCards() {
        // This is set before the request; CardHolderObserver gives it false on both success and
        // error.
        loadingLiveData.setValue(true);
        Object obj = userLiveData.getValue();
        // userLiveData must already hold a user; without one this throws NullPointerException and
        // no request is sent.
        Objects.requireNonNull(obj);
        User user = (User) obj;
        ServiceManager serviceManager = ApiClient.serviceManager;
        ApiService api = h_2.d();
        RequestPart info = StringBuilderUtils.createInfoPart(user, null);
        RequestPart profile = StringBuilderUtils.createProfilePart(user, null);
        String arg = user.getCardholderId();
        // The cardholder id is required and is sent as a plain text part.
        Objects.requireNonNull(arg);
        ScheduledSource responseSingle = api.getCardholderCardsBasic(info, profile, RequestBodies.fromText(arg, null))
                .runOn(BackgroundScheduler.INSTANCE);
        Scheduler scheduler = SchedulerProvider.get();
        // The request runs on BackgroundScheduler, and results are delivered through the scheduler
        // from SchedulerProvider.
        Source observable = new ScheduledSource(0, responseSingle, scheduler);
        CardHolderObserver observer = new CardHolderObserver(this, 1);
        observable.subscribe(observer);
        CompositeDisposable compositeDisposable = disposables;
        // Adding the observer here lets onCleared clear it with the rest.
        compositeDisposable.add(observer);
    }
}
