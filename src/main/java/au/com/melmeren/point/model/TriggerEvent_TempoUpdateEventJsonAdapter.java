/*
 * Converts a TempoUpdateEvent to and from a JSON object with the keys destinationId, locations,
 * applicationState, eventTime and localEventTime. locations is a list of RealLocationDetails
 * handled by a parameterized list adapter from Moshi. Writing emits all five keys in a fixed
 * order. Reading accepts keys in any order and skips unknown ones. It then invokes a cached
 * reflective constructor with the values, an int mask of defaulted parameters and a marker.
 * destinationId, locations and applicationState are required; the two time values may be absent
 * and take defaults.
 */
package au.com.melmeren.point.model;

import java.io.IOException;
import au.com.melmeren.point.model.TriggerEvent.TempoUpdateEvent;
import au.com.melmeren.point.net.engine.AppState;


import java.lang.reflect.Constructor;
import java.util.List;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import org.threeten.bp.Instant;

import checks.Preconditions;

public final class TriggerEvent_TempoUpdateEventJsonAdapter extends
        JsonAdapter<TriggerEvent.TempoUpdateEvent> {
    private final JsonAdapter<AppState> appStateAdapter;
    private volatile Constructor<TriggerEvent.TempoUpdateEvent> constructorRef;
    private final JsonAdapter<Instant> instantAdapter;
    private final JsonAdapter<List<RealLocationDetails>> listOfRealLocationDetailsAdapter;
    private final Options options;
    private final JsonAdapter<String> stringAdapter;


    public TriggerEvent_TempoUpdateEventJsonAdapter(Moshi moshi) {
        Preconditions.checkNotNullParameter(moshi, "moshi");
        // Positions in this list (0 to 4) are the values selectName yields and the switch in
        // fromJson matches on.
        Options of = Options
                .of("destinationId", "locations", "applicationState", "eventTime",
                        "localEventTime");
        this.options = of;
        Class<String> cls = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<String> adapter = moshi.adapter(cls, emptySet, "destinationId");
        this.stringAdapter = adapter;
        // newParameterizedType asks Moshi for an adapter of List<RealLocationDetails>, so each
        // element goes through the RealLocationDetails adapter.
        JsonAdapter<List<RealLocationDetails>> adapter2 = moshi
                .adapter(com.squareup.moshi.Types.newParameterizedType(List.class, RealLocationDetails.class), emptySet, "locations");
        this.listOfRealLocationDetailsAdapter = adapter2;
        JsonAdapter<AppState> adapter3 = moshi.adapter(AppState.class, emptySet, "applicationState");
        this.appStateAdapter = adapter3;
        JsonAdapter<Instant> adapter4 = moshi.adapter(Instant.class, emptySet, "eventTime");
        this.instantAdapter = adapter4;
    }

    @Override
    public void toJson(JsonWriter writer, TempoUpdateEvent tempoUpdateEvent) throws IOException {
        Preconditions.checkNotNullParameter(writer, "writer");
        if (tempoUpdateEvent != null) {
            writer.beginObject();
            writer.name("destinationId");
            this.stringAdapter.toJson(writer, tempoUpdateEvent.getDestinationId());
            writer.name("locations");
            this.listOfRealLocationDetailsAdapter.toJson(writer, tempoUpdateEvent.getLocations());
            writer.name("applicationState");
            this.appStateAdapter.toJson(writer, tempoUpdateEvent.getApplicationState());
            writer.name("eventTime");
            this.instantAdapter.toJson(writer, tempoUpdateEvent.getEventTime());
            writer.name("localEventTime");
            // The same String adapter that wrote destinationId writes localEventTime.
            this.stringAdapter.toJson(writer, tempoUpdateEvent.getLocalEventTime());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TriggerEvent.TempoUpdateEvent)";
    }

    @Override
    public TempoUpdateEvent fromJson(JsonReader jsonReader) throws IOException {
        try {
            Preconditions.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            AppState appState = null;
            List<RealLocationDetails> list = null;
            // Starts with every bit set; clearing bit 3 or bit 4 tells the constructor that
            // eventTime or localEventTime was supplied.
            int i = -1;
            Instant instant = null;
            String str = null;
            String str2 = null;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                // Case order in this switch does not matter; each case is keyed by its index in
                // options, with -1 for unknown names.
                switch (selectName) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 1:
                        list = this.listOfRealLocationDetailsAdapter.fromJson(jsonReader);
                        // A JSON null for locations is rejected; an empty JSON array yields an
                        // empty list and passes.
                        if (list == null) {
                            throw Util.unexpectedNull("locations", "locations", jsonReader);
                        }
                        break;
                    case 2:
                        appState = this.appStateAdapter.fromJson(jsonReader);
                        if (appState == null) {
                            throw Util
                                    .unexpectedNull("applicationState", "applicationState", jsonReader);
                        }
                        break;
                    case 3:
                        instant = this.instantAdapter.fromJson(jsonReader);
                        if (instant == null) {
                            throw Util.unexpectedNull("eventTime", "eventTime", jsonReader);
                        }
                        // (int) 4294967287L is -9, which clears bit 3 (value 8), matching
                        // eventTime at constructor parameter index 3.
                        i &= (int) 4294967287L;
                        break;
                    case 4:
                        str = this.stringAdapter.fromJson(jsonReader);
                        if (str == null) {
                            throw Util
                                    .unexpectedNull("localEventTime", "localEventTime", jsonReader);
                        }
                        // (int) 4294967279L is -17, clearing bit 4 (value 16) for localEventTime;
                        // reading only eventTime leaves the mask at -9.
                        i &= (int) 4294967279L;
                        break;
                    case 0:
                        str2 = this.stringAdapter.fromJson(jsonReader);
                        if (str2 == null) {
                            throw Util
                                    .unexpectedNull("destinationId", "destinationId", jsonReader);
                        }
                        break;
                }
            }
            jsonReader.endObject();
            Constructor<TriggerEvent.TempoUpdateEvent> constructor = this.constructorRef;
            if (constructor == null) {
                // The list parameter is given as the raw List.class, since reflection matches
                // erased parameter types.
                Constructor<TriggerEvent.TempoUpdateEvent> declaredConstructor = TempoUpdateEvent.class
                        .getDeclaredConstructor(
                                new Class[]{String.class, List.class, AppState.class, Instant.class,
                                        String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = declaredConstructor;
                Preconditions
                        .checkNotNullExpressionValue(declaredConstructor, "TriggerEvent.TempoUpdate\u2026tructorRef =\n        it }");
                constructor = declaredConstructor;
            }
            Object[] objArr = new Object[7];
            // Required values are tested in parameter order, so the first missing one among
            // destinationId, locations and applicationState is reported.
            if (str2 != null) {
                objArr[0] = str2;
                if (list != null) {
                    objArr[1] = list;
                    if (appState != null) {
                        objArr[2] = appState;
                        // eventTime and localEventTime may be null here; their set mask bits make
                        // the constructor use its defaults instead.
                        objArr[3] = instant;
                        objArr[4] = str;
                        objArr[5] = Integer.valueOf(i);
                        objArr[6] = null;
                        TriggerEvent.TempoUpdateEvent newInstance = constructor.newInstance(objArr);
                        Preconditions.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026mask0,\n        null\n    )");
                        return newInstance;
                    }
                    throw Util
                            .missingProperty("applicationState", "applicationState", jsonReader);
                }
                throw Util.missingProperty("locations", "locations", jsonReader);
            }
            throw Util.missingProperty("destinationId", "destinationId", jsonReader);
        } catch (Throwable throwable) {
            // Reflection failures and JsonDataException propagate unchanged, not wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown and the RuntimeException
        // return type exists only for the throw rethrow(...) form.
        throw (T) thrown;
    }
}
