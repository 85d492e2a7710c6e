/*
 * Builds two Moshi polymorphic adapter factories once, when the class is initialised. One reads
 * and writes TriggerEvent subtypes keyed by the JSON field "eventType", the other Geometry
 * subtypes keyed by "geometry". Each label value selects the concrete class. No fallback is set,
 * so a label with no registered subtype cannot be decoded. The factories take effect only once
 * added to a Moshi builder.
 */
package app.data;

import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.model.geo.LineString;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygon;
import au.com.melmeren.point.model.TriggerEvent;

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

public abstract class PolymorphicAdapters {
    public static final PolymorphicJsonAdapterFactory triggerEventFactory;
    public static final PolymorphicJsonAdapterFactory geometryFactory;

    static {
        // withSubtype returns a new factory rather than changing this one, which is why every step
        // reassigns; registering the same label twice throws IllegalArgumentException.
        PolymorphicJsonAdapterFactory triggerEvents = PolymorphicJsonAdapterFactory.of(TriggerEvent.class, "eventType");
        // Trigger labels come from each TriggerEvent.Type's getJsonName(), so the ten
        // registrations follow whatever names that enum reports.
        triggerEvents = triggerEvents.withSubtype(TriggerEvent.FenceEnteredEvent.class, TriggerEvent.Type.FENCE_ENTERED.getJsonName());
        triggerEvents = triggerEvents.withSubtype(TriggerEvent.FenceExitedEvent.class, TriggerEvent.Type.FENCE_EXITED.getJsonName());
        triggerEvents = triggerEvents.withSubtype(TriggerEvent.BeaconDetectedEvent.class, TriggerEvent.Type.BEACON_DETECTED.getJsonName());
        triggerEvents = triggerEvents.withSubtype(TriggerEvent.BeaconLostEvent.class, TriggerEvent.Type.BEACON_LOST.getJsonName());
        triggerEvents = triggerEvents.withSubtype(TriggerEvent.TempoUpdateEvent.class, TriggerEvent.Type.TEMPO_UPDATE.getJsonName());
        triggerEvents = triggerEvents.withSubtype(TriggerEvent.TempoStopEvent.class, TriggerEvent.Type.TEMPO_STOP.getJsonName());
        triggerEvents = triggerEvents.withSubtype(TriggerEvent.SdkInitEvent.class, TriggerEvent.Type.SDK_INIT.getJsonName());
        triggerEvents = triggerEvents.withSubtype(TriggerEvent.SdkResetEvent.class, TriggerEvent.Type.SDK_RESET.getJsonName());
        triggerEvents = triggerEvents.withSubtype(TriggerEvent.GeoTriggerStartEvent.class, TriggerEvent.Type.GEO_TRIGGER_START.getJsonName());
        triggerEventFactory = triggerEvents.withSubtype(TriggerEvent.GeoTriggerStopEvent.class, TriggerEvent.Type.GEO_TRIGGER_STOP.getJsonName());
        PolymorphicJsonAdapterFactory geometries = PolymorphicJsonAdapterFactory.of(Geometry.class, "geometry");
        // Example: an object with "geometry": "circle" is decoded as Circle, and a Circle written
        // out gets that same label.
        geometries = geometries.withSubtype(Point.class, "point");
        geometries = geometries.withSubtype(Circle.class, "circle");
        geometries = geometries.withSubtype(BoundingBox.class, "boundingBox");
        geometries = geometries.withSubtype(Polygon.class, "polygon");
        geometryFactory = geometries.withSubtype(LineString.class, "lineString");
    }
}
