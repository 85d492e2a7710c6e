package eltetix;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.sdk.util.EnumConverters;

import disposables.DisposableBag;

/**
 * State holder for the terms flow. Work added to disposables lives until the ViewModel is cleared.
 */
public final class ElteTixViewModel extends ViewModel {
    public static final int DEFAULT_ID = 0;
    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData resultState = new MutableLiveData();
    public final EnumConverters repository;
    public final DisposableBag disposables;

    public ElteTixViewModel() {
        new MutableLiveData();
        this.repository = new EnumConverters();
        this.disposables = new DisposableBag(0);
    }

    @Override
    public final void onCleared() {
        // Runs when the owner is finished, releasing pending work.
        this.disposables.dispose();
    }
}
