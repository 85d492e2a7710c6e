package com.eltetix.sdk.model;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The PPInstance model class handles the storing and
 * retrieving of instance preferences. It is used for
 * storing and retrieving the instance and panel details.
 */
public class PPInstance {

	/**
	 * These are preference keys; renaming any of them loses values already saved under the old
	 * name.
	 */
	private static final String PREF_CODE = "pppInstanceCode";
	private static final String PREF_AHAPI_URL = "pppInstanceAhapiUrl";
	private static final String PREF_LOCALE_LANGUAGE = "pppInstanceLanguage";
	private static final String PREF_LOCALE_COUNTRY = "pppInstanceCountry";
	private static final String PREF_TERMS = "pppWelcome";

    private static final String PREF_INSTANCE_KEY = "pppInstanceKey";
    private static final String PREF_APP_LAUNCH_DATE = "pppAppLaunchDate";
    private static final String PREF_SURVEYS_FILTER = "pppSurveysFilter";
    private static final String PREF_PANEL_KEY = "panelKey";
    private static final String PREF_ADVERTISING_ID = "pppAdvertisingId";
    private static final String PREF_CURR_CODE = "pppCurrencyCode";
    private static final String PREF_APP_WITH_NATIVE_CONTACT_US = "pppWithNativeContactUs";

    private static final String PREF_WELCOME_CAMPAIGN = "welcomeCampaign";
    private static final String PREF_DISPLAYED_TERMS_SCREEN = "displayedWelcomeScreen";

	/**
	 * Stores the Ahapi domain url and creates the applicable
	 * locale preferences.
     *
	 * @param context the requesting Context
	 * @param instanceCode the instance code of the user
	 * @param ahapiUrl the ahapi domain url of the answers
	 */
	public static void setStoredInstance(Context context, String instanceCode, String ahapiUrl) {

		// Used when instanceCode has no hyphen; the code then falls to the default case below.
		String countryCode = "au";

		// Takes everything after the first hyphen, upper-cased; for example "pp-nz" gives "NZ" and
		// "pp-uk" gives "UK".
		if (instanceCode.contains("-")) {
			countryCode = instanceCode.substring(instanceCode.indexOf("-") + 1).toUpperCase();
		}

		String languageCode;
		
		// Only NZ, US and UK are mapped; any other country keeps its code and gets language en_AU.
		switch (countryCode) {
		case "NZ":
			languageCode = "en_NZ";
			break;
		case "US":
			languageCode = "en_US";
			break;
		case "UK":
			// UK is stored as country GB, so "pp-uk" stores GB with en_GB.
			countryCode = "GB";
			languageCode = "en_GB";
			break;
		default:
			languageCode = "en_AU";
			break;
		}
		
		// apply() saves all four keys as one edit, in memory at once and to disk later.
		PreferenceManager.getDefaultSharedPreferences(context)
				.edit()
				.putString(PREF_CODE, instanceCode)
				.putString(PREF_AHAPI_URL, ahapiUrl)
				.putString(PREF_LOCALE_COUNTRY, countryCode)
				.putString(PREF_LOCALE_LANGUAGE, languageCode)
				.apply();
	}

	/**
	 * Retrieves the Ahapi domain url
     *
	 * @param context the requesting Context
	 * @return the Ahapi domain url of the instance
	 */
	public static String getStoredAhapiDomainUrl(Context context) {

		// Null when setStoredInstance has never run.
		String url = PreferenceManager.getDefaultSharedPreferences(context)
				.getString(PREF_AHAPI_URL, null);

		return url;
	}

	/**
	 * Retrieves the Instance of the user.
     *
	 * @param context the requesting Context
	 * @return the instance code
	 */
	public static String getStoredCode(Context context) {

		// Null when setStoredInstance has never run.
		String code = PreferenceManager.getDefaultSharedPreferences(context)
				.getString(PREF_CODE, null);

		return code;
	}

