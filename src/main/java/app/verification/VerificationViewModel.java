package app.verification;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvemex.aasmartfuel.models.SendVerificationResponse;

import io.reactivex.disposables.CompositeDisposable;

/**
 * State of a verification-code request: the request in flight, the server's answer (kept only
 * when its error code is 0) and the error text. ResponseCallback's default kind posts the reply.
 */
public final class VerificationViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<SendVerificationResponse> result = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }
}
