// Stand-in for the app's backend (the /mobileapi/v4/phone/ server that app/api/ApiService calls):
// a small in-memory server on a loopback port. It keeps cardholders, cards and PINs, passwords,
// signed-in devices, one-time codes (printed to its log instead of being sent), groups, partner
// accounts, balances, transactions, messages, notification settings and FAQ texts, and answers each
// request from what earlier requests stored. Start it by hand with its main method (see README).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import okio.Buffer;

public final class BackendStandIn implements AutoCloseable {

    static final String PREFIX = "/mobileapi/v4/phone/";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Consumer<String> logSink;
    public final BackendStore store;
    private HttpServer server;
    private ExecutorService executor;

    public BackendStandIn() {
        this(line -> System.out.println("[backend] " + line));
    }

    public BackendStandIn(Consumer<String> logSink) {
        this.logSink = logSink;
        this.store = new BackendStore(this::log);
    }

    /** Starts on the loopback interface; port 0 picks a free one. */
    public BackendStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::exchange);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        log("listening on " + baseUrl());
        return this;
    }

    /** The address to give the app (ApiClientFactory.BASE_URL_PROPERTY). */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /** Every line the stand-in logged so far (one-time codes among them). */
    public List<String> logLines() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    void log(String line) {
        log.add(line);
        logSink.accept(line);
    }

    @Override
    public void close() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
        }
    }

    private void exchange(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            Object reply = answer(exchange);
            if (reply == null) {
                status = 404;
                body = "";
            } else {
                body = gson.toJson(reply);
            }
        } catch (IOException | RuntimeException e) {
            log("failed " + exchange.getRequestURI() + ": " + e);
            status = 500;
            body = String.valueOf(e.getMessage());
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        if (!path.startsWith(PREFIX)) {
            return null;
        }
        String endpoint = path.substring(PREFIX.length());
        Buffer buffer = new Buffer();
        try (InputStream in = exchange.getRequestBody()) {
            buffer.readFrom(in);
        }
        Map<String, String> parts = FormParts.parse(exchange.getRequestHeaders().getFirst("Content-Type"), buffer);
        String query = uri.getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                parts.put(name, value);
            }
        }
        log(exchange.getRequestMethod() + " " + endpoint + " " + parts.keySet());
        return store.handle(endpoint, parts);
    }

    /**
     * Runs the stand-in until the process is stopped. Argument: the port (default 8080). The
     * seed cardholder is printed at start.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendStandIn standIn = new BackendStandIn().start(port);
        standIn.store.seed();
        standIn.log("start the app with -D" + "aasf.api.baseUrl=" + standIn.baseUrl());
        Thread.currentThread().join();
    }
}
