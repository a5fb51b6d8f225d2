// Stand-in for the app's backend server, written for tests and the README's start: JSON, JWT, date and multipart helpers.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Small helpers shared by the stub backend. Field names always follow the app's Moshi adapters. */
final class Json {
    private Json() {}

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** The server's timestamp form, read by the app with ISO_DATE_TIME and "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". */
    static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** Patient history timestamps ("yyyy-MM-dd HH:mm:ss"). */
    static final DateTimeFormatter SQL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    static String iso(Instant i) { return i == null ? null : ISO.format(i); }

    static String now() { return iso(Instant.now()); }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        return GSON.toJsonTree(v);
    }

    /** obj("a", 1, "b", "x") builds {"a":1,"b":"x"}; null values are kept as JSON null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object it : items) a.add(tree(it));
        return a;
    }

    static JsonArray arrOf(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonObject copy(JsonObject o) { return o == null ? null : o.deepCopy(); }

    static boolean has(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull(); }

    static String str(JsonObject o, String k) {
        if (!has(o, k)) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String k, String def) { String s = str(o, k); return s == null ? def : s; }

    static Boolean bool(JsonObject o, String k) {
        if (!has(o, k) || !o.get(k).isJsonPrimitive()) return null;
        var p = o.getAsJsonPrimitive(k);
        return p.isBoolean() ? p.getAsBoolean() : Boolean.parseBoolean(p.getAsString());
    }

    static double num(JsonObject o, String k, double def) {
        try { return has(o, k) ? o.get(k).getAsDouble() : def; } catch (RuntimeException e) { return def; }
    }

    static JsonObject objAt(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    static JsonArray arrAt(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    /** Parses a JSON object; null when the text is empty or not an object. */
    static JsonObject parseObject(String text) {
        if (text == null || text.isBlank()) return null;
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String blankToNull(String s) { return s == null || s.isBlank() ? null : s; }

    /** Reads ISO instants, offset date-times, local date-times and dates (local ones in the system zone). */
    static Instant parseInstant(String s) {
        s = blankToNull(s);
        if (s == null) return null;
        try { return OffsetDateTime.parse(s).toInstant(); } catch (RuntimeException ignored) { }
        try { return Instant.parse(s); } catch (RuntimeException ignored) { }
        try { return LocalDateTime.parse(s).atZone(ZoneId.systemDefault()).toInstant(); } catch (RuntimeException ignored) { }
        try { return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s).atStartOfDay(ZoneId.systemDefault()).toInstant(); }
        catch (RuntimeException ignored) { }
        return null;
    }

    /** The calendar date of a server timestamp in the system zone; null when unreadable. */
    static LocalDate localDate(String s) {
        Instant i = parseInstant(s);
        return i == null ? null : i.atZone(ZoneId.systemDefault()).toLocalDate();
    }

    // ---- JWT ----

    private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();

    /** An HS256 JWT. The app decodes it (com.auth0 jwtdecode) without checking the signature. */
    static String jwt(JsonObject claims, String secret) {
        String head = B64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = B64.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] sig = mac.doFinal((head + "." + body).getBytes(StandardCharsets.US_ASCII));
            return head + "." + body + "." + B64.encodeToString(sig);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The claims of a JWT (signed or with alg "none", as the app sends notes and referrals); null if undecodable. */
    static JsonObject jwtClaims(String token) {
        if (token == null) return null;
        String[] parts = token.trim().split("\\.");
        if (parts.length < 2) return null;
        try {
            return parseObject(new String(Base64.getUrlDecoder().decode(parts[1].replace('+', '-').replace('/', '_').replace("=", "")),
                    StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    // ---- multipart/form-data and url-encoded forms ----

    record Part(String name, String filename, String contentType, byte[] data) {
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    /** Splits a multipart/form-data body into its parts; empty when the body is not multipart. */
    static List<Part> multipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return parts;
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return parts;
        String all = new String(body, StandardCharsets.ISO_8859_1); // byte-preserving
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf(delim, start);
            if (next < 0) break;
            String chunk = all.substring(start, next);
            if (chunk.startsWith("\r\n")) chunk = chunk.substring(2);
            if (chunk.endsWith("\r\n")) chunk = chunk.substring(0, chunk.length() - 2);
            int split = chunk.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = chunk.substring(0, split);
                String name = null, filename = null, type = null;
                for (String h : headers.split("\r\n")) {
                    String lower = h.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = headerParam(h, "name");
                        filename = headerParam(h, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        type = h.substring(13).trim();
                    }
                }
                parts.add(new Part(name, filename, type, chunk.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1)));
            }
            pos = next;
        }
        return parts;
    }

    private static String headerParam(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    /** Parses "a=1&b=2" (query strings and url-encoded forms); repeated keys keep their last value. */
    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(java.net.URLDecoder.decode(k, StandardCharsets.UTF_8), java.net.URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** An 8x8 light blue PNG, served for every image the app asks for that nobody uploaded. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mOYc+IDVsQwtCQAIy6VAUsgN8oAAAAASUVORK5CYII=");
}
