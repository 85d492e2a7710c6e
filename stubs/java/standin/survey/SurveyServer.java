package standin.survey;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the survey SDK's servers (the auth API and the panel instance API), which can't be
 * had here. It runs on this machine (loopback) and answers the SDK's calls from data it stores in
 * memory: one panel, a seeded set of campaigns, and per member (one member per pp-token) the
 * campaigns skipped, seen, reported and completed, the dismissed referral blade and the balance.
 * The SDK reaches it through the setting com.eltetix.sdk.services.GsonRequest.BASE_URL_PROPERTY.
 */
public class SurveyServer {

    /** A route handler: the exchange, the member of its token and the path's captured groups. */
    public interface Route {
        Object handle(SurveyServer server, HttpExchange exchange, Member member, Matcher path, JsonObject body)
                throws IOException;
    }

    /** A reply with an error status; routes throw it. */
    public static class StatusException extends RuntimeException {
        public final int code;

        public StatusException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What the server keeps per panel member. */
    public static class Member {
        public final String token;
        public final Set<String> skipped = new HashSet<>();
        public final Set<String> seen = new HashSet<>();
        public final Set<String> completed = new HashSet<>();
        public final Map<String, String> reported = new LinkedHashMap<>();
        public final Set<String> dismissedBlades = new HashSet<>();
        public float balance;
        public float fixedBalance;
        public boolean emailValidated;

        Member(String token) {
            this.token = token;
        }
    }

    public static final String PANEL_KEY = "smart-surveys";
    public static final String INSTANCE_CODE = "au";
    public static final String INSTANCE_KEY = "au-instance";

    private static final Gson GSON = new Gson();

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Member> members = new ConcurrentHashMap<>();
    private final List<JsonObject> campaigns = new ArrayList<>();
    private final JsonObject panel;
    private final JsonObject blade;
    private final CampaignRunHandlers runHandlers;
    private HttpServer http;

    public SurveyServer() {
        panel = seedPanel();
        blade = new JsonObject();
        blade.addProperty("id", "blade-1");
        blade.addProperty("code", "invitefrnd");
        blade.addProperty("title", "Invite your friends");
        blade.addProperty("description", "Earn a bonus for every friend who joins.");
        seedCampaigns();
        addRoutes();
        runHandlers = new CampaignRunHandlers(campaigns, new CampaignRunHandlers.Members() {
            public boolean hasCompleted(String token, String guid) {
                return member(token).completed.contains(guid);
            }

            public void completed(String token, String guid) {
                member(token).completed.add(guid);
            }

            public void credit(String token, float amount) {
                member(token).balance += amount;
            }
        });
    }

    /** Starts on the loopback address; port 0 picks a free one. */
    public SurveyServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        http.start();
        panel.addProperty("web_app_url", baseUrl() + "webapp");
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** The base URL for GsonRequest.BASE_URL_PROPERTY, e.g. http://127.0.0.1:8089/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Member member(String token) {
        return members.computeIfAbsent(token, Member::new);
    }

    public List<JsonObject> campaigns() {
        return campaigns;
    }

    /** Adds (or replaces) a route: method and a regular expression over the path. */
    public void route(String method, String pathRegex, Route route) {
        routes.put(method + " " + pathRegex, route);
    }

