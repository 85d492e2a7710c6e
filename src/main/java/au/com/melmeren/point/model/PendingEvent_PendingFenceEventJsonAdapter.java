/*
 * Converts a PendingEvent.PendingFenceEvent to and from a JSON object with four fields: zoneInfo,
 * triggerChainId, spatialObject and fenceEntryEvents. Each field's conversion is handed to a
 * nested Moshi adapter that the constructor fetches once and every call reuses. fromJson walks the
 * object's keys, matches each one against a fixed Options table to pick the adapter, and builds
 * the event only after all four values have arrived. If a value is an explicit JSON null or is
 * missing, reading stops with an exception. toJson always writes all four fields, in the same
 * order as the Options table.
 */
package au.com.melmeren.point.model;

import java.io.IOException;
import au.com.melmeren.model.geo.ISpatialObject;


import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.internal.Util;

import checks.Preconditions;

import kotlin.collections.EmptySet;

public final class PendingEvent_PendingFenceEventJsonAdapter
        extends JsonAdapter {

    /**
     * The four delegate adapters are resolved from the Moshi instance in the constructor, so the
     * cost of lookup is paid once per adapter rather than on each read or write.
     */
    private final JsonAdapter notificationZoneInfoAdapter;

    private final JsonAdapter uUIDAdapter;

    private final JsonAdapter iSpatialObjectAdapter;

    private final JsonAdapter listOfFenceEnteredEventAdapter;

    private final Options options;

    public PendingEvent_PendingFenceEventJsonAdapter(Moshi moshi) {
        super();
        Preconditions.checkNotNullParameter(moshi, "moshi");
        Class zoneInfoClass = NotificationZoneInfo.class;
        // An empty annotation set asks Moshi for the plain adapter of each type, with no qualifier
        // annotations applied.
        Set annotations = EmptySet.INSTANCE;
        this.notificationZoneInfoAdapter = moshi.adapter(zoneInfoClass, annotations, "zoneInfo");
        this.uUIDAdapter = moshi.adapter(UUID.class, annotations, "triggerChainId");
        this.iSpatialObjectAdapter = moshi.adapter(ISpatialObject.class, annotations, "spatialObject");
        // The parameterized List type makes Moshi return an adapter that converts every element
        // with the FenceEnteredEvent adapter, rather than an untyped list adapter.
        this.listOfFenceEnteredEventAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, TriggerEvent.FenceEnteredEvent.class), annotations, "fenceEntryEvents");
        // The position of each name here is the index selectName returns, so this order must match
        // the case labels in fromJson: zoneInfo is 0 and fenceEntryEvents is 3.
        this.options = Options.of("zoneInfo", "triggerChainId", "spatialObject", "fenceEntryEvents");
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // This untyped override only casts and forwards. A value of the wrong type fails with
        // ClassCastException, and a null passes the cast and is rejected by the typed overload.
        this.toJson(writer, ((PendingEvent.PendingFenceEvent)value));
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PendingEvent.PendingFenceEvent)";
    }

    @Override
    public PendingEvent.PendingFenceEvent fromJson(JsonReader reader) throws IOException {
        Preconditions.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        NotificationZoneInfo zoneInfo = null;
        UUID triggerChainId = null;
        ISpatialObject spatialObject = null;
        List fenceEntryEvents = null;
        // A key that appears twice is read twice, and the later value replaces the earlier one.
        while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
                // selectName returns -1 for a name not in the options table. Both the name and its
                // whole value, including any nested object or array, are skipped, so unknown
                // fields are ignored.
                case -1: {
                    reader.skipName();
                    reader.skipValue();
                    break;
                }
                case 0: {
                    zoneInfo = (NotificationZoneInfo)this.notificationZoneInfoAdapter.fromJson(reader);
                    if(zoneInfo == null) {
                        // A key that is present but holds JSON null is reported here, as an
                        // unexpected null. This is a separate error from the missing-key error
                        // raised after the loop.
                        throw Util.unexpectedNull("zoneInfo", "zoneInfo", reader);
                    }
                    break;
                }
                case 1: {
                    triggerChainId = (UUID)this.uUIDAdapter.fromJson(reader);
                    if(triggerChainId == null) {
                        throw Util.unexpectedNull("triggerChainId", "triggerChainId", reader);
                    }
                    break;
                }
                case 2: {
                    spatialObject = (ISpatialObject)this.iSpatialObjectAdapter.fromJson(reader);
                    if(spatialObject == null) {
                        throw Util.unexpectedNull("spatialObject", "spatialObject", reader);
                    }
                    break;
                }
                case 3: {
                    fenceEntryEvents = (List)this.listOfFenceEnteredEventAdapter.fromJson(reader);
                    if(fenceEntryEvents == null) {
                        throw Util.unexpectedNull("fenceEntryEvents", "fenceEntryEvents", reader);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // The object is closed before the required-field checks run. A missing field is therefore
        // detected only after the whole object has been consumed.
        reader.endObject();
        // A local that is still null at this point means its key never appeared, because any
        // explicit null was already rejected inside the loop.
        if(zoneInfo == null) {
            throw Util.missingProperty("zoneInfo", "zoneInfo", reader);
        }
        if(triggerChainId == null) {
            throw Util.missingProperty("triggerChainId", "triggerChainId", reader);
        }
        if(spatialObject == null) {
            throw Util.missingProperty("spatialObject", "spatialObject", reader);
        }
        if(fenceEntryEvents == null) {
            throw Util.missingProperty("fenceEntryEvents", "fenceEntryEvents", reader);
        }
        return new PendingEvent.PendingFenceEvent(zoneInfo, triggerChainId, spatialObject, fenceEntryEvents);
    }

    public void toJson(JsonWriter writer, PendingEvent.PendingFenceEvent event) throws IOException {
        Preconditions.checkNotNullParameter(writer, "writer");
        // A null event is not written as JSON null. The caller has to wrap the adapter in
        // nullSafe() to allow nullable values.
        if(event == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Getter results are passed straight to the delegate adapters, so how a null field is
        // written depends on that delegate.
        writer.beginObject();
        writer.name("zoneInfo");
        this.notificationZoneInfoAdapter.toJson(writer, event.getZoneInfo());
        writer.name("triggerChainId");
        this.uUIDAdapter.toJson(writer, event.getTriggerChainId());
        writer.name("spatialObject");
        this.iSpatialObjectAdapter.toJson(writer, event.getSpatialObject());
        writer.name("fenceEntryEvents");
        this.listOfFenceEnteredEventAdapter.toJson(writer, event.getFenceEntryEvents());
        writer.endObject();
    }
}
