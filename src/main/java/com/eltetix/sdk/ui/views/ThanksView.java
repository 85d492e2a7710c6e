/*
 * Shows the screen that follows a campaign: an image, a status message, an earnings banner when a
 * transaction exists, and an optional star rating with a comment. The six-argument constructor
 * stores the campaign data and navigation state. init then inflates the layout, reads the stored
 * continue-campaign key, fills the UI and fires the payment event. The feed button either posts
 * the rating and then moves on, or moves on directly; next() clears the stored key and opens the
 * continue campaign or the feed. Static methods expose private handlers to listener classes such
 * as RatingChangeListener and ViewKeyListener.
 */
package com.eltetix.sdk.ui.views;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.eltetix.sdk.R;
import com.eltetix.sdk.SdkApp;
import com.eltetix.sdk.events.PaymentEvent;
import com.eltetix.sdk.model.CampaignData;
import com.eltetix.sdk.model.CampaignThankYou;
import com.eltetix.sdk.model.CampaignTransaction;
import com.eltetix.sdk.model.GenericResponse;
import com.eltetix.sdk.model.PPInstance;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.services.ApiManager;
import com.eltetix.sdk.services.GsonRequest;
import com.eltetix.sdk.utils.Cache;
import com.eltetix.sdk.utils.Utils;

import java.util.Map;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.google.gson.JsonObject;
import com.facebook.drawee.drawable.ScalingUtils;
import app.util.StringBuilderUtils;

public class ThanksView extends BaseView {
    private View mView;
    private SimpleDraweeView mImage;
    private RelativeLayout mEarnLayout;
    private TextView mEarnText;
    private ImageButton mEarnClose;
    private TextView mDescrText;
    private LinearLayout mRatingLayout;
    private RatingBar mRatingBar;
    private EditText mRatingText;
    private Button mFeedButton;

    private CampaignData mCampaignData;
    private Context mContext;
    private Activity mActivity;

    private String mCampaign;
    /**
     * Read from Cache in init and used by next() to choose the External view over the Campaign
     * view; it keeps its value after next() clears the stored flag.
     */
    private boolean mIsExternal;
    /**
     * Stored campaign key read in init. A non-empty value makes the feed button continue to that
     * campaign instead of the feed, and it also selects the button label.
     */
    private String mContinueCampaign;
    private Panel mPanel;
    private SdkView mSdkView;

    /**
     * When true, init shows a long toast about a payment error.
     */
    private boolean mPaymentError;

