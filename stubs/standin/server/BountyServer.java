// Stand-in for the app's REST server (not the real one): a small HTTP server on 127.0.0.1 over in-memory state.
package standin.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import static standin.server.Json.*;

/**
 * Serves the app's two API roots, /mobile_api/ and /c2c/mobile_api/, plus the upload target /uploads/ and the
 * loopback-only back office /__admin/. Start with {@code java standin.server.BountyServer [port]} or
 * {@code BountyServer.start(0)}; the app's base URL is then http://127.0.0.1:PORT/mobile_api/.
 */
public final class BountyServer {
    enum Auth { NONE, OPTIONAL, USER }

    interface Handler { Res handle(Req r) throws Exception; }

    private static final class Route {
        final String api, method; final String[] parts; final Auth auth; final Handler h;
        Route(String api, String method, String pattern, Auth auth, Handler h) { this.api = api; this.method = method; this.parts = pattern.split("/"); this.auth = auth; this.h = h; }
        String[] match(String[] segs) {
            if (segs.length != parts.length) return null;
            List<String> vars = new ArrayList<>();
            for (int k = 0; k < segs.length; k++) {
                if (parts[k].equals("{}")) vars.add(segs[k]); else if (!parts[k].equals(segs[k])) return null;
            }
            return vars.toArray(new String[0]);
        }
    }

    /** A response: a JSON body (null gives 204) or raw bytes. */
    static final class Res {
        final int status; final JsonElement json; final byte[] bytes; final String type;
        Res(int status, JsonElement json, byte[] bytes, String type) { this.status = status; this.json = json; this.bytes = bytes; this.type = type; }
    }

    static Res json(int status, JsonElement body) { return new Res(status, body, null, null); }
    static Res none() { return new Res(204, null, null, null); }
    static JsonObject meta(int count, int total, boolean array, String type) { return obj("count", count, "total_count", total, "is_array", array, "type", type); }
    static Res ok(JsonElement data, String type) { return json(200, obj("meta", meta(1, 1, false, type), "data", data)); }
    static Res created(JsonElement data, String type) { return json(201, obj("meta", meta(1, 1, false, type), "data", data)); }
    static Res list(List<? extends JsonElement> all, int offset, int limit, String type) {
        List<? extends JsonElement> page = all.subList(Math.min(offset, all.size()), (int) Math.min(all.size(), (long) offset + limit));
        return json(200, obj("meta", meta(page.size(), all.size(), true, type), "data", el(page)));
    }

    /** One request, with the query (names and values form-decoded), path variables and the caller. */
    static final class Req {
        final HttpExchange ex; final String api, method, path; final Map<String, List<String>> query = new LinkedHashMap<>();
        final byte[] raw; JsonElement body = JsonNull.INSTANCE; String[] vars = new String[0]; Store.User user; String token; Store st; BountyServer srv;

