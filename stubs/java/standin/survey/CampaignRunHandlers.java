package standin.survey;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the survey server's part that runs a campaign (it can't be had here): starting a
 * campaign ("go"), taking each answer and handing out the next question, the thank-you with the
 * payout, the rating, the prize draw (enter or take the money), the website survey page
 * ("follow") and the web app's survey page, and the postcode lookup. It answers from the stored
 * campaigns (the list the survey stand-in keeps; a campaign's "questions" array is seeded on first
 * use when it has none) and from what each member (one per pp-token) answered before.
 * The survey stand-in's dispatcher calls {@link #handle} first and sends the reply when it is not
 * null; {@link Members} tells it about completions and credits.
 */
public class CampaignRunHandlers {

    /** What the survey stand-in keeps per member and this class reads or updates. */
    public interface Members {
        boolean hasCompleted(String token, String campaignGuid);

        void completed(String token, String campaignGuid);

        void credit(String token, float amount);
    }

    /** A reply: HTTP status, content type and body text. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final String body;

        Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonObject body) {
            return new Reply(status, "application/json; charset=utf-8", body.toString());
        }

        static Reply html(int status, String body) {
            return new Reply(status, "text/html; charset=utf-8", body);
        }
    }

    /** One member's run of one campaign. */
    static final class Run {
        final String token;
        final String campaignGuid;
        final Map<String, JsonElement> answers = new LinkedHashMap<>();
        int index;
        String status = "active";
        float payout;
        JsonObject transaction;
        Integer rating;
        String comment;
        String competitionChoice;

        Run(String token, String campaignGuid) {
            this.token = token;
            this.campaignGuid = campaignGuid;
        }
    }

    static final String INVALID_CAMPAIGN_START = "invalid_start_go_to_welcome_campaign";
    private static final Pattern CAMPAIGN = Pattern.compile("/api/v1/([^/]+)/campaigns/([^/]+)/(go|follow|rating|reject-competition|enter-competition/([^/]+)|question/([^/]+))");
    private static final Pattern WEB_APP_SURVEY = Pattern.compile("/webapp/survey/([^/]+)(/thank-you)?");
    private static final Pattern POSTCODE = Pattern.compile("/api/v1/info/postcode-lookup");

    private final List<JsonObject> campaigns;
    private final Members members;
    private final Map<String, Run> runs = new ConcurrentHashMap<>();
    private final List<JsonObject> postcodes = seedPostcodes();

    public CampaignRunHandlers(List<JsonObject> campaigns, Members members) {
        this.campaigns = campaigns;
        this.members = members;
    }

    /**
     * The reply to one request, or null when the path is not one of these. The web app's survey
     * page takes the token from the query (token=...), every other path from the pp-token header.
     */
    public Reply handle(String method, String path, String rawQuery, String token, JsonObject body) {
        Map<String, String> query = query(rawQuery);
        Matcher m = WEB_APP_SURVEY.matcher(path);
        if (m.matches() && method.equals("GET")) {
            return surveyPage(query.get("token"), m.group(1), query, "/webapp/survey/" + m.group(1), m.group(2) != null);
        }
        if (POSTCODE.matcher(path).matches() && method.equals("GET")) {
            return postcodeLookup(query);
        }
        m = CAMPAIGN.matcher(path);
        if (!m.matches()) {
            return null;
        }
        if (token == null || token.isEmpty()) {
            return error(401, "missing pp-token", null);
        }
        JsonObject campaign = campaign(m.group(2));
        if (campaign == null) {
            return error(404, "campaign not found", null);
        }
        String action = m.group(3);
        if (action.equals("go") && method.equals("GET")) {
            return go(token, campaign);
        }
        if (action.equals("follow") && method.equals("GET")) {
            return surveyPage(token, m.group(2), query, path, false);
        }
        if (!method.equals("POST")) {
            return error(405, "method not allowed", null);
        }
        if (action.startsWith("question/")) {
            return answer(token, campaign, m.group(5), body);
        }
        if (action.equals("rating")) {
            return rate(token, campaign, body);
        }
        if (action.equals("reject-competition")) {
            return competition(token, campaign, null);
        }
        return competition(token, campaign, m.group(4));
    }

