/*
 * Screen where the user picks a reward type for the partner passed in the PARTNER intent extra.
 * onCreate binds the layout to a PartnerViewModel, puts the partner both in the partner field and
 * in the view model's partner live data, wires click listeners on the reward cards, arrows and
 * links, and observes the view model's partner list, success, loading, message and error streams.
 * It then reads the stored "data" JSON and, when no email address is present, hides the reward
 * choices and shows a profile prompt card instead. An extra loyalty link is shown only for one
 * outlet name, matched ignoring case.
 */
package com.evvemex.aasmartfuel.ui.selectrewardtype;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.Partner;

import app.databinding.RewardTypeBinding;
import app.databinding.RewardTypeBindingImpl;

import json.JsonParser;

import app.cards.ViewModelDelegate;

import app.partner.PartnerViewModel;
import app.partner.SelectRewardTypeClickListener;
import app.partner.SelectRewardTypeObserver;

import app.cards.ViewModelFactoryInitializer;

import kotlin.jvm.internal.Reflection;

import checks.NullChecks;

import kotlin.text.StringsKt;

public final class SelectRewardTypeActivity extends AppCompatActivity {
    /**
     * Lazily resolves the PartnerViewModel on first use through getViewModel.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PartnerViewModel.class), new ViewModelDelegate(this, 14), new ViewModelDelegate(this, 13), new ViewModelFactoryInitializer(this, 22));

    public static final int defaultTab = 0;
    public RewardTypeBinding binding;
    public Partner initialPartner;
    public Partner partner;

    /**
     * Fails through NullChecks.throwUninitialized if called before onCreate assigns binding.
     */
    public final RewardTypeBinding getBinding() {
        RewardTypeBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    public final PartnerViewModel getViewModel() {
        return (PartnerViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_reward_type);
        NullChecks.checkExpressionNotNull(contentBinding, "setContentView(this, R.l\u2026ivity_select_reward_type)");
        this.binding = (RewardTypeBinding) contentBinding;
        setSupportActionBar(getBinding().toolBar);
        setTitle("");
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(false);
        }
        RewardTypeBinding rewardTypeBinding = getBinding();
        PartnerViewModel partnerViewModel = getViewModel();
        // The view model is stored in the binding's rewardState field; dirty bit 2 is raised under
        // the binding's lock, then notifyChange and invalidateAll make the layout re-read it.
        RewardTypeBindingImpl bindingImpl = (RewardTypeBindingImpl) rewardTypeBinding;
        bindingImpl.rewardState = partnerViewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();
        // getParcelableExtra gives null when PARTNER is absent; that null also goes into the view
        // model, and the checkNotNull on the view model's partner further down is where it is
        // caught.
        this.partner = (Partner) getIntent().getParcelableExtra("PARTNER");
        getViewModel().partner.setValue(this.partner);
        getBinding().alwaysOnRewardArrow.setOnClickListener(new SelectRewardTypeClickListener(this, 0));
        getBinding().oneOffRewardArrow.setOnClickListener(new SelectRewardTypeClickListener(this, 1));
        Partner intentPartner = this.partner;
        // With no partner the null-safe call yields null, which StringsKt.equals treats as unequal
        // to the name, so the link is neither shown nor wired; visibility 0 is View.VISIBLE.
        if (StringsKt.equals(intentPartner != null ? intentPartner.getOutlet_name() : null, "Qantas", true)) {
            getBinding().loyaltyLinkTxt.setVisibility(0);
            getBinding().loyaltyLinkTxt.setOnClickListener(new SelectRewardTypeClickListener(this, 2));
        }
        getBinding().oneOffRewardCard.setOnClickListener(new SelectRewardTypeClickListener(this, 3));
        getBinding().alwaysOnRewardCard.setOnClickListener(new SelectRewardTypeClickListener(this, 4));
        getBinding().learnMoreTxt.setOnClickListener(new SelectRewardTypeClickListener(this, 5));
        TextView textView = getBinding().learnMoreTxt;
        // setValue above runs synchronously on the main thread, so the partner set a few lines
        // earlier is already readable here.
        Object currentPartner = getViewModel().partner.getValue();
        NullChecks.checkNotNull(currentPartner);
        textView.setText("Learn more about " + ((Partner) currentPartner).getPartnerBioLine());
        // Underline the "learn more" link
        getBinding().learnMoreTxt.setPaintFlags(getBinding().learnMoreTxt.getPaintFlags() | 8);
        // The partner list comes from a call that takes this activity, while the other four
        // streams are plain view-model fields; all are observed with this activity's lifecycle.
        getViewModel().getPartnersLiveData(this).observe(this, new SelectRewardTypeObserver(this, 2));
        getViewModel().success.observe(this, new SelectRewardTypeObserver(this, 3));
        getViewModel().loading.observe(this, new SelectRewardTypeObserver(this, 4));
        getViewModel().message.observe(this, new SelectRewardTypeObserver(this, 0));
        getViewModel().errorMessage.observe(this, new SelectRewardTypeObserver(this, 1));
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        DataResponse dataResponse;
        try {
            // Any exception while parsing the stored "data" JSON falls back to an empty
            // DataResponse.
            dataResponse = (DataResponse) new JsonParser().parse(DataResponse.class, defaultSharedPreferences.getString("data", null));
        } catch (Exception unused) {
            dataResponse = new DataResponse();
        }
        // Also covers the parser returning null without throwing.
        if (dataResponse == null) {
            dataResponse = new DataResponse();
        }
        // z stays true for a null or empty email and becomes false for any non-empty one,
        // whitespace included.
        boolean z = true;
        String emailAddress = dataResponse.getEmailAddress();
        if (emailAddress != null && emailAddress.length() != 0) {
            z = false;
        }
        // Without an email address the reward options are hidden and the user is asked to update the account
        if (z) {
            // Visibility 8 is View.GONE, so the hidden views also take no space and the profile
            // views shown below move up into their place.
            getBinding().chooseRewardTypeTxt.setVisibility(8);
            getBinding().disableAlwaysOnRewardInfoTxt.setVisibility(8);
            getBinding().disableAlwaysOnRewardCard.setVisibility(8);
            getBinding().alwaysOnRewardCard.setVisibility(8);
            getBinding().oneOffRewardCard.setVisibility(8);
            getBinding().showProfileInfoTxt.setVisibility(0);
            getBinding().showProfileCard.setVisibility(0);
            getBinding().showProfileInfoTxt.setText("You require an email address to use this feature. Please update your account details using the button below");
        }
        // The profile card's listener is set whether or not the card was made visible above.
        getBinding().showProfileCard.setOnClickListener(new SelectRewardTypeClickListener(this, 6));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        NullChecks.checkParameterNotNull(menuItem, "item");
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
