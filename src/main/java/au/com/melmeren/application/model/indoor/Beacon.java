package au.com.melmeren.application.model.indoor;

import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.model.geo.ISpatialObject;
import au.com.melmeren.model.geo.Location;

import java.io.Serializable;
import java.util.UUID;

/** A BLE beacon of a zone: its identity (MAC address or proximity UUID/major/minor) and where it is. */
public class Beacon implements ISpatialObject, Serializable {
    private String ID;
    private String name;
    private String description;
    private String status;
    private String macAddress;
    private UUID proximityUUID;
    private int major;
    private int minor;
    private int txPower;
    private int range;
    private boolean isPrivate;
    private BeaconType type;
    private Location location;

    @Override
    public String getID() {
        return ID;
    }

    public void setID(String id) {
        this.ID = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public UUID getProximityUUID() {
        return proximityUUID;
    }

    public void setProximityUUID(UUID proximityUUID) {
        this.proximityUUID = proximityUUID;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public int getMinor() {
        return minor;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public int getTxPower() {
        return txPower;
    }

    public void setTxPower(int txPower) {
        this.txPower = txPower;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public BeaconType getType() {
        return type;
    }

    public void setType(BeaconType type) {
        this.type = type;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /** The beacon's position, or null when it has no location. */
    public Geometry getGeometry() {
        return location != null ? location.getPoint() : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Beacon)) return false;
        Beacon beacon = (Beacon) o;
        return ID != null && ID.equals(beacon.ID);
    }

    @Override
    public int hashCode() {
        return ID != null ? ID.hashCode() : super.hashCode();
    }
}
