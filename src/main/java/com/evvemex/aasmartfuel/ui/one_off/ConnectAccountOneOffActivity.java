/*
 * Shows a partner passed in the intent and lets the user connect an account with it. onCreate
 * binds the layout to a ConnectAccountViewModel and stores the "PARTNER" parcelable extra in its
 * partnerData. It fills labels from that partner and from the cached "data" JSON in default shared
 * preferences. The "REWARD_TYPE" extra chooses the description text. After setup, click listeners
 * on the connect card and learn-more link, plus observers on the loading, error and response
 * LiveData, handle all further work. Every read of partnerData throws if the extra is absent.
 */
package com.evvemex.aasmartfuel.ui.one_off;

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

import app.databinding.PartnerDetailBinding;
import app.databinding.PartnerDetailBindingBase;

import java.text.DecimalFormat;
import java.util.Objects;

import json.JsonParser;

import app.rewards.ConnectAccountClickListener;
import app.rewards.ConnectAccountObserver;
import app.rewards.ConnectAccountViewModel;

import kotlin.jvm.internal.Reflection;

import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;

public final class ConnectAccountOneOffActivity extends AppCompatActivity {
    public static final int instanceId = 0;

    public PartnerDetailBindingBase binding;

    public final ViewModelLazy viewModelLazy;

    /**
     * Same ViewModelLazy argument order as the other screens: class, store producer, factory
     * producer, extras producer.
     */
    public ConnectAccountOneOffActivity() {
        ViewModelDelegate operation = new ViewModelDelegate(this, 15);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConnectAccountViewModel.class), new ViewModelDelegate(this, 16), operation, new ViewModelFactoryInitializer(this, 8));
    }

    public final PartnerDetailBindingBase getBinding() {
        return this.binding;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_connect_account_one_off);
        this.binding = (PartnerDetailBindingBase) contentBinding;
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
        PartnerDetailBindingBase bindingBase = getBinding();
        ConnectAccountViewModel viewModel = getViewModel();
        // Cast to the concrete generated class because the viewModel field and dirtyFlags live
        // there. A layout generating another binding class would throw ClassCastException.
        PartnerDetailBinding partnerDetailBinding = (PartnerDetailBinding) bindingBase;
        // Attach the view model and schedule a rebind of the layout
        partnerDetailBinding.viewModel = viewModel;
        synchronized (partnerDetailBinding) {
            partnerDetailBinding.dirtyFlags |= 2L;
        }
        partnerDetailBinding.notifyChange();
        // invalidateAll marks every binding expression dirty and requests a rebind, so all
        // expressions reading the view model are re-evaluated.
        partnerDetailBinding.invalidateAll();
        // getParcelableExtra returns null when the extra is missing, which makes the
        // requireNonNull checks below throw.
        getViewModel().partnerData.setValue(getIntent().getParcelableExtra("PARTNER"));
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        DataResponse dataResponse;
        // There are two fallbacks: a parse exception or a null result both give an empty
        // DataResponse, so dataResponse is never null after this block.
        try {
            dataResponse = (DataResponse) new JsonParser().fromJson(DataResponse.class, defaultSharedPreferences.getString("data", null));
        } catch (Exception unused) {
            dataResponse = new DataResponse();
        }
        if (dataResponse == null) {
            dataResponse = new DataResponse();
        }
        // The balance is set only when a discount is present; otherwise the layout's text stays.
        // With "#,##0.00", 1234.5 becomes "1,234.50" under the default locale's symbols.
        if (dataResponse.getCurrentDiscount() != null) {
            getBinding().balanceText.setText(new DecimalFormat("#,##0.00").format(dataResponse.getCurrentDiscount()));
        }
        TextView connectLabel = getBinding().connectLabel;
        Object partner = getViewModel().partnerData.getValue();
        Objects.requireNonNull(partner);
        connectLabel.setText(((Partner) partner).getPartnerLinkText());
        // Putting the constant first means a missing extra compares false instead of throwing.
        // ALWAYS_ON sets both texts, ONE_OFF sets only dynamicTypeText, and any other value leaves
        // both as laid out.
        if ("ALWAYS_ON".equals(getIntent().getStringExtra("REWARD_TYPE"))) {
            getBinding().rewardTypeText.setText("Automatic Reward");
            TextView dynamicTypeText = getBinding().dynamicTypeText;
            Object automaticPartner = getViewModel().partnerData.getValue();
            Objects.requireNonNull(automaticPartner);
            dynamicTypeText.setText(((Partner) automaticPartner).getAboutAutomaticReward());
        }
        if ("ONE_OFF".equals(getIntent().getStringExtra("REWARD_TYPE"))) {
            TextView dynamicTypeText = getBinding().dynamicTypeText;
            Object oneOffPartner = getViewModel().partnerData.getValue();
            Objects.requireNonNull(oneOffPartner);
            dynamicTypeText.setText(((Partner) oneOffPartner).getAboutOneOffReward());
        }
        TextView learnMoreText = getBinding().learnMoreText;
        Object bioPartner = getViewModel().partnerData.getValue();
        Objects.requireNonNull(bioPartner);
        learnMoreText.setText("Learn more about " + ((Partner) bioPartner).getPartnerBioLine());
        // Underline the link text
        getBinding().learnMoreText.setPaintFlags(getBinding().learnMoreText.getPaintFlags() | 8);
        getBinding().connectAccountCard.setOnClickListener(new ConnectAccountClickListener(this, 0));
        getBinding().learnMoreText.setOnClickListener(new ConnectAccountClickListener(this, 1));
        // Registered last, after the partner and text setup, so the first values these observers
        // receive meet a filled screen.
        getViewModel().loadingData.observe(this, new ConnectAccountObserver(this, 0));
        getViewModel().errorData.observe(this, new ConnectAccountObserver(this, 1));
        getViewModel().responseData.observe(this, new ConnectAccountObserver(this, 2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow acts like Back, and super's result is still returned.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Returns the lazily created view model, the same instance on every call.
     */
    public final ConnectAccountViewModel getViewModel() {
        return (ConnectAccountViewModel) this.viewModelLazy.getValue();
    }
}
