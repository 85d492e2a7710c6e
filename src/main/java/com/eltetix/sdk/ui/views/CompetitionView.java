/*
 * Shows a prize-draw screen after a campaign: it inflates its layout into the host SdkView, fills
 * it from the Panel theme and CampaignData, and lets the user either enter the draw or take the
 * payout, then optionally rate the campaign before moving on. The full constructor stores its
 * inputs and calls init, which binds the views, runs customizeUI to populate them, and wires the
 * listeners. Clicks and network callbacks go through the static on* helpers to private handlers.
 * These handlers post Volley GsonRequests through ApiManager and, on reply, switch the start
 * layout for the success layout or navigate the SdkView. A continuation campaign key read from
 * Cache decides where next() sends the user.
 */
package com.eltetix.sdk.ui.views;

import androidx.core.content.ContextCompat;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.eltetix.sdk.R;
import com.eltetix.sdk.SdkApp;
import com.eltetix.sdk.model.CampaignData;
import com.eltetix.sdk.model.CampaignThankYou;
import com.eltetix.sdk.model.CampaignTransaction;
import com.eltetix.sdk.model.GenericResponse;
import com.eltetix.sdk.model.PPInstance;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.services.ApiManager;
import com.eltetix.sdk.services.GsonRequest;
import com.google.gson.JsonObject;
import com.eltetix.sdk.utils.Cache;
import com.eltetix.sdk.utils.Utils;

import java.util.Map;

import com.facebook.drawee.drawable.ScalingUtils;

