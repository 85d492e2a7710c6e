/*
 * Turns a ZXing BitMatrix into an ARGB_8888 bitmap, painting set modules in onColor and unset ones
 * in offColor. h first encodes text into a matrix and then renders it.
 */
package app.widgets;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public final class BitMatrixBitmapRenderer {
    public final int offColor;
    public final int onColor;

    public BitMatrixBitmapRenderer(int i, int i6) {
        this.onColor = i;
        this.offColor = i6;
    }

    public final Bitmap g(BitMatrix b_2Var) {
        checks.Preconditions.checkNotNullParameter(b_2Var, "matrix");
        int i = b_2Var.getWidth();
        int i6 = b_2Var.getHeight();
        // Row-major pixel buffer: pixel (x, y) sits at y times width plus x, so with width 600 the
        // point (5, 2) lands at index 1205.
        int[] iArr = new int[i * i6];
        for (int i7 = 0; i7 < i6; i7++) {
            int i8 = i7 * i;
            for (int i9 = 0; i9 < i; i9++) {
                iArr[i8 + i9] = b_2Var.get(i9, i7) ? this.onColor : this.offColor;
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(i, i6, Bitmap.Config.ARGB_8888);
        // Offset 0 and a stride equal to the width match the buffer layout above.
        createBitmap.setPixels(iArr, 0, i, 0, 0, i, i6);
        return createBitmap;
    }

    /** Encodes contents in the given format (ZXing) and renders the matrix. */
    public final Bitmap h(String contents, BarcodeFormat format) throws WriterException {
        // Requests a 600 by 200 matrix; the bitmap takes the width and height of the matrix that
        // comes back.
        return g(new MultiFormatWriter().encode(contents, format, 600, 200));
    }
}
