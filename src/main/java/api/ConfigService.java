package api;

import au.com.melmeren.point.api.GlobalConfigResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The global-config endpoint of the location SDK's server: for a project (API key) it names the
 * points API, the notification URL and the remote-config URL.
 */
public interface ConfigService {

    @GET("globalconfig/{projectId}")
    Call<GlobalConfigResponse> getGlobalConfig(@Path("projectId") String projectId);
}
