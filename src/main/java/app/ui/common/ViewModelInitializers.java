package app.ui.common;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.api.ApiService;
import app.api.ServiceHolder;
import app.dashboard.EndOfLifeViewModel;
import app.dashboard.PartnersDaoHolder;
import app.db.dao.PartnerDao;
import app.home.bind.HomeViewModel;
import app.prefs.SpHelper;
import app.rewards2.PartnerRepository;
import app.rewards2.RewardsExtendedFaqViewModel;
import app.rewards2.RewardsViewModel;
import app.rewards3.RewardConnectViewModel;
import app.rewards3.UberRepositoryImpl;

import com.evvemex.aasmartfuel.database.AppDatabase;
import com.evvemex.aasmartfuel.models.Partner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The initializers of the view models that ViewModelFactories.createViewModelFactory() builds,
 * one per kind. Each builds its model from the application and, for the partner screens, the
 * partner the host activity was started with (extra "PARTNER").
 */
public final class ViewModelInitializers extends Lambda<ViewModel> implements Function1<CreationExtras, ViewModel> {
    public static final ViewModelInitializers REWARD_CONNECT = new ViewModelInitializers(0);
    public static final ViewModelInitializers REWARDS = new ViewModelInitializers(1);
    public static final ViewModelInitializers REWARDS_EXTENDED_FAQ = new ViewModelInitializers(2);
    public static final ViewModelInitializers HOME = new ViewModelInitializers(3);
    public static final ViewModelInitializers END_OF_LIFE = new ViewModelInitializers(4);

    public final int kind;

    public ViewModelInitializers(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public ViewModel invoke(CreationExtras extras) {
        Application application = extras.get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY);
        if (application == null) {
            throw new IllegalStateException("the view model needs the application in its creation extras");
        }
        ApiService api = ServiceHolder.apiClient.getValue();
        PartnerDao partnersDao = AppDatabase.getInstance(application).partnerDao();
        switch (kind) {
            case 0: {
                Bundle args = extras.get(SavedStateHandleSupport.DEFAULT_ARGS_KEY);
                Partner partner = args != null ? (Partner) args.getParcelable("PARTNER") : null;
                if (partner == null) {
                    throw new IllegalStateException("the partner screens need the extra PARTNER");
                }
                // The hint of a new voucher has not been seen when the screens open.
                return new RewardConnectViewModel(new PartnerRepository(api, partnersDao),
                        new UberRepositoryImpl(api, partnersDao), new SpHelper(application), partner, false);
            }
            case 1:
                return new RewardsViewModel(new PartnerRepository(api, partnersDao),
                        new UberRepositoryImpl(api, partnersDao), new SpHelper(application));
            case 2:
                return new RewardsExtendedFaqViewModel(new PartnerRepository(api, partnersDao));
            case 3:
                return new HomeViewModel(application);
            default:
                return new EndOfLifeViewModel(new PartnersDaoHolder(partnersDao));
        }
    }
}
