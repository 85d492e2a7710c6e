package credentials;

/** Identifies the app to the rules and data-log services. */
public class DeviceCredentials {
    public String platformName;
    public String apiKey;

    public DeviceCredentials(String platformName, String apiKey) {
        this.platformName = platformName;
        this.apiKey = apiKey;
    }
}
