/*
 * Keeps one inflated card row and the CardsAdapter that created it, so binding reads that
 * adapter's deletable flag.
 */
package app.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE;

    public final CardsAdapter adapter;

    static {
        DEFAULT_TYPE = 0;
    }

    public CardViewHolder(CardsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
