/*
 * Handles three LiveData streams of the card screen in one class, chosen by kind: 0 shows or hides
 * the progress bar from a Boolean, 1 shows a String in a snackbar, and any other kind takes a
 * CardHolderResponse. A response is split into cards whose status is exactly "Active" and all
 * others. Fresh adapters then replace both lists: active cards as deletable rows in
 * secondaryListView, the rest read-only in listView.
 */
package app.cards;

import android.view.View;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.CardHolderResponse;
import com.evvemex.aasmartfuel.models.CardItem;
import com.evvemex.aasmartfuel.models.Cards;
import com.evvemex.aasmartfuel.ui.add_card.AddReplaceCardsActivity;

import app.databinding.RecyclerListBinding;

import ui.passcode.ImageBindingAdapters;

import java.util.ArrayList;
import java.util.Objects;

public final class CardsObserver implements Observer {
    public final int kind;

    public final AddReplaceCardsActivity activity;

    public CardsObserver(AddReplaceCardsActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {

        AddReplaceCardsActivity activity = this.activity;
        switch (kind) {
            case 0: {
                View view = activity.getBinding().getRoot().findViewById(R.id.progress_bar);
                // The bar is looked up by id under the binding root; when the layout has none, the
                // change is ignored.
                if (view == null) {
                    return;
                }
                // 8 and 0 are View.GONE and View.VISIBLE, so true shows the bar; a null value
                // fails when unboxed.
                view.setVisibility(!((Boolean) t).booleanValue() ? 8 : 0);
                return;
            }
            case 1: {
                String message = (String) t;
                // A null message is shown as empty text.
                ImageBindingAdapters.INSTANCE.showSnackbar(activity, message != null ? message : "");
                return;
            }
            default: {
                CardHolderResponse response = (CardHolderResponse) t;
                ArrayList otherCards = new ArrayList();
                ArrayList activeCards = new ArrayList();
                Cards cards = response.getCards();
                if ((cards != null ? cards.getCard() : null) != null) {
                    for (CardItem item : response.getCards().getCard()) {
                        // A null status or a different case such as "active" lands in the other
                        // list.
                        if (Objects.equals(item.getCardStatus(), "Active")) {
                            activeCards.add(item);
                            continue;
                        }
                        otherCards.add(item);
                    }
                }
                RecyclerListBinding binding = activity.getBinding();
                CardsAdapter activeAdapter = new CardsAdapter(activeCards, true, activity);
                binding.secondaryListView.setAdapter(activeAdapter);
                RecyclerListBinding binding1 = activity.getBinding();
                CardsAdapter otherAdapter = new CardsAdapter(otherCards, false, activity);
                binding1.listView.setAdapter(otherAdapter);
                return;
            }
        }
    }
}
