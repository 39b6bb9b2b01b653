// Stand-in for the app's REST server (not the real one): the in-memory state, seed loading and JSON views of it.
package standin.server;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.util.*;
import java.util.stream.Collectors;
import static standin.server.Json.*;

/** All state; every access happens under the server's single lock. */
final class Store {
    static final SecureRandom RND = new SecureRandom();
    static final List<String> ACTIVE = List.of("in_progress", "uploading");
    static final Set<String> INPUT_TYPES = Set.of("image_capture", "checkbox", "checkbox_with_free_text", "dropdown", "image_upload", "location_map",
        "location_stamp", "multiple_image_capture", "multiple_image_upload", "radio", "radio_with_free_text", "image_option", "textarea", "text",
        "number", "voice_record", "tag", "range", "yes_no", "phone_number", "email", "information", "ordering", "video_capture", "video_upload");

    static final class User {
        int id, countryId; String email, salt, hash, first, last, gender, phone, newPhone, city, district, region, locale, photo, statusMessage, ssn, referral, fbId, googleId;
        Long birth; double[] loc; JsonObject settings = obj("push_notification_enabled", true, "email_notification_enabled", true, "push_notification_radius", 10), device;
        boolean verified, identityPending, blocked; Integer referredBy; long created; double unpaid, claimed, paid;
        final List<long[]> xp = new ArrayList<>();
    }
    static final class Project { int id; Integer countryId; JsonObject seed; boolean locationly, community, active, identity; }
    static final class Task {
        int id, projectId, xp, score, duration; JsonObject seed, form; List<JsonObject> inputs = new ArrayList<>(); boolean locationly, turbo, viewable, identity;
        double[] loc; double amount, claimRadius, subRadius; Integer claimLimit, maxSubs;
    }
    static final class Answer { int id, qid; Integer optionId; String value, extra; }
    static final class Sub {
        int id, userId, taskId; String status, validation; long created, deadline, updated; double[] loc; boolean editable, expired;
        List<Answer> answers = new ArrayList<>(); JsonArray notes = new JsonArray();
    }
    static final class Upload { String key, scope, ct; int owner; byte[] bytes; long created; }
    static final class PayInfo { int id, userId; String type, title; JsonObject data; boolean deleted; }
    static final class PayReq { int id, userId, infoId; double amount; String status, reason; long created; }
    static final class Notice { int id, userId; String type, title, description; long created; boolean read; Integer subId, prId; }
    static final class Code { String kind, code, target; int userId; long created, expires; int attempts; boolean used; }
    static final class OMOpt { int id, count; String label, image; }
    static final class OMQ { int id, ownerId, duration, submissions; String title, label, type; long started; boolean blocked; List<OMOpt> options = new ArrayList<>(); }
    static final class OMAns { int id, qid, userId; List<Integer> options; long created; }
    static final class OMRep { int id, qid, userId, subjectId; String description; }
    static final class ErrRep { int id, userId, subId, subjectId; String description; List<String> media; }

    final JsonObject seed, cfg;
    long clockOffset; boolean maintenance; String maintenanceMessage = "We are doing maintenance. Please try again later.";
    private final Map<String, Integer> seq = new HashMap<>();
    final Map<Integer, JsonObject> countries = new LinkedHashMap<>();
    final Map<Integer, Project> projects = new LinkedHashMap<>();
    final Map<Integer, Task> tasks = new LinkedHashMap<>();
    final Map<Integer, JsonObject> errorSubjects = new LinkedHashMap<>(), reportSubjects = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final Map<Integer, Sub> subs = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Map<Integer, PayInfo> payInfos = new LinkedHashMap<>();
    final Map<Integer, PayReq> payReqs = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Code> codes = new ArrayList<>();
    final List<JsonObject> outbox = new ArrayList<>();
    final Map<Integer, OMQ> questions = new LinkedHashMap<>();
    final List<OMAns> omAnswers = new ArrayList<>();
    final List<OMRep> omReports = new ArrayList<>();
    final List<ErrRep> errReports = new ArrayList<>();

