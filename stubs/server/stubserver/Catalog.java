// Stand-in for the app's server (not the real one): built-in dictionaries (countries, languages) and generated files.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.*;

final class Catalog {
    private Catalog() {}

    /** name, ISO code, dial code (no "+"). */
    static final String[][] COUNTRIES = {
            {"Argentina", "AR", "54"}, {"Australia", "AU", "61"}, {"Austria", "AT", "43"}, {"Belgium", "BE", "32"},
            {"Brazil", "BR", "55"}, {"Canada", "CA", "1"}, {"Chile", "CL", "56"}, {"China", "CN", "86"},
            {"Colombia", "CO", "57"}, {"Czech Republic", "CZ", "420"}, {"Denmark", "DK", "45"}, {"Egypt", "EG", "20"},
            {"Finland", "FI", "358"}, {"France", "FR", "33"}, {"Germany", "DE", "49"}, {"Greece", "GR", "30"},
            {"Hong Kong", "HK", "852"}, {"Hungary", "HU", "36"}, {"India", "IN", "91"}, {"Indonesia", "ID", "62"},
            {"Ireland", "IE", "353"}, {"Israel", "IL", "972"}, {"Italy", "IT", "39"}, {"Japan", "JP", "81"},
            {"Kenya", "KE", "254"}, {"Macao", "MO", "853"}, {"Malaysia", "MY", "60"}, {"Mexico", "MX", "52"},
            {"Netherlands", "NL", "31"}, {"New Zealand", "NZ", "64"}, {"Nigeria", "NG", "234"}, {"Norway", "NO", "47"},
            {"Pakistan", "PK", "92"}, {"Philippines", "PH", "63"}, {"Poland", "PL", "48"}, {"Portugal", "PT", "351"},
            {"Romania", "RO", "40"}, {"Saudi Arabia", "SA", "966"}, {"Singapore", "SG", "65"}, {"South Africa", "ZA", "27"},
            {"South Korea", "KR", "82"}, {"Spain", "ES", "34"}, {"Sweden", "SE", "46"}, {"Switzerland", "CH", "41"},
            {"Taiwan", "TW", "886"}, {"Thailand", "TH", "66"}, {"Turkey", "TR", "90"}, {"Ukraine", "UA", "380"},
            {"United Arab Emirates", "AE", "971"}, {"United Kingdom", "GB", "44"}, {"United States", "US", "1"},
            {"Vietnam", "VN", "84"},
    };

    /**
     * /auth/country: {@code country} matches the name (substring), the ISO code or the dial code;
     * {@code countryCode} the ISO code; {@code page} from 1, {@code size} rows.
     */
    static JsonObject countries(Map<String, String> q) {
        String text = first(q, "country", "name", "keyword"), code = q.get("countryCode");
        List<String[]> hits = new ArrayList<>();
        for (String[] c : COUNTRIES) {
            if (!State.blank(code) && !c[1].equalsIgnoreCase(code.trim())) continue;
            if (!State.blank(text)) {
                String t = text.trim().replace("+", "").toLowerCase(Locale.ROOT);
                if (!c[0].toLowerCase(Locale.ROOT).contains(t) && !c[1].equalsIgnoreCase(t) && !c[2].equals(t)) continue;
            }
            hits.add(c);
        }
        int page = Math.max(1, parse(q.get("page"), 1)), size = Math.max(1, parse(q.get("size"), 100));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++)
            list.add(State.obj("country", hits.get(i)[0], "countryCode", hits.get(i)[1], "smsCode", hits.get(i)[2]));
        return State.obj("list", list, "pageNo", page, "pageSize", size, "total", hits.size(), "totalPage", (hits.size() + size - 1) / size);
    }

    /** /sys/dict/APP_LANGUAGE: the first row means "follow the system" (LanguageSettingActivity treats position 0 so). */
    static final String[][] LANGUAGES = {
            {"SYSTEM", "Follow system"}, {"EN", "English"}, {"ZH", "简体中文"}, {"DE", "Deutsch"}, {"FR", "Français"},
            {"ES", "Español"}, {"IT", "Italiano"}, {"PT", "Português"}, {"JA", "日本語"}, {"KO", "한국어"}, {"RU", "Русский"},
    };

    static JsonArray dict(String type) {
        JsonArray a = new JsonArray();
        if ("APP_LANGUAGE".equalsIgnoreCase(type)) for (String[] l : LANGUAGES) a.add(State.obj("dictKey", l[0], "dictValue", l[1]));
        return a;
    }

    /** /user/h5/url types and the files behind them. */
    static final Map<String, String> H5 = new LinkedHashMap<>();
    static {
        H5.put("USER_DOC", "/h5/user_doc.html");
        H5.put("PRIVACY_DOC", "/h5/privacy_doc.html");
        H5.put("COMMON", "/h5/common.html");
        H5.put("PRODUCT_INTRODUCE", "/h5/product_introduce.html");
        H5.put("INTRODUCE_VIDEO", "/files/video/introduce.mp4");
    }

    static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + body + "</p>"
                + "<p><small>Served by the local stand-in server.</small></p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A tiny MP4-shaped placeholder (an ftyp box followed by an empty mdat box). */
    static byte[] video() {
        // The media box is empty, so the introduction video served from here has no frames to
        // play, unlike a real product video.
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        byte[] mdat = {0, 0, 0, 8, 'm', 'd', 'a', 't'};
        byte[] out = Arrays.copyOf(ftyp, ftyp.length + mdat.length);
        System.arraycopy(mdat, 0, out, ftyp.length, mdat.length);
        return out;
    }

    /** Deterministic placeholder bytes with a readable header, e.g. for the APK and firmware files. */
    static byte[] placeholder(String header, int size) {
        byte[] h = (header + "\n").getBytes(StandardCharsets.UTF_8), out = new byte[Math.max(size, h.length)];
        System.arraycopy(h, 0, out, 0, h.length);
        for (int i = h.length; i < out.length; i++) out[i] = (byte) (i * 31 + 7);
        return out;
    }

    static void seed(State s, String appVersion, String firmwareVersion) {
        s.putFile("/h5/user_doc.html", page("User Agreement", "The terms of use of this app (placeholder text)."), "text/html; charset=utf-8");
        s.putFile("/h5/privacy_doc.html", page("Privacy Policy", "How this app handles personal data (placeholder text)."), "text/html; charset=utf-8");
        s.putFile("/h5/common.html", page("FAQ", "Answers to common questions about the app and the ring (placeholder text)."), "text/html; charset=utf-8");
        s.putFile("/h5/product_introduce.html", page("Product Introduction", "About the smart ring (placeholder text)."), "text/html; charset=utf-8");
        s.putFile("/files/video/introduce.mp4", video(), "video/mp4");
        String apk = "app-release-" + appVersion + ".apk";
        s.putFile("/files/app/" + apk, placeholder("PLACEHOLDER APK " + appVersion, 64 * 1024), "application/vnd.android.package-archive");
        s.appVersions.put("android", new State.AppVersion(appVersion, "Version " + appVersion + ": improvements and fixes.", apk));
        s.addFirmware("", firmwareVersion, placeholder("PLACEHOLDER FIRMWARE " + firmwareVersion, 96 * 1024));
    }

    private static String first(Map<String, String> q, String... keys) {
        for (String k : keys) if (!State.blank(q.get(k))) return q.get(k);
        return null;
    }
    private static int parse(String s, int def) { try { return State.blank(s) ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; } }
}
