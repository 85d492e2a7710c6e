/*
 * Converts GlobalConfigResponse to and from JSON objects with Moshi, reading the three fields by
 * name in any order and writing them in a fixed order. All three are required and must be
 * non-null: a JSON null fails at once, and an absent key fails after the object closes. A single
 * String adapter, fetched once in the constructor, handles every value.
 */
package au.com.melmeren.point.api;


import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.EmptySet;

public final class GlobalConfigResponseJsonAdapter extends JsonAdapter<GlobalConfigResponse> {
    /**
     * The order here fixes the indexes that selectName returns: 0 for pointApiUrl, 1 for
     * notificationUrl and 2 for sdkConfigUrl.
     */
    private final JsonReader.Options options = JsonReader.Options.of("pointApiUrl", "notificationUrl", "sdkConfigUrl");

    private final JsonAdapter<String> stringAdapter;

    @SuppressWarnings("unchecked")
    public GlobalConfigResponseJsonAdapter(Moshi moshi) {
        super();
        // The empty set means no qualifier annotations, so this is Moshi's plain String adapter.
        stringAdapter = moshi.adapter(String.class, (Set) EmptySet.INSTANCE, "pointApiUrl");
    }

    @Override
    public final GlobalConfigResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String pointApiUrl = null;
        String notificationUrl = null;
        String sdkConfigUrl = null;
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options.
            switch (reader.selectName(options)) {
                case -1:
                    // Unknown name: skip it together with its value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value.
                    pointApiUrl = stringAdapter.fromJson(reader);
                    if (pointApiUrl == null) {
                        throw Util.unexpectedNull("pointApiUrl", "pointApiUrl", reader);
                    }
                    break;
                case 1:
                    notificationUrl = stringAdapter.fromJson(reader);
                    if (notificationUrl == null) {
                        throw Util.unexpectedNull("notificationUrl", "notificationUrl", reader);
                    }
                    break;
                case 2:
                    sdkConfigUrl = stringAdapter.fromJson(reader);
                    if (sdkConfigUrl == null) {
                        throw Util.unexpectedNull("sdkConfigUrl", "sdkConfigUrl", reader);
                    }
                    break;
                // selectName yields only -1 or an index of options, so no other value arrives
                // here.
                default:
                    break;
            }
        }
        reader.endObject();
        // These checks catch keys that never appeared; for example,
        // {"pointApiUrl":"a","notificationUrl":"b"} fails here on sdkConfigUrl, while an extra
        // unknown key on its own is skipped without error.
        if (pointApiUrl == null) {
            throw Util.missingProperty("pointApiUrl", "pointApiUrl", reader);
        }
        if (notificationUrl == null) {
            throw Util.missingProperty("notificationUrl", "notificationUrl", reader);
        }
        if (sdkConfigUrl == null) {
            throw Util.missingProperty("sdkConfigUrl", "sdkConfigUrl", reader);
        }
        return new GlobalConfigResponse(pointApiUrl, notificationUrl, sdkConfigUrl);
    }

    @Override
    public final void toJson(JsonWriter writer, GlobalConfigResponse value) throws IOException {
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        // Names are always written in this order, whatever order the input had.
        writer.name("pointApiUrl");
        stringAdapter.toJson(writer, value.pointApiUrl);
        writer.name("notificationUrl");
        stringAdapter.toJson(writer, value.notificationUrl);
        writer.name("sdkConfigUrl");
        stringAdapter.toJson(writer, value.sdkConfigUrl);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(GlobalConfigResponse)";
    }
}
