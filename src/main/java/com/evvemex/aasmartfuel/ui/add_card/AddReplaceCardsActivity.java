/*
 * Shows the user's cards in two vertical lists backed by a CardsViewModel. onCreate inflates the
 * data-bound layout and sets the toolbar as an up-enabled action bar. It then restores the stored
 * user from default shared preferences into the view model, starts a card load, and observes the
 * loading, error and card LiveData. A result for request code 100 with RESULT_OK reloads the
 * cards, so changes made on another screen appear on return.
 */
package com.evvemex.aasmartfuel.ui.add_card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.appcompat.app.ActionBar;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.User;

import app.cards.CardsObserver;
import app.cards.CardsViewModel;
import cards.DatabaseHolder;
import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;
import app.databinding.RecyclerListBinding;

import json.JsonParser;

import kotlin.jvm.internal.Reflection;

import requests.RequestCodes;

public final class AddReplaceCardsActivity extends AppCompatActivity implements DatabaseHolder {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The view model is built on the first getValue call and the same instance is returned
     * afterwards; the three helper objects supply its store, factory and creation extras.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CardsViewModel.class), new ViewModelDelegate(this, 1), new ViewModelDelegate(this, DEFAULT_VALUE), new ViewModelFactoryInitializer(this, DEFAULT_VALUE));

    /**
     * Assigned in onCreate; it is null before that, so getBinding must not be used earlier.
     */
    public RecyclerListBinding binding;

    public final CardsViewModel getViewModel() {
        return (CardsViewModel) viewModel.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the shared request code holder; the value itself is not used.
        int sharedRequestCode = RequestCodes.requestCode;
        // Only request code 100 with RESULT_OK reloads; a cancelled result or any other request
        // leaves the current list untouched.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            getViewModel().loadCards();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView both installs the layout and returns its generated binding, and the cast
        // only holds if that layout's binding class is RecyclerListBinding.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_replace_cards);
        binding = (RecyclerListBinding) viewDataBinding;
        setSupportActionBar(binding.toolbar);
        setTitle("");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.show();
        }
        getBinding();
        getViewModel();
        // Each list needs its own LinearLayoutManager because a layout manager can serve only one
        // RecyclerView. Nested scrolling is switched off so the lists do not take scroll gestures
        // from the enclosing container.
        getBinding().secondaryListView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().secondaryListView.setNestedScrollingEnabled(false);
        getBinding().listView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().listView.setNestedScrollingEnabled(false);
        // getString yields null when no "user" entry was saved. The parsed user is published
        // before loadCards runs.
        getViewModel().userLiveData.setValue(new JsonParser().fromJson(User.class, PreferenceManager.getDefaultSharedPreferences(this).getString("user", null)));
        getViewModel().loadCards();
        // Observers are bound to this activity's lifecycle, so they receive values only while it
        // is active and are dropped on destroy; the second argument differs for each LiveData.
        getViewModel().loadingLiveData.observe(this, new CardsObserver(this, DEFAULT_VALUE));
        getViewModel().errorLiveData.observe(this, new CardsObserver(this, 1));
        getViewModel().cardsLiveData.observe(this, new CardsObserver(this, 2));
        getBinding().footerButton.setOnClickListener(new com.braze.ui.inappmessage.factories.ScreenActionClickListener(this, 4));
    }

    public final RecyclerListBinding getBinding() {
        return binding;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button, and the item is still passed on to
        // super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
