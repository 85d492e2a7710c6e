/*
 * Shows a list of partners in a RecyclerView, one row per Partner, setting each row's text from
 * the partner's bio line and attaching a click listener built from the row holder's adapter and
 * that partner. Rows are inflated from the selected-partner layout and wrapped in
 * PartnerViewHolder, which keeps a back reference to this adapter.
 */
package partner.removal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import checks.Preconditions;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Partner;

import java.util.List;

public final class PartnerAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so the row count follows later changes to the caller's list;
     * after changing it, the caller must notify the adapter for RecyclerView to redraw.
     */
    public final List<Partner> partners;
    /**
     * Set from the parent's context each time a row is created, so it stays null until the first
     * row exists.
     */
    public Context context;

    public PartnerAdapter(List<Partner> list) {
        Preconditions.checkParameterNotNull(list, "partnerList");
        this.partners = list;
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final int getItemCount() {
        return this.partners.size();
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PartnerViewHolder partnerViewHolder = (PartnerViewHolder) holder;
        Preconditions.checkParameterNotNull(partnerViewHolder, "holder");
        Partner partner = this.partners.get(position);
        Preconditions.checkParameterNotNull(partner, "partner");
        ((TextView) partnerViewHolder.itemView.findViewById(R.id.partner_name_txt)).setText(partner.getPartnerBioLine());
        partnerViewHolder.itemView.setOnClickListener(new com.braze.ui.inappmessage.views.SharedClickListener(11, partnerViewHolder.adapter, partner));
    }

    @Override  // androidx.recyclerview.widget.RecyclerView$Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Preconditions.checkParameterNotNull(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Preconditions.checkExpressionNotNull(context, "parent.context");
        this.context = context;
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's parameters resolve against it.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_selected_partner, viewGroup, false);
        Preconditions.checkExpressionNotNull(viewInflate, "from(parent.context)\n   …d_partner, parent, false)");
        return new PartnerViewHolder(this, viewInflate);
    }
}
