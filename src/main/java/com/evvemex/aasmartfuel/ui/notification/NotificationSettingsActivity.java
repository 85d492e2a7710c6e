package com.evvemex.aasmartfuel.ui.notification;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.datastore.preferences.protobuf.h_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import api.ApiClient;

import async.SingleTask;
import async.TaskScheduler;

import auth.AuthParts;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.User;

import app.databinding.NotificationSettingsBindingBase;

import java.util.Objects;

import json.JsonParser;

import lazy.LazyValue;

import mainthread.MainThreadScheduler;

import app.notifications.NotificationSettingsViewModel;
import app.notifications.SettingsCheckedListener;
import app.notifications.SettingsLiveDataObserver;
import app.notifications.SettingsResponseObserver;
import app.notifications.SettingsTouchListener;

import operators.ScheduledTask;

import requests.IoScheduler;
import requests.RequestBodies;

import kotlin.jvm.internal.Reflection;

import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;

/**
 * Screen with email and SMS notification switches. It loads the user's current settings from the
 * API in onCreate and reflects them through the view model's observers.
 */
public final class NotificationSettingsActivity extends AppCompatActivity {

    public NotificationSettingsBindingBase binding;

    public boolean firstSwitchTouched;

    public boolean secondSwitchTouched;

    public final ViewModelLazy viewModelLazy;

    /**
     * The view model is created on the first getViewModel() call, not here. The delegates and
     * factory only hold this activity until then.
     */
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
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_notification_settings);
        this.binding = (NotificationSettingsBindingBase) contentBinding;
        setSupportActionBar(getBinding().toolbar);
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
        viewModel.loading.setValue(Boolean.TRUE);
        Object userValue = viewModel.user.getValue();
        // Throws NullPointerException when the view model holds no user. The request below is
        // built from that user's credentials.
        Objects.requireNonNull(userValue);
        User user = (User) userValue;
        LazyValue serviceLazy = ApiClient.service;
        // Load the current settings; the observer receives the result on the main thread
        ScheduledTask request = h_2.d()
                .getNotificationSettings(AuthParts.clientId(user, null), AuthParts.clientSecret(user, null), AuthParts.authorization(user, null), AuthParts.accessToken(user, null),
                RequestBodies.create("", null), RequestBodies.create("", null), RequestBodies.create("get_notification_settings", null)).subscribeOn(IoScheduler.INSTANCE);
        TaskScheduler mainThread = MainThreadScheduler.get();
        SingleTask notificationSettings = new ScheduledTask(0, request, mainThread);
        SettingsResponseObserver responseObserver = new SettingsResponseObserver(viewModel, 0);
        notificationSettings.subscribe(responseObserver);
        // Registered with the view model's disposable container, so this subscription is kept
        // together with the view model's other subscriptions.
        viewModel.disposable.add(responseObserver);
        // All three observers take this activity as owner, so they follow its lifecycle rather
        // than the view model's.
        getViewModel().loading.observe(this, new SettingsLiveDataObserver(this, 0));
        getViewModel().errorMessage.observe(this, new SettingsLiveDataObserver(this, 1));
        getViewModel().settingsResponse.observe(this, new SettingsLiveDataObserver(this, 2));
        // Touch listeners are installed before the checked-change listeners. Both use the same
        // index for each switch: 0 for email, 1 for SMS.
        getBinding().emailSwitch.setOnTouchListener(new SettingsTouchListener(this, 0));
        getBinding().smsSwitch.setOnTouchListener(new SettingsTouchListener(this, 1));
        getBinding().emailSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 0));
        getBinding().smsSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this, 1));
    }

    /**
     * The toolbar home button behaves like back. The item is still passed on to super afterwards.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Returns the same instance on every call after the first.
     */
    public final NotificationSettingsViewModel getViewModel() {
        return (NotificationSettingsViewModel) this.viewModelLazy.getValue();
    }
}
