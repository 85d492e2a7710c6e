/*
 * Receives a PaymentEvent to process.
 */
package com.eltetix.sdk.ui.listeners;

import com.eltetix.sdk.events.PaymentEvent;

public interface PaymentListener {

    void onProcessPayment(PaymentEvent evt);
}
