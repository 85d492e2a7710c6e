package app.profile;

import com.evvemex.aasmartfuel.models.AddressResponse;
import com.evvemex.aasmartfuel.models.AddressTokenResponse;
import com.evvemex.aasmartfuel.models.Addresses;
import com.evvemex.aasmartfuel.models.Profile;

import java.util.Collections;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * The profile screen's replies: 0 address suggestions (addresses/suggest), 1 the address token
 * (addresses/token), 2 the cardholder details (cardholder/details: fills the fields), any other
 * value the saved update (cardholder/update). A reply with an error code other than 0 posts its
 * message; a failed request posts the failure.
 */
public final class SaveResultHandler extends DisposableSingleObserver<Object> {
    public final ProfileViewModel viewModel;
    public final int kind;

    public SaveResultHandler(ProfileViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object reply) {
        ProfileViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0: {
                AddressResponse response = (AddressResponse) reply;
                Addresses found = response.getAddresses();
                viewModel.showSuggestions(found != null && found.getAddressSuggestion() != null ? found.getAddressSuggestion() : Collections.emptyList());
                return;
            }
            case 1: {
                AddressTokenResponse response = (AddressTokenResponse) reply;
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.addressTokenResponse.setValue(response);
                return;
            }
            case 2: {
                Profile profile = (Profile) reply;
                viewModel.loading.setValue(Boolean.FALSE);
                if (profile.getErrorCode() == null || profile.getErrorCode() != 0) {
                    viewModel.message.setValue(profile.getErrorMessage() != null ? profile.getErrorMessage() : "");
                    return;
                }
                viewModel.name.setValue(profile.getForename());
                viewModel.lastName.setValue(profile.getSurname());
                viewModel.email.setValue(profile.getEmail());
                viewModel.phoneCode.setValue(profile.getMobileCode());
                viewModel.phone.setValue(profile.getMobileNumber());
                viewModel.city.setValue(profile.getCity());
                viewModel.state.setValue(profile.getState());
                viewModel.country.setValue(profile.getCountry());
                viewModel.profile.setValue(profile);
                return;
            }
            default: {
                Profile profile = (Profile) reply;
                viewModel.loading.setValue(Boolean.FALSE);
                if (profile.getErrorCode() != null && profile.getErrorCode() == 0) {
                    viewModel.updated.setValue(Boolean.TRUE);
                } else {
                    viewModel.updateInvalid.setValue(profile.getErrorMessage() != null ? profile.getErrorMessage() : "");
                }
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        this.viewModel.loading.setValue(Boolean.FALSE);
        this.viewModel.message.setValue(error.getMessage() != null ? error.getMessage() : "");
    }
}
