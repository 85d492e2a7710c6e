package app.rewards3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.NonFuelPartnerRewardsResponse;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerAutomaticRewardEnabledFragment;

import app.databinding.RewardsErrorBindingBase;
import kotlin.jvm.functions.Function1;
import callbacks.GiftCardClickCallback;
import checks.Preconditions;
import app.widgets.OneShotValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Renders reward history on the enabled-reward screen. A non-empty list shows the cards and a
 * count line, and an empty one hides both. The list itself must be non-null.
 */
public final class RewardHistoryObserver extends kotlin.jvm.internal.Lambda implements Function1 {
    public final RewardPartnerAutomaticRewardEnabledFragment fragment;

    public RewardHistoryObserver(RewardPartnerAutomaticRewardEnabledFragment rewardPartnerAutomaticRewardEnabledFragment) {
        super(1);
        this.fragment = rewardPartnerAutomaticRewardEnabledFragment;
    }

    @Override
    public final Object invoke(Object object) {
        List list = (List) object;
        Preconditions.checkNotNullExpressionValue(list, "it");
        boolean notEmpty = !((Collection) list).isEmpty();
        RewardPartnerAutomaticRewardEnabledFragment rewardPartnerAutomaticRewardEnabledFragment = this.fragment;
        if (notEmpty) {
            RewardsErrorBindingBase binding = rewardPartnerAutomaticRewardEnabledFragment.binding;
            // Reading binding before it is assigned throws instead of carrying on with no views.
            if (binding == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = binding.cardList;
            // Each layout view is null-checked before use. 0 is VISIBLE.
            if (view != null) {
                view.setVisibility(0);
            }
            RewardsErrorBindingBase binding2 = rewardPartnerAutomaticRewardEnabledFragment.binding;
            if (binding2 == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View balanceView = binding2.rewardsBalanceText;
            if (balanceView != null) {
                balanceView.setVisibility(0);
            }
            RewardsErrorBindingBase binding3 = rewardPartnerAutomaticRewardEnabledFragment.binding;
            if (binding3 == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = binding3.rewardsBalanceText;
            if (textView2 != null) {
                String str;
                // Only reached with at least one item, so size 1 gives "1 gift card" and, for
                // example, 3 gives "3 gift cards".
                if (list.size() > 1) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(list.size());
                    stringBuilder.append(" gift cards");
                    str = stringBuilder.toString();
                } else {
                    str = "1 gift card";
                }
                textView2.setText(rewardPartnerAutomaticRewardEnabledFragment.getString(R.string.lbl_cards_redeem, str));
            }
            RewardsErrorBindingBase binding4 = rewardPartnerAutomaticRewardEnabledFragment.binding;
            if (binding4 == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView cardList = binding4.cardList;
            if (cardList != null) {
                Context context = cardList.getContext();
                // Vertical and not reversed.
                cardList.setLayoutManager(new LinearLayoutManager(context, 1, false));
                cardList.setNestedScrollingEnabled(false);
                GiftCardClickCallback imageLoader = new GiftCardClickCallback(cardList, 0);
                Iterable<NonFuelPartnerRewardsResponse.RewardHistory> list2 = list;
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (NonFuelPartnerRewardsResponse.RewardHistory rewardHistory : list2) {
                    String voucherCode = rewardHistory.getVoucherCode();
                    // Null voucher codes and values become empty strings. Every card therefore
                    // gets two non-null strings, and the list keeps exactly one entry per history
                    // item.
                    if (voucherCode == null) {
                        voucherCode = "";
                    }
                    String transactionValue = rewardHistory.getTransactionValue();
                    if (transactionValue == null) {
                        transactionValue = "";
                    }
                    arrayList.add(new UberGiftCard(voucherCode, transactionValue));
                }
                cardList.setAdapter(new UberGiftCardAdapter(arrayList, imageLoader));
            }
            OneShotValue turnOffEvent = (OneShotValue) rewardPartnerAutomaticRewardEnabledFragment.getViewModel().turnOffEvent.d();
            // Acts only when the event yields true. A missing event, a null from take or false
            // does nothing.
            if (turnOffEvent != null) {
                Boolean bool = (Boolean) turnOffEvent.take();
                if (bool != null) {
                    Boolean bool2 = bool.booleanValue() ? bool : null;
                    if (bool2 != null) {
                        bool2.booleanValue();
                        RewardsErrorBindingBase binding5 = rewardPartnerAutomaticRewardEnabledFragment.binding;
                        if (binding5 == null) {
                            Preconditions.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Scroll the card list into view after turning off automatic conversion
                        ViewGroup containerLayout = binding5.containerLayout;
                        RecyclerView focusedList = binding5.cardList;
                        containerLayout.requestChildFocus(focusedList, focusedList);
                    }
                }
            }
        } else {
            RewardsErrorBindingBase binding = rewardPartnerAutomaticRewardEnabledFragment.binding;
            if (binding == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View view = binding.cardList;
            if (view != null) {
                // 8 is GONE, so the hidden list and count line take no space.
                view.setVisibility(8);
            }
            RewardsErrorBindingBase binding2 = rewardPartnerAutomaticRewardEnabledFragment.binding;
            if (binding2 == null) {
                Preconditions.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View balanceView = binding2.rewardsBalanceText;
            if (balanceView != null) {
                balanceView.setVisibility(8);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
