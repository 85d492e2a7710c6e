package scanner;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The card scanner of ScanBarcodeActivity: opens the back camera, shows its preview on the
 * CodeScannerView's surface and decodes the preview frames with ZXing in the chosen formats. The
 * first code read stops the preview and goes to the decode callback on the main thread; a camera
 * that can't be opened goes to the error callback. The activity starts the preview on resume and
 * releases the camera on pause.
 */
public final class BarcodeScanner {
    public static final List<BarcodeFormat> ALL_FORMATS = Arrays.asList(BarcodeFormat.values());

    /** Told the text of a code read from the camera. */
    public interface DecodeCallback {
        void onDecoded(Result result);
    }

    /** Told that the camera could not be used. */
    public interface ErrorCallback {
        void onError(Exception error);
    }

    public final Activity activity;
    public final CodeScannerView scannerView;
    public final SurfaceHolder surfaceHolder;
    public final SurfaceHolder.Callback surfaceCallback;
    public final MultiFormatReader reader = new MultiFormatReader();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public DecodeCallback decodeCallback;
    public ErrorCallback errorCallback;
    public Camera camera;
    public boolean initialized;
    public boolean previewActive;
    public boolean surfaceReady;

    public BarcodeScanner(Activity activity, CodeScannerView scannerView) {
        this.activity = activity;
        this.scannerView = scannerView;
        this.surfaceHolder = scannerView.getPreviewView().getHolder();
        this.surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceReady = true;
                startPreview();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceReady = false;
                releaseCamera();
            }
        };
        this.surfaceHolder.addCallback(this.surfaceCallback);
        setFormats(ALL_FORMATS);
    }

    public void setFormats(List<BarcodeFormat> formats) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        this.reader.setHints(hints);
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    /** Opens the camera when needed and starts its preview once the surface exists. */
    public void startPreview() {
        if (this.previewActive || !this.surfaceReady) {
            return;
        }
        try {
            if (this.camera == null) {
                this.camera = Camera.open();
                if (this.camera == null) {
                    throw new IOException("No back camera");
                }
                this.initialized = true;
            }
            this.camera.setPreviewDisplay(this.surfaceHolder);
            this.camera.setOneShotPreviewCallback(this::decodeFrame);
            this.camera.startPreview();
            setPreviewActive(true);
        } catch (IOException | RuntimeException error) {
            releaseCamera();
            if (this.errorCallback != null) {
                this.errorCallback.onError(error);
            }
        }
    }

    public void setPreviewActive(boolean previewActive) {
        if (!previewActive && this.camera != null) {
            this.camera.setPreviewCallback(null);
            this.camera.stopPreview();
        }
        this.previewActive = previewActive;
    }

    public void releaseCamera() {
        if (this.camera != null) {
            setPreviewActive(false);
            this.camera.release();
            this.camera = null;
        }
        this.initialized = false;
    }

    /** Decodes one preview frame (NV21); a frame without a code asks for the next one. */
    private void decodeFrame(byte[] data, Camera frameCamera) {
        if (!this.previewActive || data == null) {
            return;
        }
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            Result result = this.reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            setPreviewActive(false);
            if (this.decodeCallback != null) {
                this.mainHandler.post(() -> this.decodeCallback.onDecoded(result));
            }
        } catch (ReaderException noCode) {
            frameCamera.setOneShotPreviewCallback(this::decodeFrame);
        } finally {
            this.reader.reset();
        }
    }
}
