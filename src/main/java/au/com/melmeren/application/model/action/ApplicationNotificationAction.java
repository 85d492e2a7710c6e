package au.com.melmeren.application.model.action;

import actions.Action;

import java.util.Map;

/** Tells the application about the zone event, with the zone's custom data. */
public class ApplicationNotificationAction extends Action {
    private Map<String, String> customData;

    public Map<String, String> getCustomData() {
        return customData;
    }

    public void setCustomData(Map<String, String> customData) {
        this.customData = customData;
    }
}
