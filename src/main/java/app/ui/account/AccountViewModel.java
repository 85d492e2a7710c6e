package app.ui.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import session.SessionState;

public final class AccountViewModel extends ViewModel {

    public final MutableLiveData loadingLiveData = new MutableLiveData();
    public final MutableLiveData errorLiveData = new MutableLiveData();
    public final MutableLiveData logoutLiveData = new MutableLiveData();
    public final MutableLiveData contactLiveData = new MutableLiveData();
    public final SessionState sessionState = new SessionState();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData resultLiveData = new MutableLiveData();
    public AccountViewModel() {
    }
    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

}
