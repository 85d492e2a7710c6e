/*
 * Row holder for PartnerAdapter that carries a reference back to the adapter, which the row's
 * click listener is built from.
 */
package partner.removal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PartnerViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public final PartnerAdapter adapter;

    public PartnerViewHolder(PartnerAdapter partnerAdapter, View view) {
        super(view);
        this.adapter = partnerAdapter;
    }
}
