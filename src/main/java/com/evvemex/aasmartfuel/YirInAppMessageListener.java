/*
 * Screens Braze in-app messages before they are shown. A message whose extras hold yir-state is
 * discarded, never displayed. First its text is run through StringUtils.replace with the device-id
 * and security-hash placeholders and the stored user's values. Then the YIR web view keys are
 * copied from its extras into default preferences, and if the stored yir-state changed, the
 * application's loggedIn value is posted as true. All other messages are displayed at once, and
 * the remaining callbacks forward to the interface defaults.
 */
package com.evvemex.aasmartfuel;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.models.inappmessage.MessageButton;
import com.braze.ui.inappmessage.InAppMessageCloser;
import com.braze.ui.inappmessage.InAppMessageOperation;
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.models.YIRWebViewKeysKt;

import java.util.Map;

import json.JsonParser;
import text.StringUtils;

public final class YirInAppMessageListener implements IInAppMessageManagerListener {
    public final AASmartfuelApplication application;

    public YirInAppMessageListener(AASmartfuelApplication _application) {
        this.application = _application;
    }

    /**
     * This callback and the ones after it add nothing of their own and defer to the interface's
     * default behaviour.
     */
    @Override
    public final void afterInAppMessageViewClosed(IInAppMessage iInAppMessage) {
        IInAppMessageManagerListener.super.afterInAppMessageViewClosed(iInAppMessage);
    }

    @Override
    public final void afterInAppMessageViewOpened(View view, IInAppMessage iInAppMessage) {
        IInAppMessageManagerListener.super.afterInAppMessageViewOpened(view, iInAppMessage);
    }

    @Override
    public final InAppMessageOperation beforeInAppMessageDisplayed(IInAppMessage inAppMessage) {
        Map<String, String> extras = inAppMessage.getExtras();
        // The presence of yir-state alone marks a YIR message; its value is not compared here.
        String yirState = (String) extras.get("yir-state");
        if (yirState != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.application);
            JsonParser gson = new JsonParser();
            // The user is rebuilt from the JSON stored under the user preference; when that yields
            // null, placeholder replacement is skipped but the keys are still copied.
            User user = (User) gson.fromJson(User.class, prefs.getString("user", null));
            if (user != null) {
                String deviceId = user.getDeviceId();
                String securityHash = user.getSecurityHash();
                if (deviceId != null) {
                    String currentMessage = inAppMessage.getMessage();
                    // Each replacement re-reads the message, so the hash step below works on text
                    // that already carries the device id; a null id or hash leaves its placeholder
                    // untouched.
                    inAppMessage.setMessage(currentMessage == null ? null : StringUtils.replace(currentMessage, "PLACEHOLDER_DEVICE_ID", deviceId));
                }
                if (securityHash != null) {
                    String currentMessage = inAppMessage.getMessage();
                    inAppMessage.setMessage(currentMessage == null ? null : StringUtils.replace(currentMessage, "PLACEHOLDER_SECURITY_HASH", securityHash));
                }
            }
            // Read before the copy loop so that the comparison after it can tell whether the loop
            // changed yir-state; a missing value counts as the empty string.
            String previousYirState = PreferenceManager.getDefaultSharedPreferences(this.application).getString("yir-state", "");
            // Copies the YIR web view values from the message extras into preferences
            for (String key : YIRWebViewKeysKt.getYIRWebViewKeys()) {
                String value = (String) inAppMessage.getExtras().get(key);
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.application).edit();
                // A key absent from the extras gives null, and putting null removes that
                // preference instead of storing an empty string.
                editor.putString(key, value);
                // commit is synchronous, so the re-read of yir-state below sees the values just
                // written.
                editor.commit();
            }
            String currentYirState = PreferenceManager.getDefaultSharedPreferences(this.application).getString("yir-state", "");
            if (!previousYirState.equals(currentYirState)) {
                // postValue hands the update to the main thread, so it may be called from any
                // thread. Example: if yir-state was a before the loop and b after it, true is
                // posted; a and a post nothing.
                application.loggedIn.postValue(Boolean.TRUE);
            }
            // YIR messages only update the stored state and are never shown
            return InAppMessageOperation.DISCARD;
        }
        // Messages without yir-state are left untouched and shown straight away.
        return InAppMessageOperation.DISPLAY_NOW;
    }

    @Override
    public final void beforeInAppMessageViewClosed(View view, IInAppMessage iInAppMessage) {
        IInAppMessageManagerListener.super.beforeInAppMessageViewClosed(view, iInAppMessage);
    }

    @Override
    public final void beforeInAppMessageViewOpened(View view, IInAppMessage iInAppMessage) {
        IInAppMessageManagerListener.super.beforeInAppMessageViewOpened(view, iInAppMessage);
    }

    @Override
    public final boolean onInAppMessageButtonClicked(IInAppMessage iInAppMessage, MessageButton messageButton) {
        return IInAppMessageManagerListener.super.onInAppMessageButtonClicked(iInAppMessage, messageButton);
    }

    @Override
    public final boolean onInAppMessageClicked(IInAppMessage iInAppMessage) {
        return IInAppMessageManagerListener.super.onInAppMessageClicked(iInAppMessage);
    }

    @Override
    public final void onInAppMessageDismissed(IInAppMessage iInAppMessage) {
        IInAppMessageManagerListener.super.onInAppMessageDismissed(iInAppMessage);
    }

    @Override
    public final boolean onInAppMessageButtonClicked(IInAppMessage iInAppMessage, MessageButton messageButton, InAppMessageCloser inAppMessageCloser) {
        return IInAppMessageManagerListener.super.onInAppMessageButtonClicked(iInAppMessage, messageButton, inAppMessageCloser);
    }

    @Override
    public final boolean onInAppMessageClicked(IInAppMessage iInAppMessage, InAppMessageCloser inAppMessageCloser) {
        return IInAppMessageManagerListener.super.onInAppMessageClicked(iInAppMessage, inAppMessageCloser);
    }
}
