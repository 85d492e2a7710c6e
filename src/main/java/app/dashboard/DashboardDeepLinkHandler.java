/*
 * Routes incoming dynamic links and partner lists on the dashboard to the right screens. One class
 * acts as both a Firebase dynamic-link success listener and a LiveData observer of the view
 * model's partner list, and the route number given at construction decides which role an instance
 * plays. Any route other than 0 to 3 reads a PendingDynamicLinkData and compares its link with
 * fixed addresses. It then either acts at once or registers a new instance with route 0 to 3 on
 * the partner list. That instance waits for a matching partner, stops the activity's partner
 * observers and opens the reward partner screen.
 */
package app.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponseKt;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.braze.BrazeContentCardActivity;
import com.evvemex.aasmartfuel.ui.countdown_reward.CountDownRewardActivity;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerActivity;

import app.databinding.BottomNavFabBinding;
import app.dialogs.DialogFragmentHelper;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import app.rewards.RewardPartnerLauncher;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DashboardDeepLinkHandler extends Lambda implements Function1, Observer, OnSuccessListener {
    /**
     * Routes 0 to 3 pick which partner test routePartnerList applies, with 3 reaching its default
     * branch. Any other value treats the argument as dynamic-link data.
     */
    public final int routeIndex;

    public final DashboardActivity activity;

    public DashboardDeepLinkHandler(DashboardActivity dashboardActivity, int i) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument invoke takes.
        super(1);
        routeIndex = i;
        this.activity = dashboardActivity;
    }

    /**
     * Finds the first partner in the list that passes this route's test and launches the reward
     * partner screen for it, passing false as the last argument. For example, route 1 with a list
     * whose third entry is the first to pass the second test launches that entry. If no entry
     * matches, nothing happens and the observer stays registered, so the search runs again on the
     * next list emission.
     */
    public final void routePartnerList(List<Partner> list) {
        DashboardActivity dashboardActivity = this.activity;
        Partner partner = null;
        switch (routeIndex) {
            case 0:
                // Throws if the list is null, before the loop runs.
                checks.Preconditions.checkNotNullExpressionValue(list, "it");
                for (Partner candidate : list) {
                    if (DataResponseKt.isCarbonClick(candidate)) {
                        partner = candidate;
                        break;
                    }
                }
                if (partner != null) {
                    int i = DashboardActivity.ZERO_INDEX;
                    // Removes every observer this activity owns on the partner list, this one
                    // included, so the launch happens once even if the list emits again.
                    dashboardActivity.getViewModel().partners.removeObservers(dashboardActivity);
                    int i2 = 0;
                    RewardPartnerLauncher.launch(dashboardActivity, partner, false);
                }
                return;
            case 1:
                checks.Preconditions.checkNotNullExpressionValue(list, "it");
                for (Partner candidate : list) {
                    if (DataResponseKt.isChargeNet(candidate)) {
                        partner = candidate;
                        break;
                    }
                }
                if (partner != null) {
                    int i3 = DashboardActivity.ZERO_INDEX;
                    dashboardActivity.getViewModel().partners.removeObservers(dashboardActivity);
                    int i4 = 0;
                    RewardPartnerLauncher.launch(dashboardActivity, partner, false);
                }
                return;
            case 2:
                checks.Preconditions.checkNotNullExpressionValue(list, "it");
                for (Partner candidate : list) {
                    if (DataResponseKt.isQantas(candidate)) {
                        partner = candidate;
                        break;
                    }
                }
                if (partner != null) {
                    int i5 = DashboardActivity.ZERO_INDEX;
                    dashboardActivity.getViewModel().partners.removeObservers(dashboardActivity);
                    int i6 = 0;
                    RewardPartnerLauncher.launch(dashboardActivity, partner, false);
                }
                return;
            default:
                checks.Preconditions.checkNotNullExpressionValue(list, "it");
                for (Partner candidate : list) {
                    if (DataResponseKt.isUber(candidate)) {
                        partner = candidate;
                        break;
                    }
                }
                if (partner != null) {
                    int i7 = DashboardActivity.ZERO_INDEX;
                    dashboardActivity.getViewModel().partners.removeObservers(dashboardActivity);
                    int i8 = 0;
                    RewardPartnerLauncher.launch(dashboardActivity, partner, false);
                }
                return;
        }
    }

    /**
     * Entry point for both callbacks. The argument is cast according to the route, so a route
     * paired with the wrong caller fails with a ClassCastException. Always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        String str;
        switch (this.routeIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
                routePartnerList((List) obj);
                return Unit.INSTANCE;
            default:
                PendingDynamicLinkData linkData = (PendingDynamicLinkData) obj;
                // Null link data or a null link ends the call quietly with Unit.
                if (linkData != null) {
                    Uri parse = linkData.getLink();
                    if (parse != null) {
                        String uri = parse.toString();
                        DashboardActivity dashboardActivity = this.activity;
                        // Matching is exact string equality on the whole link, so a missing
                        // trailing slash or an extra query parameter falls through to the log
                        // line.
                        if (checks.Preconditions.areEqual(uri, "https://www.motorclub.example/rewardsapp/redeem-fuel-discounts/")) {
                            dashboardActivity.selectRewardsTab();
                        } else if (checks.Preconditions.areEqual(uri, "https://www.motorclub.example/rewardsapp/convert/uber/")) {
                            // The routes registered here map to partner tests: 3 reaches the
                            // default test, 2 the third, 0 the first and 1 the second. Observing
                            // with the activity as owner delivers lists only while it is active,
                            // including the current list if one is already set.
                            dashboardActivity.getViewModel().partners.observe(dashboardActivity, new DashboardDeepLinkHandler(dashboardActivity, 3));
                        } else if (checks.Preconditions.areEqual(uri, "https://www.motorclub.example/rewardsapp/convert/qantas-points/")) {
                            dashboardActivity.getViewModel().partners.observe(dashboardActivity, new DashboardDeepLinkHandler(dashboardActivity, 2));
                        } else if (checks.Preconditions.areEqual(uri, "https://www.motorclub.example/rewardsapp/convert/carbonclick/")) {
                            dashboardActivity.getViewModel().partners.observe(dashboardActivity, new DashboardDeepLinkHandler(dashboardActivity, 0));
                        } else if (checks.Preconditions.areEqual(uri, "https://www.motorclub.example/rewardsapp/convert/chargenet/")) {
                            dashboardActivity.getViewModel().partners.observe(dashboardActivity, new DashboardDeepLinkHandler(dashboardActivity, 1));
                        } else {
                            if (checks.Preconditions.areEqual(uri, "https://www.motorclub.example/rewardsapp/shop-earn-fuel-discounts/")) {
                                Intent intent = new Intent(dashboardActivity, BrazeContentCardActivity.class);
                                dashboardActivity.startActivity(intent);
                            } else {
                                // These two portal links differ only in their target query. The
                                // first opens the account area with a dialog; the second opens the
                                // countdown reward screen.
                                if (checks.Preconditions.areEqual(uri, "https://portal.rewardsapp.example/loyalty/cardholder/home?app_target=transaction")) {
                                    BottomNavFabBinding bottomNavFabBinding = dashboardActivity.binding;
                                    if (bottomNavFabBinding != null) {
                                        // The bottom-nav selection and the navigate call both
                                        // target the account destination, so the highlighted tab
                                        // and the shown fragment agree. The dialog is shown on top
                                        // afterwards under the tag dialog.
                                        bottomNavFabBinding.bttmNav.setSelectedItemId(R.id.account);
                                        NavHostFragment navHostFragment = dashboardActivity.navHostFragment;
                                        if (navHostFragment == null) {
                                            // A missing late-initialised field throws here instead
                                            // of navigating; the throw null after it is never
                                            // reached.
                                            checks.Preconditions.throwUninitializedPropertyAccessException("navHostFragment");
                                            throw null;
                                        }
                                        navHostFragment.getNavController().navigate(R.id.account, null, null);
                                        new DialogFragmentHelper().show(dashboardActivity.getSupportFragmentManager(), "dialog");
                                    } else {
                                        checks.Preconditions.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else if (checks.Preconditions.areEqual(uri, "https://portal.rewardsapp.example/loyalty/cardholder/home?app_target=countdown")) {
                                    Intent intent2 = new Intent(dashboardActivity, CountDownRewardActivity.class);
                                    dashboardActivity.startActivity(intent2);
                                } else {
                                    // Any other link is only logged at debug level.
                                    Log.d("RewardsApp", "unidentified deeplink.");
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /** As the partners observer (routes 0-3). */
    @Override
    public final void onChanged(Object value) {
        // Delegates so the partner-list path shares the route switch in invoke; the Unit result is
        // dropped.
        invoke(value);
    }

    /** As the dynamic-link success listener (route 4). */
    @Override
    public final void onSuccess(Object value) {
        invoke(value);
    }
}
