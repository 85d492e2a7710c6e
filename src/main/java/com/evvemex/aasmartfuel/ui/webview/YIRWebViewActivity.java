/*
 * Opens a web page whose address is read from shared preferences, after replacing the WebView's
 * cookies with ones built from the stored user and other stored values. Cookie removal is
 * asynchronous, so every setCookie call and the page load happen inside its completion callback,
 * and the new cookies exist before the first request. Scripts in the page can call JsBridge, and
 * view callbacks go to WebChromeListener case 1 and YirWebViewClient. The view model's
 * eventLiveData is observed through ObservedCallback case 5.
 */
package com.evvemex.aasmartfuel.ui.webview;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;


import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.models.YIRWebViewKeysKt;

import app.password.BindingInflater;

import text.Helpers;

import app.databinding.WebViewContainerBinding;

import app.register.ActivityOwnerLambda;


import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import app.ui.common.ObservedCallback;

import app.cards.ViewModelFactoryInitializer;

import json.JsonParser;

import webview.YirWebViewClient;
import webview.JsBridge;
import webview.WebChromeListener;
import webview.YirWebViewModel;

import kotlin.jvm.internal.Reflection;

import checks.Preconditions;

public final class YIRWebViewActivity extends AppCompatActivity {
    // Stability flag of the class, read by the share observer.
    public static final int stable = 8;

    /**
     * Inflated without locking on first access; onCreate's setContentView is the first reader.
     */
    public final Lazy binding;
    public final ViewModelLazy viewModel;

    public YIRWebViewActivity() {
        super();
        binding = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this, 5));
        ActivityOwnerLambda providerLambda = new ActivityOwnerLambda(this, 15);
        // The view model is resolved lazily through the store, factory and extras producers, in
        // ViewModelLazy's order.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(YirWebViewModel.class), new ActivityOwnerLambda(this, 21), providerLambda, new ViewModelFactoryInitializer(this, 26));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(((WebViewContainerBinding) binding.getValue()).rootView);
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
        final WebViewContainerBinding webViewContainerBinding = (WebViewContainerBinding) binding.getValue();
        AASmartfuelApplication application = AASmartfuelApplication.instance;
        // The address comes from the "yir-url" preference, with a fixed fallback when it is unset.
        // The same string is the page to load and the URL every cookie below is set for.
        final String string = PreferenceManager.getDefaultSharedPreferences(AASmartfuelApplication.instance).getString("yir-url", "https://review.example");
        webViewContainerBinding.webView.getSettings().setLoadsImagesAutomatically(true);
        final WebView webView = webViewContainerBinding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(0);
        Preconditions.checkNotNull(string);
        webView.setWebChromeClient(new WebChromeListener(this, 1));
        webView.setWebViewClient(new YirWebViewClient(this, string));
        // Scripts in the loaded page reach this object under the name JSBridge.
        webView.addJavascriptInterface(new JsBridge(this), "JSBridge");
        final CookieManager instance = CookieManager.getInstance();
        // CookieManager is shared by the app's WebViews, so this clears every stored cookie, not
        // only those for this page, before the callback runs.
        instance.removeAllCookies(new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean removed) {
                // Cookie acceptance is switched on before any cookie is written.
                instance.setAcceptCookie(true);
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(AASmartfuelApplication.instance);
                final User user = (User) new JsonParser().fromJson(User.class, defaultSharedPreferences.getString("user", null));
                // A stored user is needed here, because its device id and security hash become the
                // first two cookies.
                Preconditions.checkNotNullExpressionValue(user, "SharedPreferenceHelper(A\u2026pplication.instance).user");
                instance.setCookie(string, "device-id=" + user.getDeviceId());
                instance.setCookie(string, "security-hash=" + user.getSecurityHash());
                // Each listed key becomes a cookie built from the key, "=" and its stored value,
                // or an empty value when unset. "yir-state" and "yir-url" are skipped, so the
                // address preference is never sent as a cookie.
                for (final String str : YIRWebViewKeysKt.getYIRWebViewKeys()) {
                    AASmartfuelApplication application2 = AASmartfuelApplication.instance;
                    final SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(AASmartfuelApplication.instance);
                    final String string2 = shared.getString(str, "");
                    if (!str.equals("yir-state") && !str.equals("yir-url")) {
                        final String format = Helpers.concatThreeStrings(str, "=", string2);
                        Preconditions.checkNotNullExpressionValue(format, "format(format, *args)");
                        instance.setCookie(string, format);
                    }
                }
                // Loading last, inside the callback, keeps the first request from starting before
                // the cookies above are set.
                webView.loadUrl(string);
            }
        });
        ((YirWebViewModel) viewModel.getValue()).eventLiveData.observe(this, new ObservedCallback(this, 5));
    }

    public final WebViewContainerBinding getBinding() {
        return (WebViewContainerBinding) binding.getValue();
    }

    public final YirWebViewModel getViewModel() {
        return (YirWebViewModel) viewModel.getValue();
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNullParameter(menuItem, "item");
        // A matching item id calls onBackPressed; the method returns whatever the superclass
        // returns.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
