package com.evvemex.aasmartfuel.ui.contact;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.braze.ui.inappmessage.factories.b_2;
import com.bumptech.glide.e_2;
import com.evvemex.aasmartfuel.R;

import app.db.dao.TaggedHolder;

import app.contact.ContactSupportObserver;
import app.contact.RecaptchaViewModel;

import listeners.ContactUsListener;

import checks.Preconditions;

/**
 * Contact screen. It reacts to RecaptchaViewModel's errorMessage, isLoading and state through
 * ContactSupportObserver variants 0, 1 and 2.
 */
public final class ContactSupportActivity extends AppCompatActivity implements ContactUsListener {

   public static final int  DEFAULT_CODE  = 0;
   public RecaptchaViewModel viewModel;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_contact_support);
      setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
      // An empty title keeps the toolbar from showing the activity label.
      setTitle("");
      e_2 actionBar = this.m();
      if (actionBar != null) {
         com.evvemex.aasmartfuel.R(true);
      }

      actionBar = this.m();
      if (actionBar != null) {
         actionBar.U();
      }

      // This must be assigned before the observers below attach. Each later read checks it again.
      viewModel = (RecaptchaViewModel) (new TaggedHolder(this)).getViewModel(RecaptchaViewModel.class);
      ((AppCompatButton) this.findViewById(R.id.contact_btn)).setOnClickListener((new b_2(this, 6)));
      RecaptchaViewModel model = viewModel;
      if (model == null) {
         Preconditions.throwUninitialized("viewModel");
         // This ends the branch for the compiler. It is reached only if the call above returns.
         throw null;
      }

      model.errorMessage.e(this, (new ContactSupportObserver(this, 0)));
      model = viewModel;
      if (model == null) {
         Preconditions.throwUninitialized("viewModel");
         throw null;
      }

      model.isLoading.e(this, (new ContactSupportObserver(this, 1)));
      model = viewModel;
      if (model == null) {
         Preconditions.throwUninitialized("viewModel");
         throw null;
      }

      model.state.e(this, (new ContactSupportObserver(this, 2)));
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      Preconditions.checkParameterNotNull(item, "item");
      // Only this item id triggers back navigation. Every item still goes on to the superclass
      // handler.
      if (item.getItemId() == 16908332) {
         this.onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }
}
