package com.eltetix.sdk.model;

import og.b_2;

/**
 * Reached through CampaignThankYou.competition; the numeric and flag fields read 0 and false when
 * unset.
 */
public class CampaignCompetition {
    public String uuid;
    @b_2("landing_page_url") public String landingPageUrl;
    @b_2("terms_conditions_url") public String termsConditionsUrl;
    @b_2("image_url") public String imageUrl;

    @b_2("invitation_title") public String invitationTitle;
    @b_2("invitation_message") public String invitationMessage;
    @b_2("confirmation_title") public String confirmationTitle;
    @b_2("confirmation_message") public String confirmationMessage;

    @b_2("ticket_value") public float ticketValue;

    @b_2("tickets_for_entry") public int ticketsForEntry;
    @b_2("competition_entry_only") public boolean competitionEntryOnly;
}