    Store(JsonObject seed) {
        this.seed = seed;
        this.cfg = o(seed, "config").deepCopy();
        for (JsonElement e : a(seed, "countries")) { JsonObject c = e.getAsJsonObject(); countries.put(i(c, "id"), c); }
        for (JsonElement e : a(seed, "projects")) {
            JsonObject s = e.getAsJsonObject(); Project p = new Project();
            p.id = i(s, "id"); p.seed = s; p.countryId = i(s, "country_id"); p.locationly = !"locationless".equals(s(s, "project_type"));
            p.community = b(s, "is_community", false); p.active = b(s, "active", true); p.identity = b(s, "accept_identity_verified_users", false);
            projects.put(p.id, p);
            for (JsonElement te : a(s, "tasks")) addTask(p, te.getAsJsonObject());
        }
        for (JsonElement e : a(seed, "error_subjects")) indexSubject(e.getAsJsonObject(), null);
        for (JsonElement e : a(seed, "report_subjects")) reportSubjects.put(i(o(e), "id"), o(e));
        for (JsonElement e : a(seed, "users")) seedUser(e.getAsJsonObject());
        for (JsonElement e : a(seed, "questions")) {
            JsonObject s = e.getAsJsonObject(); OMQ q = new OMQ(); q.id = next("question"); q.ownerId = i(s, "owner_id");
            q.title = s(s, "title"); q.label = s(s, "label"); q.type = s(s, "question_type"); q.duration = i(s, "duration"); q.started = now();
            for (JsonElement oe : a(s, "options")) { OMOpt op = new OMOpt(); op.id = next("question_option"); op.label = s(o(oe), "label"); op.image = s(o(oe), "image_url"); q.options.add(op); }
            questions.put(q.id, q);
        }
    }

    int next(String kind) { return seq.merge(kind, 1, Integer::sum); }
    private void bump(String kind, int id) { seq.merge(kind, id, Math::max); }
    long now() { return System.currentTimeMillis() + clockOffset; }

    String cs(String k) { return s(cfg, k); }
    boolean cb(String k) { return b(cfg, k, false); }
    double cd(String k, double def) { Double v = d(cfg, k); return v == null ? def : v; }
    boolean locAsObject() { return "object".equalsIgnoreCase(cs("location_format")); }
    JsonElement locOut(double[] p) { return locJson(p, locAsObject()); }

    // ---------------- seed ----------------
    private void addTask(Project p, JsonObject s) {
        Task t = new Task(); t.id = i(s, "id"); bump("task", t.id); t.projectId = p.id; t.seed = s;
        t.locationly = !"locationless".equals(s(s, "task_type") == null ? s(p.seed, "project_type") : s(s, "task_type"));
        t.loc = parsePoint(s(s, "location")); if (t.locationly && t.loc == null) throw new IllegalStateException("task " + t.id + " needs a location");
        t.amount = d(s, "reward") == null ? 0 : d(s, "reward"); t.xp = i(s, "experience_point") == null ? 0 : i(s, "experience_point");
        t.score = i(s, "score") == null ? t.xp : i(s, "score"); t.duration = i(s, "complete_duration") == null ? 60 : i(s, "complete_duration");
        t.claimLimit = i(s, "claim_limit"); t.maxSubs = i(s, "max_submission_count"); t.turbo = b(s, "turbo", false); t.viewable = b(s, "viewable", true);
        t.identity = b(s, "accept_identity_verified_users", false);
        t.claimRadius = d(s, "claim_radius") == null ? 1.0 : d(s, "claim_radius"); t.subRadius = d(s, "submission_radius") == null ? 1.0 : d(s, "submission_radius");
        JsonArray inputs = new JsonArray(); int n = 0;
        for (JsonElement ie : a(s, "inputs")) { JsonObject in = input(ie.getAsJsonObject(), ++n); inputs.add(in); t.inputs.add(in); }
        t.form = obj("complete_duration", t.duration, "is_visible", true, "input_group", arr(obj("id", next("input_group"), "inputs", inputs)));
        tasks.put(t.id, t);
    }

