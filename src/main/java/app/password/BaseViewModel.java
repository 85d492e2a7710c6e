package app.password;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * What the password view models share: the signed-in user the calls are made for, the loading
 * flag, the error text, the CommonResponse of a successful call, and the subscriptions that end
 * with the view model.
 */
public abstract class BaseViewModel extends ViewModel {
    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData userData = new MutableLiveData();
    public final MutableLiveData commonResponse = new MutableLiveData();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        this.disposables.dispose();
    }
}
