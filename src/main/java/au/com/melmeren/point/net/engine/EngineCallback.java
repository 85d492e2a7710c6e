/*
 * Receives a ParcelableState result through its single callback method.
 */
package au.com.melmeren.point.net.engine;

public interface EngineCallback {
    void onResult(ParcelableState state);
}
