/*
 * Moshi adapter for PendingEvent.PendingBeaconEvent, mapping it to a JSON object with "zoneInfo",
 * "triggerChainId", "spatialObject" and "beaconDetected" members. The constructor fetches one
 * delegate adapter per field type from the Moshi instance. fromJson reads the members in any order
 * through those delegates, skips unknown names and then requires all four to be present. toJson
 * writes them back in a fixed order. Nested values are read and written entirely by the delegates,
 * so their own format rules apply inside each member.
 */
package au.com.melmeren.point.model;

import au.com.melmeren.model.geo.ISpatialObject;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.EmptySet;

import checks.Preconditions;

public final class PendingEvent_PendingBeaconEventJsonAdapter extends JsonAdapter<PendingEvent.PendingBeaconEvent> {
    private final JsonAdapter<TriggerEvent.BeaconDetectedEvent> beaconDetectedEventAdapter;
    /**
     * selectName returns these positions: 0 zoneInfo, 1 triggerChainId, 2 spatialObject, 3
     * beaconDetected, and -1 for any other name.
     */
    private final JsonReader.Options options = JsonReader.Options.of("zoneInfo", "triggerChainId", "spatialObject", "beaconDetected");
    private final JsonAdapter<ISpatialObject> iSpatialObjectAdapter;
    private final JsonAdapter<NotificationZoneInfo> notificationZoneInfoAdapter;
    private final JsonAdapter<UUID> uUIDAdapter;

    public PendingEvent_PendingBeaconEventJsonAdapter(Moshi moshi) {
        Preconditions.checkParameterIsNotNull(moshi, "moshi");
        Set<Annotation> set = EmptySet.INSTANCE;
        // Each lookup passes no qualifier annotations and names the field for Moshi's error
        // messages. The zoneInfo member is read and written by whatever adapter this Moshi
        // instance supplies for NotificationZoneInfo.
        this.notificationZoneInfoAdapter = moshi.adapter(NotificationZoneInfo.class, set, "zoneInfo");
        this.uUIDAdapter = moshi.adapter(UUID.class, set, "triggerChainId");
        // ISpatialObject is an interface, and Moshi cannot build a reflective adapter for an
        // interface, so this lookup depends on an adapter or factory registered on the Moshi
        // instance.
        this.iSpatialObjectAdapter = moshi.adapter(ISpatialObject.class, set, "spatialObject");
        this.beaconDetectedEventAdapter = moshi.adapter(TriggerEvent.BeaconDetectedEvent.class, set, "beaconDetected");
    }

    @Override
    public PendingEvent.PendingBeaconEvent fromJson(JsonReader jsonReader) throws IOException {
        Preconditions.checkParameterIsNotNull(jsonReader, "reader");
        jsonReader.beginObject();
        NotificationZoneInfo notificationZoneInfo = null;
        UUID uuid = null;
        ISpatialObject iSpatialObject = null;
        TriggerEvent.BeaconDetectedEvent beaconDetectedEvent = null;
        // Reads until the object closes. A repeated member overwrites the value read earlier, so
        // the last occurrence wins.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            // For each of the four members, an explicit JSON null fails at once
                            // with unexpectedNull, naming that member, instead of being treated as
                            // absent.
                            if (selectName == 3 && (beaconDetectedEvent = (TriggerEvent.BeaconDetectedEvent) this.beaconDetectedEventAdapter.fromJson(jsonReader)) == null) {
                                throw Util.unexpectedNull("beaconDetected", "beaconDetected", jsonReader);
                            }
                        } else if ((iSpatialObject = (ISpatialObject) this.iSpatialObjectAdapter.fromJson(jsonReader)) == null) {
                            throw Util.unexpectedNull("spatialObject", "spatialObject", jsonReader);
                        }
                    } else if ((uuid = (UUID) this.uUIDAdapter.fromJson(jsonReader)) == null) {
                        throw Util.unexpectedNull("triggerChainId", "triggerChainId", jsonReader);
                    }
                } else if ((notificationZoneInfo = (NotificationZoneInfo) this.notificationZoneInfoAdapter.fromJson(jsonReader)) == null) {
                    throw Util.unexpectedNull("zoneInfo", "zoneInfo", jsonReader);
                }
            } else {
                // Unknown names are skipped together with their values, so extra members are
                // ignored.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Missing members are reported in field order, so an object missing both triggerChainId
        // and beaconDetected fails on triggerChainId.
        if (notificationZoneInfo == null) {
            throw Util.missingProperty("zoneInfo", "zoneInfo", jsonReader);
        } else if (uuid == null) {
            throw Util.missingProperty("triggerChainId", "triggerChainId", jsonReader);
        } else if (iSpatialObject == null) {
            throw Util.missingProperty("spatialObject", "spatialObject", jsonReader);
        } else if (beaconDetectedEvent != null) {
            // Constructor arguments follow the same order as the options: zone info, trigger chain
            // id, spatial object, beacon event.
            return new PendingEvent.PendingBeaconEvent(notificationZoneInfo, uuid, iSpatialObject, beaconDetectedEvent);
        } else {
            throw Util.missingProperty("beaconDetected", "beaconDetected", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, PendingEvent.PendingBeaconEvent pendingBeaconEvent) throws IOException {
        Preconditions.checkParameterIsNotNull(jsonWriter, "writer");
        // Always writes the four members in the fixed order zoneInfo, triggerChainId,
        // spatialObject, beaconDetected, each through its delegate adapter.
        if (pendingBeaconEvent != null) {
            jsonWriter.beginObject();
            jsonWriter.name("zoneInfo");
            this.notificationZoneInfoAdapter.toJson(jsonWriter, pendingBeaconEvent.getZoneInfo());
            jsonWriter.name("triggerChainId");
            this.uUIDAdapter.toJson(jsonWriter, pendingBeaconEvent.getTriggerChainId());
            jsonWriter.name("spatialObject");
            this.iSpatialObjectAdapter.toJson(jsonWriter, pendingBeaconEvent.getSpatialObject());
            jsonWriter.name("beaconDetected");
            this.beaconDetectedEventAdapter.toJson(jsonWriter, pendingBeaconEvent.getBeaconDetected());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // The capacity of 53 equals the length of
        // "GeneratedJsonAdapter(PendingEvent.PendingBeaconEvent)", so the builder never has to
        // grow.
        StringBuilder sb = new StringBuilder(53);
        sb.append("GeneratedJsonAdapter(PendingEvent.PendingBeaconEvent)");
        String sb2 = sb.toString();
        Preconditions.checkExpressionValueIsNotNull(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }
}
