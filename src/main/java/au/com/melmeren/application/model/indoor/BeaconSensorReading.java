package au.com.melmeren.application.model.indoor;

import au.com.melmeren.application.model.Proximity;

/** One scan result: which beacon was heard and how close it is. */
public class BeaconSensorReading {
    private Beacon beacon;
    private Proximity proximity = Proximity.Unknown;

    public Beacon getBeacon() {
        return beacon;
    }

    public void setBeacon(Beacon beacon) {
        this.beacon = beacon;
    }

    public Proximity getProximity() {
        return proximity;
    }

    public void setProximity(Proximity proximity) {
        this.proximity = proximity;
    }
}
