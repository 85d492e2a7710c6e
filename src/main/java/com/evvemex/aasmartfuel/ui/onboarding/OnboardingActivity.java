/*
 * Runs the first-launch onboarding flow as Compose content handed this activity, and logs Braze
 * events when it starts and when it completes. Back handling, page advance and completion each
 * launch a coroutine block on the activity's lifecycle scope through AppLocaleSupport.launch. Two
 * permission launchers are registered in the constructor and report to PermissionResultCallback.
 * Completion decides between opening sign-in selection and simply closing by whether a user is
 * stored in default shared preferences.
 */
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
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.lifecycle.LifecycleOwnerKt;

import composables.ActivityContent;

import json.JsonParser;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;

import app.ui.common.ActionClickListener;

import onboarding.BackPressBlock;
import app.onboarding.BackgroundLocationDialogFragment;
import onboarding.CompleteOnboardingBlock;
import onboarding.NextStepBlock;
import app.onboarding.OnboardingAction;
import app.onboarding.PermissionResultCallback;

import support.AppLocaleSupport;

public final class OnboardingActivity extends AppCompatActivity {

    /**
     * These are DataStore boolean keys, and the name string is what gets stored, so renaming it
     * drops values saved under the old name.
     */
    public static final Preferences.Key<Boolean> ONBOARDING_STARTED = PreferencesKeys.booleanKey("onboarding_started");

    public static final Preferences.Key<Boolean> ONBOARDING_COMPLETED = PreferencesKeys.booleanKey("onboarding_completed");

    /**
     * Not assigned in this class. onBackPressed dereferences it without a null check, so it must
     * be set before Back is pressed.
     */
    public PagerState state;

    /**
     * Computed on the first getLaunchFlag call and cached for the life of this activity.
     */
    public final Lazy launchFlag = LazyKt.lazy(new OnboardingAction(this, 2));

    public final ActivityResultLauncher signInLauncher;

    public final ActivityResultLauncher permissionLauncher;

    /**
     * registerForActivityResult must be called before the activity is started, and registering in
     * the constructor meets that.
     */
    public OnboardingActivity() {
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultCallback(this, 0));
        // Holds a launcher for requesting several permissions at once. The second launcher
        // requests a single permission.
        this.signInLauncher = registerForActivityResult;
        ActivityResultLauncher registerForActivityResult2 = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(this, 1));
        this.permissionLauncher = registerForActivityResult2;
    }

    public final boolean getLaunchFlag() {
        return (Boolean) this.launchFlag.getValue();
    }

    @Override
    public final void onBackPressed() {
        // Back is overridden without calling super, so it never closes the activity by default.
        // Only pages 2 to 4 inclusive react: on page 3 the back block runs, while on page 0 or 5
        // the press does nothing.
        PagerState pagerState = this.state;
        if (pagerState.getCurrentPage() >= 2) {
            PagerState pagerState2 = this.state;
            if (pagerState2.getCurrentPage() <= 4) {
                AppLocaleSupport.launch(LifecycleOwnerKt.getLifecycleScope(this), androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain(), null, new BackPressBlock(this, null), 2);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Logged on every onCreate, including recreation after a configuration change, because the
        // saved bundle is not checked.
        Braze.Companion.getInstance(this).logCustomEvent("app_onboarding_started");
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1720060928, true, new ActivityContent(this, 8)));
    }

    public final void completeOnboarding() {
        Braze.Companion.getInstance(this).logCustomEvent("app_onboarding_completed");
        // launch returns at once, so the navigation and finish below run without waiting for the
        // completion block.
        AppLocaleSupport.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new CompleteOnboardingBlock(this, null), 3);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Users who are not signed in continue to the sign-in choice
        if ((User) new JsonParser().fromJson(User.class, defaultSharedPreferences.getString("user", null)) == null) {
            // When no user is stored, sign-in selection opens. Both branches finish this activity,
            // so onboarding leaves the back stack.
            startActivity(new Intent(this, SignInSelectionActivity.class));
            finish();
        } else {
            finish();
        }
    }

    /** Whether the notification page is shown: the app targets API 33 or above. */
    public final boolean isEnabled() {
        // Forwards the cached launch flag unchanged.
        return getLaunchFlag();
    }

    /** Goes on from the location page to the notification setup page. */
    public final void startSetup() {
        // Delegates to launchNextStep.
        launchNextStep();
    }

    public final void launchNextStep() {
        // Runs on the main UI dispatcher within the lifecycle scope, so the block is cancelled if
        // the activity is destroyed.
        AppLocaleSupport.launch(LifecycleOwnerKt.getLifecycleScope(this), androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain(), null, new NextStepBlock(this, null), 2);
    }

    public final void showDialog() {
        // Shown without a fragment tag, with a click listener bound to this activity passed to the
        // dialog.
        new BackgroundLocationDialogFragment(new ActionClickListener(this, 2)).show(getSupportFragmentManager(), null);
    }
}
