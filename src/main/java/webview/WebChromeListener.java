package webview;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.evvemex.aasmartfuel.ui.webview.WebViewActivity;
import com.evvemex.aasmartfuel.ui.webview.YIRWebViewActivity;

/**
 * Progress of the web views: the loading bar shows while a page loads and hides once it is done.
 * kind 0: WebViewActivity, 1: YIRWebViewActivity.
 */
public final class WebChromeListener extends WebChromeClient {
    public final Activity activity;
    public final int kind;

    public WebChromeListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        ProgressBar progressBar = kind == 0
                ? ((WebViewActivity) activity).getBinding().progressBar
                : ((YIRWebViewActivity) activity).getBinding().progressBar;
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        super.onProgressChanged(view, newProgress);
    }
}
