package cardscan;

import com.evvemex.aasmartfuel.ui.scan.ScanBarcodeActivity;
import com.google.zxing.Result;

import app.dispatch.TaskDispatcher;
import scanner.BarcodeScanner;
import ui.passcode.ImageBindingAdapters;

/**
 * The scanner's callbacks for ScanBarcodeActivity: a read code goes on as the card number
 * (TaskDispatcher case 14: scan, security code or group invite by the screen's TYPE); a camera
 * error is shown to the user.
 */
public final class ScanCallbacks implements BarcodeScanner.DecodeCallback, BarcodeScanner.ErrorCallback {
    public final ScanBarcodeActivity activity;

    public ScanCallbacks(ScanBarcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDecoded(Result result) {
        this.activity.runOnUiThread(new TaskDispatcher(14, this.activity, result));
    }

    @Override
    public void onError(Exception error) {
        this.activity.runOnUiThread(() -> ImageBindingAdapters.showToast(this.activity, "Camera initialization error: " + error.getMessage()));
    }
}