    private Reply go(String token, JsonObject campaign) {
        String guid = campaign.get("guid").getAsString();
        if (!isWelcome(campaign)) {
            for (JsonObject other : campaigns) {
                if (isWelcome(other) && !members.hasCompleted(token, other.get("guid").getAsString())) {
                    JsonObject data = new JsonObject();
                    data.addProperty("code", INVALID_CAMPAIGN_START);
                    data.addProperty("campaignUuid", other.get("guid").getAsString());
                    return error(400, "complete the welcome campaign first", data);
                }
            }
        }
        Run run = run(token, guid);
        return ok(state(campaign, run));
    }

    private Reply answer(String token, JsonObject campaign, String questionGuid, JsonObject body) {
        Run run = run(token, campaign.get("guid").getAsString());
        if (!run.status.equals("active")) {
            return error(409, "campaign is " + run.status, null);
        }
        JsonArray questions = questions(campaign);
        JsonObject question = questions.get(run.index).getAsJsonObject();
        if (!question.get("guid").getAsString().equals(questionGuid)) {
            return error(409, "question " + questionGuid + " is not the current one", null);
        }
        if (body == null || !body.has("value") || body.get("value").isJsonNull()) {
            return error(422, "an answer needs a value", null);
        }
        JsonElement value = body.get("value");
        run.answers.put(questionGuid, value);
        if (screensOut(question, value)) {
            run.status = "screened";
            run.payout = 0;
        } else {
            run.index++;
            if (run.index >= questions.size()) {
                finish(campaign, run);
            }
        }
        return ok(state(campaign, run));
    }

    /** Completes the run: the payout is credited now, or on "take the money" when there is a draw. */
    private void finish(JsonObject campaign, Run run) {
        run.status = "completed";
        run.index = questions(campaign).size();
        run.payout = payout(campaign);
        run.transaction = new JsonObject();
        run.transaction.addProperty("uuid", UUID.randomUUID().toString());
        run.transaction.addProperty("createdAt", java.time.Instant.now().toString());
        run.transaction.addProperty("value", run.payout);
        run.transaction.addProperty("campaignUuid", run.campaignGuid);
        members.completed(run.token, run.campaignGuid);
        if (!campaign.has("competition")) {
            members.credit(run.token, run.payout);
        }
    }

    private Reply rate(String token, JsonObject campaign, JsonObject body) {
        Run run = run(token, campaign.get("guid").getAsString());
        if (run.status.equals("active")) {
            return error(409, "campaign is not finished", null);
        }
        if (body == null || !body.has("rating")) {
            return error(422, "a rating is needed", null);
        }
        float rating = body.get("rating").getAsFloat();
        if (rating < 1 || rating > 5) {
            return error(422, "the rating is 1 to 5", null);
        }
        run.rating = Math.round(rating);
        run.comment = body.has("comment") ? body.get("comment").getAsString() : null;
        return ok(null);
    }

    /** competitionUuid null: the member takes the money instead of entering the draw. */
    private Reply competition(String token, JsonObject campaign, String competitionUuid) {
        Run run = run(token, campaign.get("guid").getAsString());
        if (!run.status.equals("completed") || !campaign.has("competition")) {
            return error(409, "no prize draw to answer", null);
        }
        if (run.competitionChoice != null) {
            return error(409, "the prize draw was answered already", null);
        }
        JsonObject competition = campaign.getAsJsonObject("competition");
        if (competitionUuid == null) {
            run.competitionChoice = "money";
            members.credit(token, run.payout);
        } else if (competition.get("uuid").getAsString().equals(competitionUuid)) {
            run.competitionChoice = "draw";
        } else {
            return error(404, "prize draw not found", null);
        }
        return ok(null);
    }

