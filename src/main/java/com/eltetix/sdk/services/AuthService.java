/*
 * Base URLs for the staging, production and dev auth APIs, plus path templates appended to one of
 * them with positional arguments. LOTAME is a full address rather than a path, so it needs no
 * base.
 */
package com.eltetix.sdk.services;

public class AuthService {

    public final static String SERVICE_ENDPOINT_STAGING = "https://staging-auth-api.sdk-vendor.example/api/v1/";
    public final static String SERVICE_ENDPOINT_PRODUCTION = "https://auth-api.sdk-vendor.example/api/v1/";
    public final static String SERVICE_ENDPOINT_DEV = "https://dev-auth-api.sdk-vendor.example/api/v1/";

    public final static String PROFILE = "user/profile";

    public final static String LOTAME = "https://bcp.crwdcntrl.net/5/c=YOUR_CLIENT_ID/e=app/mid=%1$s/dt=GAID";

    public final static String BLADES = "user/blades";
    public final static String BLADE_DISMISS = "user/blades/%1$s/dismiss";
    public final static String BLADE_THANKS = "user/blades/%1$s/thank-referrer";

    public final static String  ADVERTISING_ID = "user/profile/advertiser-ids";

    public final static String  LOCATIONS = "info/postcode-lookup?instanceKey=%1$s&search=%2$s";
    /**
     * Same lookup with no search term and a fixed page size of 60.
     */
    public final static String  LOCATIONS_DROPDOWN = "info/postcode-lookup?instanceKey=%1$s&pageSize=60";

}
