package eltetix;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;

import app.sdk.util.EnumConverters;

import io.reactivex.disposables.CompositeDisposable;

/**
 * State holder for the terms flow. Work added to disposables lives until the ViewModel is cleared.
 */
public final class ElteTixViewModel extends ViewModel {
    public static final int DEFAULT_ID = 0;
    public final j0_2 loadingState = new j0_2();
    public final j0_2 resultState = new j0_2();
    public final EnumConverters repository;
    public final CompositeDisposable disposables;

    public ElteTixViewModel() {
        new j0_2();
        this.repository = new EnumConverters();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void onCleared() {
        // Runs when the owner is finished, releasing pending work.
        this.disposables.dispose();
    }
}