public class CompetitionView extends BaseView {
    /**
     * Resource-scheme URI built from the default thank-you drawable's id; setCompetitionData shows
     * it when the competition has no image URL.
     */
    private static final Uri mNoImageUri = (new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.pp_thank_you_default))).build();
    private ImageButton mEarnClose;
    private LinearLayout mPrizeDrawLayout;
    private RelativeLayout mEarnLayout;
    private TextView mEarnText;
    private AppCompatButton mDetailsButton;
    private AppCompatButton mDrawButton;
    private AppCompatButton mRejectButton;
    private TextView mPrizeDraw;
    private TextView mPrizeDrawText;
    private View mView;
    private Context mContext;
    private Activity mActivity;
    private SdkView mSdkView;
    private LinearLayout mStartLayout;
    private LinearLayout mSuccessLayout;
    private TextView mCompetitionTitle;
    private TextView mCompetitionDescr;
    private TextView mInvitationTitle;
    private TextView mInvitationMessage;
    private SimpleDraweeView mImage;
    private LinearLayout mRatingLayout;
    private RatingBar mRatingBar;
    private EditText mRatingText;
    private Button mFeedButton;
    private Panel mPanel;
    private CampaignData mCampaignData;
    private CheckBox mTermsCheck;
    private TextView mTermsText;
    /**
     * Campaign key loaded from Cache in init; when non-empty, next() navigates to this campaign
     * instead of the feed.
     */
    private String mContinueCampaign;
    /**
     * Campaign id placed in every request URL and handed to the Thanks view after a reject.
     */
    private String mCampaign;
    /**
     * Chooses between the External and Campaign view types when next() follows mContinueCampaign.
     */
    private boolean mIsExternal;
    private ScrollView mScrollView;

    public CompetitionView(Context context) {
        super(context);
    }

    public CompetitionView(Context context, AttributeSet set) {
        super(context, set);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException. The fields are
     * assigned before init because init and customizeUI read mSdkView, mPanel and mCampaignData.
     */
    public CompetitionView(Context context, SdkView sdkView, Panel panel, CampaignData campaignData, String campaign) {
        super(context);
        mContext = context;
        mActivity = (Activity) mContext;
        mSdkView = sdkView;
        mPanel = panel;
        mCampaignData = campaignData;
        mCampaign = campaign;
        init(context);
    }

    /**
     * Each static on* helper takes the instance explicitly and forwards to the matching private
     * handler; the listener lambdas in init and in the request methods all go through them.
     */
    public static void onCompetitionError(CompetitionView instance, VolleyError error) {
        instance.handleCompetitionError(error);
    }

    public static void onTermsChecked(CompetitionView instance, CompoundButton buttonView, boolean isChecked) {
        instance.handleTermsChecked(buttonView, isChecked);
    }

    public static void onRatingPosted(CompetitionView instance, GenericResponse result) {
        instance.handleRatingResponse(result);
    }

    public static void onRatingError(CompetitionView instance, VolleyError error) {
        instance.handleRatingError(error);
    }

    public static void onRejectResponse(CompetitionView instance, GenericResponse result) {
        instance.handleRejectResponse(result);
    }

    public static void onRejectError(CompetitionView instance, VolleyError error) {
        instance.handleRejectError(error);
    }

    public static void onCompetitionResponse(CompetitionView instance, GenericResponse result) {
        instance.handleCompetitionResponse(result);
    }

    public static void onRatingChanged(CompetitionView instance, RatingBar ratingBar, float rating, boolean fromUser) {
        instance.updateRatingHint(ratingBar, rating, fromUser);
    }

    public static void onMoneyClicked(CompetitionView instance, View v) {
        instance.handleMoneyClick(v);
    }

    public static void onDrawClicked(CompetitionView instance, View v) {
        instance.handleDrawClick(v);
    }

    public static void onDetailsClicked(CompetitionView instance, View v) {
        instance.handleDetailsClick(v);
    }

    public static void onFeedClicked(CompetitionView instance, View v) {
        instance.handleFeedClick(v);
    }

    /**
     * Returns the handler's result so the key listener can report whether the event was consumed.
     */
    public static boolean onBackKey(CompetitionView instance, View v, int keyCode, KeyEvent event) {
        return instance.handleBackKey(v, keyCode, event);
    }

    /**
     * Needs no instance: it only fires the SdkApp menu listener.
     */
    public static void onMenuButtonClicked(View v) {
        openSdkMenu(v);
    }

    public static void onEarnCloseClicked(CompetitionView instance, View v) {
        instance.handleEarnClose(v);
    }

    /**
     * Binds the toolbar fields inherited from BaseView, then applies theme colours and campaign
     * data. It needs mPanel and its appTheme to be non-null. setThankyouMessage fills
     * mCompetitionDescr here, and setSuccessMessage may later replace that text.
     * nextButtonBackgroundColor enables the feed button, but the button stays INVISIBLE until
     * goToSuccess.
     */
    private void customizeUI() {
        mToolbarLayout = mView.findViewById(R.id.toolbar_layout);
        mBalance = mView.findViewById(R.id.balance_text);
        mLogo = mView.findViewById(R.id.toolbar_logo);
        mExit = mView.findViewById(R.id.toolbar_exit);
        mMenu = mView.findViewById(R.id.toolbar_menu);
        mLogo.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        setToolbarLogoImage(mPanel.appTheme.getHeaderLogoUrl());
        setToolbarBalanceColor(mContext, mPanel.appTheme.fontColorPrimary);
        setToolbarBackground(mContext, mPanel.appTheme.colorPrimary);
        setCompetitionData();
        setCompetitionTerms();
        setCopy();
        setRating();
        displayRating();
        hideExitButton();
        setThankyouMessage();
        nextButtonBackgroundColor(mPanel.appTheme.colorCta);
        setBackgroundColors(mPanel.appTheme.colorSecondary, mPanel.appTheme.colorCta);
        earnViewBackgroundColor(mPanel.appTheme.colorSecondary);
        setEarnView();

        // The menu button is shown and wired only when the host SdkView has navigation.
        if (mSdkView.mHasNavigation) {
            showMenuButton();
            mMenu.setOnClickListener(v -> onMenuButtonClicked(v));
        }
        nextButtonText();
    }

    public View getView() {
        return mView;
    }

    /**
     * Registered only from setRating, so the rating hint logic runs only for campaigns with rating
     * enabled.
     */
    private void addRatingbarListener() {
        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(this, ratingBar, rating, fromUser));
    }

    /**
     * The draw button's enabled state follows the terms checkbox on every change.
     */
    private void checkPressed() {
        mDrawButton.setEnabled(mTermsCheck.isChecked());
    }

    /**
     * Only ever makes the rating layout visible; hiding it is left to init and setRating.
     */
    private void displayRating() {
        if (mCampaignData != null) {
            CampaignThankYou thankYou = mCampaignData.campaignThankYou;
            if (thankYou != null && thankYou.hasRating) {
                mRatingLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Re-checks the terms box, so a draw click without accepted terms sends no request.
     */
    private void drawPressed() {
        if (mTermsCheck.isChecked()) {
            postCompetition();
        }
    }

    /**
     * A null colour leaves the layout's own background. Otherwise the theme colour is parsed, with
     * colorPrimary passed to Utils.parsePanelColor as the fallback.
     */
    private void earnViewBackgroundColor(String color) {
        if (color != null) {
            int fallback = ContextCompat.getColor(mContext, R.color.colorPrimary);
            int bgColor = Utils.parsePanelColor(color, fallback);
            mEarnLayout.setBackgroundColor(bgColor);
        }
    }

    /**
     * Zero stars, or a campaign without rating, skips the POST and continues at once. With stars,
     * navigation waits for the rating response or error.
     */
    private void feedButtonClicked() {
        if (hasRating()) {
            postRating();
        } else {
            next();
        }
    }

    /**
     * The "FBPNT" code takes precedence and returns its own fixed label. Otherwise a currency name
     * containing "points" in any case gives "points", for example "Reward Points". Anything else,
     * including a null name, gives "rewards".
     */
    private String getCurrencyName(String currencyName, String extCurrencyCode) {
        String name = "rewards";
        if (extCurrencyCode != null && extCurrencyCode.equals("FBPNT")) {
            name = "Flybuys points";
        } else {
            if (currencyName != null) {
                if (currencyName.toLowerCase().contains("points")) {
                    name = "points";
                }
            }
        }
        return name;
    }

    private String getDrawButtonText(boolean competitionEntryOnly, int tixForEntry) {
        String text;
        if (tixForEntry > 1 && !competitionEntryOnly) {
            text = "I want " + tixForEntry + " draw entries";
        } else if ((tixForEntry == 1) && !competitionEntryOnly) {
            text = "I want " + tixForEntry + " draw entry";
        } else {
            text = "Yes please, I would like to enter the draw";
        }
        return text;
    }

    private String getImageUrl(String imageUrl) {
        // request an image half as wide as the device, capped at 2048 px
        int dw = Utils.getDeviceWidth(mActivity);
        dw = Math.min(dw, 2048);
        int w = dw / 2;
        String wParam = "w_" + String.valueOf(w);
        // Example: a device width of 1440 gives w_720, so ".../image/upload/x.jpg" becomes
        // ".../image/upload/w_720/x.jpg". A width of 3000 is capped to 2048 and gives w_1024. A
        // URL without "/image/upload/" comes back unchanged.
        String newUrl = imageUrl.replace("/image/upload/", "/image/upload/" + wParam + "/");
        return newUrl;
    }

    private String getRejectButtonText(boolean competitionEntryOnly, String payoutText) {
        String text;
        if (competitionEntryOnly) {
            text = "No thanks, I don't want to enter the draw";
        } else {
            text = "I want " + payoutText;
        }
        return text;
    }

    /**
     * Opens the competition landing page through an ACTION_VIEW intent. A missing competition or
     * an empty URL makes the details button do nothing.
     */
    private void goToDetails() {
        if (mCampaignData != null && mCampaignData.campaignThankYou != null && mCampaignData.campaignThankYou.competition != null) {
            String linkUrl = mCampaignData.campaignThankYou.competition.landingPageUrl;
            if (linkUrl != null && linkUrl.length() > 0) {
                Uri uri = Uri.parse(mCampaignData.campaignThankYou.competition.landingPageUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Runs only after an "ok" entry response. It fills the confirmation text first, then swaps the
     * start layout for the success layout, hides the earn banner and invitation title, and reveals
     * the prize count and an enabled feed button.
     */
    private void goToSuccess() {
        setSuccessMessage();
        mStartLayout.setVisibility(View.GONE);
        mEarnLayout.setVisibility(View.GONE);
        mSuccessLayout.setVisibility(View.VISIBLE);
        mInvitationTitle.setVisibility(View.GONE);
        mPrizeDrawLayout.setVisibility(View.VISIBLE);
        mFeedButton.setVisibility(View.VISIBLE);
        mFeedButton.setEnabled(true);
    }

    private void handleBackButton() {
        // handle the back key on this view
        mView.setFocusableInTouchMode(true);
        mView.requestFocus();
        mView.setOnKeyListener((v, keyCode, event) -> onBackKey(this, v, keyCode, event));

    }

    /**
     * True only when the thank-you data enables rating and the user has picked more than zero
     * stars.
     */
    private boolean hasRating() {
        boolean hasRating = false;
        if (mCampaignData != null) {
            CampaignThankYou thankYou = mCampaignData.campaignThankYou;
            if (thankYou != null && thankYou.hasRating) {
                float rating = mRatingBar.getRating();
                hasRating = (rating > 0);
            }
        }
        return hasRating;
    }

    private void hideEarnView() {
        // translationX is absolute, so this moves the banner to one width right of its layout
        // position, over one second. showEarnView uses the negative width.
        mEarnLayout.animate().translationX(mEarnLayout.getWidth()).setDuration(1000);
    }

    /**
     * The hint is reset to the default on each change, so moving away from five stars restores it.
     * The cast truncates, so 4.5 stars counts as 4 and keeps the default hint. The comment field
     * appears on the first change.
     */
    private void updateRatingHint(RatingBar ratingBar, float rating, boolean fromUser) {
        mRatingText.setHint(mContext.getResources().getString(R.string.rate_text_descr));
        if ((int) rating == 5) {
            mRatingText.setHint(mContext.getResources().getString(R.string.rate_text_descr_loved));
        }
        mRatingText.setVisibility(View.VISIBLE);
    }

    @Override
    public void init(Context context) {
        // With a non-null root, the layout is attached to mSdkView and the host itself is
        // returned. mView is therefore the SdkView, and every findViewById below searches the
        // whole host.
        mView = View.inflate(context, R.layout.layout_competition, mSdkView);
        mImage = (SimpleDraweeView) mView.findViewById(R.id.competition_image);
        mRatingLayout = mView.findViewById(R.id.rating_layout);
        mRatingBar = mView.findViewById(R.id.rating_bar);
        mRatingText = mView.findViewById(R.id.rate_edit);
        mFeedButton = mView.findViewById(R.id.feed_button);
        mEarnClose = mView.findViewById(R.id.earn_close);
        mCompetitionTitle = mView.findViewById(R.id.competition_title);
        mCompetitionDescr = mView.findViewById(R.id.competition_descr);
        mInvitationTitle = mView.findViewById(R.id.invitation_title);
        mInvitationMessage = mView.findViewById(R.id.invitation_message);
        mDetailsButton = mView.findViewById(R.id.details_button);
        mTermsCheck = mView.findViewById(R.id.terms_check);
        mTermsText = mView.findViewById(R.id.terms_text);
        mDrawButton = mView.findViewById(R.id.draw_button);
        mRejectButton = mView.findViewById(R.id.money_button);
        mStartLayout = mView.findViewById(R.id.start_layout);
        mSuccessLayout = mView.findViewById(R.id.success_layout);
        mEarnLayout = mView.findViewById(R.id.earn_layout);
        mScrollView = mView.findViewById(R.id.scroll_view);
        mEarnText = mView.findViewById(R.id.earn_text);
        mPrizeDrawLayout = mView.findViewById(R.id.prixe_draw_layout);
        mPrizeDrawText = mView.findViewById(R.id.prize_earned_text);
        mPrizeDraw = mView.findViewById(R.id.prize_earned);
        // Starting state: the feed button is invisible and disabled, and the rating, success and
        // prize layouts are hidden. customizeUI may re-show the rating layout and re-enable the
        // feed button.
        mFeedButton.setVisibility(View.INVISIBLE);
        mFeedButton.setEnabled(false);
        mRatingLayout.setVisibility(View.GONE);
        mRatingText.setVisibility(View.GONE);
        mSuccessLayout.setVisibility(View.GONE);
        mPrizeDrawLayout.setVisibility(View.GONE);
        mStartLayout.setVisibility(View.VISIBLE);
        GenericDraweeHierarchy hierarchy = mImage.getHierarchy();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // The default thank-you drawable shows while the remote competition image loads.
        hierarchy.setPlaceholderImage(R.drawable.pp_thank_you_default, ScalingUtils.ScaleType.CENTER_INSIDE);
        // progress bar image goes into layer 3 of the hierarchy
        hierarchy.setProgressBarImage(mContext.getResources().getDrawable(R.drawable.pp_progress_bar), ScalingUtils.ScaleType.CENTER_INSIDE);
        // Must run after the views above are bound, since it reads and populates them.
        customizeUI();
        handleBackButton();
        SdkApp.getInstance().windowAdjustPan(context);
        mFeedButton.setOnClickListener(v -> onFeedClicked(this, v));
        mDrawButton.setOnClickListener(v -> onDrawClicked(this, v));
        mRejectButton.setOnClickListener(v -> onMoneyClicked(this, v));
        mTermsCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onTermsChecked(this, buttonView, isChecked));
        mDetailsButton.setOnClickListener(v -> onDetailsClicked(this, v));
        // next() and nextButtonText read these two cached values; next() clears them in Cache once
        // it follows the continuation.
        mContinueCampaign = Cache.getStoredCampaignKey(context);
        mIsExternal = Cache.getStoredIsExternal(context);
        mEarnClose.setOnClickListener(v -> onEarnCloseClicked(this, v));
    }

    /**
     * Any back key event is consumed, and its key-up goes straight to the feed, bypassing next(). All other
     * keys pass through unhandled.
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                mSdkView.navigate(SdkView.ViewType.Feed, null, null, false, false);
            }
            handled = true;
        }
        return handled;
    }

    private static void openSdkMenu(View v) {
        SdkApp.getInstance().fireMenuListener();
    }

    private void handleFeedClick(View v) {
        feedButtonClicked();
    }

    private void handleDrawClick(View v) {
        drawPressed();
    }

    private void handleMoneyClick(View v) {
        moneyPressed();
    }

    private void handleTermsChecked(CompoundButton buttonView, boolean isChecked) {
        checkPressed();
    }

    private void handleDetailsClick(View v) {
        goToDetails();
    }

    private void handleEarnClose(View v) {
        hideEarnView();
    }

    /**
     * Only a case-insensitive "ok" status moves to the success layout. Any other status leaves the
     * start layout as it is, with no message.
     */
    private void handleCompetitionResponse(GenericResponse result) {
        if (result.status.equalsIgnoreCase("ok")) {
            goToSuccess();
        }
    }

    /**
     * Shows a generic error toast and leaves the layout unchanged, so the user can press the draw
     * button again.
     */
    private void handleCompetitionError(VolleyError error) {
        Toast.makeText(mContext, mContext.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Re-enables the feed button and goes straight to the feed. Because next() is not called, a
     * stored continuation campaign stays in Cache.
     */
    private void handleRatingError(VolleyError error) {
        mFeedButton.setEnabled(true);
        mSdkView.navigate(SdkView.ViewType.Feed, null, null, false, false);
    }

    /**
     * Re-enables the feed button and then follows the usual continuation logic in next().
     */
    private void handleRatingResponse(GenericResponse result) {
        mFeedButton.setEnabled(true);
        next();
    }

    /**
     * A case-insensitive "ok" status opens the Thanks view with this campaign and its data. Other
     * statuses leave the screen unchanged.
     */
    private void handleRejectResponse(GenericResponse result) {
        if (result.status.equalsIgnoreCase("ok")) {
            mSdkView.navigate(SdkView.ViewType.Thanks, mCampaign, mCampaignData, false, false);
        }
    }

    private void handleRejectError(VolleyError error) {
        Toast.makeText(mContext, mContext.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();
    }


    private void moneyPressed() {
        rejectCompetition();
    }

    /**
     * The stored key and external flag are cleared in Cache before navigating, so the continuation
     * is followed only once. The mContinueCampaign field itself keeps its value.
     */
    private void next() {
        if (mContinueCampaign != null && mContinueCampaign.length() > 0) {
            Cache.setStoredCampaignKey(mContext, null);
            Cache.setStoredIsExternal(mContext, false);
            if (mIsExternal) {
                mSdkView.navigate(SdkView.ViewType.External, mContinueCampaign, null, false, false);
            } else {
                mSdkView.navigate(SdkView.ViewType.Campaign, mContinueCampaign, null, false, false);
            }
        } else {
            mSdkView.navigate(SdkView.ViewType.Feed, null, null, false, false);
        }

    }

    /**
     * Tints the feed button's existing background drawable, falling back to color_4169E1. It
     * enables the button only when a colour is given.
     */
    private void nextButtonBackgroundColor(String color) {
        if (color != null) {
            Drawable background = mFeedButton.getBackground();
            int fallback = ContextCompat.getColor(mContext, R.color.color_4169E1);
            int bgColor = Utils.parsePanelColor(color, fallback);
            Utils.setBackgroundDrawableColor(background, bgColor);
            mFeedButton.setEnabled(true);
        }
    }

    /**
     * Uses the "continue" label when a continuation campaign key is present, and the plain feed
     * label otherwise.
     */
    private void nextButtonText() {
        if (mContinueCampaign != null && mContinueCampaign.length() > 0) {
            mFeedButton.setText(mContext.getString(R.string.feed_button_text_continue));
        } else {
            mFeedButton.setText(mContext.getString(R.string.feed_button_text));
        }
    }

    private void postCompetition() {
        Map<String, String> headers = Utils.getRequestHeaders(mContext);
        String baseUrl = String.format("https://%s/", PPInstance.getStoredAhapiDomainUrl(mContext));
        String competitionUuid = mCampaignData.campaignThankYou.competition.uuid;
        String url = baseUrl + String.format("api/v1/%1$s/campaigns/%2$s/enter-competition/%3$s", PPInstance.getStoredCode(mContext), mCampaign, competitionUuid);
        Response.Listener<GenericResponse> completionListener = response -> onCompetitionResponse(this, response);
        Response.ErrorListener errorListener = error -> onCompetitionError(this, error);
        GsonRequest<GenericResponse> request = new GsonRequest<>(Request.Method.POST, url, GenericResponse.class, headers, null, completionListener, errorListener);
        ApiManager.getInstance(mContext).addToRequestQueue(request, "competition request");
    }

    /**
     * Disables the feed button so repeat taps cannot post twice; the response and error handlers
     * enable it again. For example, 4 stars with "  great " sends rating 4.0 and comment "great".
     * Blank text sends the rating alone.
     */
    private void postRating() {
        mFeedButton.setEnabled(false);
        String ratingString = mRatingText.getText().toString().trim();
        Map<String, String> headers = Utils.getRequestHeaders(mContext);
        String baseUrl = String.format("https://%s/", PPInstance.getStoredAhapiDomainUrl(mContext));
        String url = baseUrl + String.format("api/v1/%1$s/campaigns/%2$s/rating", PPInstance.getStoredCode(mContext), mCampaign);
        JsonObject body = new JsonObject();
        body.addProperty("rating", mRatingBar.getRating());
        if (ratingString.length() > 0)
            body.addProperty("comment", ratingString);
        Response.Listener<GenericResponse> completionListener = response -> onRatingPosted(this, response);
        Response.ErrorListener errorListener = error -> onRatingError(this, error);
        GsonRequest<GenericResponse> request = new GsonRequest<>(Request.Method.POST, url, GenericResponse.class, headers, body, completionListener, errorListener);
        ApiManager.getInstance(mContext).addToRequestQueue(request, "campaigns request");
    }

    /**
     * Unlike the entry request, the path carries no competition uuid and the body is null; the
     * reply goes to handleRejectResponse.
     */
    private void rejectCompetition() {
        Map<String, String> headers = Utils.getRequestHeaders(mContext);
        String baseUrl = String.format("https://%s/", PPInstance.getStoredAhapiDomainUrl(mContext));
        String url = baseUrl + String.format("api/v1/%1$s/campaigns/%2$s/reject-competition", PPInstance.getStoredCode(mContext), mCampaign);
        Response.Listener<GenericResponse> completionListener = response -> onRejectResponse(this, response);
        Response.ErrorListener errorListener = error -> onRejectError(this, error);
        GsonRequest<GenericResponse> request = new GsonRequest<>(Request.Method.POST, url, GenericResponse.class, headers, null, completionListener, errorListener);
        ApiManager.getInstance(mContext).addToRequestQueue(request, "competition request");
    }

    /**
     * When the secondary colour is null the whole method is skipped, even if a button colour is
     * given. The invitation title and prize layout share one colour. The draw and reject buttons
     * use the CTA colour with the same fallback.
     */
    private void setBackgroundColors(String color, String btnColor) {
        if (color != null) {
            Drawable background = mInvitationTitle.getBackground();
            int fallback = ContextCompat.getColor(mContext, R.color.color_4169E1);
            int bgColor = Utils.parsePanelColor(color, fallback);
            Utils.setBackgroundDrawableColor(background, bgColor);
            background = mPrizeDrawLayout.getBackground();
            Utils.setBackgroundDrawableColor(background, bgColor);
            int btnBgColor = Utils.parsePanelColor(btnColor, fallback);
            background = mDrawButton.getBackground();
            Utils.setBackgroundDrawableColor(background, btnBgColor);
            background = mRejectButton.getBackground();
            Utils.setBackgroundDrawableColor(background, btnBgColor);
        }
    }

    /**
     * Remote images are requested at a resized width through getImageUrl. The invitation title and
     * message replace the layout's text only when they are non-empty.
     */
    private void setCompetitionData() {
        if (mCampaignData != null && mCampaignData.campaignThankYou != null && mCampaignData.campaignThankYou.competition != null) {
            String imageUrl = mCampaignData.campaignThankYou.competition.imageUrl;
            if (imageUrl != null) {
                Uri imageUri = Uri.parse(getImageUrl(imageUrl));
                mImage.setImageURI(imageUri);
            } else {
                mImage.setImageURI(mNoImageUri);
            }
            String competitionTitle = mCampaignData.campaignThankYou.competition.invitationTitle;
            String competitionDescr = mCampaignData.campaignThankYou.competition.invitationMessage;
            if (competitionTitle != null && competitionTitle.length() > 0) {
                mInvitationTitle.setText(competitionTitle);
            }
            if (competitionDescr != null && competitionDescr.length() > 0) {
                mInvitationMessage.setText(competitionDescr);
            }
        }
    }

    /**
     * The terms URL is formatted into an HTML string resource. API 24 and later use the flags
     * overload of Html.fromHtml. LinkMovementMethod makes the resulting link tappable. Without a
     * URL, the layout's own terms text stays.
     */
    private void setCompetitionTerms() {
        if (mCampaignData != null && mCampaignData.campaignThankYou != null && mCampaignData.campaignThankYou.competition != null) {
            String termsUrl = mCampaignData.campaignThankYou.competition.termsConditionsUrl;
            if (termsUrl != null && termsUrl.length() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String s = String.format(mContext.getString(R.string.terms_text), termsUrl);
                    Spanned spanned = Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
                    mTermsText.setText(spanned);
                } else {
                    mTermsText.setText(Html.fromHtml(String.format(mContext.getString(R.string.terms_text), termsUrl)));
                }
                mTermsText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Sets both button labels from the competition's entry-only flag, ticket count and formatted
     * payout.
     */
    private void setCopy() {
        if (mCampaignData != null && mCampaignData.campaignThankYou != null && mCampaignData.campaignThankYou.competition != null) {
            int tixForEntry = mCampaignData.campaignThankYou.competition.ticketsForEntry;
            boolean entryOnly = mCampaignData.campaignThankYou.competition.competitionEntryOnly;
            String payoutText = Utils.fmt(mContext, mCampaignData.payout);
            mRejectButton.setText(getRejectButtonText(entryOnly, payoutText));
            mDrawButton.setText(getDrawButtonText(entryOnly, tixForEntry));
        }
    }

    /**
     * Shows the earn banner with the payout text only when the thank-you data carries a
     * transaction.
     */
    private void setEarnView() {
        if (mCampaignData != null) {
            CampaignTransaction transaction = mCampaignData.campaignThankYou.transaction;
            if (transaction != null) {
                String earnText = Utils.getThankPayoutText(mContext, transaction.value, mPanel.currencyCode);
                mEarnText.setText(earnText);
                showEarnView();
            }
        }
    }

    /**
     * Hides the rating layout explicitly when rating is off, and attaches the rating listener only
     * when it is on.
     */
    private void setRating() {
        if (mCampaignData != null && mCampaignData.campaignThankYou != null) {
            if (mCampaignData.campaignThankYou.hasRating) {
                mRatingLayout.setVisibility(View.VISIBLE);
                addRatingbarListener();
            } else {
                mRatingLayout.setVisibility(View.GONE);
            }
        }
    }

    private void setSuccessMessage() {
        // Scrolls back to the top so the confirmation is in view after the layout swap.
        mScrollView.fullScroll(ScrollView.FOCUS_UP);
        mScrollView.smoothScrollTo(0, 0);
        if (mCampaignData != null && mCampaignData.campaignThankYou != null && mCampaignData.campaignThankYou.competition != null) {
            String confirmTitle = mCampaignData.campaignThankYou.competition.confirmationTitle;
            String confirmDescr = mCampaignData.campaignThankYou.competition.confirmationMessage;
            if (confirmTitle != null && confirmTitle.length() > 0) {
                mCompetitionTitle.setText(confirmTitle);
            }

            if (confirmDescr != null && confirmDescr.length() > 0) {
                mCompetitionDescr.setText(confirmDescr);
            }
            // Exactly 1 ticket uses the singular prize string. Any other count, 0 included, uses
            // the plural string.
            int tixForEntry = mCampaignData.campaignThankYou.competition.ticketsForEntry;
            mPrizeDraw.setText(String.valueOf(tixForEntry));
            String prizeText = "";
            if (tixForEntry == 1) {
                prizeText = mContext.getString(R.string.prize_text);
            } else {
                prizeText = mContext.getString(R.string.prize_text_multi);
            }
            mPrizeDrawText.setText(prizeText);
            mPrizeDraw.setText(String.valueOf(tixForEntry));
        }
    }

    /**
     * Entry-only competitions get a fixed message naming the currency from getCurrencyName.
     * Otherwise the lowercased campaign status picks the text, so "Quota_Full" matches
     * "quota_full". "completed" prefers the server's non-empty message, and an unknown status
     * falls back to the completed string.
     */
    private void setThankyouMessage() {
        if (mCampaignData != null) {
            if (mCampaignData.campaignThankYou.competition != null && mCampaignData.campaignThankYou.competition.competitionEntryOnly) {
                String currencyName = getCurrencyName(mPanel.currencyName, mPanel.currencyCode);
                String message = "On this occasion you aren't eligible to collect " + currencyName + " but you have the opportunity to enter into a prize draw instead!";
                mCompetitionDescr.setText(message);
            } else {
                switch (mCampaignData.campaignStatus.toLowerCase()) {
                    case "completed":
                        String message = mCampaignData.campaignThankYou.message;
                        if (message == null || message.isEmpty()) {
                            mCompetitionDescr.setText(getResources().getString(R.string.thank_you_completed));
                        } else {
                            mCompetitionDescr.setText(message);
                        }
                        break;
                    case "screened":
                        mCompetitionDescr.setText(getResources().getString(R.string.thank_you_screened));
                        break;
                    case "disqualified":
                        // This string is parsed as HTML and given LinkMovementMethod so that links
                        // inside it can be tapped.
                        mCompetitionDescr.setText(Html.fromHtml(getResources().getString(R.string.thank_you_disqualified)));
                        mCompetitionDescr.setMovementMethod(LinkMovementMethod.getInstance());
                        break;
                    case "expired":
                        mCompetitionDescr.setText(getResources().getString(R.string.thank_you_expired));
                        break;
                    case "unavailable":
                        mCompetitionDescr.setText(getResources().getString(R.string.thank_you_unavailable));
                        break;
                    case "quota_full":
                        mCompetitionDescr.setText(getResources().getString(R.string.thank_you_quota_full));
                        break;
                    default:
                        mCompetitionDescr.setText(getResources().getString(R.string.thank_you_completed));

                }
            }
        }
    }

    private void showEarnView() {
        // Moves the banner to one width left of its layout position over one second; the width is
        // read at the moment of the call.
        mEarnLayout.animate().translationX(-mEarnLayout.getWidth()).setDuration(1000);
    }
}
