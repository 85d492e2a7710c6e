/*
 * Collects the first sign-up step, an email and a country. The RegisterViewModel is assigned
 * straight onto the generated binding, so layout expressions can read and write it. Five observers
 * react to view-model results. Tapping the country field opens showCountryPicker, which fills the
 * field from a menu.
 */
package com.evvemex.aasmartfuel.ui.register;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.ProfileFormBinding;
import app.databinding.ProfileFormBindingImpl;

import com.braze.ui.inappmessage.factories.ScreenActionClickListener;
import com.evvemex.aasmartfuel.R;

import ui.passcode.ImageBindingAdapters;

import checks.Preconditions;

import kotlin.jvm.JvmClassMappingKt;

import app.register.CreateAccountStep0Observer;
import app.register.RegisterViewModel;

import app.contact.ClearTextAction;

import app.cards.ViewModelDelegate;
import app.cards.ViewModelFactoryInitializer;

public final class CreateAccountStep0Activity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Assigned in onCreate. getBinding throws if it is read before then.
     */
    public ProfileFormBinding binding;
    /**
     * Created on the first getValue call made through getViewModel.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(RegisterViewModel.class), new ViewModelDelegate(this, 24), new ViewModelDelegate(this, 23), new ViewModelFactoryInitializer(this, 12));

    /**
     * Returns the binding, or the Preconditions helper throws. throw null would raise a
     * NullPointerException if that helper returned.
     */
    public final ProfileFormBinding getBinding() {
        ProfileFormBinding profileFormBinding = this.binding;
        if (profileFormBinding != null) {
            return profileFormBinding;
        }
        Preconditions.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must run before any getBinding call, because the stored binding is read straight
        // afterwards for the toolbar.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_account_step0);
        Preconditions.checkNotNullExpressionValue(viewDataBinding, "setContentView(this, R.l…ity_create_account_step0)");
        this.binding = (ProfileFormBinding) viewDataBinding;
        setSupportActionBar(getBinding().toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        AppCompatEditText emailEditText = getBinding().emailEditText;
        Preconditions.checkNotNullExpressionValue(emailEditText, "binding.emailEditText");
        // Each field gets its own ClearTextAction constant, so the touch handler can tell which
        // field it is clearing.
        ImageBindingAdapters.setupEditTextTouchListener(emailEditText, ClearTextAction.CLEAR_13);
        AppCompatEditText countryEditText = getBinding().countryEditText;
        Preconditions.checkNotNullExpressionValue(countryEditText, "binding.countryEditText");
        ImageBindingAdapters.setupEditTextTouchListener(countryEditText, ClearTextAction.CLEAR_14);
        ProfileFormBinding profileFormBinding = getBinding();
        RegisterViewModel registerViewModel = getViewModel();
        // The cast needs the generated implementation class. A different binding type for this
        // layout throws ClassCastException here.
        ProfileFormBindingImpl profileFormBindingImpl = (ProfileFormBindingImpl) profileFormBinding;
        // Assign the view model to the binding and mark it dirty.
        profileFormBindingImpl.profileViewModel = registerViewModel;
        // The dirty bit is set under the binding's own lock, the same object the generated code
        // synchronizes on. notifyChange and invalidateAll then make every expression re-run
        // against the new view model.
        synchronized (profileFormBindingImpl) {
            profileFormBindingImpl.dirtyFlags |= 4L;
        }
        profileFormBindingImpl.notifyChange();
        profileFormBindingImpl.invalidateAll();

        // Each observer instance carries a case number from 0 to 4 that picks which result it
        // handles.
        getViewModel().loadingState.observe(this, new CreateAccountStep0Observer(this, 0));
        getViewModel().errorMessage.observe(this, new CreateAccountStep0Observer(this, 1));
        getViewModel().profileInfo.observe(this, new CreateAccountStep0Observer(this, 2));
        getViewModel().pointsResult.observe(this, new CreateAccountStep0Observer(this, 3));
        getViewModel().emailCheckResult.observe(this, new CreateAccountStep0Observer(this, 4));
        // Case 15 of this listener leads to showCountryPicker.
        getBinding().countryEditText.setOnClickListener(new ScreenActionClickListener(this, 15));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        // This id comes from the up arrow. It triggers onBackPressed and then still passes to
        // super.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final RegisterViewModel getViewModel() {
        return (RegisterViewModel) this.viewModel.getValue();
    }

    /**
     * The country field (ScreenActionClickListener case 15): a popup of the countries served; the picked name goes into
     * the field, whose text watcher hands it to the view model.
     */
    public final void showCountryPicker() {
        // The popup is anchored to the country field, so it opens next to it.
        androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(this, getBinding().countryEditText);
        popup.getMenuInflater().inflate(R.menu.popup_country, popup.getMenu());
        popup.setOnMenuItemClickListener(item -> {
            getBinding().countryEditText.setText(item.getTitle());
            // Picking a country clears any earlier validation error on the field.
            getBinding().countryInputLayout.setError(null);
            // Returning true marks the click as handled.
            return true;
        });
        popup.show();
    }
}