    private void addRoutes() {
        route("GET", "/api/v1/user/profile", (s, ex, m, p, b) -> profile(m));
        route("GET", "/api/v1/user/blades", (s, ex, m, p, b) -> blades(m));
        route("POST", "/api/v1/user/blades/([^/]+)/dismiss", (s, ex, m, p, b) -> {
            m.dismissedBlades.add(p.group(1));
            return ok();
        });
        route("GET", "/api/v1/public/panel/([^/]+)/info", (s, ex, m, p, b) -> {
            if (!PANEL_KEY.equals(p.group(1))) {
                throw new StatusException(404, "panel not found");
            }
            JsonObject reply = ok();
            reply.add("data", panel);
            return reply;
        });
        route("GET", "/api/v1/([^/]+)/campaigns/welcome", (s, ex, m, p, b) -> welcome(m));
        route("POST", "/api/v1/([^/]+)/campaigns/paged", (s, ex, m, p, b) -> paged(ex, m, b));
        route("POST", "/api/v1/([^/]+)/campaigns/([^/]+)/skip", (s, ex, m, p, b) -> mark(p.group(2), m.skipped));
        route("POST", "/api/v1/([^/]+)/campaigns/([^/]+)/seen", (s, ex, m, p, b) -> mark(p.group(2), m.seen));
        route("POST", "/api/v1/([^/]+)/campaigns/([^/]+)/report-broken", (s, ex, m, p, b) -> {
            if (campaign(p.group(2)) == null) {
                throw new StatusException(404, "campaign not found");
            }
            String reason = b != null && b.has("reasonCode") ? b.get("reasonCode").getAsString() : "error_page";
            m.reported.put(p.group(2), reason);
            return ok();
        });
        route("GET", "/terms/", (s, ex, m, p, b) -> "<html><body><h1>" + panel.get("name").getAsString()
                + " terms and conditions</h1><p>Members answer surveys and are paid the amount each survey shows.</p></body></html>");
        route("GET", "/api/v3/user/balance", (s, ex, m, p, b) -> {
            JsonObject data = new JsonObject();
            data.addProperty("balance", m.balance);
            data.addProperty("fixedBalance", m.fixedBalance);
            JsonObject reply = ok();
            reply.add("data", data);
            return reply;
        });
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String token = exchange.getRequestHeaders().getFirst("pp-token");
            boolean isPublic = path.startsWith("/api/v1/public/") || path.startsWith("/webapp/") || path.equals("/terms/")
                    || path.startsWith("/api/v1/info/");
            if (!isPublic && (token == null || token.isEmpty())) {
                throw new StatusException(401, "missing pp-token");
            }
            JsonObject body = null;
            byte[] raw = exchange.getRequestBody().readAllBytes();
            if (raw.length > 0) {
                JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                body = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            }
            CampaignRunHandlers.Reply run = runHandlers.handle(exchange.getRequestMethod(), path,
                    exchange.getRequestURI().getRawQuery(), token, body);
            if (run != null) {
                byte[] bytes = run.body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", run.contentType);
                exchange.sendResponseHeaders(run.status, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            for (Map.Entry<String, Route> entry : routes.entrySet()) {
                String[] key = entry.getKey().split(" ", 2);
                Matcher matcher = Pattern.compile(key[1]).matcher(path);
                if (key[0].equals(exchange.getRequestMethod()) && matcher.matches()) {
                    Member member = token == null ? null : member(token);
                    Object reply = entry.getValue().handle(this, exchange, member, matcher, body);
                    send(exchange, 200, reply);
                    return;
                }
            }
            throw new StatusException(404, "no route " + exchange.getRequestMethod() + " " + path);
        } catch (StatusException e) {
            send(exchange, e.code, error(e.code, e.getMessage()));
        } catch (RuntimeException e) {
            send(exchange, 500, error(500, String.valueOf(e)));
        }
    }

    /** A String reply is an HTML page; anything else goes out as JSON. */
    private static void send(HttpExchange exchange, int code, Object reply) throws IOException {
        boolean html = reply instanceof String;
        byte[] bytes = (html ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", html ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "ok");
        return reply;
    }

    /** An error body; the status code is sent with it. */
    public static JsonObject error(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "error");
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    public JsonObject campaign(String guid) {
        for (JsonObject campaign : campaigns) {
            if (campaign.get("guid").getAsString().equals(guid)) {
                return campaign;
            }
        }
        return null;
    }

    private JsonObject profile(Member member) {
        JsonObject profile = new JsonObject();
        profile.addProperty("panelKey", PANEL_KEY);
        profile.addProperty("instanceKey", INSTANCE_KEY);
        profile.addProperty("instanceCode", INSTANCE_CODE);
        profile.addProperty("instanceUrl", "127.0.0.1:" + http.getAddress().getPort());
        profile.addProperty("status", "active");
        profile.addProperty("emailValidated", member.emailValidated);
        profile.addProperty("emailValidationReminder", !member.emailValidated);
        profile.addProperty("acceptedTermsConditions", false);
        profile.addProperty("hasCompletedWelcomeCampaign", isWelcomeDone(member));
        return profile;
    }

    private boolean isWelcomeDone(Member member) {
        for (JsonObject campaign : campaigns) {
            if (campaign.get("welcome").getAsBoolean() && !member.completed.contains(campaign.get("guid").getAsString())) {
                return false;
            }
        }
        return true;
    }

    private JsonObject blades(Member member) {
        JsonObject reply = new JsonObject();
        if (!member.dismissedBlades.contains(blade.get("id").getAsString())) {
            reply.add("blade", blade);
        }
        return reply;
    }

    private JsonObject welcome(Member member) {
        JsonArray data = new JsonArray();
        for (JsonObject campaign : campaigns) {
            if (campaign.get("welcome").getAsBoolean() && !member.completed.contains(campaign.get("guid").getAsString())) {
                data.add(campaign);
            }
        }
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * One page of the member's open campaigns: not a welcome one, not skipped, reported or
     * completed, not in the request's skip list (already shown), and in one of the filter's
     * categories ("all" or empty: every category).
     */
    private JsonObject paged(HttpExchange exchange, Member member, JsonObject body) {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int pageSize = Integer.parseInt(query.getOrDefault("pageSize", "5"));
        Set<String> filters = new HashSet<>(Arrays.asList(query.getOrDefault("filter", "all").split(",")));
        boolean all = filters.contains("all") || filters.contains("") || filters.contains("null");
        Set<String> shown = new HashSet<>();
        if (body != null && body.has("skip")) {
            for (JsonElement id : body.getAsJsonArray("skip")) {
                shown.add(id.getAsString());
            }
        }
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject campaign : campaigns) {
            String guid = campaign.get("guid").getAsString();
            String adminId = campaign.get("adminId").getAsString();
            if (campaign.get("welcome").getAsBoolean() || member.skipped.contains(guid) || member.completed.contains(guid)
                    || member.reported.containsKey(guid) || shown.contains(adminId)
                    || !(all || filters.contains(campaign.get("category").getAsString()))) {
                continue;
            }
            open.add(campaign);
        }
        JsonArray page = new JsonArray();
        for (JsonObject campaign : open.subList(0, Math.min(pageSize, open.size()))) {
            JsonObject row = campaign.deepCopy();
            if (member.seen.contains(campaign.get("guid").getAsString())) {
                row.addProperty("participationStatus", "seen");
            }
            page.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("campaigns", page);
        data.addProperty("page", 1);
        data.addProperty("pageSize", pageSize);
        data.addProperty("results", open.size());
        data.addProperty("pages", (open.size() + pageSize - 1) / pageSize);
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    private Object mark(String guid, Set<String> into) {
        if (campaign(guid) == null) {
            throw new StatusException(404, "campaign not found");
        }
        into.add(guid);
        return ok();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static JsonObject seedPanel() {
        JsonObject theme = new JsonObject();
        theme.addProperty("color_primary", "#1F3A93");
        theme.addProperty("color_secondary", "#1AC0B4");
        theme.addProperty("color_cta", "#002896");
        theme.addProperty("color_cta_dis", "#B1B1B3");
        JsonObject settings = new JsonObject();
        settings.addProperty("show_current_balance", true);
        settings.addProperty("show_campaign_filters", true);
        settings.addProperty("show_logo", true);
        JsonObject panel = new JsonObject();
        panel.addProperty("name", "Smart Surveys");
        panel.addProperty("currency_name", "Australian dollar");
        panel.addProperty("currency_code", "AUD");
        panel.addProperty("partner_surveys_enabled", true);
        panel.add("app_settings", settings);
        panel.add("app_theme", theme);
        return panel;
    }

    private void seedCampaigns() {
        addCampaign(100, "welcome-profile", "pupd", "profile", true, "About you", "Tell us a little about yourself.", 0.5f, 2f, 5);
        addCampaign(101, "fuel-habits", "simple", "surveys", false, "Fuel habits", "How and where do you fill up?", 2f, 5f, 12);
        addCampaign(102, "weekend-trips", "simple", "surveys", false, "Weekend trips", "Where do you drive on weekends?", 1.5f, 4f, 8);
        addCampaign(103, "car-care", "pupd", "profile", false, "Your car", "Tell us about the car you drive.", 0.5f, 2f, 6);
        addCampaign(104, "new-snacks", "gwv", "content", false, "New snacks", "Have a look at our new range.", 0.2f, 1f, 1);
        addCampaign(105, "partner-poll", "partner", "partner", false, "Partner poll", "A short survey by our partner.", 1f, 3f, 10);
        addCampaign(106, "road-safety", "simple", "surveys", false, "Road safety", "Share your views on road safety.", 2.5f, 6f, 15);
        addCampaign(107, "coffee-stop", "poll", "surveys", false, "Coffee stop", "One question about coffee.", 0.1f, 1f, 1);
    }

    /** Adds a campaign to the stored data (guid unique; adminId is the campaign id the feed tracks). */
    public JsonObject addCampaign(int adminId, String guid, String type, String category, boolean welcome, String name,
                                  String text, float payoutMax, float duration, int questions) {
        JsonObject invitation = new JsonObject();
        invitation.addProperty("name", name);
        invitation.addProperty("text", text);
        invitation.addProperty("payoutMax", payoutMax);
        invitation.addProperty("duration", duration);
        invitation.addProperty("questionsLength", questions);
        invitation.addProperty("endDate", "2030-12-31T23:59:59");
        JsonObject campaign = new JsonObject();
        campaign.addProperty("id", guid);
        campaign.addProperty("adminId", adminId);
        campaign.addProperty("guid", guid);
        campaign.addProperty("type", type);
        campaign.addProperty("category", category);
        campaign.addProperty("welcome", welcome);
        campaign.add("invitation", invitation);
        campaigns.add(campaign);
        return campaign;
    }

    /** Runs the stand-in alone: java standin.survey.SurveyServer [port] (default 8089). */
    public static void main(String[] args) throws IOException {
        SurveyServer server = new SurveyServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("survey stand-in on " + server.baseUrl());
    }
}
