/*
 * Lets the user pick between two reward options and marks the saved one with a tick. onCreate
 * binds the layout, seeds the SelectRewardViewModel's user from the stored "user" JSON, loads the
 * DataResponse stored under "data" and calls updateRewardVisibility to tick the option matching
 * its currency. Clicks on the two option layouts go to SelectRewardClickListener instances told
 * apart by 0 and 1. Three SelectRewardObserver instances follow the view model's result, loading
 * and errorMessage LiveData.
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
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import androidx.appcompat.app.ActionBar;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.User;

import app.databinding.OneCardSelectionBindingBase;

import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;

import json.JsonParser;

import checks.Preconditions;

import reward.SelectRewardClickListener;
import reward.SelectRewardObserver;
import reward.SelectRewardViewModel;

import kotlin.jvm.internal.Reflection;

public final class SelectRewardActivity extends AppCompatActivity {

   public static final int                     DEFAULT_CODE = 0;
   public               OneCardSelectionBindingBase binding;
   public               DataResponse            data;
   /**
    * ViewModelLazy builds or fetches the view model on the first getViewModel() call, not when the
    * activity is constructed.
    */
   public final         ViewModelLazy           viewModel    = new ViewModelLazy(
           Reflection.getOrCreateKotlinClass(SelectRewardViewModel.class),
            new ViewModelDelegate(this, 7),
            new ViewModelDelegate(this, 6),
            new ViewModelFactoryInitializer(this, 3)
   );



   public final OneCardSelectionBindingBase getBinding() {
      OneCardSelectionBindingBase currentBinding = this.binding;
      if (currentBinding != null) {
         return currentBinding;
      } else {
         Preconditions.throwUninitialized("binding");
         throw null;
      }
   }

   public final SelectRewardViewModel getViewModel() {
      return (SelectRewardViewModel) this.viewModel.getValue();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_reward);
      Preconditions.checkExpressionNotNull(contentBinding, "setContentView(this, R.l…t.activity_select_reward)");
      this.binding = (OneCardSelectionBindingBase) contentBinding;

      this.setSupportActionBar(getBinding().toolbar);
      this.setTitle("");
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         // The action bar is shown explicitly here, and its title display is left unchanged.
         actionBar.show();
      }

      MutableLiveData userData = getViewModel().user;

      // This parse has no try/catch, unlike the data read below.
      userData.setValue((User) (new JsonParser()).parse(User.class,
              PreferenceManager.getDefaultSharedPreferences(this).getString("user", (String) null)));

      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
      DataResponse savedData;
      try {
         savedData = (DataResponse) (new JsonParser()).parse(
            DataResponse.class, preferences.getString("data", (String) null)
         );
      } catch (Exception exception) {
         // Any exception while reading or parsing leaves an empty DataResponse, so
         // updateRewardVisibility below works on a non-null value.
         savedData = new DataResponse();
      }

      this.data = savedData;
      // Runs only after both data and the binding are set, since it reads the one and changes
      // views in the other.
      updateRewardVisibility();
      OneCardSelectionBindingBase selectBinding = this.getBinding();
      SelectRewardClickListener clickListener = new SelectRewardClickListener(this, 0);
      selectBinding.layoutAASmartfuel.setOnClickListener(clickListener);
      selectBinding = this.getBinding();
      clickListener = new SelectRewardClickListener(this, 1);
      selectBinding.layoutOneCard.setOnClickListener(clickListener);
      this.getViewModel().result.observe(this, (new SelectRewardObserver(this, 0)));
      this.getViewModel().loading.observe(this, (new SelectRewardObserver(this, 1)));
      this.getViewModel().errorMessage.observe(this, (new SelectRewardObserver(this, 2)));
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      Preconditions.checkParameterNotNull(item, "item");
      if (item.getItemId() == 16908332) {
         this.onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }

   /**
    * Ticks the option whose currency string matches the saved data; with null data or a currency
    * matching neither string, both ticks keep their current visibility.
    */
   public final void updateRewardVisibility() {
      if(data != null && Preconditions.areEqual(data != null ? data.getCurrency() : null, "Northwind Discounts")) {
         getBinding().aaSmartfuelTickImage.setVisibility(View.VISIBLE);
         getBinding().oneCardTickImage.setVisibility(View.GONE);
      }
      else if(data != null && Preconditions.areEqual(data != null ? data.getCurrency() : null, "Onecard rewards")) {
         getBinding().aaSmartfuelTickImage.setVisibility(View.GONE);
         getBinding().oneCardTickImage.setVisibility(View.VISIBLE);
      }
   }
}
