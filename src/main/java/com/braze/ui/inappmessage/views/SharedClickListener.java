/*
 * Routes clicks from many unrelated screens through a single View.OnClickListener, choosing the
 * handler from the integer type fixed at construction. Whoever creates the listener supplies a
 * target and a payload, and the chosen case casts both to the types it expects before doing
 * anything with them. The cases either show a confirmation dialog, start an activity or
 * navigation, write a preference, or send a network request. The network cases build an RxJava
 * Single that runs on the io scheduler and is observed on the main thread, and they register the
 * subscriber in a CompositeDisposable so it can be disposed later. Apart from the three final
 * fields, the listener keeps no state between clicks.
 */
package com.braze.ui.inappmessage.views;

import app.util.StringBuilderUtils;

import androidx.navigation.NavController;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.barcodes.BarcodeSheetFragment;
import app.api.ApiService;
import app.api.ServiceHolder;
import app.cards.CardViewHolder;
import app.cards.CardsAdapter;
import app.databinding.BarcodesBinding;
import app.databinding.FragmentAamemberChangePasscodeDialogBinding;
import app.databinding.VerificationCodeBinding2;
import androidx.appcompat.app.AlertDialog;
import app.groups.GroupListAdapter;
import app.groups.GroupListViewModel;
import app.groups.GroupMembersCallback;
import app.groups.GroupViewHolder;
import app.password.ResendCountdownTimer;
import app.password.ResetPasswordViewModel;
import app.password.ResponseObserver;
import app.password.VerificationMethod;
import app.passcode.PasscodeDialogFragment;
import app.passcode.ResponseCallback;
import app.profile.AddressAdapter;
import app.rewards2.PartnerRewardsAdapter;
import app.rewards3.GiftCardViewHolder;
import app.rewards3.UberGiftCard;
import app.rewards3.UberGiftCardAdapter;
import app.ui.common.FragmentViewBindingDelegate;
import partner.removal.PartnerAdapter;
import partner.removal.PartnerViewHolder;

import com.braze.models.cards.BannerImageCard;
import com.braze.models.cards.CaptionedImageCard;
import com.braze.models.cards.ShortNewsCard;
import com.braze.models.cards.TextAnnouncementCard;
import com.braze.ui.widget.BannerImageCardView;
import com.braze.ui.widget.CaptionedImageCardView;
import com.braze.ui.widget.ShortNewsCardView;
import com.braze.ui.widget.TextAnnouncementCardView;
import com.evvemex.aasmartfuel.ActionDialogClickListener;
import com.evvemex.aasmartfuel.DismissDialogClickListener;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Address;
import com.evvemex.aasmartfuel.models.CardItem;
import com.evvemex.aasmartfuel.models.GroupListItem;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.add_card.AddReplaceCardsActivity;
import com.evvemex.aasmartfuel.ui.group.GroupListActivity;
import com.evvemex.aasmartfuel.ui.one_off.OneOffTransactionActivity;
import com.evvemex.aasmartfuel.ui.password_management.VerificationCodeActivity;
import com.evvemex.aasmartfuel.ui.reward_partners_acounts.RemovePartnerAccountActivity;
import com.evvemex.aasmartfuel.ui.rewards.NewRewardsFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerActivity;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerMainFragment;
import com.evvemex.aasmartfuel.ui.selectrewardtype.SelectRewardTypeActivity;
import com.eltetix.sdk.ui.views.SdkView;
import com.eltetix.sdk.ui.views.WelcomeView;

import data.AuthRepository;

import callbacks.GiftCardClickCallback;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

import io.reactivex.disposables.CompositeDisposable;

import androidx.navigation.Navigation;


import json.JsonParser;

import app.rewards.RewardPartnerLauncher;



import checks.Preconditions;


import kotlin.reflect.KProperty;

import io.reactivex.android.schedulers.AndroidSchedulers;


import ui.passcode.ImageBindingAdapters;

