/*
 * Holds the connect-account screen's state and sends its two network calls. The constructor ties
 * the partner LiveData to the database row for the given partner's outlet name, derives the outlet
 * title from it, and seeds the discount from the stored profile; the remaining MutableLiveData
 * fields are event channels, each exposed a second time under a Live-suffixed name that refers to
 * the same object. submitConnection posts the opt-in choice and fetchPartnerCard asks for the
 * partner's rewards, each passing its result to a handler built with this view model.
 */
package app.rewards3;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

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

public final class RewardConnectViewModel extends ViewModel {

    public final SpHelper spHelper;

    public final io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Declared as the interface, but submitConnection and fetchPartnerCard cast it to
     * UberRepositoryImpl, so any other implementation would throw ClassCastException there.
     */
    public final UberRepository repository;

    public final String firstName;

    public final String email;

    /**
     * Emits the partner row for this outlet from the DAO; distinctUntilChanged drops repeat
     * emissions of an equal value.
     */
    public final LiveData partner;

    public final MutableLiveData discount;

    public final MutableLiveData discountLive;

    public final LiveData balance;

    public final LiveData outletTitle;

    public final MutableLiveData isLoadingLive;

    public final MutableLiveData isLoading;

    public final MutableLiveData errorMessageLive;

    public final MutableLiveData errorMessage;

    public final MutableLiveData successLive;

    public final MutableLiveData success;

    public final MutableLiveData navigationLive;

    public final MutableLiveData navigation;

    public final MutableLiveData toastLive;

    public final MutableLiveData toast;

    public final MutableLiveData dialogLive;

    public final MutableLiveData dialog;

    public final MutableLiveData progressLive;

    public final MutableLiveData progress;

    public final MutableLiveData closeEventLive;

    public final MutableLiveData closeEvent;

    public final MutableLiveData showHint;

    public RewardConnectViewModel(final PartnerRepository partnerRepo,
                                  final UberRepositoryImpl repository,
                                  final SpHelper spHelper,
                                  final Partner partner,
                                  final boolean hasSeenHint) {
        super();
        this.repository = repository;
        this.spHelper = spHelper;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.firstName = spHelper.getUser().getFirstName();
        this.email = spHelper.getProfile().getEmailAddress();
        String outletName = partner.getOutlet_name();
        // The partner passed in must have an outlet name; Intrinsics.checkNotNull throws before
        // any LiveData is set up if it is null.
        Intrinsics.checkNotNull(outletName);
        this.partner = Transformations.distinctUntilChanged(repository.partnersDao.loadPartnersByOutlet(outletName));
        Double current = spHelper.getProfile().getCurrentDiscount();
        // A missing stored discount becomes 0.0, so observers start with a number; a profile
        // discount of null shows as 0.0.
        this.discount = new MutableLiveData(current != null ? current : 0.0D);
        this.discountLive = this.discount;
        this.balance = Transformations.distinctUntilChanged(partnerRepo.partnersDao.loadAlwaysOnPartners());
        // A null row maps to a null title rather than throwing.
        this.outletTitle = Transformations.distinctUntilChanged(Transformations.map(this.partner, row -> row != null ? ((Partner) row).getPartnerTitle() : null));
        this.isLoading = new MutableLiveData();
        this.isLoadingLive = this.isLoading;
        this.errorMessage = new MutableLiveData();
        this.errorMessageLive = this.errorMessage;
        this.success = new MutableLiveData();
        this.successLive = this.success;
        this.navigation = new MutableLiveData();
        this.navigationLive = this.navigation;
        this.toast = new MutableLiveData();
        this.toastLive = this.toast;
        this.dialog = new MutableLiveData();
        this.dialogLive = this.dialog;
        this.progress = new MutableLiveData();
        this.progressLive = this.progress;
        this.closeEvent = new MutableLiveData();
        this.closeEventLive = this.closeEvent;
        // The hint flag is wrapped in a OneShotValue, the same wrapper type the fragment's result
        // observer reads with take().
        this.showHint = new MutableLiveData(new OneShotValue(hasSeenHint));
    }

    @Override
    public final void onCleared() {
        disposables.dispose();
    }

    public final void submitConnection(boolean optIn, Partner partner) {
        User user = spHelper.getUser();
        UberRepositoryImpl repositoryImpl = (UberRepositoryImpl) this.repository;
        ApiService api = repositoryImpl.api;
        RequestBody deviceIdBody = StringBuilderUtils.deviceIdPart(user, null);
        RequestBody securityHashBody = StringBuilderUtils.securityHashPart(user, null);
        RequestBody cardholderIdBody = StringBuilderUtils.cardholderIdPart(user, null);
        RequestBody cardNumberBody = StringBuilderUtils.cardNumberPart(user, null);
        // Multipart field values: optIn true sends "Y", false sends "N"; passing null as the media
        // type leaves each part without a content type.
        RequestBody optInBody = RequestBody.create(optIn ? "Y" : "N", null);
        String outletKey = partner.getOutlet_outlet_key();
        // Outlet key and name are both required; a partner missing either throws before the
        // request is built.
        Intrinsics.checkNotNull(outletKey);
        RequestBody outletKeyBody = RequestBody.create(outletKey, null);
        String outletName = partner.getOutlet_name();
        Intrinsics.checkNotNull(outletName);
        // The last two parts are sent as empty strings. The call runs on the io scheduler and its
        // result goes to RewardResponseHandler with code 1.
        api.updateCardholderNonFuelPartner(cardNumberBody, deviceIdBody, securityHashBody, cardholderIdBody, optInBody,
                        outletKeyBody, RequestBody.create(outletName, null), RequestBody.create("", null),
                        RequestBody.create("", null))
                .subscribeOn(Schedulers.io()).subscribe(new RewardResponseHandler(this, 1));
    }

    public final void fetchPartnerCard(Partner partner) {
        SpHelper spHelper = this.spHelper;
        // Each credential and the outlet name must be present; if any is null the method returns
        // silently and no request or callback happens.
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
        // getPartnerRewards already applies subscribeOn(Schedulers.io()) and adds the status
        // "active", so the request runs off the calling thread.
        Single request = ((UberRepositoryImpl) this.repository).getPartnerRewards(deviceID, securityHash, cardholderID, cardNumber, outletName);
        request.subscribe(new RewardHistoryCallback(this));
    }
}
