package api;

import java.net.URL;

/**
 * Builds the remote-config service at the URL that the global config named.
 */
public final class ConfigApiFactory {

    private ConfigApiFactory() {
    }

    public static RemoteConfigService create(URL configUrl) {
        return ApiFactory.retrofit(configUrl.toString()).create(RemoteConfigService.class);
    }
}
