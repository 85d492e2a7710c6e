/*
 * Holds one final ScanBarcodeActivity reference, set by the constructor and never changed.
 */
package app.scan.callbacks;

import com.evvemex.aasmartfuel.ui.scan.ScanBarcodeActivity;

public final class ScanBarcodeHolder {
    public final ScanBarcodeActivity activity;

    public ScanBarcodeHolder(ScanBarcodeActivity scanBarcodeActivity) {
        this.activity = scanBarcodeActivity;
    }
}
