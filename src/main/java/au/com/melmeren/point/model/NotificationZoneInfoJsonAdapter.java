/*
 * Moshi adapter that reads and writes NotificationZoneInfo as a JSON object with "id", "name" and
 * "customData" members. The constructor asks the Moshi instance for one delegate adapter per field
 * type, and fromJson and toJson route each member through its delegate. Reading accepts members in
 * any order and skips unknown names, but all three members must be present and non-null. Writing
 * refuses a null value.
 */
package au.com.melmeren.point.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.EmptySet;

import checks.Preconditions;

public final class NotificationZoneInfoJsonAdapter extends JsonAdapter<NotificationZoneInfo> {
    private final JsonAdapter<Map<String, String>> mapOfStringStringAdapter;
    /**
     * selectName returns these positions: 0 for id, 1 for name, 2 for customData, and -1 for any
     * other name.
     */
    private final JsonReader.Options options = JsonReader.Options.of("id", "name", "customData");
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<UUID> uUIDAdapter;

    public NotificationZoneInfoJsonAdapter(Moshi moshi) {
        Preconditions.checkParameterIsNotNull(moshi, "moshi");
        // No qualifier annotations are passed, so each lookup returns Moshi's plain adapter for
        // the type; the last argument names the field in Moshi's error messages.
        Set<Annotation> set = EmptySet.INSTANCE;
        this.uUIDAdapter = moshi.adapter(UUID.class, set, "id");
        this.stringAdapter = moshi.adapter(String.class, set, "name");
        // A generic type has no class literal, so Map<String, String> is built at runtime with
        // Types.newParameterizedType.
        this.mapOfStringStringAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), set, "customData");
    }

    @Override
    public NotificationZoneInfo fromJson(JsonReader jsonReader) throws IOException {
        Preconditions.checkParameterIsNotNull(jsonReader, "reader");
        jsonReader.beginObject();
        UUID uuid = null;
        String str = null;
        Map<String, String> map = null;
        // Reads until the object closes. A repeated member overwrites the value read earlier, so
        // the last occurrence wins.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        // An explicit JSON null for a known member fails at once through
                        // unexpectedNull, rather than being treated as absent.
                        if (selectName == 2 && (map = (Map) this.mapOfStringStringAdapter.fromJson(jsonReader)) == null) {
                            throw Util.unexpectedNull("customData", "customData", jsonReader);
                        }
                    } else if ((str = (String) this.stringAdapter.fromJson(jsonReader)) == null) {
                        throw Util.unexpectedNull("name", "name", jsonReader);
                    }
                } else if ((uuid = (UUID) this.uUIDAdapter.fromJson(jsonReader)) == null) {
                    throw Util.unexpectedNull("id", "id", jsonReader);
                }
            } else {
                // Unknown names are skipped together with their values, so extra members do not
                // break reading.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Missing members are reported in field order: id first, then name, then customData. For
        // example, {"name":"a"} fails on id.
        if (uuid == null) {
            throw Util.missingProperty("id", "id", jsonReader);
        } else if (str == null) {
            throw Util.missingProperty("name", "name", jsonReader);
        } else if (map != null) {
            return new NotificationZoneInfo(uuid, str, map);
        } else {
            throw Util.missingProperty("customData", "customData", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, NotificationZoneInfo notificationZoneInfo) throws IOException {
        Preconditions.checkParameterIsNotNull(jsonWriter, "writer");
        // Always writes the members in the order id, name, customData, whatever order they were
        // read in.
        if (notificationZoneInfo != null) {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.uUIDAdapter.toJson(jsonWriter, notificationZoneInfo.getId());
            jsonWriter.name("name");
            this.stringAdapter.toJson(jsonWriter, notificationZoneInfo.getName());
            jsonWriter.name("customData");
            this.mapOfStringStringAdapter.toJson(jsonWriter, notificationZoneInfo.getCustomData());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // The capacity of 42 equals the length of the appended text, so the builder never has to
        // grow.
        StringBuilder sb = new StringBuilder(42);
        sb.append("GeneratedJsonAdapter(NotificationZoneInfo)");
        String sb2 = sb.toString();
        Preconditions.checkExpressionValueIsNotNull(sb2, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb2;
    }
}
