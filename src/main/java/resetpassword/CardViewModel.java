package resetpassword;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvemex.aasmartfuel.models.CommonResponse;

import app.api.ServiceHolder;
import data.AuthRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

/**
 * The view model of the two reset-password screens: step 1 (card number or username, then the
 * reset request) and the new-password screen reached after the reset code was checked.
 * state: the successful reply; codeState / passwordState: the two fields' errors;
 * networkState and errorState: a failed call's message; loadingState: a call is running.
 */
public final class CardViewModel extends ViewModel {
    /** Step 1's card number or username (the code field of its layout). */
    public final MutableLiveData codeLiveData = new MutableLiveData();
    public final MutableLiveData password = new MutableLiveData();
    public final MutableLiveData confirmPassword = new MutableLiveData();
    public final MutableLiveData state = new MutableLiveData();
    public final MutableLiveData codeState = new MutableLiveData();
    public final MutableLiveData passwordState = new MutableLiveData();
    public final MutableLiveData networkState = new MutableLiveData();
    public final MutableLiveData errorState = new MutableLiveData();
    public final MutableLiveData loadingState = new MutableLiveData();
    public final AuthRepository repository = new AuthRepository();
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Sends the new password of the card the reset code was checked for (update_password). Both
     * fields must be filled and equal; their errors go to codeState (new password) and
     * passwordState (confirmation).
     */
    public final void updatePassword(String cardholderId, String cardNumber) {
        String newPassword = (String) this.password.getValue();
        String confirmation = (String) this.confirmPassword.getValue();
        if (newPassword == null || newPassword.isEmpty()) {
            this.codeState.setValue("This field is required");
            return;
        }
        if (!newPassword.equals(confirmation)) {
            this.passwordState.setValue("Password mismatch");
            return;
        }
        this.loadingState.setValue(Boolean.TRUE);
        DisposableSingleObserver<CommonResponse> observer = new DisposableSingleObserver<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                loadingState.setValue(Boolean.FALSE);
                Integer errorCode = response.getErrorCode();
                if (errorCode != null && errorCode == 0) {
                    state.setValue(response);
                } else {
                    String message = response.getErrorMessage();
                    networkState.setValue(message == null ? "" : message);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingState.setValue(Boolean.FALSE);
                networkState.setValue(e.getMessage());
            }
        };
        ServiceHolder.apiClient.getValue()
                .updatePassword(RequestBody.create(cardholderId, null), RequestBody.create(cardNumber, null),
                        RequestBody.create(newPassword, null), RequestBody.create("reset", null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        this.disposables.add(observer);
    }

    @Override
    protected void onCleared() {
        this.disposables.dispose();
    }
}
