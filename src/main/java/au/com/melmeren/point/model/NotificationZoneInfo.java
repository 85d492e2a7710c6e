/*
 * Immutable value holding a zone's UUID, name and string-to-string custom data. equals, hashCode
 * and toString are all based on those three fields, and NotificationZoneInfoJsonAdapter in this
 * package maps the class to and from JSON.
 */
package au.com.melmeren.point.model;

import com.squareup.moshi.JsonClass;

import java.util.Map;
import java.util.UUID;

import checks.Preconditions;

@JsonClass(generateAdapter = true)
public final class NotificationZoneInfo {
    private final Map<String, String> customData;
    private final UUID id;
    private final String name;

    /**
     * Passes each argument to a non-null check. The map is stored as given rather than copied, so
     * changes the caller makes to it later show through getCustomData, equals and hashCode.
     */
    public NotificationZoneInfo(UUID uuid, String str, Map<String, String> map) {
        Preconditions.checkParameterIsNotNull(uuid, "id");
        Preconditions.checkParameterIsNotNull(str, "name");
        Preconditions.checkParameterIsNotNull(map, "customData");
        this.id = uuid;
        this.name = str;
        this.customData = map;
    }

    public final Map<String, String> getCustomData() {
        return this.customData;
    }

    public final UUID getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        UUID uuid = this.id;
        int i = 0;
        // Combines the fields as 31 * (31 * hash(id) + hash(name)) + hash(customData), using the
        // same three fields equals compares, so equal instances share a hash.
        int hashCode = (uuid != null ? uuid.hashCode() : 0) * 31;
        String str = this.name;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Map<String, String> map = this.customData;
        if (map != null) {
            i = map.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NotificationZoneInfo(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", customData=");
        sb.append(this.customData);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // An object is equal to itself at once. Otherwise it must be a NotificationZoneInfo whose
        // id, name and customData all compare equal; any other type is unequal.
        if (this != obj) {
            if (obj instanceof NotificationZoneInfo) {
                NotificationZoneInfo notificationZoneInfo = (NotificationZoneInfo) obj;
                if (Preconditions.areEqual(this.id, notificationZoneInfo.id) && Preconditions.areEqual(this.name, notificationZoneInfo.name) && Preconditions.areEqual(this.customData, notificationZoneInfo.customData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
