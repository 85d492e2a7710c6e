package au.com.melmeren.application.model.action;

import actions.Action;

/**
 * Marks a rule's zone: its id and name, whether leaving it is tracked (check-out), whether the
 * application is told, and how long the zone stays quiet after it triggers.
 */
public class ZoneCheckInOutAction extends Action {
    private String zoneId;
    private String zoneName;
    private String zoneDescription;
    private boolean checkOut;
    private boolean notifyApplication;
    private double suppressionSeconds;

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneDescription() {
        return zoneDescription;
    }

    public void setZoneDescription(String zoneDescription) {
        this.zoneDescription = zoneDescription;
    }

    public boolean isCheckOut() {
        return checkOut;
    }

    public void setCheckOut(boolean checkOut) {
        this.checkOut = checkOut;
    }

    public boolean isNotifyApplication() {
        return notifyApplication;
    }

    public void setNotifyApplication(boolean notifyApplication) {
        this.notifyApplication = notifyApplication;
    }

    public double getSuppressionSeconds() {
        return suppressionSeconds;
    }

    public void setSuppressionSeconds(double suppressionSeconds) {
        this.suppressionSeconds = suppressionSeconds;
    }
}
