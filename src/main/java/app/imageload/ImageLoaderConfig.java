/*
 * Holds settings for loading Lottie image assets: a base path normalised to end in a slash, a map
 * from keys to assets, and the application context. It sets a context only when the callback is a
 * View. putBitmap stores a decoded bitmap into the matching asset.
 */
package app.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

import com.airbnb.lottie.LottieImageAsset;

public final class ImageLoaderConfig {
    /**
     * The lock is static, so bitmap updates are serialised across all instances, not just per
     * config.
     */
    public static final Object LOCK = new Object();

    public final Map targets;
    public final Context appContext;
    public final String baseUrl;

    public ImageLoaderConfig(Drawable.Callback context, String baseUrl, Map targets) {
        // Make sure the base path always ends with a slash
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.charAt(baseUrl.length() - 1) != '/') {
            this.baseUrl = baseUrl + '/';
        } else {
            this.baseUrl = baseUrl;
        }
        this.targets = targets;
        // Any callback that is not a View leaves appContext null.
        this.appContext = !(context instanceof View) ? null : ((View) context).getContext().getApplicationContext();
    }

    public final void putBitmap(String key, Bitmap bitmap) {
        synchronized (LOCK) {
            ((LottieImageAsset) targets.get(key)).setBitmap(bitmap);
        }
    }
}
