package au.com.melmeren.point.net.engine;

/**
 * Serialized under the lower-case names in each annotation, not the constant names.
 */
public enum LocationPermission {
    @serialization.JsonName(name = "always")
    ALWAYS,
    @serialization.JsonName(name = "while_using")
    WHILE_USING,
    @serialization.JsonName(name = "denied")
    DENIED,
    @serialization.JsonName(name = "restricted")
    RESTRICTED;
}
