/*
 * Base holder for the rewards error layout's binding. Eleven final fields keep the views and the
 * HeaderBinding that the constructor receives, and the base ViewDataBinding is told to reserve no
 * observed-field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.ui.component.ErrorBanner;
import com.evvemex.aasmartfuel.ui.rewards.PartnerAutoConversionMeter;
import com.evvemex.aasmartfuel.ui.rewards.uber.UberAutoConversionMeter;

public abstract class RewardsErrorBindingBase extends ViewDataBinding {
    public static final int sDefaultLayoutId = 0;
    public final TextView automaticSubtitleText;
    public final Button learnAboutButton;
    public final LinearLayout containerLayout;
    public final RecyclerView cardList;
    /**
     * RewardsErrorBinding passes the turn_off_auto_convert view here.
     */
    public final TextView giftCardTitle;
    public final ErrorBanner errorBanner;
    public final PartnerAutoConversionMeter partnerConversionMeter;
    public final ImageView pageIcon;
    /**
     * RewardsErrorBinding passes the gift_card_title view here.
     */
    public final TextView rewardsBalanceText;
    /**
     * Null when the view it is bound from is absent.
     */
    public final HeaderBinding turnOffBinding;
    public final UberAutoConversionMeter uberConversionMeter;

    public RewardsErrorBindingBase(Object obj, View view, TextView textView, Button button, RecyclerView recyclerView, LinearLayout linearLayout, ErrorBanner errorBanner, PartnerAutoConversionMeter partnerAutoConversionMeter, TextView textView2, ImageView imageView, UberAutoConversionMeter uberAutoConversionMeter, HeaderBinding headerBinding, TextView textView3) {
        // The 0 reserves no observed-field slots, matching a layout with no observed data.
        super(obj, view, 0);
        this.automaticSubtitleText = textView;
        this.learnAboutButton = button;
        this.cardList = recyclerView;
        this.containerLayout = linearLayout;
        this.errorBanner = errorBanner;
        this.partnerConversionMeter = partnerAutoConversionMeter;
        this.rewardsBalanceText = textView2;
        this.pageIcon = imageView;
        this.uberConversionMeter = uberAutoConversionMeter;
        this.turnOffBinding = headerBinding;
        this.giftCardTitle = textView3;
    }
}
