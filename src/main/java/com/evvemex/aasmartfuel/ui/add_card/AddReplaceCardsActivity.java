package com.evvemex.aasmartfuel.ui.add_card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.app.a_2;
import androidx.databinding.c_2;
import androidx.databinding.i_2;
import androidx.lifecycle.d1_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.e_2;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.User;

import app.cards.CardsObserver;
import app.cards.CardsViewModel;
import cards.DatabaseHolder;
import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;
import app.databinding.RecyclerListBinding;

import json.JsonParser;

import reflect.ClassReferences;

import requests.RequestCodes;

/**
 * Lists cards in two stacked lists and reloads them when a child screen returns with success.
 */
public final class AddReplaceCardsActivity extends a_2 implements DatabaseHolder {

    public static final int DEFAULT_VALUE = 0;

    /**
     * getViewModel resolves the CardsViewModel from this holder on every call and casts its value.
     */
    public final d1_2 viewModel = new d1_2(ClassReferences.of(CardsViewModel.class), new ViewModelDelegate(this, 1), new ViewModelDelegate(this, DEFAULT_VALUE), new ViewModelFactoryInitializer(this, DEFAULT_VALUE));

    public RecyclerListBinding binding;

    public final CardsViewModel getViewModel() {
        return (CardsViewModel) viewModel.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads the shared request code holder; the value itself is not used.
        int sharedRequestCode = RequestCodes.requestCode;
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            getViewModel().loadCards();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        i_2 viewDataBinding = c_2.d(this, R.layout.activity_add_replace_cards);
        binding = (RecyclerListBinding) viewDataBinding;
        n(binding.toolbar);
        setTitle("");
        e_2 supportActionBar = m();
        if (supportActionBar != null) {
            com.evvemex.aasmartfuel.R(true);
        }
        e_2 supportActionBar2 = m();
        if (supportActionBar2 != null) {
            supportActionBar2.U();
        }
        getBinding();
        getViewModel();
        // Each list gets its own LinearLayoutManager, because a layout manager can be attached to
        // only one RecyclerView. Nested scrolling is turned off for both lists.
        getBinding().secondaryListView.setLayoutManager(new LinearLayoutManager());
        getBinding().secondaryListView.setNestedScrollingEnabled(false);
        getBinding().listView.setLayoutManager(new LinearLayoutManager());
        getBinding().listView.setNestedScrollingEnabled(false);
        // The user parsed from the stored "user" JSON is set before loadCards runs.
        getViewModel().userLiveData.l(new JsonParser().fromJson(User.class, PreferenceManager.getDefaultSharedPreferences(this).getString("user", null)));
        getViewModel().loadCards();
        getViewModel().loadingLiveData.e(this, new CardsObserver(this, DEFAULT_VALUE));
        getViewModel().errorLiveData.e(this, new CardsObserver(this, 1));
        getViewModel().cardsLiveData.e(this, new CardsObserver(this, 2));
        getBinding().footerButton.setOnClickListener(new com.braze.ui.inappmessage.factories.b_2(this, 4));
    }

    public final RecyclerListBinding getBinding() {
        return binding;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home (the toolbar up arrow) acts as back. The superclass result is still returned, so
        // the item is not reported as consumed here.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
