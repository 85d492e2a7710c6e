package app.connectaccount;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.j0_2;

import io.reactivex.disposables.CompositeDisposable;

import repository.ConnectAccountRepository;

public final class ConnectAccountViewModel extends c1_2 {
    /**
     * Must hold a Partner before the submit button, reward dialogs or links are used. Their
     * readers throw otherwise.
     */
    public final j0_2 partnerData = new j0_2();
    public final j0_2 partnerSelection = new j0_2();
    public final j0_2 loading = new j0_2();
    public final j0_2 errorMessage = new j0_2();
    public final j0_2 dataResponse = new j0_2();
    public final j0_2 disablePartnerResponse = new j0_2();
    public final ConnectAccountRepository connectionRepository = new ConnectAccountRepository();
    /**
     * Every request observer is added here, so one dispose call stops all pending calls.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    // Disposes pending requests when the view model is cleared
    @Override
    public final void b() {
        this.compositeDisposable.dispose();
    }
}
