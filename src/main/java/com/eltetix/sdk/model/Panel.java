package com.eltetix.sdk.model;

import og.b_2;

/**
 * The Panel model class is used to mirror the
 * panels returned by the API.
 */
public class Panel {
	public String name;

	@b_2("currency_name")
	public String currencyName;

    @b_2("currency_code")
    public String currencyCode;

	/**
	 * appSettings and appTheme are null until set, so check them before reading nested values.
	 */
	@b_2("app_settings")		public AppSettings appSettings;

	@b_2("app_theme")			public AppTheme appTheme;

	@b_2("web_app_url")			public String webAppUrl;

	/**
	 * Boxed Boolean, so null means unset, which is distinct from false.
	 */
	@b_2("partner_surveys_enabled")	public Boolean partnerSurveysEnabled;

	/**
     * @note {@link #isChecked} is not part of the API model, rather it is used for display purpose only.
     */
    public boolean isChecked = false;
}
