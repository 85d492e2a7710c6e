/*
 * Holds the LiveData shared by the password screens and the Rx subscriptions they start. onCleared
 * disposes everything added to disposables, so no result is delivered after the view model is
 * gone.
 */
package app.password;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

public class PasswordViewModel extends ViewModel {

    public final MutableLiveData loading;
    public final MutableLiveData errorMessage;
    public final MutableLiveData successMessage;
    public final MutableLiveData pendingResult;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public PasswordViewModel() {
        this.loading = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.successMessage = new MutableLiveData();

        this.pendingResult = new MutableLiveData();
    }

    @Override
    public final void onCleared() {
        // After dispose, any later add to the CompositeDisposable disposes its argument at once.
        this.disposables.dispose();
    }

}
