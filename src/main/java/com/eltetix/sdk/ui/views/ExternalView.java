/*
 * Shows a campaign inside a WebView under a themed toolbar, in one of two modes fixed at
 * construction. In external mode it loads the panel web app's survey page after setting a cookie
 * and intercepts navigations. Once a URL path reaches the survey's thank-you page, it asks the API
 * for the campaign result and hands control to SdkView as either a Competition or a Thanks screen.
 * In the other mode it loads the API's follow address with a token header and leaves navigation to
 * the WebView. In both modes the back key stops loading and returns to the feed.
 */
package com.eltetix.sdk.ui.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.eltetix.sdk.R;
import com.eltetix.sdk.SdkApp;
import com.eltetix.sdk.model.CampaignData;
import com.eltetix.sdk.model.CampaignResponse;
import com.eltetix.sdk.model.PPInstance;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.model.Token;
import com.eltetix.sdk.services.ApiManager;
import com.eltetix.sdk.services.GsonRequest;
import com.eltetix.sdk.utils.Utils;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.facebook.drawee.drawable.ScalingUtils;

@SuppressLint("SetJavaScriptEnabled")
public class ExternalView extends BaseView {
    static void handleCampaignResponse(ExternalView view, CampaignResponse response) {
        view.handleCampaignResponse(response);
    }

    static void handleCampaignError(ExternalView view, VolleyError error) {
        view.handleCampaignError(error);
    }

    static boolean handleBackKey(ExternalView externalView, View v, int keyCode, KeyEvent event) {
        return externalView.handleBackKey(v, keyCode, event);
    }



    /**
     * Root inflated from layout_external; SdkView shows the view returned by getView, not the
     * ExternalView object itself.
     */
    private View mView;
    private ProgressBar mProgressBar;
    private WebView mWebView;
    private Context mContext;
    private SdkView mSdkView;
    private Activity mActivity;
    private Panel mPanel;
    /**
     * Campaign id used in both API paths, in the survey address and in the thank-you path match.
     */
    private String mCampaign;
    /**
     * True selects survey mode with URL interception; false loads the follow address with a
     * pp-token header.
     */
    private boolean mIsExternal;

    public ExternalView(Context context){
        super(context);
    }

    public ExternalView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    /**
     * Only this constructor wires the screen: the two shorter ones leave every field unset and
     * never call init.
     */
    public ExternalView(Context context, SdkView sdkView, Panel panel, String campaign, boolean isExternal){
        super(context);
        mContext = context;
        mActivity = (Activity) context;
        mSdkView = sdkView;
        mPanel = panel;
        mCampaign = campaign;
        mIsExternal = isExternal;
        // init must run last because customizeUI and loadCampaign read mContext, mPanel, mSdkView,
        // mCampaign and mIsExternal, which are assigned just above.
        init(context);
    }

