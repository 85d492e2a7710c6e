package app.rewards2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;

import app.db.dao.PartnerDao;

import partnerrewards.UberRepository;
import app.rewards3.UberRepositoryImpl;

import session.PointController;

/**
 * Holds the rewards screen's partner sources and the LiveData that the observers in this package
 * read.
 */
public final class RewardsViewModel extends ViewModel {
    public final PartnerSource partnerSource;
    public final UberRepository rewardsApi;
    public final PointController session;
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final j0_2 errorState;
    public final j0_2 partnersState;
    public final j0_2 partners;
    public final g4.j0_2 partnersFlow;
    public final LiveData partnersLive;
    public final j0_2 rewardHistory;
    public final j0_2 rewards;

    /**
     * Takes the concrete PartnerRepository because the constructor reads its partnersDao.
     */
    public RewardsViewModel(PartnerRepository partnerSource, UberRepositoryImpl rewardsApi, PointController session) {
        this.partnerSource = partnerSource;
        this.rewardsApi = rewardsApi;
        this.session = session;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.errorState = new j0_2();
        this.partnersState = new j0_2();
        // `partners` and `rewards` are the same objects as `partnersState` and `rewardHistory`,
        // not copies.
        this.partners = this.partnersState;
        PartnerDao partnersDao = partnerSource.partnersDao;
        // Both partner sources come from the DAO once, at construction.
        this.partnersFlow = partnersDao.loadAllPartners();
        this.partnersLive = dd.f_2.h(partnersDao.loadAlwaysOnPartners());
        this.rewardHistory = new j0_2();
        this.rewards = this.rewardHistory;
    }

    @Override
    public final void onCleared() {
        // Disposes requests registered by PartnerRewardsCallback.
        this.disposables.dispose();
    }
}
