package app.ui.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import com.evvemex.aasmartfuel.models.User;
import app.api.ServiceHolder;
import app.util.StringBuilderUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


public final class AccountViewModel extends ViewModel {

    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData logoutLiveData = new MutableLiveData();
    public final MutableLiveData contactLiveData = new MutableLiveData();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData resultLiveData = new MutableLiveData();
    public final MutableLiveData userLiveData = new MutableLiveData();
    public AccountViewModel() {
    }

    /**
     * Signs this device out (deauthorise_device); ProfileObserver kind 1 posts the reply to
     * logoutLiveData.
     */
    public final void logout() {
        User user = (User) this.userLiveData.getValue();
        if (user == null) {
            return;
        }
        this.loadingLiveData.setValue(true);
        ProfileObserver observer = new ProfileObserver(this, 1);
        ServiceHolder.apiClient.getValue()
                .deauthoriseDevice(StringBuilderUtils.deviceIdPart(user, null), StringBuilderUtils.securityHashPart(user, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        this.disposables.add(observer);
    }
    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

}
