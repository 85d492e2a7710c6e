/*
 * Shows the settings screen: it sets up the toolbar with an up control, loads the stored user into
 * the view model, and wires four text buttons and three view-model events. Each button sends
 * clicks to SettingsClickListener with its own case number from 0 to 3. notificationEvent,
 * groupsEvent and cardsEvent reach SettingsObserver cases 0 to 2, so each reaction is paired with
 * its event by that number. The view model is obtained lazily and is first read in onCreate.
 */
package com.evvemex.aasmartfuel.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.User;

import app.register.ActivityOwnerLambda;

import app.cards.ViewModelFactoryInitializer;

import settings.SettingsClickListener;
import settings.SettingsObserver;
import settings.SettingsViewModel;

import json.JsonParser;

import checks.Preconditions;

import kotlin.jvm.internal.Reflection;

public final class SettingsActivity extends AppCompatActivity {

    /**
     * Nothing is built until the first getValue() call, which happens in onCreate after the
     * activity has a view model store.
     */
    public final ViewModelLazy viewModel;

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 1110 with result -1 (Activity.RESULT_OK) closes settings as well; any
        // other result leaves the screen open.
        if (i == 1110 && i2 == -1) {
            finish();
        }
    }

    public SettingsActivity() {
        ActivityOwnerLambda activityOwnerLambda = new ActivityOwnerLambda(this, 15);
        // ViewModelLazy takes the class, then the store, factory and creation-extras producers in
        // that order; no view model is created here.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ActivityOwnerLambda(this, 16), activityOwnerLambda, new ViewModelFactoryInitializer(this, 23));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        setTitle("");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.show();
        }
        ((SettingsViewModel) this.viewModel.getValue()).userData.setValue((User) new JsonParser().fromJson(User.class, PreferenceManager.getDefaultSharedPreferences(this).getString("user", null)));
        AppCompatTextView notification_settings_btn = (AppCompatTextView) findViewById(R.id.notification_settings_btn);
        notification_settings_btn.setOnClickListener(new SettingsClickListener(this, 0));
        AppCompatTextView groups_btn = (AppCompatTextView) findViewById(R.id.groups_btn);
        groups_btn.setOnClickListener(new SettingsClickListener(this, 1));
        AppCompatTextView add_replace_cards_btn = (AppCompatTextView) findViewById(R.id.add_replace_cards_btn);
        add_replace_cards_btn.setOnClickListener(new SettingsClickListener(this, 2));
        AppCompatTextView change_password_btn = (AppCompatTextView) findViewById(R.id.change_password_btn);
        change_password_btn.setOnClickListener(new SettingsClickListener(this, 3));
        ((SettingsViewModel) this.viewModel.getValue()).notificationEvent.observe(this, new SettingsObserver(this, 0));
        ((SettingsViewModel) this.viewModel.getValue()).groupsEvent.observe(this, new SettingsObserver(this, 1));
        ((SettingsViewModel) this.viewModel.getValue()).cardsEvent.observe(this, new SettingsObserver(this, 2));
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        // A matching item id calls onBackPressed, but the method still returns the superclass's
        // result rather than true.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
