/*
 * Handles profile and common responses for ProfileViewModel on the main thread. Type 0 takes a
 * Profile: with error code 0 it publishes the email and a formatted phone number, otherwise the
 * server's message. Any other type takes a CommonResponse and publishes it to commonResponse on
 * success. On every path loading is cleared, and missing strings are published as empty strings
 * rather than null.
 */
package app.password;

import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.models.CommonResponse;
import com.evvemex.aasmartfuel.models.Profile;

import kotlin.text.StringsKt;

public final class ProfileCallback extends io.reactivex.observers.DisposableSingleObserver {
    public final int type;
    public final ProfileViewModel viewModel;

    public ProfileCallback(ProfileViewModel viewModel, int type) {
        super();
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(Throwable e) {
        // Both types behave alike on error: the exception message is published first, then loading
        // is cleared.
        BaseViewModel viewModel = this.viewModel;
        switch (this.type) {
            case 0:
                viewModel.errorMessage.setValue(e.getMessage());
                viewModel.loading.setValue(Boolean.FALSE);
                return;
            default:
                viewModel.errorMessage.setValue(e.getMessage());
                viewModel.loading.setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = "";
        ProfileViewModel viewModel = this.viewModel;
        switch (this.type) {
            case 0:
                Profile profile = (Profile) obj;
                viewModel.loading.setValue(Boolean.FALSE);
                Integer errorCode = profile.getErrorCode();
                // Only an explicit error code of 0 publishes the profile fields; a null or any
                // other code falls through to the error below.
                if (errorCode != null && errorCode.intValue() == 0) {
                    MutableLiveData emailData = viewModel.email;
                    String email = profile.getEmail();
                    // str is still empty at this point, so a null email is published as an empty
                    // string.
                    if (email == null) {
                        email = str;
                    }
                    emailData.setValue(email);
                    MutableLiveData phoneData = viewModel.phoneNumber;
                    String mobileCode = profile.getMobileCode();
                    String mobileNumber = profile.getMobileNumber();
                    // Either part null or blank (empty or whitespace only) yields an empty phone
                    // text.
                    if ((mobileCode == null || StringsKt.isBlank(mobileCode)) || (mobileNumber == null || StringsKt.isBlank(mobileNumber))) {
                        str = "";
                    } else {
                        try {
                            // Splits the number after its third character. Example: code "+1" and
                            // number "5551234" give "+1 555 1234"; a number of exactly three
                            // characters gives "+1 555 " with a trailing space.
                            String substring = mobileNumber.substring(0, 3);
                            String substring2 = mobileNumber.substring(3);
                            str = mobileCode + ' ' + substring + ' ' + substring2;
                        } catch (Exception ignored) {
                            // numbers shorter than three digits leave the phone text empty
                        }
                    }
                    phoneData.setValue(str);
                    return;
                }
                MutableLiveData errorData = viewModel.errorMessage;
                String errorMessage = profile.getErrorMessage();
                if (errorMessage != null) {
                    str = errorMessage;
                }
                // Reached only on failure; str is still empty here, so a null server message is
                // published as "".
                errorData.setValue(str);
                return;
            default:
                CommonResponse commonResponse = (CommonResponse) obj;
                viewModel.loading.setValue(Boolean.FALSE);
                Integer errorCode2 = commonResponse.getErrorCode();
                // Same failure rule as the profile branch: a null or non-zero code sends the
                // message to errorMessage.
                if (errorCode2 == null || errorCode2.intValue() != 0) {
                    MutableLiveData errorData2 = viewModel.errorMessage;
                    String errorMessage2 = commonResponse.getErrorMessage();
                    if (errorMessage2 != null) {
                        str = errorMessage2;
                    }
                    errorData2.setValue(str);
                    return;
                }
                // Only successful common responses reach commonResponse, so its observers never
                // see an error result.
                viewModel.commonResponse.setValue(commonResponse);
                return;
        }
    }
}