    /**
     * Used only in external mode: every navigation goes to loadIntentUrl, and a true result
     * cancels the WebView's own load.
     */
    public class WebClient extends WebViewClient {
        private WebClient() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri url = request.getUrl();
            return loadIntentUrl(view, url);
        }
    }

    /**
     * The WebView is configured before customizeUI because customizeUI ends by calling
     * loadCampaign, which starts the first load with these settings.
     */
    @Override
    public void init(final Context context){
        mView = View.inflate(context, R.layout.layout_external, null);
        mProgressBar = mView.findViewById(R.id.progress_bar);
        mWebView = mView.findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Utils receives the WebView's default agent string, and its result replaces that string.
        settings.setUserAgentString(Utils.getUserAgentString(mContext, settings.getUserAgentString()));
        customizeUI(mContext, mSdkView);
    }

    /**
     * Binds the toolbar fields declared in BaseView from this layout, applies the panel theme's
     * logo and colours, installs the back and menu handlers, and then starts loading the campaign.
     */
    private void customizeUI(Context context, SdkView sdkView){
        mToolbarLayout = mView.findViewById(R.id.toolbar_layout);
        mLogo = mView.findViewById(R.id.toolbar_logo);
        mExit = mView.findViewById(R.id.toolbar_exit);
        mMenu = mView.findViewById(R.id.toolbar_menu);
        mBalance = mView.findViewById(R.id.balance_text);
        mBalanceLayout = mView.findViewById(R.id.balance_layout);
        mCampaignExit = mView.findViewById(R.id.campaign_exit);
        ((GenericDraweeHierarchy) mLogo.getHierarchy()).setActualImageScaleType((ScalingUtils.ScaleType.FIT_CENTER));
        backToFeedAction(context, sdkView);
        hideExitButton();
        String logoUrl = mPanel.appTheme.getHeaderLogoUrl();
        setToolbarLogoImage(logoUrl);
        setToolbarBalanceColor(mContext, mPanel.appTheme.fontColorPrimary);
        setToolbarBackground(mContext, mPanel.appTheme.colorPrimary);
        showBalanceLayout();
        showCampaignExitExternal(mWebView);
        hideBalance();
        // The menu button appears only when the host asked for navigation; a click is forwarded to
        // SdkApp's menu listener.
        if (sdkView.mHasNavigation) {
            showMenuButton();
            mMenu.setOnClickListener(view -> {
                SdkApp.getInstance().fireMenuListener();
            });
        }
        handleBackButton();
        loadCampaign();
        SdkApp.getInstance().windowAdjustResize(context);
    }

    /**
     * An OnKeyListener receives key events only while its view holds focus, so the root is made
     * focusable in touch mode and given focus first.
     */
    private void handleBackButton(){
        mView.setFocusableInTouchMode(true);
        mView.requestFocus();
        mView.setOnKeyListener((v, keyCode, event) -> handleBackKey(v, keyCode, event));
    }

    /**
     * During a load, shows the progress bar with the current percentage and hides it at 100.
     */
    public class ChromeClient extends WebChromeClient {
        private ChromeClient() {}

        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (progress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setProgress(progress);
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends a GET over https to api/v1/<code>/campaigns/<campaign>/go on the stored domain, with
     * the common request headers. The parsed CampaignResponse goes to handleCampaignResponse and
     * any Volley error goes to handleCampaignError.
     */
    private void getCampaignInfo(Context context){
        Map headers = Utils.getRequestHeaders(context);
        String url = String.format("https://%s/", PPInstance.getStoredAhapiDomainUrl(context));
        String subRoute = String.format("api/v1/%1$s/campaigns/%2$s/go", PPInstance.getStoredCode(context), mCampaign);
        url += subRoute;
        GsonRequest gsonRequest = new GsonRequest<>(
                Request.Method.GET,
                url,
                CampaignResponse.class,
                headers,
                null,
                (CampaignResponse response) -> handleCampaignResponse(response),
                error -> handleCampaignError(error));
        ApiManager.getInstance(context).addToRequestQueue(gsonRequest, "campaigns request");
    }

    /**
     * Only a status of "ok", in any letter case, moves on; any other status leaves the WebView
     * screen as it is.
     */
    private void handleCampaignResponse(CampaignResponse campaignResponse){
        if(campaignResponse.status.equalsIgnoreCase("ok")){
            goToThanksView(campaignResponse.data);
        }
    }

    /**
     * A result whose thank-you block has a competition opens the Competition screen; anything
     * else, including null data, opens Thanks with that data and no error flag.
     */
    private void goToThanksView(CampaignData campaignData){
        if(campaignData != null && campaignData.campaignThankYou != null
                && campaignData.campaignThankYou.competition != null){
            mSdkView.navigate(SdkView.ViewType.Competition, mCampaign, campaignData, false, false);
        } else {
            mSdkView.navigate(SdkView.ViewType.Thanks, mCampaign, campaignData, false, false);
        }
    }

    /**
     * A failed request still leaves the screen, opening Thanks with no data and the error flag
     * set.
     */
    private void handleCampaignError(VolleyError error){
        mSdkView.navigate(SdkView.ViewType.Thanks, mCampaign, null, true, false);
    }

    /**
     * Consumes both the down and up events of the back key but acts only on the up event, so one
     * press navigates to the feed once. Other keys return false and reach the normal handlers.
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                mWebView.stopLoading();
                mSdkView.navigate(SdkView.ViewType.Feed, null, null, false, false);
            }
            return true;
        }
        return false;
    }

    /**
     * Called from the cookie callback; the survey page is loaded only when setCookie reports true.
     */
    private void onLoadUrl(String url, Boolean value) {
        if (value) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Both modes get the progress client; the follow address below is built in both but used only
     * when mIsExternal is false.
     */
    private void loadCampaign(){
        mWebView.setWebChromeClient(new ChromeClient());
        String url = String.format("https://%s/", PPInstance.getStoredAhapiDomainUrl(mContext));
        String subRoute = String.format("api/v1/%1$s/campaigns/%2$s/follow", PPInstance.getStoredCode(mContext), mCampaign);
        url += subRoute;
        if(mIsExternal){
            mWebView.setWebViewClient(new WebClient());
            // Example: webAppUrl "W", campaign "42" and token "T" give "W/survey/42?token=T".
            String surveyUrl = String.format("%1$s/survey/%2$s?token=%3$s", mPanel.webAppUrl, mCampaign, Token.getToken(mContext));
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
            // The page load waits for this asynchronous cookie write, so the cookie is set on
            // webAppUrl before the survey page is requested.
            CookieManager.getInstance().setCookie(mPanel.webAppUrl, "pp-native-app=true;",
                    value -> onLoadUrl(surveyUrl, value));
        } else {
            // A plain WebViewClient keeps links inside this WebView with no interception, so
            // thank-you detection never runs in this mode.
            mWebView.setWebViewClient(new WebViewClient());
            HashMap additionalHttpHeaders = new HashMap<String, String>();
            additionalHttpHeaders.put("pp-token", Token.getToken(mContext));
            // Here the token travels as a pp-token header instead of in the query, and the address
            // first passes through GsonRequest.serverUrl.
            mWebView.loadUrl(GsonRequest.serverUrl(url), additionalHttpHeaders);
        }
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true to cancel the WebView's load and false to let it proceed; with no Activity,
     * nothing is intercepted.
     */
    private boolean loadIntentUrl(WebView view, Uri uri) {
        if (mActivity != null) {
            if (Objects.equals(uri.getScheme(), "http") || Objects.equals(uri.getScheme(), "https")) {
                // The check below tests membership only, so "survey", the campaign id and
                // "thank-you" may be any segments in any order: /en/survey/42/thank-you matches
                // campaign 42.
                List<String> segments = uri.getPathSegments();
                // Reaching the survey's thank-you page ends the survey: fetch the campaign result instead
                if (segments.contains("survey") && segments.contains(mCampaign) && segments.contains("thank-you")) {
                    // Removing both clients stops progress updates and further interception, so a
                    // later redirect cannot start a second result request.
                    view.setWebChromeClient(null);
                    view.setWebViewClient(null);
                    getCampaignInfo(mContext);
                    return true;
                }
            }
            // intent: URLs are never loaded directly, and the method returns true whether or not a
            // fallback exists.
            if (Objects.equals(uri.getScheme(), "intent")) {
                String fallbackUrl;
                try {
                    // The browser_fallback_url extra is loaded only when its scheme is http or
                    // https, in any case; a missing extra or any other scheme loads nothing.
                    fallbackUrl = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).getStringExtra("browser_fallback_url");
                    String fallbackScheme = fallbackUrl != null ? Uri.parse(fallbackUrl).getScheme() : null;
                    if("http".equalsIgnoreCase(fallbackScheme) || "https".equalsIgnoreCase(fallbackScheme)){
                        view.loadUrl(fallbackUrl);
                    }
                } catch (URISyntaxException e) {
                    // A malformed intent URI is only logged, and the load is still cancelled.
                    Log.w("SYNTAX_ERROR", "Error with fallback url");
                }
                return true;
            }
        }
        return false;
    }

    public View getView(){
        return mView;
    }
}
