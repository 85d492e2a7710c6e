package app.partner;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvemex.aasmartfuel.database.AppDatabase;
import com.evvemex.aasmartfuel.models.Partner;

import io.reactivex.disposables.CompositeDisposable;

/**
 * State of the legacy partner screens (select reward type, always-on and learn-more sheets): the
 * partner on show, the busy flag and the replies of the partner calls. The screens and their
 * bindings read the partner under three names (partner, partnerLiveData, repository) and the busy
 * flag under two; each name is the same LiveData.
 */
public final class PartnerViewModel extends ViewModel {
    public final MutableLiveData<Partner> partner = new MutableLiveData<>();
    public final MutableLiveData<Partner> partnerLiveData = partner;
    public final MutableLiveData<Partner> repository = partner;
    public final MutableLiveData loadingLiveData = new MutableLiveData();
    public final MutableLiveData loading = loadingLiveData;
    public final MutableLiveData success = new MutableLiveData();
    public final MutableLiveData message = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The busy flag and the request bag under the names the dialog handlers use. */
    public final MutableLiveData loadingData = loadingLiveData;
    public final CompositeDisposable compositeDisposable = disposables;

    /** The partner the user has automatic rewards with (Room), refreshed when the table changes. */
    public LiveData getPartnersLiveData(Context context) {
        return AppDatabase.getInstance(context).partnerDao().loadAlwaysOnPartners();
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
