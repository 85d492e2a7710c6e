package app.contact;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.j0_2;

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
import app.db.dao.TaggedHolder;
import app.home.bind.HomeViewModel;
import app.password.PasswordFlowModel;
import app.password.PasswordViewModel;
import app.prefs.PointController;
import app.rewards.SelectRewardViewModel;
import app.verification.VerificationViewModel;
import app.widgets.OneShotValue;

import java.util.List;

import mj.u_2;

/** Request callback shared by several view models; {@code kind} selects the target's type. */
public final class ResponseCallback extends io.reactivex.observers.DisposableSingleObserver {
    /**
     * Selects the target's type: 0 RecaptchaViewModel, 1 ContactViewModel, 2
     * SelectRewardViewModel, 3 HomeViewModel, 4 PasswordViewModel, any other value
     * VerificationViewModel. A target of the wrong type fails with ClassCastException on its first
     * callback.
     */
    public final int kind;
    public final c1_2 target;

    public ResponseCallback(c1_2 c1_2Var, int i) {
        this.kind = i;
        this.target = c1_2Var;
    }

    @Override
    public final void onError(Throwable e) {
        HomeViewModel homeViewModel;
        String errorMessage;
        // Only kinds 0 and 1 go through handleHttpError, so only they map HTTP 400 to the generic
        // string. The others post e.getMessage() as is, which may be null.
        switch (this.kind) {
            case 0:
                pd.c_2.m(e, "e");
                RecaptchaViewModel recaptchaViewModel = (RecaptchaViewModel) this.target;
                RecaptchaViewModel.handleHttpError(recaptchaViewModel, e);
                recaptchaViewModel.isSubmitting.i(Boolean.FALSE);
                return;
            case 1:
                pd.c_2.m(e, "e");
                ContactViewModel contactViewModel2 = (ContactViewModel) this.target;
                ContactViewModel.handleHttpError(contactViewModel2, e);
                contactViewModel2.isLoading.i(Boolean.FALSE);
                return;
            case 2:
                pd.c_2.m(e, "e");
                SelectRewardViewModel selectRewardViewModel = (SelectRewardViewModel) this.target;
                selectRewardViewModel.errorMessage.l(e.getMessage());
                selectRewardViewModel.loading.l(Boolean.FALSE);
                return;
            case 3:
                pd.c_2.m(e, "e");
                homeViewModel = (HomeViewModel) this.target;
                errorMessage = e.getMessage();
                homeViewModel.errorMessage.l(errorMessage);
                homeViewModel.loading.l(Boolean.FALSE);
                return;
            case 4:
                pd.c_2.m(e, "e");
                PasswordFlowModel passwordFlowModel = (PasswordViewModel) this.target;
                passwordFlowModel.loading.l(Boolean.FALSE);
                passwordFlowModel.errorMessage.l(e.getMessage());
                return;
            default:
                pd.c_2.m(e, "e");
                VerificationViewModel verificationViewModel = (VerificationViewModel) this.target;
                verificationViewModel.errorMessage.l(e.getMessage());
                verificationViewModel.isLoading.l(Boolean.FALSE);
                return;
        }
    }

