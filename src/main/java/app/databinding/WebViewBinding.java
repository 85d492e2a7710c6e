/*
 * Plain view binding with no rebind cycle, holding a web page screen's root, progress bar, title
 * and web view. Whoever creates it supplies all four views, and getRoot returns the root.
 */
package app.databinding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final AppCompatTextView titleText;
    public final WebView webView;

    public WebViewBinding(ConstraintLayout root, ProgressBar progress, AppCompatTextView title, WebView web) {
        this.rootView = root;
        this.progressBar = progress;
        this.titleText = title;
        this.webView = web;
    }

    @Override
    public android.view.View getRoot() {
        return rootView;
    }
}
