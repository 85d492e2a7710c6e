package au.com.melmeren.point.model;

import ui.shapes.Helpers;

import java.lang.reflect.Constructor;

import json.CodecRegistry;
import json.JsonCodec;
import json.JsonInput;
import json.JsonOutput;
import json.NameOptions;

import jsonutil.DatabaseHolder;

import checks.Preconditions;

import collections.EmptySets;

public final class DeviceInfoJsonAdapter extends JsonCodec<DeviceInfo> {
    private volatile Constructor<DeviceInfo> constructorRef;
    /**
     * Array index is the value selectName returns, so any reorder here must be matched by the
     * branches in fromJson.
     */
    private final NameOptions options = NameOptions.of(new String[]{"os", "osVersion", "deviceType"});
    private final JsonCodec<String> stringAdapter;

    public DeviceInfoJsonAdapter(CodecRegistry moshi) {
        Preconditions.checkNotNull(moshi, "moshi");
        // One String adapter is shared by all three properties.
        this.stringAdapter = moshi.adapter(String.class, EmptySets.INSTANCE, "os");
    }

    public String toString() {
        // 32 is the length of the adapter name text.
        return Helpers.buildAndCheck(32, "GeneratedJsonAdapter(DeviceInfo)", "StringBuilder(capacity).…builderAction).toString()");
    }

    public DeviceInfo fromJson(JsonInput reader) {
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
                // Unknown names are skipped with their values; a repeated known name overwrites
                // the earlier value.
                if (b0 == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (b0 != 0) {
                    if (b0 != 1) {
                        if (b0 == 2) {
                            str3 = (String) this.stringAdapter.fromJson(reader);
                            // An explicit JSON null fails here, unlike a missing key, which leaves
                            // the string null and its bit set.
                            if (str3 == null) {
                                throw DatabaseHolder.unexpectedNull("deviceType", "deviceType", reader);
                            }
                            // Clears bit 2 (value 4). With only os and deviceType present, i ends
                            // as -1 & -2 & -5 = -6, leaving the osVersion bit set.
                            i &= -5;
                        }
                    } else {
                        str2 = (String) this.stringAdapter.fromJson(reader);
                        if (str2 == null) {
                            throw DatabaseHolder.unexpectedNull("osVersion", "osVersion", reader);
                        }
                        i &= -3;
                    }
                } else {
                    str = (String) this.stringAdapter.fromJson(reader);
                    if (str == null) {
                        throw DatabaseHolder.unexpectedNull("os", "os", reader);
                    }
                    i &= -2;
                }
            }
            reader.endObject();
            // A race between threads only repeats the same lookup; volatile publishes the cached
            // result.
            Constructor<DeviceInfo> constructor = this.constructorRef;
            if (constructor == null) {
                // This parameter list must match the declared constructor exactly, or
                // NoSuchMethodException leaves fromJson.
                constructor = DeviceInfo.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.TYPE, DatabaseHolder.defaultConstructorMarker);
                this.constructorRef = constructor;
                Preconditions.checkExpressionValueIsNotNull(constructor, "DeviceInfo::class.java.g…his.constructorRef = it }");
            }
            DeviceInfo newInstance = constructor.newInstance(str, str2, str3, Integer.valueOf(i), null);
            Preconditions.checkExpressionValueIsNotNull(newInstance, "localConstructor.newInst…mask0,\n        null\n    )");
            return newInstance;
        } catch (Throwable thrown) {
            // Reader and reflection exceptions propagate unchanged, checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    public void toJson(JsonOutput writer, DeviceInfo deviceInfo) {
        Preconditions.checkNotNull(writer, "writer");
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
