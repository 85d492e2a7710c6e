/*
 * Wraps a single Bitmap, byte array, AnimatedImageDrawable or other object as a Resource. The type
 * field records which kind it is, so size, getResourceClass, recycle and get branch on it instead
 * of checking the data's class. The typed constructors set type to 1 for byte arrays and 3 for
 * files. The general constructor relies on the caller to pair type with matching data.
 */
package app.resource2;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import app.engine.Resource;
import app.util.BitmapUtils;

import au.com.melmeren.point.net.engine.v1_2;

import java.io.File;

public final class ContentResource implements Resource {

    /**
     * 0 means Bitmap, 1 byte[] and 2 AnimatedImageDrawable; any other value, such as 3 for File,
     * is handled generically.
     */
    public final int type;

    public final Object data;

    /**
     * Nothing here ties type to obj. A mismatch such as type 0 with a byte array fails with a
     * ClassCastException only later, when size or get casts the data.
     */
    public ContentResource(Object obj, int type) {
        this.type = type;
        this.data = obj;
    }

    public ContentResource(byte[] bArr) {
        this.type = 1;
        v1_2.n(bArr);
        this.data = bArr;
    }

    public ContentResource(File file) {
        this.type = 3;
        v1_2.n(file);
        this.data = file;
    }

    @Override
    public final int size() {
        switch (this.type) {
            case 0:
                return BitmapUtils.getBitmapByteSize((Bitmap) this.data);
            case 1:
                return ((byte[]) this.data).length;
            case 2:
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) this.data;
                // Despite its name, this holds the pixel count, width times height.
                int intrinsicWidth = animatedImageDrawable.getIntrinsicWidth() * animatedImageDrawable.getIntrinsicHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                char[] cArr = BitmapUtils.CHARS;
                if (config == null) {
                    config = Bitmap.Config.ARGB_8888;
                }
                // bytes per pixel of the bitmap config
                int bytesPerPixel;
                switch (config) {
                    case ALPHA_8:
                        bytesPerPixel = 1;
                        break;
                    case RGB_565:
                    case ARGB_4444:
                        bytesPerPixel = 2;
                        break;
                    case RGBA_F16:
                        bytesPerPixel = 8;
                        break;
                    default:
                        bytesPerPixel = 4;
                        break;
                }
                // With config fixed at ARGB_8888, the switch yields 4 bytes per pixel. A 100 by 50
                // drawable therefore reports 5000 pixels times 4 bytes times 2, which is 40000.
                return bytesPerPixel * intrinsicWidth * 2;
            default:
                // Files and any other generic data report a size of 1.
                return 1;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                return Bitmap.class;
            case 1:
                return byte[].class;
            case 2:
                return Drawable.class;
            default:
                // For type 3 this is the File's runtime class.
                return this.data.getClass();
        }
    }

    @Override
    public final void recycle() {
        // Only animated drawables are stopped and have their callbacks cleared; every other type
        // is left as it is.
        if (this.type != 2) {
            return;
        }
        AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) this.data;
        animatedImageDrawable.stop();
        animatedImageDrawable.clearAnimationCallbacks();
    }

    @Override
    public final Object get() {
        int i = this.type;
        Object obj = this.data;
        switch (i) {
            case 0:
                return (Bitmap) obj;
            case 1:
                return (byte[]) obj;
            case 2:
                return (AnimatedImageDrawable) obj;
            default:
                return obj;
        }
    }
}