import support.AppLocaleSupport;

import kotlin.jvm.internal.Ref;

import java.text.DecimalFormat;

// Click listener shared by several screens: type selects the action, target and payload carry what they work on.
public final class SharedClickListener implements View.OnClickListener {

    /**
     * type picks the branch in onClick. Values 5 to 15 have their own case, and every other value
     * falls to the WelcomeView default.
     */
    public final int type;
    /**
     * The object the chosen case works on, such as an adapter, activity, binding, button or
     * fragment; its runtime class must match the cast in that case.
     */
    public final Object target;
    /**
     * Per-click data such as a card, address or partner, or a second collaborator; in cases 8 and
     * 9 the roles are swapped, so the host fragment or activity arrives here and the binding or
     * button arrives as target.
     */
    public final Object payload;

    /**
     * Nothing is checked here. Each case casts target and payload to the types it expects, so a target or
     * payload that doesn't match its type fails only when the view is clicked.
     */
    public SharedClickListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View view) {
        // Each case first casts target and payload, then passes them to Preconditions checks
        // labelled with the parameter names, and only then acts on them.
        switch (type) {
            case 5: {
                final CardsAdapter _this = (CardsAdapter) this.target;
                final CardItem card = (CardItem) this.payload;
                int i = CardViewHolder.DEFAULT_TYPE;
                Preconditions.checkNotNullParameter(_this, "this$0");
                Preconditions.checkNotNullParameter(card, "$card");
                // The adapter's activity field is cast to AddReplaceCardsActivity, so this case
                // only works for an adapter hosted by that activity; the dialog is built on it.
                AddReplaceCardsActivity activity = (AddReplaceCardsActivity) _this.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Cancel Card");
                builder.setMessage("Are you sure you want to cancel this card?");
                // Only the positive button carries the activity and the card, through
                // ActionDialogClickListener with action 1; the negative button gets a
                // DismissDialogClickListener that carries no data.
                builder.setPositiveButton("Yes", new ActionDialogClickListener(1, activity, card));
                builder.setNegativeButton(android.R.string.no, new DismissDialogClickListener(4));
                builder.show();
                break;
            }
            case 6: {
                final GroupListAdapter _this = (GroupListAdapter) this.target;
                final GroupListItem groupMember = (GroupListItem) this.payload;
                int i = GroupViewHolder.TYPE;
                Preconditions.checkNotNullParameter(_this, "this$0");
                Preconditions.checkNotNullParameter(groupMember, "$groupMember");
                // The adapter's listener must be the GroupListActivity, because the view model
                // holding the user and the disposables is read from it.
                final GroupListActivity groupListActivity = (GroupListActivity) _this.listener;
                groupListActivity.getClass();
                final GroupListViewModel viewModel = groupListActivity.getViewModel();
                // Loading is set to true before the request goes out, and GroupMembersCallback is
                // built with the same view model, so it is the callback that receives the outcome.
                viewModel.loading.setValue(true);
                // The view model's state must already hold the signed-in User at this point,
                // because its value is checked and cast to User before the request is built.
                final Object value = viewModel.state.getValue();
                Preconditions.checkNotNull(value);
                final User user = (User) value;
                ApiService api = ServiceHolder.apiClient.getValue();
                String cardholderId = groupMember.getCardholderId();
                Preconditions.checkNotNull(cardholderId);
                // The request is subscribed on the io scheduler, and observing it
                // on the main-thread scheduler delivers the result to the
                // callback on the main thread.
                Single request = api.removeGroupMember(StringBuilderUtils.cardNumberPart(user, null), StringBuilderUtils.deviceIdPart(user, null), StringBuilderUtils.securityHashPart(user, null), RequestBody.create(cardholderId, null)).subscribeOn(Schedulers.io());
                Single single = request.observeOn(AndroidSchedulers.mainThread());
                GroupMembersCallback callback = new GroupMembersCallback(viewModel, 1);
                single.subscribe(callback);
                // The callback is added to the view model's disposables, which ties the
                // subscription to that container rather than to this listener.
                viewModel.disposables.add(callback);
                break;
            }
            case 7: {
                final OneOffTransactionActivity oneOffTransactionActivity = (OneOffTransactionActivity) this.target;
                final Ref.DoubleRef seekValue = (Ref.DoubleRef) this.payload;
                int default_VALUE = OneOffTransactionActivity.DEFAULT_VALUE;
                Preconditions.checkNotNullParameter(oneOffTransactionActivity, "this$0");
                Preconditions.checkNotNullParameter(seekValue, "$seekValue");
                // A discount of exactly 0.0 only shows an information dialog, and the case ends
                // without offering a conversion.
                if (oneOffTransactionActivity.discountAmount == 0.0) {
                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(oneOffTransactionActivity);
                    alertDialogBuilder.setTitle("Your PumpPoints balance is empty");
                    alertDialogBuilder.setMessage(Html.fromHtml("You currently have no PumpPoints discounts to convert. There are over 1,200 participating PumpPoints retailers that offer PumpPoints discounts including bp, GAS service stations, Countdown, Contact Energy and more!"));
                    alertDialogBuilder.setPositiveButton("OK", new DismissDialogClickListener(7));
                    alertDialogBuilder.create().show();
                    break;
                } else {
                    // When the seek bar sits at progress 0, the click does nothing: no dialog and
                    // no message appear.
                    if (oneOffTransactionActivity.getBinding().amountSeekBar.getProgress() != 0) {
                        final Object partnerValue = oneOffTransactionActivity.getViewModel().partnerData.getValue();
                        Preconditions.checkNotNull(partnerValue);
                        // The pattern groups thousands and keeps two decimals, so a
                        // seekValue.element of 1234.5 becomes "1,234.50" and the prompt reads
                        // "convert $1,234.50 per litre into" followed by the partner's currency
                        // info.
                        String string = new DecimalFormat("#,##0.00").format(seekValue.element);
                        String message = "Are you sure you want to convert $" + string + " per litre into " + ((Partner) partnerValue).getCurrencyInfo() + "?";
                        // The same DoubleRef object is passed to ActionDialogClickListener with
                        // action 3, so the listener reads the seek value held in it when Yes is
                        // pressed.
                        ImageBindingAdapters.showAlertDialog(oneOffTransactionActivity, "Convert Reward", message, "Yes", "Cancel", true, new ActionDialogClickListener(3, oneOffTransactionActivity, seekValue), null);
                    }
                    break;
                }
            }
            case 8: {
                final FragmentAamemberChangePasscodeDialogBinding binding = (FragmentAamemberChangePasscodeDialogBinding) this.target;
                final PasscodeDialogFragment context = (PasscodeDialogFragment) this.payload;
                Preconditions.checkNotNullParameter(binding, "$this_apply");
                Preconditions.checkNotNullParameter(context, "this$0");
                // The mobile number must have at least 9 characters; for example "021234567"
                // passes, while anything shorter shows a snackbar and stops here.
                if (String.valueOf(binding.mobileInput.getText()).length() < 9) {
                    Context requireContext = context.requireContext();
                    Preconditions.checkNotNullValue(requireContext, "requireContext()");
                    ImageBindingAdapters.showSnackbar(requireContext, "Enter a valid mobile number");
                } else {
                    // The day must be non-empty, the month non-null and non-empty, and the year
                    // exactly 4 characters long; any failure skips the request and falls through
                    // to the birthdate snackbar below.
                    boolean dayEmpty = String.valueOf(binding.dayInput.getText()).length() == 0;
                    if (!dayEmpty) {
                        CharSequence monthText = binding.monthInput.getText();
                        boolean monthEmpty = true;
                        if (monthText != null && monthText.length() != 0) {
                            monthEmpty = false;
                        }
                        if (!monthEmpty && binding.yearInput.length() == 4) {
                            KProperty property = PasscodeDialogFragment.delegatedProperties[0];
                            FragmentViewBindingDelegate bindingDelegate = context.binding;
                            View progressBar = null;
                            // The binding is read again through the fragment's binding delegate;
                            // if that binding or its root is null, progressBar stays null and is
                            // simply not shown.
                            FragmentAamemberChangePasscodeDialogBinding progressBinding = (FragmentAamemberChangePasscodeDialogBinding) bindingDelegate.getValue(context, property);
                            if (progressBinding != null) {
                                View root = progressBinding.getRoot();
                                if (root != null) {
                                    progressBar = root.findViewById(R.id.progress_bar);
                                }
                            }
                            if (progressBar != null) {
                                // 0 is View.VISIBLE, so the progress bar appears while the request
                                // runs.
                                progressBar.setVisibility(0);
                            }
                            FragmentActivity activity = context.getActivity();
                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                            // The user is parsed from the JSON stored under "user" in the default
                            // shared preferences of the fragment's activity, and it is only
                            // checked for null further down.
                            Object obj = new JsonParser().fromJson(User.class, preferences.getString("user", null));
                            User user = (User) obj;
                            // A new CompositeDisposable is created on each click; it holds only
                            // this request's subscription and is disposed when the root view
                            // detaches.
                            CompositeDisposable compositeDisposable = new CompositeDisposable();
                            FragmentAamemberChangePasscodeDialogBinding inputBinding = (FragmentAamemberChangePasscodeDialogBinding) bindingDelegate.getValue(context, PasscodeDialogFragment.delegatedProperties[0]);
                            if (inputBinding != null) {
                                // The birth date is joined as year-month-day from the raw text
                                // with no zero padding, so year 1990, month 3 and day 7 give
                                // "1990-3-7".
                                String birthDate = ((Object) inputBinding.yearInput.getText()) + "-" + ((Object) inputBinding.monthInput.getText()) + "-" + ((Object) inputBinding.dayInput.getText());
                                AppCompatEditText mobileInput = inputBinding.mobileInput;
                                // The first three characters become the prefix and the rest
                                // becomes the number, so "0211234567" splits into "021" and
                                // "1234567"; the length check above was made on the click's
                                // binding, not on this one.
                                String mobilePrefix = String.valueOf(mobileInput.getText()).substring(0, 3);
                                Preconditions.checkNotNullValue(mobilePrefix, "this as java.lang.String…ing(startIndex, endIndex)");
                                String mobileNumber = String.valueOf(mobileInput.getText()).substring(3);
                                Preconditions.checkNotNullValue(mobileNumber, "this as java.lang.String).substring(startIndex)");
                                Preconditions.checkNotNullValue(obj, "user");
                                Preconditions.checkNotNullParameter(birthDate, "birthday");
                                Single first = ServiceHolder.apiClient.getValue().checkAAMemberInfo(RequestBody.create(birthDate, null), RequestBody.create(mobilePrefix, null), RequestBody.create(mobileNumber, null), StringBuilderUtils.deviceIdPart(user, null), StringBuilderUtils.securityHashPart(user, null), StringBuilderUtils.cardholderIdPart(user, null)).subscribeOn(Schedulers.io());
                                Single second = first.observeOn(AndroidSchedulers.mainThread());
                                // ResponseCallback gets the fragment and the progress bar, which
                                // may be null, so that it can act on them when the response
                                // arrives.
                                ResponseCallback callback = new ResponseCallback(0, context, progressBar);
                                second.subscribe(callback);
                                compositeDisposable.add(callback);
                                // On detach, the listener disposes the request and removes itself,
                                // so it runs at most once for this click.
                                inputBinding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                                    @Override
                                    public void onViewAttachedToWindow(View v) {
                                    }

                                    @Override
                                    public void onViewDetachedFromWindow(View v) {
                                        compositeDisposable.dispose();
                                        v.removeOnAttachStateChangeListener(this);
                                    }
                                });
                            }
                            // A return is used instead of a break so that the birthdate snackbar
                            // below is skipped; it also returns when inputBinding is null, in
                            // which case no request is sent.
                            return;
                        }
                    }
                    Context requireContext2 = context.requireContext();
                    Preconditions.checkNotNullValue(requireContext2, "requireContext()");
                    ImageBindingAdapters.showSnackbar(requireContext2, "Enter a valid birthdate");
                }
                break;
            }
            case 9: {
                final Button button_resend = (Button) this.target;
                final VerificationCodeActivity verificationCodeActivity = (VerificationCodeActivity) this.payload;
                int default_VALUE = VerificationCodeActivity.DEFAULT_VALUE;
                Preconditions.checkNotNullParameter(button_resend, "$button_resend");
                Preconditions.checkNotNullParameter(verificationCodeActivity, "this$0");
                // The resend button is made unclickable right away, and the ResendCountdownTimer
                // started at the end of this case receives the same button.
                button_resend.setClickable(false);
                VerificationCodeBinding2 codeBinding = verificationCodeActivity.getBinding();
                // All six code inputs are cleared and focus goes back to the first one, so the
                // user can type the new code from the start.
                codeBinding.input1.getText().clear();
                codeBinding.input2.getText().clear();
                codeBinding.input3.getText().clear();
                codeBinding.input4.getText().clear();
                codeBinding.input5.getText().clear();
                codeBinding.input6.getText().clear();
                codeBinding.input1.requestFocus();
                // The card flow resends with a username and method through resendCode; the other
                // flow sends a code for the pending user through sendCode.
                if (verificationCodeActivity.isCardFlow) {
                    String method = verificationCodeActivity.verificationMethod;
                    String username = verificationCodeActivity.verificationDetails;
                    String lowerCase = VerificationMethod.SMS.toString().toLowerCase();
                    Preconditions.checkNotNullValue(lowerCase, "this as java.lang.String).toLowerCase()");
                    // For SMS, the details are split after the third character and joined with an
                    // underscore, so "0211234567" becomes "021_1234567".
                    if (Preconditions.areEqual(method, lowerCase)) {
                        String s = verificationCodeActivity.verificationDetails.substring(0, 3);
                        Preconditions.checkNotNullValue(s, "this as java.lang.String…ing(startIndex, endIndex)");
                        String rest = verificationCodeActivity.verificationDetails.substring(3);
                        Preconditions.checkNotNullValue(rest, "this as java.lang.String).substring(startIndex)");
                        username = s + "_" + rest;
                    } else {
                        String currentMethod = verificationCodeActivity.verificationMethod;
                        String cardMethod = VerificationMethod.CARD.toString().toLowerCase();
                        Preconditions.checkNotNullValue(cardMethod, "this as java.lang.String).toLowerCase()");
                        // For the card method, the username becomes the card number and the method
                        // is sent as an empty string; for any other method, both keep the
                        // activity's values.
                        if (Preconditions.areEqual(currentMethod, cardMethod)) {
                            username = verificationCodeActivity.cardNumber;
                            Preconditions.checkNotNull(username);
                            method = "";
                        }
                    }
                    ResetPasswordViewModel viewModel = verificationCodeActivity.getViewModel();
                    Preconditions.checkNotNullParameter(username, "username");
                    Preconditions.checkNotNullParameter(method, "verificationMethod");
                    viewModel.loading.setValue(true);
                    viewModel.repository.getClass();
                    Single first = AuthRepository.resendCode(username, method).subscribeOn(Schedulers.io());
                    Single second = first.observeOn(AndroidSchedulers.mainThread());
                    // The observer is built with 3 here and 2 in the other branch, with the same
                    // view model, and is added to the view model's disposables.
                    ResponseObserver observer = new ResponseObserver(viewModel, 3);
                    second.subscribe(observer);
                    viewModel.disposables.add(observer);
                } else {
                    ResetPasswordViewModel viewModel = verificationCodeActivity.getViewModel();
                    String method = verificationCodeActivity.verificationMethod;
                    Preconditions.checkNotNullParameter(method, "verificationMethod");
                    viewModel.loading.setValue(true);
                    // The view model's pendingResult must hold a User before a resend in this
                    // flow; it is checked and then cast.
                    final Object userValue = viewModel.pendingResult.getValue();
                    Preconditions.checkNotNull(userValue);
                    User user = (User) userValue;
                    viewModel.repository.getClass();
                    Single first = AuthRepository.sendCode(user, method).subscribeOn(Schedulers.io());
                    Single second = first.observeOn(AndroidSchedulers.mainThread());
                    ResponseObserver observer = new ResponseObserver(viewModel, 2);
                    second.subscribe(observer);
                    viewModel.disposables.add(observer);
                }
                // The countdown timer starts in both flows, once the request has been subscribed.
                new ResendCountdownTimer(button_resend, verificationCodeActivity).start();
                break;
            }
            case 10: {
                final AddressAdapter _this = (AddressAdapter) this.target;
                final Address address = (Address) this.payload;
                Preconditions.checkNotNullParameter(_this, "this$0");
                Preconditions.checkNotNullParameter(address, "$address");
                // The selected address is handed to the adapter's listener; nothing else happens
                // on this click.
                _this.getListener().onAddressSelected(address);
                break;
            }
            case 11: {
                final PartnerAdapter _this = (PartnerAdapter) this.target;
                final Partner partner = (Partner) this.payload;
                int default_VIEW_TYPE = PartnerViewHolder.DEFAULT_VIEW_TYPE;
                Preconditions.checkNotNullParameter(_this, "this$0");
                Preconditions.checkNotNullParameter(partner, "$partner");
                // A null context goes to Preconditions.throwUninitialized with the name "context",
                // and the throw null after it raises a NullPointerException if that call returns,
                // so no activity is started.
                Context launchContext = _this.context;
                if (launchContext != null) {
                    Context intentContext = _this.context;
                    if (intentContext != null) {
                        // The partner travels to RemovePartnerAccountActivity as the "PARTNER"
                        // extra.
                        launchContext.startActivity(new Intent(intentContext, RemovePartnerAccountActivity.class).putExtra("PARTNER", partner));
                        break;
                    }
                    Preconditions.throwUninitialized("context");
                    throw null;
                }
                Preconditions.throwUninitialized("context");
                throw null;
            }
            case 12: {
                final PartnerRewardsAdapter _this = (PartnerRewardsAdapter) this.target;
                final Partner partner = (Partner) this.payload;
                Preconditions.checkNotNullParameter(_this, "this$0");
                Preconditions.checkNotNullParameter(partner, "$partner");
                // The adapter's listener is cast to NewRewardsFragment; a fragment that is not
                // attached has no context, and then the click does nothing.
                final Fragment rewardsFragment = (NewRewardsFragment) _this.listener;
                rewardsFragment.getClass();
                Context fragmentContext = rewardsFragment.getContext();
                if (fragmentContext != null) {
                    RewardPartnerLauncher.launch(fragmentContext, partner, false);
                }
                break;
            }
            case 13: {
                final UberGiftCardAdapter _this = (UberGiftCardAdapter) this.target;
                final UberGiftCard card = (UberGiftCard) this.payload;
                int view_TYPE = GiftCardViewHolder.VIEW_TYPE;
                Preconditions.checkNotNullParameter(_this, "this$0");
                Preconditions.checkNotNullParameter(card, "$card");
                final GiftCardClickCallback clickCallback = (GiftCardClickCallback) _this.callback;
                String code = card.code;
                String amount = card.amount;
                // The gift-card callback's own type decides where navigation starts: 0 means its
                // target is a RecyclerView and the controller is found from that view, while any
                // other value treats the target as a RewardPartnerMainFragment.
                switch (clickCallback.type) {
                    case 0: {
                        RecyclerView onCardClicked = (RecyclerView) clickCallback.target;
                        Preconditions.checkNotNullValue(onCardClicked, "onCardClicked");
                        NavController controller = Navigation.findNavController(onCardClicked);
                        Preconditions.checkNotNullParameter(amount, "amount");
                        Preconditions.checkNotNullParameter(code, "code");
                        // Both paths pass amount and code in a Bundle under those keys; only the
                        // navigation action differs.
                        Bundle bundle = new Bundle();
                        bundle.putString("amount", amount);
                        bundle.putString("code", code);
                        controller.navigate(R.id.action_uberAutomaticRewardEnabledFragment_to_uberRewardGiftCardFragment, bundle, null);
                        break;
                    }
                    default: {
                        NavController controller = AppLocaleSupport.findNavController((RewardPartnerMainFragment) clickCallback.target);
                        Preconditions.checkNotNullParameter(amount, "amount");
                        Preconditions.checkNotNullParameter(code, "code");
                        Bundle bundle = new Bundle();
                        bundle.putString("amount", amount);
                        bundle.putString("code", code);
                        controller.navigate(R.id.action_uberRewardMainFragment_to_uberRewardGiftCardFragment, bundle, null);
                        break;
                    }
                }
                break;
            }
            case 14: {
                final SelectRewardTypeActivity selectRewardTypeActivity = (SelectRewardTypeActivity) this.target;
                final Partner partner = (Partner) this.payload;
                Preconditions.checkNotNullParameter(selectRewardTypeActivity, "this$0");
                String message = "Disabling this will mean that any PumpPoints discounts that you accumulate will remain on your balance as cents per litre fuel discounts.";
                // ActionDialogClickListener with action 7 receives the partner first and the
                // activity second, which is the reverse of the order used with actions 1 and 3
                // above.
                ImageBindingAdapters.showAlertDialog(selectRewardTypeActivity, "Are you sure you want to disable your Automatic Reward?", message, "Yes", "Cancel", true, new ActionDialogClickListener(7, partner, selectRewardTypeActivity), null);
                break;
            }
            case 15: {
                final BarcodeSheetFragment barcodeSheetFragment = (BarcodeSheetFragment) this.target;
                final CheckBox checkBox = (CheckBox) this.payload;
                BarcodeSheetFragment.Companion companion = BarcodeSheetFragment.Companion;
                Preconditions.checkNotNullParameter(barcodeSheetFragment, "this$0");
                Preconditions.checkNotNullParameter(checkBox, "$this_apply");
                // If the binding or its autoDisplayCheck is null, checked stays false and false is
                // stored.
                BarcodesBinding binding = barcodeSheetFragment.getBinding();
                boolean checked;
                if (binding != null) {
                    CompoundButton autoDisplayCheck = binding.autoDisplayCheck;
                    if (autoDisplayCheck != null) {
                        checked = autoDisplayCheck.isChecked();
                    }
                    else {
                        checked = false;
                    }
                }
                else {
                    checked = false;
                }
                if (checked) {
                    Context checkBoxContext = checkBox.getContext();
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(checkBoxContext).edit();
                    // commit writes at once and stores the state of autoDisplayCheck from the
                    // binding; the clicked checkBox only supplies the context for the preferences.
                    edit.putBoolean("IS_AUTO_DISPLAY_ENABLED", true);
                    edit.commit();
                }
                else {
                    Context checkBoxContext = checkBox.getContext();
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(checkBoxContext).edit();
                    edit.putBoolean("IS_AUTO_DISPLAY_ENABLED", false);
                    edit.commit();
                }
                break;
            }
            default: {
                // This branch also receives any type outside 5 to 15, and it casts target to SdkView and payload
                // to Context.
                WelcomeView.onContinueClick((SdkView) this.target, (Context) this.payload, view);
                break;
            }
        }
    }
}
