/*
 * Runs one of several rewards-screen click actions against the fragment, chosen by the type given
 * at construction. Type 0 opens a RewardDialog, type 1 navigates to the how-to screen, and type 2
 * asks for confirmation before turning off automatic conversion. Type 3 starts the content-card
 * activity, and any other type launches the partner found by outlet name in the full partner list.
 */
package app.rewards2;

import androidx.navigation.NavController;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evvemex.aasmartfuel.DismissDialogClickListener;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponseKt;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.braze.BrazeContentCardActivity;
import com.evvemex.aasmartfuel.ui.rewards.NewRewardsFragment;

import app.ui.dialog.RewardDialog;

import app.ui.common.ActionClickListener;

import app.rewards.RewardPartnerLauncher;

import java.util.List;
import java.util.Objects;

public final class RewardsClickListener implements View.OnClickListener {
   // Selects which of the rewards screen's click actions this listener performs
   public final int type;
   public final NewRewardsFragment fragment;

   public RewardsClickListener(NewRewardsFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      NewRewardsFragment fragment = this.fragment;
      switch(this.type) {
      case 0: {
         (new RewardDialog()).show(fragment.getChildFragmentManager(), "dialog");
         break;
      }
      case 1: {
         FragmentActivity activity = fragment.getActivity();
         // A null activity or null fragment manager counts as "not saved", so navigation can still
         // go ahead.
         boolean skip;
         if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
               skip = supportFragmentManager.isStateSaved();
            } else {
               skip = false;
            }
         } else {
            skip = false;
         }

         // Navigation only happens while the activity's state is not yet saved and the activity is
         // not finishing; otherwise the click does nothing.
         if (!skip) {
            Activity currentActivity = fragment.getActivity();
            boolean finishing = currentActivity != null && currentActivity.isFinishing();

            if (!finishing) {
               NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
               Bundle args = new Bundle();
               // The destination receives "learn_about_rewards" under the argument key "name".
               args.putString("name", "learn_about_rewards");
               navController.navigate(R.id.action_rewards_to_uberRewardHowToFragment2, args, null);
            }
         }
         break;
      }
      case 2: {
         AlertDialog dialog = (new AlertDialog.Builder(fragment.getContext())).create();
         dialog.setTitle(fragment.getString(R.string.turn_off_automatic_conversion));
         String message;
         Partner selectedPartner = (Partner)fragment.getViewModel().partnersLive.getValue();
         // If the partner from partnersLive passes the DataResponseKt check, the message uses the
         // gift-card string. Otherwise it uses that partner's currency info, which is null when no
         // partner is present.
         if (selectedPartner != null && DataResponseKt.isUber(selectedPartner)) {
            message = fragment.getString(R.string.alert_body_disable_auto_convert, new Object[]{fragment.getString(R.string.uber_gift_cards)});
         } else {
            Partner partner = (Partner)fragment.getViewModel().partnersLive.getValue();
            Object currencyInfo;
            if (partner != null) {
               currencyInfo = partner.getCurrencyInfo();
            } else {
               currencyInfo = null;
            }

            message = fragment.getString(R.string.alert_body_disable_auto_convert, new Object[]{currencyInfo});
         }

         dialog.setMessage(message);
         // -2 and -1 are the dialog's negative and positive buttons; only the positive button runs
         // ActionClickListener with type 3 against the fragment.
         dialog.setButton(-2, fragment.getString(R.string.btn_cancel), new DismissDialogClickListener(11));
         dialog.setButton(-1, fragment.getString(R.string.btn_turn_off), new ActionClickListener(fragment, 3));
         dialog.show();
         break;
      }
      case 3: {
         fragment.startActivity(new Intent(fragment.getActivity(), BrazeContentCardActivity.class));
         break;
      }
      default: {
         // A partner list that has not loaded yet is null, and then the click does nothing.
         List partnerList = (List)fragment.getViewModel().partnersFlow.getValue();
         if (partnerList != null) {
            Object uberPartner = null;
            for (Object item : partnerList) {
               // Only the first partner whose outlet name equals the literal is used. If none
               // matches, or the fragment has no context, nothing is launched.
               if (Objects.equals(((Partner)item).getOutlet_name(), "Uber")) {
                  uberPartner = item;
                  break;
               }
            }

            Partner partner = (Partner)uberPartner;
            if (partner != null) {
               Context context = fragment.getContext();
               if (context != null) {
                  RewardPartnerLauncher.launch(context, partner, true);
               }
            }
         }
      }
      }

   }
}
