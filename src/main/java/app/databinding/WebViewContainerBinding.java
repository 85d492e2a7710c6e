/*
 * Plain view binding, not data binding, for a screen that shows a WebView with a ProgressBar
 * inside a ConstraintLayout root. It holds the three views and tracks no state.
 */
package app.databinding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewContainerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    public WebViewContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public android.view.View getRoot() {
        // Returns the root layout, which is the view to attach when this binding is used.
        return rootView;
    }
}
