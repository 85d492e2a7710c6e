/*
 * Reacts to three kinds of data for the rewards fragment, chosen by the type given at
 * construction. Type 0 takes a partner list and rebuilds the list adapter. If a partner with the
 * matching outlet name exists and the session user has all four credentials, it also requests that
 * partner's rewards and routes the result through PartnerRewardsCallback. Type 1 takes one
 * partner, or null, and switches which meters and whether the history layout are visible. Any
 * other type takes a Boolean and shows or dismisses the loading dialog, tracking that in the
 * class's only mutable field.
 */
package app.rewards2;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponseKt;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.rewards.NewRewardsFragment;
import com.evvemex.aasmartfuel.ui.rewards.PartnerAutoConversionMeter;
import com.evvemex.aasmartfuel.ui.rewards.uber.UberAutoConversionMeter;

import app.ui.loading.LoadingSpinnerDialog;

import app.rewards3.UberRepositoryImpl;

import androidx.core.content.res.ResourcesCompat;

import app.prefs.SpHelper;

import app.widgets.TypefaceSpan;

import java.util.List;
import java.util.Objects;

public final class RewardsStateObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   /**
    * Fixed at construction, so each instance handles only one kind of data.
    */
   public final int type;
   public final NewRewardsFragment fragment;
   /**
    * Read and written only by the Boolean branch; it records whether this instance last asked for
    * the loading dialog to be shown.
    */
   private boolean loadingShown;

   public RewardsStateObserver(NewRewardsFragment fragment, int type) {
      super(1);
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object p1) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      NewRewardsFragment fragment = this.fragment;
      switch(this.type) {
      case 0: {
         List partnerList = (List)p1;
         // Without a context the list view is left unchanged, but the partner search and rewards
         // request below still run.
         if (fragment.getContext() != null) {
            RecyclerView partnerRewardsList = fragment.binding.partnerRewardsList;
            if (partnerRewardsList != null) {
               // A new adapter is set on every emission and holds the new list directly.
               partnerRewardsList.setAdapter(new PartnerRewardsAdapter(partnerList, fragment));
            }

            RecyclerView refreshedList = fragment.binding.partnerRewardsList;
            if (refreshedList != null) {
               RecyclerView.Adapter adapter = refreshedList.getAdapter();
               if (adapter != null) {
                  // Calling notifyDataSetChanged on the adapter just set redraws every row.
                  adapter.notifyDataSetChanged();
               }
            }
         }

         // The first partner whose outlet name equals the literal is picked, and later matches are
         // ignored. If no partner matches, no rewards request is made.
         Partner uberPartner = null;
         for (Object item : partnerList) {
            if (Objects.equals(((Partner)item).getOutlet_name(), "Uber")) {
               uberPartner = (Partner)item;
               break;
            }
         }

         if (uberPartner != null) {
            RewardsViewModel viewModel = fragment.getViewModel();
            SpHelper session = viewModel.session;
            // The user is read from the session again before each field. A null user, or a null
            // device id, security hash, cardholder id or card number, stops the request.
            User user = session.getUser();
            if (user != null) {
               String deviceId = user.getDeviceId();
               if (deviceId != null) {
                  User user1 = session.getUser();
                  if (user1 != null) {
                     String securityHash = user1.getSecurityHash();
                     if (securityHash != null) {
                        User user2 = session.getUser();
                        if (user2 != null) {
                           String cardholderId = user2.getCardholderId();
                           if (cardholderId != null) {
                              User user3 = session.getUser();
                              if (user3 != null) {
                                 String cardNumber = user3.getCardNumber();
                                 if (cardNumber != null) {
                                    String outletName = uberPartner.getOutlet_name();
                                    // The matched outlet name is sent as the partner identifier.
                                    // The cast always holds because RewardsViewModel's constructor
                                    // takes the concrete repository type.
                                    if (outletName != null) {
                                       ((UberRepositoryImpl)viewModel.rewardsApi).getPartnerRewards(deviceId, securityHash, cardholderId, cardNumber, outletName).subscribe(new PartnerRewardsCallback(viewModel));
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         return unit;
      }
      case 1: {
         // A null partner means no partner is present, so the fallback cplMeter is shown and both
         // conversion meters and the history layout are hidden.
         Partner partner = (Partner)p1;
         if (partner == null) {
            View uberMeter = fragment.binding.uberConversionMeter;
            if (uberMeter != null) {
               uberMeter.setVisibility(8);
            }

            View partnerMeter = fragment.binding.partnerConversionMeter;
            if (partnerMeter != null) {
               partnerMeter.setVisibility(8);
            }

            View historyLayout = fragment.binding.rewardsHistoryLayout;
            if (historyLayout != null) {
               historyLayout.setVisibility(8);
            }

            View cplMeter = fragment.binding.cplMeter;
            if (cplMeter != null) {
               cplMeter.setVisibility(0);
            }
         } else if (DataResponseKt.isUber(partner)) {
            View uberMeter = fragment.binding.uberConversionMeter;
            if (uberMeter != null) {
               uberMeter.setVisibility(0);
            }

            View historyLayout = fragment.binding.rewardsHistoryLayout;
            if (historyLayout != null) {
               historyLayout.setVisibility(0);
            }

            View cplMeter = fragment.binding.cplMeter;
            if (cplMeter != null) {
               cplMeter.setVisibility(8);
            }

            fragment.binding.partnerConversionMeter.setVisibility(8);

            UberAutoConversionMeter meter = fragment.binding.uberConversionMeter;
            if (meter != null) {
               // The meter rate is the redemption threshold divided by the conversion rate; for
               // example, 500 and 100 give 5.
               meter.setRate(partner.getRedemptionThreshold() / partner.getConversionRate());
            }

            UberAutoConversionMeter meter1 = fragment.binding.uberConversionMeter;
            if (meter1 != null) {
               // The wallet balance is passed as the meter's cent value.
               meter1.setCent(partner.getWalletBalance());
            }
         } else if (DataResponseKt.isCarbonClick(partner)) {
            View uberMeter = fragment.binding.uberConversionMeter;
            if (uberMeter != null) {
               uberMeter.setVisibility(8);
            }

            View historyLayout = fragment.binding.rewardsHistoryLayout;
            if (historyLayout != null) {
               historyLayout.setVisibility(0);
            }

            View cplMeter = fragment.binding.cplMeter;
            if (cplMeter != null) {
               cplMeter.setVisibility(8);
            }

            PartnerAutoConversionMeter partnerMeter = fragment.binding.partnerConversionMeter;
            partnerMeter.setVisibility(0);
            // The three partner-meter branches differ only in header background, logo and terms
            // string, and each bolds the same phrase in its terms.
            partnerMeter.setHeaderBackgroundRes(R.drawable.carbonclick_automagic_conserversion_device_background);
            String terms = fragment.getString(R.string.carbonclick_automatic_enabled_terms);
            SpannableString styledTerms = new SpannableString(terms);
            // The bold font is resolved from the meter's own context.
            Typeface typeface = ResourcesCompat.getFont(partnerMeter.getContext(), R.font.cerapro_bold);
            // Applies the bold font to "1 cent per litre" (16 characters) within the terms
            styledTerms.setSpan(new TypefaceSpan(typeface), terms.indexOf("1 cent per litre"), terms.indexOf("1 cent per litre") + 16, 33);
            partnerMeter.setTerms(styledTerms);
            partnerMeter.setLogoRes(R.drawable.logo_carbonclick);
         } else if (DataResponseKt.isQantas(partner)) {
            View uberMeter = fragment.binding.uberConversionMeter;
            if (uberMeter != null) {
               uberMeter.setVisibility(8);
            }

            View historyLayout = fragment.binding.rewardsHistoryLayout;
            if (historyLayout != null) {
               historyLayout.setVisibility(0);
            }

            View cplMeter = fragment.binding.cplMeter;
            if (cplMeter != null) {
               cplMeter.setVisibility(8);
            }

            PartnerAutoConversionMeter partnerMeter = fragment.binding.partnerConversionMeter;
            partnerMeter.setVisibility(0);
            partnerMeter.setHeaderBackgroundRes(R.drawable.jetstar_automagic_conserversion_device_background);
            partnerMeter.setLogoRes(R.drawable.logo_qantas);
            String terms = fragment.getString(R.string.jetstar_automatic_enabled_terms);
            SpannableString styledTerms = new SpannableString(terms);
            Typeface typeface = ResourcesCompat.getFont(partnerMeter.getContext(), R.font.cerapro_bold);
            styledTerms.setSpan(new TypefaceSpan(typeface), terms.indexOf("1 cent per litre"), terms.indexOf("1 cent per litre") + 16, 33);
            partnerMeter.setTerms(styledTerms);
         } else if (DataResponseKt.isChargeNet(partner)) {
            View uberMeter = fragment.binding.uberConversionMeter;
            if (uberMeter != null) {
               uberMeter.setVisibility(8);
            }

            View historyLayout = fragment.binding.rewardsHistoryLayout;
            if (historyLayout != null) {
               historyLayout.setVisibility(0);
            }

            View cplMeter = fragment.binding.cplMeter;
            if (cplMeter != null) {
               cplMeter.setVisibility(8);
            }

            PartnerAutoConversionMeter partnerMeter = fragment.binding.partnerConversionMeter;
            partnerMeter.setVisibility(0);
            partnerMeter.setHeaderBackgroundRes(R.drawable.chargenet_automagic_conserversion_device_background);
            partnerMeter.setLogoRes(R.drawable.logo_chargenet);
            String terms = fragment.getString(R.string.chargenet_automatic_enabled_terms);
            SpannableString styledTerms = new SpannableString(terms);
            Typeface typeface = ResourcesCompat.getFont(partnerMeter.getContext(), R.font.cerapro_bold);
            styledTerms.setSpan(new TypefaceSpan(typeface), terms.indexOf("1 cent per litre"), terms.indexOf("1 cent per litre") + 16, 33);
            partnerMeter.setTerms(styledTerms);
         }
         return unit;
      }
      default: {
         Boolean show = (Boolean)p1;
         if (show) {
            // The shown flag and visibility checks stop a repeated true from showing the "loading"
            // dialog twice, and stop a repeated false from hiding it when it is already gone.
            if (!loadingShown && !fragment.getLoadingDialog().isVisible()) {
               LoadingSpinnerDialog loadingDialog = fragment.getLoadingDialog();
               FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
               loadingDialog.show(parentFragmentManager, "loading");
            }
            // The flag is set even when the dialog was already visible, so the next false will
            // dismiss it.
            loadingShown = true;
         } else {
            if (loadingShown || fragment.getLoadingDialog().isVisible()) {
               fragment.getLoadingDialog().dismiss();
            }
            loadingShown = false;
         }
         return unit;
      }
      }
   }
}
