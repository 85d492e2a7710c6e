/*
 * Handles Braze push events for the application. When a notification is received and its extras
 * contain IS_SERVER_EVENT, it logs an IAM Trigger custom event carrying the campaign name. Other
 * event types, and received notifications without that key, log nothing to Braze.
 */
package com.evvemex.aasmartfuel;

import android.util.Log;

import com.braze.Braze;
import com.braze.enums.BrazePushEventType;
import com.braze.events.BrazePushEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.models.push.BrazeNotificationPayload;

import java.util.Map;

public final class PushEventSubscriber implements IEventSubscriber<BrazePushEvent> {
    public final AASmartfuelApplication application;

    public PushEventSubscriber(AASmartfuelApplication application) {
        this.application = application;
    }

    @Override
    public final void trigger(BrazePushEvent brazePushEvent) {
        BrazeNotificationPayload payload = brazePushEvent.getNotificationPayload();
        if (brazePushEvent.getEventType() == BrazePushEventType.NOTIFICATION_RECEIVED) {
            Log.d("AASmartfuelApplication", "Received push notification NOTIFICATION_RECEIVED.");
            Map<String, String> extras = payload.getExtras();
            // Only the presence of the key matters; its value is never read.
            if (extras != null && extras.containsKey("IS_SERVER_EVENT")) {
                BrazeProperties properties = new BrazeProperties();
                // The campaign name comes from the Braze extras bundle, not from the plain extras
                // map checked above.
                properties.addProperty("campaign_name", payload.getBrazeExtras().getString("CAMPAIGN_NAME"));
                Braze.Companion.getInstance(this.application).logCustomEvent("IAM Trigger", properties);
            }
        }
    }
}
