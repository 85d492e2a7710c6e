/*
 * Runs the positive-button action for several confirmation dialogs, picking the work by the
 * integer action code given at construction. Each case casts target and argument to the screen and
 * data it expects, checks them for null, then either switches screens or starts a request through
 * the shared API client. Network branches set a loading flag, run the call on the io scheduler,
 * deliver the result on the Android main thread to a view-model observer, and register that
 * observer in the view model's disposables. Passing a target or argument of the wrong type for the
 * chosen action fails with a ClassCastException.
 */
package com.evvemex.aasmartfuel;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.evvemex.aasmartfuel.models.CardItem;
import com.evvemex.aasmartfuel.models.CommonResponse;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.add_card.AddReplaceCardsActivity;
import com.evvemex.aasmartfuel.ui.one_off.OneOffTransactionActivity;
import com.evvemex.aasmartfuel.ui.passcode.ChangePasscodeActivity;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerAutomaticRewardFragment;
import com.evvemex.aasmartfuel.ui.scan.CardDetailsActivity;
import com.evvemex.aasmartfuel.ui.scan.ScanBarcodeActivity;
import com.evvemex.aasmartfuel.ui.selectrewardtype.SelectRewardTypeActivity;

import app.api.ApiService;
import app.api.ServiceHolder;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import app.cards.CardHolderObserver;
import app.cards.CardsViewModel;
import app.contact.ContactUsFragment;
import ui.passcode.ImageBindingAdapters;
import app.listeners.ContactUsListener;
import app.partner.PartnerViewModel;
import app.partner.RewardTypeObserver;
import app.util.StringBuilderUtils;
import app.scan.callbacks.ScanCardViewModel;
import app.rewards.ConnectAccountViewModel;
import app.rewards.ResponseSubscriber;

import kotlin.jvm.internal.Ref;
import com.google.gson.Gson;