    /** Expands a short input spec from the seed into the full shape the client's models need. */
    private JsonObject input(JsonObject s, int number) {
        String type = s(s, "type");
        if (!INPUT_TYPES.contains(type)) throw new IllegalStateException("unknown input type " + type);
        JsonObject c = obj("is_required", b(s, "required", false), "format", s(s, "format"));
        if (has(s, "limit")) c.add("limit", o(s, "limit"));
        JsonArray options = new JsonArray();
        for (JsonElement oe : a(s, "options")) {
            JsonObject os = oe.isJsonPrimitive() ? obj("label", oe.getAsString()) : oe.getAsJsonObject();
            options.add(obj("id", next("option"), "label", s(os, "label"), "optional_label", s(os, "optional_label"), "image_url", s(os, "image_url"),
                "is_fixed", b(os, "fixed", false), "has_extra_payload", b(os, "extra", false), "is_single_option", b(os, "single", false),
                "jump", has(os, "jump") ? os.get("jump") : new JsonArray(), "checked", false, "extra_payload", "", "is_destroy", false));
        }
        JsonObject m = o(s, "media");
        return obj("input_type", type, "id", next("input"), "label", s(s, "label"), "description", s(s, "description"), "question_number", number,
            "is_random", b(s, "random", false), "is_visible", true, "is_lockable", b(s, "lockable", false), "is_completed", false, "constraints", c,
            "media", obj("videos", a(m, "videos"), "images", a(m, "images"), "voice_records", a(m, "voice_records")),
            "relations", a(s, "relations"), "option_group", arr(obj("id", next("option_group"), "include_other_option", type.endsWith("_with_free_text"), "options", options)));
    }

    private void indexSubject(JsonObject s, Integer parent) {
        if (parent != null) s.addProperty("parent_id", parent);
        if (!has(s, "children")) s.add("children", new JsonArray());
        s.addProperty("is_quota_dependent", b(s, "is_quota_dependent", false));
        errorSubjects.put(i(s, "id"), s);
        for (JsonElement c : a(s, "children")) indexSubject(c.getAsJsonObject(), i(s, "id"));
    }

    private void seedUser(JsonObject s) {
        User u = newUser(s(s, "email"), s(s, "password"), s(s, "first_name"), s(s, "last_name"), country(s(s, "country_code")));
        u.gender = s(s, "gender"); u.birth = parseDate(s(s, "birthdate")); u.city = s(s, "city"); u.loc = parsePoint(s(s, "location"));
        u.phone = s(s, "phone_number"); u.verified = b(s, "is_identity_verified", false); u.locale = "en"; u.referral = s(s, "referral_code");
        for (JsonElement e : a(s, "accepted_task_ids")) {
            Sub x = new Sub(); x.id = next("submission"); x.userId = u.id; x.taskId = e.getAsInt(); x.status = "accepted"; x.created = x.updated = now();
            subs.put(x.id, x); u.unpaid = round2(u.unpaid + tasks.get(x.taskId).amount);
        }
        for (JsonElement e : a(s, "payment_informations")) {
            PayInfo p = new PayInfo(); p.id = next("payment_information"); p.userId = u.id; p.type = s(o(e), "payment_type"); p.title = s(o(e), "title"); p.data = o(o(e), "data");
            payInfos.put(p.id, p);
        }
        for (JsonElement e : a(s, "xp")) u.xp.add(new long[]{now() - e.getAsJsonArray().get(0).getAsLong() * 86_400_000L, e.getAsJsonArray().get(1).getAsLong()});
    }

