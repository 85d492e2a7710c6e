/*
 * Shows and edits the signed-in user's profile through a data-bound form backed by
 * ProfileViewModel. On creation it loads the stored user and membership data from default
 * preferences. Members flagged "Y" get the save button hidden and a tappable notice instead. It
 * then starts two network calls, cardholder details and an address token, whose results flow
 * through SaveResultHandler into the view model. The view model's LiveData fields are observed to
 * update the screen. Address picks come back through onAddressSelected, which records them in the
 * view model and raises a flag.
 */
package com.evvemex.aasmartfuel.ui.profile;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Address;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.Profile;
import com.evvemex.aasmartfuel.models.User;

import app.profile.AddressSelectListener;
import app.profile.ProfileViewModel;
import app.profile.SaveResultHandler;
import app.profile.ProfileClickListener;
import profile.ProfileObserver;

import app.databinding.AccountFormBinding2;
import app.databinding.ProfileEditBinding;

import app.api.ApiService;
import app.api.ServiceHolder;


import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;

import app.util.StringBuilderUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;





import json.JsonParser;

import java.util.Objects;

public final class ProfileActivity extends AppCompatActivity implements AddressSelectListener {
    public static final int DEFAULT_VALUE;
    public boolean hasChanges;
    public AccountFormBinding2 binding;
    public boolean addressUpdated;
    public Profile profile;
    /**
     * Not built until getViewModel is first called; the two ViewModelDelegate instances supply the
     * store and factory that ViewModelLazy needs.
     */
    private final ViewModelLazy viewModel;
    public final Handler handler;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProfileActivity() {
        ViewModelDelegate factoryProducer = new ViewModelDelegate(this, 19);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ViewModelDelegate(this, 20),
                factoryProducer, new ViewModelFactoryInitializer(this, 10));
        handler = new Handler();
    }

    @Override
    public final void onAddressSelected(Address address) {
        getBinding().addressEditText.setText(address.getAddress());
        getViewModel().selectedAddress = address;
        addressUpdated = true;
    }

    /**
     * Returns null until onCreate assigns the binding, so it must not be used earlier.
     */
    public final AccountFormBinding2 getBinding() {
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        binding = (AccountFormBinding2) contentBinding;
        getBinding().setLifecycleOwner(this);

        setSupportActionBar(getBinding().toolbar);
        // Clears the title so the toolbar shows no activity label.
        setTitle("");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.show();
        }

        // Attach the view model to the binding and request a rebind
        ProfileViewModel boundModel = getViewModel();
        ProfileEditBinding editBinding = (ProfileEditBinding) getBinding();
        editBinding.viewModel = boundModel;
        // Marks bit 0x100 as dirty under the binding's own lock before invalidating, so the next
        // rebind picks up the newly assigned view model.
        synchronized (editBinding) {
            editBinding.dirtyFlags |= 0x100L;
        }
        editBinding.notifyChange();
        editBinding.invalidateAll();

        AASmartfuelApplication application = AASmartfuelApplication.instance;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AASmartfuelApplication.instance);
        DataResponse dataResponse;
        // A parse failure or a missing "data" entry both end in an empty DataResponse, so the
        // getAaMember check below never runs on null.
        try {
            dataResponse = (DataResponse) new JsonParser().parse(DataResponse.class, preferences.getString("data", null));
        } catch (Exception exception) {
            dataResponse = new DataResponse();
        }
        if (dataResponse == null) {
            dataResponse = new DataResponse();
        }
        if (Objects.equals(dataResponse.getAaMember(), "Y")) {
            getBinding().saveButton.setVisibility(View.GONE);
            getBinding().headerText.setVisibility(View.VISIBLE);
            SpannableString s = new SpannableString("To edit your QX Membership details, visit MyQX  or call 0800 000 000.");
            // Colours and underlines characters 42 to 45 of the message. The indices are tied to
            // this exact text and must move if the wording changes.
            s.setSpan(new ForegroundColorSpan(Color.BLUE), 42, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new UnderlineSpan(), 42, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getBinding().headerText.setText(s);
            getBinding().headerText.setOnClickListener(new ProfileClickListener(this, 0));
        }
        getBinding().saveButton.setOnClickListener(new ProfileClickListener(this, 1));
        getBinding().countryEditText.setOnClickListener(new ProfileClickListener(this, 2));
        getBinding().phoneCodeEditText.setOnClickListener(new ProfileClickListener(this, 3));

        MutableLiveData userData = getViewModel().user;
        SharedPreferences userPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored user must exist: the requireNonNull below throws if this left the value null.
        userData.setValue((User) new JsonParser().parse(User.class, userPreferences.getString("user", null)));

        ProfileViewModel profileModel = getViewModel();
        MutableLiveData loading = profileModel.loading;
        Boolean showLoading = Boolean.TRUE;
        // Loading is switched on before each of the two requests; turning it off is left to the
        // result handlers.
        loading.setValue(showLoading);
        User user = (User) Objects.requireNonNull(profileModel.user.getValue());
        ApiService apiService = ServiceHolder.apiClient.getValue();
        // The cardholder request sends the card number part, the device id part and the security
        // hash as three request bodies.
        RequestBody userBody = StringBuilderUtils.cardNumberPart(user, null);
        RequestBody userIdBody = StringBuilderUtils.deviceIdPart(user, null);
        String securityHash = Objects.requireNonNull(user.getSecurityHash());
        Single<Profile> profileRequest =
                apiService.getCardholderDetails(userBody, userIdBody, RequestBody.create(securityHash, null));
        Scheduler io = Schedulers.io();
        // The network call runs on the io scheduler, and the observeOn below moves delivery
        // to the main thread.
        Single profileOnIo = profileRequest.subscribeOn(io);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // Deliver the result on the main thread
        Single profileOnMain = profileOnIo.observeOn(mainThread);
        SaveResultHandler profileHandler = new SaveResultHandler(profileModel, 2);
        profileOnMain.subscribe(profileHandler);
        // Tracking the handler in the view model's disposables ties the subscription to the view
        // model rather than to this activity.
        profileModel.disposables.add(profileHandler);

        ProfileViewModel detailsModel = getViewModel();
        detailsModel.loading.setValue(showLoading);
        User detailsUser = (User) Objects.requireNonNull(detailsModel.user.getValue());
        ApiService detailsService = ServiceHolder.apiClient.getValue();
        RequestBody detailsUserIdBody = StringBuilderUtils.deviceIdPart(detailsUser, null);
        String detailsSecurityHash = Objects.requireNonNull(detailsUser.getSecurityHash());
        // The second request reuses the same io scheduler and needs only the device id part and
        // the security hash.
        Single detailsOnIo = detailsService
                .getAddressToken(detailsUserIdBody, RequestBody.create(detailsSecurityHash, null))
                .subscribeOn(io);
        Scheduler detailsMainThread = AndroidSchedulers.mainThread();
        Single detailsOnMain = detailsOnIo.observeOn(detailsMainThread);
        // Mode 1 selects the address-token handling, while mode 2 above selects the profile
        // handling.
        SaveResultHandler detailsHandler = new SaveResultHandler(detailsModel, 1);
        detailsOnMain.subscribe(detailsHandler);
        detailsModel.disposables.add(detailsHandler);

        // These observers are attached after the requests start. Results are delivered on the main
        // thread, and LiveData hands the latest value to an observer when it becomes active, so
        // early values are not lost.
        getViewModel().loading.observe(this, new ProfileObserver(this, 0));
        getViewModel().updateInvalid.observe(this, new ProfileObserver(this, 1));
        getViewModel().updated.observe(this, new ProfileObserver(this, 2));
        getViewModel().message.observe(this, new ProfileObserver(this, 3));
        getViewModel().suggestions.observe(this, new ProfileObserver(this, 4));
        getViewModel().profile.observe(this, new ProfileObserver(this, 5));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // You can also handle click events on menu items.
        if (item.getItemId() == android.R.id.home) {
            // Finish this Activity and remove it from the Activity back stack.
            onBackPressed();
        }
        // Even after handling home, the call still falls through to the superclass and returns its
        // result rather than true.
        return super.onOptionsItemSelected(item);
    }

    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) viewModel.getValue();
    }
}
