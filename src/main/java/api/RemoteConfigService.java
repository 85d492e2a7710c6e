package api;

import au.com.melmeren.model.RemoteConfig;

import java.util.UUID;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The remote-config endpoint (BDConfigUrl from the global config): the SDK's tuning for a project.
 */
public interface RemoteConfigService {

    @GET("{projectId}")
    Call<RemoteConfig> fetchConfig(@Path("projectId") UUID projectId);
}
