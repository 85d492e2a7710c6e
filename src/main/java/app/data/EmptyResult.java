/*
 * GeoResult subtype with no fields of its own, offered as one shared INSTANCE.
 */
package app.data;

public final class EmptyResult extends GeoResult {
    public static final EmptyResult INSTANCE = new EmptyResult();
}
