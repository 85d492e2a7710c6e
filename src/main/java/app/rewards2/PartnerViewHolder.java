/*
 * Keeps one row's binding, whose root becomes the item view, along with the adapter that created
 * the row; onBindViewHolder passes that adapter to the row's click listener.
 */
package app.rewards2;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PartnerHeaderBinding;

public final class PartnerViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final PartnerRewardsAdapter adapter;
    public final PartnerHeaderBinding binding;

    public PartnerViewHolder(PartnerRewardsAdapter adapter, PartnerHeaderBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
