/*
 * Provides one shared instance of a GeoResult subclass that declares no members.
 */
package app.data;

public final class StubSpec extends GeoResult {

    public static final StubSpec INSTANCE = new StubSpec();
}
