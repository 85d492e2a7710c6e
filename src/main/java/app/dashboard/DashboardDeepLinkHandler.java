package app.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.b1_2;
import androidx.navigation.fragment.NavHostFragment;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponseKt;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.braze.BrazeContentCardActivity;
import com.evvemex.aasmartfuel.ui.countdown_reward.CountDownRewardActivity;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerActivity;

import app.databinding.BottomNavFabBinding;
import app.dialog.DialogFragmentHelper;
import app.rewards.RewardPartnerLauncher;

import java.util.List;

import lj.n_2;

import xj.c_2;

import yj.i_2;

/**
 * One class with two roles, chosen by routeIndex. Indices 0 to 3 pick a reward partner from a
 * partner list. Any other index reads link data and routes the dashboard.
 */
public final class DashboardDeepLinkHandler extends i_2 implements c_2 {
    public final int routeIndex;

    public final DashboardActivity activity;

    public DashboardDeepLinkHandler(DashboardActivity dashboardActivity, int i) {
        super(1);
        routeIndex = i;
        this.activity = dashboardActivity;
    }

    /**
     * The index picks the predicate: 0 isCarbonClick, 1 isChargeNet, 2 isQantas, default isUber.
     * Only the first matching partner opens. If none matches, nothing happens.
     */
    public final void routePartnerList(List<Partner> list) {
        DashboardActivity dashboardActivity = this.activity;
        Partner partner = null;
        switch (routeIndex) {
            case 0:
                pd.c_2.l(list, "it");
                for (Partner candidate : list) {
                    if (DataResponseKt.isCarbonClick(candidate)) {
                        partner = candidate;
                        break;
                    }
                }
                // The partners call goes before the launch on every branch, so keep that order.
                if (partner != null) {
                    int i = DashboardActivity.ZERO_INDEX;
                    dashboardActivity.getViewModel().partners.k(dashboardActivity);
                    int i2 = RewardPartnerActivity.ZERO_INDEX;
                    RewardPartnerLauncher.launch(dashboardActivity, partner, false);
                }
                return;
            case 1:
                pd.c_2.l(list, "it");
                for (Partner candidate : list) {
                    if (DataResponseKt.isChargeNet(candidate)) {
                        partner = candidate;
                        break;
                    }
                }
                if (partner != null) {
                    int i3 = DashboardActivity.ZERO_INDEX;
                    dashboardActivity.getViewModel().partners.k(dashboardActivity);
                    int i4 = RewardPartnerActivity.ZERO_INDEX;
                    RewardPartnerLauncher.launch(dashboardActivity, partner, false);
                }
                return;
            case 2:
                pd.c_2.l(list, "it");
                for (Partner candidate : list) {
                    if (DataResponseKt.isQantas(candidate)) {
                        partner = candidate;
                        break;
                    }
                }
                if (partner != null) {
                    int i5 = DashboardActivity.ZERO_INDEX;
                    dashboardActivity.getViewModel().partners.k(dashboardActivity);
                    int i6 = RewardPartnerActivity.ZERO_INDEX;
                    RewardPartnerLauncher.launch(dashboardActivity, partner, false);
                }
                return;
            // Reached only with index 3 from invoke, which passes 0 to 3 here.
            default:
                pd.c_2.l(list, "it");
                for (Partner candidate : list) {
                    if (DataResponseKt.isUber(candidate)) {
                        partner = candidate;
                        break;
                    }
                }
                if (partner != null) {
                    int i7 = DashboardActivity.ZERO_INDEX;
                    dashboardActivity.getViewModel().partners.k(dashboardActivity);
                    int i8 = RewardPartnerActivity.ZERO_INDEX;
                    RewardPartnerLauncher.launch(dashboardActivity, partner, false);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        // Cases 0 to 3 take a partner list. Every other index takes link data, which may be null.
        switch (this.routeIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
                routePartnerList((List) obj);
                return n_2.a;
            default:
                wf.b_2 linkData = (wf.b_2) obj;
                // With no link data, no link info or no address string, the method does nothing
                // and returns.
                if (linkData != null) {
                    xf.a_2 linkInfo = linkData.a;
                    Uri parse = (linkInfo == null || (str = linkInfo.c) == null) ? null : Uri.parse(str);
                    if (parse != null) {
                        // The parsed Uri is turned back into a string, so each comparison uses
                        // that exact string form.
                        String uri = parse.toString();
                        DashboardActivity dashboardActivity = this.activity;
                        if (pd.c_2.f(uri, "https://www.motorclub.example/rewardsapp/redeem-fuel-discounts/")) {
                            dashboardActivity.selectRewardsTab();
                        } else if (pd.c_2.f(uri, "https://www.motorclub.example/rewardsapp/convert/uber/")) {
                            // Each convert link waits for the partner list and hands it to a new
                            // handler. The route index must match the predicate above: 3, 2, 0, 1
                            // in this order.
                            dashboardActivity.getViewModel().partners.e(dashboardActivity, new b1_2(2, new DashboardDeepLinkHandler(dashboardActivity, 3)));
                        } else if (pd.c_2.f(uri, "https://www.motorclub.example/rewardsapp/convert/qantas-points/")) {
                            dashboardActivity.getViewModel().partners.e(dashboardActivity, new b1_2(2, new DashboardDeepLinkHandler(dashboardActivity, 2)));
                        } else if (pd.c_2.f(uri, "https://www.motorclub.example/rewardsapp/convert/carbonclick/")) {
                            dashboardActivity.getViewModel().partners.e(dashboardActivity, new b1_2(2, new DashboardDeepLinkHandler(dashboardActivity, 0)));
                        } else if (pd.c_2.f(uri, "https://www.motorclub.example/rewardsapp/convert/chargenet/")) {
                            dashboardActivity.getViewModel().partners.e(dashboardActivity, new b1_2(2, new DashboardDeepLinkHandler(dashboardActivity, 1)));
                        } else {
                            if (pd.c_2.f(uri, "https://www.motorclub.example/rewardsapp/shop-earn-fuel-discounts/")) {
                                Intent intent = new Intent(dashboardActivity, BrazeContentCardActivity.class);
                                Object ignored = androidx.core.app.g_2.a;
                                o2.a_2.b(dashboardActivity, intent, null);
                            } else {
                                // The two portal addresses differ only in the app_target query
                                // value, so both must be listed in full.
                                if (pd.c_2.f(uri, "https://portal.rewardsapp.example/loyalty/cardholder/home?app_target=transaction")) {
                                    BottomNavFabBinding bottomNavFabBinding = dashboardActivity.binding;
                                    if (bottomNavFabBinding != null) {
                                        // Selects the account tab, navigates to it, then shows the
                                        // dialog over it.
                                        bottomNavFabBinding.bottomNavigation.setSelectedItemId(R.id.account);
                                        NavHostFragment navHostFragment = dashboardActivity.navHostFragment;
                                        // A missing host fragment does not fall through: this
                                        // branch ends in a throw.
                                        if (navHostFragment == null) {
                                            pd.c_2.g0("navHostFragment");
                                            throw null;
                                        }
                                        navHostFragment.h().i(R.id.account, null, null);
                                        new DialogFragmentHelper().n(dashboardActivity.getSupportFragmentManager(), "dialog");
                                    } else {
                                        pd.c_2.g0("binding");
                                        throw null;
                                    }
                                } else if (pd.c_2.f(uri, "https://portal.rewardsapp.example/loyalty/cardholder/home?app_target=countdown")) {
                                    Intent intent2 = new Intent(dashboardActivity, CountDownRewardActivity.class);
                                    Object ignored2 = androidx.core.app.g_2.a;
                                    o2.a_2.b(dashboardActivity, intent2, null);
                                } else {
                                    // Unknown addresses are only logged. The dashboard stays where
                                    // it is.
                                    Log.d("RewardsApp", "unidentified deeplink.");
                                }
                            }
                        }
                    }
                }
                return n_2.a;
        }
    }
}
