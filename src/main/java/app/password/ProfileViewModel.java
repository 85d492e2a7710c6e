package app.password;

import androidx.lifecycle.j0_2;

import com.evvemex.aasmartfuel.models.User;

import app.api.ApiService;
import app.repository.AuthRepository;
import app.util.StringBuilderUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the profile email and formatted phone text for display.
 */
public final class ProfileViewModel extends BaseViewModel {
    public final j0_2 email = new j0_2();
    public final j0_2 phoneNumber = new j0_2();
    public final AuthRepository repository = new AuthRepository();

    /**
     * userData and the user's security hash must be non-null, or checkNotNull throws. Loading
     * stays on until ProfileCallback type 0 turns it off on either outcome.
     */
    public final void loadProfile() {
        loading.l(Boolean.TRUE);
        Object value = userData.d();
        Intrinsics.checkNotNull(value);
        User user = (User) value;
        ApiService service = androidx.datastore.preferences.protobuf.h_2.d();
        nk.d_2 cardholderId = StringBuilderUtils.getCardholderId(user, null);
        nk.d_2 deviceId = StringBuilderUtils.getDeviceId(user, null);
        String securityHash = user.getSecurityHash();
        Intrinsics.checkNotNull(securityHash);
        aj.b_2 request = service.getCardholderDetails(cardholderId, deviceId, ej.c_2.d(securityHash, null)).c(ej.g_2.a);
        si.i_2 scheduler = ri.c_2.a();
        si.j_2 single = new aj.b_2(0, request, scheduler);
        ProfileCallback callback = new ProfileCallback(this, 0);
        single.a(callback);
        disposables.b(callback);
    }
}
