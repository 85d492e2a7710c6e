package app.data;

import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.model.geo.LineString;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygon;
import au.com.melmeren.point.model.TriggerEvent;

/**
 * Pairs subtypes with string labels. Changing a label string changes the label used for that
 * subtype.
 */
public abstract class PolymorphicAdapters {
    public static final li.c_2 triggerEventFactory;
    public static final li.c_2 geometryFactory;

    static {
        // Every TriggerEvent subtype is paired with the getJsonName() of its matching Type
        // constant under the "eventType" key. A subtype left out of this chain gets no label here.
        li.c_2 triggerEvents = li.c_2.b(TriggerEvent.class, "eventType");
        triggerEvents = triggerEvents.c(TriggerEvent.FenceEnteredEvent.class, TriggerEvent.Type.FENCE_ENTERED.getJsonName());
        triggerEvents = triggerEvents.c(TriggerEvent.FenceExitedEvent.class, TriggerEvent.Type.FENCE_EXITED.getJsonName());
        triggerEvents = triggerEvents.c(TriggerEvent.BeaconDetectedEvent.class, TriggerEvent.Type.BEACON_DETECTED.getJsonName());
        triggerEvents = triggerEvents.c(TriggerEvent.BeaconLostEvent.class, TriggerEvent.Type.BEACON_LOST.getJsonName());
        triggerEvents = triggerEvents.c(TriggerEvent.TempoUpdateEvent.class, TriggerEvent.Type.TEMPO_UPDATE.getJsonName());
        triggerEvents = triggerEvents.c(TriggerEvent.TempoStopEvent.class, TriggerEvent.Type.TEMPO_STOP.getJsonName());
        triggerEvents = triggerEvents.c(TriggerEvent.SdkInitEvent.class, TriggerEvent.Type.SDK_INIT.getJsonName());
        triggerEvents = triggerEvents.c(TriggerEvent.SdkResetEvent.class, TriggerEvent.Type.SDK_RESET.getJsonName());
        triggerEvents = triggerEvents.c(TriggerEvent.GeoTriggerStartEvent.class, TriggerEvent.Type.GEO_TRIGGER_START.getJsonName());
        triggerEventFactory = triggerEvents.c(TriggerEvent.GeoTriggerStopEvent.class, TriggerEvent.Type.GEO_TRIGGER_STOP.getJsonName());
        // Geometry subtypes use the literal labels below under the "geometry" key, not names taken
        // from an enum.
        li.c_2 geometries = li.c_2.b(Geometry.class, "geometry");
        geometries = geometries.c(Point.class, "point");
        geometries = geometries.c(Circle.class, "circle");
        geometries = geometries.c(BoundingBox.class, "boundingBox");
        geometries = geometries.c(Polygon.class, "polygon");
        geometryFactory = geometries.c(LineString.class, "lineString");
    }
}
