package standin.location;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the location SDK's servers, which can't be had here. It runs on this machine
 * (loopback) and answers from its stored data (stubs/data/location/projects.json: per project id
 * the remote config and the zones and rules in the c/d/k/v codec that RulesResponseParser reads):
 * <ul>
 * <li>GET globalconfig/{projectId}: the project's points-API, notification and remote-config URLs,
 * all on this server (404 for a project it doesn't hold, which the SDK reports as an invalid
 * project id);</li>
 * <li>GET sdkconfig/{projectId}: the project's remote config;</li>
 * <li>POST rules/{projectId} (the points API): the project's rule set, for a rules request in the
 * codec; a data-log request (its "c" naming a DataLogRequest, the type the codec tags each request
 * with) is kept by DataLogUploads (dataLogs());</li>
 * <li>POST notifications: keeps each event notification it is sent (notifications()).</li>
 * </ul>
 * The SDK reaches it through the setting SdkEndpoints.GLOBAL_CONFIG_URL_PROPERTY.
 */
public class LocationSdkServer {
    public static final String DEFAULT_DATA = "stubs/data/location/projects.json";

    private final Map<String, JsonObject> projects = new ConcurrentHashMap<>();
    private final List<String> notifications = new CopyOnWriteArrayList<>();
    private final List<String> rulesRequests = new CopyOnWriteArrayList<>();
    private final DataLogUploads dataLogs = new DataLogUploads();
    private HttpServer http;

    public LocationSdkServer() throws IOException {
        this(Paths.get(DEFAULT_DATA));
    }

    /** Loads the projects from the data file. */
    public LocationSdkServer(Path data) throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(data), StandardCharsets.UTF_8))
                .getAsJsonObject();
        JsonArray list = root.getAsJsonArray("projects");
        for (JsonElement element : list) {
            JsonObject project = element.getAsJsonObject();
            projects.put(project.get("projectId").getAsString(), project);
        }
    }

    /** Runs the stand-in by hand: java standin.location.LocationSdkServer [port] (8090 unless given). */
    public static void main(String[] args) throws IOException {
        LocationSdkServer server = new LocationSdkServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("location SDK stand-in at " + server.baseUrl());
    }

    /** Starts on the loopback address; port 0 picks a free port. */
    public LocationSdkServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The base URL for the global-config setting, e.g. http://127.0.0.1:8090/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The notification bodies received, oldest first. */
    public List<String> notifications() {
        return notifications;
    }

    /** The data-log (crash log) requests posted to the points API. */
    public DataLogUploads dataLogs() {
        return dataLogs;
    }

    /** The rules request bodies received, oldest first. */
    public List<String> rulesRequests() {
        return rulesRequests;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String[] parts = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            String body = read(exchange.getRequestBody());
            if ("GET".equals(method) && parts.length == 2 && "globalconfig".equals(parts[0])) {
                JsonObject project = projects.get(parts[1]);
                if (project == null) {
                    reply(exchange, 404, error("unknown project " + parts[1]));
                    return;
                }
                JsonObject config = new JsonObject();
                config.addProperty("pointApiUrl", baseUrl() + "rules/" + parts[1]);
                config.addProperty("notificationUrl", baseUrl() + "notifications");
                config.addProperty("sdkConfigUrl", baseUrl() + "sdkconfig/");
                reply(exchange, 200, config.toString());
            } else if ("GET".equals(method) && parts.length == 2 && "sdkconfig".equals(parts[0])) {
                JsonObject project = projects.get(parts[1]);
                if (project == null) {
                    reply(exchange, 404, error("unknown project " + parts[1]));
                    return;
                }
                reply(exchange, 200, project.getAsJsonObject("remoteConfig").toString());
            } else if ("POST".equals(method) && parts.length == 2 && "rules".equals(parts[0])) {
                JsonObject project = projects.get(parts[1]);
                if (project == null) {
                    reply(exchange, 404, error("unknown project " + parts[1]));
                    return;
                }
                JsonElement request = JsonParser.parseString(body.isEmpty() ? "null" : body);
                if (!request.isJsonObject() || !request.getAsJsonObject().has("c")) {
                    reply(exchange, 400, error("a rules request is an object in the c/d/k/v codec"));
                    return;
                }
                if (request.getAsJsonObject().get("c").getAsString().endsWith(".DataLogRequest")) {
                    boolean kept = dataLogs.accept(body);
                    reply(exchange, kept ? 200 : 400, kept ? "{}" : error("a data log needs its remoteDeviceDataLogEntry"));
                    return;
                }
                rulesRequests.add(body);
                reply(exchange, 200, project.getAsJsonObject("rules").toString());
            } else if ("POST".equals(method) && parts.length == 1 && "notifications".equals(parts[0])) {
                JsonElement notification = JsonParser.parseString(body.isEmpty() ? "null" : body);
                if (!notification.isJsonObject()) {
                    reply(exchange, 400, error("a notification is a JSON object"));
                    return;
                }
                notifications.add(body);
                reply(exchange, 201, "{}");
            } else {
                reply(exchange, 404, error("no route " + method + " " + exchange.getRequestURI().getPath()));
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, error(String.valueOf(e.getMessage())));
        }
    }

    private static String error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error.toString();
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
