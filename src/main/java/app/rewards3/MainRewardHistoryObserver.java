package app.rewards3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.NonFuelPartnerRewardsResponse;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerMainFragment;

import app.databinding.DashboardBindingBase;
import kotlin.jvm.functions.Function1;
import callbacks.GiftCardClickCallback;
import checks.Preconditions;
import app.widgets.OneShotValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Renders reward history on the main screen. A non-empty list shows the content layout and a count
 * in the subtitle, and an empty one hides the layout. The list itself must be non-null.
 */
public final class MainRewardHistoryObserver extends kotlin.jvm.internal.Lambda implements Function1 {
    public final RewardPartnerMainFragment fragment;

    public MainRewardHistoryObserver(RewardPartnerMainFragment rewardPartnerMainFragment) {
        super(1);
        this.fragment = rewardPartnerMainFragment;
    }

    @Override
    public final Object invoke(Object object) {
        List list = (List) object;
        Preconditions.checkNotNullExpressionValue(list, "it");
        boolean notEmpty = !((Collection) list).isEmpty();
        RewardPartnerMainFragment rewardPartnerMainFragment = this.fragment;
        if (notEmpty) {
            DashboardBindingBase binding = rewardPartnerMainFragment.binding;
            // Reading binding before it is assigned throws instead of carrying on with no views.
            if (binding == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = binding.contentLayout;
            // Layout views are null-checked before use. 0 is VISIBLE.
            if (view != null) {
                view.setVisibility(0);
            }
            DashboardBindingBase binding2 = rewardPartnerMainFragment.binding;
            if (binding2 == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = binding2.subtitleText;
            if (textView2 != null) {
                String str;
                // Only reached with at least one item, so size 1 gives "1 gift card" and 4 gives
                // "4 gift cards".
                if (list.size() > 1) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(list.size());
                    stringBuilder.append(" gift cards");
                    str = stringBuilder.toString();
                } else {
                    str = "1 gift card";
                }
                textView2.setText(rewardPartnerMainFragment.getString(R.string.lbl_cards_redeem, str));
            }
            DashboardBindingBase binding3 = rewardPartnerMainFragment.binding;
            if (binding3 == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = binding3.recyclerView;
            if (recyclerView != null) {
                Context context = recyclerView.getContext();
                // Vertical and not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
                recyclerView.setNestedScrollingEnabled(false);
                GiftCardClickCallback imageLoader = new GiftCardClickCallback(rewardPartnerMainFragment, 1);
                Iterable<NonFuelPartnerRewardsResponse.RewardHistory> list2 = list;
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (NonFuelPartnerRewardsResponse.RewardHistory rewardHistory : list2) {
                    String voucherCode = rewardHistory.getVoucherCode();
                    // Null voucher codes and values become empty strings, giving one card with two
                    // non-null strings per history item.
                    if (voucherCode == null) {
                        voucherCode = "";
                    }
                    String transactionValue = rewardHistory.getTransactionValue();
                    if (transactionValue == null) {
                        transactionValue = "";
                    }
                    arrayList.add(new UberGiftCard(voucherCode, transactionValue));
                }
                recyclerView.setAdapter(new UberGiftCardAdapter(arrayList, imageLoader));
            }
            OneShotValue turnOffEvent = (OneShotValue) rewardPartnerMainFragment.getViewModel().turnOffEvent.d();
            // Acts only when the event yields true. A missing event, a null from take or false
            // does nothing.
            if (turnOffEvent != null) {
                Boolean bool = (Boolean) turnOffEvent.take();
                if (bool != null) {
                    Boolean bool2 = bool.booleanValue() ? bool : null;
                    if (bool2 != null) {
                        bool2.booleanValue();
                        DashboardBindingBase binding4 = rewardPartnerMainFragment.binding;
                        if (binding4 == null) {
                            Preconditions.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Scroll the gift card list into view after turning off automatic conversion
                        ViewGroup group = binding4.contentLayout;
                        RecyclerView focusedList = binding4.recyclerView;
                        group.requestChildFocus(focusedList, focusedList);
                    }
                }
            }
        } else {
            DashboardBindingBase binding = rewardPartnerMainFragment.binding;
            if (binding == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = binding.contentLayout;
            if (view != null) {
                // 8 is GONE. The count text sits in its own view and is not touched here.
                view.setVisibility(8);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
