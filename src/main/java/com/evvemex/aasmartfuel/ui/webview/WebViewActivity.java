/*
 * Shows a page in an embedded WebView under a toolbar whose title text comes from the TITLE extra.
 * The URL extra is required. JavaScript and automatic image loading are turned on before the page
 * loads, and WebChromeListener case 0 and PlainWebViewClient receive the view's callbacks.
 */
package com.evvemex.aasmartfuel.ui.webview;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evvemex.aasmartfuel.R;

import app.password.BindingInflater;

import app.databinding.WebViewBinding;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

import webview.WebChromeListener;
import webview.PlainWebViewClient;

import checks.Preconditions;

public final class WebViewActivity extends AppCompatActivity {
    /**
     * NONE mode does no locking; that holds because the binding is read only in onCreate, on the
     * main thread.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this, 4));

    public final WebViewBinding getBinding() {
        return (WebViewBinding) binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first getBinding() call inflates the layout here; the toolbar lookup below needs
        // this content view to be set first.
        setContentView(getBinding().rootView);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        setTitle("");
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        androidx.appcompat.app.ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowTitleEnabled(false);
        }
        final WebViewBinding webViewActivityBinding = getBinding();
        webViewActivityBinding.titleText.setText(getIntent().getStringExtra("TITLE"));
        final String stringExtra = getIntent().getStringExtra("URL");
        final WebView webView = webViewActivityBinding.webView;
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(0);
        // A missing URL extra fails here, before anything is loaded.
        Preconditions.checkNotNull(stringExtra);
        webView.loadUrl(stringExtra);
        webView.setWebChromeClient(new WebChromeListener(this, 0));
        webView.setWebViewClient(new PlainWebViewClient(this));
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        // A matching item id leads to onBackPressed, while the return value still comes from the
        // superclass.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
