/*
 * Predicates that tell which FAQ entry a RewardsExtendedFaqResponse is by comparing its id with a
 * fixed identifier. Matching is exact and case-sensitive through Objects.equals, so a null id
 * makes every predicate false, while a null response throws. All eight identifiers are distinct,
 * so at most one predicate can be true for a given response.
 */
package com.evvemex.aasmartfuel.models;

import java.util.Objects;

public final class RewardsExtendedFaqResponseKt {
    public static final boolean isLearnAboutQantasPoints(RewardsExtendedFaqResponse response) {
        return Objects.equals(response.getId(), "faq-qantas-points");
    }

    public static final boolean isLearnAboutRewards(RewardsExtendedFaqResponse response) {
        // The general rewards entry is recognised by the converting FAQ's id, not by an id
        // containing "rewards".
        return Objects.equals(response.getId(), "faq-about-converting");
    }

    public static final boolean isLearnAboutUberGiftCards(RewardsExtendedFaqResponse response) {
        return Objects.equals(response.getId(), "faq-uber-gift-cards");
    }

    public static final boolean isLearnAboutSmartSurveys(RewardsExtendedFaqResponse response) {
        return Objects.equals(response.getId(), "faq-eltetix-smartsurveys");
    }

    public static final boolean isLearnAboutAutoConversion(RewardsExtendedFaqResponse response) {
        return Objects.equals(response.getId(), "faq-about-automatic-conversion");
    }

    public static final boolean isLearnAboutOneOffConversion(RewardsExtendedFaqResponse response) {
        return Objects.equals(response.getId(), "faq-about-one-off-conversion");
    }

    public static final boolean isLearnAboutCarbonClick(RewardsExtendedFaqResponse response) {
        return Objects.equals(response.getId(), "faq-carbonclick-credits");
    }

    public static final boolean isLearnAboutChargeNet(RewardsExtendedFaqResponse response) {
        return Objects.equals(response.getId(), "faq-chargenet-credits");
    }
}
