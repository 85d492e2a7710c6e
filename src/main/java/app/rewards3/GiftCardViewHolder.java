/*
 * Keeps a gift card row's inflated binding together with the adapter that created it, so bind code
 * can reach both from the holder.
 */
package app.rewards3;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemTitleBinding;

public final class GiftCardViewHolder extends RecyclerView.ViewHolder {

    public final ItemTitleBinding binding;

    public final UberGiftCardAdapter adapter;

    public static final int VIEW_TYPE = 0;

    public GiftCardViewHolder(UberGiftCardAdapter adapter, ItemTitleBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
