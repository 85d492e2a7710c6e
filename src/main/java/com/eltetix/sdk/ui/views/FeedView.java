/*
 * Builds a campaign feed screen on top of BaseView by chaining network calls. First it fetches the
 * user profile, then the panel if none was passed in, then either a one-time welcome campaign or
 * the first page of campaigns plus a referral blade. Those two requests run in parallel and are
 * merged once asyncTasks reaches zero. Scrolling near the end appends five more campaigns per
 * request; each request sends every id already shown as a "skip" list. A filter sheet of
 * checkboxes builds a comma-joined filter string, and a change to that string restarts the load.
 * Visible rows are posted to a participation event bus, and a report dialog can remove a broken
 * campaign from the list.
 */
package com.eltetix.sdk.ui.views;

import app.util.StringBuilderUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltetix.sdk.R;
import com.eltetix.sdk.SdkApp;
import com.eltetix.sdk.model.Campaign;
import com.eltetix.sdk.model.CampaignsResponse;
import com.eltetix.sdk.model.CampaignsWelcomeResponse;
import com.eltetix.sdk.model.GenericResponse;
import com.eltetix.sdk.model.PPInstance;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.model.PanelResponse;
import com.eltetix.sdk.model.Profile;
import com.eltetix.sdk.model.ReferralBlade;
import com.eltetix.sdk.model.ReferralBladeResponse;
import com.eltetix.sdk.model.Token;
import com.eltetix.sdk.services.ApiManager;
import com.eltetix.sdk.services.GsonRequest;
import com.eltetix.sdk.services.participations.ParticipationEventBus;
import com.eltetix.sdk.services.participations.ParticipationHandler;
import com.eltetix.sdk.ui.adapters.CampaignAdapter;
import com.eltetix.sdk.ui.adapters.WrapLinearLayoutManager;
import com.eltetix.sdk.ui.listeners.CampaignAdapterListener;
import com.eltetix.sdk.utils.RXUtil;
import com.eltetix.sdk.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import com.facebook.drawee.drawable.ScalingUtils;

import androidx.appcompat.app.AlertDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Registers itself as the adapter's listener, so clicked and reportClicked receive adapter
 * positions and index mCampaigns with them directly.
 */
public class FeedView extends BaseView implements CampaignAdapterListener {

    /**
     * Whether the filter sheet is slid up; handleFilters flips it and handleNotificationText reads
     * it to decide on the badge.
     */
    public enum FilterState {
        Open,
        Closed
    }

    private RecyclerView mRecyclerView;
    private CampaignAdapter mAdapter;
    private ShimmerFrameLayout mLoadingLayout;
    private LinearLayout mCampaignsLayout;
    private LinearLayout mEmptyLayout;
    /**
     * Rows in display order, shared by all feed methods and given to the adapter. A synthetic
     * blade row may sit at index 0, and while a page loads a null placeholder sits at the end.
     */
    private ArrayList<Campaign> mCampaigns;
    private Panel mPanel;
    private Profile profile;
    private Context mContext;
    private SdkView mSdkView;
    private View mView;
    private ReferralBlade blade;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Id of every campaign row added so far; createFeedPostParams sends them so "page=next"
     * returns campaigns not yet shown.
     */
    private List<String> skipIds = null;
    /**
     * Campaign ids already passed to the participation handler, so a row scrolled past several
     * times is tracked once per load.
     */
    private List<String> participationIds = null;

    /**
     * Guards scroll paging: onScrolled does nothing while it is true, which stops a second page
     * request from starting before the first one ends.
     */
    private boolean isLoading = false;
    // Pending requests (campaigns and blades) before the feed is shown
    private int asyncTasks = 2;

    /**
     * Starts Closed, so the first tap on the filter button opens the sheet.
     */
    private FilterState filterState = FilterState.Closed;
    private LinearLayout filtersLayout;
    private LinearLayout filtersContentLayout;
    private LinearLayout blurLayout;
    private TextView filterButtonText;
    private CheckBox profileCheckBox;
    private CheckBox surveysCheckBox;
    private CheckBox partnerCheckBox;
    private LinearLayout partnerCheckBoxLayout;
    private CheckBox contentCheckBox;
    private CheckBox allCheckBox;
    private TextView filterNotificationText;
    /**
     * Filter tokens in the order they were checked, with "all" kept alone. It is created only in
     * setupFilters, and only when the panel enables campaign filters.
     */
    private ArrayList<String> filters;
    private LinearLayout emailValidateLayout;
    /**
     * Joined filter string sent as the filter query parameter; read from storage in setupFilters
     * and replaced in applyFilters.
     */
    private String currentFilter;
    ParticipationEventBus participationBus;
    ParticipationHandler participationHandler;
    /**
     * Most recently created report dialog; the report response and error handlers act on this
     * field, not on a captured local.
     */
    private AlertDialog reportDialog;

    public FeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedView(Context context) {
        super(context);
    }

    /**
     * The only constructor here that sets mSdkView and starts loading. mSdkView must be set before
     * init, because init inflates into it. The panel may be null, and onProfileResponse then
     * fetches it.
     */
    public FeedView(Context context, SdkView sdkView, Profile profile, Panel panel) {
        super(context);
        mContext = context;
        mSdkView = sdkView;
        this.profile = profile;
        mPanel = panel;
        init(context);
    }

