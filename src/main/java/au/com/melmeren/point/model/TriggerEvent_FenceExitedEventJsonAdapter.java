/*
 * Converts TriggerEvent.FenceExitedEvent values to and from JSON objects with Moshi. The
 * constructor fetches per-type adapters, including primitive double and long adapters for the
 * distance and dwell fields. fromJson reads keys by index from a fixed name table, skipping
 * unknown ones and rejecting explicit nulls. It then checks the seven required properties and
 * calls a cached reflective constructor, whose bitmask marks which of eventTime and localEventTime
 * were present. toJson writes all nine properties in a fixed order.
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

public final class TriggerEvent_FenceExitedEventJsonAdapter extends JsonAdapter<
        TriggerEvent.FenceExitedEvent> {
    /**
     * selectName returns these positions, 0 for fenceId through 8 for localEventTime, and the
     * switch cases in fromJson are numbered to match. Any change here must be mirrored there.
     */
    private final JsonReader.Options options =
            JsonReader.Options.of("fenceId", "fenceName", "distance", "distanceRequired",
            "dwellTime", "locations", "applicationState", "eventTime", "localEventTime");

    private final JsonAdapter<UUID> uuidAdapter;

    private final JsonAdapter<String> stringAdapter;

    /**
     * A single double adapter is shared by distance and distanceRequired.
     */
    private final JsonAdapter<Double> doubleAdapter;

    private final JsonAdapter<Long> longAdapter;

    private final JsonAdapter<List<RealLocationDetails>> listOfRealLocationDetailsAdapter;

    private final JsonAdapter<AppState> appStateAdapter;

    private final JsonAdapter<Instant> instantAdapter;

    /**
     * Filled lazily on the first read and reused. It is volatile so other threads see the stored
     * reference, and a race only repeats an equivalent lookup.
     */
    private volatile Constructor<TriggerEvent.FenceExitedEvent> constructorRef;

    public TriggerEvent_FenceExitedEventJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        uuidAdapter = moshi.adapter(UUID.class, EmptySet.INSTANCE, "fenceId");
        stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "fenceName");
        // Adapters are requested for the primitive types double and long. Their boxed results are
        // later unboxed into the constructor's primitive parameters.
        doubleAdapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "distance");
        longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "dwellTime");
        listOfRealLocationDetailsAdapter = moshi.adapter(Types.newParameterizedType(List.class,
                                RealLocationDetails.class), EmptySet.INSTANCE, "locations");
        appStateAdapter = moshi.adapter(AppState.class, EmptySet.INSTANCE, "applicationState");
        instantAdapter = moshi.adapter(Instant.class, EmptySet.INSTANCE, "eventTime");
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TriggerEvent.FenceExitedEvent)";
    }

    @Override
    public TriggerEvent.FenceExitedEvent fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // A cleared bit marks a defaulted property that was present in the JSON
            int _mask = -1;
            UUID fenceId = null;
            String fenceName = null;
            // Numeric fields are held boxed so that null can mean "not seen yet"; a JSON 0
            // therefore counts as present, not missing.
            Double distance = null;
            Double distanceRequired = null;
            Long dwellTime = null;
            List<RealLocationDetails> locations = null;
            AppState applicationState = null;
            Instant eventTime = null;
            String localEventTime = null;
            while (reader.hasNext()) {
                // Index -1 means the key is not in options, and it is skipped along with its
                // value. Repeated keys overwrite the earlier value.
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        fenceId = uuidAdapter.fromJson(reader);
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
                        // The value goes into a temporary so an explicit null can be rejected
                        // before it reaches distance.
                        Double d = doubleAdapter.fromJson(reader);
                        if (d == null) {
                            throw Util.unexpectedNull("distance", "distance", reader);
                        }

                        distance = d.doubleValue();
                        continue;
                    case 3:
                        Double d1 = doubleAdapter.fromJson(reader);
                        if (d1 == null) {
                            throw Util.unexpectedNull("distanceRequired", "distanceRequired", reader);
                        }

                        distanceRequired = d1.doubleValue();
                        continue;
                    case 4:
                        // dwellTime follows the same pattern as the doubles: read, reject null,
                        // then store.
                        Long l = longAdapter.fromJson(reader);
                        if (l == null) {
                            throw Util.unexpectedNull("dwellTime", "dwellTime", reader);
                        }

                        dwellTime = l.longValue();
                        continue;
                    case 5:
                        locations = listOfRealLocationDetailsAdapter.fromJson(reader);
                        if (locations == null) {
                            throw Util.unexpectedNull("locations", "locations", reader);
                        }

                        continue;
                    case 6:
                        applicationState = appStateAdapter.fromJson(reader);
                        if (applicationState == null) {
                            throw Util.unexpectedNull("applicationState", "applicationState", reader);
                        }

                        continue;
                    case 7:
                        eventTime = instantAdapter.fromJson(reader);
                        if (eventTime == null) {
                            throw Util.unexpectedNull("eventTime", "eventTime", reader);
                        }

                        // Clears bit 7 (value 128), matching eventTime as constructor parameter
                        // index 7. Example: if only localEventTime is present, the mask ends as
                        // 0xfffffeff. Bit 7 is then still set, so the constructor supplies its
                        // default eventTime.
                        _mask &= 0xffffff7f;
                        continue;
                    case 8:
                        localEventTime = stringAdapter.fromJson(reader);
                        if (localEventTime == null) {
                            throw Util.unexpectedNull("localEventTime", "localEventTime", reader);
                        }

                        // Clears bit 8 (value 256) for localEventTime, matching parameter index 8.
                        _mask &= 0xfffffeff;
                        continue;
                }
            }
            reader.endObject();
            // Synthetic constructor that applies defaults for properties whose mask bit is still set
            Constructor<TriggerEvent.FenceExitedEvent> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The primitive double, double and long parameter types must match the model
                // constructor exactly. The list ends with the int mask and the marker class, and
                // any mismatch throws NoSuchMethodException, which is rethrown below.
                localConstructor = TriggerEvent.FenceExitedEvent.class.getDeclaredConstructor(UUID.class, String.class, double.class, double.class,
                        long.class, List.class, AppState.class, Instant.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "TriggerEvent.FenceExited\u2026his.constructorRef = it }");
            }
            // Eleven slots: nine properties, the mask and the marker.
            Object[] args = new Object[11];
            // The seven properties without mask bits are required and are tested in declaration
            // order. Only the first one missing is named; a payload lacking both distance and
            // dwellTime reports distance.
            if (fenceId == null) {
                throw Util.missingProperty("fenceId", "fenceId", reader);
            } else {
                args[0] = fenceId;
                if (fenceName == null) {
                    throw Util.missingProperty("fenceName", "fenceName", reader);
                } else {
                    args[1] = fenceName;
                    if (distance == null) {
                        throw Util.missingProperty("distance", "distance", reader);
                    } else {
                        // Stored boxed in the array; Constructor.newInstance unboxes it for the
                        // primitive double parameter.
                        args[2] = distance.doubleValue();
                        if (distanceRequired == null) {
                            throw Util.missingProperty("distanceRequired",
                                    "distanceRequired", reader);
                        } else {
                            args[3] = distanceRequired.doubleValue();
                            if (dwellTime == null) {
                                throw Util.missingProperty("dwellTime", "dwellTime",
                                        reader);
                            } else {
                                args[4] = dwellTime.longValue();
                                if (locations == null) {
                                    throw Util.missingProperty("locations", "locations",
                                            reader);
                                } else {
                                    args[5] = locations;
                                    if (applicationState == null) {
                                        throw Util.missingProperty("applicationState",
                                                "applicationState", reader);
                                    } else {
                                        args[6] = applicationState;
                                        // May be null when absent. The matching mask bit is then
                                        // still set, so the constructor does not take the null as
                                        // the value.
                                        args[7] = eventTime;
                                        args[8] = localEventTime;
                                        args[9] = _mask;
                                        // The marker argument only distinguishes the constructor's
                                        // signature and is null.
                                        args[10] = null;
                                        TriggerEvent.FenceExitedEvent newInstance = localConstructor.newInstance(args);
                                        Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026mask0,\n        null\n    )");
                                        return newInstance;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Rethrows anything unchanged, including InvocationTargetException from newInstance
            // when the model constructor itself fails.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter writer, TriggerEvent.FenceExitedEvent value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");

        if (value_ == null) {
            // A null event is refused; nullSafe() is needed to write JSON null.
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("fenceId");
            uuidAdapter.toJson(writer, value_.getFenceId());
            writer.name("fenceName");
            stringAdapter.toJson(writer, value_.getFenceName());
            writer.name("distance");
            // Numbers go through the shared double adapter, and every key is written in the same
            // order as options.
            doubleAdapter.toJson(writer, value_.getDistance());
            writer.name("distanceRequired");
            doubleAdapter.toJson(writer, value_.getDistanceRequired());
            writer.name("dwellTime");
            longAdapter.toJson(writer, value_.getDwellTime());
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
        // Erasure makes the cast a no-op, so the original throwable escapes without wrapping. The
        // method never returns normally.
        throw (T) thrown;
    }
}