    /**
     * A res-scheme URI whose path is the drawable's resource id, so the Fresco view loads the
     * bundled default image like any other URI; it is used when the thank-you data has no image
     * block.
     */
    private static final Uri mNoImageUri =
            new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.pp_thank_you_default))
                    .build();

    /**
     * Framework constructors; only the six-argument constructor runs init, so these leave every
     * view field null.
     */
    public ThanksView(Context context) {
        super(context);
    }

    public ThanksView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThanksView(Context context, SdkView sdkView, Panel panel, CampaignData campaignData,
                      String campaign, boolean paymentError) {
        super(context);

        mContext = context;
        // Requires an Activity context, otherwise the cast throws ClassCastException; mActivity is
        // used only to read the device width for image sizing.
        mActivity = (Activity) context;
        mSdkView = sdkView;
        mPanel = panel;
        mCampaignData = campaignData;
        mCampaign = campaign;
        mPaymentError = paymentError;

        // The fields must be assigned before this call, because init and customizeUI read
        // mSdkView, mPanel, mCampaignData and mPaymentError.
        init(context);
    }

    public View getView() {
        return mView;
    }

    @Override
    public void init(Context context) {
        // With mSdkView as root, the layout is attached and View.inflate returns mSdkView itself,
        // so mView is the host view and the lookups below search the whole SdkView.
        mView = View.inflate(context, R.layout.layout_thanks, mSdkView);
        mImage = mView.findViewById(R.id.thanks_image);
        mEarnClose = mView.findViewById(R.id.earn_close);
        mEarnLayout = mView.findViewById(R.id.earn_layout);
        mEarnText = mView.findViewById(R.id.earn_text);
        mDescrText = mView.findViewById(R.id.thanks_descr);
        mRatingLayout = mView.findViewById(R.id.rating_layout);
        mRatingBar = mView.findViewById(R.id.rating_bar);
        mRatingText = mView.findViewById(R.id.rate_edit);
        mFeedButton = mView.findViewById(R.id.feed_button);

        mFeedButton.setOnClickListener(new ThanksViewClickListener(this, 0));
        mFeedButton.setEnabled(true);

        mEarnClose.setOnClickListener(new ThanksViewClickListener(this, 1));

        // Both rating widgets start hidden; setRating shows the layout only when the campaign asks
        // for a rating, and the comment field appears after the first rating change.
        mRatingLayout.setVisibility(View.GONE);
        mRatingText.setVisibility(View.GONE);

        // The image scales to fit, the default drawable shows as a placeholder, and a progress
        // drawable appears while the download runs.
        final GenericDraweeHierarchy thanksHierarchy =
                mImage.getHierarchy();
        thanksHierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        thanksHierarchy.setPlaceholderImage(
                R.drawable.pp_thank_you_default,
                ScalingUtils.ScaleType.CENTER_INSIDE);
        // Progress bar for image load
        thanksHierarchy.setProgressBarImage(
                mContext.getResources().getDrawable(R.drawable.pp_progress_bar), ScalingUtils.ScaleType.CENTER_INSIDE);

        // Read before customizeUI, because nextButtonText needs mContinueCampaign to pick the
        // button label.
        mContinueCampaign = Cache.getStoredCampaignKey(context);
        mIsExternal = Cache.getStoredIsExternal(context);

        customizeUI();
        checkPaymentError();
        handleBackButton();

        SdkApp.getInstance().windowAdjustPan(context);
    }

    private void customizeUI() {
        // Toolbar
        mToolbarLayout = mView.findViewById(R.id.toolbar_layout);
        // These toolbar fields come from BaseView and are bound to this layout here.
        mBalance = mView.findViewById(R.id.balance_text);
        mLogo = mView.findViewById(R.id.toolbar_logo);
        mExit = mView.findViewById(R.id.toolbar_exit);
        mMenu = mView.findViewById(R.id.toolbar_menu);

        final GenericDraweeHierarchy hierarchy =
                mLogo.getHierarchy();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);

        setToolbarLogoImage(mPanel.appTheme.getHeaderLogoUrl());
        setToolbarBalanceColor(mContext, mPanel.appTheme.fontColorPrimary);
        setToolbarBackground(mContext, mPanel.appTheme.colorPrimary);

        setThanksImage();
        setRating();
        setEarnView();
        firePayment();
        setThankyouMessage();
        displayRating();
        hideExitButton();
        nextButtonText();
        nextButtonBackgroundColor(mPanel.appTheme.colorCta);
        earnViewBackgroundColor(mPanel.appTheme.colorSecondary);

        // The menu button is shown and wired only when the host SdkView has navigation.
        if (mSdkView.mHasNavigation) {
            showMenuButton();
            mMenu.setOnClickListener(view -> {
                SdkApp.getInstance().fireMenuListener(); //use Menu Listener
            });
        }
    }

    private void displayRating() {
        if (mCampaignData != null) {
            if (mCampaignData.campaignThankYou != null) {
                if (mCampaignData.campaignThankYou.hasRating) {
                    mRatingLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void earnViewBackgroundColor(String colorString) {
        if (colorString == null) {
            return;
        }

        // colorPrimary is the fallback passed to parsePanelColor; a null colorString returns early
        // and leaves the banner background as it is.
        final int color = ContextCompat.getColor(mContext, R.color.colorPrimary);
        final int colorBackground =
                Utils.parsePanelColor(colorString, color);
        mEarnLayout.setBackgroundColor(colorBackground);
    }

    private void firePayment() {
        // Fires a PaymentEvent with the transaction's creation time, uuid and value only when both
        // the thank-you block and its transaction exist.
        final CampaignThankYou thanks =
                mCampaignData.campaignThankYou;
        if (thanks == null) {
            return;
        }

        final CampaignTransaction transaction = thanks.transaction;
        if (transaction == null) {
            return;
        }

        final PaymentEvent event =
                new PaymentEvent(transaction.createdAt, transaction.uuid, transaction.value);
        SdkApp.getInstance().firePaymentEvent(event);
    }

    private String getImageUrl(String imageUrl) {
        // Inserts a width step after the upload segment, sized to half the device width capped at
        // 2048 px. A 1080 px device gives /image/upload/w_540/ and a 3000 px device gives w_1024;
        // a URL without the segment is returned unchanged.
        final String token = "/image/upload/";
        final int deviceWidth = Utils.getDeviceWidth(mActivity);
        final int boundedWidth = Math.min(deviceWidth, 2048);
        final int halfWidth = boundedWidth / 2;
        return imageUrl.replace(token, token + "w_" + halfWidth + "/");
    }

    private void handleBackButton() {
        // Focus in touch mode lets the view hold focus and receive key events; ViewKeyListener
        // type 3 routes them through onBackKey to handleBackKey.
        mView.setFocusableInTouchMode(true);
        mView.requestFocus();
        mView.setOnKeyListener(new ViewKeyListener(this, 3));
    }

    private boolean hasRating() {
        if (mCampaignData != null) {
            // True only when rating is enabled and the user chose more than zero stars, so an
            // untouched bar skips the network call.
            if (mCampaignData.campaignThankYou != null &&
                    mCampaignData.campaignThankYou.hasRating &&
                    mRatingBar.getRating() > 0) {
                return true;
            }
        }

        return false;
    }

    private void hideEarnView() {
        // Moves the banner to translationX equal to its width over one second; showEarnView uses
        // the negative width.
        mEarnLayout.animate()
                .translationX(mEarnLayout.getWidth())
                .setDuration(1000);
    }

    private void nextButtonBackgroundColor(String colorString) {
        if (colorString == null) {
            return;
        }

        final android.graphics.drawable.Drawable backgroundDrawable =
                mFeedButton.getBackground();
        // This color resource is the fallback when parsing fails; the existing background drawable
        // is tinted, and the button is enabled again.
        final int btnColor = ContextCompat.getColor(mContext, R.color.color_4169E1);
        final int color = Utils.parsePanelColor(colorString, btnColor);
        Utils.setBackgroundDrawableColor(backgroundDrawable, color);

        mFeedButton.setEnabled(true);
    }

    private void nextButtonText() {
        // A non-empty continue key gives the continue label, using the same check that next() uses
        // to pick the continue campaign.
        if (mContinueCampaign != null && mContinueCampaign.length() > 0) {
            mFeedButton.setText(mContext.getString(R.string.feed_button_text_continue));
        } else {
            mFeedButton.setText(mContext.getString(R.string.feed_button_text));
        }
    }

    private void postRating() {
        // The button stays disabled until onRatingSuccess or onRatingFailure enables it again, so
        // repeated taps don't queue duplicate posts.
        mFeedButton.setEnabled(false);

        final String ratingComment = mRatingText.getText().toString().trim();
        final Map<String, String> headers =
                Utils.getRequestHeaders(mContext);
        final JsonObject params =
                new JsonObject();
        params.addProperty("rating", mRatingBar.getRating());
        // The comment is trimmed and sent only when non-empty; the rating is sent as the bar's
        // float value, for example 4.0.
        if (ratingComment.length() > 0) {
            params.addProperty("comment", ratingComment);
        }

        final String ahapiDomainUrl =
                String.format("https://%s/",
                        PPInstance.getStoredAhapiDomainUrl(mContext));
        final String productCode =
                PPInstance.getStoredCode(mContext);
        final String url =
                StringBuilderUtils.appendFormat("api/v1/%1$s/campaigns/%2$s/rating",
                        new Object[]{productCode, mCampaign},
                        new StringBuilder(ahapiDomainUrl));

        final GsonRequest<GenericResponse> request =
                new GsonRequest<>(
                        Request.Method.POST,
                        url,
                        GenericResponse.class,
                        headers,
                        params,
                        new ThanksViewListener(this),
                        new ThanksViewListener(this));

        final ApiManager manager = ApiManager.getInstance(mContext);
        // Queued under the given tag; the response arrives asynchronously, and until then the feed
        // button stays disabled.
        manager.addToRequestQueue(request, "campaigns request");
    }

    private void setEarnView() {
        String payoutText;
        if (mCampaignData != null) {
            // The banner appears only when a transaction exists; its text is built from the
            // transaction value and the panel currency code.
            final CampaignTransaction transaction = mCampaignData.campaignThankYou != null
                    ? mCampaignData.campaignThankYou.transaction : null;
            if (transaction != null) {
                payoutText = Utils.getThankPayoutText(mContext, transaction.value, mPanel.currencyCode);
                mEarnText.setText(payoutText);
                showEarnView();
            }
        }
    }

    private void setRating() {
        if (mCampaignData != null) {
            // With rating enabled, the layout is shown and the change listener attached; otherwise
            // it is hidden. Null campaign data leaves it hidden, as init set it.
            if (mCampaignData.campaignThankYou != null &&
                    mCampaignData.campaignThankYou.hasRating) {
                mRatingLayout.setVisibility(View.VISIBLE);
                addRatingbarListener();
            } else {
                mRatingLayout.setVisibility(View.GONE);
            }
        }
    }

    private void setThankyouMessage() {
        if (mCampaignData != null) {
            // The status is lower-cased before matching, so "Completed" and "COMPLETED" reach the
            // same branch; any unknown status gets the completed text.
            switch (mCampaignData.campaignStatus.toLowerCase()) {
                case "quota_full":
                    mDescrText.setText(getResources().getString(R.string.thank_you_quota_full));
                    break;
                case "disqualified":
                    // The disqualified text is parsed as HTML and given LinkMovementMethod so its
                    // links can be tapped.
                    mDescrText.setText(Html.fromHtml(getResources()
                            .getString(R.string.thank_you_disqualified)));
                    mDescrText.setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case "screened":
                    mDescrText.setText(getResources().getString(R.string.thank_you_screened));
                    break;
                case "completed":
                    // A completed campaign prefers its own thank-you message and uses the default
                    // text when that message is null or empty.
                    final String message = mCampaignData.campaignThankYou != null
                            ? mCampaignData.campaignThankYou.message : null;
                    if (message == null || message.isEmpty()) {
                        mDescrText.setText(getResources().getString(R.string.thank_you_completed));
                    } else {
                        mDescrText.setText(message);
                    }
                    break;
                case "unavailable":
                    mDescrText.setText(getResources().getString(R.string.thank_you_unavailable));
                    break;
                case "expired":
                    mDescrText.setText(getResources().getString(R.string.thank_you_expired));
                    break;
                default:
                    mDescrText.setText(getResources().getString(R.string.thank_you_completed));
                    break;
            }
        }
    }

    private void setThanksImage() {
        if (mCampaignData != null) {
            if (mCampaignData.campaignThankYou != null) {
                // With an image block but a null url, nothing is set and the placeholder remains;
                // with no thank-you block or no image, the bundled default URI is loaded.
                if (mCampaignData.campaignThankYou.image != null) {
                    final String imageUrl = mCampaignData.campaignThankYou.image.url;
                    if (imageUrl != null) {
                        final String imageUrl1 = getImageUrl(imageUrl);
                        final Uri uri = Uri.parse(imageUrl1);
                        mImage.setImageURI(uri);
                    }
                    return;
                }
            }

            mImage.setImageURI(mNoImageUri);
        }
    }

    private void showEarnView() {
        // Moves the banner to translationX equal to minus its width over one second.
        mEarnLayout.animate()
                .translationX(-mEarnLayout.getWidth())
                .setDuration(1000);
    }

    private void addRatingbarListener() {
        // Type 1 makes RatingChangeListener call ThanksView.onRatingChanged, which leads to
        // updateRatingHint.
        mRatingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, 1));
    }

    private void updateRatingHint(RatingBar ratingBar, float newRating, boolean isFromUser) {
        final String textDescr = mContext.getResources().getString(R.string.rate_text_descr);
        mRatingText.setHint(textDescr);
        // The rating is truncated to int, so only five full stars choose the loved hint; 4.5
        // becomes 4 and keeps the default hint. The comment field becomes visible after any
        // change.
        if ((int) newRating == 5) {
            final String textDescrLoved =
                    mContext.getResources().getString(R.string.rate_text_descr_loved);
            mRatingText.setHint(textDescrLoved);
        }
        mRatingText.setVisibility(View.VISIBLE);
    }

    private void onFeedClicked(View view) {
        feedButtonClicked();
    }

    private void onEarnCloseClicked(View view) {
        hideEarnView();
    }

    private void feedButtonClicked() {
        // When a rating was given, it is posted first and navigation happens in the post's
        // callbacks; otherwise navigation happens at once.
        if (hasRating()) {
            postRating();
        } else {
            next();
        }
    }

    private void checkPaymentError() {
        if (mPaymentError) {
            Toast.makeText(mContext,
                    mContext.getResources().getString(R.string.payment_error),
                    Toast.LENGTH_LONG).show();
        }
    }

    private void onRatingSuccess(GenericResponse response) {
        // Success and failure both enable the button again and move on, so a failed rating post
        // never blocks navigation.
        mFeedButton.setEnabled(true);
        next();
    }

    private void onRatingFailure(VolleyError error) {
        mFeedButton.setEnabled(true);
        next();
    }

    private void next() {
        // The continue key is cleared before navigating, so a later thanks screen reads an empty
        // key in init and goes to the feed. mIsExternal was read in init, so clearing the stored
        // flag does not change the branch taken.
        if (mContinueCampaign != null && mContinueCampaign.length() > 0) {
            // Reset campaign key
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
     * Back's key-up always goes to the feed and leaves the stored continue key in place.
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                mSdkView.navigate(SdkView.ViewType.Feed, null, null, false, false);
            }
            // Back is consumed on both key-down and key-up, so the system never handles it; only
            // key-up navigates, giving one navigation per press.
            return true;
        }

        // Other keys return false and continue to the normal handling.
        return false;
    }

    private static void openMenu(View view) {
        SdkApp.getInstance().fireMenuListener(); //use Menu Listener
    }

    /**
     * These static bridges let the package's listener classes reach the private instance handlers
     * while holding only a view reference.
     */
    public static void onFeedButtonClick(ThanksView thanksView, View view) {
        thanksView.onFeedClicked(view);
    }

    public static boolean onBackKey(ThanksView thanksView, View view, int keyCode, KeyEvent event) {
        return thanksView.handleBackKey(view, keyCode, event);
    }

    public static void onRatingPosted(ThanksView thanksView, GenericResponse response) {
        thanksView.onRatingSuccess(response);
    }

    public static void onMenuClick(View view) {
        openMenu(view);
    }

    public static void onRatingError(ThanksView thanksView, VolleyError error) {
        thanksView.onRatingFailure(error);
    }

    public static void onEarnCloseClick(ThanksView thanksView, View view) {
        thanksView.onEarnCloseClicked(view);
    }

    public static void onRatingChanged(ThanksView thanksView, RatingBar ratingBar, float rating,
                                       boolean fromUser) {
        thanksView.updateRatingHint(ratingBar, rating, fromUser);
    }
}
