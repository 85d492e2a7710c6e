/*
 * Contract for reporting a campaign participation by campaign id.
 */
package com.eltetix.sdk.services.participations;

public interface TrackingHanlder {
    void trackParticipation(String cmapaignId);
}
