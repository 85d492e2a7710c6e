/*
 * RecyclerView adapter that shows one row per gift card in the list it is given, inflating a
 * data-bound row and filling its title with the card's amount through a string resource. Each
 * row's container gets a SharedClickListener built with this adapter and the card, so clicks reach
 * back through the adapter. The list is stored by reference, so changes the caller makes appear on
 * the next bind but need the caller to notify the adapter.
 */
package app.rewards3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;

import app.databinding.ItemTitleBinding;
import callbacks.GiftCardClickCallback;

import java.util.ArrayList;
import java.util.List;

public final class UberGiftCardAdapter extends RecyclerView.Adapter {

    public final List cards;

    public final GiftCardClickCallback callback;

    public UberGiftCardAdapter(ArrayList cards, GiftCardClickCallback callback) {
        super();
        this.cards = cards;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return this.cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftCardViewHolder commonHolder = (GiftCardViewHolder) holder;
        UberGiftCard card = (UberGiftCard) this.cards.get(position);
        ItemTitleBinding binding = commonHolder.binding;
        String value = commonHolder.itemView.getResources().getString(R.string.gift_card_value, card.amount);
        binding.titleText.setText(value);

        com.braze.ui.inappmessage.views.SharedClickListener clickListener =
                new com.braze.ui.inappmessage.views.SharedClickListener(13, commonHolder.adapter, card);
        binding.container.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; viewType is ignored as
        // there is a single row type.
        ItemTitleBinding binding = (ItemTitleBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout
                .list_item_uber_gift_card, parent, false);
        return new GiftCardViewHolder(this, binding);
    }
}
