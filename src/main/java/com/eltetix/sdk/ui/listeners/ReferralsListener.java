/*
 * Callback fired when referrals is pressed.
 */
package com.eltetix.sdk.ui.listeners;

public interface ReferralsListener {

    void onReferralsPressed();
}
