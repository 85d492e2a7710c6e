/*
 * Returning false tells ImageDecoder not to keep a partially decoded image, so the decode fails
 * with the exception.
 */
package app.imagetransform;

import android.graphics.ImageDecoder;

public final class NoOpPartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        return false;
    }
}
