/*
 * Handles clicks on the barcode scan screen. Kind 0 opens CardDetailsActivity and finishes the
 * scanner screen, and any other kind restarts the camera preview of the activity's scanner.
 */
package app.scan.callbacks;

import android.content.Intent;
import android.view.View;

import checks.Preconditions;

import com.evvemex.aasmartfuel.ui.scan.CardDetailsActivity;
import com.evvemex.aasmartfuel.ui.scan.ScanBarcodeActivity;

import scanner.BarcodeScanner;

public final class ScanBarcodeClickListener implements View.OnClickListener {
    public final int kind;
    public final ScanBarcodeActivity activity;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ScanBarcodeActivity scanBarcodeActivity = this.activity;
        switch (kind) {
            case 0:
                int companion = ScanBarcodeActivity.Companion;
                Preconditions.checkNotNullParameter(scanBarcodeActivity, "this$0");
                // The scanner screen is finished after the new screen starts, so going back from
                // card details skips it.
                scanBarcodeActivity.startActivity(new Intent(scanBarcodeActivity, CardDetailsActivity.class));
                scanBarcodeActivity.finish();
                return;
            default:
                int companion2 = ScanBarcodeActivity.Companion;
                Preconditions.checkNotNullParameter(scanBarcodeActivity, "this$0");
                BarcodeScanner codeScanner = scanBarcodeActivity.codeScanner;
                // If codeScanner is still unset, Preconditions.throwUninitialized is called with
                // its name instead of starting the preview.
                if (codeScanner != null) {
                    codeScanner.startPreview();
                    return;
                } else {
                    Preconditions.throwUninitialized("codeScanner");
                    throw null;
                }
        }
    }

    public ScanBarcodeClickListener(ScanBarcodeActivity scanBarcodeActivity, int i) {
        this.kind = i;
        this.activity = scanBarcodeActivity;
    }
}
