/*
 * Abstract base view for screens that share a toolbar with a logo, a balance text, exit,
 * campaign-exit and menu buttons, plus an optional WebView and YouTube player. The public widget
 * fields are assigned from outside this class, and most show, hide and style methods dereference
 * them without null checks, so they must be set before those calls. The exit handlers hand
 * navigation to SdkView, and leaving for the feed first releases the player, hides the keyboard
 * and stops the WebView. The balance is fetched with a queued GET request, and the reply is
 * written into mBalance or shown as a generic error toast.
 */
package com.eltetix.sdk.ui.views;

import app.youtube.player.YouTubePlayer;
import playerclient.EmbeddedPlayer;
import playerclient.PointController;

import android.content.Context;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.youtube.player.internal.q_2;
import com.eltetix.sdk.R;
import com.eltetix.sdk.model.Balance;
import com.eltetix.sdk.model.BalanceResponse;
import com.eltetix.sdk.model.PPInstance;
import com.eltetix.sdk.services.ApiManager;
import com.eltetix.sdk.services.GsonRequest;
import com.eltetix.sdk.utils.Utils;

import java.util.Map;

public abstract class BaseView extends View {

    public BaseView(Context context) {
        super(context);

    }
    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Subclasses implement this to set up their layout for the given context.
     */
    public abstract void init(Context context);

    public LinearLayout mToolbarLayout;
    public LinearLayout mBalanceLayout;
    public SimpleDraweeView mLogo;
    public TextView mBalance;
    public ImageButton mCampaignExit;
    public AppCompatButton mExit;
    public ImageButton mMenu;
    public WebView mWebView;
    public YouTubePlayer mPlayer;

    /**
     * Does nothing if mCampaignExit is still null, so call it after the field is assigned.
     */
    public void backToFeedAction(final Context context, final SdkView sdk) {
        if (mCampaignExit != null) {
            mCampaignExit.setOnClickListener(view -> onBackToFeedClicked(context, sdk, view));
        }
    }

    /**
     * The player is released and loading is stopped before navigating, so neither keeps running
     * behind the feed; mWebView is read at click time, so it is whatever showCampaignExitExternal
     * stored last.
     */
    private void onBackToFeedClicked(Context context, SdkView sdk, View view) {
        releaseYoutubePlayer();
        Utils.hideSoftInput(context);
        if (mWebView != null) {
            mWebView.stopLoading();
        }
        sdk.navigate(SdkView.ViewType.Feed, null, null, false, false);
    }

    public void backToWelcomeAction(final SdkView sdk) {
        if (mExit != null) {
            mExit.setOnClickListener(view -> navigateToWelcome(sdk, view));
        }
    }

    static void navigateToWelcome(SdkView sdk, View view) {
        sdk.navigate(SdkView.ViewType.Welcome, null, null,false, false);
    }

    /**
     * Unlike backToWelcomeAction, this has no null check, so mExit must already be set; INVISIBLE
     * keeps the button's layout space.
     */
    public void hideExitButton() {
        mExit.setVisibility(View.INVISIBLE);
    }

    public void showExitButton() {
        mExit.setVisibility(View.VISIBLE);
    }

    public void hideCampaignExit() { mCampaignExit.setVisibility(View.GONE); }

    public void showCampaignExit() { mCampaignExit.setVisibility(View.VISIBLE); }

    /**
     * Stores the WebView so that a later back-to-feed click stops its loading.
     */
    public void showCampaignExitExternal(WebView view) { mWebView = view; mCampaignExit.setVisibility(View.VISIBLE);}

    public void showMenuButton() {
        mMenu.setVisibility(View.VISIBLE);
    }

    public void hideMenuButton() {
        mMenu.setVisibility(View.INVISIBLE);
    }

    /**
     * Giving the balance weight 2 lets it take over the logo's share of the toolbar;
     * showToolbarLogo sets it back to 1.
     */
    public void hideToolbarLogo() {
        // The cast holds only while mBalance sits in a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBalance.getLayoutParams();
        params.weight = 2;
        mBalance.setLayoutParams(params);
        mLogo.setVisibility(GONE);
    }

    public void hideBalanceLayout() {
        mBalanceLayout.setVisibility(View.INVISIBLE);
    }

    public void hideBalance() {
        this.mBalance.setVisibility(GONE);
    }

    public void showBalanceLayout() {
        mBalanceLayout.setVisibility(VISIBLE);
    }

    public void showBalance() {
        this.mBalance.setVisibility(VISIBLE);
    }

