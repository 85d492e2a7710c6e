/*
 * Moshi adapter that reads zoned ISO-8601 date-time text into an Instant and writes an Instant
 * back as ISO-8601 text in UTC.
 */
package au.com.melmeren.point.data;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import org.threeten.bp.Instant;
import org.threeten.bp.ZonedDateTime;

public final class InstantAdapter {

    public static final InstantAdapter instance = new InstantAdapter();

    @FromJson
    public final Instant fromJson(final String value) {
        // Text without an offset or zone fails to parse and throws.
        return ZonedDateTime.parse(value).toInstant();
    }

    @ToJson
    public final String toJson(final Instant instant) {
        return instant.toString();
    }
}
