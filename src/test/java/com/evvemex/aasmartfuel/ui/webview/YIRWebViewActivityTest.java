package com.evvemex.aasmartfuel.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.webkit.CookieManager;

import com.evvemex.aasmartfuel.AASmartfuelApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import start.StartApp;

/** The Year-in-Review page loads the stored URL with the user's keys and the stored YIR values as cookies. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class YIRWebViewActivityTest {

    @Test
    public void theStoredReviewIsLoadedWithTheUsersCookies() {
        PreferenceManager.getDefaultSharedPreferences(AASmartfuelApplication.instance).edit()
                .putString("user", "{\"device_id\":\"dev-1\",\"security_hash\":\"hash-1\"}")
                .putString("yir-url", "https://review.example/2023")
                .putString("first-name", "Alex")
                .putString("yir22-total-discount-issued-individual", "10%").commit();
        YIRWebViewActivity activity = Robolectric.buildActivity(YIRWebViewActivity.class).setup().get();

        assertEquals("https://review.example/2023", shadowOf(activity.getBinding().webView).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie("https://review.example/2023");
        assertTrue(cookies, cookies.contains("device-id=dev-1"));
        assertTrue(cookies, cookies.contains("security-hash=hash-1"));
        assertTrue(cookies, cookies.contains("first-name=Alex"));
        assertTrue(cookies, !cookies.contains("yir-url="));
        // a stored value is set as it is, a percent sign included
        assertTrue(cookies, cookies.contains("yir22-total-discount-issued-individual=10%"));
    }
}