    @Override
    public void init(Context context) {
        // Inflates layout_feed into mSdkView as the parent, so every later findViewById looks
        // inside the SDK container's tree.
        mView = View.inflate(context, R.layout.layout_feed, this.mSdkView);
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        mLoadingLayout = mView.findViewById(R.id.loading_layout);
        mCampaignsLayout = mView.findViewById(R.id.campaigns_layout);
        mEmptyLayout = mView.findViewById(R.id.empty_layout);
        mToolbarLayout = mView.findViewById(R.id.toolbar_layout);
        mBalance = mView.findViewById(R.id.balance_text);
        mLogo = mView.findViewById(R.id.toolbar_logo);
        mExit = mView.findViewById(R.id.toolbar_exit);
        mMenu = mView.findViewById(R.id.toolbar_menu);
        mBalanceLayout = mView.findViewById(R.id.balance_layout);
        mCampaignExit = mView.findViewById(R.id.campaign_exit);

        CardView mFilterButton = mView.findViewById(R.id.filterButton);
        filterButtonText = mView.findViewById(R.id.filterButtonText);
        filterNotificationText = mView.findViewById(R.id.filterButtonNotificationText);
        filtersLayout = mView.findViewById(R.id.filtersLayout);
        filtersContentLayout = mView.findViewById(R.id.filtersContentLayout);
        blurLayout = mView.findViewById(R.id.blurBackground);

        allCheckBox = mView.findViewById(R.id.allCheckBox);
        contentCheckBox = mView.findViewById(R.id.contentCheckBox);
        surveysCheckBox = mView.findViewById(R.id.surveysCheckBox);
        partnerCheckBox = mView.findViewById(R.id.partnerCheckBox);
        profileCheckBox = mView.findViewById(R.id.profileCheckBox);
        partnerCheckBoxLayout = mView.findViewById(R.id.partnerCheckBoxLayout);

        AppCompatButton applyButton = mView.findViewById(R.id.applyButton);
        AppCompatButton clearButton = mView.findViewById(R.id.clearButton);
        AppCompatButton resetButton = mView.findViewById(R.id.resetButton);

        ImageButton emailCloseButton = mView.findViewById(R.id.emailValidateCloseButton);
        AppCompatButton emailValidateButton = mView.findViewById(R.id.emailValidateButton);

        emailValidateLayout = mView.findViewById(R.id.emailValidateLayout);

        // Both id lists must exist before any response arrives, since addSkipIds and
        // onParticipationResponse write to them without null checks.
        skipIds = new ArrayList<>();
        participationIds = new ArrayList<>();

        mFilterButton.setOnClickListener(v -> {
            handleFilters();
        });

        // applyFilters may start a reload. Forcing Open next makes handleFilters take its closing
        // branch, so the sheet always slides away after Apply.
        applyButton.setOnClickListener(v -> {
            applyFilters();
            filterState = FilterState.Open;
            handleFilters();
        });

        clearButton.setOnClickListener(v -> resetFilters());

        // Resets the boxes to "all" and applies that filter, reloading only if it differs from the
        // current one. It refreshes the badge but leaves the sheet open.
        resetButton.setOnClickListener(v -> {
            resetFilters();
            applyFilters();
            handleNotificationText();
        });

        // Dismissing the email banner stores today's date, which checkEmailValidated compares on
        // the next feed build.
        emailCloseButton.setOnClickListener(v -> validatedEmail());

        emailValidateButton.setOnClickListener(v -> validateEmail());

        // Entry point of the load chain: each later step is started from a response handler,
        // starting with onProfileResponse.
        getProfile(mContext);

        SdkApp.getInstance().windowAdjustResize(context);
    }

    private void getPanel(Context context) {
        StringBuilder uri = new StringBuilder().append(String.format("https://%s/", PPInstance.getStoredAhapiDomainUrl(context)));
        String url = StringBuilderUtils.format("api/v1/public/panel/%1$s/info", new Object[]{PPInstance.getStoredPanelKey(context)}, uri);
        Map<String, String> headers = new HashMap<>();
        headers.put("user-Agent", Utils.getUserAgent(context));
        headers.put("X-App-Name", "pp-droid-sdk");
        GsonRequest<PanelResponse> jsObjRequest =
                new GsonRequest<>(Request.Method.GET, url, PanelResponse.class, headers, null,
                        response -> onPanelResponse(context, response), this::onPanelError);
        ApiManager.getInstance(context).addToRequestQueue(jsObjRequest, "pp-au instance request");
    }

