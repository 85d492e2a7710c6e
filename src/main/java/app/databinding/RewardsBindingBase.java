/*
 * Base holder for the rewards screen binding. Its final fields keep the mapped views, the included
 * header binding and a HeaderBinding, each set once by the constructor in the order its arguments
 * arrive.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.ui.component.CplMeter;
import com.evvemex.aasmartfuel.ui.rewards.PartnerAutoConversionMeter;
import com.evvemex.aasmartfuel.ui.rewards.uber.UberAutoConversionMeter;

public abstract class RewardsBindingBase extends ViewDataBinding {
    public static final int sDefaultLayoutId = 0;
    public final Button learnAboutButton;
    public final CardView balanceCard;
    public final PartnerAutoConversionMeter partnerConversionMeter;
    public final CplMeter cplMeter;
    public final TextView rewardsBalanceText;
    /**
     * In RewardsBinding2 this holds the switch_turn_off view.
     */
    public final LinearLayout rewardsHistoryLayout;
    /**
     * The included header binding; RewardsBinding2 forwards the lifecycle owner, invalidation and
     * binding to it.
     */
    public final IconBindingBase rewardsHeaderBinding;
    public final TextView turnOffAutoConvertText;
    public final RecyclerView partnerRewardsList;
    /**
     * RewardsBinding2 binds this from the rewards_history_layout view, and it is null when that
     * view is absent.
     */
    public final HeaderBinding turnOffBinding;
    public final UberAutoConversionMeter uberConversionMeter;

    public RewardsBindingBase(Object obj, View view, Button button, PartnerAutoConversionMeter partnerAutoConversionMeter, CardView cardView, TextView textView, RecyclerView recyclerView, CplMeter cplMeter, HeaderBinding headerBinding, LinearLayout linearLayout, IconBindingBase iconBindingBase, TextView textView2, UberAutoConversionMeter uberAutoConversionMeter) {
        // The 1 reserves one observed-field slot, which RewardsBinding2 handles as field 0.
        super(obj, view, 1);
        this.learnAboutButton = button;
        this.partnerConversionMeter = partnerAutoConversionMeter;
        this.balanceCard = cardView;
        this.rewardsBalanceText = textView;
        this.partnerRewardsList = recyclerView;
        this.cplMeter = cplMeter;
        this.turnOffBinding = headerBinding;
        this.rewardsHistoryLayout = linearLayout;
        this.rewardsHeaderBinding = iconBindingBase;
        this.turnOffAutoConvertText = textView2;
        this.uberConversionMeter = uberAutoConversionMeter;
    }
}
