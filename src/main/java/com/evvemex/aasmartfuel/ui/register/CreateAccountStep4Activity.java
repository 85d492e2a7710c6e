/*
 * Shows a consent step of sign-up. It has a continue button and links to the privacy policy and
 * the terms, each handled by one case-numbered click listener. Three observers on the
 * RegisterViewModel react to the verification result, the loading state and errors. The view model
 * is created lazily on its first use.
 */
package com.evvemex.aasmartfuel.ui.register;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.NotificationSettingsBinding2;

import com.evvemex.aasmartfuel.R;

import checks.Preconditions;

import kotlin.jvm.JvmClassMappingKt;

import app.register.ActivityOwnerLambda;
import app.register.CreateAccountStep4ClickListener;
import app.register.CreateAccountStep4Observer;
import app.register.RegisterViewModel;

import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;

public final class CreateAccountStep4Activity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Set in onCreate. getBinding throws if it is read before then.
     */
    public NotificationSettingsBinding2 binding;
    /**
     * Unlike the other steps, the first supplier is an ActivityOwnerLambda. The RegisterViewModel
     * is created on the first getValue call made through getViewModel.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(RegisterViewModel.class), new ActivityOwnerLambda(this, 0), new ViewModelDelegate(this, 29), new ViewModelFactoryInitializer(this, 15));

    /**
     * Returns the binding, or the Preconditions helper throws. throw null would end the call with
     * a NullPointerException if that helper returned.
     */
    public final NotificationSettingsBinding2 getBinding() {
        NotificationSettingsBinding2 notificationSettingsBinding2 = this.binding;
        if (notificationSettingsBinding2 != null) {
            return notificationSettingsBinding2;
        }
        Preconditions.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be stored before getBinding is used for the toolbar on the following
        // lines.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_account_step4);
        Preconditions.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.l…ity_create_account_step4)");
        this.binding = (NotificationSettingsBinding2) viewDataBinding;
        setSupportActionBar(getBinding().toolBar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // Calling getViewModel here makes the lazy view model resolve during onCreate, before any
        // listener can reach it.
        getBinding();
        getViewModel();
        // One listener type covers all three views. Case 0 is continue, 1 is the privacy policy
        // and 2 is the terms.
        getBinding().continueBtn.setOnClickListener(new CreateAccountStep4ClickListener(this, 0));
        getBinding().textViewPrivacyPolicy.setOnClickListener(new CreateAccountStep4ClickListener(this, 1));
        getBinding().textViewTermsConditions.setOnClickListener(new CreateAccountStep4ClickListener(this, 2));

        // The observers follow this activity's lifecycle, so they receive updates only while it is
        // started.
        getViewModel().verificationResult.observe(this, new CreateAccountStep4Observer(this, 0));
        getViewModel().loadingState.observe(this, new CreateAccountStep4Observer(this, 1));
        getViewModel().errorMessage.observe(this, new CreateAccountStep4Observer(this, 2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        // This id comes from the up arrow. It runs onBackPressed and still passes to super.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final RegisterViewModel getViewModel() {
        return (RegisterViewModel) this.viewModel.getValue();
    }
}
