package au.com.melmeren.application.model.geo;

import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.model.geo.ISpatialObject;

import java.io.Serializable;

/** A geofence: a named geometry of a zone, matched at high or low location accuracy. */
public class Fence implements ISpatialObject, Serializable {

    /** High-accuracy fences are hit by a point; low-accuracy ones need the whole accuracy circle. */
    public enum Accuracy {
        Low,
        High
    }

    private String ID;
    private String name;
    private String description;
    private String color;
    private String applicationId;
    private Geometry geometry;
    private Accuracy accuracy = Accuracy.High;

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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public Accuracy getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Accuracy accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Fence)) return false;
        Fence fence = (Fence) o;
        return ID != null ? ID.equals(fence.ID) : fence.ID == null && geometry == fence.geometry;
    }

    @Override
    public int hashCode() {
        return ID != null ? ID.hashCode() : System.identityHashCode(geometry);
    }
}
