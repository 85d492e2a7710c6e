/*
 * Callback that receives a Badge on success.
 */
package com.eltetix.sdk.ui.listeners;

import com.eltetix.sdk.model.Badge;

public interface BadgeListener {

    void onSuccess(Badge badge);
}
