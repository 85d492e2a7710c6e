/*
 * Stand-in for the camera preview view of the code-scanner library (com.budiyev.android.codescanner),
 * which no registry serves: a frame that holds the SurfaceView the camera preview is drawn on.
 * The app's own scanner.BarcodeScanner opens the camera, shows its preview on this surface and
 * decodes the frames.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    private final SurfaceView previewView;

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.previewView = new SurfaceView(context);
        addView(this.previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getPreviewView() {
        return this.previewView;
    }
}
