/*
 * Shows the contact-support screen. onCreate sets up the toolbar, gets a RecaptchaViewModel and
 * registers a ContactSupportObserver (told apart by 0, 1 and 2) on each of its errorMessage,
 * isLoading and state LiveData. The contact button leads into startContact, which hands the view
 * model to startRecaptcha, and onSuccess closes the activity once the form is sent.
 */
package com.evvemex.aasmartfuel.ui.contact;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.braze.ui.inappmessage.factories.ScreenActionClickListener;
import androidx.appcompat.app.ActionBar;
import com.evvemex.aasmartfuel.R;

import androidx.lifecycle.ViewModelProvider;

import app.contact.ContactLaunchersKt;
import app.contact.ContactSupportObserver;
import app.contact.RecaptchaViewModel;

import app.listeners.ContactUsListener;

import checks.Preconditions;

public final class ContactSupportActivity extends AppCompatActivity implements ContactUsListener {

   public static final int  DEFAULT_CODE  = 0;
   /**
    * Null until onCreate assigns it; startContact passes it on without a check, so it must only
    * run after onCreate.
    */
   public RecaptchaViewModel viewModel;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_contact_support);
      setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
      setTitle("");
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayShowTitleEnabled(false);
      }

      // ViewModelProvider(this) scopes the view model to this activity, so the same instance and
      // its LiveData values survive a configuration change.
      viewModel = new ViewModelProvider(this).get(RecaptchaViewModel.class);
      ((AppCompatButton) this.findViewById(R.id.contact_btn)).setOnClickListener((new ScreenActionClickListener(this, 6)));
      RecaptchaViewModel model = viewModel;
      // The field was assigned just above, so this branch does not fire; the throw after the call
      // ends the branch, leaving model non-null below.
      if (model == null) {
         Preconditions.throwUninitialized("viewModel");
         throw null;
      }

      model.errorMessage.observe(this, (new ContactSupportObserver(this, 0)));
      model = viewModel;
      if (model == null) {
         Preconditions.throwUninitialized("viewModel");
         throw null;
      }

      model.isLoading.observe(this, (new ContactSupportObserver(this, 1)));
      model = viewModel;
      if (model == null) {
         Preconditions.throwUninitialized("viewModel");
         throw null;
      }

      model.state.observe(this, (new ContactSupportObserver(this, 2)));
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      Preconditions.checkParameterNotNull(item, "item");
      if (item.getItemId() == 16908332) {
         this.onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }

   /** Contact button: gets the reCAPTCHA client first; the form sheet opens once it is there. */
   public final void startContact() {
      // Showing progress and disabling the button before the request keeps a second tap from
      // starting another while the first runs.
      findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
      ((AppCompatButton) findViewById(R.id.contact_btn)).setEnabled(false);
      ContactLaunchersKt.startRecaptcha(viewModel, this);
   }

   /** The contact form was sent: the screen is done. */
   @Override
   public final void onSuccess() {
      finish();
   }
}
