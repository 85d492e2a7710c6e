/*
 * Mutable holder for the values init writes to shared preferences.
 */
package landmarks;

import app.util.PersonalInfoSet;

public final class SdkConfig {
    public String apiKey;

    public String appId;
    public String customerId;
    public String appSecret;
    public PersonalInfoSet customData;

    public boolean debugMode = false;
}
