/*
 * One RxJava SingleObserver serves as the completion callback for requests from six view models,
 * and kind picks how target is cast and updated. The kinds are 0 RecaptchaViewModel, 1
 * ContactViewModel, 2 SelectRewardViewModel, 3 HomeViewModel and 4 PasswordFlowModel, with any
 * other value meaning VerificationViewModel. onError sends the failure to the target's error
 * LiveData and turns its busy flag off. onSuccess turns the flag off and publishes the response,
 * and kind 3 also refreshes local storage. The kind must match the target's type, or the casts
 * throw ClassCastException.
 */
package app.contact;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvemex.aasmartfuel.models.CommonResponse;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.Notifications;
import com.evvemex.aasmartfuel.models.Notify;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.ResetPasswordResponse;
import com.evvemex.aasmartfuel.models.Rewards;
import com.evvemex.aasmartfuel.models.SelectRewardResponse;
import com.evvemex.aasmartfuel.models.SendVerificationResponse;
import com.evvemex.aasmartfuel.models.Transactions;

import app.db.dao.PartnerDao;
import app.db.dao.TxnDao;
import app.home.bind.HomeViewModel;
import app.password.PasswordFlowModel;
import app.password.PasswordViewModel;
import app.prefs.SpHelper;
import reward.SelectRewardViewModel;
import app.verification.VerificationViewModel;
import app.widgets.OneShotValue;

import java.util.List;

import io.reactivex.observers.DisposableSingleObserver;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/** Request callback shared by several view models; {@code kind} selects the target's type. */
public final class ResponseCallback extends DisposableSingleObserver {
    /**
     * Selects the branch in both callbacks; values above 4 and negatives all fall to the
     * VerificationViewModel branch.
     */
    public final int kind;
    /**
     * Kept as the ViewModel base type and cast per branch.
     */
    public final ViewModel target;

    public ResponseCallback(ViewModel c1_2Var, int i) {
        this.kind = i;
        this.target = c1_2Var;
    }

    @Override
    public final void onError(Throwable e) {
        HomeViewModel homeViewModel;
        String errorMessage;
        // Kinds 0 and 1 use postValue, which may be called off the main thread; the others use
        // setValue, which LiveData requires on the main thread, so those requests must deliver
        // there.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "e");
                RecaptchaViewModel recaptchaViewModel = (RecaptchaViewModel) this.target;
                RecaptchaViewModel.handleHttpError(recaptchaViewModel, e);
                recaptchaViewModel.isSubmitting.postValue(Boolean.FALSE);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(e, "e");
                ContactViewModel contactViewModel2 = (ContactViewModel) this.target;
                ContactViewModel.handleHttpError(contactViewModel2, e);
                contactViewModel2.isLoading.postValue(Boolean.FALSE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(e, "e");
                SelectRewardViewModel selectRewardViewModel = (SelectRewardViewModel) this.target;
                selectRewardViewModel.errorMessage.setValue(e.getMessage());
                selectRewardViewModel.loading.setValue(Boolean.FALSE);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(e, "e");
                homeViewModel = (HomeViewModel) this.target;
                errorMessage = e.getMessage();
                homeViewModel.errorMessage.setValue(errorMessage);
                homeViewModel.loading.setValue(Boolean.FALSE);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(e, "e");
                PasswordFlowModel passwordFlowModel = (PasswordFlowModel) this.target;
                // Unlike the other branches, loading goes false before the message is set, so an
                // errorMessage observer already sees loading as false.
                passwordFlowModel.loading.setValue(Boolean.FALSE);
                passwordFlowModel.errorMessage.setValue(e.getMessage());
                return;
            default:
                Intrinsics.checkNotNullParameter(e, "e");
                VerificationViewModel verificationViewModel = (VerificationViewModel) this.target;
                verificationViewModel.errorMessage.setValue(e.getMessage());
                verificationViewModel.isLoading.setValue(Boolean.FALSE);
                return;
        }
    }

