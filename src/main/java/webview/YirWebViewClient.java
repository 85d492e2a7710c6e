package webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Year-in-review pages: links on the review's own host stay in the web view, links to any other
 * host or scheme open outside the app.
 */
public final class YirWebViewClient extends PlainWebViewClient {
    public final String reviewUrl;

    public YirWebViewClient(Activity activity, String reviewUrl) {
        super(activity);
        this.reviewUrl = reviewUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String host = Uri.parse(reviewUrl).getHost();
        if (host != null && host.equalsIgnoreCase(uri.getHost())) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }
}