    /**
     * A non-ok status ends the chain here with the panel error. With ok but no data, a fallback
     * toolbar colour is used and the welcome check still runs.
     */
    void onPanelResponse(Context context, PanelResponse response) {
        if (response.status.equalsIgnoreCase("ok")) {
            // A null panel in an ok response is handled in the else branch below, where a fallback
            // colour is used instead of the theme.
            mPanel = response.data;
            if (mPanel != null) {
                Utils.setDefaultPanel(mPanel);
                mSdkView.setPanel(mPanel);
                // The panel is stored globally, on the SDK view and as the currency code before
                // customizeUI, which reads appTheme and appSettings from mPanel.
                PPInstance.setStoredCurrencyCode(context, mPanel.currencyCode);
                customizeUI(mSdkView);
            } else {
                setToolbarBackground(mContext, "#475369");
                Toast.makeText(mContext, mContext.getResources().getString(R.string.panel_error), Toast.LENGTH_LONG).show();
            }
            checkWelcome();
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.panel_error), Toast.LENGTH_LONG).show();
        }
    }

    private void onPanelError(final VolleyError error) {
        Toast.makeText(mContext, mContext.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Requires a non-null mPanel, since it reads the theme, settings and partner flag. It sets up
     * the toolbar, balance and filter sheet. The exit button is shown first and hidden again in
     * navigation mode, where the menu button replaces it.
     */
    private void customizeUI(final SdkView sdkView) {
        ((com.facebook.drawee.generic.GenericDraweeHierarchy) mLogo.getHierarchy()).setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        setExitAction(sdkView);
        showExitButton();
        hideCampaignExit();
        showBalanceLayout();
        showBalance();

        String headerLogoUrl = mPanel.appTheme.getHeaderLogoUrl();
        setToolbarLogoImage(headerLogoUrl);
        setToolbarBackground(mContext, mPanel.appTheme.colorPrimary);

        setupBalance();
        // setupFilters creates the filters list; applyFilters and handleNotificationText assume it
        // exists.
        setupFilters();

        if (sdkView.mHasNavigation) {
            hideExitButton();
            showMenuButton();
            mMenu.setOnClickListener(FeedView::onMenuClicked);
        } else {
            hideMenuButton();
            showExitButton();
        }
    }

    /**
     * Static because it only fires the app-wide menu listener and needs no feed state.
     */
    private static void onMenuClicked(final View view) {
        SdkApp.getInstance().fireMenuListener();
    }

    /**
     * Requests the signed-in user's profile with the standard request headers; the result drives
     * every later step.
     */
    private void getProfile(Context context) {
        String url = Utils.getEnvService(context) + "user/profile";
        GsonRequest<Profile> bladesRequest = new GsonRequest<>(Request.Method.GET, url, Profile.class,
                Utils.getRequestHeaders(context), null, response -> onProfileResponse(context, response), this::onProfileError);
        ApiManager.getInstance(context).addToRequestQueue(bladesRequest, "login request");
    }

    /**
     * Stores instance code, URL, instance key and panel key for the URLs built later. With a panel
     * from the constructor it goes straight to UI setup and the welcome check; otherwise getPanel
     * continues the chain from its own response.
     */
    void onProfileResponse(Context context, Profile profile) {
        this.profile = profile;
        PPInstance.setStoredInstance(context, profile.instanceCode, profile.instanceUrl);
        PPInstance.setStoredInstanceKey(context, profile.instanceKey);
        PPInstance.setStoredPanelKey(context, profile.panelKey);
        this.profile = profile;
        if (mPanel != null) {
            customizeUI(mSdkView);
            checkWelcome();
        } else {
            getPanel(mContext);
        }
    }

    private void onProfileError(final VolleyError error) {
        Toast.makeText(mContext, mContext.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Chooses between the one-time welcome campaign and the normal feed, using a stored flag. The
     * feed branch resets the list and starts both requests whose completions asyncTasks counts.
     */
    private void checkWelcome() {
        if (!PPInstance.getStoredWelcomeCampaign(mContext)) {
            getWelcomeCampaigns();
        } else {
            mCampaigns = new ArrayList<>();
            getCampaigns();
            getBlades();
        }
    }

    /**
     * Asks for the welcome campaigns of the stored instance code; the response decides whether the
     * feed is shown at all.
     */
    private void getWelcomeCampaigns() {
        Map<String, String> headers = Utils.getRequestHeaders(mContext);
        StringBuilder uri = new StringBuilder().append(String.format("https://%s/", PPInstance.getStoredAhapiDomainUrl(mContext)));
        String url = StringBuilderUtils.format("api/v1/%1$s/campaigns/welcome", new Object[]{PPInstance.getStoredCode(mContext)}, uri);
        GsonRequest<CampaignsWelcomeResponse> bladesRequest = new GsonRequest<>(Request.Method.GET, url, CampaignsWelcomeResponse.class,
                headers, null, this::onWelcomeCampaignsResponse, this::onWelcomeCampaignsError);
        ApiManager.getInstance(mContext).addToRequestQueue(bladesRequest, "welcome campaigns request");
    }

    private void onWelcomeCampaignsResponse(CampaignsWelcomeResponse response) {
        if (response.status.equalsIgnoreCase("ok")) {
            // The flag is stored before acting, so the checkWelcome call in the empty-data branch
            // takes the feed branch and does not request welcome campaigns again.
            PPInstance.setStoredWelcomeCampaign(mContext, true);
            if (response.data.size() > 0) {
                Campaign campaign = response.data.get(0);
                if (campaign != null) {
                    // With a welcome campaign, the first entry is opened and the feed itself is
                    // not loaded on this path.
                    mSdkView.navigate(SdkView.ViewType.Campaign, campaign.guid, null, false, true);
                }
            } else {
                checkWelcome();
            }
        } else {
            // A non-ok status leaves the flag as stored, so checkWelcome decides again from that
            // value.
            checkWelcome();
        }
    }

    /**
     * A failed request also marks the welcome step as done, so the feed loads instead of blocking
     * on it.
     */
    private void onWelcomeCampaignsError(final VolleyError error) {
        PPInstance.setStoredWelcomeCampaign(mContext, true);
        checkWelcome();
    }

    /**
     * Loads the first page and hides the filter bar until displayLayout shows it again. The URL
     * asks for page=next with size 5 in list mode, and the skip body makes "next" relative to the
     * ids already shown. For example, after a first page of 5 ids, a later request sends those 5
     * as skip.
     */
    private void getCampaigns() {
        isLoading = true;
        filtersLayout.setVisibility(View.GONE);

        mLoadingLayout.startShimmer();

        Map<String, String> headers = Utils.getRequestHeaders(mContext);
        JsonObject params = createFeedPostParams();
        StringBuilder uri = new StringBuilder().append(String.format("https://%s/", PPInstance.getStoredAhapiDomainUrl(mContext)));
        String url = StringBuilderUtils.format("api/v1/%1$s/campaigns/paged?page=next&pageSize=%2$s&filter=%3$s&mode=list",
                new Object[]{PPInstance.getStoredCode(mContext), "5", currentFilter}, uri);

        GsonRequest<CampaignsResponse> bladesRequest = new GsonRequest<>(Request.Method.POST, url, CampaignsResponse.class,
                headers, params, this::onCampaignsResponse, this::onCampaignsError);
        ApiManager.getInstance(mContext).addToRequestQueue(bladesRequest, "campaigns request");
    }

    private void onCampaignsResponse(CampaignsResponse response) {
        if (response.status.equalsIgnoreCase("ok")) {
            // Counts down only on an ok status, then replaces the list; displayCampaigns still
            // waits for the blade request.
            asyncTasks--;
            mCampaigns = response.data.campaigns;
            displayCampaigns();
        }
    }

    /**
     * Clears the loading flag so scroll paging is not held by this request, and shows a generic
     * error.
     */
    private void onCampaignsError(final VolleyError error) {
        isLoading = false;
        Toast.makeText(mContext, mContext.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();
    }

    // Request body listing the campaign ids already shown
    private JsonObject createFeedPostParams() {
        JsonObject params = new JsonObject();

        JsonArray skip = new JsonArray();
        // Sends every id gathered so far; an empty list gives "skip": [] for a fresh load.
        for (final String skipId : skipIds) {
            skip.add(skipId);
        }
        params.add("skip", skip);

        return params;
    }

    /**
     * Fetches the referral blade in parallel with the campaigns and shares the same asyncTasks
     * counter.
     */
    private void getBlades() {
        isLoading = true;
        filtersLayout.setVisibility(View.GONE);
        String url = Utils.getEnvService(mContext) + "user/blades";
        GsonRequest<ReferralBladeResponse> bladesRequest = new GsonRequest<>(Request.Method.GET, url, ReferralBladeResponse.class,
                Utils.getRequestHeaders(mContext), null, response -> onBladesResponse(response), this::onBladesError);
        ApiManager.getInstance(mContext).addToRequestQueue(bladesRequest, "login request");
    }

    private void onBladesResponse(ReferralBladeResponse response) {
        // Both success and error count down, so a failed blade request still lets the feed appear,
        // just without a blade row.
        asyncTasks--;
        blade = response.blade;
        displayCampaigns();
    }

    private void onBladesError(final VolleyError error) {
        asyncTasks--;
        displayCampaigns();
        isLoading = false;
    }

    /**
     * Builds the feed only when both requests have counted down. For example, asyncTasks 2 drops
     * to 1 on the campaigns response and nothing happens; the blades response drops it to 0 and
     * the feed is built.
     */
    private void displayCampaigns() {
        if (asyncTasks == 0) {
            addBladeToCampaigns();
        }
    }

    /**
     * Inserts the blade as a synthetic Campaign carrying only blade fields, and only when at least
     * one campaign exists, so an empty feed stays empty. Then it binds the adapter, attaches
     * paging, creates the participation bus, frees paging and checks the email reminder.
     */
    private void addBladeToCampaigns() {
        if (mCampaigns.size() > 0 && blade != null) {
            Campaign campaign = new Campaign();
            campaign.bladeId = blade.id;
            campaign.bladeCode = blade.code;
            campaign.bladeTitle = blade.title;
            campaign.bladeDescription = blade.description;
            mCampaigns.add(0, campaign);
        }

        initAdapter();
        initScrollListener();
        initParticipationEvent();
        isLoading = false;
        checkEmailValidated();
    }

    /**
     * Shows the email banner when the profile asks for reminders and the email is unvalidated. The
     * banner also needs the stored date, written by validatedEmail, to differ from today in
     * yyyy/MM/dd form, so a dismissal hides it until the date changes.
     */
    private void checkEmailValidated() {
        String storedDate = PPInstance.getStoredLaunchDate(mContext);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        String currentDate = formatter.format(new Date());
        if(profile != null) {
            if (profile.emailValidationReminder && !profile.emailValidated && !storedDate.equals(currentDate)) {
                emailValidateLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Changes only the boxes and the list; nothing is requested until applyFilters. The "all" box
     * is made unclickable so it cannot be unchecked into an empty selection.
     */
    private void resetFilters() {
        profileCheckBox.setChecked(false);
        contentCheckBox.setChecked(false);
        partnerCheckBox.setChecked(false);
        surveysCheckBox.setChecked(false);

        allCheckBox.setChecked(true);
        allCheckBox.setClickable(false);

        filters.clear();
        filters.add("all");
    }

    private void applyFilters() {

        // Asks ApiManager to cancel pending requests under this tag before the new filter is
        // compared.
        ApiManager.getInstance(mContext).cancelPendingRequests("cancel all requests");

        StringBuilder url = new StringBuilder();
        // Joins tokens in click order, e.g. ["profile","surveys"] gives "profile,surveys". The
        // same set checked in the other order gives a different string and so triggers a reload.
        for (int i = 0; i < filters.size(); i++) {
            url.append(filters.get(i));
            if (i < filters.size() - 1) {
                url.append(",");
            }
        }

        // The feed is reloaded and the filter stored only when the joined string differs from the
        // current one. The skip and participation lists are cleared only in that case too.
        if (!Objects.equals(currentFilter, url.toString())) {
            skipIds.clear();
            participationIds.clear();
            currentFilter = url.toString();
            PPInstance.setStoredFilter(mContext, currentFilter);

            // Both counters reached zero on the last load, and getCampaigns and getBlades each
            // count down again, so it must be back at 2 for displayCampaigns to fire.
            asyncTasks = 2;

            clearCampaigns();

            // addBladeToCampaigns attaches a new scroll listener after the reload; removing the
            // old one keeps a single listener from calling loadMore.
            mRecyclerView.clearOnScrollListeners();

            getCampaigns();
            getBlades();
        }
    }

    /**
     * Shows the loading layout in place of the list and empty view. It empties the current list in
     * place and clears both id lists, but only when the list has rows.
     */
    private void clearCampaigns() {
        mEmptyLayout.setVisibility(View.GONE);
        mCampaignsLayout.setVisibility(View.GONE);
        mLoadingLayout.setVisibility(View.VISIBLE);
        if (mCampaigns != null && mCampaigns.size() > 0) {
            mCampaigns.clear();
            skipIds.clear();
            participationIds.clear();
        }
    }

    /**
     * Shows the balance only when the panel settings allow it; setBalance comes from BaseView.
     */
    private void setupBalance() {
        if (mPanel.appSettings.showCurrentBalance) {
            setBalance(mContext);
        }
    }

    /**
     * Restores the stored filter into the boxes and wires each box to onFiltersClicked. The string
     * is split with -1 so empty parts are kept. Any token other than the four type names, such as
     * "all", lands in default and locks the "all" box. For example, "profile,content" checks those
     * two boxes only.
     */
    private void setupFilters() {
        if (mPanel.appSettings.showCampaignFilters) {
            currentFilter = PPInstance.getStoredFilter(mContext);
            allCheckBox.setOnClickListener(v -> onFiltersClicked(v));
            profileCheckBox.setOnClickListener(v -> onFiltersClicked(v));
            surveysCheckBox.setOnClickListener(v -> onFiltersClicked(v));
            partnerCheckBox.setOnClickListener(v -> onFiltersClicked(v));
            contentCheckBox.setOnClickListener(v -> onFiltersClicked(v));

            filters = new ArrayList<>(Arrays.asList(currentFilter.split(",", -1)));

            for (String filter : filters) {
                switch (filter) {
                    default:
                        allCheckBox.setChecked(true);
                        allCheckBox.setClickable(false);
                        break;
                    case "profile":
                        profileCheckBox.setChecked(true);
                        break;
                    case "content":
                        contentCheckBox.setChecked(true);
                        break;
                    case "partner":
                        partnerCheckBox.setChecked(true);
                        break;
                    case "surveys":
                        surveysCheckBox.setChecked(true);
                        break;
                }
            }
            handleNotificationText();
        }

        // The partner box row depends only on the panel's partner flag, separately from whether
        // filters are enabled.
        if (mPanel.partnerSurveysEnabled) {
            partnerCheckBoxLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * isChecked gives the state after the click has already toggled it. Checking a type adds its
     * token and drops "all", and unchecking it removes the token and may fall back to "all".
     * Checking "all" resets everything to the single token "all" and locks that box.
     */
    public void onFiltersClicked(View view) {
        boolean checked = ((CheckBox) view).isChecked();

        int id = view.getId();
        if (id == R.id.profileCheckBox) {
            if (checked) {
                filters.add("profile");
                filters.remove("all");
                allCheckBox.setChecked(false);
                allCheckBox.setClickable(true);
            } else {
                filters.remove("profile");
                checkFilters();
            }
        } else if (id == R.id.surveysCheckBox) {
            if (checked) {
                filters.add("surveys");
                filters.remove("all");
                allCheckBox.setChecked(false);
                allCheckBox.setClickable(true);
            } else {
                filters.remove("surveys");
                checkFilters();
            }
        } else if (id == R.id.partnerCheckBox) {
            if (checked) {
                filters.add("partner");
                filters.remove("all");
                allCheckBox.setChecked(false);
                allCheckBox.setClickable(true);
            } else {
                filters.remove("partner");
                checkFilters();
            }
        } else if (id == R.id.contentCheckBox) {
            if (checked) {
                filters.add("content");
                filters.remove("all");
                allCheckBox.setChecked(false);
                allCheckBox.setClickable(true);
            } else {
                filters.remove("content");
                checkFilters();
            }
        } else {
            if (checked) {
                resetFilters();
                // resetFilters has already left only "all"; clearing and adding again keeps the
                // list at that single token.
                filters.clear();
                filters.add("all");
                view.setClickable(false);
            } else {
                view.setClickable(true);
            }
        }
    }

    /**
     * Restores "all" when the last type box was unchecked. For example, unchecking "surveys" from
     * ["surveys"] leaves [] and the list becomes ["all"].
     */
    private void checkFilters() {
        if (filters.isEmpty()) {
            allCheckBox.setChecked(true);
            allCheckBox.setClickable(false);
            filters.add("all");
        }
    }

    /**
     * Toggles the sheet. The content height is read before any animation, so the closing slide
     * goes down by that height plus 50 px; for example, a 600 px content area slides by 650.
     * Opening slides it back to 0 over 500 ms. The badge is updated after the new state is set.
     */
    private void handleFilters() {
        final int feedCardHeight = (int) (filtersContentLayout.getHeight());
        if (filterState == FilterState.Closed) {
            filterButtonText.setText(getResources().getString(R.string.feed_filter_close));
            blurLayout.setVisibility(View.VISIBLE);

            filtersLayout
                    .animate()
                    .translationY(0)
                    .setDuration(500)
                    .withEndAction(this::showFiltersContent);

            filterState = FilterState.Open;
            // Content is made visible at once when opening, and again by the end action, so it is
            // shown during the slide.
            filtersContentLayout.setVisibility(View.VISIBLE);
        } else {
            filterButtonText.setText(getResources().getString(R.string.feed_filter_filter));
            filtersLayout
                    .animate()
                    .translationY(feedCardHeight + 50)
                    .setDuration(500)
                    .withEndAction(this::hideFiltersContent);

            // The blur is hidden at the start of the closing slide, while the content stays
            // visible until hideFiltersContent runs at its end.
            blurLayout.setVisibility(View.GONE);
            filterState = FilterState.Closed;
        }
        handleNotificationText();
    }

    private void showFiltersContent() {
        filtersContentLayout.setVisibility(View.VISIBLE);
    }

    private void hideFiltersContent() {
        // INVISIBLE rather than GONE keeps the content measured, so getHeight on the next close
        // still returns its real height.
        filtersContentLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * The badge is hidden while the sheet is open or "all" is selected; otherwise it shows the
     * token count, e.g. ["profile","content"] shows 2.
     */
    private void handleNotificationText() {
        if (filterState == FilterState.Open) {
            filterNotificationText.setVisibility(View.GONE);
        } else {
            if (!filters.contains("all")) {
                filterNotificationText.setText(String.valueOf(filters.size()));
                filterNotificationText.setVisibility(View.VISIBLE);
            } else {
                filterNotificationText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Drives paging and participation tracking from scrolling, and does nothing while isLoading is
     * set or before the layout manager exists.
     */
    private void initScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!isLoading && linearLayoutManager != null) {
                    int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    // Paging starts when scrolling down and the last fully visible row is the
                    // second to last. For example, with 6 rows it fires when row 4 becomes the
                    // last fully visible row.
                    if (dy > 0 && lastVisibleItemPosition == mCampaigns.size() - 2) {
                        loadMore();
                        isLoading = true;
                    }

                    // -1 means no fully visible row, so visible positions are posted to the bus
                    // only when both ends are known.
                    if (firstVisibleItemPosition != -1 && lastVisibleItemPosition != -1) {
                        ParticipationEventBus.VisibleState state = new ParticipationEventBus.VisibleState(linearLayoutManager.findFirstCompletelyVisibleItemPosition(), linearLayoutManager.findLastCompletelyVisibleItemPosition());
                        participationBus.postViewEvent(state);
                    }
                }

            }
        });
    }

    /**
     * The first call creates the layout manager and adapter. Later reloads after a filter change
     * swap the data and jump to the top instead. Either way, the new ids go into skipIds before
     * the layout is chosen.
     */
    private void initAdapter() {
        if (mAdapter == null) {
            linearLayoutManager = new WrapLinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mAdapter = new CampaignAdapter(mContext, mCampaigns, mPanel, this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mCampaigns);
            mRecyclerView.scrollToPosition(0);
        }
        addSkipIds(mCampaigns);
        displayLayout();
    }

    private void addSkipIds(ArrayList<Campaign> campaigns) {
        for (final Campaign campaign : campaigns) {
            String id = campaign.getCampaignId();
            // Rows whose getCampaignId returns null add nothing to the skip list.
            if (id != null) {
                skipIds.add(id);
            }
        }
    }

    /**
     * Created once per view, on the first feed build. The bus hands visible states to
     * onParticipationResponse and logs its errors through RXUtil.
     */
    private void initParticipationEvent() {
        if (participationBus == null) {
            participationHandler = new ParticipationHandler(mContext);
            participationBus = new ParticipationEventBus(this::onParticipationResponse, RXUtil.logError());
        }
    }

    /**
     * Stops the shimmer in both cases. The filter bar is shown only with at least one row, so an
     * empty feed shows the empty layout without filters.
     */
    private void displayLayout() {
        mLoadingLayout.stopShimmer();
        if (mCampaigns.size() > 0) {
            mLoadingLayout.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.GONE);
            mCampaignsLayout.setVisibility(View.VISIBLE);
            filtersLayout.setVisibility(View.VISIBLE);
        } else {
            filtersLayout.setVisibility(View.GONE);
            mLoadingLayout.setVisibility(View.GONE);
            mCampaignsLayout.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tracks the row at the bus's visible position when it is before the last index, so the final
     * row, which may be the null placeholder, is never read. A row is tracked only without a
     * participation status and only once per id.
     */
    public void onParticipationResponse(ParticipationEventBus.VisibleState state) {
        int position = state.getVisiblePosition();
        if (position < mCampaigns.size() - 1) {
            Campaign campaign = mCampaigns.get(position);
            String campaignId = campaign.getCampaignId();
            if (campaign.participationStatus == null && !participationIds.contains(campaignId)) {
                participationHandler.trackParticipation(campaign.guid);
                participationIds.add(campaignId);
            }
        }
    }

    private void validateEmail() {
        Uri uri = Uri.parse("googlechrome://navigate?url=" + String.format(getResources().getString(R.string.feed_email_validate_url), mPanel.webAppUrl, Token.getToken(mContext)));
        Intent i = new Intent(Intent.ACTION_VIEW, uri);

        try {
            mContext.startActivity(i);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides the banner and stores today's date in the same format checkEmailValidated compares
     * against.
     */
    private void validatedEmail() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        String currentDate = formatter.format(new Date());
        emailValidateLayout.setVisibility(View.GONE);
        PPInstance.setStoredLaunchDate(mContext, currentDate);
    }

    /**
     * Safe to call before the feed has loaded, since the bus is created only in
     * initParticipationEvent.
     */
    public void unsubscribeParticipationBus() {
        if (participationBus != null) {
            participationBus.unsubscribe();
        }
    }

    public View getView() {
        return mView;
    }

    /**
     * The type is the index of campaign.type in Campaign.CAMPAIGN_TYPES, and an unknown type gives
     * -1 and takes default. Every index except 4 stops participation events before navigating;
     * index 4 only shows a toast, so the feed keeps tracking.
     */
    @Override
    public void clicked(final int position) {
        Campaign campaign = mCampaigns.get(position);
        int type = Campaign.CAMPAIGN_TYPES.indexOf(campaign.type);
        if (type != 4) {
            unsubscribeParticipationBus();
        }
        switch (type) {
            case 2:
            case 3:
                mSdkView.navigate(SdkView.ViewType.Website, campaign.guid, null, false, false);
                break;
            case 4:
                Toast.makeText(mContext, "Survey type not supported", Toast.LENGTH_LONG).show();
                break;
            case 5:
            case 7:
                mSdkView.navigate(SdkView.ViewType.External, campaign.guid, null, false, false);
                break;
            default:
                mSdkView.navigate(SdkView.ViewType.Campaign, campaign.guid, null, false, false);
                break;
        }
    }

    @Override
    public void reportClicked(final int position) {
        // A fresh layout is inflated for each report, so listeners from an earlier dialog are not
        // reused.
        View alertLayout = View.inflate(mContext, R.layout.layout_report_broken_alert, null);
        launchReportSurveyAlertDialog(alertLayout, position);
    }

    private void notifyLoadingItem() {
        // The placeholder was just appended, so its index is the last one.
        mAdapter.notifyItemInserted(mCampaigns.size() - 1);
    }

    /**
     * Appends a null placeholder row and requests the next five campaigns. The insert is posted
     * because this runs inside onScrolled, and RecyclerView rejects adapter changes during a
     * scroll callback. The request matches getCampaigns, and its skip body holds every id shown so
     * far.
     */
    private void loadMore() {
        isLoading = true;
        // Placeholder row shown while the next page loads
        mCampaigns.add(null);
        mRecyclerView.post(() -> notifyLoadingItem());

        Map<String, String> headers = Utils.getRequestHeaders(mContext);
        JsonObject params = createFeedPostParams();

        StringBuilder uri = new StringBuilder().append(String.format("https://%s/", PPInstance.getStoredAhapiDomainUrl(mContext)));
        String url = StringBuilderUtils.format("api/v1/%1$s/campaigns/paged?page=next&pageSize=%2$s&filter=%3$s&mode=list",
                new Object[]{PPInstance.getStoredCode(mContext), "5", currentFilter}, uri);

        GsonRequest<CampaignsResponse> bladesRequest = new GsonRequest<>(Request.Method.POST, url, CampaignsResponse.class,
                headers, params, response -> onLoadMoreResponse(response), this::onLoadMoreError);

        ApiManager.getInstance(mContext).addToRequestQueue(bladesRequest, "campaigns request");
    }

    private void onLoadMoreResponse(CampaignsResponse response) {
        // An empty list means a filter change cleared the feed while this page was loading, so the
        // response is dropped.
        if (mCampaigns.size() > 0) {
            if (response.status.equalsIgnoreCase("ok")) {
                ArrayList<Campaign> campaigns = response.data.campaigns;
                onLoadMore(campaigns);
            } else {
                removeLoadingRow();
            }
        }
    }

    private void onLoadMore(ArrayList<Campaign> campaigns) {
        // Appends after a one-second delay on the current thread's looper, so the placeholder
        // stays visible for at least that long.
        new Handler().postDelayed(() -> appendCampaigns(campaigns), 1000L);
    }

    private void onLoadMoreError(final VolleyError error) {
        removeLoadingRow();
        Toast.makeText(mContext, mContext.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();
    }

    /**
     * Drops the placeholder row and lets the next page load.
     */
    private void removeLoadingRow() {
        // The placeholder is always the last element while a page loads, so removing the last
        // index drops it.
        mCampaigns.remove(mCampaigns.size() - 1);
        mAdapter.notifyItemRemoved(mCampaigns.size());
        isLoading = false;
    }

    /**
     * Replaces the placeholder with the new page. For example, 6 rows plus the placeholder make 7;
     * removing it notifies index 6, and 5 new campaigns are then inserted at 6 to 10. The new ids
     * join skipIds, and isLoading is cleared last so paging can start again.
     */
    public void appendCampaigns(ArrayList<Campaign> campaigns) {
        mCampaigns.remove(mCampaigns.size() - 1);
        int scrollPosition = mCampaigns.size();
        mAdapter.notifyItemRemoved(scrollPosition);
        mCampaigns.addAll(campaigns);
        mAdapter.notifyItemRangeInserted(scrollPosition, campaigns.size());
        addSkipIds(campaigns);
        // A one-pixel scroll makes RecyclerView call onScrolled, so the new visible range reaches
        // the participation bus without the user moving the list.
        mRecyclerView.smoothScrollBy(0, -1);
        isLoading = false;
    }

    /**
     * Opens the report dialog only for a campaign not reported before. Send starts disabled: any
     * option except "other" enables it, and "other" also needs text. Sending marks the campaign
     * reported, locks the feed rows, redraws that row and posts the report.
     */
    private void launchReportSurveyAlertDialog(final View alertView,
                                               final int position) {
        Campaign campaign = mCampaigns.get(position);

        if (!campaign.isReported && position != -1) {
            RadioGroup radioGroup = alertView.findViewById(R.id.options_radio_group);
            EditText otherText = alertView.findViewById(R.id.report_other_text);
            AppCompatButton sendButton = alertView.findViewById(R.id.report_send_button);
            final AppCompatButton cancelButton = alertView.findViewById(R.id.report_cancel_button);

            sendButton.setEnabled(false);
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setView(alertView);

            reportDialog = builder.create();
            Window window = reportDialog.getWindow();
            Objects.requireNonNull(window).setBackgroundDrawableResource(R.drawable.pp_report_syrvey_background);
            reportDialog.show();

            cancelButton.setOnClickListener(v -> reportDialog.dismiss());

            radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
                if (i == R.id.option_other) {
                    otherText.setVisibility(View.VISIBLE);
                    // Switching to "other" re-checks any text typed earlier, so send is enabled at
                    // once when the field already has text.
                    sendButton.setEnabled(otherText.getText() != null && otherText.getText().toString().length() > 0);
                } else {
                    otherText.setVisibility(View.GONE);
                    sendButton.setEnabled(true);
                }
            });

            otherText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    sendButton.setEnabled(s.length() > 0);
                }
            });

            sendButton.setOnClickListener(v -> {
                sendButton.setEnabled(false);
                // Marked reported before the request, so tapping report on this row again opens no
                // dialog while the request runs.
                campaign.isReported = true;
                enableFeed(false);
                mAdapter.notifyItemChanged(position);

                String option = getReportSurveyCode(radioGroup);
                String other = otherText.getText().toString();

                reportBroken(campaign.guid, option, other, position);
            });
        }
    }

    /**
     * Sets clickability on the bound row holders at positions 0 to itemCount-2. Rows that are off
     * screen have no holder here and are skipped.
     */
    private void enableFeed(boolean isEnabled) {
        for (int i = 0; i < mAdapter.getItemCount() - 1; i++) {
            RecyclerView.ViewHolder itemRowHolder =
                    mRecyclerView.findViewHolderForAdapterPosition(i);
            if (itemRowHolder instanceof CampaignAdapter.ItemRowHolder) {
                ((CampaignAdapter.ItemRowHolder) itemRowHolder).setClickable(isEnabled);
            }
        }
    }

    /**
     * Maps the checked radio button to the server's reason code; no match, including no selection,
     * gives "error_page".
     */
    private String getReportSurveyCode(final RadioGroup radioGroup) {
        int checkedId = radioGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.option_other) {
            return "other";
        }
        if (checkedId == R.id.option_not_loading) {
            return "img_vid_not_loading";
        }
        if (checkedId == R.id.option_next_question) {
            return "cannot_navigate";
        }
        if (checkedId == R.id.option_next_frozen) {
            return "not_loading";
        }
        if (checkedId == R.id.option_next_incompatible) {
            return "device_incompatible";
        }
        if (checkedId == R.id.option_next_payment) {
            return "no_payment";
        }
        return "error_page";
    }

    /**
     * Posts the reason code and the "other" text to the campaign's report-broken endpoint. The
     * campaignId parameter receives the campaign guid. The text is sent whatever option is chosen.
     */
    private void reportBroken(String campaignId, String broken, String other, int position) {
        Map<String, String> headers = Utils.getRequestHeaders(mContext);
        JsonObject params = new JsonObject();

        params.addProperty("reasonCode", broken);
        params.addProperty("reasonText", other);
        StringBuilder uri = new StringBuilder().append(String.format("https://%s/", PPInstance.getStoredAhapiDomainUrl(mContext)));
        String url = StringBuilderUtils.format("api/v1/%1$s/campaigns/%2$s/report-broken",
                new Object[]{PPInstance.getStoredCode(mContext), campaignId}, uri);

        GsonRequest<GenericResponse> bladesRequest = new GsonRequest<>(Request.Method.POST, url, GenericResponse.class,
                headers, params, response -> onReportBrokenResponse(position, response), this::onReportBrokenError);

        ApiManager.getInstance(mContext).addToRequestQueue(bladesRequest, "campaigns request");
    }

    private void onReportBrokenResponse(int position, GenericResponse response) {
        reportDialog.dismiss();

        reportDialog.dismiss();

        // The campaign object is captured now, and its index is looked up again after 3 seconds.
        // Paging or other removals may shift it in the meantime, and indexOf gives -1 if the list
        // was cleared.
        Campaign campaign = mCampaigns.get(position);
        new Handler().postDelayed(() -> {
            onReportedCampaignRemoved(mCampaigns.indexOf(campaign));
        }, 3000L);
    }

    private void onReportBrokenError(final VolleyError error) {
        // Re-enables the rows and the send button so the user can retry.
        enableFeed(true);
        reportDialog.findViewById(R.id.report_send_button).setEnabled(true);
        Toast.makeText(mContext, mContext.getResources().getString(R.string.generic_error), Toast.LENGTH_LONG).show();
    }

    /**
     * position is the campaign's current index, or -1 when it is no longer in the list.
     */
    private void onReportedCampaignRemoved(int position) {
        // Rows are re-enabled even when the campaign is no longer in the list.
        enableFeed(true);
        if (position != -1) {
            mCampaigns.remove(position);
            mAdapter.notifyItemRemoved(position);
        }
    }
}
