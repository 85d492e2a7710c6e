/*
 * Shows a form for linking an account with the partner passed in the "PARTNER" intent extra.
 * onCreate attaches the ConnectAccountViewModel to the data binding, then seeds it with that
 * partner and with the "data" JSON cached in default shared preferences. It builds an agreement
 * footer with two clickable spans and switches which input sections are visible depending on the
 * partner's title. It also wires click listeners and observers for loading, errors, the data
 * response and the disable response. The partner must be present, because its fields are read
 * several times without a null check.
 */
package com.evvemex.aasmartfuel.ui.connect_account;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import androidx.appcompat.app.ActionBar;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.Partner;

import app.connectaccount.ConnectAccountClickListener;
import app.connectaccount.ConnectAccountObserver;
import app.connectaccount.ConnectAccountViewModel;
import app.connectaccount.PartnerLinkSpan;
import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;
import app.databinding.AbstractFormBinding;
import app.databinding.PartnerConnectBinding;

import text.StringUtils;

import java.util.Arrays;

import json.JsonParser;

import ui.passcode.ImageBindingAdapters;

import kotlin.jvm.internal.Reflection;

public final class ConnectAccountActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Created lazily on the first getValue call and reused after that.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConnectAccountViewModel.class), new ViewModelDelegate(this, 3), new ViewModelDelegate(this, 2), new ViewModelFactoryInitializer(this, 1));

    public AbstractFormBinding binding;

    public final ConnectAccountViewModel getViewModel() {
        return (ConnectAccountViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_connect_account);
        binding = (AbstractFormBinding) viewDataBinding;
        setSupportActionBar(binding.toolbar);
        setTitle("");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayShowTitleEnabled(false);
        }
        AbstractFormBinding abstractFormBinding = binding;
        ConnectAccountViewModel viewModel = getViewModel();
        // The form binding is cast so its viewModel field can be set directly. Then 4 is ORed into
        // dirtyFlags under the binding's lock, and notifyChange and invalidateAll schedule a full
        // rebind so the layout expressions see the view model.
        PartnerConnectBinding partnerConnectBinding = (PartnerConnectBinding) abstractFormBinding;
        partnerConnectBinding.viewModel = viewModel;
        synchronized (partnerConnectBinding) {
            partnerConnectBinding.dirtyFlags |= 4L;
        }
        partnerConnectBinding.notifyChange();
        partnerConnectBinding.invalidateAll();
        // getParcelableExtra gives null when the extra is missing, and the getTitle calls below
        // would then throw.
        getViewModel().partnerData.setValue(getIntent().getParcelableExtra("PARTNER"));
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        DataResponse dataResponse;
        try {
            // Any exception from parsing falls back to a new, empty DataResponse, so the selection
            // is set even when the cache is unreadable.
            dataResponse = (DataResponse) new JsonParser().fromJson(DataResponse.class, defaultSharedPreferences.getString("data", null));
        } catch (Exception e) {
            dataResponse = new DataResponse();
        }
        getViewModel().partnerSelection.setValue(dataResponse);
        // Calling equals on the literal means a missing extra (null) simply leaves the default
        // button label.
        if ("ALWAYS_ON".equals(getIntent().getStringExtra("REWARD_TYPE"))) {
            binding.submitButton.setText("Enable Automatic Reward");
        }
        TextView textView = binding.footerText;
        Partner partner = (Partner) getViewModel().partnerData.getValue();
        String format = String.format("I agree to the %s ", Arrays.copyOf(new Object[]{partner.getTitle()}, 1));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
        Partner partner2 = (Partner) getViewModel().partnerData.getValue();
        if ("Qantas".equals(partner2.getTitle())) {
            Partner partner3 = (Partner) getViewModel().partnerData.getValue();
            // This format string has no %s, so the title argument is ignored and the fixed
            // sentence is used.
            String format2 = String.format("I agree to the Qantas Frequent Flyer ", Arrays.copyOf(new Object[]{partner3.getTitle()}, 1));
            spannableStringBuilder = new SpannableStringBuilder(format2);
        }
        spannableStringBuilder.append((CharSequence) "Terms and Conditions");
        spannableStringBuilder.setSpan(new PartnerLinkSpan(this, DEFAULT_VALUE), spannableStringBuilder.length() - 20, spannableStringBuilder.length(), 0);
        spannableStringBuilder.append((CharSequence) " and ");
        spannableStringBuilder.append((CharSequence) "Privacy Policy");
        // "Privacy Policy" is 14 characters, so length - 14 starts the second span at its first
        // letter.
        spannableStringBuilder.setSpan(new PartnerLinkSpan(this, 1), spannableStringBuilder.length() - 14, spannableStringBuilder.length(), 0);
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        Partner partner4 = (Partner) getViewModel().partnerData.getValue();
        // This is a prefix test on the title, unlike the exact match above. Matching titles show
        // the third and fourth layouts (0 is VISIBLE) and remove the options, first and second
        // layouts (8 is GONE).
        if (StringUtils.startsWith(partner4.getTitle(), "Qantas", false)) {
            binding.thirdLayout.setVisibility(0);
            binding.fourthLayout.setVisibility(0);
            binding.optionsLayout.setVisibility(8);
            binding.secondLayout.setVisibility(8);
            binding.firstLayout.setVisibility(8);
        }
        binding.submitButton.setOnClickListener(new ConnectAccountClickListener(this, DEFAULT_VALUE));
        getViewModel().loading.observe(this, new ConnectAccountObserver(this, DEFAULT_VALUE));
        getViewModel().errorMessage.observe(this, new ConnectAccountObserver(this, 1));
        AppCompatEditText appCompatEditText = binding.thirdInput;
        // Watchers go on the third and fourth inputs, which are the ones made visible for
        // prefix-matched partners.
        ImageBindingAdapters.watchTextInput(appCompatEditText);
        AppCompatEditText appCompatEditText2 = binding.fourthInput;
        ImageBindingAdapters.watchTextInput(appCompatEditText2);
        getViewModel().dataResponse.observe(this, new ConnectAccountObserver(this, 2));
        getViewModel().disablePartnerResponse.observe(this, new ConnectAccountObserver(this, 3));
        Partner partner5 = (Partner) getViewModel().partnerData.getValue();
        // This test uses the outlet name rather than the title, so it can disagree with the title
        // checks above. Only then are the title and subtitle shown and made clickable.
        if ("Qantas".equals(partner5.getOutlet_name())) {
            binding.subtitleText.setVisibility(0);
            binding.titleText.setVisibility(0);
            binding.subtitleText.setOnClickListener(new ConnectAccountClickListener(this, 1));
            binding.titleText.setOnClickListener(new ConnectAccountClickListener(this, 2));
        }
    }

    public final AbstractFormBinding getBinding() {
        return binding;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back, and super still handles the item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
