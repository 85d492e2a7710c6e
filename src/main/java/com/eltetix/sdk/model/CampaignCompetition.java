/*
 * Holds the competition carried in a campaign's thank-you data: links, invitation and confirmation
 * texts, ticket value and entry counts, all read from snake_case keys except uuid. Absent numbers
 * default to zero and absent booleans to false.
 */
package com.eltetix.sdk.model;

import com.google.gson.annotations.SerializedName;

public class CampaignCompetition {
    public String uuid;
    @SerializedName("landing_page_url") public String landingPageUrl;
    @SerializedName("terms_conditions_url") public String termsConditionsUrl;
    @SerializedName("image_url") public String imageUrl;

    @SerializedName("invitation_title") public String invitationTitle;
    @SerializedName("invitation_message") public String invitationMessage;
    @SerializedName("confirmation_title") public String confirmationTitle;
    @SerializedName("confirmation_message") public String confirmationMessage;

    @SerializedName("ticket_value") public float ticketValue;

    @SerializedName("tickets_for_entry") public int ticketsForEntry;
    @SerializedName("competition_entry_only") public boolean competitionEntryOnly;
}
