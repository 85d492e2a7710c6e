/*
 * Predicates over a Partner that each compare one string field with a fixed value using
 * Objects.equals. A null field therefore gives false, but the partner itself must not be null.
 */
package com.evvemex.aasmartfuel.models;

import java.util.Objects;

public final class DataResponseKt {
    public static final boolean isUber(Partner partner) {
        return Objects.equals(partner.getOutlet_name(), "Uber");
    }

    public static final boolean getAccountConnected(Partner partner) {
        // Only the exact uppercase "Y" counts as connected; "y", "yes" or null all give false.
        return Objects.equals(partner.getHasPartnerAccount(), "Y");
    }

    public static final boolean isCarbonClick(Partner partner) {
        return Objects.equals(partner.getOutlet_name(), "CarbonClick");
    }

    public static final boolean isChargeNet(Partner partner) {
        return Objects.equals(partner.getOutlet_name(), "ChargeNet");
    }

    public static final boolean isQantas(Partner partner) {
        return Objects.equals(partner.getOutlet_name(), "Qantas");
    }

    public static final boolean isAlwaysOn(Partner partner) {
        return Objects.equals(partner.getReward_type(), "AlwaysOn");
    }
}
