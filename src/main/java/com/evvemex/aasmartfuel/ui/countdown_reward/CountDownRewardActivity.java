/*
 * Shows this week's spend against two reward thresholds and picks one of three panels from the
 * saved reward settings. onCreate reads a DataResponse from the JSON stored under "data" in
 * default shared preferences, falling back to an empty one on any exception. From the thresholds,
 * the cpl values and pelSpend it then computes the progress, the amount spent and two messages.
 * onResume re-reads the same preference and only chooses which of the main, loyalty-card and
 * pelResponse layouts is visible. getBinding and getData throw if used before their fields are
 * set.
 */
package com.evvemex.aasmartfuel.ui.countdown_reward;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braze.ui.inappmessage.factories.ScreenActionClickListener;
import androidx.appcompat.app.ActionBar;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponse;

import app.databinding.SpendSummaryBinding;

import java.text.DecimalFormat;

import json.JsonParser;

import checks.Preconditions;

public final class CountDownRewardActivity extends AppCompatActivity {

   public static final int           DEFAULT_CODE = 0;
   public               SpendSummaryBinding  binding;
   public               DataResponse  data;



   public final SpendSummaryBinding getBinding() {
      SpendSummaryBinding currentBinding = this.binding;
      if (currentBinding != null) {
         return currentBinding;
      } else {
         Preconditions.throwUninitialized("binding");
         throw null;
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_count_down_reward);
      Preconditions.checkExpressionNotNull(contentBinding, "setContentView(this, R.l…tivity_count_down_reward)");
      binding = (SpendSummaryBinding) contentBinding;
      setSupportActionBar(getBinding().toolBar);
      ActionBar actionBar = getSupportActionBar();
      DataResponse savedData;

      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      setTitle("");

      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

      // Any exception from reading or parsing, malformed JSON included, leaves a fresh
      // DataResponse so the screen still opens.
      try {
         savedData = (DataResponse) (new JsonParser()).parse(DataResponse.class,
                 preferences.getString("data", (String) null));
      } catch (Exception exception) {
         savedData = new DataResponse();
      }

      Preconditions.checkExpressionNotNull(savedData, "SharedPreferenceHelper(this).data");
      data = savedData;

      SpendSummaryBinding summaryBinding = this.getBinding();
      ScreenActionClickListener changeListener = new ScreenActionClickListener(this, 9);

      summaryBinding.changePartnerRewardBtn.setOnClickListener(changeListener);
      savedData.getPelResponse();
      // Every stored amount is divided by 100 before use; for example a threshold of 5000 becomes
      // 50.0 and is shown as $50.00.
      double upper = (double) this.getData().getThresholdUpper()/100.0;
      double lower = (double) this.getData().getThresholdLower()/100.0;
      double cplUpper = (double) this.getData().getCplUpper()/100.0;
      double cplLower = (double) this.getData().getCplLower()/100.0;
      // A null pelSpend counts as zero spend, which takes the first branch below whenever lower is
      // positive.
      double pelSpend = 0.0;
      if (this.getData().getPelSpend() != null) {
         pelSpend = (double) this.getData().getPelSpend()/100.0;
      }

      // Progress and messages depend on which spend threshold this week's spend has reached
      double progress;
      String youSpend;
      String spend;
      // Example with lower 50.0 and upper 100.0: a spend of 30.0 gives progress 60 and asks for
      // $20.00 more to reach cplLower. A spend of 75.0 gives progress 75, measured against upper,
      // and asks for $25.00 more. A spend of 100.0 or more gives 100 and the maximum-savings text.
      if (pelSpend < lower) {
         progress = pelSpend / lower * (double) 100;
         // Dollar amounts go through DecimalFormat "#,##0.00", but cplLower and cplUpper are
         // joined as plain doubles, so a stored 10 is shown as $0.1.
         youSpend = "You have spent $" + (new DecimalFormat("#,##0.00")).format(pelSpend) + " this week, spend $"
                 + (new DecimalFormat("#,##0.00")).format(lower - pelSpend) + " before midnight Sunday to earn $" +
                 cplLower + " / litre";
         spend = "Spend $" + (new DecimalFormat("#,##0.00")).format(upper - pelSpend) + " before midnight Sunday to earn $" +
                 cplUpper + " / litre";
      } else if (pelSpend >= lower && pelSpend < upper) {
         progress = pelSpend / upper * (double) 100;
         youSpend = "You have spent $" + (new DecimalFormat("#,##0.00")).format(pelSpend) + " this week, spend $"
                 + (new DecimalFormat("#,##0.00")).format(upper - pelSpend) + " before midnight Sunday to earn $" +
                 cplUpper + " / litre";
         spend = "You've earned $" + cplLower + " / litre!";
      } else {
         progress = 100;
         youSpend = "You've reached maximum savings!\nThis will reset midnight Sunday";
         spend = "You've earned $" + cplUpper + " / litre!";
      }
      String spendAmount = "$" + (new DecimalFormat("#,##0.00")).format(pelSpend);
      getBinding().priceTxt.setText(spendAmount);
      // The cast truncates, so 59.9 percent shows as 59.
      getBinding().progressBar.setProgress((int)progress);
      getBinding().youSpendTxt.setText(youSpend);
      getBinding().spendTxt.setText(spend);
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      Preconditions.checkParameterNotNull(item, "item");
      if (item.getItemId() == 16908332) {
         this.onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public final void onResume() {
      // Only visibility is refreshed here; the amounts and texts set in onCreate are not
      // recomputed from the re-read data.
      super.onResume();
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

      DataResponse savedData;
      try {
         JsonParser  parser = new JsonParser();
         savedData = (DataResponse) parser.parse(DataResponse.class,
                 preferences.getString("data", (String) null));
      } catch (Exception exception) {
         savedData = new DataResponse();
      }

      data = savedData;

      getData();
      // The three checks run in order and each match overrides the earlier ones, so a pelResponse
      // of "N" shows the pelResponse layout whatever the currency; if none match, visibility is
      // left as it was.
      if(Preconditions.areEqual(getData().getCurrency(), "Northwind Discounts")) {
         getBinding().mainLayout.setVisibility(View.VISIBLE);
         getBinding().loyaltyCardLayout.setVisibility(View.GONE);
         getBinding().pelResponseLayout.setVisibility(View.GONE);
      }
      getData();
      if(Preconditions.areEqual(getData().getCurrency(), "Onecard rewards")) {
         getBinding().loyaltyCardLayout.setVisibility(View.VISIBLE);
         getBinding().mainLayout.setVisibility(View.GONE);
         getBinding().pelResponseLayout.setVisibility(View.GONE);
      }
      getData();
      if(Preconditions.areEqual(getData().getPelResponse(), "N")) {
         getBinding().loyaltyCardLayout.setVisibility(View.GONE);
         getBinding().mainLayout.setVisibility(View.GONE);
         getBinding().pelResponseLayout.setVisibility(View.VISIBLE);
      }
   }

   /**
    * Returns data, or throws through throwUninitialized if it has not been set yet.
    */
   public final DataResponse getData() {
      DataResponse currentData = this.data;
      if (currentData != null) {
         return currentData;
      } else {
         Preconditions.throwUninitialized("data");
         throw null;
      }
   }
}
