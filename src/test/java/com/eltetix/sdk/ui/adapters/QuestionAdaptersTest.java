package com.eltetix.sdk.ui.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.sdk.R;
import com.eltetix.sdk.model.Answer;
import com.eltetix.sdk.model.AppTheme;
import com.eltetix.sdk.model.CampaignQuestion;
import com.eltetix.sdk.model.Panel;
import com.eltetix.sdk.ui.listeners.ControlAdapterListener;
import com.eltetix.sdk.ui.listeners.ValidationErrorListener;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Answering a question by control type: what each adapter lets through and the answer it sends. */
@RunWith(RobolectricTestRunner.class)
public class QuestionAdaptersTest {

    /** The campaign screen's side: the Next button state and the validation message. */
    static class Screen implements ControlAdapterListener, ValidationErrorListener {
        Boolean next;
        String error;
        int nextClicks;

        @Override public void otherClicked(int position) { }
        @Override public void clicked() { }
        @Override public void nextItemClicked() { nextClicks++; }
        @Override public void setNextButton(boolean enabled) { next = enabled; }
        @Override public void displayValidationError(boolean hasError, String errorMsg) { error = hasError ? errorMsg : null; }
    }

    private Activity activity;
    private Panel panel;
    private Screen screen;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        panel = new Panel();
        panel.appTheme = new AppTheme();
        screen = new Screen();
    }

    private static ArrayList<Answer> answers(String... texts) {
        ArrayList<Answer> answers = new ArrayList<>();
        for (String text : texts) {
            Answer answer = new Answer();
            answer.guid = "g-" + text;
            answer.text = text;
            answers.add(answer);
        }
        return answers;
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    interface Body { void run() throws Exception; }

    /** Runs body against the stand-in survey server, as a signed-in member. */
    private void withSurveyServer(Body body) throws Exception {
        standin.survey.SurveyServer server = new standin.survey.SurveyServer().start(0);
        System.setProperty(com.eltetix.sdk.services.GsonRequest.BASE_URL_PROPERTY, server.baseUrl());
        com.eltetix.sdk.model.Token.setToken(activity, "member-1");
        try {
            body.run();
        } finally {
            com.eltetix.sdk.services.ApiManager.destroy();
            server.stop();
            System.clearProperty(com.eltetix.sdk.services.GsonRequest.BASE_URL_PROPERTY);
        }
    }

    /** Runs the main looper until done holds, for at most 15 s: the server answers on its own thread. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void singleChoiceSendsTheChosenAnswerAndEveryDisplayedOne() {
        RadioAdapter adapter = new RadioAdapter(activity, answers("Weekly", "Monthly"), panel, screen, false, false);
        RecyclerView list = show(adapter);

        click(list, 0);
        click(list, 1);

        assertTrue(screen.next);
        JsonObject answer = adapter.prepare();
        assertEquals("{\"value\":{\"g-Monthly\":\"true\"},\"displayed\":[\"g-Weekly\",\"g-Monthly\"]}", answer.toString());
    }

    @Test
    public void multipleChoiceKeepsWithinItsMinimumAndMaximum() {
        CheckAdapter adapter = new CheckAdapter(activity, answers("A", "B", "C"), panel, screen, screen, false, 2, 2);
        RecyclerView list = show(adapter);

        click(list, 0);
        assertNull(adapter.prepare());
        assertEquals(activity.getString(R.string.multi_min_answers_error, "2"), screen.error);

        click(list, 1);
        click(list, 2);
        assertNull(adapter.prepare());
        assertEquals(activity.getString(R.string.multi_max_answers_error, "2"), screen.error);

        click(list, 0);
        JsonObject answer = adapter.prepare();
        assertEquals("{\"value\":{\"g-B\":\"true\",\"g-C\":\"true\"},\"displayed\":[\"g-A\",\"g-B\",\"g-C\"]}", answer.toString());
    }

    @Test
    public void freeTextMustFitTheCharacterLimits() {
        CampaignQuestion question = new CampaignQuestion();
        question.minChars = 3;
        question.maxChars = 10;
        // the row's optional image is a Fresco view, which the SDK's start initialises (SdkApp.init)
        if (!com.facebook.drawee.backends.pipeline.Fresco.hasBeenInitialized()) {
            com.facebook.drawee.backends.pipeline.Fresco.initialize(activity);
        }
        View focus = new View(activity);
        TextAdapter adapter = new TextAdapter(activity, focus, question, focus, screen, screen);
        RecyclerView list = show(adapter);
        EditText text = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_text);

        text.setText("ab");
        assertTrue(screen.next);
        assertNull(adapter.prepare());
        assertEquals(activity.getString(R.string.text_char_min_error, 2), screen.error);

        text.setText("far too long an answer");
        assertNull(adapter.prepare());
        assertEquals(activity.getString(R.string.text_char_max_error, 10), screen.error);

        text.setText("  Friendly ");
        assertEquals("Friendly", adapter.prepare().getAsJsonPrimitive("value").getAsString());
    }

    @Test
    public void numberWithDecimalsSendsNothingForALoneDecimalPoint() {
        CampaignQuestion question = new CampaignQuestion();
        question.allowDecimal = true;
        View focus = new View(activity);
        NumericAdapter adapter = new NumericAdapter(activity, question, focus, focus, screen, screen);
        RecyclerView list = show(adapter);
        EditText text = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_text);

        text.setText(".");

        assertTrue(screen.next);
        assertNull(adapter.prepare());
    }

    @Test
    public void postcodeIsLookedUpAndThePickIsSent() throws Exception {
        withSurveyServer(() -> {
            View focus = new View(activity);
            LocationAdapter adapter = new LocationAdapter(activity, focus, focus, screen);
            RecyclerView list = show(adapter);
            android.widget.AutoCompleteTextView field = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_text);

            field.setText("3000");
            idleUntil(() -> field.getAdapter().getCount() > 0);
            assertEquals(1, field.getAdapter().getCount());
            View suggestion = field.getAdapter().getView(0, null, list);
            assertEquals("Melbourne VIC 3000", ((android.widget.TextView) suggestion.findViewById(R.id.text_view)).getText().toString());
            suggestion.performClick();

            assertTrue(screen.next);
            assertEquals("{\"value\":{\"country\":\"AU\",\"postcode\":\"3000\",\"region\":\"VIC\",\"state\":\"VIC\",\"suburb\":\"Melbourne\"},\"version\":\"v2\"}",
                    adapter.prepare().toString());
        });
    }

    @Test
    public void presetLocationsAreOfferedWhateverIsTyped() throws Exception {
        withSurveyServer(() -> {
            RecyclerView list = show(new LocationDropdownAdapter(activity, screen));
            android.widget.AutoCompleteTextView field = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_text);
            idleUntil(() -> field.getAdapter() != null);

            // what the field's own filter reports decides whether its dropdown stays open
            int[] offered = {-1};
            ((android.widget.Filterable) field.getAdapter()).getFilter().filter("Mel", count -> offered[0] = count);
            idleUntil(() -> offered[0] >= 0);
            assertTrue(offered[0] > 0);
            assertEquals(field.getAdapter().getCount(), offered[0]);
        });
    }
}
