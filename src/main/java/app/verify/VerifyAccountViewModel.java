package app.verify;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;

import subscription.Subscriptions;

/**
 * Each field is created once here. ResponseCallback writes loading, errorMessage, errorText,
 * userResult and verificationResult.
 */
public final class VerifyAccountViewModel extends ViewModel {
    public final io.reactivex.disposables.CompositeDisposable disposables;
    public final j0_2 loading;
    public final j0_2 loadingState;
    public final j0_2 messageEvent = new j0_2();
    public final j0_2 errorMessage;
    public final j0_2 verificationResult;
    public final j0_2 errorText;
    public final Subscriptions subscriptions;
    public final j0_2 userResult;

    public VerifyAccountViewModel() {
        this.loadingState = new j0_2();
        this.loading = new j0_2();
        this.errorMessage = new j0_2();
        this.errorText = new j0_2();
        this.userResult = new j0_2();
        this.verificationResult = new j0_2();
        this.subscriptions = new Subscriptions();
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * The framework calls this once the ViewModel is finally cleared, not on configuration
     * changes.
     */
    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }
}
