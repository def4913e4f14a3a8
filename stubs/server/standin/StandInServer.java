package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend servers (the center API under /v3/ and the ferry API at the
 * root), for runs with no reach to the real ones: a JDK HTTP server on 127.0.0.1 at a free port,
 * keeping its state in memory ({@link Store}) and answering each call from the request and that
 * state. Point the app at it with the "api.origin" system property ({@link #origin()}).
 */
public class StandInServer {

    /** One registered call. */
    public interface Handler {
        /** Returns a JsonElement (sent with status 200) or a {@link Reply}. */
        Object handle(Req req) throws Exception;
    }

    /** A reply other than a plain 200 JSON body. */
    public static class Reply {
        final int status;
        final byte[] body;
        final String type;

        public Reply(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }

        public static Reply json(int status, JsonElement json) {
            return new Reply(status, json.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    /** A request: path segments after the API prefix, query and form fields together, files. */
    public class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> vars = new HashMap<>();
        final HttpExchange exchange;

        Req(HttpExchange exchange, String path) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }

        /** The user whose token is in the Authorization header or the token field, or null. */
        public JsonObject user() {
            String auth = header("Authorization");
            String token = auth.startsWith("Bearer ") ? auth.substring(7) : get("token");
            return store.userByToken(token);
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Map<String, String> vars) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    public final Store store;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    private HttpServer server;

    public StandInServer() {
        this(Paths.get(System.getProperty("standin.seed", "stubs/seed.json")));
    }

    public StandInServer(Path seed) {
        try {
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
            store = new Store(data);
        } catch (IOException e) {
            throw new IllegalStateException("seed " + seed, e);
        }
        CenterApi.register(this);
        AccountApi.register(this);
        HomeApi.register(this);
        ProfileApi.register(this);
        WalletApi.register(this);
        StationApi.register(this);
        BookingApi.register(this);
        ChargingApi.register(this);
        FerryApi.register(this);
    }

    /** Registers a call of the center API (under /v3/); auth calls answer 401 without a user. */
    public void center(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, "v3/" + pattern, auth, handler));
    }

    /** Registers a call of the ferry API (at the root). */
    public void ferry(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    public StandInServer start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", this::serve);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            return this;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The value for the app's "api.origin" setting. */
    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Lines the stand-in logged, such as the one-time passwords it sent. */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    public synchronized void log(String line) {
        log.add(line);
        System.out.println("[stand-in] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String raw = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Req req = new Req(exchange, URLDecoder.decode(raw, "UTF-8"));
            parseQuery(exchange.getRequestURI().getRawQuery(), req.params);
            parseBody(exchange, req);
            reply = dispatch(req);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, Store.fail(String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Req req) throws Exception {
        String[] path = req.path.split("/");
        for (Route route : routes) {
            req.vars.clear();
            if (route.matches(req.method, path, req.vars)) {
                if (route.auth && req.user() == null) {
                    return Reply.json(401, Store.fail("Unauthorized"));
                }
                Object result = route.handler.handle(req);
                return result instanceof Reply ? (Reply) result : Reply.json(200, (JsonElement) result);
            }
        }
        if (req.method.equals("GET") && req.path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
            return new Reply(200, Store.picture(req.path), "image/png");
        }
        return Reply.json(404, Store.fail("Not found: " + req.method + " " + req.path));
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Form fields of a multipart or urlencoded body join the query parameters. */
    private static void parseBody(HttpExchange exchange, Req req) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
            return;
        }
        int b = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                req.files.put(name.group(1), bytes);
            } else {
                req.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
