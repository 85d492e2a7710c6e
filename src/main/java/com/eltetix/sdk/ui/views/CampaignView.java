/*
 * Runs one survey campaign screen. It fetches the campaign's current question, renders it with a
 * control adapter chosen by its control type, posts the answer, and renders the question in each
 * reply until a thank-you block or a terminal status sends the user on. Each ok reply is stored in
 * mData, and isGridQuestion, autoAdvance and the post helpers read it, so loadQuestion must run
 * only after mData is set. Adapters call back through the listener interfaces to enable the next
 * button, show validation errors, open the free-text other box, advance grid rows or start rank
 * drags. Grid questions reuse one adapter across rows, swapping in each row's answers as mGridIdx
 * moves, and send every row in one request at the end. Video and HTML questions set no adapter and
 * build their own request bodies.
 */
package com.eltetix.sdk.ui.views;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import app.youtube.player.InitializationResult;
import app.youtube.player.YouTubePlayer;
import app.youtube.player.OnInitializedListener;
import app.youtube.player.PlayerError;
import app.youtube.player.PlayerEventListener;
import app.youtube.player.PlayerStateListener;
import app.youtube.player.PlayerStyle;
import app.youtube.player.YouTubeInitializationProvider;
import app.youtube.player.YouTubePlayerSupportFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.eltetix.sdk.R;
import com.eltetix.sdk.SdkApp;
import com.eltetix.sdk.model.Answer;
import com.eltetix.sdk.model.CampaignData;
import com.eltetix.sdk.model.CampaignProgress;
import com.eltetix.sdk.model.CampaignQuestion;
import com.eltetix.sdk.model.CampaignResponse;
import com.eltetix.sdk.model.PPInstance;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.model.VideoLog;
import com.eltetix.sdk.services.ApiManager;
import com.eltetix.sdk.services.GsonRequest;
import com.eltetix.sdk.ui.adapters.CheckAdapter;
import com.eltetix.sdk.ui.adapters.ClickbarAdapter;
import com.eltetix.sdk.ui.adapters.ClickbarMultiAdapter;
import com.eltetix.sdk.ui.adapters.CurrencyAdapter;
import com.eltetix.sdk.ui.adapters.DateAdapter;
import com.eltetix.sdk.ui.adapters.DropdownAdapter;
import com.eltetix.sdk.ui.adapters.FrequencyAdapter;
import com.eltetix.sdk.ui.adapters.GridAdapter;
import com.eltetix.sdk.ui.adapters.ImageAdapter;
import com.eltetix.sdk.ui.adapters.ImageListAdapter;
import com.eltetix.sdk.ui.adapters.IntellisenseAdapter;
import com.eltetix.sdk.ui.adapters.LocationAdapter;
import com.eltetix.sdk.ui.adapters.LocationDropdownAdapter;
import com.eltetix.sdk.ui.adapters.MultiTextAdapter;
import com.eltetix.sdk.ui.adapters.NpsAdapter;
import com.eltetix.sdk.ui.adapters.NumericAdapter;
import com.eltetix.sdk.ui.adapters.RadioAdapter;
import com.eltetix.sdk.ui.adapters.RankAdapter;
import com.eltetix.sdk.ui.adapters.ScaleCustomAdapter;
import com.eltetix.sdk.ui.adapters.ScaleLikeAdapter;
import com.eltetix.sdk.ui.adapters.ScaleSmileyAdapter;
import com.eltetix.sdk.ui.adapters.ScaleStarAdapter;
import com.eltetix.sdk.ui.adapters.SpendAdapter;
import com.eltetix.sdk.ui.adapters.TextAdapter;
import com.eltetix.sdk.ui.adapters.TextareaAdapter;
import com.eltetix.sdk.ui.helpers.GridViewPager;
import com.eltetix.sdk.ui.helpers.PPEditText;
import com.eltetix.sdk.ui.helpers.SimpleItemTouchHelperCallback;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.KeyboardListener;
import com.eltetix.sdk.ui.listeners.OnStartDragListener;
import com.eltetix.sdk.ui.listeners.PrepareAnswerListener;
import com.eltetix.sdk.ui.listeners.ValidationErrorListener;
import com.eltetix.sdk.utils.Cache;
import com.eltetix.sdk.utils.Utils;
import com.eltetix.sdk.utils.YouTubeConstants;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * The full constructor needs a Panel whose appTheme is set and a context that is an
 * AppCompatActivity. The lint suppression covers the JavaScript that is turned on for html and
 * iframe questions.
 */
