package app.converters;

import app.data.TypeConverters;

import au.com.melmeren.model.geo.ISpatialObject;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import org.threeten.bp.Instant;

/**
 * The column converters of the location SDK's Room database (RainbowNotificationsDb): ids as
 * text, instants as epoch milliseconds, string maps and the pending events' fence or beacon as
 * JSON of the SDK's Moshi registry.
 */
public final class RoomConverters {
    /** The string-map columns (customData, customEventMetaData). */
    public final JsonAdapter<Map<String, String>> adapter =
            TypeConverters.converters.adapter(Types.newParameterizedType(Map.class, String.class, String.class));

    public static String uuidToString(UUID uuid) {
        return uuid == null ? null : uuid.toString();
    }

    public static UUID stringToUuid(String value) {
        return value == null ? null : UUID.fromString(value);
    }

    public static Long instantToLong(Instant instant) {
        return instant == null ? null : instant.toEpochMilli();
    }

    public static Instant longToInstant(Long millis) {
        return millis == null ? null : Instant.ofEpochMilli(millis);
    }

    /** A string-map column read back: null stays null. */
    public Map<String, String> toStringMap(String json) {
        if (json == null) {
            return null;
        }
        try {
            return adapter.fromJson(json);
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable stored map", e);
        }
    }

    /** The fence or beacon of a pending event, as JSON of its own class. */
    public String fromGeometry(ISpatialObject spatialObject) {
        return adapterFor(spatialObject.getClass()).toJson(spatialObject);
    }

    public <T extends ISpatialObject> T toGeometry(String json, Class<T> type) {
        try {
            return type.cast(adapterFor(type).fromJson(json));
        } catch (IOException e) {
            throw new IllegalStateException("Unreadable stored " + type.getSimpleName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static JsonAdapter<ISpatialObject> adapterFor(Class<?> type) {
        return (JsonAdapter<ISpatialObject>) TypeConverters.converters.adapter(type);
    }
}
