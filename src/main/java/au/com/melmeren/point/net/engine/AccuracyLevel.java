/*
 * Lists the three accuracy levels, from none through low to high.
 */
package au.com.melmeren.point.net.engine;

public enum AccuracyLevel {
    NONE, LOW, HIGH;
}