@SuppressLint("SetJavaScriptEnabled")
public class CampaignView extends BaseView implements
        ControlAdapterListener,
        ValidationErrorListener,
        KeyboardListener,
        OnInitializedListener,
        OnStartDragListener {
    /**
     * The static bridges below each forward their arguments to one private instance method, so
     * code that holds only a CampaignView reference can reach handlers that are otherwise private.
     */
    static void onAnswerResponse(CampaignView view, CampaignResponse response) {
        view.handleAnswerResponse(response);
    }

    static void onStartCampaignResponse(CampaignView view, CampaignResponse response) {
        view.handleStartCampaignResponse(response);
    }

    static void onAnswerError(CampaignView view, VolleyError error) {
        view.handleAnswerError(error);
    }

    static void onGridBackClick(CampaignView view, View v) {
        view.handleGridBackClick(v);
    }

    static void onGridDoneBackClick(CampaignView view, View v) {
        view.handleGridDoneBackClick(v);
    }

    static void onNextButtonClick(CampaignView view, View v) {
        view.handleNextButtonClick(v);
    }

    static void onOtherButtonClick(CampaignView view, View v) {
        view.handleOtherClick(v);
    }

    static void invokeToggleErrorExpand(CampaignView view, View v) {
        view.toggleError(v);
    }

    static void onSubtitleClick(CampaignView view, View v) {
        view.toggleSubtitle(v);
    }

    // Scrolls to the row picked last, while one is pending.
    static void scrollToControlItem(CampaignView view) {
        // -1 means no row is pending. Unlike the layout listener in init, this bridge leaves the
        // stored position in place after scrolling.
        if (view.mControlItemPosition != -1) {
            view.mControlContainer.scrollToPosition(view.mControlItemPosition);
        }
    }

    static void invokeNextItemClicked(CampaignView view) {
        view.nextItemClicked();
    }

    static void invokeAnimateValidationError(CampaignView view) {
        view.showValidationAnimation();
    }

    static void updateSubtitleExpansion(CampaignView view) {
        view.updateSubtitleLines();
    }

    /**
     * Returns the handler's result so a key listener can tell whether the event was consumed.
     */
    static boolean onBackKey(CampaignView view, View v, int keyCode, KeyEvent event) {
        return view.handleBackKey(v, keyCode, event);
    }


    /**
     * Request code handed to the player's recovery dialog when initialization fails with an error
     * the user can recover from.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    /**
     * Context given to the full constructor. It is also cast into mActivity, so it must be an
     * AppCompatActivity.
     */
    private Context mContext;
    private View mView;
    /**
     * Host view that performs every navigation from this screen: to the feed, the thanks screen or
     * the competition screen.
     */
    private SdkView mSdkView;
    /**
     * Supplies theme colors and the logo. appTheme is read without a null check in init,
     * customizeUI and the next-button helpers.
     */
    private Panel mPanel;

    private LinearLayout mLoadingLayout;
    private RelativeLayout mCampaignLayout;
    private TextView mQuestionText;
    private TextView mQuestionSubtitle;
    private ImageView mExpandImage;
    private LinearLayout mSubtitleContainer;
    private LinearLayout mValidateContainer;
    private TextView mValidateText;
    private ImageView mValidateExpandImage;
    /**
     * Adapter of the current question that builds its answer body. Each adapter case in
     * loadAdapter replaces it, and createPostRequest reads it for non-grid questions.
     */
    public PrepareAnswerListener mPrepareListener;
    /**
     * Focus target that only text-entry controls make focusable, so other controls cannot pull
     * focus to it.
     */
    private View mFocusView;
    protected RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mControlContainer;
    private LinearLayout mVideoContainer;
    private LinearLayout mWebViewContainer;
    private WebView mWebView;
    private LinearLayout mErrorContainer;
    private ProgressBar mProgressBar;
    private LinearLayout mOtherLayout;
    /**
     * Free-text box for an answer's other option. setOtherOption copies its text into the chosen
     * Answer.
     */
    public PPEditText mOtherText;
    private LinearLayout mNextButtonLayout;
    private Button mNextButton;
    private TextView mButtonText;
    private Button mOtherButton;
    private LinearLayout mGridLayout;
    private GridViewPager mGridContainer;
    private TextView mGridAnswerItem;
    private TextView mGridAnswerDescr;
    private ImageButton mGridAnswerBack;
    private LinearLayout mGridDoneLayout;
    private ImageButton mGridDoneBack;
    /**
     * Drag helper for rank questions. loadAdapter attaches it, and the start of every loadQuestion
     * detaches it.
     */
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Error code in a 400 reply from the go endpoint that redirects the user to a welcome
     * campaign.
     */
    private final String INVALID_CAMPAIGN_START = "invalid_start_go_to_welcome_campaign";

    /**
     * Column count for image-list questions whose imageType is grid.
     */
    private static final int SPAN_CNT = 2;

    /**
     * True while the other-option box is open. showOtherOption and hideOtherOption check it, so a
     * repeated call does nothing.
     */
    private boolean mIsOtherDisplayed = false;
    /**
     * Set when the other box closes. handleBackKey passes the next key event through unhandled and
     * clears the flag.
     */
    private boolean mDismissedInput = false;

    /**
     * Row whose other text is being entered. It is -1 until otherClicked stores a position, and
     * setOtherOption indexes the answer list with it.
     */
    private int mAnswerIndex = -1;
    /**
     * Row to scroll to after the next layout change. -1 means none, and the layout listener in
     * init resets it once used.
     */
    private int mControlItemPosition = -1;

    // campaign data
    private String mCampaign;
    /**
     * Data from the latest ok reply. It is null until the first reply arrives, yet isGridQuestion,
     * autoAdvance and the post helpers dereference it.
     */
    private CampaignData mData;

    // youtube player
    private String mVideoId;
    /**
     * Player fragment, created anew for each video question and added to the video_fragment
     * container.
     */
    private YouTubePlayerSupportFragment mPlayerFragment;
    /**
     * The same object as mContext, cast so the support fragment manager and the player's recovery
     * dialog can be reached.
     */
    private AppCompatActivity mActivity;

    // video log
    private VideoLog mVideoLog;

    // grid
    private ArrayList<CampaignQuestion> mGridQuestions;
    /**
     * Index of the visible grid row, from 0 up to the row count. A value equal to the count means
     * every row has been answered and the done screen is shown.
     */
    private int mGridIdx;
    /**
     * Pager adapter built from all grid rows of the current question.
     */
    private GridAdapter mGridAdapter;

    /**
     * Whether the subtitle currently shows three lines instead of one.
     */
    private boolean mSubtitleExpanded = false;
    /**
     * Whether the validation text is expanded to three lines.
     */
    private boolean mErrorExpanded = false;

    /**
     * Welcome mode hides the balance layout and the campaign exit button. The constructor sets it,
     * and so does the 400 redirect in handleStartCampaignError.
     */
    private boolean mIsWelcome = false;

    /**
     * Line count of the latest validation text, measured before it collapses to one line.
     * toggleError uses it to decide whether the text can expand.
     */
    private int mErrorLineCount = 0;

    /**
     * Used for plain construction. This constructor and the next set none of the campaign fields
     * and do not call init.
     */
    public CampaignView(Context context) {
        super(context);
    }

    public CampaignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores every field that init reads before calling it, because init themes views from mPanel
     * and starts the request for mCampaign.
     */
    public CampaignView(Context context, SdkView sdkView, Panel panel, String campaign, boolean isWelcome) {
        super(context);

        mContext = context;
        // Throws ClassCastException when the context is not an AppCompatActivity.
        mActivity = (AppCompatActivity) mContext;
        mSdkView = sdkView;

        mPanel = panel;
        mCampaign = campaign;
        mIsWelcome = isWelcome;

        init(context);
    }

    @Override
    public void init(Context context) {
        // Inflated with no parent. getView returns this root, and every view below is looked up
        // inside it.
        mView = inflate(context, R.layout.layout_campaign, null);

        mLoadingLayout = (LinearLayout) mView.findViewById(R.id.loading_layout);
        mCampaignLayout = (RelativeLayout) mView.findViewById(R.id.campaign_layout);
        mQuestionText = (TextView) mView.findViewById(R.id.question_text);
        mQuestionSubtitle = (TextView) mView.findViewById(R.id.question_subtitle);
        mExpandImage = (ImageView) mView.findViewById(R.id.expand_button);
        mSubtitleContainer = (LinearLayout) mView.findViewById(R.id.subtitle_container);
        mValidateContainer = (LinearLayout) mView.findViewById(R.id.validate_container);
        mValidateText = (TextView) mView.findViewById(R.id.validate_text);
        mValidateExpandImage = (ImageView) mView.findViewById(R.id.validate_expand_button);
        mControlContainer = (RecyclerView) mView.findViewById(R.id.control_container);
        mVideoContainer = (LinearLayout) mView.findViewById(R.id.video_container);
        mWebViewContainer = (LinearLayout) mView.findViewById(R.id.web_view_container);
        mWebView = (WebView) mView.findViewById(R.id.web_view);
        mErrorContainer = (LinearLayout) mView.findViewById(R.id.error_container);
        mProgressBar = (ProgressBar) mView.findViewById(R.id.progress_bar);
        mOtherLayout = (LinearLayout) mView.findViewById(R.id.other_option_layout);
        mOtherText = (PPEditText) mView.findViewById(R.id.other_text);
        mNextButtonLayout = (LinearLayout) mView.findViewById(R.id.next_button_layout);
        mOtherButton = (Button) mView.findViewById(R.id.other_button);
        mFocusView = (View) mView.findViewById(R.id.focus_view);
        // grid
        mGridLayout = (LinearLayout) mView.findViewById(R.id.grid_layout);
        mGridContainer = (GridViewPager) mView.findViewById(R.id.grid_container);
        mGridAnswerItem = (TextView) mView.findViewById(R.id.grid_answer_item);
        mGridAnswerDescr = (TextView) mView.findViewById(R.id.grid_answer_descr);
        mGridAnswerBack = (ImageButton) mView.findViewById(R.id.grid_answer_back);
        mGridDoneLayout = (LinearLayout) mView.findViewById(R.id.grid_done_layout);
        mGridDoneBack = (ImageButton) mView.findViewById(R.id.grid_done_answer_back);

        // The other button and the keyboard's enter key (onKeyPressed) both end in setOtherOption,
        // which saves the typed other text.
        mOtherButton.setOnClickListener(v -> handleOtherClick(v));
        mOtherText.setListener(this);

        // Loading stays visible until loadQuestion or an answer handler calls hideLoading.
        showLoading();

        // customizeUI binds mNextButton and the toolbar, which loadQuestion and the reply handlers
        // use, so it runs before the request is queued.
        customizeUI(mContext, mSdkView);
        // The reply is asynchronous. handleStartCampaignResponse later fills mData and renders the
        // first question.
        startCampaign(mContext, mCampaign);

        // Runs after every layout change of the list. A pending row is scrolled into view 100 ms
        // later, once the new size has settled.
        mControlContainer.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // ensure we scroll to the selected item only once
            if (mControlItemPosition != -1) {
                // Copied to a local so the delayed scroll still has the row after the field is
                // reset below.
                final int position = mControlItemPosition;
                mControlContainer.postDelayed(() -> mControlContainer.scrollToPosition(position), 100);
                mControlItemPosition = -1;
            }
        });

        mSubtitleContainer.setOnClickListener(v -> toggleSubtitle(v));
        mValidateContainer.setOnClickListener(v -> toggleError(v));

        // change the progress bar color
        Drawable progressDrawable = mProgressBar.getProgressDrawable();
        // Tints the bar with the panel's secondary color, with the colorAccent resource passed to
        // parsePanelColor as the fallback.
        Utils.setBackgroundDrawableColor(
                progressDrawable,
                Utils.parsePanelColor(mPanel.appTheme.colorSecondary, ContextCompat.getColor(mContext, R.color.colorAccent))
        );
        // Set back on the bar so it draws with the tinted drawable.
        mProgressBar.setProgressDrawable(progressDrawable);

        // capture back button
        handleBackButton();
    }

    // this method is used to handle back keyboard button
    private void handleBackButton() {
        // The root must be focusable in touch mode and hold focus, or key events would not reach
        // the listener set below.
        mView.setFocusableInTouchMode(true);
        mView.requestFocus();
        mView.setOnKeyListener(this::handleBackKey);
    }

    /**
     * Key listener for the root view. Returning true consumes the event, and returning false
     * leaves it to the rest of the system.
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent keyEvent) {
        // The first key event after hideOtherOption is passed through unhandled and the flag is
        // cleared, so that event never navigates to the feed.
        if (mDismissedInput) {
            mDismissedInput = false;
            return false;
        }
        // Back returns to the campaign feed on the key-up of a back press that reaches here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // go to campaign feed
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                mSdkView.navigate(SdkView.ViewType.Feed, null, null, false, false);
            }
            // Both the down and the up event of a back key are consumed, so only the up event
            // navigates and the down event never reaches other handlers.
            return true;
        }
        return false;
    }

    /**
     * *********************************************************************************************
     * inflate views based on control input type
     * *********************************************************************************************
     */

    private void loadQuestion(CampaignData campaignData) {
        // reset soft input mode
        SdkApp.getInstance().windowAdjustResize(mContext);

        // A null question text shows as an empty title.
        String text = campaignData.question.text != null ? campaignData.question.text : "";
        mQuestionText.setText(text);
        String controlType = campaignData.question.controlType;

        // Hides any keyboard left open by the previous question's text control.
        Utils.hideSoftInput(mContext, getView());

        // detach ItemTouchHelper from RecyclerView in case there is one attached
        if (mItemTouchHelper != null) mItemTouchHelper.attachToRecyclerView(null);

        // release youtube player
        releaseYoutubePlayer();

        // campaign is complete
        if (campaignData.campaignStatus.equalsIgnoreCase("completed")) {
            // A completed campaign goes straight to the feed. Nothing below runs, so the loading
            // layout is not hidden here.
            mSdkView.navigate(SdkView.ViewType.Feed, null, null, false, false);
            return;
        }

        // Resets every section to its default before the adapter case shows the ones its control
        // needs, since the previous question may have hidden the list or shown the web view or the
        // grid done screen.
        mVideoContainer.setVisibility(View.GONE);
        mErrorContainer.setVisibility(View.GONE);
        mGridDoneLayout.setVisibility(View.GONE);
        mWebViewContainer.setVisibility(View.GONE);
        mControlContainer.setVisibility(View.VISIBLE);
        mValidateContainer.setVisibility(View.GONE);
        mSubtitleContainer.setVisibility(View.VISIBLE);
        mQuestionText.setVisibility(View.VISIBLE);

        // HTML and iframe pages carry their own content, so the title is hidden. This check uses
        // controlType, the same key loadAdapter switches on.
        if (controlType.equalsIgnoreCase("html") || controlType.equalsIgnoreCase("iframe")) {
            mQuestionText.setVisibility(View.GONE);
        }

        String subtitle = campaignData.question.description;
        // The progress block may be null; setProgress then shows 0.
        setProgress(campaignData.progress);
        // Starts disabled. setNextButton, onVideoStarted or a finished web page enable it later.
        disableNextButton();

        // The text-entry cases in loadAdapter turn these back on. Every other control leaves the
        // focus view out of focus traversal.
        mFocusView.setFocusableInTouchMode(false);
        mFocusView.setFocusable(false);

        // Drops any other text typed for the previous question.
        if (mOtherText.getText() != null) mOtherText.getText().clear();

        // handle grid
        setControlContainerMargins(0, Utils.getPixelValue(mContext, getResources().getDimension(R.dimen.dimen_8)), 0, 0);

        // Grid questions show the row pager and collapse the next button to zero height until
        // every row is done. Other questions do the opposite.
        if (isGridQuestion()) {
            adjustLayoutHeight(mGridLayout, true);
            adjustLayoutHeight(mNextButtonLayout, false);

            // Built from all rows. Swiping is turned off below, so rows change only through
            // mGridIdx.
            mGridAdapter = new GridAdapter(mContext, campaignData.question.gridQuestions, mGridContainer);

            mGridContainer.setAdapter(mGridAdapter);
            mGridContainer.setSwipeEnabled(false);
            // The single- or multi-choice hint comes from the first row's type only and stays for
            // every row.
            setGridAnswerDescr(mGridAnswerDescr, campaignData.question.gridQuestions.get(0).type);

            // Resets mGridIdx to 0 and stores the rows before setAnswerItem formats the row label.
            setUpGrid(campaignData.question);
            setAnswerItem();
            // The first row's control type picks the adapter. updateGridData later feeds that same
            // adapter each following row's answers, so every row is shown with this one control.
            loadAdapter(
                    campaignData.question.gridQuestions.get(0),
                    campaignData.question.gridQuestions.get(0).gridQuestionsControlType,
                    subtitle,
                    isGridQuestion(),
                    autoAdvance()
            );
        } else {
            // Non-grid questions never auto-advance, so false is passed.
            adjustLayoutHeight(mGridLayout, false);
            adjustLayoutHeight(mNextButtonLayout, true);
            loadAdapter(
                    campaignData.question,
                    campaignData.question.controlType,
                    subtitle,
                    isGridQuestion(),
                    false
            );
        }

        // The question is shown only after the adapter and every section's visibility have been
        // set.
        hideLoading();
        // Runs after hideLoading, so the posted line count is measured on a visible layout.
        setUpSubtitle();
    }

    /**
     * Installs the control for one question. It sets the subtitle, falling back to a type-specific
     * default string when the given one is blank, chooses a layout manager, sets the adapter and
     * stores it as mPrepareListener. For grids it is called with the first row and the grid flags.
     */
    private void loadAdapter(CampaignQuestion question, String controlType, String subtitle, boolean gridQuestion, boolean gridAutoAdvance) {
        // A controlType outside these cases reaches default, which hides the list and shows the
        // error container.
        switch (controlType) {
            // Text-entry cases switch the window to adjust-pan and make mFocusView focusable.
            // loadQuestion restored adjust-resize and cleared that focus before this runs.
            case "postcode": {
                SdkApp.getInstance().windowAdjustPan(mContext);
                mFocusView.setFocusableInTouchMode(true);
                mFocusView.setFocusable(true);

                // Example: a postcode question with a blank description shows the
                // radio_question_descr string.
                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.radio_question_descr) : subtitle);
                LocationAdapter locationAdapter = new LocationAdapter(mContext, mFocusView, getView(), this);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(locationAdapter);

                // Stored so createPostRequest can ask this adapter for the answer body.
                mPrepareListener = locationAdapter;
                break;
            }
            case "currency": {
                SdkApp.getInstance().windowAdjustPan(mContext);
                mFocusView.setFocusableInTouchMode(true);
                mFocusView.setFocusable(true);

                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.freq_question_descr) : subtitle);
                CurrencyAdapter currencyAdapter = new CurrencyAdapter(mContext, question, mFocusView, getView(), this, this);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(currencyAdapter);

                mPrepareListener = currencyAdapter;
                break;
            }
            // Both date kinds share one adapter and the dropdown hint.
            case "date":
            case "datebirth": {
                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.dropdown_question_descr) : subtitle);
                DateAdapter dateAdapter = new DateAdapter(mContext, question, mPanel, this);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(dateAdapter);

                mPrepareListener = dateAdapter;
                break;
            }
            // Pans the window but, unlike postcode, leaves mFocusView unfocusable.
            case "locdropdwn": {
                SdkApp.getInstance().windowAdjustPan(mContext);

                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.radio_question_descr) : subtitle);
                LocationDropdownAdapter locationDropdownAdapter = new LocationDropdownAdapter(mContext, this);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(locationDropdownAdapter);

                mPrepareListener = locationDropdownAdapter;
                break;
            }
            case "dropdown": {
                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.dropdown_question_descr) : subtitle);
                // Answers pass through Utils.sortAnswers here, as in the clickbar, radio and check
                // cases.
                DropdownAdapter dropdownAdapter = new DropdownAdapter(mContext, Utils.sortAnswers(question), mPanel, this);

                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(dropdownAdapter);

                mPrepareListener = dropdownAdapter;
                break;
            }
            case "textfield": {
                SdkApp.getInstance().windowAdjustPan(mContext);
                mFocusView.setFocusableInTouchMode(true);
                mFocusView.setFocusable(true);

                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.freq_question_descr) : subtitle);
                TextAdapter textAdapter = new TextAdapter(mContext, getView(), question, mFocusView, this, this);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(textAdapter);

                mPrepareListener = textAdapter;
                break;
            }
            case "textarea": {
                SdkApp.getInstance().windowAdjustPan(mContext);
                mFocusView.setFocusableInTouchMode(true);
                mFocusView.setFocusable(true);

                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.freq_question_descr) : subtitle);
                TextareaAdapter textareaAdapter = new TextareaAdapter(mContext, getView(), question, mFocusView, this, this);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(textareaAdapter);

                mPrepareListener = textareaAdapter;
                break;
            }
            // Makes the focus view focusable but keeps the window in the resize mode that
            // loadQuestion set.
            case "multitext": {
                mFocusView.setFocusable(true);
                mFocusView.setFocusableInTouchMode(true);

                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.freq_question_descr) : subtitle);
                MultiTextAdapter multiTextAdapter = new MultiTextAdapter(mContext, getView(), question, mFocusView, this, this);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(multiTextAdapter);

                mPrepareListener = multiTextAdapter;
                break;
            }
            // Single and multiple intellisense share one adapter, and the window stays in resize
            // mode.
            case "intellimul":
            case "intellisel": {
                mFocusView.setFocusableInTouchMode(true);
                mFocusView.setFocusable(true);

                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.radio_question_descr) : subtitle);
                IntellisenseAdapter intellisenseAdapter = new IntellisenseAdapter(mContext, mFocusView, getView(), question, mPanel, this);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(intellisenseAdapter);

                mPrepareListener = intellisenseAdapter;
                break;
            }
            case "number": {
                SdkApp.getInstance().windowAdjustPan(mContext);
                mFocusView.setFocusableInTouchMode(true);
                mFocusView.setFocusable(true);

                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.freq_question_descr) : subtitle);
                NumericAdapter numericAdapter = new NumericAdapter(mContext, question, mFocusView, getView(), this, this);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(numericAdapter);

                mPrepareListener = numericAdapter;
                break;
            }
            case "rank": {
                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.radio_question_descr) : subtitle);
                // Receives this as OnStartDragListener, so a drag started on a row goes through
                // onStartDrag to mItemTouchHelper.
                RankAdapter rankAdapter = new RankAdapter(mContext, question.answers, mPanel, this, this);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(rankAdapter);

                mPrepareListener = rankAdapter;

                // handle drag and drop
                ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(rankAdapter);
                // Attached after the adapter is set. It stays attached until the next loadQuestion
                // detaches it.
                mItemTouchHelper = new ItemTouchHelper(callback);
                mItemTouchHelper.attachToRecyclerView(mControlContainer);
                break;
            }
            case "nps": {
                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.freq_question_descr) : subtitle);
                NpsAdapter npsAdapter = new NpsAdapter(mContext, question, mPanel, this);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(npsAdapter);

                mPrepareListener = npsAdapter;
                break;
            }
            case "clickbar": {
                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.radio_question_descr) : subtitle);
                // The grid flags are passed in because this control can serve as a grid row's
                // control. The auto-advance flag is false outside grids.
                ClickbarAdapter clickbarAdapter = new ClickbarAdapter(mContext, Utils.sortAnswers(question), mPanel, this, gridQuestion, gridAutoAdvance);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(clickbarAdapter);

                mPrepareListener = clickbarAdapter;
                break;
            }
            case "radio": {
                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.radio_question_descr) : subtitle);
                RadioAdapter radioAdapter = new RadioAdapter(mContext, Utils.sortAnswers(question), mPanel, this, gridQuestion, gridAutoAdvance);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(radioAdapter);

                mPrepareListener = radioAdapter;
                break;
            }
            case "clickbarmu": {
                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.check_question_descr) : subtitle);
                // Multi-select controls also receive the question's minimum and maximum answer
                // counts.
                ClickbarMultiAdapter clickbarMultiAdapter = new ClickbarMultiAdapter(mContext, Utils.sortAnswers(question), mPanel, this, this, gridQuestion, question.minAnswers, question.maxAnswers);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(clickbarMultiAdapter);

                mPrepareListener = clickbarMultiAdapter;
                break;
            }
            case "check": {
                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.check_question_descr) : subtitle);
                CheckAdapter checkAdapter = new CheckAdapter(mContext, Utils.sortAnswers(question), mPanel, this, this, gridQuestion, question.minAnswers, question.maxAnswers);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(checkAdapter);

                mPrepareListener = checkAdapter;
                break;
            }
            // Sets no adapter and no mPrepareListener. createVideoPostRequest builds the video
            // answer from the player instead.
            case "video": {
                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.radio_question_descr) : subtitle);

                // setup player
                mVideoId = question.videoid;
                // The fragment is attached asynchronously, and the next button is enabled only
                // once the video starts.
                initYoutubePlayer();
                break;
            }
            case "html":
            case "iframe": {
                // hide subtitle
                mSubtitleContainer.setVisibility(View.GONE);
                // The web view takes the place of the list and video sections. No adapter is set,
                // and createHtmlPostRequest later sends an empty value.
                mControlContainer.setVisibility(View.GONE);
                mVideoContainer.setVisibility(View.GONE);
                mWebViewContainer.setVisibility(View.VISIBLE);

                // JavaScript, no caching and mixed-content compatibility apply to every page shown
                // here.
                WebSettings webSettings = mWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

                // Utils builds the agent string from the web view's default one.
                String userAgent = Utils.getUserAgentString(mContext, webSettings.getUserAgentString());
                webSettings.setUserAgentString(userAgent);

                // This client keeps every link inside the web view. When html is present,
                // WebClient replaces it right away.
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return false;
                    }
                });

                // With no html nothing loads, WebClient never fires, and the next button stays
                // disabled.
                if (question.html != null) {
                    mWebView.setWebViewClient(new WebClient());

                    // The viewport tag fixes the page at device width with zoom locked at 1.0. The
                    // question html is placed inside the head element with it.
                    String data = "<head><meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'>" + question.html + "</head>";
                    // A null base URL loads the markup as data, declared as UTF-8 text/html.
                    mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                }
                break;
            }
            case "scale": {
                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.freq_question_descr) : subtitle);

                // Only these four scale types set an adapter. Custom and likert share one.
                switch (question.scaleType) {
                    case "custom":
                    case "likert": {
                        ScaleCustomAdapter scaleCustomAdapter = new ScaleCustomAdapter(mContext, question, mPanel, this);

                        // set layout manager
                        setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                        mControlContainer.setAdapter(scaleCustomAdapter);

                        mPrepareListener = scaleCustomAdapter;
                        break;
                    }
                    case "likedislike": {
                        ScaleLikeAdapter scaleLikeAdapter = new ScaleLikeAdapter(mContext, question, mPanel, this);

                        // set layout manager
                        setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                        mControlContainer.setAdapter(scaleLikeAdapter);

                        mPrepareListener = scaleLikeAdapter;
                        break;
                    }
                    case "satisfaction": {
                        ScaleSmileyAdapter scaleSmileyAdapter = new ScaleSmileyAdapter(mContext, question, mPanel, this);

                        // set layout manager
                        setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                        mControlContainer.setAdapter(scaleSmileyAdapter);

                        mPrepareListener = scaleSmileyAdapter;
                        break;
                    }
                    case "star": {
                        ScaleStarAdapter scaleStarAdapter = new ScaleStarAdapter(mContext, question, this);

                        // set layout manager
                        setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                        mControlContainer.setAdapter(scaleStarAdapter);

                        mPrepareListener = scaleStarAdapter;
                        break;
                    }
                }
                break;
            }
            case "spend": {
                SdkApp.getInstance().windowAdjustPan(mContext);

                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.spend_question_descr) : subtitle);
                SpendAdapter spendAdapter = new SpendAdapter(mContext, question, mPanel, this, this);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(spendAdapter);

                mPrepareListener = spendAdapter;
                break;
            }
            case "image": {
                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.freq_question_descr) : subtitle);
                ImageAdapter imageAdapter = new ImageAdapter(mContext, question, this);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(imageAdapter);

                mPrepareListener = imageAdapter;
                break;
            }
            case "freq": {
                SdkApp.getInstance().windowAdjustPan(mContext);

                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.freq_question_descr) : subtitle);
                FrequencyAdapter freqAdapter = new FrequencyAdapter(mContext, question, mPanel, this);

                // set layout manager
                setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);

                mControlContainer.setAdapter(freqAdapter);

                mPrepareListener = freqAdapter;
                break;
            }
            case "imagesel":
            case "imagemulti": {
                mQuestionSubtitle.setText(Utils.isNullOrWhitespace(subtitle) ? mContext.getString(R.string.radio_question_descr) : subtitle);
                // Single and multiple image selection share one adapter, which gets the grid flags
                // and the answer count limits.
                ImageListAdapter imageListAdapter = new ImageListAdapter(mContext, question, mPanel, this, this, gridQuestion, gridAutoAdvance, question.minAnswers, question.maxAnswers);

                // Grid image lists use two columns and zero margins, which replace the 8 dp top
                // margin set in loadQuestion. Other image lists keep the linear list and that
                // margin.
                if (question.imageType != null && question.imageType.equalsIgnoreCase("grid")) {
                    // set layout manager
                    setControlContainerLayoutManager(LayoutManagerType.GRID_LAYOUT_MANAGER);

                    // set control container margins
                    setControlContainerMargins(0, 0, 0, 0);
                } else {
                    // set layout manager
                    setControlContainerLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);
                }

                mControlContainer.setAdapter(imageListAdapter);

                mPrepareListener = imageListAdapter;
                break;
            }
            // Shows the error container in place of the list. The next button stays disabled, so
            // nothing can be posted.
            default: {

                // provide error message
                mControlContainer.setVisibility(View.GONE);
                mErrorContainer.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Web client for html questions that enables the next button once the page finishes loading.
     */
    public class WebClient extends WebViewClient {
        private WebClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            setNextButton(true);
            super.onPageFinished(view, url);
        }
    }

    /**
     * *********************************************************************************************
     * layout config
     * *********************************************************************************************
     */

    private void showLoading() {
        // The loading layout and the campaign layout are exclusive: one is shown and the other is
        // gone.
        mCampaignLayout.setVisibility(View.GONE);
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        mLoadingLayout.setVisibility(View.GONE);
        mCampaignLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the toolbar and the next button, themes them from mPanel, and wires the feed, next and
     * menu actions.
     */
    private void customizeUI(Context context, SdkView sdkView) {
        // These toolbar fields are not declared here, so they come from the base class. They must
        // be bound before the toolbar helpers below use them.
        mToolbarLayout = (LinearLayout) mView.findViewById(R.id.toolbar_layout);
        mBalance = (TextView) mView.findViewById(R.id.balance_text);
        mLogo = (SimpleDraweeView) mView.findViewById(R.id.toolbar_logo);
        mExit = (AppCompatButton) mView.findViewById(R.id.toolbar_exit);
        mMenu = (ImageButton) mView.findViewById(R.id.toolbar_menu);
        mCampaignExit = (ImageButton) mView.findViewById(R.id.campaign_exit);
        mBalanceLayout = (LinearLayout) mView.findViewById(R.id.balance_layout);
        mBalance = (TextView) mView.findViewById(R.id.balance_text);
        mNextButton = (Button) mView.findViewById(R.id.next_button);
        mButtonText = (TextView) mView.findViewById(R.id.next_button_text);

        // Fits the logo inside the toolbar without cropping it.
        GenericDraweeHierarchy hierarchy = mLogo.getHierarchy();
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);

        backToFeedAction(context, sdkView);

        hideExitButton();
        setToolbarLogoImage(mPanel.appTheme.getHeaderLogoUrl());
        setToolbarBalanceColor(mContext, mPanel.appTheme.fontColorPrimary);
        setToolbarBackground(mContext, mPanel.appTheme.colorPrimary);

        // Starts disabled, so nothing can be posted before the first question loads.
        disableNextButton();
        setNextButtonTextColor();

        configureWelcome();

        mNextButton.setOnClickListener(v -> handleNextButtonClick(v));

        // The menu button appears only when the host view was built with navigation.
        if (sdkView.mHasNavigation) {
            showMenuButton();
            mMenu.setOnClickListener(v -> openMenu(v));
        }
    }

    /**
     * The balance text is hidden in both modes. Only the balance layout and the campaign exit
     * button depend on welcome mode.
     */
    private void configureWelcome() {
        if (mIsWelcome) {
            hideBalanceLayout();
            hideBalance();
            hideCampaignExit();
        } else {
            showBalanceLayout();
            showCampaignExit();
            hideBalance();
        }
    }

    /**
     * Reads the current question, so it is valid only after mData is set.
     */
    private boolean autoAdvance() {
        return mData.question.autoAdvanceOnColumnSelection;
    }

    /**
     * Zero height hides the layout while keeping it in the hierarchy. WRAP_CONTENT restores its
     * natural size.
     */
    private void adjustLayoutHeight(LinearLayout layout, boolean shown) {
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        if (shown) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = 0;
        }
        layout.setLayoutParams(layoutParams);
    }

    public View getView() {
        return mView;
    }

    /**
     * *********************************************************************************************
     * youtube player
     * *********************************************************************************************
     */

    private void initYoutubePlayer() {
        // The player key is joined from four constant parts when the player starts.
        final String DEVELOPER_KEY =
                YouTubeConstants.YOUTUBE_APIKEY_PART_1 +
                        YouTubeConstants.YOUTUBE_APIKEY_PART_2 +
                        YouTubeConstants.YOUTUBE_APIKEY_PART_3 +
                        YouTubeConstants.YOUTUBE_APIKEY_PART_4;

        // A new log for each video question, so the ended flag never carries over from an earlier
        // video.
        mVideoLog = new VideoLog();

        // The video section takes the place of the list and the web view.
        mControlContainer.setVisibility(View.GONE);
        mWebViewContainer.setVisibility(View.GONE);
        mVideoContainer.setVisibility(View.VISIBLE);

        mPlayerFragment = new YouTubePlayerSupportFragment();
        // The player later calls onInitializationSuccess or onInitializationFailure on this view.
        mPlayerFragment.initialize(DEVELOPER_KEY, this);

        FragmentManager fm = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.video_fragment, mPlayerFragment);
        // Adds the fragment to the activity's video_fragment container. A commit is scheduled, not
        // run at once, so the player appears after this method returns.
        fragmentTransaction.commit();
    }

    /**
     * Ignores restored players, so listeners and the cued video are set up only on a fresh player.
     */
    @Override
    public void onInitializationSuccess(YouTubeInitializationProvider youTubeInitializationProvider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        if (!wasRestored) {

            // Kept for createVideoPostRequest, which reads the play time and duration from it.
            mPlayer = youTubePlayer;

            youTubePlayer.setPlayerStyle(PlayerStyle.MINIMAL);
            // VideoPlaybackEventListener receives play, pause, stop, buffering and seek events.
            // VideoStateChangeListener receives loading, loaded, ad, start, end and error events.
            mPlayer.setPlaybackEventListener(new VideoPlaybackEventListener());
            mPlayer.setPlayerStateChangeListener(new VideoStateChangeListener());

            // cue the video
            if (mVideoId != null && mVideoId.length() > 0) mPlayer.cueVideo(mVideoId);
        }
    }

    /**
     * Recoverable failures show the library's error dialog. Other failures show a toast built from
     * the player_error format and the result's text.
     */
    @Override
    public void onInitializationFailure(YouTubeInitializationProvider youTubeInitializationProvider, InitializationResult api) {
        boolean userRecoverableErrorReason = api.isUserRecoverableError();
        if (userRecoverableErrorReason) {
            api.getErrorDialog(mActivity, RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage = String.format(
                    mContext.getString(R.string.player_error),
                    api.toString());
            Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reacts only to pauses and stops, which clear the ended flag.
     */
    public class VideoPlaybackEventListener implements PlayerStateListener {

        private VideoPlaybackEventListener() {
        }

        @Override
        public void onPlaying() {
            // Called when playback starts, either due to user action or call to play().
        }

        /**
         * A pause after the end clears ended again, so ended is true only when the end was the
         * last of these events.
         */
        @Override
        public void onPaused() {
            // Called when playback is paused, either due to user action or call to pause().
            mVideoLog.ended = false;
        }

        @Override
        public void onStopped() {
            // Called when playback stops for a reason other than being paused.
            mVideoLog.ended = false;
        }

        @Override
        public void onBuffering(boolean b) {
            // Called when buffering starts or ends.
        }

        @Override
        public void onSeekTo(int i) {
            // Called when a jump in playback position occurs, either due to user scrubbing or call to seekRelativeMillis() or seekToMillis()
        }
    }

    /**
     * Enables the next button when playback starts and records when the video ends.
     */
    public class VideoStateChangeListener implements PlayerEventListener {

        private VideoStateChangeListener() {
        }

        @Override
        public void onLoading() {
            // Called when the player is loading a video
            // At this point, it's not ready to accept commands affecting playback such as play() or pause()
        }

        @Override
        public void onLoaded(String s) {
            // Called when a video is done loading.
            // Playback methods such as play(), pause() or seekToMillis(int) may be called after this callback.
        }

        @Override
        public void onAdStarted() {
            // Called when playback of an advertisement starts.
        }

        /**
         * The button is enabled as soon as playback starts, not at the end. createVideoPostRequest
         * still rejects a play position of zero.
         */
        @Override
        public void onVideoStarted() {
            // Called when playback of the video starts.
            enableNextButton(mPanel.appTheme.colorCta);
        }

        @Override
        public void onVideoEnded() {
            // Called when the video reaches its end.
            mVideoLog.ended = true;
        }

        @Override
        public void onError(PlayerError playerError) {
            // Called when an error occurs.
        }
    }

    /**
     * *********************************************************************************************
     * campaign api
     * *********************************************************************************************
     */

    private void startCampaign(Context context, String campaignKey) {
        // Fetches the campaign's current state with a GET to the go endpoint. Success goes to
        // handleStartCampaignResponse, and failure goes to handleStartCampaignError with the same
        // key.
        Map<String, String> headers = Utils.getRequestHeaders(context);

        String url = "https://".concat(String.format("%s/", PPInstance.getStoredAhapiDomainUrl(context)));
        url = url.concat(String.format("api/v1/%1$s/campaigns/%2$s/go",
                PPInstance.getStoredCode(context),
                campaignKey));

        GsonRequest<CampaignResponse> request = new GsonRequest<>(
                Request.Method.GET,
                url,
                CampaignResponse.class,
                headers,
                null,
                response -> handleStartCampaignResponse(response),
                error -> handleStartCampaignError(context, campaignKey, error));

        // Queued under the same tag as answer posts.
        ApiManager.getInstance(context).addToRequestQueue(request, "campaigns request");
    }

    /**
     * Restarts only for a non-empty key. A null or empty key sends no request.
     */
    private void start(Context context, String campaignKey) {
        if (campaignKey != null && campaignKey.length() > 0) startCampaign(context, campaignKey);
    }

    /**
     * Posts an answer body for the current question. A null body sends nothing and leaves the
     * screen as it is.
     */
    private void postAnswer(JsonObject params) {
        Map<String, String> headers = Utils.getRequestHeaders(mContext);

        if (params != null) {
            // Loading covers the screen until the reply arrives. Each reply path then hides it,
            // loads the next question or leaves the screen.
            showLoading();

            // The path is /api/v1/C/campaigns/K/question/G, where G is the current question's
            // guid, so mData must still hold the question being answered.
            String url = "https://".concat(String.format("%s/", PPInstance.getStoredAhapiDomainUrl(mContext)));
            url = url.concat(String.format("api/v1/%1$s/campaigns/%2$s/question/%3$s",
                    PPInstance.getStoredCode(mContext),
                    mCampaign,
                    mData.question.guid));

            GsonRequest<CampaignResponse> request = new GsonRequest<>(
                    Request.Method.POST,
                    url,
                    CampaignResponse.class,
                    headers,
                    params,
                    response -> handleAnswerResponse(response),
                    error -> handleAnswerError(error));

            ApiManager.getInstance(mContext).addToRequestQueue(request, "campaigns request");
        }
    }

    /**
     * *********************************************************************************************
     * event handlers
     * *********************************************************************************************
     */

    private void toggleSubtitle(View view) {
        // Flips between one and three visible lines, and the flag records the new state.
        if (mSubtitleExpanded) {
            mQuestionSubtitle.setMaxLines(1);
        } else {
            mQuestionSubtitle.setMaxLines(3);
        }
        mSubtitleExpanded = !mSubtitleExpanded;
    }

    private void toggleError(View view) {
        // Single-line errors cannot expand, so taps on them are ignored.
        if (mErrorLineCount > 1) {
            if (mErrorExpanded) {
                mValidateText.setMaxLines(1);
            } else {
                mValidateText.setMaxLines(3);
            }
            mErrorExpanded = !mErrorExpanded;
        }
    }

    /**
     * Runs after layout. A subtitle longer than one line gets the expand arrow, then collapses to
     * one line until it is tapped.
     */
    private void updateSubtitleLines() {
        if (mQuestionSubtitle.getLineCount() > 1) {
            mExpandImage.setVisibility(View.VISIBLE);
        } else {
            mExpandImage.setVisibility(View.GONE);
        }
        mQuestionSubtitle.setMaxLines(1);
    }

    /**
     * Called by an adapter after a selection. It closes the other box if it is open and redraws
     * every row.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void clicked() {
        if (mIsOtherDisplayed) hideOtherOption();
        // Assumes an adapter is set; video and html questions set none.
        mControlContainer.getAdapter().notifyDataSetChanged();
    }

    /**
     * *********************************************************************************************
     * other option
     * *********************************************************************************************
     */

    private void showOtherOption() {
        // The next button area becomes invisible, not gone, so the layout keeps its space while
        // the other box is shown.
        if (!mIsOtherDisplayed) {
            mNextButtonLayout.setVisibility(View.INVISIBLE);
            mOtherLayout.setVisibility(View.VISIBLE);
            mOtherText.requestFocus();
            Utils.showSoftInput(mContext, mOtherText);
            // The box starts empty each time it opens.
            mOtherText.setText("");
            mIsOtherDisplayed = true;
        }
    }

    private void hideOtherOption() {
        // Sets mDismissedInput, so handleBackKey lets the next key event pass through.
        if (mIsOtherDisplayed) {
            mOtherLayout.setVisibility(View.INVISIBLE);
            mNextButtonLayout.setVisibility(View.VISIBLE);
            mOtherText.clearFocus();
            Utils.hideSoftInput(mContext, getView());
            mIsOtherDisplayed = false;
            mDismissedInput = true;
        }
    }

    /**
     * Saves the typed other text onto the answer at mAnswerIndex, redraws the list and closes the
     * box.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setOtherOption(ArrayList<Answer> answers) {
        // Needs otherClicked to have stored a valid row index first.
        Answer answer = answers.get(mAnswerIndex);
        // Only non-blank text is trimmed and saved. An empty box keeps whatever otherText the
        // answer already had.
        if (mOtherText.getText() != null && mOtherText.getText().toString().trim().length() > 0) {
            answer.otherText = mOtherText.getText().toString().trim();
        }
        mControlContainer.getAdapter().notifyDataSetChanged();
        mOtherText.clearFocus();
        hideOtherOption();

        // handle grid
        if ((isGridQuestion()) && (mData.question.autoAdvanceOnColumnSelection)) {
            // With auto-advance on, saving the other text in a grid also moves to the next row.
            mGridIdx++;
            updateGridData();
        }
    }

    // called from within keyboards 'enter' button
    @Override
    public void onKeyPressed() {
        // Uses the current grid row's answers for grids and the question's own answers otherwise.
        CampaignQuestion q = isGridQuestion() ? mData.question.gridQuestions.get(mGridIdx) : mData.question;
        setOtherOption(q.answers);
    }

    @Override
    public void otherClicked(int position) {
        // The same position serves two purposes: the row to scroll to after the next layout change
        // and the answer that receives the other text.
        mControlItemPosition = position;
        mAnswerIndex = position;
        showOtherOption();
    }

    /**
     * *********************************************************************************************
     * control methods
     * *********************************************************************************************
     */

    private boolean isGridQuestion() {
        // Decided by the question type, not by its control type.
        return (mData.question.type.equalsIgnoreCase("grid"));
    }

    /**
     * A new layout manager is made on every call, so no scroll position carries over between
     * questions.
     */
    private void setControlContainerLayoutManager(LayoutManagerType layoutType) {
        switch (layoutType) {
            case LINEAR_LAYOUT_MANAGER:
                mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                break;
            case GRID_LAYOUT_MANAGER:
                mLayoutManager = new GridLayoutManager(mContext, SPAN_CNT);
                break;
        }
        mControlContainer.setLayoutManager(mLayoutManager);
    }

    private void setControlContainerMargins(int left, int top, int right, int bottom) {
        // The list's layout params must support margins, or this cast throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                mControlContainer.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        mControlContainer.setLayoutParams(layoutParams);
    }

    /**
     * Hides the arrow first, then posts the measurement so it runs after the new subtitle is laid
     * out.
     */
    private void setUpSubtitle() {
        mExpandImage.setVisibility(View.GONE);
        mQuestionSubtitle.post(this::updateSubtitleLines);
    }

    /**
     * The bar is set to the progress total when that total is positive. A null block or a total of
     * 0 or less sets 0.
     */
    private void setProgress(CampaignProgress campaignProgress) {
        int progressValue = 0;
        if (campaignProgress != null && campaignProgress.total > 0) {
            progressValue = campaignProgress.total;
        }
        mProgressBar.setProgress(progressValue);
    }

    /**
     * Listener hook through which adapters and the web client turn the next button on or off.
     * Enabling uses the panel's CTA color.
     */
    @Override
    public void setNextButton(boolean canEnableNextButton) {
        if (canEnableNextButton) {
            enableNextButton(mPanel.appTheme.colorCta);
        } else {
            disableNextButton();
        }
    }

    /**
     * Tints the button's background with colorCtaDis, falling back to a resource color, then turns
     * off clicks.
     */
    private void disableNextButton() {
        Drawable drawable = mNextButton.getBackground();
        Utils.setBackgroundDrawableColor(
                drawable,
                Utils.parsePanelColor(mPanel.appTheme.colorCtaDis, ContextCompat.getColor(mContext, R.color.color_B1B1B3))
        );
        mNextButton.setEnabled(false);
    }

    /**
     * A null color leaves the button as it was, in both color and enabled state.
     */
    private void enableNextButton(String color) {
        if (color != null) {
            Drawable drawable = mNextButton.getBackground();
            Utils.setBackgroundDrawableColor(
                    drawable,
                    Utils.parsePanelColor(color, ContextCompat.getColor(mContext, R.color.color_4169E1))
            );
            mNextButton.setEnabled(true);
        }
    }

    /**
     * The text color comes from fontColorCta, with the white resource as the fallback.
     */
    private void setNextButtonTextColor() {
        int color = Utils.parsePanelColor(mPanel.appTheme.fontColorCta, ContextCompat.getColor(mContext, R.color.colorWhite));
        mButtonText.setTextColor(color);
    }

    /**
     * An error takes the place of the subtitle, and clearing the error brings the subtitle back.
     */
    @Override
    public void displayValidationError(boolean showError, String errorText) {
        if (showError) {
            // Three lines are allowed before the posted measurement, so a long message can report
            // more than one line.
            mValidateText.setMaxLines(3);
            // INVISIBLE, not GONE, so the text is laid out before showValidationAnimation measures
            // it and reveals the container.
            mValidateContainer.setVisibility(View.INVISIBLE);
            mSubtitleContainer.setVisibility(View.GONE);
            mValidateText.setText(errorText);
            mValidateText.post(this::showValidationAnimation);
        } else {
            mValidateContainer.setVisibility(View.GONE);
            mSubtitleContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records the line count, collapses the text to one line with an arrow when it is longer, then
     * shows the container and shakes it.
     */
    private void showValidationAnimation() {
        mErrorLineCount = mValidateText.getLineCount();
        if (mErrorLineCount > 1) {
            mValidateExpandImage.setVisibility(View.VISIBLE);
        } else {
            mValidateExpandImage.setVisibility(View.GONE);
        }
        mValidateText.setMaxLines(1);
        mValidateContainer.setVisibility(View.VISIBLE);

        float d = 15;
        // Moves the container vertically by 15, -15, 15 and -15 pixels, then 5, -5, 1 and -1, and
        // back to 0 over 500 ms: a shake that dies down.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                mValidateContainer,
                "translationY",
                0,
                d,
                -d,
                d,
                -d,
                5f,
                -5f,
                1f,
                -1f,
                0);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    /**
     * *********************************************************************************************
     * grid ui config
     * *********************************************************************************************
     */

    private void displayGridDoneBackButton(CampaignQuestion question) {
        // The done screen's back button appears only when the question allows moving backward in
        // the grid.
        if (question.backwardMotionInGrid) {
            mGridDoneBack.setVisibility(View.VISIBLE);
            mGridDoneBack.setOnClickListener(v -> handleGridDoneBackClick(v));
        } else {
            mGridDoneBack.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the row at mGridIdx or, once the index equals the row count, the done screen. Either
     * way it then unlocks selection again.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void updateGridData() {
        // Example: with three rows, finishing row index 2 moves mGridIdx to 3, which equals the
        // size, so the done layout shows and the next button is enabled.
        if (mGridQuestions.size() == mGridIdx) { // done
            displayGridDoneLayout(true);
            setNextButton(true);
        } else {
            // The pager, the row label and the back button all follow the new index.
            mGridContainer.setCurrentItem(mGridIdx);
            setAnswerItem();
            mGridAnswerBack.setVisibility(setGridBackButton(mData.question.backwardMotionInGrid));

            // update adapter data for the current grid question
            if (mControlContainer.getAdapter() instanceof RadioAdapter) {
                ((RadioAdapter) mControlContainer.getAdapter()).updateData(mGridQuestions.get(mGridIdx).answers);
            } else if (mControlContainer.getAdapter() instanceof CheckAdapter) {
                ((CheckAdapter) mControlContainer.getAdapter()).updateData(mGridQuestions.get(mGridIdx).answers);
            } else if (mControlContainer.getAdapter() instanceof ClickbarAdapter) {
                ((ClickbarAdapter) mControlContainer.getAdapter()).updateData(mGridQuestions.get(mGridIdx).answers);
            } else if (mControlContainer.getAdapter() instanceof ClickbarMultiAdapter) {
                ((ClickbarMultiAdapter) mControlContainer.getAdapter()).updateData(mGridQuestions.get(mGridIdx).answers);
            } else if (mControlContainer.getAdapter() instanceof ImageListAdapter) {
                ((ImageListAdapter) mControlContainer.getAdapter()).updateData(mGridQuestions.get(mGridIdx).answers);
            }

            // Only the five adapter types checked above receive the row's answers, but every
            // adapter is redrawn.
            mControlContainer.getAdapter().notifyDataSetChanged();
        }

        // Undoes the lock that nextItemClicked placed on the single-select adapters, on both the
        // done path and the row path.
        enableAdapterSelection(true);
    }


    private void setGridAnswerDescr(TextView textView, String type) {
        // Type select gets the single-choice hint, and any other type gets the multi-choice hint.
        if (type.equalsIgnoreCase("select")) {
            textView.setText(R.string.grid_single_descr);
        } else {
            textView.setText(R.string.grid_multi_descr);
        }
    }

    private void setUpGrid(CampaignQuestion question) {
        // Each grid question starts at its first row with the back button hidden.
        mGridIdx = 0;
        mGridQuestions = question.gridQuestions;
        mGridAnswerBack.setVisibility(View.GONE);
        mGridLayout.setVisibility(View.VISIBLE);
        mGridAnswerBack.setOnClickListener(v -> handleGridBackClick(v));
        displayGridDoneBackButton(question);
    }

    private int setGridBackButton(boolean backwardMotion) {
        // Example: index 0 always gives GONE, and index 2 gives VISIBLE only when backward motion
        // is allowed.
        return (mGridIdx <= 0 || !backwardMotion) ? View.GONE : View.VISIBLE;
    }

    private void setAnswerItem() {
        // Fills grid_nav_item with the one-based row number and the total, for example 2 and 5 for
        // index 1 of five rows.
        mGridAnswerItem.setText(String.format(mContext.getString(R.string.grid_nav_item), String.valueOf(mGridIdx + 1), String.valueOf(mGridQuestions.size())));
    }

    private void goBack(GridViewPager pager) {
        // Does nothing at the first row. Otherwise it steps back one row and reloads that row's
        // answers.
        if (mGridIdx > 0) {
            mGridIdx--;
            pager.setCurrentItem(mGridIdx);
            updateGridData();
        }
    }

    /**
     * Locks or unlocks selection on the radio, clickbar and image-list adapters only. Multi-select
     * adapters are left alone.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void enableAdapterSelection(boolean state) {
        if (mControlContainer.getAdapter() instanceof RadioAdapter) {
            ((RadioAdapter) mControlContainer.getAdapter()).setClickable(state);
            mControlContainer.getAdapter().notifyDataSetChanged();
        } else if (mControlContainer.getAdapter() instanceof ClickbarAdapter) {
            ((ClickbarAdapter) mControlContainer.getAdapter()).setClickable(state);
            mControlContainer.getAdapter().notifyDataSetChanged();
        } else if (mControlContainer.getAdapter() instanceof ImageListAdapter) {
            ((ImageListAdapter) mControlContainer.getAdapter()).setClickable(state);
            mControlContainer.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The done screen and the grid row view are exclusive. The next button is sized to show only
     * on the done screen.
     */
    private void displayGridDoneLayout(boolean state) {
        mVideoContainer.setVisibility(View.GONE);
        mWebViewContainer.setVisibility(View.GONE);
        mErrorContainer.setVisibility(View.GONE);
        mSubtitleContainer.setVisibility(View.GONE);

        if (state) {
            mGridLayout.setVisibility(View.GONE);
            mControlContainer.setVisibility(View.GONE);
            mGridDoneLayout.setVisibility(View.VISIBLE);

            adjustLayoutHeight(mNextButtonLayout, true);
        } else {
            mGridLayout.setVisibility(View.VISIBLE);
            mControlContainer.setVisibility(View.VISIBLE);
            mGridDoneLayout.setVisibility(View.GONE);

            adjustLayoutHeight(mNextButtonLayout, false);
        }
    }

    /**
     * Chooses between the two-column grid and the vertical list in
     * setControlContainerLayoutManager.
     */
    public enum LayoutManagerType {
        GRID_LAYOUT_MANAGER,
        LINEAR_LAYOUT_MANAGER
    }

    /**
     * A thank-you block with a competition leads to the competition screen. Every other case,
     * including null data, leads to the thanks screen, and both pass mCampaign and mData along.
     */
    private void goToThanksView() {
        if ((mData != null) && (mData.campaignThankYou != null)) {
            if (mData.campaignThankYou.competition != null) {
                mSdkView.navigate(SdkView.ViewType.Competition, mCampaign, mData, false, false);
            } else {
                mSdkView.navigate(SdkView.ViewType.Thanks, mCampaign, mData, false, false);
            }
        } else {
            mSdkView.navigate(SdkView.ViewType.Thanks, mCampaign, mData, false, false);
        }
    }

    /**
     * *********************************************************************************************
     * item touch helper - used for dragging items for rank
     * *********************************************************************************************
     */

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Relies on the rank case having attached mItemTouchHelper. Only the rank adapter is given
        // this view as its drag listener.
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * *********************************************************************************************
     * next item listener
     * *********************************************************************************************
     */

    @Override
    public void nextItemClicked() {
        // disable clicking adapter for single select controls while grid scrolls
        enableAdapterSelection(false);

        // goto the next question after the scrolling completes
        new Handler().postDelayed(this::advanceGrid, 300);
    }

    /**
     * Runs 300 ms after nextItemClicked, on the thread whose looper created the Handler.
     */
    private void advanceGrid() {
        mGridIdx++;
        updateGridData();
    }

    /**
     * Static because it needs no view state. The click is handed to the menu listener registered
     * with SdkApp.
     */
    private static void openMenu(View v) {
        SdkApp.getInstance().fireMenuListener();
    }

    /**
     * *********************************************************************************************
     * button handlers
     * *********************************************************************************************
     */

    private void handleNextButtonClick(View v) {
        // Dispatches on the question type. Video and html or iframe build their own bodies, and
        // every other type uses the grid builder or the current adapter.
        if (mData.question.type.equalsIgnoreCase("video")) {
            createVideoPostRequest();
        } else if (mData.question.type.equalsIgnoreCase("html") || mData.question.type.equalsIgnoreCase("iframe")) {
            createHtmlPostRequest();
        } else {
            createPostRequest();
        }
    }

    private void handleGridBackClick(View v) {
        goBack(mGridContainer);
    }

    private void handleGridDoneBackClick(View v) {
        // From the done screen mGridIdx equals the row count, so goBack returns to the last row
        // before the row view is shown again.
        goBack(mGridContainer);
        displayGridDoneLayout(false);
    }

    /**
     * Takes the same path as the keyboard's enter key in onKeyPressed.
     */
    private void handleOtherClick(View v) {
        CampaignQuestion question = isGridQuestion() ? mData.question.gridQuestions.get(mGridIdx) : mData.question;
        setOtherOption(question.answers);
    }

    /**
     * *********************************************************************************************
     * requests and responses
     * *********************************************************************************************
     */

    private void createVideoPostRequest() {
        // Nothing happens until the player has been initialized.
        if (mPlayer != null) {
            // make sure that the video was actually played
            if (mPlayer.getCurrentTimeMillis() == 0) {
                displayValidationError(true, mContext.getString(R.string.no_play_error));
            } else {
                // populate video values
                mVideoLog.playTime = mPlayer.getCurrentTimeMillis() / 1000;
                // Times are sent in seconds. For example, having played 30000 ms of a 120000 ms
                // video gives playTime 30 and totalTime 120.
                mVideoLog.totalTime = mPlayer.getDurationMillis() / 1000;

                // coef is totalTime divided by playTime, so 120 / 30 gives 4. A zero playTime
                // falls back to totalTime instead of dividing by zero.
                mVideoLog.coef = mVideoLog.playTime != 0 ? mVideoLog.totalTime / mVideoLog.playTime : mVideoLog.totalTime;
                JsonObject jParams = new JsonObject();
                JsonObject jValue = new JsonObject();

                jValue.addProperty("ended", mVideoLog.ended);
                jValue.addProperty("playTime", mVideoLog.playTime);
                jValue.addProperty("totalTime", mVideoLog.totalTime);
                jValue.addProperty("coef", mVideoLog.coef);

                // The body has the shape {version: v2, value: {ended, playTime, totalTime, coef}}.
                jParams.addProperty("version", "v2");
                jParams.add("value", jValue);

                postAnswer(jParams);
            }
        }
    }

    /**
     * HTML pages send no answer data: the body is {value: {}, version: v2}.
     */
    private void createHtmlPostRequest() {
        JsonObject jValue = new JsonObject();
        JsonObject jParams = new JsonObject();
        jParams.add("value", jValue);
        jParams.addProperty("version", "v2");
        postAnswer(jParams);
    }

    private void createPostRequest() {
        // Grids collect every row themselves. Other questions ask mPrepareListener, and a null
        // result from it makes postAnswer send nothing.
        JsonObject param = isGridQuestion() ? prepareGridParams() : mPrepareListener.prepare();
        postAnswer(param);
    }

    private void handleAnswerResponse(CampaignResponse response) {
        // A thank-you block ends the campaign. Otherwise the reply holds the next question. Any
        // status other than "ok" returns to the current question with an error toast.
        if (response.status.equalsIgnoreCase("ok")) {
            // mData is replaced before branching, so loadQuestion and goToThanksView see the new
            // reply.
            mData = response.data;
            if (mData.campaignThankYou != null) {
                // Closes the keyboard before leaving for the thanks screen.
                Utils.hideSoftInput(mContext, getView());
                goToThanksView();
            } else {
                loadQuestion(mData);
            }
        } else {
            // The current question stays on screen, so it can be submitted again.
            hideLoading();
            Toast.makeText(mContext, mContext.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every failed answer post, whatever its cause, hides loading and shows the generic error.
     */
    private void handleAnswerError(VolleyError error) {
        hideLoading();
        Toast.makeText(mContext, mContext.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Handles the go reply. Terminal statuses lead to the thanks or competition screen, and any
     * other status renders the current question. A reply whose status is not ok is not acted on.
     */
    private void handleStartCampaignResponse(CampaignResponse response) {
        if (response.status.equalsIgnoreCase("ok")) {
            mData = response.data;

            // Lower-cased first, so the cases below match any capitalization.
            String status = mData.campaignStatus.toLowerCase();
            switch (status) {
                case "quota_full":
                case "disqualified":
                case "screened":
                case "unavailable":
                case "expired":
                case "suppressed":
                    Utils.hideSoftInput(mContext, getView());
                    goToThanksView();
                    break;
                default:
                    loadQuestion(mData);
                    break;
            }
        }
    }

    /**
     * Only a 400 whose body carries the welcome redirect code is acted on. Every other failure
     * shows the generic error.
     */
    private void handleStartCampaignError(Context context, String campaignKey, VolleyError error) {
        Gson gson;
        com.eltetix.sdk.model.Error errResponse;

        NetworkResponse response = error.networkResponse;
        if (response != null) {
            switch (response.statusCode) {
                case 400: // invalid_start_go_to_welcome_campaign
                    try {
                        // The body is decoded with the charset named in the error_charset string
                        // resource. An unknown charset lands in the catch below.
                        String encoding = mContext.getString(R.string.error_charset);
                        String errStr = new String(response.data, encoding);

                        gson = new Gson();
                        errResponse = gson.fromJson(errStr, com.eltetix.sdk.model.Error.class);

                        // Redirect flow: the requested key is stored in Cache, welcome mode is
                        // turned on, and the view restarts with the campaign uuid from the error
                        // body. That uuid also becomes mCampaign for later answer posts.
                        if (errResponse.data.code.equalsIgnoreCase(INVALID_CAMPAIGN_START)) {
                            Cache.setStoredCampaignKey(context, campaignKey);
                            mIsWelcome = true;
                            mCampaign = errResponse.data.campaignUuid;
                            configureWelcome();
                            start(context, errResponse.data.campaignUuid);
                        } else {
                            // unsupported campaign error
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();
                        }

                    } catch (UnsupportedEncodingException e) {
                        // unsupported encoding error
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    // network fail error
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();
                    break;
            }
        } else {
            // no response received
            Toast.makeText(mContext, mContext.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * *********************************************************************************************
     * parameters
     * *********************************************************************************************
     */

    private JsonObject prepareGridParams() {
        // Builds {value: {rowGuid: {value: {answerGuid: text}, displayed: [answerGuid, ...]}}}
        // over every grid row.
        JsonObject jGridValue = new JsonObject();
        JsonObject jGridQuestions = new JsonObject();

        for (CampaignQuestion gridQuestion : mGridQuestions) {
            JsonObject jParams = new JsonObject();
            JsonArray jDisplayed = new JsonArray();
            JsonObject jValue = new JsonObject();
            for (Answer answer : gridQuestion.answers) {
                // Selected text answers send the typed other text when there is any, otherwise the
                // answer's own text. Selected plain answers send the string true.
                if (answer.isSelected) {
                    if (answer.hasText) {
                        if (answer.otherText != null && answer.otherText.length() > 0) {
                            jValue.addProperty(answer.guid, answer.otherText);
                        } else {
                            jValue.addProperty(answer.guid, answer.text);
                        }
                    } else {
                        jValue.addProperty(answer.guid, String.valueOf(true));
                    }
                }
                // Adds the same value object on each pass. A row with no answers gets only an
                // empty displayed array and no value key.
                jParams.add("value", jValue);
                // Every answer shown in the row is listed, whether selected or not.
                jDisplayed.add(answer.guid);
            }
            jParams.add("displayed", jDisplayed);
            jGridQuestions.add(gridQuestion.guid, jParams);
        }
        // The grid answer is sent as one body through postAnswer, keyed by the outer question's
        // guid in the URL.
        jGridValue.add("value", jGridQuestions);
        return jGridValue;
    }
}
