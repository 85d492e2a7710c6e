/*
 * Serializes RealLocationDetails as a JSON object of eight fields. Four are required: longitude,
 * latitude, horizontalAccuracy and time. The other four are optional: altitude, verticalAccuracy,
 * bearing and speed. fromJson collects the values into boxed locals and clears one bit of an int
 * mask for each optional field it reads. It then calls, by reflection, a constructor that takes
 * the eight values, the mask and a marker argument. That constructor is looked up on first use and
 * cached in a volatile field. toJson writes every field in declaration order, including optional
 * ones whose value is null.
 */
package au.com.melmeren.point.model;


import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import com.squareup.moshi.internal.Util;

import org.threeten.bp.Instant;

import checks.Preconditions;

import kotlin.collections.EmptySet;

public final class RealLocationDetailsJsonAdapter extends JsonAdapter {
    /**
     * The doubleAdapter serves both longitude and latitude, because Moshi returns one adapter per
     * type and annotation set, whatever field name is passed.
     */
    private final JsonAdapter doubleAdapter;
    private final JsonAdapter floatAdapter;

    private final JsonAdapter instantAdapter;
    /**
     * The nullable adapters are built from the boxed Double and Float classes rather than the
     * primitive types. They are used only for the four optional fields, whose values may be null.
     */
    private final JsonAdapter nullableDoubleAdapter;
    private final JsonAdapter nullableFloatAdapter;
    /**
     * This field is null until the first successful fromJson call stores the reflected
     * constructor. If two calls arrive together before that, each may look up the constructor and
     * store the same one.
     */
    private volatile Constructor<RealLocationDetails> constructorRef;
    private final Options options;

    public RealLocationDetailsJsonAdapter(Moshi moshi) {
        super();
        Preconditions.checkNotNullParameter(moshi, "moshi");
        // Indexes 0–3 here are the required fields and 4–7 the optional ones. An optional field's
        // index is also the bit that fromJson clears in the mask and its slot in the args array.
        this.options = Options.of("longitude", "latitude", "horizontalAccuracy", "time", "altitude", "verticalAccuracy", "bearing", "speed");
        Set annotations = EmptySet.INSTANCE;
        this.doubleAdapter = moshi.adapter(Double.TYPE, annotations, "longitude");
        this.floatAdapter = moshi.adapter(Float.TYPE, annotations, "horizontalAccuracy");
        this.instantAdapter = moshi.adapter(Instant.class, annotations, "time");
        this.nullableDoubleAdapter = moshi.adapter(Double.class, annotations, "altitude");
        this.nullableFloatAdapter = moshi.adapter(Float.class, annotations, "verticalAccuracy");
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        this.toJson(writer, ((RealLocationDetails)value));
    }