    /**
     * Only valid for kinds 0 and 1. Any other kind falls to the default branch and casts the
     * target to ContactViewModel.
     */
    public final void handleCommonResponse(CommonResponse commonResponse) {
        switch (this.kind) {
            case 0:
                pd.c_2.m(commonResponse, "response");
                RecaptchaViewModel recaptchaViewModel = (RecaptchaViewModel) this.target;
                // The busy flag is cleared before the result is posted, so a result observer
                // already sees it off.
                recaptchaViewModel.isSubmitting.i(Boolean.FALSE);
                // Observers read the response through take(), and SendFeedbackObserver allows that
                // to yield null.
                recaptchaViewModel.result.i(new OneShotValue(commonResponse));
                return;
            default:
                pd.c_2.m(commonResponse, "response");
                ContactViewModel contactViewModel = (ContactViewModel) this.target;
                contactViewModel.isLoading.i(Boolean.FALSE);
                contactViewModel.result.i(new OneShotValue(commonResponse));
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                handleCommonResponse((CommonResponse) obj);
                return;
            case 1:
                handleCommonResponse((CommonResponse) obj);
                return;
            case 2:
                SelectRewardResponse selectRewardResponse = (SelectRewardResponse) obj;
                pd.c_2.m(selectRewardResponse, "response");
                SelectRewardViewModel selectRewardViewModel = (SelectRewardViewModel) this.target;
                selectRewardViewModel.loading.l(Boolean.FALSE);
                selectRewardViewModel.result.l(selectRewardResponse);
                return;
            case 3:
                DataResponse dataResponse = (DataResponse) obj;
                pd.c_2.m(dataResponse, "response");
                Integer errorCode = dataResponse.getErrorCode();
                // Error code 59 only publishes the response, without refreshing the local data.
                if (errorCode == null || errorCode.intValue() != 59) {
                    HomeViewModel homeViewModel3 = (HomeViewModel) this.target;
                    PointController pointController2 = homeViewModel3.pointController;
                    long currentTimeMillis = System.currentTimeMillis();
                    // The sync time is written synchronously and before any data is stored. A
                    // later failure still leaves it updated.
                    SharedPreferences.Editor putLong = PreferenceManager.getDefaultSharedPreferences(pointController2.context).edit().putLong("last_sync_time", currentTimeMillis);
                    putLong.commit();
                    Notifications notifications = dataResponse.getNotifications();
                    // The notifications value is only replaced when the response carries a list.
                    // Otherwise the previous value stays.
                    if ((notifications != null ? notifications.getNotify() : null) != null) {
                        Notifications notifications2 = dataResponse.getNotifications();
                        List<Notify> notifyList;
                        if (notifications2 != null) {
                            notifyList = notifications2.getNotify();
                        } else {
                            notifyList = null;
                        }
                        pd.c_2.j(notifyList);
                        homeViewModel3.notifications.k(notifyList);
                    }
                    TaggedHolder taggedHolder = homeViewModel3.holder;
                    taggedHolder.runInTransaction();
                    Transactions transactions = dataResponse.getTransactions();
                    List emptyList = u_2.b;
                    List txnList;
                    // A missing transactions object and a missing txn list are handled the same
                    // way: both fall back to u_2.b.
                    if (transactions == null || (txnList = transactions.getTxn()) == null) {
                        txnList = emptyList;
                    }
                    taggedHolder.upsertAll(txnList);
                    PartnerDao partnerDao2 = homeViewModel3.partnerDao;
                    // Partners are cleared on every refresh, so afterwards the table holds only
                    // this response's partners. If rewards or partners are absent, u_2.b is
                    // inserted in their place.
                    partnerDao2.clearAll();
                    Rewards rewards = dataResponse.getRewards();
                    if (rewards != null) {
                        List<Partner> partners = rewards.getPartners();
                        if (partners != null) {
                            emptyList = partners;
                        }
                    }
                    partnerDao2.insertPartners(emptyList);
                    // result holds the same object that the next lines change. A reader of it
                    // after this point sees notifications, transactions and rewards as null.
                    homeViewModel3.result.l(dataResponse);
                    // The cached copy leaves out the lists stored separately above.
                    dataResponse.setNotifications(null);
                    dataResponse.setTransactions(null);
                    dataResponse.setRewards(null);
                    String json = new ng.n_2().h(dataResponse);
                    homeViewModel3.pointController.putString("data", json);
                } else {
                    ((HomeViewModel) this.target).result.l(dataResponse);
                }
                ((HomeViewModel) this.target).loading.l(Boolean.FALSE);
                return;
            case 4:
                ResetPasswordResponse resetPasswordResponse = (ResetPasswordResponse) obj;
                pd.c_2.m(resetPasswordResponse, "response");
                PasswordViewModel passwordViewModel = (PasswordViewModel) this.target;
                passwordViewModel.loading.l(Boolean.FALSE);
                Integer errorCode2 = resetPasswordResponse.getErrorCode();
                // Only an error code of exactly 0 counts as success. A null code is treated as
                // failure, and a null message is posted as "".
                if (errorCode2 == null || errorCode2.intValue() != 0) {
                    j0_2 j0_2Var = passwordViewModel.errorMessage;
                    String errorMessage2 = resetPasswordResponse.getErrorMessage();
                    if (errorMessage2 == null) {
                        errorMessage2 = "";
                    }
                    j0_2Var.l(errorMessage2);
                    return;
                }
                passwordViewModel.store.l(resetPasswordResponse);
                return;
            default:
                SendVerificationResponse sendVerificationResponse = (SendVerificationResponse) obj;
                pd.c_2.m(sendVerificationResponse, "response");
                VerificationViewModel verificationViewModel = (VerificationViewModel) this.target;
                verificationViewModel.isLoading.l(Boolean.FALSE);
                // Same rule as kind 4: anything but code 0 posts the message, with "" for null,
                // and skips result.
                Integer errorCode3 = sendVerificationResponse.getErrorCode();
                if (errorCode3 == null || errorCode3.intValue() != 0) {
                    j0_2 j0_2Var2 = verificationViewModel.errorMessage;
                    String errorMessage3 = sendVerificationResponse.getErrorMessage();
                    if (errorMessage3 == null) {
                        errorMessage3 = "";
                    }
                    j0_2Var2.l(errorMessage3);
                    return;
                }
                verificationViewModel.result.l(sendVerificationResponse);
                return;
        }
    }
}
