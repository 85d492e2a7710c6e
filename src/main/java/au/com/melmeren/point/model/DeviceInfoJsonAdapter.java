/*
 * Converts DeviceInfo to and from a JSON object with the string properties os, osVersion and
 * deviceType. fromJson reads the names in any order and records in a bit mask which properties
 * appeared. It then builds the object through a reflective constructor that takes the three
 * strings, the mask and a marker; that constructor is looked up once and cached in constructorRef.
 * toJson writes all three properties back in a fixed order through the one shared String adapter.
 */
package au.com.melmeren.point.model;


import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import checks.Preconditions;

import kotlin.collections.EmptySet;

public final class DeviceInfoJsonAdapter extends JsonAdapter<DeviceInfo> {
    /**
     * Filled on the first fromJson call. It is volatile so other threads see the stored reference;
     * a race between threads only repeats the lookup, which finds the same constructor.
     */
    private volatile Constructor<DeviceInfo> constructorRef;
    /**
     * selectName returns a name's index in this array (0 os, 1 osVersion, 2 deviceType), which
     * fromJson branches on, and -1 for any other name.
     */
    private final JsonReader.Options options = JsonReader.Options.of(new String[]{"os", "osVersion", "deviceType"});
    private final JsonAdapter<String> stringAdapter;

    public DeviceInfoJsonAdapter(Moshi moshi) {
        Preconditions.checkNotNull(moshi, "moshi");
        // This one String adapter serves all three properties, both when reading and when writing.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "os");
    }

    public String toString() {
        return "GeneratedJsonAdapter(DeviceInfo)";
    }

    public DeviceInfo fromJson(JsonReader reader) throws IOException {
        try {
            Preconditions.checkNotNull(reader, "reader");
            reader.beginObject();
            String str = null;
            String str2 = null;
            String str3 = null;
            // Each property read clears its bit, so the constructor keeps the defaults only for missing ones.
            int i = -1;
            while (reader.hasNext()) {
                int b0 = reader.selectName(this.options);
                // An unknown property has both its name and its value consumed so the reader stays
                // aligned on the next name.
                if (b0 == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (b0 != 0) {
                    if (b0 != 1) {
                        if (b0 == 2) {
                            str3 = (String) this.stringAdapter.fromJson(reader);
                            // An explicit JSON null is an error rather than a fallback to the
                            // default, because only an absent property leaves its mask bit set.
                            if (str3 == null) {
                                throw Util.unexpectedNull("deviceType", "deviceType", reader);
                            }
                            i &= -5;
                        }
                    } else {
                        str2 = (String) this.stringAdapter.fromJson(reader);
                        if (str2 == null) {
                            throw Util.unexpectedNull("osVersion", "osVersion", reader);
                        }
                        i &= -3;
                    }
                } else {
                    str = (String) this.stringAdapter.fromJson(reader);
                    if (str == null) {
                        throw Util.unexpectedNull("os", "os", reader);
                    }
                    i &= -2;
                }
            }
            reader.endObject();
            Constructor<DeviceInfo> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = DeviceInfo.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Preconditions.checkExpressionValueIsNotNull(constructor, "DeviceInfo::class.java.g…his.constructorRef = it }");
            }
            // The strings follow the constructor's parameter order, then the boxed mask and null
            // for the marker parameter.
            DeviceInfo newInstance = constructor.newInstance(str, str2, str3, Integer.valueOf(i), null);
            Preconditions.checkExpressionValueIsNotNull(newInstance, "localConstructor.newInst…mask0,\n        null\n    )");
            return newInstance;
        } catch (Throwable thrown) {
            // Catching every Throwable lets the checked exceptions of the reflective lookup and
            // call, and the errors from Util, leave unchanged even though fromJson declares only
            // IOException.
            throw sneakyThrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, DeviceInfo deviceInfo) throws IOException {
        Preconditions.checkNotNull(writer, "writer");
        // A null DeviceInfo is refused here, so callers that may hold null must write through the
        // adapter's nullSafe wrapper.
        if (deviceInfo == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("os");
        this.stringAdapter.toJson(writer, deviceInfo.getOs());
        writer.name("osVersion");
        this.stringAdapter.toJson(writer, deviceInfo.getOsVersion());
        writer.name("deviceType");
        this.stringAdapter.toJson(writer, deviceInfo.getDeviceType());
        writer.endObject();
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
