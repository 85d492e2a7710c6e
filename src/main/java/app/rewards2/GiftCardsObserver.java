/*
 * Updates the rewards screen's balance card each time it receives a list of gift cards. A
 * non-empty list shows the card, fills its text through the you_have_gift_cards_to_redeem string
 * and makes the card clickable, while an empty list hides it.
 */
package app.rewards2;

import android.view.View;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.rewards.NewRewardsFragment;

import java.util.List;

public final class GiftCardsObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final NewRewardsFragment fragment;

   public GiftCardsObserver(NewRewardsFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object p1) {
      List giftCards = (List)p1;
      NewRewardsFragment fragment = this.fragment;
      if (!giftCards.isEmpty()) {
         fragment.binding.balanceCard.setVisibility(View.VISIBLE);
         String count;
         // Two or more items put the list size before the plural wording, so three cards give "3"
         // followed by that wording; exactly one item uses the fixed singular text.
         if (giftCards.size() > 1) {
            StringBuilder builder = new StringBuilder();
            builder.append(giftCards.size());
            builder.append(" Uber gift cards");
            count = builder.toString();
         } else {
            count = "1 Uber gift card";
         }

         String message = fragment.getString(R.string.you_have_gift_cards_to_redeem, new Object[]{count});
         fragment.binding.rewardsBalanceText.setText(message);
         // Type 4 falls to the default branch of RewardsClickListener, which launches the partner
         // found by outlet name.
         fragment.binding.balanceCard.setOnClickListener(new RewardsClickListener(fragment, 4));
      } else {
         fragment.binding.balanceCard.setVisibility(View.GONE);
      }

      return kotlin.Unit.INSTANCE;
   }
}
