/*
 * Holds the screen's LiveData fields and an RxJava disposable set, and disposes that set in
 * onCleared when the owning activity's scope ends.
 */
package eltetix;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

public final class ElteTixViewModel extends ViewModel {
    public static final int DEFAULT_ID = 0;
    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData resultState = new MutableLiveData();
    public final CompositeDisposable disposables;

    public ElteTixViewModel() {
        new MutableLiveData();
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void onCleared() {
        this.disposables.dispose();
    }
}
