/*
 * Shows a feedback form and sends it through a ContactViewModel. onCreate binds the layout, seeds
 * the view model's user LiveData from the JSON stored under "user" in default shared preferences,
 * adds touch listeners to three fields and wires the submit button. It then registers
 * SendFeedbackObservers for loading, error, per-field error and result LiveData. submitFeedback
 * reads and trims the fields, lets validateForm decide, and only on success disables the button,
 * sets loading and calls ContactLaunchersKt.submitFeedback.
 */
package com.evvemex.aasmartfuel.ui.contact;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import com.braze.ui.inappmessage.factories.ScreenActionClickListener;
import androidx.appcompat.app.ActionBar;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.User;

import app.databinding.AccountFormBinding;
import ui.passcode.ImageBindingAdapters;
import app.contact.ClearTextAction;
import app.contact.ContactLaunchersKt;
import app.contact.ContactViewModel;
import app.contact.SendFeedbackObserver;
import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;

import json.JsonParser;

import checks.Preconditions;

import kotlin.jvm.internal.Reflection;

public final class SendFeedbackActivity extends AppCompatActivity {

   public static final int                   DEFAULT_CODE = 0;
   /**
    * ViewModelLazy creates or fetches the ContactViewModel on the first getValue() call, so
    * getViewModel() goes through it rather than holding an instance.
    */
   public final         ViewModelLazy         viewModel    = new ViewModelLazy(
           Reflection.getOrCreateKotlinClass(ContactViewModel.class),
           (new ViewModelDelegate(this, 5)),
           (new ViewModelDelegate(this, 4)),
           (new ViewModelFactoryInitializer(this, 2))
   );
   public       AccountFormBinding            binding;



   public final ContactViewModel getViewModel() {
      return (ContactViewModel) this.viewModel.getValue();
   }

   /**
    * Throws through throwUninitialized if called before onCreate has assigned binding.
    */
   public final AccountFormBinding getBinding() {
      AccountFormBinding currentBinding = this.binding;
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
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_send_feedback);
      Preconditions.checkExpressionNotNull(contentBinding, "setContentView(this, R.l…t.activity_send_feedback)");
      this.binding = (AccountFormBinding) contentBinding;
      this.setSupportActionBar(this.getBinding().toolBar);
      this.setTitle("");
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayShowTitleEnabled(false);
      }

      this.getBinding();

      // The result is discarded; the call makes the view model exist here, before its LiveData is
      // used.
      getViewModel();
      MutableLiveData userData = getViewModel().user;

      // The stored user JSON is parsed into a User and becomes the view model's user value; this
      // parse has no try/catch around it.
      userData.setValue((User) (new JsonParser()).parse(User.class, PreferenceManager.getDefaultSharedPreferences(this).getString("user", (String) null)));
      AppCompatEditText editText = this.getBinding().emailEdit;
      Preconditions.checkExpressionNotNull(editText, "binding.nameEditText");
      // Only the name, email and phone fields get this touch listener, each with its own
      // ClearTextAction value; the message field gets none.
      ImageBindingAdapters.setupEditTextTouchListener(editText, ClearTextAction.CLEAR_3);
      editText = this.getBinding().addressEdit;
      Preconditions.checkExpressionNotNull(editText, "binding.emailEditText");
      ImageBindingAdapters.setupEditTextTouchListener(editText, ClearTextAction.CLEAR_4);
      editText = this.getBinding().phoneEdit;
      Preconditions.checkExpressionNotNull(editText, "binding.phoneEditText");
      ImageBindingAdapters.setupEditTextTouchListener(editText, ClearTextAction.CLEAR_5);
      AccountFormBinding feedbackBinding = this.getBinding();
      ScreenActionClickListener submitListener = new ScreenActionClickListener(this, 8);

      feedbackBinding.submitBtn.setOnClickListener(submitListener);
      // Each SendFeedbackObserver gets a distinct second argument per LiveData: 2 isLoading, 3
      // errorMessage, 4 to 6 name, email and phone errors, 0 messageError, 1 result.
      this.getViewModel().isLoading.observe(this, (new SendFeedbackObserver(this, 2)));
      this.getViewModel().errorMessage.observe(this, (new SendFeedbackObserver(this, 3)));
      // Each field's error LiveData is registered just before watchTextInput is attached to the
      // matching field, following the layout-id mapping noted in submitFeedback.
      this.getViewModel().nameError.observe(this, (new SendFeedbackObserver(this, 4)));
      editText = this.getBinding().emailEdit;
      Preconditions.checkExpressionNotNull(editText, "binding.nameEditText");
      ImageBindingAdapters.watchTextInput(editText);
      this.getViewModel().emailError.observe(this, (new SendFeedbackObserver(this, 5)));
      editText = this.getBinding().addressEdit;
      Preconditions.checkExpressionNotNull(editText, "binding.emailEditText");
      ImageBindingAdapters.watchTextInput(editText);
      this.getViewModel().phoneError.observe(this, (new SendFeedbackObserver(this, 6)));
      editText = this.getBinding().phoneEdit;
      Preconditions.checkExpressionNotNull(editText, "binding.phoneEditText");
      ImageBindingAdapters.watchTextInput(editText);
      this.getViewModel().messageError.observe(this, (new SendFeedbackObserver(this, 0)));
      editText = this.getBinding().nameEdit;
      Preconditions.checkExpressionNotNull(editText, "binding.messageEditText");
      ImageBindingAdapters.watchTextInput(editText);
      this.getViewModel().result.observe(this, (new SendFeedbackObserver(this, 1)));
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      Preconditions.checkParameterNotNull(item, "item");
      if (item.getItemId() == 16908332) {
         this.onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }

   /** Submit: the form's fields and the chosen mood (happy, neutral, sad) are checked and sent. */
   public final void submitFeedback() {
      AccountFormBinding form = this.getBinding();
      // The form's views by layout id: name_edit_text = emailEdit, email_edit_text = addressEdit,
      // phone_edit_text = phoneEdit, message_edit_text = nameEdit; happy/neutral/sad = female/male/otherRadio.
      String name = String.valueOf(form.emailEdit.getText()).trim();
      String email = String.valueOf(form.addressEdit.getText()).trim();
      String phone = String.valueOf(form.phoneEdit.getText()).trim();
      String message = String.valueOf(form.nameEdit.getText()).trim();
      // The radios are tested in a fixed order, so the first checked one wins: happy, then
      // neutral, then sad; with none checked the feedback is an empty string.
      String feedback = form.femaleRadio.isChecked() ? "happy" : form.maleRadio.isChecked() ? "neutral" : form.otherRadio.isChecked() ? "sad" : "";
      // When validation fails nothing is sent and the button stays enabled, so the fields can be
      // corrected and submitted again.
      if (this.getViewModel().validateForm(name, email, phone, message)) {
         // Disabling the button and setting isLoading to true come before the request starts, so
         // the loading observer runs and a second tap cannot send twice.
         form.submitBtn.setEnabled(false);
         this.getViewModel().isLoading.setValue(Boolean.TRUE);
         ContactLaunchersKt.submitFeedback(this.getViewModel(), name, email, phone, message, feedback);
      }
   }
}
