package com.evvemex.aasmartfuel.ui.onboarding;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.braze.Braze;
import com.evvemex.aasmartfuel.SignInSelectionActivity;
import com.evvemex.aasmartfuel.models.User;
import com.facebook.imageutils.c_2;

import compose.ContentHost;

import composables.ActivityContent;

import contracts.PermissionContract;
import contracts.ResultContract;

import json.JsonConverter;

import lazy.LazyValue;

import app.ui.common.ActionClickListener;

import onboarding.BackPressBlock;
import app.onboarding.BackgroundLocationDialogFragment;
import onboarding.CompleteOnboardingBlock;
import onboarding.NextStepBlock;
import app.onboarding.OnboardingAction;
import app.onboarding.PermissionResultCallback;

import pager.PageState;

import app.preferences.PreferenceKey;

import support.AppLocaleSupport;

/**
 * Onboarding flow drawn with Compose content. It logs Braze events when onboarding starts and when
 * it completes.
 */
public final class OnboardingActivity extends AppCompatActivity {

    public static final PreferenceKey ONBOARDING_STARTED = new PreferenceKey("onboarding_started");

    public static final PreferenceKey ONBOARDING_COMPLETED = new PreferenceKey("onboarding_completed");

    public PageState state;

    public final LazyValue launchFlag = c_2.c0(new OnboardingAction(this, 2));

    public final ActivityResultLauncher resultLauncher;

    public final ActivityResultLauncher permissionLauncher;

    /**
     * Activity-result launchers must be registered before the activity is started, which is why
     * they are created in the constructor and not in onCreate.
     */
    public OnboardingActivity() {
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ResultContract(), new PermissionResultCallback(this, 0));
        this.resultLauncher = registerForActivityResult;
        ActivityResultLauncher registerForActivityResult2 = registerForActivityResult(new PermissionContract(0), new PermissionResultCallback(this, 1));
        this.permissionLauncher = registerForActivityResult2;
    }

    public final boolean getLaunchFlag() {
        return (Boolean) this.launchFlag.getValue();
    }

    @Override
    public final void onBackPressed() {
        // Back is handled only on pages 2 through 4 inclusive. Because super.onBackPressed() is
        // never called, back does nothing on any other page. The state field must already be set
        // when back is pressed.
        PageState pagerState = this.state;
        if (pagerState.currentPage() >= 2) {
            PageState pagerState2 = this.state;
            if (pagerState2.currentPage() <= 4) {
                AppLocaleSupport.launch(c_2.J(this), null, null, new BackPressBlock(this, null), 3);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Logged every time onCreate runs, including when the activity is recreated.
        Braze.Companion.getInstance(this).logCustomEvent("app_onboarding_started");
        ContentHost.setContent(this, com.bumptech.glide.c_2.t(new ActivityContent(this, 8), true, -1720060928));
    }

    public final void completeOnboarding() {
        Braze.Companion.getInstance(this).logCustomEvent("app_onboarding_completed");
        // The completion block is started before the stored user is checked below.
        AppLocaleSupport.launch(c_2.J(this), null, null, new CompleteOnboardingBlock(this, null), 3);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Users who are not signed in continue to the sign-in choice
        if ((User) new JsonConverter().fromJson(User.class, defaultSharedPreferences.getString("user", null)) == null) {
            startActivity(new Intent(this, SignInSelectionActivity.class));
            finish();
        } else {
            // A signed-in user simply leaves onboarding and returns to the screen below it in the
            // back stack.
            finish();
        }
    }

    public final void launchNextStep() {
        AppLocaleSupport.launch(c_2.J(this), null, null, new NextStepBlock(this, null), 3);
    }

    public final void showBackgroundLocationDialog() {
        new BackgroundLocationDialogFragment(new ActionClickListener(this, 2)).n(getSupportFragmentManager(), null);
    }
}
