/*
 * Manual card-number entry screen driven by a ScanCardViewModel. onCreate binds the layout to the
 * view model, wires the clear-text touch handler and the submit button, and registers a
 * CardDetailsObserver on each of eight view-model live-data fields, each told apart by its int.
 * submitCardNumber copies the typed text into the view model, then opens the security-code dialog,
 * sends a group invite or scans the card, depending on the TYPE intent extra. When the request
 * launched with code 101 returns RESULT_OK, onActivityResult reads the currency from the stored
 * "data" JSON and adds a cardholder with it.
 */
package com.evvemex.aasmartfuel.ui.scan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.braze.ui.inappmessage.factories.ScreenActionClickListener;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ActionDialogClickListener;
import com.evvemex.aasmartfuel.DismissDialogClickListener;
import com.evvemex.aasmartfuel.models.DataResponse;

import app.scan.callbacks.CardDetailsObserver;
import app.scan.callbacks.ScanCardViewModel;

import app.databinding.CardNumberBaseBinding;
import app.databinding.CardNumberBinding;

import androidx.appcompat.app.AlertDialog;

import app.contact.ClearTextAction;

import json.JsonParser;

import app.cards.ViewModelFactoryInitializer;

import app.cards.ViewModelDelegate;

import kotlin.jvm.internal.Reflection;

import checks.NullChecks;

import ui.passcode.ImageBindingAdapters;
import com.evvemex.aasmartfuel.models.User;

public final class CardDetailsActivity extends AppCompatActivity {
    /** Read by this screen's helpers (observers, click listener, task dispatcher). */
    public static final int Companion = 0;

    /**
     * The ScanCardViewModel is resolved lazily on the first getValue, so nothing is created until
     * getViewModel is first called; the delegates and the initializer supply what ViewModelLazy
     * needs to find or build the instance.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ScanCardViewModel.class), new ViewModelDelegate(this, 10), new ViewModelDelegate(this, 9), new ViewModelFactoryInitializer(this, 20));

    public CardNumberBaseBinding binding;

    /**
     * Valid only after onCreate assigns binding; before that, this never returns and fails through
     * NullChecks.throwUninitialized or the throw that follows it.
     */
    public final CardNumberBaseBinding getBinding() {
        CardNumberBaseBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    public final ScanCardViewModel getViewModel() {
        return (ScanCardViewModel) this.viewModel.getValue();
    }

    /**
     * Builds a one-line field limited to 4 characters by LengthFilter; input type 2
     * (InputType.TYPE_CLASS_NUMBER) brings up a numeric keyboard. The FrameLayout exists only so
     * its padding can inset the field from the dialog edges. The Ok listener receives both this
     * activity and the field itself.
     */
    public final void showSecurityCodeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AppCompatEditText appCompatEditText = new AppCompatEditText(this, null);
        appCompatEditText.setHint("Security code");
        appCompatEditText.setMaxLines(1);
        appCompatEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        appCompatEditText.setInputType(2);
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setPaddingRelative(45, 15, 45, 0);
        builder.setTitle("Security code");
        builder.setMessage("The security code is the 4 digits on the back of your card.");
        frameLayout.addView(appCompatEditText);
        builder.setView(frameLayout);
        builder.setPositiveButton("Ok", new ActionDialogClickListener(5, this, appCompatEditText));
        builder.setNegativeButton("Cancel", new DismissDialogClickListener(16));
        builder.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the request launched with code 101 returning RESULT_OK (-1) is handled; any other
        // request or result does nothing beyond the super call.
        if (requestCode == 101 && resultCode == -1) {
            ScanCardViewModel cardViewModel = getViewModel();
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            DataResponse dataResponse;
            try {
                // A missing "data" key hands null to the parser, and any exception thrown while
                // parsing falls back to an empty DataResponse rather than ending this method.
                dataResponse = (DataResponse) new JsonParser().parse(DataResponse.class, defaultSharedPreferences.getString("data", null));
            } catch (Exception unused) {
                dataResponse = new DataResponse();
            }
            String currency = dataResponse.getCurrency();
            // addCardholder is reached only once the currency has passed NullChecks.checkNotNull.
            NullChecks.checkNotNull(currency);
            cardViewModel.addCardholder(currency);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView inflates the layout and also returns its generated binding; the cast
        // below depends on that layout producing a CardNumberBaseBinding.
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_card_details);
        NullChecks.checkExpressionNotNull(contentBinding, "setContentView(this, R.l\u2026ut.activity_card_details)");
        this.binding = (CardNumberBaseBinding) contentBinding;
        setSupportActionBar(getBinding().toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.show();
        }
        CardNumberBaseBinding cardDetailsBinding = getBinding();
        ScanCardViewModel cardViewModel = getViewModel();
        // The view model is attached through the concrete CardNumberBinding: the field is set,
        // dirty bit 2 is raised under the binding's lock, then notifyChange and invalidateAll make
        // the layout re-evaluate its expressions against the new view model.
        CardNumberBinding bindingImpl = (CardNumberBinding) cardDetailsBinding;
        bindingImpl.viewModel = cardViewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyChange();
        bindingImpl.invalidateAll();
        AppCompatEditText appCompatEditText = getBinding().cardNumberEditText;
        NullChecks.checkExpressionNotNull(appCompatEditText, "binding.cardNumberEditText");
        ImageBindingAdapters.setupEditTextTouchListener(appCompatEditText, ClearTextAction.CLEAR_26);
        getBinding().submitButton.setOnClickListener(new ScreenActionClickListener(this, 20));
        // Each observer is bound to this activity's lifecycle, so it gets updates only while the
        // activity is at least started and is removed when it is destroyed.
        getViewModel().loading.observe(this, new CardDetailsObserver(this, 1));
        getViewModel().errorMessage.observe(this, new CardDetailsObserver(this, 2));
        getViewModel().validationError.observe(this, new CardDetailsObserver(this, 3));
        getViewModel().scanData.observe(this, new CardDetailsObserver(this, 4));
        getViewModel().verifyData.observe(this, new CardDetailsObserver(this, 5));
        getViewModel().pinData.observe(this, new CardDetailsObserver(this, 6));
        getViewModel().cardHolderResult.observe(this, new CardDetailsObserver(this, 7));
        getViewModel().inviteData.observe(this, new CardDetailsObserver(this, 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        NullChecks.checkParameterNotNull(menuItem, "item");
        // 16908332 is the platform id android.R.id.home, the up arrow enabled in onCreate; the
        // super call still runs afterwards.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Submit: the typed number becomes the card number; TYPE ADD asks for the security code, GROUP
     * invites the card's holder, any other TYPE checks the card.
     */
    public final void submitCardNumber() {
        // The number is stored before branching, so each of the three paths below works on the
        // text currently typed.
        getViewModel().cardNumber.setValue(String.valueOf(getBinding().cardNumberEditText.getText()));
        String type = getIntent().getStringExtra("TYPE");
        // The equals calls are made on the literals, so a missing TYPE extra (null) matches
        // neither and falls through to scanCard(false).
        if ("ADD".equals(type)) {
            showSecurityCodeDialog();
        } else if ("GROUP".equals(type)) {
            // The saved "user" JSON is loaded into the view model just before sendGroupInvite, so
            // the invite uses the user as currently stored.
            getViewModel().user = (User) new JsonParser().fromJson(User.class, PreferenceManager.getDefaultSharedPreferences(this).getString("user", null));
            getViewModel().sendGroupInvite();
        } else {
            getViewModel().scanCard(false);
        }
    }
}
