package app.password;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;

import io.reactivex.disposables.CompositeDisposable;

public class PasswordViewModel extends ViewModel {

    public final j0_2 loading;
    public final j0_2 errorMessage;
    public final j0_2 successMessage;
    public final j0_2 pendingResult;
    /**
     * Holds the subscriptions that the click listeners register. onCleared hands them to d when
     * the view model is discarded.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public PasswordViewModel() {
        this.loading = new j0_2();
        this.errorMessage = new j0_2();
        this.successMessage = new j0_2();

        this.pendingResult = new j0_2();
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }

}
