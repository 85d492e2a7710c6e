package com.eltetix.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Panel model class is used to mirror the
 * panels returned by the API.
 */
public class Panel {
	public String name;

	@SerializedName("currency_name")
	public String currencyName;

    @SerializedName("currency_code")
    public String currencyCode;

	/**
	 * appSettings and appTheme are null until set, so check them before reading nested values.
	 */
	@SerializedName("app_settings")		public AppSettings appSettings;

	@SerializedName("app_theme")			public AppTheme appTheme;

	@SerializedName("web_app_url")			public String webAppUrl;

	/**
	 * Boxed Boolean, so null means unset, which is distinct from false.
	 */
	@SerializedName("partner_surveys_enabled")	public Boolean partnerSurveysEnabled;

	/**
     * @note {@link #isChecked} is not part of the API model, rather it is used for display purpose only.
     */
    public boolean isChecked = false;
}
