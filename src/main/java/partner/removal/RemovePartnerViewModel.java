/*
 * Holds the remove-partner screen's state as LiveData: the selected partner, a loading flag, an
 * error message, and one result slot each for enable, remove and disable, which
 * PartnerResponseCallback fills.
 */
package partner.removal;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import session.SessionState;

public final class RemovePartnerViewModel extends ViewModel {
    public final MutableLiveData partner = new MutableLiveData();
    public final SessionState loader = new SessionState();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData error = new MutableLiveData();
    public final MutableLiveData enableResult = new MutableLiveData();
    public final MutableLiveData removeResult = new MutableLiveData();
    public final MutableLiveData disableResult = new MutableLiveData();

    @Override  // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Disposing cancels any request still registered by RemovePartnerDialogListener, so no
        // result is posted once the view model is gone.
        this.disposables.dispose();
    }
}