	/**
	 * Retrieves the stored Ahapi locale.
     *
	 * @param context the requesting Context
	 * @return the stored locale, or the default locale if none is stored
	 */
	public static Locale getStoredAhapiLocale(Context context) {

		// Falls back to the device default whenever either stored part is missing.
		String language = PreferenceManager.getDefaultSharedPreferences(context)
				.getString(PREF_LOCALE_LANGUAGE, null);

		String country = PreferenceManager.getDefaultSharedPreferences(context)
				.getString(PREF_LOCALE_COUNTRY, null);

		if (language != null && country != null) {
			// The language passed here is the stored value up to any underscore, such as en from en_NZ.
			int sep = language.indexOf('_');
			return new Locale(sep >= 0 ? language.substring(0, sep) : language, country);
		}

		return Locale.getDefault();
	}
	/**
	 * @return true if the welcome screen has already been accepted
	 */
	public static boolean getStoredAcceptedTerms(Context context) {
		// Defaults to false, so a fresh install counts as not accepted.
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_TERMS, false);
	}

    public static boolean getStoredWelcomeCampaign(Context context) {
        // Defaults to true, unlike the other flags in this class.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_WELCOME_CAMPAIGN, true);
    }

    public static void setStoredWelcomeCampaign (Context context, boolean welcomeScreen) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_WELCOME_CAMPAIGN, welcomeScreen).apply();
    }

    /**
     * Uses a separate key from accepted terms, so displaying and accepting are tracked apart.
     */
    public static void setDisplayedTerms(Context context, boolean welcomeScreen) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_DISPLAYED_TERMS_SCREEN, welcomeScreen).apply();
    }

    public static boolean getDisplayedTerms(Context context) {
        // Defaults to false until setDisplayedTerms stores a value.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_DISPLAYED_TERMS_SCREEN, false);
    }

    /**
     * Writes the flag read by getStoredAcceptedTerms; the parameter name does not change the key.
     */
    public static void setStoredAcceptedTerms(Context context, boolean welcomeScreen) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_TERMS, welcomeScreen).apply();
    }

    public static String getStoredInstanceKey(Context context) {
        // Null when no key has been stored.
        String key = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_INSTANCE_KEY, null);

        return key;
    }

    public static void setStoredInstanceKey(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_INSTANCE_KEY, key).apply();
    }

    public static void setStoredAdvertisingId(Context context, String advertisingId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_ADVERTISING_ID, advertisingId).apply();
    }

    public static String getStoredAdvertisingId(Context context) {
        // Null when no id has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_ADVERTISING_ID, null);
    }

    public static void setStoredLaunchDate(Context context, String date) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_APP_LAUNCH_DATE, date).apply();
    }

    public static String getStoredLaunchDate(Context context) {
        // Defaults to an empty string, not null, when no date has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_APP_LAUNCH_DATE, "");
    }

    public static void setStoredFilter(Context context, String filter) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_SURVEYS_FILTER, filter).apply();
    }

    public static String getStoredFilter(Context context) {
        // Defaults to "all" when no filter has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_SURVEYS_FILTER, "all");
    }

    public static void setStoredPanelKey(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_PANEL_KEY, key).apply();
    }

    public static String getStoredPanelKey(Context context) {
        // Null when no panel key has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_PANEL_KEY, null);
    }

    public static void setStoredCurrencyCode(Context context, String code) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_CURR_CODE, code).apply();
    }

    public static String getStoredCurrencyCode(Context context) {
        // Null when no currency code has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_CURR_CODE, null);
    }

    public static void setPrefAppWithNativeContactUs(Context context, Boolean appWithNativeContactUs) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_APP_WITH_NATIVE_CONTACT_US, appWithNativeContactUs).apply();
    }

    public static Boolean getPrefAppWithNativeContactUs(Context context) {
        // Defaults to false; the result is boxed but never null.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_APP_WITH_NATIVE_CONTACT_US, false);
    }

    /**
     * @param country Country in ISO format
     * @return representative language
     */
    private static String getLanguage(String country) {
        // The first match wins, so the order from getAvailableLocales decides; no match returns an
        // empty string.
        for (Locale locale : Locale.getAvailableLocales()) {
            if (locale.getCountry().equals(country)) {
                return locale.getLanguage();
            }
        }
        return "";
    }
}
