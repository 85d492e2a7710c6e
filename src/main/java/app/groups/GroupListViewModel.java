/*
 * Holds the group screen's observable state as LiveData fields plus RxJava disposable containers.
 * GroupMembersCallback writes loading, error and members values into these fields from request
 * results.
 */
package app.groups;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import io.reactivex.disposables.CompositeDisposable;

public final class GroupListViewModel extends ViewModel {
    public final MutableLiveData error = new MutableLiveData();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData members = new MutableLiveData();
    public final io.reactivex.disposables.CompositeDisposable subscriptions = new io.reactivex.disposables.CompositeDisposable();
    public final MutableLiveData state = new MutableLiveData();

    @Override
    public final void onCleared() {
        // Disposing subscriptions when the model is cleared cancels any work added to it, so
        // results stop reaching this model.
        this.subscriptions.dispose();
    }
}
