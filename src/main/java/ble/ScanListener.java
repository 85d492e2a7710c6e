package ble;

import java.util.HashSet;

/** Receives the beacon readings that BlueDotBLEService reports at the end of each scan window. */
public interface ScanListener {
    /** Beacons seen in the last window, as BeaconSensorReading with their estimated proximity. */
    void onReadings(HashSet readings);

    /** Beacons missed in more than five windows in a row, reported as Far and no longer tracked. */
    void onReadingsLost(HashSet readings);
}
