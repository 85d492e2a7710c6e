package standin.location;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the location SDK's data-log (crash log) upload, which can't be had here: it takes a
 * POSTed DataLogRequest in the c/d/k/v codec ("c" naming a DataLogRequest, "d" with a
 * remoteDeviceDataLogEntry), keeps it (received()) and answers 200; anything else gets 400. The
 * location SDK servers' stand-in hands it the data-log requests posted to its points API (accept);
 * start() serves it alone on the loopback address.
 */
public class DataLogUploads implements HttpHandler {
    private final List<JsonObject> received = new CopyOnWriteArrayList<>();
    private HttpServer http;

    /** The data-log requests received, oldest first. */
    public List<JsonObject> received() {
        return received;
    }

    /** Serves this route alone on the loopback address; port 0 picks a free port. */
    public DataLogUploads start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The URL to give the SDK as its data-log endpoint. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/datalog";
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "{\"error\":\"POST only\"}");
            return;
        }
        if (accept(body)) {
            reply(exchange, 200, "{}");
        } else {
            reply(exchange, 400, "{\"error\":\"a data log is a DataLogRequest in the c/d/k/v codec\"}");
        }
    }

    /** Keeps a POSTed body that is a DataLogRequest in the codec; anything else is refused (false). */
    public boolean accept(String body) {
        try {
            JsonElement element = JsonParser.parseString(body.isEmpty() ? "null" : body);
            if (!element.isJsonObject() || !element.getAsJsonObject().has("c")
                    || !element.getAsJsonObject().get("c").getAsString().endsWith(".DataLogRequest")
                    || !element.getAsJsonObject().has("d")
                    || !element.getAsJsonObject().getAsJsonObject("d").getAsJsonArray("k").toString()
                            .contains("\"remoteDeviceDataLogEntry\"")) {
                return false;
            }
            received.add(element.getAsJsonObject());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
