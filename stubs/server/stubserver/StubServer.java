// Stand-in for the app's server (not the real one): HTTP front on the JDK's HttpServer, routing, envelope, files with Range.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's endpoints (AppReq) on 127.0.0.1 with the envelope {@code {code, data, message}},
 * code 200 on success. The token comes in the {@code Authorization} header (raw, no scheme); the
 * {@code sign} field/parameter the app adds is accepted and not checked.
 *
 * <p>Settings (system property, else environment): {@code stub.port}/STUB_PORT (main only, default
 * 8089), {@code stub.tokenSeconds}/STUB_TOKEN_SECONDS (default 604800), {@code stub.codeSeconds}/STUB_CODE_SECONDS
 * (default 600), {@code stub.appVersion}/STUB_APP_VERSION (default 1.0.0), {@code stub.firmwareVersion}/STUB_FIRMWARE_VERSION
 * (default 9.9.9), {@code stub.quiet}/STUB_QUIET (no request log).
 */
public final class StubServer {
    private final int requestedPort;
    private final State state;
    private final boolean quiet;
    private HttpServer http;
    private ExecutorService pool;

    public StubServer(int port) { this(port, setting("stub.tokenSeconds", 604800)); }

    public StubServer(int port, long tokenSeconds) {
        requestedPort = port;
        state = new State(tokenSeconds, setting("stub.codeSeconds", 600));
        quiet = Boolean.parseBoolean(settingText("stub.quiet", "false"));
    }

