/*
 * Shows one row per Partner in the rewards list. onCreateViewHolder inflates
 * list_item_reward_partner through data binding and wraps it in a PartnerViewHolder, and
 * onBindViewHolder then loads the partner's logo with Glide, sets its description and attaches a
 * click listener. The adapter keeps the list reference it was given, so a caller that changes that
 * list must notify the adapter, as RewardsStateObserver does after setting a new adapter.
 */
package app.rewards2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.rewards.NewRewardsFragment;

import app.databinding.PartnerHeaderBinding;

import java.util.List;

public final class PartnerRewardsAdapter extends RecyclerView.Adapter {

    public final List<Partner> partners;

    public final NewRewardsFragment listener;

    public PartnerRewardsAdapter(List<Partner> partners, NewRewardsFragment listener) {
        super();
        this.partners = partners;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.partners.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates PartnerViewHolder instances.
        PartnerViewHolder partnerViewHolder = (PartnerViewHolder) viewHolder;
        Partner partner = this.partners.get(i);
        // The image path is the partner's base image name with ".png" appended, so "logo_a" loads
        // "logo_a.png".
        RequestBuilder requestBuilderLoad = Glide.with(partnerViewHolder.itemView.getContext()).load(partner.getPartnerBaseImageName() + ".png");
        PartnerHeaderBinding binding = partnerViewHolder.binding;
        requestBuilderLoad.into(binding.logoImage);
        binding.descriptionTxt.setText(partner.getDescription());
        binding.container.setOnClickListener(new com.braze.ui.inappmessage.views.SharedClickListener(12, partnerViewHolder.adapter, partner));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row view to itself.
        PartnerHeaderBinding partnerHeaderBindingInflate = (PartnerHeaderBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_reward_partner, parent, false);
        return new PartnerViewHolder(this, partnerHeaderBindingInflate);
    }
}
