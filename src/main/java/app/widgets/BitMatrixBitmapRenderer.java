package app.widgets;

import android.graphics.Bitmap;

import com.google.android.gms.internal.clearcut.r_2;

public final class BitMatrixBitmapRenderer extends r_2 {
    public final int offColor;
    public final int onColor;

    /**
     * The first argument is the colour for set cells and the second for unset cells, both ARGB.
     */
    public BitMatrixBitmapRenderer(int i, int i6) {
        super(23);
        this.onColor = i;
        this.offColor = i6;
    }

    @Override // com.google.android.gms.internal.clearcut.r_2
    public final Bitmap g(bh.b_2 b_2Var) {
        pd.c_2.m(b_2Var, "matrix");
        int i = b_2Var.b;
        int i6 = b_2Var.c;
        // Row-major pixels. In a 3-wide matrix, cell x=2, y=1 lands at 1*3+2=5.
        int[] iArr = new int[i * i6];
        for (int i7 = 0; i7 < i6; i7++) {
            int i8 = i7 * i;
            for (int i9 = 0; i9 < i; i9++) {
                iArr[i8 + i9] = b_2Var.c(i9, i7) ? this.onColor : this.offColor;
            }
        }
        Bitmap createBitmap = Bitmap.createBitmap(i, i6, Bitmap.Config.ARGB_8888);
        // The stride equals the width because rows are packed with no padding.
        createBitmap.setPixels(iArr, 0, i, 0, 0, i, i6);
        return createBitmap;
    }
}
