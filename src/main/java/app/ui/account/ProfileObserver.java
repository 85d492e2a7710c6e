/*
 * Single-result RxJava observer that writes request outcomes into an AccountViewModel's LiveData.
 * For kind 0 it handles a Profile: error code 0 posts email-and-phone text to contactLiveData, and
 * any other code posts the server's message to errorLiveData. Any other kind takes a
 * CommonResponse, clears the loading flag and passes the response to logoutLiveData. onError posts
 * the throwable's message, and also clears loading for every kind except 0.
 */
package app.ui.account;

import androidx.lifecycle.MutableLiveData;

import checks.Preconditions;

import com.evvemex.aasmartfuel.models.CommonResponse;
import com.evvemex.aasmartfuel.models.Profile;

import io.reactivex.observers.DisposableSingleObserver;

import text.StringUtils;

public final class ProfileObserver extends DisposableSingleObserver {
    public final int kind;
    public final AccountViewModel viewModel;

    public ProfileObserver(AccountViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(final Throwable e) {
        switch (this.kind) {
            case 0:
                AccountViewModel model = viewModel;
                Preconditions.checkNotNullParameter(e, "e");
                // LiveData.setValue must run on the main thread, so these callbacks have to be
                // delivered there. A null getMessage is posted as null.
                model.errorLiveData.setValue(e.getMessage());
                break;

            default:
                AccountViewModel model1 = viewModel;
                Preconditions.checkNotNullParameter(e, "e");
                model1.errorLiveData.setValue(e.getMessage());
                model1.loadingLiveData.setValue(false);
                break;
        }
    }

    @Override
    public final void onSuccess(final Object p0) {
        switch (this.kind) {
            case 0:

                final Object body = p0;

                final AccountViewModel model = viewModel;
                final Profile response = (Profile) body;
                Preconditions.checkNotNullParameter(response, "response");
                boolean success = false;
                Integer errorCode = response.getErrorCode();
                int NO_ERROR = 0;

                // A null error code counts as failure, the same as any nonzero code.
                if (errorCode != null && errorCode == NO_ERROR) {
                    success = true;
                }



                if (success) {

                    MutableLiveData contactLiveData = model.contactLiveData;

                    String email = response.getEmail();

                    String percent = "";

                    String countryCode = response.getMobileCode();
                    String mobile = response.getMobileNumber();


                        // the number is formatted only when both parts are present
                        if (!(countryCode == null || StringUtils.isBlank(countryCode)) && !(mobile == null || StringUtils.isBlank(mobile))) {
                            try {
                                // Example: code "+1" and mobile "1234567" give "+1 123 4567". A
                                // mobile shorter than 3 characters throws inside substring, the
                                // catch swallows it, and percent stays empty.
                                String mobileFirstPart = mobile.substring(0, 3);
                                Preconditions.checkNotNullExpressionValue(mobileFirstPart, "this as java.lang.String…ing(startIndex, endIndex)");
                                String mobileLastPart = mobile.substring(3);
                                Preconditions.checkNotNullExpressionValue(mobileLastPart, "this as java.lang.String).substring(startIndex)");
                                percent = countryCode + " " + mobileFirstPart + " " + mobileLastPart;
                            } catch (Exception ignored) {

                            }

                        }
                        // Runs whether or not formatting succeeded. Example: with no usable phone,
                        // it posts the email followed by a lone dash, and a null email becomes the
                        // text "null".
                        contactLiveData.setValue(email + "-" + percent);

                } else {
                    MutableLiveData errorLiveData = model.errorLiveData;
                    String errorMessage = response.getErrorMessage();
                    // A null message becomes an empty string, so this branch never posts null.
                    if (errorMessage == null) {
                        errorMessage = "";
                    }
                    errorLiveData.setValue(errorMessage);
                }
                break;

            default:
                final Object body2 = p0;
                final AccountViewModel vm = viewModel;
                final CommonResponse response1 = (CommonResponse) body2;
                Preconditions.checkNotNullParameter(response1, "response");
                boolean z = false;
                // Loading is turned off before the logout response is posted.
                vm.loadingLiveData.setValue(z);
                vm.logoutLiveData.setValue(response1);
        }
    }
}
