/*
 * Holds the rewards screen's data: partner lists read from the DAO, the active reward history and
 * a one-shot error stream. Requests made through PartnerRewardsCallback register their
 * subscriptions in disposables, and onCleared disposes all of them together.
 */
package app.rewards2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.db.dao.PartnerDao;

import app.rewards3.UberRepository;
import app.rewards3.UberRepositoryImpl;

import app.prefs.SpHelper;

public final class RewardsViewModel extends ViewModel {
    public final PartnerSource partnerSource;
    public final UberRepository rewardsApi;
    public final SpHelper session;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final MutableLiveData errorState;
    public final MutableLiveData partnersState;
    public final MutableLiveData partners;
    public final androidx.lifecycle.LiveData partnersFlow;
    public final LiveData partnersLive;
    public final MutableLiveData rewardHistory;
    public final MutableLiveData rewards;

    public RewardsViewModel(PartnerRepository partnerSource, UberRepositoryImpl rewardsApi, SpHelper session) {
        this.partnerSource = partnerSource;
        this.rewardsApi = rewardsApi;
        this.session = session;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.errorState = new MutableLiveData();
        this.partnersState = new MutableLiveData();
        // partners and partnersState are the same object, as are rewards and rewardHistory below,
        // so a value posted to one appears on the other.
        this.partners = this.partnersState;
        PartnerDao partnersDao = partnerSource.partnersDao;
        this.partnersFlow = partnersDao.loadAllPartners();
        // distinctUntilChanged drops any emission equal to the previous value, so observers of
        // partnersLive react only when the partner actually changes.
        this.partnersLive = androidx.lifecycle.Transformations.distinctUntilChanged(partnersDao.loadAlwaysOnPartners());
        this.rewardHistory = new MutableLiveData();
        this.rewards = this.rewardHistory;
    }

    @Override
    public final void onCleared() {
        // Disposing cancels any rewards request still running, so its callback does not post to
        // this model afterwards.
        this.disposables.dispose();
    }
}