/** Positive-button handler shared by several dialogs; {@code action} selects which one. */
public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Codes 0 to 6 each have their own branch; any other value takes the default branch, which
     * disables a partner account.
     */
    public final int action;
    /**
     * For codes 0 to 6 this is the screen that owns the dialog; in the default branch it is the
     * Partner instead.
     */
    public final Object target;
    /**
     * The data the branch needs, such as the passcode field, a card or the chosen amount; in the
     * default branch this is the activity.
     */
    public final Object argument;

    public ActionDialogClickListener(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        Object argument = this.argument;
        Object target = this.target;
        boolean matches = false;
        switch (action) {
            case 0:
                PasscodeActivity passcodeActivity = (PasscodeActivity) target;
                AppCompatEditText appCompatEditText = (AppCompatEditText) argument;
                int passcodeDefaultIndex = PasscodeActivity.defaultIndex;
                checks.Preconditions.checkNotNullParameter(passcodeActivity, "this$0");
                checks.Preconditions.checkNotNullParameter(appCompatEditText, "$edittext");
                // The stored passcode defaults to an empty string when none is saved, so an empty
                // entry matches in that case.
                SharedPreferences passcodePreferences = PreferenceManager.getDefaultSharedPreferences(passcodeActivity);
                if (checks.Preconditions.areEqual(passcodePreferences.getString("passcode", ""), String.valueOf(appCompatEditText.getText()))) {
                    matches = true;
                }
                // Neither outcome dismisses the dialog here; a match opens the change-passcode
                // screen, a mismatch shows a snackbar on the activity.
                if (matches) {
                    passcodeActivity.startActivity(new Intent(passcodeActivity, ChangePasscodeActivity.class));
                    return;
                } else {
                    ImageBindingAdapters.showSnackbar(passcodeActivity, "Incorrect passcode");
                    return;
                }
            case 1:
                AddReplaceCardsActivity addReplaceCardsActivity = (AddReplaceCardsActivity) target;
                CardItem cardItem = (CardItem) argument;
                int cardsDefaultValue = AddReplaceCardsActivity.DEFAULT_VALUE;
                checks.Preconditions.checkNotNullParameter(addReplaceCardsActivity, "this$0");
                checks.Preconditions.checkNotNullParameter(cardItem, "$card");
                // The dialog is closed before the request starts, so the loading state shown by
                // the view model is what the user sees.
                dialogInterface.dismiss();
                CardsViewModel cardsViewModel = addReplaceCardsActivity.getViewModel();
                cardsViewModel.loadingLiveData.setValue(Boolean.TRUE);
                // The user must already be loaded into the view model; checkNotNull throws if it
                // is not.
                Object currentUser = cardsViewModel.userLiveData.getValue();
                checks.Preconditions.checkNotNull(currentUser);
                User user = (User) currentUser;
                // getClass() on the repository only forces a null check, throwing
                // NullPointerException if it is null.
                cardsViewModel.repository.getClass();
                ApiService cardsService = ServiceHolder.apiClient.getValue();
                String cardNumber = cardItem.getCardNumber();
                checks.Preconditions.checkNotNull(cardNumber);
                // Sends the card number, the user's id and hash parts, and a literal "true" as
                // multipart bodies; the request runs on the io scheduler.
                Single deactivateRequest = cardsService.deactivateCardholderCard(RequestBody.create(cardNumber, null), StringBuilderUtils.deviceIdPart(user, null), StringBuilderUtils.securityHashPart(user, null), StringBuilderUtils.cardholderIdPart(user, null), RequestBody.create("true", null)).subscribeOn(Schedulers.io());
                Single deactivateOnMain = deactivateRequest.observeOn(AndroidSchedulers.mainThread());
                CardHolderObserver cardHolderObserver = new CardHolderObserver(cardsViewModel, 0);
                deactivateOnMain.subscribe(cardHolderObserver);
                // Registering the observer lets it be disposed together with the view model's
                // other subscriptions.
                cardsViewModel.disposables.add(cardHolderObserver);
                return;
            case 2:
                CommonResponse commonResponse = (CommonResponse) target;
                ContactUsFragment contactUsFragment = (ContactUsFragment) argument;
                checks.Preconditions.checkNotNullParameter(commonResponse, "$it");
                checks.Preconditions.checkNotNullParameter(contactUsFragment, "this$0");
                Integer errorCode = commonResponse.getErrorCode();
                // Only an error code of exactly 0 counts as success; a null or non-zero code
                // leaves the fragment open.
                if (errorCode != null && 0 == errorCode.intValue()) {
                    // The fragment's context must implement ContactUsListener, otherwise the cast
                    // throws.
                    ContactUsListener listener = (ContactUsListener) contactUsFragment.getContext();
                    if (listener != null) {
                        listener.onSuccess();
                        contactUsFragment.dismiss();
                        return;
                    }
                    // A null context ends here with an uninitialized-property exception instead of
                    // a callback.
                    checks.Preconditions.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                return;
            case 3:
                OneOffTransactionActivity oneOffTransactionActivity = (OneOffTransactionActivity) target;
                // The element holds the amount the user picked before the dialog was confirmed.
                Ref.DoubleRef seekValue = (Ref.DoubleRef) argument;
                int oneOffDefaultValue = OneOffTransactionActivity.DEFAULT_VALUE;
                checks.Preconditions.checkNotNullParameter(oneOffTransactionActivity, "this$0");
                checks.Preconditions.checkNotNullParameter(seekValue, "$seekValue");
                ConnectAccountViewModel transactionViewModel = oneOffTransactionActivity.getViewModel();
                // A partner must already be selected in the view model; checkNotNull throws
                // otherwise.
                Object currentPartner = oneOffTransactionActivity.getViewModel().partnerData.getValue();
                checks.Preconditions.checkNotNull(currentPartner);
                Partner partner = (Partner) currentPartner;
                SharedPreferences transactionPreferences = PreferenceManager.getDefaultSharedPreferences(oneOffTransactionActivity);
                // The user is read back from JSON saved under "user"; with no saved value Gson
                // returns null and the next check throws.
                User transactionUser = new com.google.gson.Gson().fromJson(transactionPreferences.getString("user", null), User.class);
                checks.Preconditions.checkNotNullExpressionValue(transactionUser, "SharedPreferenceHelper(this).user");
                double amount = seekValue.element;
                transactionViewModel.loadingData.setValue(Boolean.TRUE);
                transactionViewModel.repository.getClass();
                ApiService transactionService = ServiceHolder.apiClient.getValue();
                RequestBody transactionUserId = StringBuilderUtils.cardNumberPart(transactionUser, null);
                RequestBody transactionUsername = StringBuilderUtils.deviceIdPart(transactionUser, null);
                RequestBody transactionToken = StringBuilderUtils.securityHashPart(transactionUser, null);
                RequestBody transactionDeviceId = StringBuilderUtils.cardholderIdPart(transactionUser, null);
                // The amount is sent as text from String.valueOf, so a pick of 25 goes out as
                // "25.0".
                RequestBody amountBody = RequestBody.create(String.valueOf(amount), null);
                String outletKey = partner.getOutlet_outlet_key();
                // The partner's outlet key and outlet name are both required; either being null
                // throws before any request is made.
                checks.Preconditions.checkNotNull(outletKey);
                RequestBody outletKeyBody = RequestBody.create(outletKey, null);
                String outletName = partner.getOutlet_name();
                checks.Preconditions.checkNotNull(outletName);
                // Posts the redemption with the user parts, amount and outlet details; the
                // response is handled by ResponseSubscriber on the main thread.
                Single transactionRequest = transactionService.doNonFuelRedemption(transactionUserId, transactionUsername, transactionToken, transactionDeviceId, amountBody, outletKeyBody, RequestBody.create(outletName, null)).subscribeOn(Schedulers.io());
                Single transactionOnMain = transactionRequest.observeOn(AndroidSchedulers.mainThread());
                ResponseSubscriber responseSubscriber = new ResponseSubscriber(transactionViewModel, 0);
                transactionOnMain.subscribe(responseSubscriber);
                transactionViewModel.disposables.add(responseSubscriber);
                return;
            case 4:
                RewardPartnerAutomaticRewardFragment rewardPartnerAutomaticRewardFragment = (RewardPartnerAutomaticRewardFragment) target;
                Partner rewardPartner = (Partner) argument;
                checks.Preconditions.checkNotNullParameter(rewardPartnerAutomaticRewardFragment, "this$0");
                checks.Preconditions.checkNotNullParameter(rewardPartner, "$partner");
                // The connection is submitted with false as its first argument, and the dialog is
                // then closed.
                rewardPartnerAutomaticRewardFragment.getViewModel().submitConnection(false, rewardPartner);
                dialogInterface.dismiss();
                return;
            case 5:
                CardDetailsActivity cardDetailsActivity = (CardDetailsActivity) target;
                AppCompatEditText cardDetailsPinText = (AppCompatEditText) argument;
                int cardDetailsDefaultTab = CardDetailsActivity.Companion;
                checks.Preconditions.checkNotNullParameter(cardDetailsActivity, "this$0");
                checks.Preconditions.checkNotNullParameter(cardDetailsPinText, "$edittext");
                // The typed PIN is stored in the view model first, so both paths below see it.
                cardDetailsActivity.getViewModel().pin.setValue(String.valueOf(cardDetailsPinText.getText()));
                // Unless the launching intent carries TYPE equal to "ADD", the PIN is only
                // verified; with "ADD" the saved user is attached and the card is scanned.
                if (!cardDetailsActivity.getIntent().hasExtra("TYPE") || !checks.Preconditions.areEqual(cardDetailsActivity.getIntent().getStringExtra("TYPE"), "ADD")) {
                    cardDetailsActivity.getViewModel().verifyCardPin();
                    return;
                }
                ScanCardViewModel cardDetailsViewModel = cardDetailsActivity.getViewModel();
                SharedPreferences cardDetailsPreferences = PreferenceManager.getDefaultSharedPreferences(cardDetailsActivity);
                User cardDetailsUser = (User) new Gson().fromJson(cardDetailsPreferences.getString("user", null), User.class);
                checks.Preconditions.checkNotNullExpressionValue(cardDetailsUser, "SharedPreferenceHelper(this).user");
                // The view model needs the user set before scanCard(true) runs.
                cardDetailsViewModel.user = cardDetailsUser;
                cardDetailsActivity.getViewModel().scanCard(true);
                return;
            case 6:
                ScanBarcodeActivity scanBarcodeActivity = (ScanBarcodeActivity) target;
                AppCompatEditText scanPinText = (AppCompatEditText) argument;
                int scanDefaultTab = ScanBarcodeActivity.Companion;
                checks.Preconditions.checkNotNullParameter(scanBarcodeActivity, "this$0");
                checks.Preconditions.checkNotNullParameter(scanPinText, "$edittext");
                scanBarcodeActivity.getViewModel().pin.setValue(String.valueOf(scanPinText.getText()));
                // Same flow as the card-details branch, applied to the barcode-scan screen.
                if (!scanBarcodeActivity.getIntent().hasExtra("TYPE") || !checks.Preconditions.areEqual(scanBarcodeActivity.getIntent().getStringExtra("TYPE"), "ADD")) {
                    scanBarcodeActivity.getViewModel().verifyCardPin();
                    return;
                }
                ScanCardViewModel scanViewModel = scanBarcodeActivity.getViewModel();
                SharedPreferences scanPreferences = PreferenceManager.getDefaultSharedPreferences(scanBarcodeActivity);
                User scanUser = (User) new Gson().fromJson(scanPreferences.getString("user", null), User.class);
                checks.Preconditions.checkNotNullExpressionValue(scanUser, "SharedPreferenceHelper(this).user");
                scanViewModel.user = scanUser;
                scanBarcodeActivity.getViewModel().scanCard(true);
                return;
            default:
                // Here the roles are swapped: target is the Partner and argument is the activity.
                Partner selectedPartner = (Partner) target;
                SelectRewardTypeActivity selectRewardTypeActivity = (SelectRewardTypeActivity) argument;
                checks.Preconditions.checkNotNullParameter(selectRewardTypeActivity, "this$0");
                // A null partner makes the click do nothing.
                if (selectedPartner != null) {
                    int rewardTypeDefaultTab = SelectRewardTypeActivity.defaultTab;
                    PartnerViewModel partnerViewModel = selectRewardTypeActivity.getViewModel();
                    SharedPreferences rewardTypePreferences = PreferenceManager.getDefaultSharedPreferences(selectRewardTypeActivity);
                    User rewardTypeUser = new com.google.gson.Gson().fromJson(rewardTypePreferences.getString("user", null), User.class);
                    checks.Preconditions.checkNotNullExpressionValue(rewardTypeUser, "SharedPreferenceHelper(this).user");
                    partnerViewModel.loadingData.setValue(Boolean.TRUE);
                    partnerViewModel.repository.getClass();
                    ApiService rewardTypeService = ServiceHolder.apiClient.getValue();
                    RequestBody rewardTypeUserId = StringBuilderUtils.cardNumberPart(rewardTypeUser, null);
                    RequestBody rewardTypeUsername = StringBuilderUtils.deviceIdPart(rewardTypeUser, null);
                    RequestBody rewardTypeToken = StringBuilderUtils.securityHashPart(rewardTypeUser, null);
                    RequestBody rewardTypeDeviceId = StringBuilderUtils.cardholderIdPart(rewardTypeUser, null);
                    // The literal "N" is sent as the state flag for the partner account.
                    RequestBody rewardTypeFlag = RequestBody.create("N", null);
                    String rewardOutletKey = selectedPartner.getOutlet_outlet_key();
                    checks.Preconditions.checkNotNull(rewardOutletKey);
                    RequestBody rewardOutletKeyBody = RequestBody.create(rewardOutletKey, null);
                    String rewardOutletName = selectedPartner.getOutlet_name();
                    checks.Preconditions.checkNotNull(rewardOutletName);
                    // Requests the partner account change with the user parts, flag and outlet
                    // details.
                    Single rewardTypeRequest = rewardTypeService.disablePartnerAccount(rewardTypeUserId, rewardTypeUsername, rewardTypeToken, rewardTypeDeviceId, rewardTypeFlag, rewardOutletKeyBody, RequestBody.create(rewardOutletName, null)).subscribeOn(Schedulers.io());
                    Single rewardTypeOnMain = rewardTypeRequest.observeOn(AndroidSchedulers.mainThread());
                    RewardTypeObserver rewardTypeObserver = new RewardTypeObserver(partnerViewModel, 0);
                    rewardTypeOnMain.subscribe(rewardTypeObserver);
                    // This view model keeps its subscriptions in compositeDisposable rather than
                    // disposables.
                    partnerViewModel.compositeDisposable.add(rewardTypeObserver);
                    return;
                }
                break;
        }
    }
}
