package app.rewards3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.j0_2;

import app.api.ApiService;
import app.prefs.SpHelper;
import app.util.StringBuilderUtils;
import app.rewards2.PartnerRepository;
import app.widgets.OneShotValue;

import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.User;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Holds the state of the reward-connect screen. It reads the stored user and profile once, and
 * uses one partner whose outlet name selects the partner row it observes.
 */
public final class RewardConnectViewModel extends ViewModel {

    public final SpHelper spHelper;

    public final CompositeDisposable disposables;

    public final UberRepository repository;

    public final String firstName;

    public final String email;

    public final i0_2 partner;

    public final j0_2 discount;

    public final j0_2 discountLive;

    public final i0_2 balance;

    public final i0_2 outletTitle;

    public final j0_2 isLoadingLive;

    public final j0_2 isLoading;

    public final j0_2 errorMessageLive;

    public final j0_2 errorMessage;

    public final j0_2 successLive;

    public final j0_2 success;

    public final j0_2 navigationLive;

    public final j0_2 navigation;

    public final j0_2 toastLive;

    public final j0_2 toast;

    public final j0_2 dialogLive;

    public final j0_2 dialog;

    public final j0_2 progressLive;

    public final j0_2 progress;

    public final j0_2 closeEventLive;

    public final j0_2 closeEvent;

    public final j0_2 showHint;

    public RewardConnectViewModel(final PartnerRepository partnerRepo,
                                  final UberRepositoryImpl repository,
                                  final SpHelper spHelper,
                                  final Partner partner,
                                  final boolean hasSeenHint) {
        super();
        this.repository = repository;
        this.spHelper = spHelper;
        this.disposables = new CompositeDisposable();
        // These are captured once in the constructor, so later profile edits do not change
        // firstName or email.
        this.firstName = spHelper.getUser().getFirstName();
        this.email = spHelper.getProfile().getEmailAddress();
        String outletName = partner.getOutlet_name();
        // A partner without an outlet name throws NullPointerException here, before any query is
        // built.
        Intrinsics.checkNotNull(outletName);
        this.partner = dd.f_2.h(repository.partnersDao.loadPartnersByOutlet(outletName));
        Double current = spHelper.getProfile().getCurrentDiscount();
        // A missing current discount starts this value at 0.0 rather than null.
        this.discount = new j0_2(current != null ? current : 0.0D);
        // Each *Live field is the same object as its counterpart, so a value set on one is seen
        // through the other.
        this.discountLive = this.discount;
        // This reads through partnerRepo's DAO, while partner above reads through repository.
        this.balance = dd.f_2.h(partnerRepo.partnersDao.loadAlwaysOnPartners());
        this.outletTitle = dd.f_2.h(dd.f_2.s(this.partner, r8.d_2.H));
        this.isLoading = new j0_2();
        this.isLoadingLive = this.isLoading;
        this.errorMessage = new j0_2();
        this.errorMessageLive = this.errorMessage;
        this.success = new j0_2();
        this.successLive = this.success;
        this.navigation = new j0_2();
        this.navigationLive = this.navigation;
        this.toast = new j0_2();
        this.toastLive = this.toast;
        this.dialog = new j0_2();
        this.dialogLive = this.dialog;
        this.progress = new j0_2();
        this.progressLive = this.progress;
        this.closeEvent = new j0_2();
        this.closeEventLive = this.closeEvent;
        this.showHint = new j0_2(new OneShotValue(hasSeenHint));
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    /**
     * Sends the opt-in choice as "Y" or "N" together with the user's credentials and the partner's
     * outlet key and name. The last two fields are sent as empty strings.
     */
    public final void submitConnection(boolean optIn, Partner partner) {
        User user = spHelper.getUser();
        // Any UberRepository that is not an UberRepositoryImpl fails here with ClassCastException.
        UberRepositoryImpl repositoryImpl = (UberRepositoryImpl) this.repository;
        ApiService api = repositoryImpl.api;
        RequestBody deviceIdBody = StringBuilderUtils.deviceIdPart(user, null);
        RequestBody securityHashBody = StringBuilderUtils.securityHashPart(user, null);
        RequestBody cardholderIdBody = StringBuilderUtils.cardholderIdPart(user, null);
        RequestBody cardNumberBody = StringBuilderUtils.cardNumberPart(user, null);
        RequestBody optInBody = RequestBody.create(optIn ? "Y" : "N", null);
        String outletKey = partner.getOutlet_outlet_key();
        // A partner missing its outlet key or name throws before the request is sent.
        Intrinsics.checkNotNull(outletKey);
        RequestBody outletKeyBody = RequestBody.create(outletKey, null);
        String outletName = partner.getOutlet_name();
        Intrinsics.checkNotNull(outletName);
        api.updateCardholderNonFuelPartner(cardNumberBody, deviceIdBody, securityHashBody, cardholderIdBody, optInBody,
                        outletKeyBody, RequestBody.create(outletName, null), RequestBody.create("", null),
                        RequestBody.create("", null))
                .subscribeOn(Schedulers.io()).subscribe(new RewardResponseHandler(this, 1));
    }

    /**
     * Returns silently, with no request and no error, if any of the four user credentials or the
     * outlet name is null.
     */
    public final void fetchPartnerCard(Partner partner) {
        SpHelper spHelper = this.spHelper;
        String deviceID = spHelper.getUser().getDeviceId();
        if (deviceID == null) {
            return;
        }
        String securityHash = spHelper.getUser().getSecurityHash();
        if (securityHash == null) {
            return;
        }
        String cardholderID = spHelper.getUser().getCardholderId();
        if (cardholderID == null) {
            return;
        }
        String cardNumber = spHelper.getUser().getCardNumber();
        if (cardNumber == null) {
            return;
        }
        String outletName = partner.getOutlet_name();
        if (outletName == null) {
            return;
        }
        // Needs the same UberRepositoryImpl cast as submitConnection.
        Single request = ((UberRepositoryImpl) this.repository).getPartnerRewards(deviceID, securityHash, cardholderID, cardNumber, outletName);
        request.subscribe(new RewardHistoryCallback(this));
    }
}
