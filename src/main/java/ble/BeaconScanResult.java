package ble;

/** One device sighting of a scan window: its address and received signal strength. */
public final class BeaconScanResult {
    public final String address;
    public final int rssi;

    public BeaconScanResult(String address, int rssi) {
        this.address = address;
        this.rssi = rssi;
    }
}
