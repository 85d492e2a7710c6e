/*
 * Routes a dialog button click to one of several screen actions, chosen by the integer kind given
 * at construction, with target holding the object that action works on. Each case casts target to
 * its own type, so pairing a kind with the wrong target fails with a ClassCastException only at
 * click time. Several cases read the current user and partner from a view model, wrap their fields
 * as request bodies and start an ApiService call on the io scheduler, handing the result to a
 * view-model callback. The other cases only finish an activity, go back or dismiss, and any kind
 * outside 0 to 7 falls to the default case.
 */
package app.ui.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;


import app.api.ApiService;
import app.api.ServiceHolder;
import checks.Preconditions;
import app.databinding.UberRewardsBinding;
import app.dialogs.FinishingDialog;
import okhttp3.RequestBody;
import io.reactivex.schedulers.Schedulers;
import app.rewards2.PartnerRepository;
import app.rewards2.RewardsViewModel;
import app.rewards3.RewardConnectViewModel;
import app.rewards3.RewardResponseHandler;
import app.rewards3.UberRepositoryImpl;
import app.rewards3.UberVoucherCallback;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ui.account.AccountViewModel;
import app.ui.account.ProfileObserver;
import app.util.StringBuilderUtils;

import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.account.AccountFragment;
import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity;
import com.evvemex.aasmartfuel.ui.rewards.NewRewardsFragment;
import com.evvemex.aasmartfuel.ui.rewards.eltetix.ElteTixActivity;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerAutomaticRewardEnabledFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerAutomaticRewardFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerOneOffRewardFragment;

import java.text.DecimalFormat;
import java.text.Format;

