/*
 * Converts TriggerEvent.FenceEnteredEvent values to and from JSON objects with Moshi. The
 * constructor fetches one adapter per property type from the Moshi instance. Reading walks the
 * object's keys and matches them against a fixed name table. It rejects explicit nulls, skips
 * unknown keys, then builds the event through a cached reflective constructor. That constructor
 * also takes a bitmask telling which of eventTime and localEventTime were supplied. Writing emits
 * all six properties in a fixed order, and the only state kept between calls is the cached
 * constructor.
 */
package au.com.melmeren.point.model;

import java.io.IOException;
import au.com.melmeren.point.net.engine.AppState;


import kotlin.collections.EmptySet;

import com.squareup.moshi.Types;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.UUID;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import org.threeten.bp.Instant;

import kotlin.jvm.internal.Intrinsics;

public final class TriggerEvent_FenceEnteredEventJsonAdapter extends JsonAdapter<
        TriggerEvent.FenceEnteredEvent> {
    /**
     * The order of names here fixes the index that selectName returns, so the switch cases in
     * fromJson depend on it. Inserting or reordering a name shifts every case after it.
     */
    private final JsonReader.Options options =
            JsonReader.Options.of("fenceId", "fenceName", "locations", "applicationState",
            "eventTime", "localEventTime");

    private final JsonAdapter<UUID> uuidAdapter;

    /**
     * One String adapter serves both fenceName and localEventTime, even though only the first of
     * those names is passed when fetching it.
     */
    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<List<RealLocationDetails>> listOfRealLocationDetailsAdapter;

    private final JsonAdapter<AppState> appStateAdapter;

    private final JsonAdapter<Instant> instantAdapter;

    /**
     * Looked up on the first read and reused afterwards. It is volatile so a value stored by one
     * thread is visible to others. Two racing threads each find an equivalent constructor, so
     * storing either one changes nothing.
     */
    private volatile Constructor<TriggerEvent.FenceEnteredEvent> constructorRef;

    public TriggerEvent_FenceEnteredEventJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The empty annotation set asks Moshi for the plain adapter of each type, with no
        // qualifier annotations.
        uuidAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "fenceId");
        stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "fenceName");
        listOfRealLocationDetailsAdapter = moshi.adapter(Types.newParameterizedType(List.class,
                                RealLocationDetails.class), EmptySet.INSTANCE, "locations");
        appStateAdapter = moshi.adapter(AppState.class, EmptySet.INSTANCE, "applicationState");
        instantAdapter = moshi.adapter(Instant.class, EmptySet.INSTANCE, "eventTime");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TriggerEvent.FenceEnteredEvent)";
    }

    @Override
    public TriggerEvent.FenceEnteredEvent fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // A cleared bit marks a defaulted property that was present in the JSON
            int _mask = -1;
            UUID fenceId = null;
            String fenceName = null;
            List<RealLocationDetails> locations = null;
            AppState applicationState = null;
            Instant eventTime = null;
            String localEventTime = null;
            while (reader.hasNext()) {
                // selectName gives the index of a matching key in options, or -1 for a key not in
                // the table. An unknown key is skipped together with its value, so extra fields do
                // not fail the read. A key that appears twice is read twice and the later value
                // wins.
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        fenceId = uuidAdapter.fromJson(reader);
                        // An explicit JSON null is rejected at once rather than treated as absent;
                        // absence is only checked after the loop.
                        if (fenceId == null) {
                            throw Util.unexpectedNull("fenceId", "fenceId", reader);
                        }

                        continue;
                    case 1:
                        fenceName = stringAdapter.fromJson(reader);
                        if (fenceName == null) {
                            throw Util.unexpectedNull("fenceName", "fenceName", reader);
                        }

                        continue;
                    case 2:
                        locations = listOfRealLocationDetailsAdapter.fromJson(reader);
                        if (locations == null) {
                            throw Util.unexpectedNull("locations", "locations", reader);
                        }

                        continue;
                    case 3:
                        applicationState = appStateAdapter.fromJson(reader);
                        if (applicationState == null) {
                            throw Util.unexpectedNull("applicationState",
                                    "applicationState", reader);
                        }

                        continue;
                    case 4:
                        eventTime = instantAdapter.fromJson(reader);
                        if (eventTime == null) {
                            throw Util.unexpectedNull("eventTime", "eventTime", reader);
                        }

                        // Clears bit 4 (value 16), which is eventTime's position among the
                        // constructor parameters; bit i matches parameter i. With both timestamps
                        // present, -1 becomes 0xffffffef and then 0xffffffcf, so the constructor
                        // keeps both values that were read.
                        _mask &= 0xffffffef;
                        continue;
                    case 5:
                        localEventTime = stringAdapter.fromJson(reader);
                        if (localEventTime == null) {
                            throw Util.unexpectedNull("localEventTime", "localEventTime",
                                    reader);
                        }

                        // Clears bit 5 (value 32) for localEventTime. Clearing it again on a
                        // repeated key leaves the mask unchanged.
                        _mask &= 0xffffffdf;
                        continue;
                }
            }
            reader.endObject();
            // Synthetic constructor that applies defaults for properties whose mask bit is still set
            Constructor<TriggerEvent.FenceEnteredEvent> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The parameter list is the six properties followed by the int mask and Kotlin's
                // default-constructor marker. If the model's constructor changes, this list and
                // the args array below must change with it, or the lookup throws
                // NoSuchMethodException.
                localConstructor = TriggerEvent.FenceEnteredEvent.class.getDeclaredConstructor(UUID.class,
                        String.class, List.class, AppState.class, Instant.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "TriggerEvent.FenceEntere\u2026his.constructorRef = it }");
            }
            // Eight slots: six properties, the mask and the marker.
            Object[] args = new Object[8];
            // The four properties without a mask bit are required and are checked in declaration
            // order. For an empty object the error names fenceId, even though all four are
            // missing.
            if (fenceId == null) {
                throw Util.missingProperty("fenceId", "fenceId", reader);
            } else {
                args[0] = fenceId;
                if (fenceName == null) {
                    throw Util.missingProperty("fenceName", "fenceName", reader);
                } else {
                    args[1] = fenceName;
                    if (locations == null) {
                        throw Util.missingProperty("locations", "locations", reader);
                    } else {
                        args[2] = locations;
                        if (applicationState == null) {
                            throw Util.missingProperty("applicationState",
                                    "applicationState", reader);
                        } else {
                            args[3] = applicationState;
                            // These two may still be null here. Their mask bits are then still
                            // set, so the constructor does not take these nulls as the values.
                            args[4] = eventTime;
                            args[5] = localEventTime;
                            args[6] = _mask;
                            // The marker only selects this constructor's signature and is passed
                            // as null.
                            args[7] = null;
                            TriggerEvent.FenceEnteredEvent newInstance = localConstructor.newInstance(args);
                            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026mask0,\n        null\n    )");
                            return newInstance;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Every failure is rethrown unchanged and not unwrapped. This includes
            // NoSuchMethodException from the lookup and InvocationTargetException wrapping an
            // exception thrown by the model's constructor.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter writer, TriggerEvent.FenceEnteredEvent value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        if (value_ == null) {
            // A null event is refused rather than written as JSON null; callers who need null
            // output wrap this adapter with nullSafe().
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Every key is written, including values that were defaulted on read.
            writer.beginObject();
            writer.name("fenceId");
            uuidAdapter.toJson(writer, value_.getFenceId());
            writer.name("fenceName");
            stringAdapter.toJson(writer, value_.getFenceName());
            writer.name("locations");
            listOfRealLocationDetailsAdapter.toJson(writer, value_.getLocations());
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
        // The cast to T is erased at run time, so the throwable propagates as the same object
        // without wrapping. The RuntimeException return type only lets callers write throw before
        // the call; the method never returns.
        throw (T) thrown;
    }
}
