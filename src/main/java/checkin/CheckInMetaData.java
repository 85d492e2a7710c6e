package checkin;

import au.com.melmeren.application.model.Proximity;
import au.com.melmeren.application.model.geo.Fence;
import au.com.melmeren.application.model.indoor.Beacon;
import au.com.melmeren.point.net.engine.ZoneInfo;
import updates.PendingRules;

/**
 * What a check-in is about, gathered while a zone entry is handled: the zone, the fix, the rule,
 * and the fence (with its id and application id) or the beacon (with its id and proximity) that
 * was entered. kind tells the check-in's origin as the engine numbers it.
 */
public final class CheckInMetaData {
    public final int kind;
    public ZoneInfo zoneInfo;
    public PendingRules location;
    public String ruleName;
    public Fence fence;
    public String fenceId;
    public String applicationId;
    public Beacon beacon;
    public Proximity proximity;
    public String beaconId;

    public CheckInMetaData(int kind) {
        this.kind = kind;
    }
}
