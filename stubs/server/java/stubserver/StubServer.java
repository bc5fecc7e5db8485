// Stand-in for the app's REST server, for running and testing the app here: HTTP entry point.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's REST server, which can't be had here. It keeps its data in memory,
 * seeded from seed.json, and answers the endpoints the app's tasks, view models and workers call,
 * in the same envelope: {"status":true,"data":{...}} with HTTP 200 on success, and a 4xx with
 * {"status":false,"data":{"error_code":N,"error_msg_client":"...","error_detail":...}} on error.
 * It listens on 127.0.0.1 only. Run it with {@code java stubserver.StubServer [port]} (default
 * 8080), or from a test with {@link #start(int)} (0 picks a free port) and {@link #stop()}.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port);
        System.out.println("Stub server listening on " + server.url());
    }

    /** Starts a server seeded from seed.json on the port (0 for any free one). */
    public static StubServer start(int port) throws IOException {
        try (InputStream seed = openSeed()) {
            return start(port, Store.fromSeed(seed));
        }
    }

    /** Starts a server on the given state. */
    public static StubServer start(int port, Store store) throws IOException {
        StubServer server = new StubServer(port, store);
        server.http.start();
        return server;
    }

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.http.createContext("/", this::handle);
        new Api(this, store).register();
    }

    /**
     * seed.json is looked up in the working directory's stubs/server/ (the repository root), then
     * next to this class's sources or classes, then as a class-path resource.
     */
    private static InputStream openSeed() throws IOException {
        String[] candidates = {"stubs/server/seed.json", "seed.json", "../seed.json", "../../seed.json"};
        for (String c : candidates) {
            Path p = Paths.get(c);
            if (Files.isRegularFile(p)) return new FileInputStream(p.toFile());
        }
        InputStream in = StubServer.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("seed.json not found");
        return in;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL, such as http://127.0.0.1:8080 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The server's state, for assertions and for adding data as if added on the server. */
    public Store state() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    interface Handler {
        JsonObject handle(Request r) throws ApiError;
    }

    /** An error answered with its HTTP code and the app's error data. */
    static class ApiError extends Exception {
        final int http;
        final int code;
        final JsonElement detail;

        ApiError(int http, int code, String message, JsonElement detail) {
            super(message);
            this.http = http;
            this.code = code;
            this.detail = detail;
        }

        ApiError(int http, int code, String message) {
            this(http, code, message, null);
        }
    }

    /** One request: method, path parameters, query parameters, body and the caller. */
    static class Request {
        String method;
        String path;
        Map<String, String> params = new HashMap<>();
        Map<String, String> query = new HashMap<>();
        byte[] raw;
        JsonObject body;
        JsonObject user;
        HttpExchange exchange;

        int id(String name) throws ApiError {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(404, 404, "Recurso no encontrado");
            }
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        Integer qInt(String name) {
            String v = q(name);
            try {
                return v == null ? null : Integer.valueOf(v);
            } catch (NumberFormatException e) {
                return null;
            }
        }

        Boolean qBool(String name) {
            String v = q(name);
            return v == null ? null : ("true".equalsIgnoreCase(v) || "1".equals(v));
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler handler;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.open = open;
            this.handler = handler;
        }

        boolean match(String method, String[] segs, Map<String, String> params) {
            boolean rest = parts[parts.length - 1].equals("**");
            if (!this.method.equals(method)) return false;
            if (rest ? segs.length < parts.length : segs.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("**")) {
                    return true;
                } else if (parts[i].startsWith("{")) {
                    params.put(parts[i].substring(1, parts[i].length() - 1), segs[i]);
                } else if (!parts[i].equals(segs[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    /** A route that needs a valid token. */
    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    /** A route open to callers without a token. */
    void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Request r = new Request();
            r.exchange = ex;
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath();
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            r.raw = readAll(ex.getRequestBody());
            String[] segs = r.path.substring(1).split("/");
            for (int i = 0; i < segs.length; i++) segs[i] = URLDecoder.decode(segs[i], "UTF-8");
            Route found = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> params = new HashMap<>();
                if (route.match(r.method, segs, params)) {
                    found = route;
                    r.params = params;
                    break;
                }
                if (route.match(route.method, segs, new HashMap<>())) pathKnown = true;
            }
            if (found == null) {
                throw new ApiError(pathKnown ? 405 : 404, pathKnown ? 405 : 404, "Servicio no encontrado");
            }
            JsonObject data;
            synchronized (store) {
                if (!found.open) {
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
                    r.user = store.userForToken(token);
                    if (r.user == null) throw new ApiError(401, 112, "Token invalido o expirado");
                }
                if (r.raw.length > 0 && isJson(ex)) {
                    try {
                        JsonElement parsed = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                        r.body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                    } catch (RuntimeException e) {
                        throw new ApiError(400, 101, "El cuerpo de la peticion no es JSON valido");
                    }
                } else {
                    r.body = new JsonObject();
                }
                data = found.handler.handle(r);
            }
            if (data == null) return; // the handler answered itself
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", true);
            envelope.add("data", data);
            send(ex, 200, GSON.toJson(envelope));
        } catch (ApiError e) {
            JsonObject err = new JsonObject();
            err.addProperty("error_code", e.code);
            err.addProperty("error_msg_client", e.getMessage());
            err.add("error_detail", e.detail);
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", false);
            envelope.add("data", err);
            send(ex, e.http, GSON.toJson(envelope));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject err = new JsonObject();
            err.addProperty("error_code", 500);
            err.addProperty("error_msg_client", "Error interno del servidor");
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", false);
            envelope.add("data", err);
            send(ex, 500, GSON.toJson(envelope));
        } finally {
            ex.close();
        }
    }

    private static boolean isJson(HttpExchange ex) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        return type == null || type.contains("json");
    }

    static void send(HttpExchange ex, int code, String json) throws IOException {
        sendBytes(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void sendBytes(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static void parseQuery(String raw, Map<String, String> out) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            out.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }
}
