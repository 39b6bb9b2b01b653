// Stand-in for the app's REST server (not the real one): pre-signed upload posts and the upload target /uploads/.
package standin.server;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;
import standin.server.BountyServer.Req;
import standin.server.BountyServer.Res;
import standin.server.Store.*;
import static standin.server.BountyServer.*;
import static standin.server.Json.*;

final class Uploads {
    private Uploads() {}

    static final Map<String, String> EXT = Map.of("jpeg", "jpg", "quicktime", "mov", "mpeg", "mp3", "x-m4a", "m4a", "mp4a-latm", "m4a", "3gpp", "3gp");

    static void register(BountyServer s) { s.app("POST", "v1/pre_signed_posts", Auth.USER, Uploads::presign); }

    /** Reserves a key; the data is a flat map of strings, as PreSignedResponse needs. */
    static Res presign(Req r) {
        Store st = r.st; String scope = st(r.body(), "scope"), ct = st(o(r.body(), "resource"), "content_type");
        if (blank(scope) || !scope.matches("[A-Za-z0-9_/-]+")) throw unprocessable("invalid_scope", "Upload scope is not valid");
        if (ct == null || !ct.matches("(?i)(image|audio|video)/[\\w.+-]+")) throw unprocessable("invalid_content_type", "Only images, audio and video can be uploaded");
        String sub = ct.substring(ct.indexOf('/') + 1).toLowerCase(Locale.ROOT);
        Upload up = new Upload(); up.scope = scope; up.ct = ct; up.owner = r.me().id; up.created = st.now();
        up.key = scope + "/" + UUID.randomUUID() + "." + EXT.getOrDefault(sub, sub.replaceAll("[^a-z0-9]", ""));
        st.uploads.put(up.key, up);
        String url = r.base() + "/uploads/";
        JsonObject data = obj("url", url, "upload_url", url, "key", up.key, "Content-Type", ct, "acl", "public-read", "success_action_status", "201",
            "file_url", url + up.key, "public_url", url + up.key, "expires_at", iso(st.now() + 3_600_000L));
        return ok(data, "pre_signed_post");
    }

    /** GET /uploads/KEY serves a file; POST /uploads/ (multipart with a "key" field) or POST/PUT /uploads/KEY stores one. */
    static Res handle(Req r) {
        Store st = r.st;
        if (r.method.equals("GET") || r.method.equals("HEAD")) {
            Upload up = st.uploads.get(r.path);
            if (up == null || up.bytes == null) throw notFound("File");
            return new Res(200, null, up.bytes, up.ct);
        }
        if (!r.method.equals("POST") && !r.method.equals("PUT")) throw err(405, "method_not_allowed", "Use POST to upload");
        String ct = String.valueOf(r.h("Content-Type"));
        Map<String, String> fields = new HashMap<>();
        byte[] file = null; String fileCt = null;
        Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(ct);
        if (ct.toLowerCase(Locale.ROOT).startsWith("multipart/") && m.find()) {
            for (Object[] p : parts(r.raw, m.group(1))) {
                String name = (String) p[0], filename = (String) p[1];
                if (filename != null || file == null && "file".equals(name)) { file = (byte[]) p[3]; fileCt = (String) p[2]; }
                else fields.put(name, new String((byte[]) p[3], StandardCharsets.UTF_8).trim());
            }
        } else { file = r.raw; fileCt = r.h("Content-Type"); }
        String key = blank(r.path) ? fields.get("key") : r.path;
        Upload up = key == null ? null : st.uploads.get(key);
        if (up == null) throw err(403, "unknown_key", "This upload was not pre-signed");
        if (up.bytes != null) throw unprocessable("already_uploaded", "This key was used already");
        if (file == null || file.length == 0) throw err(400, "file_missing", "No file in the upload");
        if (file.length > st.cd("upload_max_mb", 50) * 1_048_576) throw err(413, "file_too_large", "The file is too large");
        up.bytes = file;
        if (!blank(fileCt) && !fileCt.startsWith("application/octet-stream") && !fileCt.startsWith("multipart/")) up.ct = fileCt;
        String url = r.base() + "/uploads/" + key;
        return json(201, obj("location", url, "url", url, "key", key, "bucket", "uploads", "size", file.length));
    }

    /** Multipart parts as {name, filename, content type, bytes}. */
    static List<Object[]> parts(byte[] body, String boundary) {
        List<Object[]> out = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = find(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headEnd = find(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int end = find(body, next, headEnd + 4);
            if (end < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            out.add(new Object[]{group(head, "(?i)\\bname=\"([^\"]*)\""), group(head, "(?i)filename=\"([^\"]*)\""), group(head, "(?im)^content-type:\\s*(\\S+)"),
                Arrays.copyOfRange(body, headEnd + 4, end)});
            pos = end + 2;
        }
        return out;
    }

    static String group(String s, String re) { Matcher m = Pattern.compile(re).matcher(s); return m.find() ? m.group(1) : null; }

    static int find(byte[] h, byte[] n, int from) {
        outer:
        for (int k = Math.max(0, from); k <= h.length - n.length; k++) {
            for (int j = 0; j < n.length; j++) if (h[k + j] != n[j]) continue outer;
            return k;
        }
        return -1;
    }
}
