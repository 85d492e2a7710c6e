package webview;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.evvemex.aasmartfuel.ui.webview.YIRWebViewActivity;

import java.io.IOException;

/**
 * The "JSBridge" object of the year-in-review page: the page calls share(image) with the picture
 * to share; the view model stores it and the activity shares the file.
 */
public final class JsBridge {
    public final YIRWebViewActivity activity;

    public JsBridge(YIRWebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void share(String image) {
        try {
            activity.getViewModel().shareImage(activity.getCacheDir(), "year-in-review.png", image);
        } catch (IOException | IllegalArgumentException e) {
            Log.e("JsBridge", "Cannot share the image", e);
        }
    }
}