    @Override
    public RealLocationDetails fromJson(JsonReader reader) throws IOException {
        try {
            Preconditions.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // A cleared bit tells the synthetic constructor that the parameter at that index was read
            int mask = -1;
            // These are boxed so that null can mean "not read". None of them can hold an explicit
            // null after a required-field case runs, because those cases throw.
            Double longitude = null;
            Double latitude = null;
            Float horizontalAccuracy = null;
            Instant time = null;
            Double altitude = null;
            Float verticalAccuracy = null;
            Float bearing = null;
            Float speed = null;
            while(reader.hasNext()) {
                switch(reader.selectName(this.options)) {
                    case -1: {
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                    case 0: {
                        longitude = (Double)this.doubleAdapter.fromJson(reader);
                        if(longitude == null) {
                            throw Util.unexpectedNull("longitude", "longitude", reader);
                        }
                        break;
                    }
                    case 1: {
                        latitude = (Double)this.doubleAdapter.fromJson(reader);
                        if(latitude == null) {
                            throw Util.unexpectedNull("latitude", "latitude", reader);
                        }
                        break;
                    }
                    case 2: {
                        horizontalAccuracy = (Float)this.floatAdapter.fromJson(reader);
                        if(horizontalAccuracy == null) {
                            throw Util.unexpectedNull("horizontalAccuracy", "horizontalAccuracy", reader);
                        }
                        break;
                    }
                    case 3: {
                        time = (Instant)this.instantAdapter.fromJson(reader);
                        if(time == null) {
                            throw Util.unexpectedNull("time", "time", reader);
                        }
                        break;
                    }
                    case 4: {
                        altitude = (Double)this.nullableDoubleAdapter.fromJson(reader);
                        // (int) 4294967279L is 2^32 − 17, which as an int is -17, or ~(1 << 4). It
                        // clears bit 4, the altitude slot. An explicit JSON null for altitude
                        // still clears the bit, so the constructor is passed null rather than left
                        // to pick its own value.
                        mask &= (int) 4294967279L;
                        break;
                    }
                    case 5: {
                        verticalAccuracy = (Float)this.nullableFloatAdapter.fromJson(reader);
                        // 2^32 − 33 truncates to ~(1 << 5), which clears bit 5 for
                        // verticalAccuracy.
                        mask &= (int) 4294967263L;
                        break;
                    }
                    case 6: {
                        bearing = (Float)this.nullableFloatAdapter.fromJson(reader);
                        // 2^32 − 65 truncates to ~(1 << 6), which clears bit 6 for bearing.
                        mask &= (int) 4294967231L;
                        break;
                    }
                    case 7: {
                        speed = (Float)this.nullableFloatAdapter.fromJson(reader);
                        // 2^32 − 129 truncates to ~(1 << 7), which clears bit 7 for speed.
                        mask &= (int) 4294967167L;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            reader.endObject();
            Constructor<RealLocationDetails> constructor = this.constructorRef;
            if(constructor == null) {
                // The parameter list must exactly match the eight field types in order, followed
                // by the int mask and the marker class. If it does not match,
                // NoSuchMethodException is thrown and rethrown unchanged.
                constructor = RealLocationDetails.class.getDeclaredConstructor(Double.TYPE, Double.TYPE, Float.TYPE, Instant.class, Double.class, Float.class, Float.class, Float.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Preconditions.checkNotNullExpressionValue(constructor, "RealLocationDetails::cla…his.constructorRef = it }");
            }
            Object[] args = new Object[10];
            // The required checks run after the constructor lookup. A missing field is reported by
            // name, with the reader's path, before any instance is created.
            if(longitude == null) {
                throw Util.missingProperty("longitude", "longitude", reader);
            }
            args[0] = longitude;
            if(latitude == null) {
                throw Util.missingProperty("latitude", "latitude", reader);
            }
            args[1] = latitude;
            if(horizontalAccuracy == null) {
                throw Util.missingProperty("horizontalAccuracy", "horizontalAccuracy", reader);
            }
            args[2] = horizontalAccuracy;
            if(time == null) {
                throw Util.missingProperty("time", "time", reader);
            }
            args[3] = time;
            // Optional values go into their slots even when null. Whether the constructor uses a
            // slot is decided by the mask, not by the slot's value.
            args[4] = altitude;
            args[5] = verticalAccuracy;
            args[6] = bearing;
            args[7] = speed;
            // For example, if only altitude and speed were present, the mask is -1 & -17 & -129 =
            // -145. Bits 5 and 6 stay set, marking verticalAccuracy and bearing as absent.
            args[8] = mask;
            args[9] = null;
            // An exception thrown inside the constructor arrives as an InvocationTargetException.
            // The catch below rethrows it as it is, not its cause.
            Object result = constructor.newInstance(args);
            Preconditions.checkNotNullExpressionValue(result, "localConstructor.newInst…mask0,\n        null\n    )");
            return (RealLocationDetails)result;
        } catch(Throwable thrown) {
            // Every throwable, including IOException and the missing or unexpected-null
            // exceptions, is rethrown as the same object, so callers see the original type.
            throw sneakyRethrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, RealLocationDetails value) throws IOException {
        Preconditions.checkNotNullParameter(writer, "writer");
        if(value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("longitude");
        // The primitive getters are boxed so that they can go through the generic adapter API.
        this.doubleAdapter.toJson(writer, Double.valueOf(value.getLongitude()));
        writer.name("latitude");
        this.doubleAdapter.toJson(writer, Double.valueOf(value.getLatitude()));
        writer.name("horizontalAccuracy");
        this.floatAdapter.toJson(writer, Float.valueOf(value.getHorizontalAccuracy()));
        writer.name("time");
        this.instantAdapter.toJson(writer, value.getTime());
        writer.name("altitude");
        // A null optional value is handed to the nullable adapter, which writes it. The key then
        // appears with a null value rather than being left out.
        this.nullableDoubleAdapter.toJson(writer, value.getAltitude());
        writer.name("verticalAccuracy");
        this.nullableFloatAdapter.toJson(writer, value.getVerticalAccuracy());
        writer.name("bearing");
        this.nullableFloatAdapter.toJson(writer, value.getBearing());
        writer.name("speed");
        this.nullableFloatAdapter.toJson(writer, value.getSpeed());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RealLocationDetails)";
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape a method that does not declare it.
        // The RuntimeException return type exists only so that callers can write "throw
        // sneakyRethrow(...)", and the method never returns normally.
        throw (T) thrown;
    }
}
