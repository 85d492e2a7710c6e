/*
 * Loads the data the SDK needs before its first real screen, through a fixed chain of requests.
 * The profile request runs first and stores the instance code, address and keys. Only then is the
 * panel requested, because its address uses the panel key just stored. A valid panel is saved as
 * the default and its currency code stored; then the feed or the welcome screen opens, depending
 * on the stored terms flags. Any failure shows a toast and ends the chain, leaving the splash
 * layout on screen.
 */
package com.eltetix.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eltetix.sdk.R;
import com.eltetix.sdk.model.PPInstance;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.model.PanelResponse;
import com.eltetix.sdk.model.Profile;
import com.eltetix.sdk.services.ApiManager;
import com.eltetix.sdk.services.GsonRequest;
import com.eltetix.sdk.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class SplashView extends View {

    private Context mContext;
    private SdkView mSdkView;
    private View mView;

    private Panel panel;
    private Profile profile;

    public SplashView(Context context){
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    /**
     * Only this constructor inflates the layout and starts the requests.
     */
    public SplashView(final Context context, SdkView sdkView){
        super(context);
        mContext = context;
        mSdkView = sdkView;
        init(mContext);
    }

    private void getProfile(Context context){

        // The profile address is Utils.getEnvService with "user/profile" appended, sent with the
        // common request headers.
        String url = Utils.getEnvService(context) + "user/profile";
        Class classType = Profile.class;
        Map headers = Utils.getRequestHeaders(context);
        GsonRequest gsonRequest = new GsonRequest<>(
                Request.Method.GET,
                url,
                classType,
                headers,
                null,
                (Profile result) -> applyProfile(context, result),
                error -> showProfileError(error));
        ApiManager.getInstance(context).addToRequestQueue(gsonRequest, "login request");

    }

    private void getPanel(Context context){

        String url = String.format("https://%s/", PPInstance.getStoredAhapiDomainUrl(context));
        // Example: stored panel key "K" gives api/v1/public/panel/K/info on the stored domain.
        String subRoute = String.format("api/v1/public/panel/%1$s/info", PPInstance.getStoredPanelKey(context));
        Class classType = PanelResponse.class;

        url += subRoute;

        // This request carries its own header map, holding the user agent and app name, instead of
        // Utils.getRequestHeaders.
        HashMap params = new HashMap();
        params.put("user-Agent", Utils.getUserAgent(context));
        params.put("X-App-Name", "pp-droid-sdk");

        GsonRequest gsonRequest = new GsonRequest<>(
                Request.Method.GET,
                url,
                classType,
                params,
                null,
                (PanelResponse response) -> applyPanel(context, response),
                error -> showPanelError(error));

        ApiManager.getInstance(context).addToRequestQueue(gsonRequest, "pp-au instance request");
    }

    private void openSdk(){
        mSdkView.setPanel(panel);
        mSdkView.setProfile(profile);
        // Either the accepted-terms flag or the displayed-terms flag is enough to skip the welcome
        // screen.
        if(PPInstance.getStoredAcceptedTerms(mContext) || PPInstance.getDisplayedTerms(mContext)){
            mSdkView.navigate(SdkView.ViewType.Feed, null, null, false, false);
        } else {
            mSdkView.navigate(SdkView.ViewType.Welcome, null, null, false, false);
        }
    }

    void applyProfile(Context context, Profile profile){
        this.profile = profile;
        // These writes must come before getPanel, which reads the panel key back from PPInstance.
        PPInstance.setStoredInstance(context, profile.instanceCode, profile.instanceUrl);
        PPInstance.setStoredInstanceKey(context, profile.instanceKey);
        PPInstance.setStoredPanelKey(context, profile.panelKey);
        this.getPanel(context);
    }

    void showProfileError(VolleyError error){
        Toast.makeText(mContext, mContext.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();
    }

    void applyPanel(Context context, PanelResponse response){
        // A non-ok status, or an ok status with no data, shows the panel error instead.
        if(response.status.equalsIgnoreCase("ok")){
            this.panel = response.data;
            if(this.panel != null){
                Utils.setDefaultPanel(this.panel);
                PPInstance.setStoredCurrencyCode(context, this.panel.currencyCode);
                this.openSdk();
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.panel_error), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.panel_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A network failure on the panel request shows the generic message, while a bad response body
     * shows the panel message.
     */
    void showPanelError(VolleyError error){
        Toast.makeText(mContext, mContext.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();
    }

    public View getView(){
        return mView;
    }

    public void init(Context context){
        // Passing mSdkView as root attaches the splash layout to it, and View.inflate then returns
        // that root, so getView returns the SdkView rather than the inflated layout.
        mView = View.inflate(context, R.layout.layout_splash, mSdkView);
        this.getProfile(context);
    }
}
