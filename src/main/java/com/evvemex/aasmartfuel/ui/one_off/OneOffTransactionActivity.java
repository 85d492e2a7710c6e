/*
 * Lets the user choose part of the available discount balance with a seek bar and submit it for a
 * one-off reward with the partner from the intent. onCreate binds the layout to a
 * ConnectAccountViewModel, reads the "PARTNER" extra and the cached "data" JSON, and shows the
 * balance. It also sets the seek bar's range to the balance in cents. One Ref.DoubleRef is shared
 * by the seek bar listener, the connect-card click listener and the response observer to carry the
 * chosen amount. Loading and error observers drive the rest of the UI.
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
import app.rewards.OneOffResultObserver;
import androidx.lifecycle.ViewModelLazy;

import com.braze.ui.inappmessage.factories.ScreenActionClickListener;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.Partner;

import app.databinding.ConvertRewardBindingImpl;
import app.databinding.RewardsDetailBindingBase;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Objects;

import json.JsonParser;

import app.rewards.ConnectAccountViewModel;
import app.rewards.OneOffObserver;
import app.rewards.RewardSeekBarListener;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;

public final class OneOffTransactionActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public RewardsDetailBindingBase binding;

    /**
     * Holds the current discount read in onCreate, and is 0.0 until then.
     */
    public double discountAmount;

    public final ViewModelLazy viewModelLazy;

    public OneOffTransactionActivity() {
        ViewModelDelegate operation = new ViewModelDelegate(this, 17);
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConnectAccountViewModel.class), new ViewModelDelegate(this, 18), operation, new ViewModelFactoryInitializer(this, 9));
    }

    public final RewardsDetailBindingBase getBinding() {
        return this.binding;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_one_off_transaction);
        this.binding = (RewardsDetailBindingBase) contentBinding;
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
        RewardsDetailBindingBase bindingBase = getBinding();
        ConnectAccountViewModel viewModel = getViewModel();
        // Cast to the generated implementation so its viewModel field and dirtyFlags can be set
        // directly.
        ConvertRewardBindingImpl convertRewardBindingImpl = (ConvertRewardBindingImpl) bindingBase;
        // Attach the view model and schedule a rebind of the layout
        convertRewardBindingImpl.viewModel = viewModel;
        synchronized (convertRewardBindingImpl) {
            convertRewardBindingImpl.dirtyFlags |= 2L;
        }
        convertRewardBindingImpl.notifyChange();
        convertRewardBindingImpl.invalidateAll();
        getViewModel().partnerData.setValue(getIntent().getParcelableExtra("PARTNER"));
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        DataResponse dataResponse;
        // A parse failure falls back to an empty DataResponse. The discount must still be present,
        // because requireNonNull below throws when it is null, so this screen needs cached data
        // that includes a current discount.
        try {
            dataResponse = (DataResponse) new JsonParser().fromJson(DataResponse.class, defaultSharedPreferences.getString("data", null));
        } catch (Exception unused) {
            dataResponse = new DataResponse();
        }
        Double currentDiscount = dataResponse.getCurrentDiscount();
        Objects.requireNonNull(currentDiscount);
        this.discountAmount = currentDiscount;
        // The balance is shown without a symbol, while the amount and reward texts get a "$"
        // prefix. For example, 1234.5 shows as "1,234.50" and "$1,234.50".
        getBinding().balanceText.setText(new DecimalFormat("#,##0.00").format(this.discountAmount));
        getBinding().amountText.setText("$" + new DecimalFormat("#,##0.00").format(this.discountAmount));
        getBinding().rewardTypeText.setText("$" + new DecimalFormat("#,##0.00").format(this.discountAmount));
        TextView learnMoreText = getBinding().learnMoreText;
        Object partner = getViewModel().partnerData.getValue();
        Objects.requireNonNull(partner);
        learnMoreText.setText("Learn more about " + ((Partner) partner).getPartnerBioLine());
        // Underline the link text
        getBinding().learnMoreText.setPaintFlags(getBinding().learnMoreText.getPaintFlags() | 8);
        // The seek bar works in cents of the available balance
        String formattedDiscount = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(this.discountAmount);
        // US symbols guarantee a '.' separator that Double.parseDouble accepts. Math.round absorbs
        // floating error: a balance of 0.29 gives 0.29 * 100 = 28.999999999999996, which rounds to
        // 29. A balance of 12.5 gives a max of 1250.
        int maxProgress = (int) Math.round(Double.parseDouble(formattedDiscount) * 100);
        getBinding().amountSeekBar.setMax(maxProgress);
        // Starts at 0.0. The same instance goes to the seek bar listener, the click listener and
        // the response observer, so a value written by one is seen by the others.
        Ref.DoubleRef selectedAmount = new Ref.DoubleRef();
        getBinding().amountSeekBar.setOnSeekBarChangeListener(new RewardSeekBarListener(selectedAmount, this));
        getBinding().connectAccountCard.setOnClickListener(new com.braze.ui.inappmessage.views.SharedClickListener(7, this, selectedAmount));
        getBinding().learnMoreText.setOnClickListener(new ScreenActionClickListener(this, 12));
        getViewModel().loadingData.observe(this, new OneOffObserver(this, 0));
        getViewModel().errorData.observe(this, new OneOffObserver(this, 1));
        // Unlike the loading and error observers, the response observer also receives the selected
        // amount.
        getViewModel().responseData.observe(this, new OneOffResultObserver(this, selectedAmount));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow behaves like Back, and super's result is returned unchanged.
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
