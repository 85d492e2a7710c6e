package ble;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import au.com.melmeren.point.beacon.BlueDotBLEService;

import java.util.List;

/** LE scan callback of BlueDotBLEService: collects the sightings of the current scan window. */
public final class ScanResultCallback extends ScanCallback {
    public final BlueDotBLEService service;

    public ScanResultCallback(BlueDotBLEService service) {
        this.service = service;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        synchronized (service) {
            service.scanResults.add(new BeaconScanResult(result.getDevice().getAddress(), result.getRssi()));
        }
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        for (ScanResult result : results) {
            onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

}
