/*
 * Five constants, LOW_POWER through LOW_ACCURACY, with ordinals 0 to 4 in declaration order.
 */
package au.com.melmeren.point.net.engine;

public enum LocationPriority {
    LOW_POWER,
    GPS,
    FINE,
    HIGH,
    LOW_ACCURACY;

    LocationPriority() {}
}
