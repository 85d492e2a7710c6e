package com.evvemex.aasmartfuel.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The generic web page shows the title it was started with and loads its URL with JavaScript on. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void theTitleIsShownAndTheUrlLoaded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("TITLE", "How it works").putExtra("URL", "https://www.company.example/how-it-works");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("How it works", activity.getBinding().titleText.getText().toString());
        assertEquals("https://www.company.example/how-it-works", shadowOf(activity.getBinding().webView).getLastLoadedUrl());
        assertTrue(activity.getBinding().webView.getSettings().getJavaScriptEnabled());
    }
}
