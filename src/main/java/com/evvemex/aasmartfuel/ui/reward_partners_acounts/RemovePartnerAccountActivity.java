/*
 * Shows one reward partner's account, passed in by the launching intent, with a toggle and an
 * action button. onCreate binds a RemovePartnerViewModel and stores the intent's Partner in it.
 * Only when that partner's remove flag is "Y" does it reveal the options section and fill it from
 * the partner and from the cardholder name in saved preferences. It then observes the always-on
 * partners from the local database and wires the toggle and button. Loading, error and the
 * disable, enable and remove results go to RemovePartnerObserver, whose int argument picks the
 * handler.
 */
package com.evvemex.aasmartfuel.ui.reward_partners_acounts;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.braze.ui.SharedTouchListener;
import com.braze.ui.inappmessage.factories.ScreenActionClickListener;
import androidx.appcompat.app.ActionBar;
import com.evvemex.aasmartfuel.CheckedChangeListener;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.Partner;

import app.cards.ViewModelFactoryInitializer;
import app.databinding.ViewBindingBase;
import app.databinding.PartnerAccountInfoBinding;
import app.register.ActivityOwnerLambda;

import com.evvemex.aasmartfuel.database.AppDatabase;



import partner.removal.RemovePartnerObserver;
import partner.removal.RemovePartnerViewModel;

import checks.Preconditions;

import kotlin.jvm.internal.Reflection;

public final class RemovePartnerAccountActivity extends AppCompatActivity {
    public ViewBindingBase binding;

    /**
     * Returns the binding assigned in onCreate; earlier calls fail instead of returning null.
     */
    public final ViewBindingBase getBinding() {
        ViewBindingBase viewBindingBase = this.binding;
        if (viewBindingBase != null) {
            return viewBindingBase;
        }
        Preconditions.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final int DEFAULT_CODE = 0;
    /**
     * Creates the RemovePartnerViewModel on the first getValue and caches it; the three lambdas
     * fill ViewModelLazy's store, factory and creation-extras producers.
     */
    public final ViewModelLazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RemovePartnerViewModel.class), new ActivityOwnerLambda(this, 6), new ActivityOwnerLambda(this, 5), new ViewModelFactoryInitializer(this, 18));
    public boolean shouldPrompt;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_remove_partner_account);
        Preconditions.checkNotNullExpressionValue(contentView, "setContentView(this, R.l…y_remove_partner_account)");
        this.binding = (ViewBindingBase) contentView;
        setSupportActionBar(getBinding().toolBar);
        setTitle("");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(false);
        }

        // Hand the view model to the layout and schedule a rebind
        ViewBindingBase viewBindingBase = getBinding();
        RemovePartnerViewModel boundViewModel = getViewModel();
        PartnerAccountInfoBinding bindingImpl = (PartnerAccountInfoBinding) viewBindingBase;
        bindingImpl.viewModel = boundViewModel;
        synchronized (bindingImpl) {
            // Flag 2L marks this binding's viewModel variable; it is set under the binding's lock,
            // which the generated code also holds when reading and clearing the flags.
            bindingImpl.mDirtyFlags |= 2L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();

        // The partner must be stored before the checks below, which read it back from the view
        // model; with no PARTNER extra, getParcelableExtra yields null and every later lookup sees
        // null.
        getViewModel().partner.setValue(getIntent().getParcelableExtra("PARTNER"));
        Partner partner = (Partner) getViewModel().partner.getValue();
        // areEqual tolerates null: with no partner the flag reads as null, null differs from "Y",
        // and the options section keeps the visibility the layout gives it.
        if (Preconditions.areEqual(partner != null ? partner.getPartnerCanRemove() : null, "Y")) {
            getBinding().optionsLayout.setVisibility(View.VISIBLE);
            TextView textView = getBinding().messageText;
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            DataResponse fromJson;
            try {
                // getString returns null when no "data" key is saved, and Gson returns null for a
                // null string, hence the check below; malformed JSON throws and is caught. Either
                // way an empty DataResponse stands in, so the name shown may be null but nothing
                // here throws.
                fromJson = (DataResponse) new com.google.gson.Gson().fromJson(defaultSharedPreferences.getString("data", null), DataResponse.class);
            } catch (Exception exception) {
                fromJson = new DataResponse();
            }
            if (fromJson == null) {
                fromJson = new DataResponse();
            }
            textView.setText(fromJson.getCardholderName());
            Partner partner1 = (Partner) getViewModel().partner.getValue();
            getBinding().actionButton.setText(partner1 != null ? partner1.getPartnerRemoveButtonText() : null);
            Partner partner2 = (Partner) getViewModel().partner.getValue();
            // One partner title, matched literally and case-sensitively, gets the frequent-flyer
            // label and the cardholder client reference; every other title gets the email label
            // and the client email.
            if (Preconditions.areEqual(partner2 != null ? partner2.getTitle() : null, "Qantas")) {
                getBinding().detailText.setText("Qantas Frequent Flyer Number");
                Partner partner3 = (Partner) getViewModel().partner.getValue();
                getBinding().titleText.setText(partner3 != null ? partner3.getCardholderClientReference() : null);
            } else {
                getBinding().detailText.setText("Email Address");
                Partner partner3 = (Partner) getViewModel().partner.getValue();
                getBinding().titleText.setText(partner3 != null ? partner3.getClientEmail() : null);
            }
        }
        RemovePartnerViewModel viewModel2 = getViewModel();
        // getClass() here only throws NullPointerException if loader is null; its result is
        // discarded.
        viewModel2.loader.getClass();
        // The DAO's LiveData is observed with this activity as owner; observer case 0 receives the
        // always-on partner list.
        AppDatabase.getInstance(this).partnerDao().loadAlwaysOnPartners().observe(this, new RemovePartnerObserver(this, 0));
        getBinding().toggleSwitch.setOnTouchListener(new SharedTouchListener(this, 3));
        getBinding().toggleSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));

        getBinding().actionButton.setOnClickListener(new ScreenActionClickListener(this, 17));

        int i = 1;
        // Cases 1 to 5 map, in order, to the loading, error, disable, enable and remove streams,
        // each delivered only while this activity is at least started.
        getViewModel().loading.observe(this, new RemovePartnerObserver(this, i));
        getViewModel().error.observe(this, new RemovePartnerObserver(this, 2));
        getViewModel().disableResult.observe(this, new RemovePartnerObserver(this, 3));
        getViewModel().enableResult.observe(this, new RemovePartnerObserver(this, 4));
        getViewModel().removeResult.observe(this, new RemovePartnerObserver(this, 5));
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            // The up arrow acts as back; the method still returns super's result.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final RemovePartnerViewModel getViewModel() {
        return (RemovePartnerViewModel) this.viewModel$delegate.getValue();
    }
}
