package au.com.melmeren.application.model.filter.impl;

import android.content.Context;

import au.com.melmeren.application.model.Proximity;
import au.com.melmeren.application.model.filter.CriterionKeys;
import au.com.melmeren.application.model.indoor.Beacon;
import au.com.melmeren.application.model.indoor.BeaconSensorReading;
import au.com.melmeren.model.geo.ISpatialObject;

import app.criteria2.ProviderCriterion;

import filter.ISpatialFilter;

/** Holds while the beacon is heard at the filter's proximity or closer. */
public class BeaconFilter extends ProviderCriterion implements ISpatialFilter {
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

    @Override
    public ISpatialObject getSpatialObject() {
        return beacon;
    }

    @Override
    public String getCriterionProviderKey() {
        return CriterionKeys.Beacons.name();
    }

    /** The data is a beacon reading; an unknown proximity in the filter accepts any reading. */
    @Override
    public boolean evaluateInternal(Context context, Object data) {
        if (!(data instanceof BeaconSensorReading) || beacon == null) {
            return false;
        }
        BeaconSensorReading reading = (BeaconSensorReading) data;
        if (!beacon.equals(reading.getBeacon()) || reading.getProximity() == Proximity.Unknown) {
            return false;
        }
        return proximity == Proximity.Unknown || reading.getProximity().ordinal() <= proximity.ordinal();
    }
}
