package app.rewards;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.j0_2;

import session.SessionState;

/**
 * Holds the screen's observable state and the API subscriptions started from
 * ConnectAccountDialogListener.
 */
public final class ConnectAccountViewModel extends c1_2 {
    public final j0_2 partnerData = new j0_2();
    public final j0_2 loadingData;
    public final j0_2 errorData;
    public final j0_2 responseData;
    public final SessionState repository;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public ConnectAccountViewModel() {
        new j0_2();
        loadingData = new j0_2();
        errorData = new j0_2();
        responseData = new j0_2();
        repository = new SessionState();
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void b() {
        // Subscriptions added to disposables by ConnectAccountDialogListener are passed to d()
        // here.
        disposables.dispose();
    }

}
