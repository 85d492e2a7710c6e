package com.eltetix.sdk.ui.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.rewards.eltetix.SDKActivity;
import com.eltetix.sdk.model.PPInstance;
import com.eltetix.sdk.model.Token;
import com.eltetix.sdk.services.ApiManager;
import com.eltetix.sdk.services.GsonRequest;
import com.eltetix.sdk.utils.Cache;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import start.StartApp;

/** The SDK hosted by SDKActivity against the survey stand-in, one member (pp-token) a test. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class SdkScreensTest {

    private Application app;
    private String token;
    private Activity activity;
    private SdkView sdkView;

    @Before
    public void member() {
        app = RuntimeEnvironment.getApplication();
        token = "t5-member-" + System.nanoTime();
        ReflectionHelpers.setStaticField(Token.class, "sToken", null);
        Token.setToken(app, token);
        ApiManager.destroy();  // the queue of a previous test's Application
    }

    private void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for " + what + " (on " + (sdkView == null ? null : sdkView.currentPosition)
                + ", toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")", condition.getAsBoolean());
    }

    private SdkView sdk() {
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return content instanceof SdkView ? (SdkView) content : null;
    }

    private boolean on(SdkView.ViewType type) {
        return sdkView.currentPosition == type;
    }

    private void launch() throws InterruptedException {
        activity = Robolectric.buildActivity(SDKActivity.class).setup().get();
        waitFor("the SDK's first screen", () -> sdk() != null);
        sdkView = sdk();
    }

    private RecyclerView feedList() {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    /** The member's state as the stand-in keeps it, asked over HTTP like the SDK does. */
    private JsonObject call(String method, String path, String body) throws Exception {
        URL url = new URL(System.getProperty(GsonRequest.BASE_URL_PROPERTY) + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("pp-token", token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        String text = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Test
    public void splashThenWelcomeTermsGateThenContinueOpensTheFeed() throws Exception {
        launch();
        waitFor("welcome", () -> on(SdkView.ViewType.Welcome));
        View continueButton = activity.findViewById(R.id.continue_button);
        assertFalse(continueButton.isEnabled());
        activity.findViewById(R.id.terms_check).performClick();
        assertTrue(continueButton.isEnabled());
        activity.findViewById(R.id.text_agree).performClick();  // the label toggles the box too
        assertFalse(continueButton.isEnabled());
        activity.findViewById(R.id.text_agree).performClick();
        assertTrue(continueButton.isEnabled());
        continueButton.performClick();

        assertTrue(PPInstance.getStoredAcceptedTerms(app));
        assertTrue(PPInstance.getDisplayedTerms(app));
        waitFor("the feed's rows", () -> on(SdkView.ViewType.Feed)
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter() != null);
        assertEquals("blade + a page of 5", 6, feedList().getAdapter().getItemCount());
    }

    @Test
    public void feedShowsBladeOnTopAndBalanceAndSkipAndDismissReachTheServer() throws Exception {
        PPInstance.setStoredAcceptedTerms(app, true);
        PPInstance.setStoredWelcomeCampaign(app, true);
        launch();
        waitFor("the feed's rows", () -> on(SdkView.ViewType.Feed)
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter() != null);
        RecyclerView list = feedList();
        assertEquals("blade + a page of 5", 6, list.getAdapter().getItemCount());
        assertEquals("Invite your friends", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_text)).getText().toString());
        assertEquals("Fuel habits", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.campaign_name)).getText().toString());
        waitFor("the balance", () -> ((TextView) activity.findViewById(R.id.balance_text)).getText().length() > 0);

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.skip_button).performClick();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.close_button).performClick();
        assertEquals(4, list.getAdapter().getItemCount());
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();

        JsonObject page = call("POST", "api/v1/au/campaigns/paged?page=next&pageSize=5&filter=all&mode=list", "{\"skip\":[]}");
        assertEquals("7 open campaigns less the skipped one", 6, page.getAsJsonObject("data").get("results").getAsInt());
        assertFalse("blade dismissed", call("GET", "api/v1/user/blades", null).has("blade"));
    }

    @Test
    public void campaignBeforeTheWelcomeOneRunsTheWelcomeCampaignAndKeepsTheAskedOne() throws Exception {
        PPInstance.setStoredAcceptedTerms(app, true);
        PPInstance.setStoredWelcomeCampaign(app, true);
        launch();
        waitFor("the feed", () -> on(SdkView.ViewType.Feed));
        sdkView.navigate(SdkView.ViewType.Campaign, "coffee-stop", null, false, false);

        waitFor("the welcome campaign's first question", () ->
                "How often do you fill up?".contentEquals(((TextView) activity.findViewById(R.id.question_text)).getText()));
        assertEquals("welcome-profile", ReflectionHelpers.getField(ReflectionHelpers.getField(sdkView, "mCampaignView"), "mCampaign"));
        assertEquals("coffee-stop", Cache.getStoredCampaignKey(app));
    }

    @Test
    public void answeringTheLastQuestionShowsThePayoutAndTellsTheHostThenRatedNextOpensTheKeptCampaign() throws Exception {
        for (int q = 1; q <= 5; q++) {  // the member has done the welcome campaign
            call("POST", "api/v1/au/campaigns/welcome-profile/question/welcome-profile-q" + q, "{\"value\":\"done\"}");
        }
        PPInstance.setStoredAcceptedTerms(app, true);
        PPInstance.setStoredWelcomeCampaign(app, true);
        Cache.setStoredCampaignKey(app, "weekend-trips");  // asked for before a redirect
        launch();
        waitFor("the feed", () -> on(SdkView.ViewType.Feed));
        sdkView.navigate(SdkView.ViewType.Campaign, "coffee-stop", null, false, false);
        waitFor("the question", () -> "How often do you fill up?".contentEquals(((TextView) activity.findViewById(R.id.question_text)).getText()));

        RecyclerView answers = activity.findViewById(R.id.control_container);
        answers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        answers.layout(0, 0, 1080, 4000);
        answers.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.next_button).performClick();

        waitFor("thank-you", () -> on(SdkView.ViewType.Thanks));
        assertTrue(((TextView) activity.findViewById(R.id.earn_text)).getText().length() > 0);
        assertTrue("payment reported to the host", ShadowLog.getLogsForTag("payment").size() == 1);
        assertEquals(0.6f, call("GET", "api/v3/user/balance", null).getAsJsonObject("data").get("balance").getAsFloat(), 0.001f);

        ((android.widget.RatingBar) activity.findViewById(R.id.rating_bar)).setRating(4);
        activity.findViewById(R.id.feed_button).performClick();
        waitFor("the kept campaign", () -> on(SdkView.ViewType.Campaign)
                && "weekend-trips".equals(ReflectionHelpers.getField(ReflectionHelpers.getField(sdkView, "mCampaignView"), "mCampaign")));
        assertNull(Cache.getStoredCampaignKey(app));
    }

    @Test
    public void thanksForACompletedCampaignWithoutAThankYouBlockShowsTheCompletedText() throws Exception {
        PPInstance.setStoredAcceptedTerms(app, true);
        PPInstance.setStoredWelcomeCampaign(app, true);
        launch();
        waitFor("the feed", () -> on(SdkView.ViewType.Feed));
        com.eltetix.sdk.model.CampaignData data = new com.eltetix.sdk.model.CampaignData();
        data.campaignStatus = "completed";

        sdkView.navigate(SdkView.ViewType.Thanks, "coffee-stop", data, false, false);

        assertTrue(on(SdkView.ViewType.Thanks));
        assertEquals(app.getString(R.string.thank_you_completed),
                ((TextView) activity.findViewById(R.id.thanks_descr)).getText().toString());
    }

    @Test
    public void reportingABrokenSurveyNeedsAReasonAndTakesItOffTheMembersList() throws Exception {
        PPInstance.setStoredAcceptedTerms(app, true);
        launch();
        waitFor("the feed's rows", () -> on(SdkView.ViewType.Feed)
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter() != null);
        feedList().findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.info_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View send = dialog.findViewById(R.id.report_send_button);
        assertFalse(send.isEnabled());
        ((android.widget.RadioButton) dialog.findViewById(R.id.option_other)).setChecked(true);
        assertFalse("other needs a text", send.isEnabled());
        ((android.widget.EditText) dialog.findViewById(R.id.report_other_text)).setText("blank page");
        assertTrue(send.isEnabled());
        send.performClick();

        waitFor("the report to reach the server", () -> {
            try {
                return call("POST", "api/v1/au/campaigns/paged?page=next&pageSize=5&filter=all&mode=list", "{\"skip\":[]}")
                        .getAsJsonObject("data").get("results").getAsInt() == 6;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void feedRowsOpenTheScreenOfTheirCampaignType() throws Exception {
        PPInstance.setStoredAcceptedTerms(app, true);
        launch();
        waitFor("the feed's rows", () -> on(SdkView.ViewType.Feed)
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter() != null);
        RecyclerView list = feedList();
        assertEquals("New snacks", ((TextView) list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.campaign_name)).getText().toString());
        list.findViewHolderForAdapterPosition(4).itemView.performClick();  // gwv: a website campaign
        assertEquals(SdkView.ViewType.Website, sdkView.currentPosition);

        sdkView.navigate(SdkView.ViewType.Feed, null, null, false, false);
        waitFor("the feed again", () -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter() != null);
        list = feedList();
        assertEquals("Partner poll", ((TextView) list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.campaign_name)).getText().toString());
        list.findViewHolderForAdapterPosition(5).itemView.performClick();  // partner: the external survey
        assertEquals(SdkView.ViewType.External, sdkView.currentPosition);
    }
}
