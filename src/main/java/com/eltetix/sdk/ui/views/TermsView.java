/*
 * Builds the terms screen from layout_terms. It binds the toolbar fields inherited from BaseView,
 * wires back to the welcome screen, removes the action bar, hides the logo and starts the page
 * load. The host's navigation flag decides between a menu button that fires the SdkApp menu
 * listener and a plain exit button. The inner progress client tracks the load.
 */
package com.eltetix.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.eltetix.sdk.R;
import com.eltetix.sdk.SdkApp;
import com.eltetix.sdk.services.GsonRequest;
import com.eltetix.sdk.utils.Utils;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * Terms screen that loads TERMS_URL (on the server that the SDK's setting names) in a WebView
 * under a toolbar in the default primary color.
 */
public class TermsView extends BaseView {

    /**
     * Passed through GsonRequest.serverUrl before loading.
     */
    protected final String TERMS_URL = "https://www.survey-panel.example/terms/";
    private View mView;
    private ProgressBar mProgressBar;
    private SdkView sdkView;

    public View getView(){
        return mView;
    }

    public TermsView(Context context){ super(context); }

    public TermsView(Context context, AttributeSet attrs){ super(context, attrs); }

    /**
     * Only this constructor calls init; sdkView must be non-null because init reads its navigation
     * flag and passes it to the back action.
     */
    public TermsView(Context context, SdkView sdkView){
        super(context);
        this.sdkView = sdkView;
        init(context);
    }

    @Override
    public void init(final Context context){

        mView = View.inflate(context, R.layout.layout_terms, null);

        WebView terms = mView.findViewById(R.id.web_view);
        mProgressBar = mView.findViewById(R.id.progress_bar);
        mLogo = mView.findViewById(R.id.toolbar_logo);
        mBalance = mView.findViewById(R.id.balance_text);
        mExit = mView.findViewById(R.id.toolbar_exit);
        mMenu = mView.findViewById(R.id.toolbar_menu);
        mToolbarLayout = mView.findViewById(R.id.toolbar_layout);

        ((GenericDraweeHierarchy) mLogo.getHierarchy()).setActualImageScaleType((ScalingUtils.ScaleType.FIT_CENTER));

        backToWelcomeAction(sdkView);

        Utils.removeActionBar(context);

        setToolbarBackgroundRes(ContextCompat.getColor(context, R.color.colorPrimary));

        hideToolbarLogo();

        // Overview mode with a wide viewport lays the page out at its own declared width and zooms
        // out to fit the screen.
        terms.getSettings().setLoadWithOverviewMode(true);
        terms.getSettings().setUseWideViewPort(true);
        terms.setWebChromeClient(new ChromeClient());

        terms.loadUrl(GsonRequest.serverUrl(TERMS_URL));

        if(sdkView.mHasNavigation){
            hideExitButton();
            showMenuButton();
            mMenu.setOnClickListener(view -> onMenuClick(view));
        } else {
            hideMenuButton();
            showExitButton();
        }

        SdkApp.getInstance().windowAdjustResize(context);
    }

    public class ChromeClient extends WebChromeClient {
        private ChromeClient() {}

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Hides the bar at 100 percent; any lower value updates the bar and shows it.
            if (progress == 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setProgress(progress);
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The clicked view is ignored; each click only fires the SdkApp menu listener.
     */
    private static void onMenuClick(View v){
        SdkApp.getInstance().fireMenuListener();
    }
}
