/*
 * Lists the four location permission states with the JSON names Moshi reads and writes.
 */
package au.com.melmeren.point.net.engine;

public enum LocationPermission {
    @com.squareup.moshi.Json(name = "always")
    ALWAYS,
    @com.squareup.moshi.Json(name = "while_using")
    WHILE_USING,
    @com.squareup.moshi.Json(name = "denied")
    DENIED,
    @com.squareup.moshi.Json(name = "restricted")
    RESTRICTED;
}