    /**
     * Shared by kinds 0 and 1: each lowers its busy flag first, then wraps the response in a
     * OneShotValue and posts it; any kind other than 0 is treated as ContactViewModel.
     */
    public final void handleCommonResponse(CommonResponse commonResponse) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(commonResponse, "response");
                RecaptchaViewModel recaptchaViewModel = (RecaptchaViewModel) this.target;
                recaptchaViewModel.isSubmitting.postValue(Boolean.FALSE);
                recaptchaViewModel.result.postValue(new OneShotValue(commonResponse));
                return;
            default:
                Intrinsics.checkNotNullParameter(commonResponse, "response");
                ContactViewModel contactViewModel = (ContactViewModel) this.target;
                contactViewModel.isLoading.postValue(Boolean.FALSE);
                contactViewModel.result.postValue(new OneShotValue(commonResponse));
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // obj is cast to the response type expected for kind; a mismatched type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                handleCommonResponse((CommonResponse) obj);
                return;
            case 1:
                handleCommonResponse((CommonResponse) obj);
                return;
            case 2:
                SelectRewardResponse selectRewardResponse = (SelectRewardResponse) obj;
                Intrinsics.checkNotNullParameter(selectRewardResponse, "response");
                SelectRewardViewModel selectRewardViewModel = (SelectRewardViewModel) this.target;
                selectRewardViewModel.loading.setValue(Boolean.FALSE);
                selectRewardViewModel.result.setValue(selectRewardResponse);
                return;
            case 3:
                DataResponse dataResponse = (DataResponse) obj;
                Intrinsics.checkNotNullParameter(dataResponse, "response");
                Integer errorCode = dataResponse.getErrorCode();
                // Error code 59 only publishes the response, without refreshing the local data.
                if (errorCode == null || errorCode.intValue() != 59) {
                    // Any other code, null included, stores the fresh data: sync time,
                    // notifications, transactions and partners, then a JSON snapshot.
                    HomeViewModel homeViewModel3 = (HomeViewModel) this.target;
                    SpHelper pointController2 = homeViewModel3.pointController;
                    long currentTimeMillis = System.currentTimeMillis();
                    // commit() writes synchronously on the calling thread; the stored value is
                    // milliseconds since the epoch.
                    SharedPreferences.Editor putLong = pointController2.preferences.edit().putLong("last_sync_time", currentTimeMillis);
                    putLong.commit();
                    Notifications notifications = dataResponse.getNotifications();
                    // Notifications are inserted only when both the wrapper and its list are
                    // present; otherwise nothing is inserted.
                    if ((notifications != null ? notifications.getNotify() : null) != null) {
                        Notifications notifications2 = dataResponse.getNotifications();
                        List<Notify> notifyList;
                        if (notifications2 != null) {
                            notifyList = notifications2.getNotify();
                        } else {
                            notifyList = null;
                        }
                        // Cannot fail here, since the outer check already saw a non-null list.
                        Intrinsics.checkNotNull(notifyList);
                        homeViewModel3.notifications.insertAll(notifyList);
                    }
                    TxnDao taggedHolder = homeViewModel3.holder;
                    taggedHolder.runInTransaction();
                    Transactions transactions = dataResponse.getTransactions();
                    // The same empty list serves as the fallback for both transactions and
                    // partners.
                    List emptyList = CollectionsKt.emptyList();
                    List txnList;
                    if (transactions == null || (txnList = transactions.getTxn()) == null) {
                        txnList = emptyList;
                    }
                    // A missing transactions block upserts an empty list rather than passing null.
                    taggedHolder.upsertAll(txnList);
                    PartnerDao partnerDao2 = homeViewModel3.partnerDao;
                    // Partners are cleared before the insert, so the stored set becomes exactly
                    // the response's list; with no rewards or partners it ends up empty.
                    partnerDao2.clearAll();
                    Rewards rewards = dataResponse.getRewards();
                    if (rewards != null) {
                        List<Partner> partners = rewards.getPartners();
                        if (partners != null) {
                            emptyList = partners;
                        }
                    }
                    partnerDao2.insertPartners(emptyList);
                    // result holds the same object that the next lines change. The lists are
                    // put back once the cached copy has been written.
                    homeViewModel3.result.setValue(dataResponse);
                    // The cached copy leaves out the lists stored separately above.
                    dataResponse.setNotifications(null);
                    dataResponse.setTransactions(null);
                    dataResponse.setRewards(null);
                    // A new Gson is built per call; the JSON keeps every field of dataResponse
                    // except the three set to null.
                    String json = new com.google.gson.Gson().toJson(dataResponse);
                    dataResponse.setNotifications(notifications);
                    dataResponse.setTransactions(transactions);
                    dataResponse.setRewards(rewards);
                    // Saved under the key "data" through SpHelper, after the lists are back on the
                    // object.
                    homeViewModel3.pointController.putString("data", json);
                } else {
                    ((HomeViewModel) this.target).result.setValue(dataResponse);
                }
                ((HomeViewModel) this.target).loading.setValue(Boolean.FALSE);
                return;
            case 4:
                ResetPasswordResponse resetPasswordResponse = (ResetPasswordResponse) obj;
                Intrinsics.checkNotNullParameter(resetPasswordResponse, "response");
                PasswordFlowModel passwordViewModel = (PasswordFlowModel) this.target;
                passwordViewModel.loading.setValue(Boolean.FALSE);
                Integer errorCode2 = resetPasswordResponse.getErrorCode();
                // Only error code 0 counts as success; e.g. code 3 with no message sets
                // errorMessage to "" and leaves store unchanged.
                if (errorCode2 == null || errorCode2.intValue() != 0) {
                    MutableLiveData j0_2Var = passwordViewModel.errorMessage;
                    String errorMessage2 = resetPasswordResponse.getErrorMessage();
                    if (errorMessage2 == null) {
                        errorMessage2 = "";
                    }
                    j0_2Var.setValue(errorMessage2);
                    return;
                }
                passwordViewModel.store.setValue(resetPasswordResponse);
                return;
            default:
                SendVerificationResponse sendVerificationResponse = (SendVerificationResponse) obj;
                Intrinsics.checkNotNullParameter(sendVerificationResponse, "response");
                VerificationViewModel verificationViewModel = (VerificationViewModel) this.target;
                verificationViewModel.isLoading.setValue(Boolean.FALSE);
                Integer errorCode3 = sendVerificationResponse.getErrorCode();
                // Same rule as kind 4: a null or non-zero code shows the server's message, or ""
                // when it has none, and result is not set.
                if (errorCode3 == null || errorCode3.intValue() != 0) {
                    MutableLiveData j0_2Var2 = verificationViewModel.errorMessage;
                    String errorMessage3 = sendVerificationResponse.getErrorMessage();
                    if (errorMessage3 == null) {
                        errorMessage3 = "";
                    }
                    j0_2Var2.setValue(errorMessage3);
                    return;
                }
                verificationViewModel.result.setValue(sendVerificationResponse);
                return;
        }
    }
}