        Req(HttpExchange ex, String api, String path, byte[] raw) {
            this.ex = ex; this.api = api; this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT); this.path = path; this.raw = raw;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                query.computeIfAbsent(dec(eq < 0 ? pair : pair.substring(0, eq)), k -> new ArrayList<>()).add(eq < 0 ? "" : dec(pair.substring(eq + 1)));
            }
        }
        static String dec(String s) { try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; } }
        String h(String name) { return ex.getRequestHeaders().getFirst(name); }
        String q(String n) { List<String> v = query.get(n); return v == null || v.isEmpty() || v.get(0).isEmpty() ? null : v.get(0); }
        List<String> qs(String n) { List<String> v = new ArrayList<>(query.getOrDefault(n, List.of())); v.addAll(query.getOrDefault(n + "[]", List.of())); return v; }
        Double qd(String n) {
            String v = q(n);
            try { return v == null ? null : Double.valueOf(v); } catch (NumberFormatException e) { throw err(400, "bad_parameter", n + " must be a number"); }
        }
        int qi(String n, int def) { Double v = qd(n); return v == null ? def : Math.max(0, v.intValue()); }
        JsonObject body() { return o(body); }
        JsonObject part(String k) { return o(body(), k); }
        String var(int k) { return vars[k]; }
        int id(int k) { try { return Integer.parseInt(vars[k]); } catch (NumberFormatException e) { throw notFound("Record"); } }
        Store.User me() { if (user == null) throw err(401, "unauthorized", "Please sign in"); return user; }
        double[] geo() { return parsePoint(h("Geo-Location")); }
        String base() { String host = h("Host"); return "http://" + (blank(host) ? "127.0.0.1:" + srv.port() : host); }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Object lock = new Object();
    private final JsonObject seed;
    private volatile Store store;
    private HttpServer http;
    private ExecutorService pool;
    boolean log;

    BountyServer(JsonObject seed) {
        this.seed = seed;
        reset();
        AccountRoutes.register(this);
        Uploads.register(this);
        WorkRoutes.register(this);
        OpenMicRoutes.register(this);
        AdminRoutes.register(this);
    }

    void route(String api, String method, String pattern, Auth auth, Handler h) { routes.add(new Route(api, method, pattern, auth, h)); }
    void app(String method, String pattern, Auth auth, Handler h) { route("app", method, pattern, auth, h); }
    void reset() { store = new Store(seed.deepCopy()); }
    Store store() { return store; }

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public static BountyServer start(int port) throws IOException { return start(port, readSeed()); }

    public static BountyServer start(int port, JsonObject seed) throws IOException {
        BountyServer s = new BountyServer(seed);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        s.pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "bounty-server"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BountyServer s = start(port);
        s.log = true;
        System.out.println("Bounty stand-in server on " + s.baseUrl() + " (API roots mobile_api/ and c2c/mobile_api/, back office __admin/)");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    /** The seed: -Dbounty.server.seed, else the class path, else stubs/standin/server/seed.json from the working directory or above the classes. */
    static JsonObject readSeed() throws IOException {
        String prop = System.getProperty("bounty.server.seed");
        if (!blank(prop)) return parse(Files.readString(Paths.get(prop))).getAsJsonObject();
        try (InputStream in = BountyServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        List<Path> tries = new ArrayList<>(List.of(Paths.get("stubs/standin/server/seed.json")));
        try {
            for (Path d = Paths.get(BountyServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()); d != null; d = d.getParent())
                tries.add(d.resolve("stubs/standin/server/seed.json"));
        } catch (Exception ignored) { }
        for (Path p : tries) if (Files.isRegularFile(p)) return parse(Files.readString(p)).getAsJsonObject();
        throw new FileNotFoundException("seed.json not found; set -Dbounty.server.seed=<path>");
    }

    // ---------------- dispatch ----------------
    private void serve(HttpExchange ex) throws IOException {
        Res res; String path = ex.getRequestURI().getRawPath();
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String api, rest;
            if (path.startsWith("/c2c/mobile_api/")) { api = "c2c"; rest = path.substring(16); }
            else if (path.startsWith("/mobile_api/")) { api = "app"; rest = path.substring(12); }
            else if (path.startsWith("/uploads")) { api = "uploads"; rest = path.substring(8).replaceFirst("^/", ""); }
            else if (path.startsWith("/__admin/")) { api = "admin"; rest = path.substring(9); }
            else throw err(404, "route_not_found", "No route for " + path);
            if (api.equals("admin") && !ex.getRemoteAddress().getAddress().isLoopbackAddress()) throw err(403, "forbidden", "Back office is loopback only");
            Req r = new Req(ex, api, rest, raw);
            r.srv = this;
            synchronized (lock) { res = dispatch(r); }
        } catch (ApiError e) {
            res = json(e.status, e.body());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            res = json(400, err(400, "malformed_json", "Malformed request body").body());
        } catch (Exception e) {
            e.printStackTrace();
            res = json(500, err(500, "server_error", String.valueOf(e)).body());
        }
        send(ex, res);
        if (log) System.out.println(ex.getRequestMethod() + " " + path + " -> " + res.status);
    }

    private Res dispatch(Req r) throws Exception {
        Store st = store; r.st = st;
        st.sweep();
        if (st.maintenance && !r.api.equals("admin")) throw new ApiError(503, "maintenance", st.maintenanceMessage);
        if (r.api.equals("uploads")) return Uploads.handle(r);
        String[] segs = r.path.split("/");
        for (int k = 0; k < segs.length; k++) segs[k] = Req.dec(segs[k].replace("+", "%2B"));
        boolean pathKnown = false;
        for (Route rt : routes) {
            if (!rt.api.equals(r.api)) continue;
            String[] vars = rt.match(segs);
            if (vars == null) continue;
            pathKnown = true;
            if (!rt.method.equals(r.method)) continue;
            r.vars = vars;
            if (r.raw.length > 0) r.body = parse(new String(r.raw, StandardCharsets.UTF_8));
            authenticate(r, st, rt.auth);
            if (r.user != null && r.user.blocked && !r.method.equals("GET") && rt.auth != Auth.NONE
                && !List.of("v1/users/sign_out", "v1/devices").contains(r.path)) throw err(403, "user_blocked", "Your account is blocked");
            return rt.h.handle(r);
        }
        if (pathKnown) throw err(405, "method_not_allowed", r.method + " is not allowed on " + r.path);
        throw err(404, "route_not_found", "No route for " + r.method + " " + r.path);
    }

    /** The client sends the raw token in Authorization; "Bearer <token>" is accepted as well. */
    private static void authenticate(Req r, Store st, Auth auth) {
        String h = r.h("Authorization");
        if (h != null && h.regionMatches(true, 0, "Bearer ", 0, 7)) h = h.substring(7);
        if (!blank(h) && !"null".equals(h.trim())) {
            Integer uid = st.sessions.get(h.trim());
            if (uid != null) { r.user = st.users.get(uid); r.token = h.trim(); }
            else if (auth != Auth.NONE) throw err(401, "invalid_token", "Your session has expired, please sign in again");
        }
        if (auth == Auth.USER && r.user == null) throw err(401, "unauthorized", "Please sign in");
    }

    private static void send(HttpExchange ex, Res res) throws IOException {
        byte[] out = res.bytes != null ? res.bytes : res.json == null ? null : GSON.toJson(res.json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", res.type != null ? res.type : "application/json; charset=utf-8");
        if (out == null || "HEAD".equals(ex.getRequestMethod())) { ex.sendResponseHeaders(res.status == 200 ? 204 : res.status, -1); }
        else { ex.sendResponseHeaders(res.status, out.length); try (OutputStream os = ex.getResponseBody()) { os.write(out); } }
        ex.close();
    }
}