    // ---------------- users and sessions ----------------
    User newUser(String email, String password, String first, String last, JsonObject country) {
        User u = new User(); u.id = next("user"); u.email = email == null ? null : email.trim().toLowerCase(Locale.ROOT);
        if (password != null) setPassword(u, password);
        u.first = first; u.last = last; u.countryId = i(country != null ? country : defaultCountry(), "id"); u.created = now();
        users.put(u.id, u);
        return u;
    }

    void setPassword(User u, String pw) { u.salt = token().substring(0, 16); u.hash = sha(u.salt + pw); }
    boolean passwordOk(User u, String pw) { return u.hash != null && pw != null && u.hash.equals(sha(u.salt + pw)); }

    static String sha(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String token() { byte[] b = new byte[24]; RND.nextBytes(b); StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02x", x)); return s.toString(); }
    static String digits(int n) { StringBuilder s = new StringBuilder(); for (int k = 0; k < n; k++) s.append(RND.nextInt(10)); return s.toString(); }
    static String letters(int n) { String al = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"; StringBuilder s = new StringBuilder(); for (int k = 0; k < n; k++) s.append(al.charAt(RND.nextInt(al.length()))); return s.toString(); }

    String openSession(User u) { String t = token(); sessions.put(t, u.id); return t; }
    User userByEmail(String email) {
        if (email == null) return null;
        String e = email.trim().toLowerCase(Locale.ROOT);
        return users.values().stream().filter(u -> e.equals(u.email)).findFirst().orElse(null);
    }
    void revokeAll(User u) { sessions.values().removeIf(id -> id == u.id); }

    JsonObject country(String codeOrDial) {
        if (blank(codeOrDial)) return null;
        String c = codeOrDial.trim().replace("+", "");
        for (JsonObject k : countries.values())
            if (c.equalsIgnoreCase(s(k, "code")) || c.equals(s(k, "phone_code"))) return k;
        return null;
    }
    /** The country a request names by country_code (ISO or calling code) or country_id; null when it names none or an unknown one. */
    JsonObject countryIn(JsonObject in) { return !blank(s(in, "country_code")) ? country(s(in, "country_code")) : i(in, "country_id") == null ? null : countries.get(i(in, "country_id")); }
    JsonObject defaultCountry() { JsonObject c = country(cs("default_country_code")); return c != null ? c : countries.values().iterator().next(); }
    JsonObject countryOf(User u) { JsonObject c = countries.get(u.countryId); return c != null ? c : defaultCountry(); }
    JsonObject countryOf(Project p) { JsonObject c = p.countryId == null ? null : countries.get(p.countryId); return c != null ? c : defaultCountry(); }

    void sendCode(String kind, String target, int userId, String code, String text) {
        outbox.add(obj("id", outbox.size() + 1, "kind", kind, "to", target, "user_id", userId, "code", code, "text", text, "sent_at", iso(now())));
    }

    void notify(int userId, String type, String title, String description, Integer subId, Integer prId) {
        Notice n = new Notice(); n.id = next("notification"); n.userId = userId; n.type = type; n.title = title; n.description = description;
        n.created = now(); n.subId = subId; n.prId = prId; notices.add(n);
    }

    // ---------------- rules shared by several routes ----------------
    /**
     * Deadlines pass lazily: an in-progress submission past its deadline becomes withdrawn and frees its slot. An uploading one
     * (the user finished; the app is still sending files) gets uploading_grace_hours more before the same happens.
     */
    void sweep() {
        long t = now(), grace = (long) (cd("uploading_grace_hours", 24) * 3_600_000L);
        for (Sub s : subs.values())
            if (ACTIVE.contains(s.status) && t > s.deadline + (s.status.equals("uploading") ? grace : 0)) { s.status = "withdrawn"; s.expired = true; s.updated = t; }
    }

    Sub activeSub(User u) { return u == null ? null : subs.values().stream().filter(s -> s.userId == u.id && ACTIVE.contains(s.status)).findFirst().orElse(null); }
    /** The task the user is working on (active_submission): an uploading submission is finished and only waits for its files. */
    Sub workingSub(User u) { Sub a = activeSub(u); return a != null && a.status.equals("in_progress") ? a : null; }
    int claimCount(Task t, User u) { return u == null ? 0 : (int) subs.values().stream().filter(s -> s.taskId == t.id && s.userId == u.id && !"withdrawn".equals(s.status)).count(); }
    int usedSlots(Task t) {
        return (int) subs.values().stream().filter(s -> s.taskId == t.id && (List.of("in_progress", "uploading", "submitted", "accepted").contains(s.status)
            || "rejected".equals(s.status) && s.editable)).count();
    }
    Integer slotsLeft(Task t) { return t.maxSubs == null ? null : Math.max(0, t.maxSubs - usedSlots(t)); }
    String taskStatus(Task t, User u) {
        Sub a = activeSub(u);
        if (a != null && a.taskId == t.id) return "in_progress";
        Integer left = slotsLeft(t);
        if (left != null && left <= 0 || t.claimLimit != null && claimCount(t, u) >= t.claimLimit) return "not_available";
        return "available";
    }
    boolean needsIdentity(Task t) { return t.identity || projects.get(t.projectId).identity; }

    long weekStart(int weeksBack) {
        LocalDate d = Instant.ofEpochMilli(now()).atZone(ZoneOffset.UTC).toLocalDate().with(DayOfWeek.MONDAY).minusWeeks(weeksBack);
        return d.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }
    int xpBetween(User u, long from, long to) { return (int) u.xp.stream().filter(x -> x[0] >= from && x[0] < to).mapToLong(x -> x[1]).sum(); }

    /** Users ranked by score in a window; ties go to the lower id. */
    List<User> ranked(Collection<User> pool, long from, long to) {
        return pool.stream().filter(u -> !u.blocked).sorted(Comparator.comparingInt((User u) -> -xpBetween(u, from, to)).thenComparingInt(u -> u.id)).collect(Collectors.toList());
    }

    /** A URL that names an upload stored on this server (any host, since the app may reach it as 10.0.2.2). */
    Upload uploadFor(String url) {
        if (url == null) return null;
        int k = url.indexOf("/uploads/");
        Upload up = k < 0 ? null : uploads.get(url.substring(k + 9));
        return up != null && up.bytes != null ? up : null;
    }
    boolean uploadOk(String url) { return !cb("require_known_uploads") ? url != null && url.matches("(?i)https?://\\S+") : uploadFor(url) != null; }

    // ---------------- JSON views ----------------
    JsonObject currency(JsonObject country) { return o(country, "currency"); }

    JsonObject countryJson(JsonObject c) {
        JsonObject sm = o(c, "social_media_accounts").deepCopy();
        for (String k : List.of("facebook", "twitter", "instagram")) if (has(sm, k)) { sm.add(k + "_link", sm.get(k)); sm.add(k + "_url", sm.get(k)); }
        return obj("id", i(c, "id"), "name", s(c, "name"), "code", s(c, "code"), "phone_code", s(c, "phone_code"), "barrage_amount", d(c, "barrage_amount"),
            "currency", currency(c), "social_media_accounts", sm, "payment_types", a(c, "payment_types"));
    }

    JsonObject publicUser(User u, long from, long to) {
        int all = xpBetween(u, Long.MIN_VALUE, Long.MAX_VALUE);
        return obj("id", u.id, "first_name", u.first, "last_name", u.last, "profile_picture_url", u.photo, "city", u.city, "country_id", u.countryId,
            "score", from == Long.MIN_VALUE ? all : xpBetween(u, from, to), "all_time_score", all,
            "this_week_score", xpBetween(u, weekStart(0), Long.MAX_VALUE), "last_week_score", xpBetween(u, weekStart(1), weekStart(0)));
    }

    JsonObject userJson(User u) {
        JsonObject o = publicUser(u, Long.MIN_VALUE, Long.MAX_VALUE), c = countryOf(u);
        List<User> r = ranked(users.values(), Long.MIN_VALUE, Long.MAX_VALUE);
        Map<String, Integer> counts = new HashMap<>();
        subs.values().stream().filter(s -> s.userId == u.id).forEach(s -> counts.merge(s.status, 1, Integer::sum));
        Sub act = workingSub(u);
        JsonObject x = obj("email", u.email, "gender", u.gender, "birthdate", u.birth == null ? null : iso(u.birth), "phone_number", u.phone,
            "new_phone_number", u.newPhone, "country", countryJson(c), "country_id", i(c, "id"), "country_code", s(c, "code"), "district", u.district,
            "region", u.region, "locale", u.locale, "location", locOut(u.loc), "referral_code", u.referral, "status_message", u.statusMessage, "ssn", u.ssn,
            "rank", r.indexOf(u) + 1, "balance", obj("claimed", round2(u.claimed), "unpaid", round2(u.unpaid), "paid", round2(u.paid)),
            "is_identity_verified", u.verified, "active_submission", act == null ? null : subJson(act), "settings", u.settings, "device", u.device,
            "fb_id", u.fbId, "created_at", u.created / 1000, "submission_count", counts.values().stream().mapToInt(Integer::intValue).sum());
        for (String st : List.of("accepted", "rejected", "uploading", "submitted", "in_progress", "withdrawn")) x.addProperty(st + "_submissions_count", counts.getOrDefault(st, 0));
        for (Map.Entry<String, JsonElement> e : x.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    JsonObject reward(Task t) {
        return obj("cash", obj("amount", t.amount, "currency", currency(countryOf(projects.get(t.projectId)))), "experience_point", t.xp);
    }

    static List<String> questionLabels(Task t) {
        return t.inputs.stream().filter(in -> !"information".equals(s(in, "input_type"))).map(in -> s(in, "label")).collect(Collectors.toList());
    }

    JsonObject taskJson(Task t, User u, double[] from, boolean withForm) {
        JsonObject s = t.seed; Project p = projects.get(t.projectId); List<String> qs = questionLabels(t); Integer left = slotsLeft(t);
        JsonObject o = obj("id", t.id, "status", taskStatus(t, u), "task_type", t.locationly ? "locationly" : "locationless", "title", s(s, "title"),
            "worker_claim_count", claimCount(t, u), "claim_limit", t.claimLimit, "max_submission_count", left == null ? null : (long) left,
            "description", s(s, "description"), "short_description", s(s, "short_description"), "is_description_required", b(s, "is_description_required", false),
            "scheduling", s(s, "scheduling"), "location", locOut(t.loc), "address", s(s, "address"),
            "distance", from != null && t.loc != null ? Math.round(km(from, t.loc) * 1000) / 1000.0 : null, "score", t.score, "viewable", t.viewable,
            "question_count", qs.size(), "questions", qs, "constraints", obj("claim_radius", t.claimRadius, "submission_radius", t.subRadius),
            "reward", reward(t), "accept_identity_verified_users", needsIdentity(t), "project", projectJson(p, null));
        o.add("task_form", withForm ? t.form.deepCopy() : obj("complete_duration", t.duration, "is_visible", true));
        return o;
    }

    /** Tasks of a project that a list may show (viewable, in an active project). */
    List<Task> tasksOf(Project p) { return tasks.values().stream().filter(t -> t.projectId == p.id && t.viewable).collect(Collectors.toList()); }

    JsonObject projectJson(Project p, JsonArray taskPreview) {
        JsonObject s = p.seed;
        Task min = tasksOf(p).stream().min(Comparator.comparingDouble(t -> t.amount)).orElse(null);
        JsonObject minReward = min != null ? reward(min) : obj("cash", obj("amount", 0.0, "currency", currency(countryOf(p))), "experience_point", 0);
        return obj("id", p.id, "name", s(s, "name"), "account_name", s(s, "account_name"), "description", s(s, "description"),
            "short_description", s(s, "short_description"), "extra_text", s(s, "extra_text"), "logo_url", s(s, "logo_url"), "wallpaper_url", s(s, "wallpaper_url"),
            "project_category", s(s, "project_category") == null ? "" : s(s, "project_category"), "min_reward", minReward, "scheduling", s(s, "scheduling"),
            "support_type", s(s, "support_type"), "tag", s(s, "tag"), "tasks", taskPreview == null ? new JsonArray() : taskPreview,
            "project_type", p.locationly ? "locationly" : "locationless", "is_community", p.community, "accept_identity_verified_users", p.identity);
    }

    long remaining(Sub s) {
        if (!ACTIVE.contains(s.status)) return 0;
        long ms = Math.max(0, s.deadline - now());
        return "minutes".equals(cs("remaining_time_unit")) ? (ms + 59_999) / 60_000 : (ms + 999) / 1000;
    }

    JsonObject subJson(Sub s) {
        JsonArray answers = new JsonArray();
        for (Answer a : s.answers) answers.add(obj("id", a.id, "question_id", a.qid, "question_option_id", a.optionId, "value", a.value, "extra_payload", a.extra));
        return obj("id", s.id, "status", s.status, "task", taskJson(tasks.get(s.taskId), users.get(s.userId), null, true), "created_at", iso(s.created),
            "remaining_time", remaining(s), "is_editable", s.editable, "location", locOut(s.loc), "validation_message", s.validation,
            "answers", answers, "evaluation_notes", s.notes, "isUploading", "uploading".equals(s.status));
    }

    JsonObject payInfoJson(PayInfo p) { return obj("id", p.id, "title", p.title, "payment_type", p.type, "data", p.data); }

    JsonObject payReqJson(PayReq r) {
        return obj("id", r.id, "payment_information_id", r.infoId, "amount", round2(r.amount), "status", r.status, "reason", r.reason, "created_at", iso(r.created));
    }

    JsonObject noticeJson(Notice n) {
        return obj("id", n.id, "type", n.type, "notification_type", n.type, "title", n.title, "description", n.description, "body", n.description,
            "message", n.description, "content", n.description, "created_at", iso(n.created), "is_read", n.read, "submission_id", n.subId, "payment_request_id", n.prId);
    }

    String omStatus(OMQ q) {
        if (q.blocked) return "blocked";
        long unit = "seconds".equals(cs("om_duration_unit")) ? 1000L : "hours".equals(cs("om_duration_unit")) ? 3_600_000L : 60_000L;
        return now() > q.started + q.duration * unit ? "completed" : "active";
    }

    JsonObject questionJson(OMQ q) {
        JsonArray opts = new JsonArray();
        for (OMOpt op : q.options) opts.add(obj("id", op.id, "label", op.label, "image_url", op.image, "answer_count", op.count));
        User w = users.get(q.ownerId);
        return obj("id", q.id, "title", q.title, "label", q.label, "question_type", q.type, "status", omStatus(q), "duration", q.duration,
            "started_at", iso(q.started), "submission_count", q.submissions, "worker", w == null ? null : publicUser(w, Long.MIN_VALUE, Long.MAX_VALUE),
            "c_to_c_question_options", opts);
    }

    JsonObject state() {
        return obj("time", iso(now()), "clock_offset_seconds", clockOffset / 1000, "maintenance", maintenance, "users", users.size(), "sessions", sessions.size(),
            "submissions", GSON.toJsonTree(subs.values().stream().collect(Collectors.groupingBy(s -> s.status, TreeMap::new, Collectors.counting()))),
            "payment_requests", payReqs.size(), "notifications", notices.size(), "questions", questions.size(), "error_reports", errReports.size(), "config", cfg);
    }
}