    private void showToolbarLogo() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBalance.getLayoutParams();
        params.weight = 1;
        mBalance.setLayoutParams(params);
        mLogo.setVisibility(VISIBLE);
    }

    /**
     * The argument goes straight to setBackgroundColor, so it must be a color value rather than a
     * resource id.
     */
    public void setToolbarBackgroundRes(int colorPrimary) {
        mToolbarLayout.setBackgroundColor(colorPrimary);
    }

    /**
     * The string must be non-null; it is lowercased and trimmed before parsing, with colorPrimary
     * from the context passed as the second argument. The toolbar is also made visible.
     */
    public void setToolbarBackground(Context context, String color) {
        String strColor = color.toLowerCase().trim();
        int barColor = Utils.parsePanelColor(strColor, ContextCompat.getColor(context, R.color.colorPrimary));
        mToolbarLayout.setBackgroundColor(barColor);
        mToolbarLayout.setVisibility(VISIBLE);
    }

    /**
     * The same parsing as setToolbarBackground, with colorWhite as the second argument; the
     * balance is also made visible.
     */
    public void setToolbarBalanceColor(Context context, String color) {
        String strColor = color.toLowerCase().trim();
        int balColor = Utils.parsePanelColor(strColor, ContextCompat.getColor(context, R.color.colorWhite));
        mBalance.setTextColor(balColor);
        mBalance.setVisibility(VISIBLE);
    }

    /**
     * The logo is hidden first, so a null URL leaves it hidden with the balance widened, and only
     * a non-null URL shows it again.
     */
    public void setToolbarLogoImage(String logoUrl) {
        hideToolbarLogo();
        if (logoUrl != null) {
            Uri uri = Uri.parse(logoUrl);
            mLogo.setImageURI(uri);
            showToolbarLogo();
        }
    }

    /**
     * Returns at once; the text changes only when the queued request answers.
     */
    public void setBalance(Context context) {
        updateBalance(context);
    }

    static void onExitClicked(SdkView sdk, View view) {
        sdk.exitSdk();
    }

    public void setExitAction(final SdkView sdk) {
        mExit.setOnClickListener(view -> onExitClicked(sdk, view));
    }

    private void updateBalance(Context context) {
        Map<String, String> headers = Utils.getRequestHeaders(context);
        String url = String.format("https://%s/", PPInstance.getStoredAhapiDomainUrl(context)) + "api/v3/user/balance";
        GsonRequest<BalanceResponse> gsonRequest = new GsonRequest<>(Request.Method.GET, url, BalanceResponse.class, headers, null,
                response -> applyBalanceResponse(context, response),
                error -> showGenericError(context, error));
        ApiManager.getInstance(context).addToRequestQueue(gsonRequest, "balance request");
    }

    private void applyBalanceResponse(Context context, BalanceResponse balanceResponse) {
        // Only a status equal to "ok", ignoring case, updates the text; any other status leaves
        // the old balance shown without notice.
        if (balanceResponse.status.equalsIgnoreCase("ok")) {
            Balance data = balanceResponse.data;
            String totalBalance = Utils.fmt(context, (data.balance + data.fixedBalance));
            mBalance.setText(totalBalance);
        }
    }

    /**
     * The error details are not used; the user only sees the generic error string as a long toast.
     */
    private static void showGenericError(Context context, VolleyError error) {
        String genericError = context.getResources().getString(R.string.generic_error);
        Toast.makeText(context, genericError, Toast.LENGTH_LONG).show();
    }

    /**
     * The casts assume mPlayer is a PointController whose player field holds an EmbeddedPlayer.
     * The player is released and dropped only when the remote call reports it can be; otherwise
     * mPlayer is kept.
     */
    public void releaseYoutubePlayer() {
        if (mPlayer != null) {
            PointController player = (PointController) mPlayer;
            boolean releasable;
            try {
                EmbeddedPlayer embeddedPlayer = (EmbeddedPlayer) player.player;
                // Both parcels come from the shared pool and are recycled in the finally block,
                // even when transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Query the embedded player over its binder (transaction 10)
                    data.writeInterfaceToken("com.google.android.youtube.player.internal.IEmbeddedPlayer");
                    IBinder binder = embeddedPlayer.remote;
                    binder.transact(10, data, reply, 0);
                    // Any exception from the remote side is raised here before the result is read;
                    // a nonzero int counts as true.
                    reply.readException();
                    releasable = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            } catch (RemoteException remoteException) {
                // A RemoteException is not swallowed: it is rethrown wrapped, so the player is
                // neither released nor cleared.
                throw new q_2(remoteException);
            }
            if (releasable) {
                ((PointController) mPlayer).release(true);
                // Clearing the field makes later calls, such as another back-to-feed click, skip
                // the release.
                mPlayer = null;
            }
        }
    }
}
