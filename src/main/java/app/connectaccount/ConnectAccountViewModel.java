/*
 * Holds the connect-account screen's state as LiveData, plus one CompositeDisposable that owns
 * every in-flight request.
 */
package app.connectaccount;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

import session.SessionState;

public final class ConnectAccountViewModel extends ViewModel {
    /**
     * The selected Partner; every click handler and result handler reads it with requireNonNull,
     * so it must be set first.
     */
    public final MutableLiveData partnerData = new MutableLiveData();
    public final MutableLiveData partnerSelection = new MutableLiveData();
    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData dataResponse = new MutableLiveData();
    public final MutableLiveData disablePartnerResponse = new MutableLiveData();
    public final SessionState connectionRepository = new SessionState();
    /**
     * Each request observer is added here; disposing it in onCleared cancels any that are still
     * pending.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    // Disposes pending requests when the view model is cleared
    @Override
    public final void onCleared() {
        this.compositeDisposable.dispose();
    }
}
