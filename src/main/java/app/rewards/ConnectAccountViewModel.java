/*
 * Holds the LiveData streams that the connect-account screen's listeners and observers share: the
 * partner, the loading flag, the error message and the response. It also holds a
 * CompositeDisposable of in-flight requests, which onCleared disposes so that late results stop
 * reaching these streams.
 */
package app.rewards;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import session.SessionState;

public final class ConnectAccountViewModel extends ViewModel {
    public final MutableLiveData partnerData = new MutableLiveData();
    public final MutableLiveData loadingData;
    public final MutableLiveData errorData;
    public final MutableLiveData responseData;
    public final SessionState repository;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public ConnectAccountViewModel() {
        new MutableLiveData();
        loadingData = new MutableLiveData();
        errorData = new MutableLiveData();
        responseData = new MutableLiveData();
        repository = new SessionState();
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }

}
