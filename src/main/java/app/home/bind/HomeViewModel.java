package app.home.bind;

import android.app.Application;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evvemex.aasmartfuel.database.AppDatabase;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.NonFuelPartnerRewardsResponse;
import com.evvemex.aasmartfuel.models.User;

import app.api.ServiceHolder;
import app.contact.ResponseCallback;
import app.db.dao.PartnerDao;
import app.db.dao.TxnDao;
import app.prefs.SpHelper;
import app.util.StringBuilderUtils;
import dao.NotifyDao;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import support.RequestBodies;
import ui.passcode.ImageBindingAdapters;

/**
 * The home tab's data (HomeFragment): the sync with the server (get_data) whose reply
 * ResponseCallback kind 3 stores (sync time, Notify/Txn/Partner rows in Room, the stripped reply
 * under pref "data"), and the reward partners' balances (get_nonfuel_partner_rewards). Each
 * second-named LiveData is the same object as the one before it (loadingData is loading, errorData
 * is errorMessage), so the fragment and the reply handler see one state.
 */
public final class HomeViewModel extends AndroidViewModel {
    public final SpHelper pointController;
    public final User userProfile;
    public final User profile;
    /** The stored reply of the last sync (pref "data"). */
    public final SpHelper dataSource;
    public final NotifyDao notifications;
    public final TxnDao holder;
    public final PartnerDao partnerDao;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingData = loading;
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> errorData = errorMessage;
    public final MutableLiveData<DataResponse> result = new MutableLiveData<>();
    /** The sync reply as HomeObserver reads it (the same object as result). */
    public final MutableLiveData<DataResponse> dataResponse = result;
    /** A reply that only carries a message (error code 59) shows it; any other reply shows none. */
    public final LiveData<String> messageData = Transformations.map(result, reply ->
            reply.getErrorCode() != null && reply.getErrorCode() == 59 && reply.getErrorMessage() != null ? reply.getErrorMessage() : "");
    /** A sync reply, of any kind, ends the pull-to-refresh. */
    public final LiveData<Boolean> refreshData = Transformations.map(result, reply -> Boolean.TRUE);
    public final MutableLiveData<NonFuelPartnerRewardsResponse> rewardsData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public HomeViewModel(Application application) {
        super(application);
        this.pointController = new SpHelper(application);
        this.userProfile = this.pointController.getUser() != null ? this.pointController.getUser() : new User();
        this.profile = this.userProfile;
        this.dataSource = this.pointController;
        AppDatabase database = AppDatabase.getInstance(application);
        this.notifications = database.notifyDao();
        this.holder = database.txnDao();
        this.partnerDao = database.partnerDao();
    }

    /**
     * Syncs with the server (get_data): the last redemption seen, the location permission states,
     * whether notifications are on, the push token and the app version go up; the reply is stored
     * by ResponseCallback kind 3. apiCallFirst is "Y" until the first sync has been stored.
     */
    public final void updateSync(String lastRedemptionId, String permission, String backgroundPermission, RequestBody notificationsEnabled) {
        User user = this.userProfile;
        this.loading.setValue(Boolean.TRUE);
        String token = PreferenceManager.getDefaultSharedPreferences(getApplication()).getString("token", "");
        boolean firstSync = PreferenceManager.getDefaultSharedPreferences(getApplication()).getLong("last_sync_time", 0) == 0;
        ResponseCallback callback = new ResponseCallback(this, 3);
        ServiceHolder.apiClient.getValue()
                .getData(StringBuilderUtils.deviceIdPart(user, null), StringBuilderUtils.securityHashPart(user, null),
                        StringBuilderUtils.cardholderIdPart(user, null), StringBuilderUtils.cardNumberPart(user, null),
                        RequestBodies.create(token, null), RequestBodies.create(ImageBindingAdapters.getAppVersionName() + " Android " + Build.VERSION.RELEASE, null),
                        RequestBodies.create(permission, null), RequestBodies.create(backgroundPermission, null),
                        RequestBodies.create(lastRedemptionId, null), notificationsEnabled,
                        RequestBodies.create(firstSync ? "Y" : "N", null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
        this.disposables.add(callback);
    }

    /** The balances of the signed-in user's active reward partners (all outlets). */
    public final void fetchRewards() {
        User user = this.userProfile;
        DisposableSingleObserver<NonFuelPartnerRewardsResponse> observer = new DisposableSingleObserver<NonFuelPartnerRewardsResponse>() {
            @Override
            public void onSuccess(NonFuelPartnerRewardsResponse response) {
                rewardsData.setValue(response);
            }

            @Override
            public void onError(Throwable error) {
                errorMessage.setValue(error.getMessage() != null ? error.getMessage() : "");
            }
        };
        ServiceHolder.apiClient.getValue()
                .getNonFuelPartnerRewards(StringBuilderUtils.deviceIdPart(user, null), StringBuilderUtils.securityHashPart(user, null),
                        StringBuilderUtils.cardholderIdPart(user, null), StringBuilderUtils.cardNumberPart(user, null),
                        RequestBodies.create("", null), RequestBodies.create("active", null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        this.disposables.add(observer);
    }

    @Override
    protected final void onCleared() {
        this.disposables.dispose();
    }
}
