/*
 * Four notification kinds, which Moshi reads and writes under their lowercase @Json names.
 */
package au.com.melmeren.point.model;

import com.squareup.moshi.Json;

public enum NotificationType {
    @Json(name = "entry")
    ENTRY,
    @Json(name = "exit")
    EXIT,
    @Json(name = "tempo")
    TEMPO,
    @Json(name = "lifecycle")
    LIFECYCLE;
}