    static String settingText(String key, String def) {
        String v = System.getProperty(key);
        if (v == null || v.isBlank()) v = System.getenv(key.replace('.', '_').replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT));
        return v == null || v.isBlank() ? def : v.trim();
    }
    static long setting(String key, long def) { return Long.parseLong(settingText(key, String.valueOf(def))); }

    /** Binds 127.0.0.1 (port 0 = any free port) and returns the bound port. */
    public synchronized int start() {
        if (http != null) return port();
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) { throw new UncheckedIOException(e); }
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        synchronized (state) {
            state.base = baseUrl();
            if (state.files.isEmpty()) Catalog.seed(state, settingText("stub.appVersion", "1.0.0"), settingText("stub.firmwareVersion", "9.9.9"));
        }
        http.start();
        System.out.println("[stub-server] listening on " + baseUrl() + " (token lifetime " + state.tokenMillis / 1000 + " s)");
        return port();
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
    }

    public int port() { return http == null ? requestedPort : http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The last verification code issued to an account (also printed on the console), or null. */
    public String lastCode(String account) { synchronized (state) { return state.lastCodes.get(State.acct(account)); } }

    /** Issues a one-click login token for a phone number, as the carrier check would (also at /stub/oneclick?phone=). */
    public String oneClickToken(String phone) { synchronized (state) { return state.oneClickToken(phone); } }

    /** Adds a firmware pack for a model ("" = every model) and returns its download URL. */
    public String addFirmware(String model, String version, byte[] bytes) {
        synchronized (state) { return state.base + "files/ota/" + state.addFirmware(model, version, bytes).fileName; }
    }

    public static void main(String[] args) {
        int port = (int) setting("stub.port", args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        StubServer s = new StubServer(port);
        s.start();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    // ------------------------------------------------------------------ request plumbing

    private static final class Req {
        final String method, path, token, language; final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body; final String contentType; JsonObject json;
        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getRawPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                else if (!kv.isEmpty()) query.put(dec(kv), "");
            }
            String t = ex.getRequestHeaders().getFirst("Authorization");
            token = t == null ? null : t.replaceFirst("(?i)^bearer\\s+", "").trim();
            language = ex.getRequestHeaders().getFirst("language");
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            body = ex.getRequestBody().readAllBytes();
        }
        JsonObject json() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                try { JsonElement e = s.isEmpty() ? null : JsonParser.parseString(s); json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
                catch (RuntimeException e) { throw new State.ApiError(State.BAD_REQUEST, "body is not JSON"); }
            }
            return json;
        }
    }
    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private void handle(HttpExchange ex) {
        try (ex) {
            Req r = new Req(ex);
            if (r.path.startsWith("/files/") || r.path.startsWith("/h5/")) { serveFile(ex, r); return; }
            int code = State.OK; String message = "success"; JsonElement data;
            try {
                synchronized (state) { data = route(r); }
            } catch (State.ApiError e) {
                code = e.code; message = e.getMessage(); data = null;
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500; message = "server error: " + e; data = null;
            }
            if (!quiet) System.out.println("[stub-server] " + r.method + " " + r.path + " -> " + code + (code == 200 ? "" : " " + message));
            JsonObject env = new JsonObject();
            env.addProperty("code", code);
            env.add("data", data);
            env.addProperty("message", message);
            send(ex, 200, "application/json; charset=utf-8", State.GSON.toJson(env).getBytes(StandardCharsets.UTF_8), Map.of());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final Pattern MAC_PATH = Pattern.compile("^/(ring/detail|ring/latest|share/default)/([^/]+)$");
    private static final Pattern DICT_PATH = Pattern.compile("^/sys/(dict|version)/([^/]+)$");

    private JsonElement route(Req r) {
        State s = state;
        String p = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
        boolean get = r.method.equals("GET"), post = r.method.equals("POST") || r.method.equals("PUT");
        // endpoints reachable without a token
        switch (p) {
            case "/auth/login": if (post) return s.login(r.json()); break;
            case "/auth/register": if (post) return s.register(r.json(), r.language); break;
            case "/auth/forget": if (post) return str(s.forget(r.json())); break;
            case "/auth/third/login": if (post) return s.thirdLogin(r.json(), r.language); break;
            case "/auth/sms/send": if (post) return str(s.sendCode(State.str(r.json(), "phone", "phoneNo", "phoneAccount", "account"),
                    purpose(r.json()), false, State.str(r.json(), "smsCode"))); break;
            case "/auth/email/send": if (post) return str(s.sendCode(State.str(r.json(), "email", "account"), purpose(r.json()), true, null)); break;
            case "/auth/check": if (post) return str(s.checkCode(r.json())); break;
            case "/auth/refresh": if (post) return s.refresh(r.token); break;
            case "/auth/country": if (get) return Catalog.countries(r.query); break;
            case "/sys/ver": if (post || get) return s.appVersion(post ? r.json() : State.obj("platform", r.query.get("platform"))); break;
            case "/user/h5/url": if (get) return str(h5Url(r.query.get("type"))); break;
            case "/ota": if (post) return s.ota(r.json()); break;
            case "/stub/oneclick": return str(s.oneClickToken(r.query.containsKey("phone") ? r.query.get("phone") : State.need(r.json(), "phone")));
            default:
                Matcher m = DICT_PATH.matcher(p);
                if (m.matches() && get) return m.group(1).equals("dict") ? Catalog.dict(dec(m.group(2))) : str(s.appVersion(State.obj("platform", dec(m.group(2)))).get("version").getAsString());
        }
        if (!isKnown(p)) throw new State.ApiError(State.NOT_FOUND, "no such endpoint " + r.method + " " + p);
        State.User u = s.auth(r.token);
        switch (p) {
            case "/user": return get ? s.userJson(u, s.sessions.get(r.token)) : str(s.updateUser(u, r.json()));
            case "/user/unit": return get ? s.units(u) : str(s.setUnits(u, r.json()));
            case "/user/logout": return str(s.deleteAccount(u));
            case "/user/exit": return str(s.exit(r.token));
            case "/user/avatar": return str(avatar(u, r));
            case "/user/period": return str(s.period(u, r.json()));
            case "/user/password/check": return str(s.checkPassword(u, r.json()));
            case "/user/bind": return str(s.bind(u, r.json()));
            case "/share/list": return s.shareList(u);
            case "/share/users": return s.shareUsers(u, State.need(State.obj("mac", r.query.get("mac")), "mac"));
            case "/share/ring": return str(s.shareRing(u, r.json()));
            case "/share/index": return s.shareIndex(u, r.query);
            case "/ring/operate": return str(s.ringOperate(u, r.json()));
            case "/ring/sync": return str(s.sync(u, r.json()));
            default:
                Matcher m = MAC_PATH.matcher(p);
                m.matches();
                String mac = dec(m.group(2));
                return switch (m.group(1)) {
                    case "ring/detail" -> s.ringDetail(u, mac);
                    case "ring/latest" -> s.latest(u, mac);
                    default -> str(s.setDefault(u, mac));
                };
        }
    }

    private static boolean isKnown(String p) {
        return MAC_PATH.matcher(p).matches() || Set.of("/user", "/user/unit", "/user/logout", "/user/exit", "/user/avatar", "/user/period",
                "/user/password/check", "/user/bind", "/share/list", "/share/users", "/share/ring", "/share/index", "/ring/operate", "/ring/sync").contains(p);
    }

    /** The sms/e-mail purpose; VerifyCodeModel as written names it authWay, ChangeContactModel verifyType. */
    private static String purpose(JsonObject b) {
        String t = State.str(b, "type", "verifyType", "scene");
        String w = State.str(b, "authWay");
        return t != null ? t : w != null && !w.equalsIgnoreCase("PHONE") && !w.equalsIgnoreCase("EMAIL") ? w : null;
    }

    private static JsonPrimitive str(String s) { return new JsonPrimitive(s); }

    private String h5Url(String type) {
        String path = type == null ? null : Catalog.H5.get(type.trim().toUpperCase(Locale.ROOT));
        if (path == null) throw new State.ApiError(State.NOT_FOUND, "no page of type " + type);
        return state.base + path.substring(1);
    }

    // ------------------------------------------------------------------ multipart avatar

    private String avatar(State.User u, Req r) {
        String ct = r.contentType == null ? "" : r.contentType;
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!m.find()) throw new State.ApiError(State.BAD_REQUEST, "multipart body expected");
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), b = r.body;
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break; // closing delimiter
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // drop the CRLF before the delimiter
            Matcher name = Pattern.compile("(?i)name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head),
                    type = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(head);
            if (name.find() && name.group(1).equals("avatar"))
                return state.avatar(u, Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, end)),
                        type.find() ? type.group(1).trim() : null, file.find() ? file.group(1) : null);
            pos = next;
        }
        throw new State.ApiError(State.BAD_REQUEST, "missing avatar part");
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ files (h5 pages, avatars, APK, firmware) with Range

    private static final Pattern RANGE = Pattern.compile("^bytes=(\\d*)-(\\d*)$");

    private void serveFile(HttpExchange ex, Req r) throws IOException {
        State.Blob blob;
        synchronized (state) { blob = state.files.get(dec(r.path)); }
        if (blob == null || !(r.method.equals("GET") || r.method.equals("HEAD"))) {
            send(ex, blob == null ? 404 : 405, "text/plain", (blob == null ? "not found" : "method not allowed").getBytes(StandardCharsets.UTF_8), Map.of());
            return;
        }
        long len = blob.bytes().length, from = 0, to = len - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null) {
            Matcher m = RANGE.matcher(range.trim());
            if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
                if (m.group(1).isEmpty()) from = Math.max(0, len - Long.parseLong(m.group(2))); // suffix: last N bytes
                else { from = Long.parseLong(m.group(1)); if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2))); }
                if (from >= len || from > to) {
                    send(ex, 416, "text/plain", new byte[0], Map.of("Content-Range", "bytes */" + len, "Accept-Ranges", "bytes"));
                    return;
                }
                status = 206;
            }
        }
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        Map<String, String> h = new LinkedHashMap<>();
        h.put("Accept-Ranges", "bytes");
        h.put("File-Size", String.valueOf(len));
        h.put("fileName", name);
        if (status == 206) h.put("Content-Range", "bytes " + from + "-" + to + "/" + len);
        byte[] part = Arrays.copyOfRange(blob.bytes(), (int) from, (int) to + 1);
        if (!quiet) System.out.println("[stub-server] " + r.method + " " + r.path + " -> " + status + " (" + part.length + " of " + len + " bytes)");
        send(ex, status, blob.contentType(), r.method.equals("HEAD") ? new byte[0] : part, h);
        if (to == len - 1 && r.path.startsWith("/files/ota/")) synchronized (state) { state.downloaded(r.path); }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> headers) throws IOException {
        headers.forEach(ex.getResponseHeaders()::add);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }
}
