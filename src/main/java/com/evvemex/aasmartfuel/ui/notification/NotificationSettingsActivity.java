/*
 * Shows email and SMS switches for notification settings and loads their current state from the
 * backend when the screen opens. onCreate inflates the data-bound layout and reads the stored user
 * from default shared preferences into the view model. It then sends a request built from that
 * user's fields, running it on the IO scheduler and handing the result to an observer tied to the
 * view model. From then on, LiveData observers for loading, error and response drive the screen.
 * Touch and checked-change listeners on both switches handle the user's changes.
 */
package com.evvemex.aasmartfuel.ui.notification;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import app.api.ServiceHolder;
import app.util.StringBuilderUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.User;

import app.databinding.NotificationSettingsBindingBase;

import java.util.Objects;

import json.JsonParser;



import app.notifications.NotificationSettingsViewModel;
import app.notifications.SettingsCheckedListener;
import app.notifications.SettingsLiveDataObserver;
import app.notifications.SettingsResponseObserver;
import app.notifications.SettingsTouchListener;

import support.RequestBodies;


import kotlin.jvm.internal.Reflection;

import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;

public final class NotificationSettingsActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and null before it, so getBinding and the switch setup must not run
     * earlier.
     */
    public NotificationSettingsBindingBase binding;

    /**
     * Not assigned anywhere in this class; it is public so code holding this activity, such as the
     * listeners built in onCreate, can reach it.
     */
    public boolean firstSwitchTouched;

    public boolean secondSwitchTouched;

    /**
     * Arguments follow ViewModelLazy's order: view model class, store producer, factory producer,
     * then extras producer. Nothing is created until getViewModel first runs.
     */
    public final ViewModelLazy viewModelLazy;

    public NotificationSettingsActivity() {
        ViewModelDelegate viewModelDelegate = new ViewModelDelegate(this, 13);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationSettingsViewModel.class), new ViewModelDelegate(this, 14), viewModelDelegate, new ViewModelFactoryInitializer(this, 7));
    }

    public final NotificationSettingsBindingBase getBinding() {
        return this.binding;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView inflates the layout, installs it as the content view and returns the
        // generated binding. The cast requires that binding to extend
        // NotificationSettingsBindingBase.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification_settings);
        this.binding = (NotificationSettingsBindingBase) contentBinding;
        setSupportActionBar(getBinding().toolbar);
        // An empty title leaves the toolbar with no title text beside the up arrow.
        setTitle("");
        androidx.appcompat.app.ActionBar m10 = getSupportActionBar();
        if (m10 != null) {
            m10.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar m11 = getSupportActionBar();
        if (m11 != null) {
            m11.show();
        }
        getBinding();
        getViewModel();
        MutableLiveData userData = getViewModel().user;
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        userData.setValue((User) new JsonParser().fromJson(User.class, defaultSharedPreferences.getString("user", null)));
        NotificationSettingsViewModel viewModel = getViewModel();
        // Loading is set before any observer is attached, but LiveData hands its latest value to
        // each observer that becomes active, so the loading observer added below still sees true.
        viewModel.loading.setValue(Boolean.TRUE);
        Object userValue = viewModel.user.getValue();
        // Throws NullPointerException when no user JSON is stored or it parses to null, so this
        // screen requires a signed-in user.
        Objects.requireNonNull(userValue);
        User user = (User) userValue;
        // Load the current settings; the observer receives the result on the main thread
        Single request = ServiceHolder.apiClient.getValue()
                .updateNotificationSettings(StringBuilderUtils.deviceIdPart(user, null), StringBuilderUtils.securityHashPart(user, null), StringBuilderUtils.cardholderIdPart(user, null), StringBuilderUtils.cardNumberPart(user, null),
                RequestBodies.create("", null), RequestBodies.create("", null), RequestBodies.create("get_notification_settings", null)).subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single notificationSettings = request.observeOn(mainThread);
        SettingsResponseObserver responseObserver = new SettingsResponseObserver(viewModel, 0);
        notificationSettings.subscribe(responseObserver);
        // The observer is added to the view model's disposable container, so disposing that
        // container cancels a request still in flight.
        viewModel.disposable.add(responseObserver);
        // This activity is the lifecycle owner, so these observers only get updates while it is at
        // least started and are removed when it is destroyed.
        getViewModel().loading.observe(this, new SettingsLiveDataObserver(this, 0));
        getViewModel().errorMessage.observe(this, new SettingsLiveDataObserver(this, 1));
        getViewModel().settingsResponse.observe(this, new SettingsLiveDataObserver(this, 2));
        // A touch reaches these listeners before the switch toggles, while a setChecked call from
        // code fires only the checked-change listeners below.
        getBinding().emailSwitch.setOnTouchListener(new SettingsTouchListener(this, 0));
        getBinding().smsSwitch.setOnTouchListener(new SettingsTouchListener(this, 1));
        getBinding().emailSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 0));
        getBinding().smsSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home item is the up arrow enabled in onCreate, and it behaves like Back. super is
        // still called and its result returned.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The first call creates or fetches the view model through viewModelLazy. Later calls return
     * that same cached instance.
     */
    public final NotificationSettingsViewModel getViewModel() {
        return (NotificationSettingsViewModel) this.viewModelLazy.getValue();
    }
}
