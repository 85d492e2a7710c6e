/*
 * Carries one payment's date, key and nullable Float amount, all set together by the constructor.
 */
package com.eltetix.sdk.events;

public class PaymentEvent {
    public String date;
    public String key;
    public Float payment;
    
    public PaymentEvent(String date, String key, Float payment){
        this.date = date;
        this.key = key;
        this.payment = payment;
    }
}
