package com.eltetix.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * The AppTheme model class mirrors the colours and logos of a panel's app theme. Unset colours are
 * filled with defaults by Utils.setDefaultPanel.
 */
public class AppTheme {
    @SerializedName("color_primary") public String colorPrimary;
    @SerializedName("color_secondary") public String colorSecondary;
    @SerializedName("color_cta") public String colorCta;
    @SerializedName("color_cta_dis") public String colorCtaDis;
    @SerializedName("font_color_primary") public String fontColorPrimary;
    @SerializedName("font_color_secondary") public String fontColorSecondary;
    @SerializedName("font_color_cta") public String fontColorCta;
    @SerializedName("logo_url") public String logoUrl;
    @SerializedName("header_logo_url") public String headerLogoUrl;

    /**
     * The toolbar logo: the header logo when the panel has one, else the main logo.
     */
    public String getHeaderLogoUrl() {
        return headerLogoUrl != null ? headerLogoUrl : logoUrl;
    }
}
