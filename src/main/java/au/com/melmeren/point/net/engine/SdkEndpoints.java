package au.com.melmeren.point.net.engine;

/**
 * The setting that points the location SDK at its global-config server: the system property
 * "location.sdk.globalConfigUrl" (tests and the start set it to a server on a loopback port),
 * else port 8090 on this machine. A stored BDGlobalConfigUrl still wins.
 */
public final class SdkEndpoints {
    public static final String GLOBAL_CONFIG_URL_PROPERTY = "location.sdk.globalConfigUrl";
    public static final String DEFAULT_GLOBAL_CONFIG_URL = "http://127.0.0.1:8090/";

    private SdkEndpoints() {
    }

    public static String globalConfigUrl() {
        return System.getProperty(GLOBAL_CONFIG_URL_PROPERTY, DEFAULT_GLOBAL_CONFIG_URL);
    }
}