    /**
     * The page of a website or web-app survey: it shows the campaign's questions as a form;
     * posting it back (done=1) completes the run, after which the app's "go" reports completion.
     * A finished web-app survey moves on to its thank-you page (.../survey/{id}/thank-you), where
     * the app takes over.
     */
    private Reply surveyPage(String token, String campaignGuid, Map<String, String> query, String path, boolean thankYouPage) {
        if (token == null || token.isEmpty()) {
            return Reply.html(401, "<html><body><p>Missing token.</p></body></html>");
        }
        JsonObject campaign = campaign(campaignGuid);
        if (campaign == null) {
            return Reply.html(404, "<html><body><p>Survey not found.</p></body></html>");
        }
        Run run = run(token, campaignGuid);
        String name = escape(campaign.getAsJsonObject("invitation").get("name").getAsString());
        if ("1".equals(query.get("done")) && run.status.equals("active")) {
            finish(campaign, run);
        }
        if (!run.status.equals("active") && path.startsWith("/webapp/") && !thankYouPage) {
            String thankYou = path + "/thank-you?token=" + escape(token);
            return Reply.html(200, "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + thankYou
                    + "\"/></head><body><a href=\"" + thankYou + "\">Continue</a></body></html>");
        }
        if (!run.status.equals("active")) {
            return Reply.html(200, "<html><body><h1>" + name + "</h1><p>Thank you, this survey is "
                    + run.status + ". You can go back to the app.</p></body></html>");
        }
        StringBuilder page = new StringBuilder("<html><body><h1>").append(name).append("</h1><form method=\"get\" action=\"")
                .append(path).append("\"><input type=\"hidden\" name=\"done\" value=\"1\"/>")
                .append(token.equals(query.get("token")) ? "<input type=\"hidden\" name=\"token\" value=\"" + escape(token) + "\"/>" : "");
        for (JsonElement element : questions(campaign)) {
            page.append("<p>").append(escape(element.getAsJsonObject().get("name").getAsString())).append("</p>");
        }
        page.append("<button type=\"submit\">Finish</button></form></body></html>");
        return Reply.html(200, page.toString());
    }

