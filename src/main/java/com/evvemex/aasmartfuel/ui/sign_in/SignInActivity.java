/*
 * Runs the sign-in form: it inflates a data-bound layout, gives the view model to the binding so
 * layout expressions can read it, and adds clear-on-touch and text watching to the two input
 * fields. Three buttons send clicks to SignInClickListener cases 0 to 2, and five view-model
 * LiveData streams reach SignInObserver cases 0 to 4. The binding field is set once in onCreate,
 * and getBinding() reports it as uninitialized before that, so every use must come after
 * setContentView.
 */
package com.evvemex.aasmartfuel.ui.sign_in;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.evvemex.aasmartfuel.R;

import ui.passcode.ImageBindingAdapters;

import app.databinding.ContactFormBinding;
import app.databinding.LoginBinding;

import app.register.ActivityOwnerLambda;

import app.cards.ViewModelFactoryInitializer;

import signin.ContactViewModel;
import signin.SignInClickListener;
import signin.SignInObserver;

import app.contact.ClearTextAction;

import kotlin.jvm.JvmClassMappingKt;

import checks.Preconditions;

public final class SignInActivity extends AppCompatActivity {

    /**
     * Assigned only in onCreate; other code reads it through getBinding().
     */
    public ContactFormBinding binding;

    public final ViewModelLazy viewModel;

    public final ContactFormBinding getBinding() {
        ContactFormBinding signInActivityBinding = this.binding;
        if (signInActivityBinding != null) {
            return signInActivityBinding;
        }
        // Reached only when getBinding() is called before onCreate has stored the binding.
        Preconditions.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 1000 with result -1 (Activity.RESULT_OK) closes sign-in as well; other
        // results keep the form open.
        if (i == 1000 && i2 == -1) {
            finish();
        }
    }

    public SignInActivity() {
        ActivityOwnerLambda activityOwnerLambda = new ActivityOwnerLambda(this, 17);
        // The view model is created on first access through getViewModel(); the producers follow
        // ViewModelLazy's store, factory, extras order.
        this.viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(ContactViewModel.class), new ActivityOwnerLambda(this, 18), activityOwnerLambda, new ViewModelFactoryInitializer(this, 24));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in);
        Preconditions.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.layout.activity_sign_in)");
        // This cast holds only while the binding generated for activity_sign_in is a
        // ContactFormBinding.
        this.binding = (ContactFormBinding) viewDataBinding;
        Toolbar toolbar = getBinding().toolbar;
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowTitleEnabled(false);
        }
        // Attach the view model to the binding and request a rebind
        ContactFormBinding contactFormBinding = getBinding();
        ContactViewModel contactViewModel = getViewModel();
        LoginBinding contactFormBindingImpl = (LoginBinding) contactFormBinding;
        // The view model is written straight into the implementation's field, so the dirty bit and
        // the rebind below must be raised by hand.
        contactFormBindingImpl.viewModel = contactViewModel;
        synchronized (contactFormBindingImpl) {
            // Bit 4 marks the viewModel variable as changed. It is set while holding the binding's
            // monitor, so a rebind that reads the flags at the same time cannot lose it.
            contactFormBindingImpl.mDirtyFlags |= 4L;
        }
        contactFormBindingImpl.notifyChange();
        // notifyChange informs listeners on the binding, and invalidateAll schedules a full rebind
        // that re-evaluates every expression against the newly set view model.
        contactFormBindingImpl.invalidateAll();
        AppCompatEditText appCompatEditText = getBinding().nameEditText;
        Preconditions.checkNotNullExpressionValue(appCompatEditText, "binding.emailEditText");
        // Each input gets its own clear action constant, so the touch handling can tell the two
        // fields apart.
        ImageBindingAdapters.INSTANCE.setupEditTextTouchListener(appCompatEditText, ClearTextAction.CLEAR_27);
        AppCompatEditText appCompatEditText2 = getBinding().phoneEditText;
        Preconditions.checkNotNullExpressionValue(appCompatEditText2, "binding.passwordEditText");
        ImageBindingAdapters.INSTANCE.setupEditTextTouchListener(appCompatEditText2, ClearTextAction.CLEAR_28);
        AppCompatButton scan_card_btn = (AppCompatButton) findViewById(R.id.scan_card_btn);
        scan_card_btn.setOnClickListener(new SignInClickListener(this, 0));
        getBinding().footerButton.setOnClickListener(new SignInClickListener(this, 1));
        getBinding().submitButton.setOnClickListener(new SignInClickListener(this, 2));
        // Observers use this activity as lifecycle owner, so they get values only while it is
        // started and are removed when it is destroyed.
        getViewModel().stateLiveData.observe(this, new SignInObserver(this, 1));
        getViewModel().errorLiveData.observe(this, new SignInObserver(this, 2));
        getViewModel().successLiveData.observe(this, new SignInObserver(this, 3));
        getViewModel().messageLiveData.observe(this, new SignInObserver(this, 4));
        AppCompatEditText appCompatEditText3 = getBinding().nameEditText;
        Preconditions.checkNotNullExpressionValue(appCompatEditText3, "binding.emailEditText");
        ImageBindingAdapters.INSTANCE.watchTextInput(appCompatEditText3);
        getViewModel().resultLiveData.observe(this, new SignInObserver(this, 0));
        AppCompatEditText appCompatEditText4 = getBinding().phoneEditText;
        Preconditions.checkNotNullExpressionValue(appCompatEditText4, "binding.passwordEditText");
        ImageBindingAdapters.INSTANCE.watchTextInput(appCompatEditText4);
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        // A matching item id goes back through onBackPressed; the superclass result is still
        // returned.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final ContactViewModel getViewModel() {
        return (ContactViewModel) this.viewModel.getValue();
    }
}
