package reward;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvemex.aasmartfuel.models.SelectRewardResponse;
import com.evvemex.aasmartfuel.models.User;

import app.api.ServiceHolder;
import app.contact.ResponseCallback;
import app.util.StringBuilderUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * State of the reward-currency choice (SelectRewardActivity): the signed-in user, the request in
 * flight, the server's answer and the error text. selectCurrency sends the choice
 * (currency/{type}); ResponseCallback kind 2 posts the reply.
 */
public final class SelectRewardViewModel extends ViewModel {
    public final MutableLiveData<User> user = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<SelectRewardResponse> result = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final void selectCurrency(String currency) {
        User user = this.user.getValue();
        if (user == null) {
            return;
        }
        this.loading.setValue(Boolean.TRUE);
        ResponseCallback callback = new ResponseCallback(this, 2);
        ServiceHolder.apiClient.getValue()
                .selectCurrency(currency, StringBuilderUtils.deviceIdPart(user, null), StringBuilderUtils.securityHashPart(user, null), StringBuilderUtils.cardholderIdPart(user, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
        this.disposables.add(callback);
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }
}
