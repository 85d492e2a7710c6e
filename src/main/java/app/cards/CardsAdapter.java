/*
 * Binds a list of card items to RecyclerView rows inflated from list_item_existing_card. Each row
 * gets the card type and number, one of two front images chosen by whether the number contains a
 * fixed digit run, and a delete control. That control is visible only when the adapter was built
 * deletable, and its clicks go to a shared listener holding the adapter and card.
 */
package app.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.CardItem;
import com.evvemex.aasmartfuel.ui.add_card.AddReplaceCardsActivity;

import text.StringUtils;

import java.util.ArrayList;
import java.util.Objects;
import cards.DatabaseHolder;

public final class CardsAdapter extends RecyclerView.Adapter {

    /**
     * Untyped list read by position in onBindViewHolder; every element must be a CardItem or the
     * cast there fails.
     */
    public final ArrayList cards;

    public final boolean deletable;

    public final DatabaseHolder activity;

    public CardsAdapter(ArrayList cardsList, boolean deletable, AddReplaceCardsActivity listener) {
        super();
        this.cards = cardsList;
        this.deletable = deletable;
        this.activity = listener;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder holder1 = (CardViewHolder) holder;
        Object cardItem = cards.get(position);
        CardItem card = (CardItem) cardItem;
        View view = holder1.itemView;
        ((TextView) view.findViewById(R.id.name_card_txt)).setText(card.getCardType());
        View view1 = holder1.itemView;
        ((TextView) view1.findViewById(R.id.card_no_txt)).setText(card.getCardNumber());
        String last4 = card.getCardNumber();
        // A null card number throws NullPointerException here, after the text views have already
        // been filled.
        Objects.requireNonNull(last4);

        boolean contains = StringUtils.contains(last4, "3083", false);
        if (contains) {
            ((ImageView) holder1.itemView.findViewById(R.id.card_img)).setImageResource(R.drawable.aacard_front);
        } else {
            ((ImageView) holder1.itemView.findViewById(R.id.card_img)).setImageResource(R.drawable.aasfcard_front);
        }
        CardsAdapter adapter = holder1.adapter;

        if (adapter.deletable) {
            holder1.itemView.findViewById(R.id.delete_txt).setVisibility(View.VISIBLE);
        } else {
            holder1.itemView.findViewById(R.id.delete_txt).setVisibility(View.GONE);
        }

        // The listener is rebound on each bind, so a recycled row acts on the card now at its
        // position, not the one it first showed.
        holder1.itemView.findViewById(R.id.delete_txt)
                .setOnClickListener(new com.braze.ui.inappmessage.views.SharedClickListener(5, adapter, card));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_existing_card, parent, false);
        return new CardViewHolder(this, view);
    }
}