/**
 * One instance serves one button: kind and target are final, so the same listener object performs
 * the same action on every click.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 7 each have their own case, and any other value takes
     * the default case, which expects a FinishingDialog as target.
     */
    public final int kind;
    /**
     * Object the chosen case acts on, whose runtime type must match kind, for example a
     * MessageDialogFragment for 0 or an AccountFragment for 1.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is read only by kind 2; every other case acts the same whichever
        // button the listener was attached to.
        switch (kind) {
            // Finishes the host activity only when the fragment's close flag is set; if the
            // fragment is already detached, getActivity() returns null and the click does nothing
            // further.
            case 0: {
                MessageDialogFragment fragment = (MessageDialogFragment) target;
                int ownerId = MessageDialogFragment.ownerId;
                Preconditions.checkParameterNotNull(fragment, "this$0");
                if (fragment.closeOnDismiss) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        return;
                    }
                    return;
                }
                return;
            }
            // Dismisses the dialog first, then sets loadingLiveData to true before the
            // deauthorisation request is built.
            case 1: {
                AccountFragment fragment2 = (AccountFragment) target;
                int stable = AccountFragment.stable;
                Preconditions.checkParameterNotNull(fragment2, "this$0");
                dialogInterface.dismiss();
                AccountViewModel viewModel = fragment2.getViewModel();
                viewModel.loadingLiveData.setValue(Boolean.TRUE);
                Object value = viewModel.resultLiveData.getValue();
                // resultLiveData must already hold the loaded User; a null value fails here before
                // any request exists.
                Preconditions.checkNotNull(value);
                User user = (User) value;
                viewModel.sessionState.getClass();
                ApiService apiService = ServiceHolder.apiClient.getValue();
                RequestBody userIdPart = StringBuilderUtils.deviceIdPart(user, null);
                String securityHash = user.getSecurityHash();
                Preconditions.checkNotNull(securityHash);
                // subscribeOn moves the network call onto the io scheduler, and observeOn below
                // returns its result to the main thread before ProfileObserver sees it.
                Single subscribed = apiService.deauthoriseDevice(userIdPart, RequestBody.create(securityHash, null)).subscribeOn(Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                Single observed = subscribed.observeOn(mainThread);
                ProfileObserver observer = new ProfileObserver(viewModel, 1);
                observed.subscribe(observer);
                // The observer is handed to the view model's disposables after subscribing, so the
                // view model keeps hold of the running request.
                viewModel.disposables.add(observer);
                return;
            }
            // One of two onboarding steps runs whatever button was pressed: completeOnboarding
            // when the activity is not enabled or the device is below API 33, startSetup
            // otherwise, so an enabled activity on API 34 calls startSetup.
            case 2: {
                OnboardingActivity activity2 = (OnboardingActivity) target;
                Preconditions.checkParameterNotNull(activity2, "this$0");
                if (!activity2.isEnabled() || Build.VERSION.SDK_INT < 33) {
                    activity2.completeOnboarding();
                } else {
                    activity2.startSetup();
                }
                // Only button index -2 also opens the app's system details screen, addressed by
                // this package name; this happens after the onboarding step above, not instead of
                // it.
                if (i == -2) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + activity2.getPackageName()));
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(268435456);
                    intent.addFlags(1073741824);
                    intent.addFlags(8388608);
                    // If starting the settings screen throws, for example because no activity
                    // handles the intent, the exception is swallowed and the click simply ends.
                    try {
                        activity2.startActivity(intent);
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                } else {
                    return;
                }
            }
            // When a partner is loaded, sends a cardholder partner update for it with a literal
            // "N" part and two empty trailing parts; with no partner it only dismisses.
            case 3: {
                NewRewardsFragment fragment3 = (NewRewardsFragment) target;
                int stable = NewRewardsFragment.stable;
                Preconditions.checkParameterNotNull(fragment3, "this$0");
                RewardsViewModel rewardsViewModel = fragment3.getViewModel();
                // partnersLive is read as a single Partner here; a null value skips the request
                // entirely.
                Partner partner = (Partner) rewardsViewModel.partnersLive.getValue();
                if (partner != null) {
                    User user2 = rewardsViewModel.session.getUser();
                    // The stored user must exist, because the four user parts below are all built
                    // from it by StringBuilderUtils helpers.
                    Preconditions.checkValueNotNull(user2, "spHelper.user");
                    PartnerRepository partnerRepository = (PartnerRepository) rewardsViewModel.partnerSource;
                    partnerRepository.getClass();
                    ApiService apiService = partnerRepository.api;
                    RequestBody sessionPart = StringBuilderUtils.cardNumberPart(user2, null);
                    RequestBody userIdPart = StringBuilderUtils.deviceIdPart(user2, null);
                    RequestBody cardPart = StringBuilderUtils.securityHashPart(user2, null);
                    RequestBody devicePart = StringBuilderUtils.cardholderIdPart(user2, null);
                    RequestBody d3 = RequestBody.create("N", null);
                    String outlet_outlet_key = partner.getOutlet_outlet_key();
                    Preconditions.checkNotNull(outlet_outlet_key);
                    RequestBody outletKey = RequestBody.create(outlet_outlet_key, null);
                    String outlet_name = partner.getOutlet_name();
                    Preconditions.checkNotNull(outlet_name);
                    // Only subscribeOn is applied, so RewardResponseHandler receives the result on
                    // an io thread rather than the main thread.
                    apiService.updateCardholderNonFuelPartner(sessionPart, userIdPart, cardPart, devicePart, d3, outletKey, RequestBody.create(outlet_name, null), RequestBody.create("", null), RequestBody.create("", null)).subscribeOn(Schedulers.io()).subscribe(new RewardResponseHandler(rewardsViewModel, 2));
                }
                // The dialog closes right after the request is started, without waiting for its
                // result.
                dialogInterface.dismiss();
                return;
            }
            // Treats the click as a back press on the activity, leaving what happens next to its
            // own back handling.
            case 4: {
                androidx.activity.ComponentActivity activity = (ElteTixActivity) target;
                Preconditions.checkParameterNotNull(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            // Submits the loaded partner with false as the first argument, while kind 6 passes
            // true to the same call; with no partner loaded, both kinds only dismiss.
            case 5: {
                RewardPartnerAutomaticRewardEnabledFragment rewardPartnerAutomaticRewardEnabledFragment = (RewardPartnerAutomaticRewardEnabledFragment) target;
                int stable = RewardPartnerAutomaticRewardEnabledFragment.stable;
                Preconditions.checkParameterNotNull(rewardPartnerAutomaticRewardEnabledFragment, "this$0");
                Partner partner2 = (Partner) rewardPartnerAutomaticRewardEnabledFragment.getViewModel().partner.getValue();
                if (partner2 != null) {
                    rewardPartnerAutomaticRewardEnabledFragment.getViewModel().submitConnection(false, partner2);
                }
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                RewardPartnerAutomaticRewardFragment rewardPartnerAutomaticRewardFragment = (RewardPartnerAutomaticRewardFragment) target;
                int defaultIndex = RewardPartnerAutomaticRewardFragment.DEFAULT_INDEX;
                Preconditions.checkParameterNotNull(rewardPartnerAutomaticRewardFragment, "this$0");
                Partner partner3 = (Partner) rewardPartnerAutomaticRewardFragment.getViewModel().partner.getValue();
                if (partner3 != null) {
                    rewardPartnerAutomaticRewardFragment.getViewModel().submitConnection(true, partner3);
                }
                dialogInterface.dismiss();
                return;
            }
            // Reads the amount text and seek bar from the fragment binding, which is re-read three
            // times; a null binding at any read throws the uninitialized-property error instead of
            // returning.
            case 7: {
                RewardPartnerOneOffRewardFragment rewardPartnerOneOffRewardFragment = (RewardPartnerOneOffRewardFragment) target;
                int stable = RewardPartnerOneOffRewardFragment.stable;
                Preconditions.checkParameterNotNull(rewardPartnerOneOffRewardFragment, "this$0");
                UberRewardsBinding uberRewardsBinding = rewardPartnerOneOffRewardFragment.binding;
                if (uberRewardsBinding != null) {
                    // amount is taken from minText before any request, even if no partner is
                    // selected.
                    rewardPartnerOneOffRewardFragment.amount = uberRewardsBinding.minText.getText().toString();
                    Format format = new DecimalFormat("#0.00");
                    UberRewardsBinding uberRewardsBinding2 = rewardPartnerOneOffRewardFragment.binding;
                    if (uberRewardsBinding2 != null) {
                        format.format(Float.valueOf(uberRewardsBinding2.seekBar.getProgress()));
                        RewardConnectViewModel connectViewModel = rewardPartnerOneOffRewardFragment.getViewModel();
                        UberRewardsBinding uberRewardsBinding3 = rewardPartnerOneOffRewardFragment.binding;
                        if (uberRewardsBinding3 != null) {
                            // The seek bar's integer progress is widened to float and sent as its
                            // decimal string, so progress 25 becomes "25.0" in the request; the
                            // same float is passed to the voucher callback.
                            float progress = uberRewardsBinding3.seekBar.getProgress();
                            Partner partner4 = (Partner) connectViewModel.partner.getValue();
                            // Without a partner no redemption is sent, but the dialog is still
                            // dismissed below.
                            if (partner4 != null) {
                                User user3 = connectViewModel.spHelper.getUser();
                                Preconditions.checkValueNotNull(user3, "spHelper.user");
                                UberRepositoryImpl uberRepositoryImpl = (UberRepositoryImpl) connectViewModel.repository;
                                uberRepositoryImpl.getClass();
                                ApiService apiService2 = uberRepositoryImpl.api;
                                RequestBody sessionPart2 = StringBuilderUtils.cardNumberPart(user3, null);
                                RequestBody userIdPart2 = StringBuilderUtils.deviceIdPart(user3, null);
                                RequestBody cardPart2 = StringBuilderUtils.securityHashPart(user3, null);
                                RequestBody devicePart2 = StringBuilderUtils.cardholderIdPart(user3, null);
                                RequestBody d4 = RequestBody.create(String.valueOf(progress), null);
                                String outlet_outlet_key2 = partner4.getOutlet_outlet_key();
                                Preconditions.checkNotNull(outlet_outlet_key2);
                                RequestBody outletKey2 = RequestBody.create(outlet_outlet_key2, null);
                                String outlet_name2 = partner4.getOutlet_name();
                                Preconditions.checkNotNull(outlet_name2);
                                // As in kind 3, the voucher callback runs on the io scheduler,
                                // because no observeOn is applied.
                                apiService2.doNonFuelRedemption(sessionPart2, userIdPart2, cardPart2, devicePart2, d4, outletKey2, RequestBody.create(outlet_name2, null)).subscribeOn(Schedulers.io()).subscribe(new UberVoucherCallback(connectViewModel, progress, partner4));
                            }
                            dialogInterface.dismiss();
                            return;
                        }
                        Preconditions.throwUninitializedProperty("binding");
                        throw null;
                    }
                    Preconditions.throwUninitializedProperty("binding");
                    throw null;
                }
                Preconditions.throwUninitializedProperty("binding");
                throw null;
            }
            // Any kind outside 0 to 7 lands here and finishes the activity held by the
            // FinishingDialog.
            default: {
                FinishingDialog finishingDialog = (FinishingDialog) target;
                finishingDialog.activity.finish();
                return;
            }
        }
    }
}
