// Stand-in for the app's server (not the real one): the in-memory state and the rules behind each endpoint.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

/**
 * All data lives here and every public method runs under this object's lock (the HTTP layer
 * synchronises on it). Methods return what goes into the envelope's {@code data} or throw
 * {@link ApiError} with the envelope's {@code code}.
 */
final class State {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    // Envelope codes. 1000/1002/1003 make the app sign out, 1001 makes it refresh the token,
    // 407 makes it drop the ring (MainModel, HealthFragment). The others are this stand-in's choice
    // among the error_code_<n> names declared in R.java (their texts are not in the checkout).
    static final int OK = 200, BAD_REQUEST = 400, FORBIDDEN = 403, NOT_FOUND = 404, NO_RING_ACCESS = 407,
            NO_TOKEN = 1000, TOKEN_EXPIRED = 1001, TOKEN_UNKNOWN = 1002, ACCOUNT_GONE = 1003,
            CODE_WRONG = 2010, ACCOUNT_EXISTS = 2011, ACCOUNT_MISSING = 2012, PASSWORD_WRONG = 2013,
            SHARE_SELF = 2014, RING_TAKEN = 4001;

    @SuppressWarnings("serial") static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String message) { super(message); this.code = code; }
    }

    static final class User {
        final String id; String account, phone, email, password, countryCode, nickName, avatar, birth, module;
        Integer gender; Double height, weight; String heightUnit = "cm", weightUnit = "kg";
        String language = "EN", lengthUnit = "METRIC", tempUnit = "C", unitWeight = "METRIC";
        Integer cycle, duration; String lastEndDate; String defaultMac;
        final long created = System.currentTimeMillis();
        User(String id) { this.id = id; }
    }
    static final class Session {
        final String token, userId, salt; long expiresAt; String replacedBy;
        Session(String token, String userId, String salt, long expiresAt) { this.token = token; this.userId = userId; this.salt = salt; this.expiresAt = expiresAt; }
    }
    record Code(String code, long expiresAt) {}
    static final class Ring {
        final String mac; String ownerId, name = "", serialNo = "", version = ""; int electricity; int restarts;
        JsonElement config; final Map<String, Long> shares = new LinkedHashMap<>(); // userId -> shared at
        Ring(String mac, String ownerId) { this.mac = mac; this.ownerId = ownerId; }
    }
    /** What one owner uploaded for one ring (kept per owner, so an unbind does not lose it). */
    static final class RingData {
        final Map<String, JsonObject> health = new LinkedHashMap<>(); // item json -> item (dedup)
        final Map<String, JsonObject> sleep = new LinkedHashMap<>();  // timestamp|sleepType -> item
        final Map<String, Long> latest = new HashMap<>();             // sourceType -> newest unixTime
        final Map<String, Deque<JsonObject>> raw = new HashMap<>();   // sourceType -> last uploads
    }
    static final class Firmware {
        final String packId, model, version, fileName, published = now(System.currentTimeMillis()); final int size; int downloads, updates;
        Firmware(String packId, String model, String version, String fileName, int size) { this.packId = packId; this.model = model; this.version = version; this.fileName = fileName; this.size = size; }
    }
    record AppVersion(String version, String description, String fileName) {}
    record Blob(byte[] bytes, String contentType) {}

    final long tokenMillis, codeMillis;
    String base = "http://127.0.0.1/"; // set by the server once bound
    private final SecureRandom rnd = new SecureRandom();
    private int nextUserId = 10001, nextFile = 1;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Map<String, Code>> codes = new HashMap<>();  // account -> purpose -> code
    final Map<String, String> lastCodes = new HashMap<>();         // account -> last code issued
    final Map<String, Code> oneClick = new HashMap<>();            // one-click token -> phone (in code field)
    final Map<String, Ring> rings = new LinkedHashMap<>();
    final Map<String, RingData> data = new HashMap<>();            // ownerId|mac -> uploads
    final List<Firmware> firmware = new ArrayList<>();
    final Map<String, AppVersion> appVersions = new HashMap<>();   // lower-case platform -> version
    final Map<String, Blob> files = new HashMap<>();               // served path -> bytes

    State(long tokenSeconds, long codeSeconds) {
        tokenMillis = tokenSeconds * 1000; codeMillis = codeSeconds * 1000;
    }

    // ------------------------------------------------------------------ helpers

    static String now(long millis) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis)); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) o.add((String) kv[i], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return o;
    }
    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }
    static boolean blank(String s) { return s == null || s.isBlank(); }
    static String need(JsonObject o, String... keys) {
        String v = str(o, keys);
        if (blank(v)) throw new ApiError(BAD_REQUEST, "missing " + keys[0]);
        return v.trim();
    }
    static Double dbl(JsonObject o, String k) { String s = str(o, k); try { return blank(s) ? null : Double.valueOf(s); } catch (NumberFormatException e) { throw new ApiError(BAD_REQUEST, "bad " + k); } }
    static Integer integer(JsonObject o, String k) { Double d = dbl(o, k); return d == null ? null : d.intValue(); }
    static Long lng(String s) { try { return blank(s) ? null : Long.valueOf(s.trim()); } catch (NumberFormatException e) { throw new ApiError(BAD_REQUEST, "bad number " + s); } }
    static String mac(String m) { return m == null ? null : m.trim().toUpperCase(Locale.ROOT); }
    static String acct(String a) { return a == null ? null : a.contains("@") ? a.trim().toLowerCase(Locale.ROOT) : a.replaceAll("[\\s-]", ""); }
    static boolean isEmail(String account, String authWay) { return "EMAIL".equalsIgnoreCase(authWay) || (!"PHONE".equalsIgnoreCase(authWay) && account.contains("@")); }

    private String random(int bytes) { byte[] b = new byte[bytes]; rnd.nextBytes(b); return HexFormat.of().formatHex(b); }
    String putFile(String path, byte[] bytes, String type) { files.put(path, new Blob(bytes, type)); return base + path.substring(1); }

    /** Passwords arrive DES-hex encrypted by the app; they are kept and compared as a salted SHA-256 of that text. */
    static String hash(User u, String password) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest((u.id + ":" + password).getBytes(StandardCharsets.UTF_8))); }
        catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    User findByAccount(String account) {
        String a = acct(account);
        for (User u : users.values()) if (a.equals(u.phone) || a.equals(u.email) || a.equals(u.account)) return u;
        return null;
    }

    // ------------------------------------------------------------------ tokens

    /** The user behind a request's token, or the code the app reacts to. */
    User auth(String token) {
        if (blank(token)) throw new ApiError(NO_TOKEN, "not logged in");
        Session s = sessions.get(token);
        if (s == null) throw new ApiError(TOKEN_UNKNOWN, "token invalid");
        User u = users.get(s.userId);
        if (u == null) throw new ApiError(ACCOUNT_GONE, "account deleted");
        if (s.replacedBy != null || System.currentTimeMillis() >= s.expiresAt) throw new ApiError(TOKEN_EXPIRED, "token expired");
        return u;
    }

    private Session newSession(String userId, String salt) {
        Session s = new Session(random(16), userId, salt, System.currentTimeMillis() + tokenMillis);
        sessions.put(s.token, s);
        return s;
    }

    /** /auth/refresh: a new token for a known one; the old one stops working. */
    JsonObject refresh(String token) {
        Session s = blank(token) ? null : sessions.get(token);
        if (s == null) throw new ApiError(blank(token) ? NO_TOKEN : TOKEN_UNKNOWN, "token invalid");
        if (!users.containsKey(s.userId)) throw new ApiError(ACCOUNT_GONE, "account deleted");
        Session last = s;
        while (last.replacedBy != null && sessions.containsKey(last.replacedBy)) last = sessions.get(last.replacedBy);
        long t = System.currentTimeMillis();
        if (last != s && last.replacedBy == null && t < last.expiresAt) return obj("token", last.token); // already refreshed
        Session n = newSession(last.userId, last.salt);
        last.replacedBy = n.token;
        last.expiresAt = Math.min(last.expiresAt, t);
        System.out.println("[stub-server] token refreshed for user " + n.userId + ", valid " + tokenMillis / 1000 + " s");
        return obj("token", n.token);
    }

    JsonObject loginResult(User u) {
        Session s = newSession(u.id, random(8));
        return userJson(u, s);
    }

    JsonObject userJson(User u, Session s) {
        Integer age = null;
        if (!blank(u.birth)) try { age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(u.birth.split("-")[0].trim()); } catch (NumberFormatException ignored) {}
        return obj("userId", u.id, "account", u.account, "nickName", u.nickName, "avatar", u.avatar,
                "phone", u.phone, "email", u.email, "countryCode", u.countryCode, "bindMac", effectiveDefault(u),
                "birth", u.birth, "age", age, "gender", u.gender, "height", u.height, "heightUnit", u.heightUnit,
                "weight", u.weight, "weightUnit", u.weightUnit, "createTime", now(u.created),
                "token", s == null ? null : s.token, "saltVal", s == null ? null : s.salt);
    }

    // ------------------------------------------------------------------ verification codes

    String sendCode(String account, String type, boolean email, String dialCode) {
        if (blank(account)) throw new ApiError(BAD_REQUEST, email ? "missing email" : "missing phone");
        if (blank(type)) throw new ApiError(BAD_REQUEST, "missing type");
        String a = acct(account), purpose = type.trim().toUpperCase(Locale.ROOT);
        User u = findByAccount(a);
        if ((purpose.equals("REGISTER") || purpose.equals("BIND")) && u != null) throw new ApiError(ACCOUNT_EXISTS, "account already registered");
        if ((purpose.equals("LOGIN") || purpose.equals("FORGET_PASSWORD") || purpose.equals("LOGOUT")) && u == null) throw new ApiError(ACCOUNT_MISSING, "account not registered");
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        codes.computeIfAbsent(a, k -> new HashMap<>()).put(purpose, new Code(code, System.currentTimeMillis() + codeMillis));
        lastCodes.put(a, code);
        // The code is only printed to standard output and kept in lastCodes; no SMS or e-mail is
        // sent, so a test must take the code from the log or from lastCodes to finish registering,
        // logging in, binding or resetting a password.
        System.out.println("[stub-server] " + (email ? "e-mail" : "SMS") + " code for " + (blank(dialCode) || email ? "" : "+" + dialCode + " ")
                + a + " (" + purpose + "): " + code);
        return "success";
    }

    /** True when {@code code} was issued to the account for one of {@code purposes}; consumed on use. */
    void verify(String account, String code, boolean consume, String... purposes) {
        Map<String, Code> m = codes.get(acct(account));
        if (m != null && !blank(code)) for (String p : purposes) {
            Code c = p == null ? null : m.get(p.toUpperCase(Locale.ROOT));
            if (c != null && c.code().equals(code.trim()) && System.currentTimeMillis() < c.expiresAt()) {
                if (consume) m.remove(p.toUpperCase(Locale.ROOT));
                return;
            }
        }
        throw new ApiError(CODE_WRONG, "verification code wrong or expired");
    }

    String checkCode(JsonObject b) {
        verify(need(b, "account"), need(b, "code"), false, need(b, "type"));
        return "success";
    }

    String oneClickToken(String phone) {
        String t = "oc-" + random(12);
        oneClick.put(t, new Code(acct(phone), System.currentTimeMillis() + 10 * 60_000));
        // The one-click token is only printed here and kept in oneClick for ten minutes; no
        // carrier check of the phone number takes place.
        System.out.println("[stub-server] one-click token for " + phone + ": " + t);
        return t;
    }

    // ------------------------------------------------------------------ accounts

    JsonObject register(JsonObject b, String language) {
        String account = acct(need(b, "account")), authWay = str(b, "authWay"), password = need(b, "password");
        if (findByAccount(account) != null) throw new ApiError(ACCOUNT_EXISTS, "account already registered");
        verify(account, need(b, "code"), true, "REGISTER");
        User u = createUser(account, isEmail(account, authWay), str(b, "countryCode"), language);
        u.password = hash(u, password);
        return loginResult(u);
    }

    private User createUser(String account, boolean email, String countryCode, String language) {
        User u = new User(String.valueOf(nextUserId++));
        u.account = account;
        if (email) u.email = account; else u.phone = account;
        u.countryCode = countryCode;
        String local = email ? account.substring(0, account.indexOf('@')) : account;
        u.nickName = "User" + local.substring(Math.max(0, local.length() - 4));
        if (!blank(language)) u.language = language.toUpperCase(Locale.ROOT);
        users.put(u.id, u);
        System.out.println("[stub-server] account " + account + " created as user " + u.id);
        return u;
    }

    JsonObject login(JsonObject b) {
        String account = need(b, "account"), code = str(b, "code"), password = str(b, "password");
        User u = findByAccount(account);
        if (u == null) throw new ApiError(ACCOUNT_MISSING, "account not registered");
        if (!blank(code)) verify(account, code, true, "LOGIN");
        else if (!blank(password)) { if (!hash(u, password.trim()).equals(u.password)) throw new ApiError(PASSWORD_WRONG, "wrong password"); }
        else throw new ApiError(BAD_REQUEST, "missing password or code");
        return loginResult(u);
    }

    JsonObject thirdLogin(JsonObject b, String language) {
        String authCode = need(b, "authCode");
        Code c = oneClick.remove(authCode);
        if (c == null || System.currentTimeMillis() >= c.expiresAt()) throw new ApiError(CODE_WRONG, "one-click token invalid");
        User u = findByAccount(c.code());
        if (u == null) u = createUser(c.code(), false, str(b, "countryCode"), language);
        return loginResult(u);
    }

    String forget(JsonObject b) {
        String account = need(b, "account");
        User u = findByAccount(account);
        if (u == null) throw new ApiError(ACCOUNT_MISSING, "account not registered");
        // the app sends authWay (PHONE/EMAIL) in "type"; the code it holds was issued for FORGET_PASSWORD
        verify(account, need(b, "code"), true, "FORGET_PASSWORD", str(b, "type"));
        u.password = hash(u, need(b, "password")); // open sessions stay valid
        return "success";
    }

    String exit(String token) { sessions.remove(token); return "success"; }

    /** /user/logout: deletes the account with its rings, shares and uploads. */
    String deleteAccount(User u) {
        users.remove(u.id);
        for (Iterator<Ring> it = rings.values().iterator(); it.hasNext(); ) {
            Ring r = it.next();
            r.shares.remove(u.id);
            if (r.ownerId.equals(u.id)) it.remove();
        }
        data.keySet().removeIf(k -> k.startsWith(u.id + "|"));
        for (String a : new String[]{u.phone, u.email, u.account}) if (a != null) { codes.remove(a); lastCodes.remove(a); }
        System.out.println("[stub-server] account " + u.account + " (user " + u.id + ") deleted");
        return "success"; // its sessions now answer 1003
    }

    // ------------------------------------------------------------------ user

    String updateUser(User u, JsonObject b) {
        if (str(b, "birth") != null) u.birth = str(b, "birth");
        if (str(b, "gender") != null) u.gender = integer(b, "gender");
        if (str(b, "height") != null) u.height = dbl(b, "height");
        if (str(b, "heightUnit") != null) u.heightUnit = str(b, "heightUnit");
        if (str(b, "weight") != null) u.weight = dbl(b, "weight");
        if (str(b, "weightUnit") != null) u.weightUnit = str(b, "weightUnit");
        if (str(b, "module") != null) u.module = str(b, "module");
        String nick = str(b, "nickName", "nick_name");
        if (nick != null) { if (nick.isBlank()) throw new ApiError(BAD_REQUEST, "empty nickname"); u.nickName = nick.trim(); }
        return "success";
    }

    String avatar(User u, byte[] bytes, String contentType, String fileName) {
        if (bytes == null || bytes.length == 0) throw new ApiError(BAD_REQUEST, "missing avatar");
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : ".jpg";
        String type = contentType == null || contentType.contains("*") ? "image/" + (ext.equalsIgnoreCase(".png") ? "png" : "jpeg") : contentType;
        u.avatar = putFile("/files/avatar/" + u.id + "-" + nextFile++ + ext, bytes, type);
        return u.avatar;
    }

    JsonObject units(User u) { return obj("language", u.language, "lengthUnit", u.lengthUnit, "tempUnit", u.tempUnit, "weightUnit", u.unitWeight); }

    String setUnits(User u, JsonObject b) {
        String l = str(b, "lengthUnit"), t = str(b, "tempUnit"), w = str(b, "weightUnit"), lang = str(b, "language");
        for (String v : new String[]{l, w}) if (v != null && !v.equals("METRIC") && !v.equals("BRITISH")) throw new ApiError(BAD_REQUEST, "unit " + v);
        if (t != null && !t.equals("C") && !t.equals("F")) throw new ApiError(BAD_REQUEST, "unit " + t);
        if (l != null) u.lengthUnit = l;
        if (t != null) u.tempUnit = t;
        if (w != null) u.unitWeight = w;
        if (lang != null) u.language = lang;
        return "success";
    }

    String period(User u, JsonObject b) {
        Integer cycle = integer(b, "cycle"), duration = integer(b, "duration");
        if (cycle == null || duration == null) throw new ApiError(BAD_REQUEST, "missing cycle or duration");
        u.cycle = cycle; u.duration = duration; u.lastEndDate = str(b, "lastEndDate");
        return "success";
    }

    String checkPassword(User u, JsonObject b) {
        if (!hash(u, need(b, "password")).equals(u.password)) throw new ApiError(PASSWORD_WRONG, "wrong password");
        return "success";
    }

    String bind(User u, JsonObject b) {
        String account = acct(need(b, "account"));
        User other = findByAccount(account);
        if (other != null && other != u) throw new ApiError(ACCOUNT_EXISTS, "account used by another user");
        verify(account, need(b, "code"), true, "BIND");
        if (isEmail(account, str(b, "authWay"))) u.email = account; else u.phone = account;
        return "success";
    }

    // ------------------------------------------------------------------ rings and shares

    private String effectiveDefault(User u) {
        if (u.defaultMac != null && canSee(u, rings.get(u.defaultMac))) return u.defaultMac;
        u.defaultMac = null;
        for (Ring r : rings.values()) if (canSee(u, r)) { u.defaultMac = r.mac; break; }
        return u.defaultMac;
    }
    private static boolean canSee(User u, Ring r) { return r != null && (r.ownerId.equals(u.id) || r.shares.containsKey(u.id)); }

    private Ring access(User u, String mac, boolean ownerOnly) {
        Ring r = rings.get(mac(mac));
        if (r == null || !(ownerOnly ? r.ownerId.equals(u.id) : canSee(u, r))) throw new ApiError(NO_RING_ACCESS, "ring not bound or not shared with you");
        return r;
    }

    private JsonObject deviceJson(Ring r, User viewer) {
        User owner = users.get(r.ownerId);
        RingData d = data.get(r.ownerId + "|" + r.mac);
        Long sleep = d == null ? null : d.latest.get("CLOUD_SLEEP");
        return obj("mac", r.mac, "name", r.name, "nickName", owner == null || owner.nickName == null ? "" : owner.nickName,
                "serialNo", r.serialNo, "version", r.version, "lastestSleepTime", sleep == null ? -1L : sleep,
                "defaultStatus", r.mac.equals(effectiveDefault(viewer)) ? 1 : 0, "shareStatus", r.ownerId.equals(viewer.id) ? 0 : 1,
                "newAddDevice", false, "electricity", r.electricity);
    }
    private RingData data(Ring r) { return data.computeIfAbsent(r.ownerId + "|" + r.mac, k -> new RingData()); }

    String ringOperate(User u, JsonObject b) {
        String mac = mac(need(b, "bindMac", "mac", "ecgId")), type = need(b, "type", "operate").toUpperCase(Locale.ROOT);
        String name = str(b, "name"), serial = str(b, "serialNo"), version = str(b, "version");
        Ring r = rings.get(mac);
        switch (type) {
            case "BIND" -> {
                if (r != null && !r.ownerId.equals(u.id)) throw new ApiError(RING_TAKEN, "ring bound by another account");
                if (r == null) { r = new Ring(mac, u.id); rings.put(mac, r); System.out.println("[stub-server] ring " + mac + " bound to user " + u.id); }
                if (name != null) r.name = name;
                if (serial != null) r.serialNo = serial;
                if (version != null) r.version = version;
                if (u.defaultMac == null || !canSee(u, rings.get(u.defaultMac))) u.defaultMac = mac;
            }
            case "UNBIND" -> {
                r = access(u, mac, false);
                if (r.ownerId.equals(u.id)) rings.remove(mac); else r.shares.remove(u.id);
            }
            case "RESET" -> {
                r = access(u, mac, true);
                rings.remove(mac);
                data.remove(u.id + "|" + mac);
            }
            case "RESTART" -> access(u, mac, false).restarts++;
            case "UPDATE" -> {
                r = access(u, mac, true);
                if (name != null) r.name = name;
                if (serial != null) r.serialNo = serial;
                if (version != null && !version.equals(r.version)) {
                    r.version = version;
                    for (Firmware f : firmware) if (f.version.equals(version)) f.updates++;
                }
            }
            default -> throw new ApiError(BAD_REQUEST, "unknown operation " + type);
        }
        return "success";
    }

    JsonObject ringDetail(User u, String mac) { return deviceJson(access(u, mac, false), u); }

    JsonArray shareList(User u) {
        JsonArray a = new JsonArray();
        for (Ring r : rings.values()) if (r.ownerId.equals(u.id)) a.add(deviceJson(r, u));
        for (Ring r : rings.values()) if (r.shares.containsKey(u.id)) a.add(deviceJson(r, u));
        return a;
    }

    String setDefault(User u, String mac) { u.defaultMac = access(u, mac, false).mac; return "success"; }

    JsonArray shareUsers(User u, String mac) {
        Ring r = access(u, mac, true);
        JsonArray a = new JsonArray();
        r.shares.forEach((id, at) -> {
            User s = users.get(id);
            if (s != null) a.add(obj("createTime", now(at), "nickName", s.nickName == null ? s.account : s.nickName,
                    "shareMac", r.mac, "userId", s.id, "avatar", s.avatar == null ? "" : s.avatar));
        });
        return a;
    }

    /** status 1: share with the account named by keyword; status 0: cancel the share with userId. */
    String shareRing(User u, JsonObject b) {
        Integer status = integer(b, "status");
        String mac = need(b, "mac");
        if (status == null) throw new ApiError(BAD_REQUEST, "missing status");
        if (status == 0) {
            Ring r = access(u, mac, false);
            String target = r.ownerId.equals(u.id) ? need(b, "userId") : u.id; // an owner cancels anyone, a sharee only itself
            if (r.shares.remove(target) == null) throw new ApiError(NOT_FOUND, "not shared with that user");
            return "success";
        }
        Ring r = access(u, mac, true);
        String keyword = need(b, "keyword");
        User other = findByAccount(keyword);
        if (other == null) for (User x : users.values()) if (keyword.trim().equals(x.nickName)) { other = x; break; }
        if (other == null) throw new ApiError(ACCOUNT_MISSING, "no such account");
        if (other == u) throw new ApiError(SHARE_SELF, "cannot share with yourself");
        r.shares.putIfAbsent(other.id, System.currentTimeMillis());
        System.out.println("[stub-server] ring " + r.mac + " shared with user " + other.id);
        return "success";
    }

    // ------------------------------------------------------------------ ring data

    private static List<JsonObject> items(String source) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e;
        try {
            e = JsonParser.parseString(source);
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = JsonParser.parseString(e.getAsString()); // JSON sent as a JSON string
        } catch (RuntimeException ex) { e = null; }
        if (e != null && e.isJsonObject()) out.add(e.getAsJsonObject());
        else if (e != null && e.isJsonArray()) { for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject()); }
        else throw new ApiError(BAD_REQUEST, "source is not a JSON object or array");
        return out;
    }

    String sync(User u, JsonObject b) {
        Ring r = access(u, need(b, "mac"), true);
        String type = need(b, "sourceType").toUpperCase(Locale.ROOT), source = str(b, "source");
        Long unix = lng(str(b, "unixTime"));
        RingData d = data(r);
        switch (type) {
            case "CLOUD_HEALTH" -> { for (JsonObject o : items(source == null ? "[]" : source)) d.health.put(o.toString(), o); }
            case "CLOUD_SLEEP" -> { for (JsonObject o : items(source == null ? "[]" : source)) d.sleep.put(str(o, "timestamp") + "|" + str(o, "sleepType"), o); }
            case "CONFIG" -> r.config = source == null ? null : items(source).stream().findFirst().map(o -> (JsonElement) o).orElse(null);
            case "ELECTRIC" -> { // the app sends Pair(mode, level) as {"first":..,"second":..}
                for (JsonObject o : items(source == null ? "{}" : source)) {
                    String lvl = str(o, "second", "electricity");
                    if (lvl != null) try { r.electricity = (int) Double.parseDouble(lvl); } catch (NumberFormatException ignored) {}
                }
            }
            default -> {}
        }
        Deque<JsonObject> q = d.raw.computeIfAbsent(type, k -> new ArrayDeque<>());
        q.addLast(obj("source", source, "unixTime", unix, "type", str(b, "type"), "received", System.currentTimeMillis()));
        while (q.size() > 200) q.removeFirst();
        if (unix != null) d.latest.merge(type, unix, Math::max);
        return "success";
    }

    JsonObject latest(User u, String mac) {
        RingData d = data(access(u, mac, false));
        return obj("CLOUD_HEALTH", d.latest.getOrDefault("CLOUD_HEALTH", 0L), "CLOUD_SLEEP", d.latest.getOrDefault("CLOUD_SLEEP", 0L));
    }

    private static long millis(long t) { return Math.abs(t) < 100_000_000_000L ? t * 1000 : t; } // seconds or milliseconds

    /** Items with one of the time keys (seconds or ms) in [from, to], oldest first. */
    private static JsonArray pick(Collection<JsonObject> items, long from, long to, String... keys) {
        TreeMap<Long, List<JsonObject>> hits = new TreeMap<>();
        for (JsonObject o : items) for (String k : keys) {
            try { long t = millis((long) Double.parseDouble(Objects.requireNonNullElse(str(o, k), "x"))); if (t >= from && t <= to) { hits.computeIfAbsent(t, x -> new ArrayList<>()).add(o); break; } }
            catch (NumberFormatException ignored) {}
        }
        JsonArray a = new JsonArray();
        hits.values().forEach(l -> l.forEach(a::add));
        return a;
    }

    /** /share/index: the uploads of this ring's owner in the range, shaped as CloudRingDateBean. */
    JsonObject shareIndex(User u, Map<String, String> q) {
        Ring r = access(u, q.get("mac"), false);
        RingData d = data(r);
        Long b = lng(q.get("beginTime")), e = lng(q.get("endTime"));
        long from = b == null ? Long.MIN_VALUE : millis(b), to = e == null ? Long.MAX_VALUE : millis(e);
        if (from > to) { long t = from; from = to; to = t; }
        Set<String> types = new HashSet<>();
        for (String t : (q.getOrDefault("type", "CLOUD_HEALTH,CLOUD_SLEEP")).split(",")) types.add(t.trim().toUpperCase(Locale.ROOT));
        JsonObject out = obj("healthySource", types.contains("CLOUD_HEALTH") ? pick(d.health.values(), from, to, "timestamp") : new JsonArray(),
                "sleepSource", types.contains("CLOUD_SLEEP") ? pick(d.sleep.values(), from, to, "timestamp", "startTimestamp", "endTimestamp") : new JsonArray());
        User owner = users.get(r.ownerId);
        if (types.contains("USER_PERIOD") && owner != null) {
            String last = owner.lastEndDate == null ? "" : owner.lastEndDate.length() == 10 ? owner.lastEndDate + " 00:00:00" : owner.lastEndDate;
            out.add("userPerid", obj("cycle", owner.cycle == null ? 0 : owner.cycle, "duration", owner.duration == null ? 0 : owner.duration,
                    "gender", owner.gender == null ? 0 : owner.gender, "lastEndDate", last,
                    "weight", owner.weight == null ? "" : String.valueOf(owner.weight), "weightUnit", owner.weightUnit == null ? "" : owner.weightUnit));
        }
        return out;
    }

    // ------------------------------------------------------------------ versions and firmware

    JsonObject appVersion(JsonObject b) {
        String platform = Objects.requireNonNullElse(str(b, "platform"), "Android").toLowerCase(Locale.ROOT);
        AppVersion v = appVersions.get(platform);
        if (v == null) throw new ApiError(NOT_FOUND, "no version for " + platform);
        return obj("version", v.version(), "description", v.description(), "downloadUrl", base + "files/app/" + v.fileName());
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[._-]"), y = b.split("[._-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }
    private static long num(String s) { String d = s.replaceAll("\\D", ""); return d.isEmpty() ? 0 : Long.parseLong(d.substring(0, Math.min(d.length(), 18))); }

    /** /ota: the packs newer than the ring's version, for its model (a pack with an empty model fits every ring). */
    JsonObject ota(JsonObject b) {
        String model = str(b, "modelname"), version = str(b, "version");
        JsonArray packs = new JsonArray();
        for (Firmware f : firmware) {
            if (!f.model.isEmpty() && !f.model.equalsIgnoreCase(model)) continue;
            if (!blank(version) && compareVersions(f.version, version) <= 0) continue;
            packs.add(obj("desc_cn", "固件 " + f.version, "desc_en", "Firmware " + f.version, "downloadtimes", f.downloads,
                    "downloadurl", base + "files/ota/" + f.fileName, "modelname", f.model.isEmpty() ? model : f.model,
                    "packid", f.packId, "packname", f.fileName, "popupreminder", "1", "publishtime", f.published,
                    "size", String.valueOf(f.size), "state", "1", "submittime", f.published, "sysplatform", str(b, "sysplatform"),
                    "type", "1", "updatedtimes", f.updates, "updatemode", "1", "updatetype", "0", "version", f.version));
        }
        return obj("newotapacknum", packs.size(), "otapacks", packs);
    }

    Firmware addFirmware(String model, String version, byte[] bytes) {
        String name = "ring_fw_" + (model == null || model.isEmpty() ? "any" : model.replaceAll("\\W", "_")) + "_" + version.replaceAll("[^\\w.]", "_") + ".bin";
        putFile("/files/ota/" + name, bytes, "application/octet-stream");
        Firmware f = new Firmware("P" + (firmware.size() + 1), model == null ? "" : model, version, name, bytes.length);
        firmware.add(f);
        return f;
    }

    /** Counts a finished download of a firmware file. */
    void downloaded(String path) {
        for (Firmware f : firmware) if (path.equals("/files/ota/" + f.fileName)) f.downloads++;
    }
}
