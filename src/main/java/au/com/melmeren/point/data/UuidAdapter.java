/*
 * Moshi adapter that turns UUID text into UUIDs and back.
 */
package au.com.melmeren.point.data;

import java.util.UUID;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class UuidAdapter {
    public static final UuidAdapter instance = new UuidAdapter();

    @FromJson
    public final UUID fromJson(String value) {
        // Text that is not a valid UUID throws IllegalArgumentException.
        UUID parsed = UUID.fromString(value);
        return parsed;
    }

    @ToJson
    public final String toJson(UUID uuid) {
        // Written in the standard lowercase hyphenated form.
        String result = uuid.toString();
        return result;
    }
}
