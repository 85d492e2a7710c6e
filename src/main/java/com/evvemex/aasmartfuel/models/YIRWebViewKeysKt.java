/*
 * Holds a fixed, ordered list of twenty-one key names and returns that same list on every call.
 */
package com.evvemex.aasmartfuel.models;

import java.util.Arrays;
import java.util.List;

public final class YIRWebViewKeysKt {
    /**
     * Arrays.asList gives a fixed-size list backed by this array. Every caller gets the same
     * instance and cannot add or remove keys, but a set() call would change the key for all later
     * callers.
     */
    private static final List<String> YIRWebViewKeys = Arrays.asList(
            "yir-state",
            "yir-url",
            "first-name",
            "yir22-total-discount-issued-individual",
            "yir22-retailers-used",
            "yir22-top-discount-issued-retailers",
            "yir22-top-discount-issued-retailers-cpl",
            "yir22-top-discount-issued-retailers-logoIDs",
            "yir22-total-savings-individual-bp",
            "yir22-total-savings-individual-gas",
            "yir22-total-savings-individual-uber",
            "yir22-total-savings-individual-qantas",
            "yir22-total-savings-individual-chargenet",
            "yir22-total-savings-individual-carbonclick",
            "yir22-total-transactions-redeemed-bp",
            "yir22-total-transactions-redeemed-gas",
            "yir22-total-transactions-redeemed-uber",
            "yir22-total-transactions-redeemed-qantas",
            "yir22-total-transactions-redeemed-chargenet",
            "yir22-total-transactions-redeemed-carbonclick",
            "yir22-total-transactions-individual"
    );

    public static final List<String> getYIRWebViewKeys() {
        return YIRWebViewKeys;
    }
}