    /** Postcodes or suburbs that start with "search" (all when absent), pageSize of them (10 by default). */
    private Reply postcodeLookup(Map<String, String> query) {
        String search = query.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "10"));
        JsonArray results = new JsonArray();
        for (JsonObject postcode : postcodes) {
            JsonObject answer = postcode.getAsJsonObject("answer_json");
            if (results.size() < pageSize && (search.isEmpty()
                    || answer.get("postcode").getAsString().startsWith(search)
                    || answer.get("suburb").getAsString().toLowerCase(Locale.ROOT).startsWith(search))) {
                results.add(postcode);
            }
        }
        JsonObject data = new JsonObject();
        data.add("results", results);
        return ok(data);
    }

    /** The reply's data: the current question, or the end of the run with its thank-you. */
    private JsonObject state(JsonObject campaign, Run run) {
        JsonArray questions = questions(campaign);
        JsonObject data = new JsonObject();
        JsonObject progress = new JsonObject();
        progress.addProperty("answered", run.index);
        progress.addProperty("questions", questions.size());
        progress.addProperty("total", questions.size() == 0 ? 100 : run.index * 100 / questions.size());
        data.add("progress", progress);
        data.addProperty("payout", run.status.equals("active") ? payout(campaign) : run.payout);
        data.addProperty("campaign_status", run.status);
        if (run.status.equals("active")) {
            data.add("question", questions.get(run.index));
        } else {
            JsonObject thankYou = new JsonObject();
            thankYou.addProperty("message", run.status.equals("completed") ? "Thank you for your answers." : "Thank you for your time.");
            thankYou.addProperty("has_rating", run.status.equals("completed") && run.rating == null);
            if (run.transaction != null) {
                thankYou.add("transaction", run.transaction);
            }
            if (run.status.equals("completed") && campaign.has("competition") && run.competitionChoice == null) {
                thankYou.add("competition", campaign.get("competition"));
            }
            data.add("thank_you", thankYou);
        }
        return data;
    }

    private static boolean screensOut(JsonObject question, JsonElement value) {
        if (!question.has("screen_out") || !value.isJsonObject()) {
            return false;
        }
        for (JsonElement answer : question.getAsJsonArray("screen_out")) {
            if (value.getAsJsonObject().has(answer.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private Run run(String token, String guid) {
        return runs.computeIfAbsent(token + " " + guid, key -> new Run(token, guid));
    }

    private JsonObject campaign(String guid) {
        for (JsonObject campaign : campaigns) {
            if (campaign.get("guid").getAsString().equals(guid)) {
                return campaign;
            }
        }
        return null;
    }

    private static boolean isWelcome(JsonObject campaign) {
        return campaign.has("welcome") && campaign.get("welcome").getAsBoolean();
    }

    private static float payout(JsonObject campaign) {
        JsonObject invitation = campaign.getAsJsonObject("invitation");
        return invitation != null && invitation.has("payoutMax") ? invitation.get("payoutMax").getAsFloat() : 0f;
    }

    /** The campaign's questions; a campaign stored without any gets the seeded set, cut to its length. */
    static synchronized JsonArray questions(JsonObject campaign) {
        if (!campaign.has("questions")) {
            JsonArray seeded = seedQuestions(campaign.get("guid").getAsString());
            JsonObject invitation = campaign.getAsJsonObject("invitation");
            int length = invitation != null && invitation.has("questionsLength")
                    ? Math.max(1, Math.min(seeded.size(), invitation.get("questionsLength").getAsInt())) : seeded.size();
            JsonArray questions = new JsonArray();
            for (int i = 0; i < length; i++) {
                questions.add(seeded.get(i));
            }
            campaign.add("questions", questions);
        }
        return campaign.getAsJsonArray("questions");
    }

    /** Seed questions, one of each kind the app shows, guids prefixed with the campaign's. */
    static JsonArray seedQuestions(String campaignGuid) {
        JsonArray questions = new JsonArray();
        JsonObject q = question(campaignGuid, 1, "radio", "How often do you fill up?");
        answers(q, "Every week", "Every two weeks", "Once a month or less");
        questions.add(q);
        q = question(campaignGuid, 2, "check", "Which fuels have you bought this year?");
        answers(q, "Unleaded 91", "Premium 95", "Premium 98", "Diesel");
        q.addProperty("min_answers", 1);
        q.addProperty("max_answers", 3);
        questions.add(q);
        q = question(campaignGuid, 3, "textfield", "What do you like most about your local station?");
        q.addProperty("min_chars", 2);
        q.addProperty("max_chars", 200);
        questions.add(q);
        q = question(campaignGuid, 4, "number", "How many kilometres do you drive in a week?");
        q.addProperty("min_num", 0);
        q.addProperty("max_num", 5000);
        questions.add(q);
        q = question(campaignGuid, 5, "nps", "How likely are you to recommend us to a friend?");
        q.addProperty("scale_answers", 11);
        questions.add(q);
        q = question(campaignGuid, 6, "postcode", "Where do you usually fill up?");
        questions.add(q);
        return questions;
    }

    private static JsonObject question(String campaignGuid, int order, String controlType, String text) {
        JsonObject q = new JsonObject();
        q.addProperty("guid", campaignGuid + "-q" + order);
        q.addProperty("type", "question");
        q.addProperty("control_type", controlType);
        q.addProperty("name", text);
        q.addProperty("text", text);
        q.addProperty("order", order);
        q.add("answers", new JsonArray());
        return q;
    }

    private static void answers(JsonObject question, String... texts) {
        JsonArray answers = question.getAsJsonArray("answers");
        for (int i = 0; i < texts.length; i++) {
            JsonObject answer = new JsonObject();
            answer.addProperty("guid", question.get("guid").getAsString() + "-a" + (i + 1));
            answer.addProperty("text", texts[i]);
            answer.addProperty("order", i + 1);
            answers.add(answer);
        }
    }

    private static List<JsonObject> seedPostcodes() {
        List<JsonObject> out = new ArrayList<>();
        String[][] rows = {
                {"2000", "Sydney", "NSW"}, {"2010", "Surry Hills", "NSW"}, {"2150", "Parramatta", "NSW"},
                {"3000", "Melbourne", "VIC"}, {"3121", "Richmond", "VIC"}, {"4000", "Brisbane", "QLD"},
                {"5000", "Adelaide", "SA"}, {"6000", "Perth", "WA"}, {"7000", "Hobart", "TAS"},
                {"0800", "Darwin", "NT"}, {"2600", "Canberra", "ACT"}};
        for (String[] row : rows) {
            JsonObject answer = new JsonObject();
            answer.addProperty("country", "AU");
            answer.addProperty("postcode", row[0]);
            answer.addProperty("suburb", row[1]);
            answer.addProperty("state", row[2]);
            answer.addProperty("region", row[2]);
            JsonObject result = new JsonObject();
            result.addProperty("display_text", row[1] + " " + row[2] + " " + row[0]);
            result.add("answer_json", answer);
            out.add(result);
        }
        return out;
    }

    private static Reply ok(JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "ok");
        if (data != null) {
            reply.add("data", data);
        }
        return Reply.json(200, reply);
    }

    /** The error body that the app reads on a failed "go": statusCode, message, data.code. */
    private static Reply error(int status, String message, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "error");
        reply.addProperty("statusCode", status);
        reply.addProperty("message", message);
        if (data != null) {
            reply.add("data", data);
        }
        return Reply.json(status, reply);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
