/*
 * Switches the SDK's screens. navigate tears down the current content, builds a new view object
 * for the requested screen type, and hands its root view to Utils.setContentView with the layout
 * given at construction. Each screen gets this SdkView back and calls navigate to move on. The
 * profile and panel stored through the setters are passed into the screens that need them. Every
 * call forces portrait orientation, and only the External and Website screens switch it back to
 * follow the sensor.
 */
package com.eltetix.sdk.ui.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.eltetix.sdk.SdkApp;
import com.eltetix.sdk.model.CampaignData;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.model.Profile;
import com.eltetix.sdk.utils.Utils;

@SuppressLint("SourceLockedOrientationActivity")
public class SdkView extends RelativeLayout {

    private Context mContext;
    private LinearLayout mLayout;
    /**
     * Read by the screens to choose between a menu button and an exit button.
     */
    public boolean mHasNavigation;

    /**
     * Set by SplashView before its first navigate and passed unchanged to Feed; panel likewise
     * reaches Feed, Campaign, External, Website, Thanks and Competition.
     */
    private Profile profile;
    private Panel panel;

    public enum ViewType {
        Welcome,
        Feed,
        Terms,
        Campaign,
        External,
        Website,
        Thanks,
        Splash,
        Competition
    }

    public final int VIEW_WELCOME = 1;
    public final int VIEW_FEED = 2;
    public final int VIEW_TERMS = 3;
    public final int VIEW_CAMPAIGN = 4;
    public final int VIEW_EXTERNAL = 5;
    public final int VIEW_WEBSITE = 6;
    public final int VIEW_THANKS = 7;
    public final int VIEW_SPLASH = 8;
    public final int VIEW_COMPETITION = 9;

    /**
     * The last screen type that was built; it stays unchanged when a campaign screen is skipped
     * because its campaign id is null.
     */
    public ViewType currentPosition;

    /**
     * Kept so the next navigate can detach its text and prepare listeners; only the latest
     * CampaignView is held.
     */
    private CampaignView mCampaignView = null;

    public SdkView(Context context, LinearLayout layout, boolean hasNavigation) {
        super(context);
        mContext = context;
        mLayout = layout;
        mHasNavigation = hasNavigation;
    }

    public SdkView(Context context, boolean hasNavigation) {
        super(context);
        mContext = context;
        mHasNavigation = hasNavigation;
    }

    public void setProfile(Profile mProfile) {
        profile = mProfile;
    }

    public void setPanel(Panel mPanel) {
        panel = mPanel;
    }

    public SdkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void exitSdk() {
        SdkApp.getInstance().exit();
    }

    /**
     * The arguments after the type matter only for some screens: data reaches Thanks and
     * Competition, hasError only Thanks, and comingBackFromSplit only Campaign.
     */
    public void navigate(ViewType type, String campaignId, CampaignData data, boolean hasError, boolean comingBackFromSplit) {

        Utils.hideSoftInput(mContext);

        if (mCampaignView != null) {
            mCampaignView.mOtherText.removeListener();
            mCampaignView.mPrepareListener = null;
        }

        ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Children are cleared before the switch, so a skipped Campaign, External or Website
        // request leaves this view empty and setContentView is not called.
        this.removeAllViews();
        View view = null;

        switch (type) {
            case Welcome:
                WelcomeView welcomeView = new WelcomeView(mContext, this);
                view = welcomeView.getView();
                currentPosition = type;
                break;
            case Feed:
                FeedView feedView = new FeedView(mContext, this, profile, panel);
                view = feedView.getView();
                currentPosition = type;
                break;
            case Terms:
                TermsView termsView = new TermsView(mContext, this);
                view = termsView.getView();
                currentPosition = type;
                break;
            case Campaign:
                if (campaignId != null) {
                    mCampaignView = new CampaignView(mContext, this, panel, campaignId, comingBackFromSplit);
                    view = mCampaignView.getView();
                    currentPosition = type;
                }
                break;
            case External:
                if (campaignId != null) {
                    ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    // External and Website both build an ExternalView; the last argument picks
                    // survey mode (true) or the follow page (false).
                    ExternalView externalView = new ExternalView(mContext, this, panel, campaignId, true);
                    view = externalView.getView();
                    currentPosition = type;
                }
                break;
            case Website:
                if (campaignId != null) {
                    ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    ExternalView externalView = new ExternalView(mContext, this, panel, campaignId, false);
                    view = externalView.getView();
                    currentPosition = type;
                }
                break;
            case Thanks:
                ThanksView thanksView = new ThanksView(mContext, this, panel, data, campaignId, hasError);
                view = thanksView.getView();
                currentPosition = type;
                break;
            case Splash:
                SplashView splashView = new SplashView(mContext, this);
                view = splashView.getView();
                currentPosition = type;
                break;
            case Competition:
                CompetitionView competitionView = new CompetitionView(mContext, this, panel, data, campaignId);
                view = competitionView.getView();
                currentPosition = type;
                break;
        }

        // view is null only when a campaign screen had no id.
        if (view != null) {
            Utils.setContentView(mContext, mLayout, view);
        }
    }
}
