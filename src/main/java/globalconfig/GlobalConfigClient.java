package globalconfig;

import api.ApiFactory;
import api.ConfigService;

/**
 * The global-config endpoint at one base URL (GlobalConfigRefreshWorker's stored
 * BDGlobalConfigUrl or the SdkEndpoints setting): one client per URL.
 */
public final class GlobalConfigClient {
    private static volatile GlobalConfigClient last;

    public final String baseUrl;
    public final ConfigService service;

    private GlobalConfigClient(String baseUrl) {
        this.baseUrl = baseUrl;
        this.service = ApiFactory.create(baseUrl);
    }

    public static GlobalConfigClient instance(String baseUrl) {
        GlobalConfigClient client = last;
        if (client == null || !client.baseUrl.equals(baseUrl)) {
            client = new GlobalConfigClient(baseUrl);
            last = client;
        }
        return client;
    }
}
