// Stand-in for the app's REST server (not the real one): JSON tree helpers, dates, WKT locations, API errors.
package standin.server;

import com.google.gson.*;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;

final class Json {
    private Json() {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Builds an object from key/value pairs; null values are left out (Gson leaves out nulls too). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        JsonElement e = el(v);
        if (e != null) o.add(k, e);
    }

    static JsonElement el(Object v) {
        if (v == null) return null;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) { JsonElement e = el(x); if (e != null) a.add(e); }
            return a;
        }
        throw new IllegalArgumentException("not JSON: " + v.getClass());
    }

    static JsonArray arr(Object... items) { return (JsonArray) el(Arrays.asList(items)); }

    static JsonObject o(JsonElement e) { return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
    static JsonObject o(JsonObject p, String k) { return p == null ? new JsonObject() : o(p.get(k)); }
    static JsonArray a(JsonObject p, String k) {
        JsonElement e = p == null ? null : p.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
    static boolean has(JsonObject p, String k) { return p != null && p.has(k) && !p.get(k).isJsonNull(); }

    static String s(JsonObject p, String k) {
        if (!has(p, k)) return null;
        JsonElement e = p.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static String st(JsonObject p, String k) { String v = s(p, k); return v == null ? null : v.trim(); }
    static boolean blank(String v) { return v == null || v.trim().isEmpty(); }

    static Integer i(JsonObject p, String k) {
        try { return has(p, k) ? (int) p.get(k).getAsDouble() : null; } catch (RuntimeException e) { return null; }
    }
    static Double d(JsonObject p, String k) {
        try { return has(p, k) ? p.get(k).getAsDouble() : null; } catch (RuntimeException e) { return null; }
    }
    static boolean b(JsonObject p, String k, boolean def) {
        if (!has(p, k)) return def;
        JsonElement e = p.get(k);
        if (!e.isJsonPrimitive()) return def;
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()) || "1".equals(e.getAsString());
    }

    static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) return JsonNull.INSTANCE;
        return JsonParser.parseString(text);
    }

    static double round2(double v) { return Math.round(v * 100.0) / 100.0; }

    // ---- dates: written as yyyy-MM-dd'T'HH:mm:ss'Z' (UTC, no fraction), read leniently ----
    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static final String[] DATE_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX",
        "yyyy-MM-dd", "dd.MM.yyyy", "dd/MM/yyyy", "dd-MM-yyyy", "MMM d, yyyy, h:mm:ss a", "MMM d, yyyy h:mm:ss a", "d MMMM yyyy", "d MMM yyyy"};

    /** Millis, or null when nothing fits. Numbers are epoch seconds, or millis when large. */
    static Long parseDate(String v) {
        if (blank(v)) return null;
        v = v.trim().replace('\u202f', ' ');
        if (v.matches("-?\\d+")) { long n = Long.parseLong(v); return Math.abs(n) > 100_000_000_000L ? n : n * 1000; }
        for (String f : DATE_FORMATS) {
            SimpleDateFormat p = new SimpleDateFormat(f, Locale.US);
            p.setLenient(false);
            p.setTimeZone(TimeZone.getTimeZone("UTC"));
            try { java.text.ParsePosition pos = new java.text.ParsePosition(0); Date d = p.parse(v, pos); if (d != null && pos.getIndex() == v.length()) return d.getTime(); }
            catch (RuntimeException ignored) { }
        }
        return null;
    }

    // ---- locations: {lat, lng} as double[2]; WKT "POINT (lng lat)" or {"lat","lng","isFake"} ----
    static double[] parsePoint(String wkt) {
        if (wkt == null) return null;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)^\\s*POINT\\s*\\(\\s*(-?[0-9.eE+-]+)\\s+(-?[0-9.eE+-]+)\\s*\\)\\s*$").matcher(wkt);
        if (!m.find()) return null;
        try {
            double lng = Double.parseDouble(m.group(1)), lat = Double.parseDouble(m.group(2));
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
            return new double[]{lat, lng};
        } catch (NumberFormatException e) { return null; }
    }

    /** Reads either location form; returns null when absent or unreadable. */
    static double[] loc(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return parsePoint(e.getAsString());
        if (e.isJsonObject()) {
            Double lat = d(e.getAsJsonObject(), "lat"), lng = d(e.getAsJsonObject(), "lng");
            if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) return null;
            return new double[]{lat, lng};
        }
        return null;
    }

    static boolean isFake(JsonElement e) { return e != null && e.isJsonObject() && b(e.getAsJsonObject(), "isFake", false); }

    static JsonElement locJson(double[] p, boolean asObject) {
        if (p == null) return null;
        double lat = Math.round(p[0] * 1e7) / 1e7, lng = Math.round(p[1] * 1e7) / 1e7;
        if (asObject) return obj("isFake", false, "lng", lng, "lat", lat);
        return new JsonPrimitive("POINT (" + lng + " " + lat + ")");
    }

    /** Great-circle distance in km. */
    static double km(double[] a, double[] b) {
        double r = 6371.0088, dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** "POLYGON ((lng lat, lng lat, ...))" as a list of {lat, lng}; null when unreadable. */
    static List<double[]> parsePolygon(String wkt) {
        if (blank(wkt) || !wkt.trim().toUpperCase(Locale.ROOT).startsWith("POLYGON")) return null;
        String inner = wkt.replaceAll("(?i)POLYGON", "").replace("(", "").replace(")", "").trim();
        List<double[]> ring = new ArrayList<>();
        for (String pair : inner.split(",")) {
            String[] xy = pair.trim().split("\\s+");
            if (xy.length != 2) return null;
            try { ring.add(new double[]{Double.parseDouble(xy[1]), Double.parseDouble(xy[0])}); } catch (NumberFormatException e) { return null; }
        }
        return ring.size() >= 3 ? ring : null;
    }

    static boolean inPolygon(List<double[]> ring, double[] p) {
        boolean in = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            double[] a = ring.get(i), b = ring.get(j);
            if ((a[0] > p[0]) != (b[0] > p[0]) && p[1] < (b[1] - a[1]) * (p[0] - a[0]) / (b[0] - a[0]) + a[1]) in = !in;
        }
        return in;
    }

    /** An API error, sent in the superset error shape the client parses. */
    static final class ApiError extends RuntimeException {
        final int status; final String code; final JsonObject extra = new JsonObject();
        ApiError(int status, String code, String message) { super(message); this.status = status; this.code = code; }
        ApiError with(String k, Object v) { put(extra, k, v); return this; }

        JsonObject body() {
            String title = status == 400 ? "Bad request" : status == 401 ? "Unauthorized" : status == 403 ? "Forbidden" : status == 404 ? "Not found"
                : status == 405 ? "Method not allowed" : status == 429 ? "Too many requests" : status == 503 ? "Service unavailable" : status >= 500 ? "Server error" : "Unprocessable entity";
            JsonObject data = obj("title", title, "messages", arr(getMessage()),
                "ui", obj("type", "dialog", "color", "#FFFFFF", "bg_color", "#D0021B"), "code", code);
            for (Map.Entry<String, JsonElement> e : extra.entrySet()) data.add(e.getKey(), e.getValue());
            return obj("meta", obj("count", 0, "total_count", 0, "is_array", false, "type", "error"), "data", data, "message", getMessage(), "error", getMessage());
        }
    }

    static ApiError err(int status, String code, String message) { return new ApiError(status, code, message); }
    static ApiError unprocessable(String code, String message) { return new ApiError(422, code, message); }
    static ApiError notFound(String what) { return new ApiError(404, "not_found", what + " not found"); }
}
