/*
 * Converts TriggerEvent.GeoTriggerStartEvent values to and from JSON objects with three keys
 * through Moshi adapters. fromJson requires applicationState and lets eventTime and localEventTime
 * be omitted. Which of those two were seen is recorded in a bitmask passed to a cached reflective
 * constructor that fills in the rest. toJson writes the three keys in a fixed order.
 */
package au.com.melmeren.point.model;

import java.io.IOException;
import au.com.melmeren.point.net.engine.AppState;


import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import org.threeten.bp.Instant;

import kotlin.jvm.internal.Intrinsics;

public final class TriggerEvent_GeoTriggerStartEventJsonAdapter extends JsonAdapter<
        TriggerEvent.GeoTriggerStartEvent> {
    /**
     * selectName returns 0, 1 or 2 by position in this list, and the switch in fromJson relies on
     * that order.
     */
    private final JsonReader.Options options =
            JsonReader.Options.of("applicationState", "eventTime", "localEventTime");

    private final JsonAdapter<AppState> appStateAdapter;

    private final JsonAdapter<Instant> instantAdapter;

    private final JsonAdapter<String> stringAdapter;

    /**
     * Cached after the first lookup; volatile so the stored reference is visible across threads.
     */
    private volatile Constructor<TriggerEvent.GeoTriggerStartEvent> constructorRef;

    public TriggerEvent_GeoTriggerStartEventJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        appStateAdapter = moshi.adapter(AppState.class, EmptySet.INSTANCE, "applicationState");
        instantAdapter = moshi.adapter(Instant.class, EmptySet.INSTANCE, "eventTime");
        // This String adapter is used for localEventTime only.
        stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "localEventTime");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TriggerEvent.GeoTriggerStartEvent)";
    }

    @Override
    public TriggerEvent.GeoTriggerStartEvent fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            reader.beginObject();
            AppState applicationState = null;
            Instant eventTime = null;
            String localEventTime = null;
            // A cleared bit marks a defaulted property that was present in the JSON
            int _mask = -1;
            while (reader.hasNext()) {
                // Unknown keys (-1) are skipped with their values. A repeated key overwrites the
                // earlier value.
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        applicationState = appStateAdapter.fromJson(reader);
                        // An explicit JSON null is an error, not a missing value.
                        if (applicationState == null) {
                            throw Util.unexpectedNull("applicationState",
                                    "applicationState", reader);
                        }

                        continue;
                    case 1:
                        eventTime = instantAdapter.fromJson(reader);
                        if (eventTime == null) {
                            throw Util.unexpectedNull("eventTime", "eventTime", reader);
                        }

                        // Clears bit 1 (value 2) for eventTime, the second constructor parameter.
                        // With only eventTime present, the mask is 0xfffffffd. Bit 2 is still set,
                        // so the constructor supplies localEventTime.
                        _mask &= 0xfffffffd;
                        continue;
                    case 2:
                        localEventTime = stringAdapter.fromJson(reader);
                        if (localEventTime == null) {
                            throw Util.unexpectedNull("localEventTime", "localEventTime", reader);
                        }

                        // Clears bit 2 (value 4) for localEventTime, the third parameter.
                        _mask &= 0xfffffffb;
                        continue;
                }
            }

            reader.endObject();
            // Synthetic constructor that applies defaults for properties whose mask bit is still set
            Constructor<TriggerEvent.GeoTriggerStartEvent> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The three properties followed by the mask and marker. This list must track the
                // model's constructor, or the lookup throws NoSuchMethodException.
                localConstructor = TriggerEvent.GeoTriggerStartEvent.class.getDeclaredConstructor(AppState.class, Instant.class, String.class,
                        int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "TriggerEvent.GeoTriggerS\u2026his.constructorRef = it }");
            }

            // Five slots: three properties, the mask and the marker.
            Object[] args = new Object[5];
            // applicationState is the only required key, so an empty JSON object fails here.
            if (applicationState == null) {
                throw Util.missingProperty("applicationState", "applicationState", reader);
            } else {
                args[0] = applicationState;
                // Either timestamp may be null here, and its set mask bit keeps the constructor
                // from taking that null as the value.
                args[1] = eventTime;
                args[2] = localEventTime;
                args[3] = _mask;
                args[4] = null;
                TriggerEvent.GeoTriggerStartEvent newInstance = localConstructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026mask0,\n        null\n    )");
                return newInstance;
            }
        } catch (Throwable t) {
            // Every throwable, including reflective exceptions, is rethrown unchanged.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter writer, TriggerEvent.GeoTriggerStartEvent value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        if (value_ == null) {
            // A null event is refused; nullSafe() is needed to write JSON null.
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // All three keys are written, whether or not they were defaulted when read.
            writer.beginObject();
            writer.name("applicationState");
            appStateAdapter.toJson(writer, value_.getApplicationState());
            writer.name("eventTime");
            instantAdapter.toJson(writer, value_.getEventTime());
            writer.name("localEventTime");
            stringAdapter.toJson(writer, value_.getLocalEventTime());
            writer.endObject();
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the throwable as-is, and the method never returns.
        throw (T) thrown;
    }
}
