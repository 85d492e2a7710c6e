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

import databinding.ActivitySelectRewardTypeBinding;
import databinding.ActivitySelectRewardTypeBindingImpl;

import json.JsonParser;

import lambdas.ActivityExtrasProducer;

import app.partner.PartnerViewModel;
import app.partner.SelectRewardTypeClickListener;
import partner.SelectRewardTypeObserver;

import producers.ActivityViewModelProducer;

import reflect.KotlinClasses;

import checks.NullChecks;

import kotlin.text.StringsKt;

/**
 * Lets the user pick a reward type for the partner passed in the "PARTNER" extra. Reward options
 * are replaced by an update-account prompt when the stored account has no email address.
 */
public final class SelectRewardTypeActivity extends AppCompatActivity {
    public final ViewModelLazy viewModel = new ViewModelLazy(KotlinClasses.of(PartnerViewModel.class), new ActivityViewModelProducer(this, 14), new ActivityViewModelProducer(this, 13), new ActivityExtrasProducer(this, 22));

    public ActivitySelectRewardTypeBinding binding;
    public Partner selectedPartner;
    public Partner partner;

    /**
     * binding is assigned only in onCreate; calling this earlier fails through throwUninitialized
     * instead of returning null.
     */
    public final ActivitySelectRewardTypeBinding getBinding() {
        ActivitySelectRewardTypeBinding currentBinding = this.binding;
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
        this.binding = (ActivitySelectRewardTypeBinding) contentBinding;
        setSupportActionBar(getBinding().toolbar);
        // Clears the toolbar title so the activity label is not shown.
        setTitle("");
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(false);
        }
        ActivitySelectRewardTypeBinding rewardTypeBinding = getBinding();
        PartnerViewModel partnerViewModel = getViewModel();
        ActivitySelectRewardTypeBindingImpl bindingImpl = (ActivitySelectRewardTypeBindingImpl) rewardTypeBinding;
        bindingImpl.mViewModel = partnerViewModel;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 2L;
        }
        bindingImpl.I();
        bindingImpl.A0();
        // The extra may be absent, so partner can be null here.
        this.partner = (Partner) getIntent().getParcelableExtra("PARTNER");
        getViewModel().partner.l(this.partner);
        getBinding().headerButton.setOnClickListener(new SelectRewardTypeClickListener(this, 0));
        getBinding().infoButton.setOnClickListener(new SelectRewardTypeClickListener(this, 1));
        Partner intentPartner = this.partner;
        // A missing partner passes null here. The Qantas button is made visible (0 is VISIBLE) and
        // clickable only on a match.
        if (StringsKt.equals(intentPartner != null ? intentPartner.getOutlet_name() : null, "Qantas", true)) {
            getBinding().qantasButton.setVisibility(0);
            getBinding().qantasButton.setOnClickListener(new SelectRewardTypeClickListener(this, 2));
        }
        getBinding().voucherButton.setOnClickListener(new SelectRewardTypeClickListener(this, 3));
        getBinding().cashbackButton.setOnClickListener(new SelectRewardTypeClickListener(this, 4));
        getBinding().learnMoreText.setOnClickListener(new SelectRewardTypeClickListener(this, 5));
        TextView textView = getBinding().learnMoreText;
        // If the view model's partner is null at this point, the check fails and onCreate does not
        // complete.
        Object currentPartner = getViewModel().partner.getValue();
        NullChecks.checkNotNull(currentPartner);
        textView.setText("Learn more about " + ((Partner) currentPartner).getPartnerBioLine());
        // Underline the "learn more" link
        getBinding().learnMoreText.setPaintFlags(getBinding().learnMoreText.getPaintFlags() | 8);
        getViewModel().fetchRewardTypes(this).observe(this, new SelectRewardTypeObserver(this, 2));
        getViewModel().success.observe(this, new SelectRewardTypeObserver(this, 3));
        getViewModel().loading.observe(this, new SelectRewardTypeObserver(this, 4));
        getViewModel().message.observe(this, new SelectRewardTypeObserver(this, 0));
        getViewModel().errorMessage.observe(this, new SelectRewardTypeObserver(this, 1));
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        DataResponse dataResponse;
        try {
            // A missing "data" entry or unparsable JSON falls back to an empty DataResponse rather
            // than failing here.
            dataResponse = (DataResponse) new JsonParser().parse(DataResponse.class, defaultSharedPreferences.getString("data", null));
        } catch (Exception unused) {
            dataResponse = new DataResponse();
        }
        boolean z = true;
        String emailAddress = dataResponse.getEmailAddress();
        // A null email and an empty email both count as missing.
        if (emailAddress != null && emailAddress.length() != 0) {
            z = false;
        }
        // Without an email address the reward options are hidden and the user is asked to update the account
        if (z) {
            // 8 is GONE, so the hidden views also give up their layout space.
            getBinding().rewardTitleText.setVisibility(8);
            getBinding().rewardDescriptionText.setVisibility(8);
            getBinding().rewardOptionsLayout.setVisibility(8);
            getBinding().cashbackButton.setVisibility(8);
            getBinding().voucherButton.setVisibility(8);
            getBinding().emailRequiredText.setVisibility(0);
            getBinding().updateAccountButton.setVisibility(0);
            getBinding().emailRequiredText.setText("You require an email address to use this feature. Please update your account details using the button below");
        }
        // The listener is always attached, but the button is made visible only in the no-email
        // branch above.
        getBinding().updateAccountButton.setOnClickListener(new SelectRewardTypeClickListener(this, 6));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        NullChecks.checkParameterNotNull(menuItem, "item");
        // 16908332 is android.R.id.home, the toolbar Up arrow; it acts like Back, and the item is
        // still passed to super.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
