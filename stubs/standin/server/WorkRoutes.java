// Stand-in for the app's REST server (not the real one): projects, tasks, claims, submissions, error reports, feeds and FAQ.
package standin.server;

import com.google.gson.*;
import java.util.*;
import java.util.stream.Collectors;
import standin.server.BountyServer.Req;
import standin.server.BountyServer.Res;
import standin.server.Store.*;
import static standin.server.BountyServer.*;
import static standin.server.BountyServer.Auth.*;
import static standin.server.Json.*;

final class WorkRoutes {
    private WorkRoutes() {}

    static final Set<String> SINGLE_VALUE = Set.of("text", "textarea", "number", "email", "phone_number", "image_capture", "image_upload",
        "video_capture", "video_upload", "location_map", "location_stamp");
    static final Set<String> SINGLE_CHOICE = Set.of("radio", "radio_with_free_text", "dropdown", "range", "yes_no");
    static final Set<String> MEDIA = Set.of("image_capture", "image_upload", "multiple_image_capture", "multiple_image_upload", "voice_record", "video_capture", "video_upload");

    static void register(BountyServer s) {
        s.app("GET", "v1/projects", USER, WorkRoutes::projects);
        s.app("GET", "v1/projects/{}", USER, r -> { Project p = project(r, r.id(0)); return ok(r.st.projectJson(p, taskArray(r, listed(r, p.id))), "project"); });
        s.app("GET", "v1/projects/{}/task_groups", USER, r -> groups(r, listed(r, project(r, r.id(0)).id)));
        s.app("GET", "v1/tasks", USER, r -> page(r, listed(r, null), r.qi("offset", 0), r.qi("limit", r.q("polygon") != null ? 500 : 20)));
        s.app("GET", "v1/task_groups", USER, r -> groups(r, listed(r, null)));
        s.app("GET", "v1/tasks/{}", USER, r -> ok(r.st.taskJson(task(r, r.id(0)), r.user, origin(r), true), "task"));
        s.app("GET", "v1/tasks/{}/description", USER, r -> { Task t = task(r, r.id(0));
            String html = s(t.seed, "description_html") != null ? s(t.seed, "description_html") : "<p>" + String.valueOf(s(t.seed, "description")).replace("&", "&amp;").replace("<", "&lt;") + "</p>";
            return ok(obj("description", html), "task_description"); });
        s.app("GET", "v1/countries/{}/feeds", USER, WorkRoutes::feeds);
        s.app("GET", "v1/faq", OPTIONAL, WorkRoutes::faq);
        s.app("GET", "v1/submissions", USER, WorkRoutes::submissions);
        s.app("GET", "v1/submissions/{}", USER, r -> ok(r.st.subJson(own(r, r.id(0))), "submission"));
        s.app("POST", "v1/submissions", USER, WorkRoutes::claim);
        s.app("PATCH", "v1/submissions/{}", USER, WorkRoutes::patch);
        s.app("GET", "v1/error_subjects", USER, WorkRoutes::errorSubjects);
        s.app("POST", "v1/error_reports", USER, WorkRoutes::errorReport);
    }

    static Res page(Req r, List<Task> l, int off, int lim) {
        JsonArray items = taskArray(r, l.subList(Math.min(off, l.size()), (int) Math.min(l.size(), (long) off + lim)));
        return json(200, obj("meta", meta(items.size(), l.size(), true, "task"), "data", items));
    }

    static JsonArray taskArray(Req r, List<Task> l) {
        JsonArray a = new JsonArray(); double[] from = origin(r);
        for (Task t : l) a.add(r.st.taskJson(t, r.user, from, false));
        return a;
    }

    /** Where the caller is: the Geo-Location header, else the last location the user sent. */
    static double[] origin(Req r) { double[] g = r.geo(); return g != null ? g : r.user == null ? null : r.user.loc; }

    static boolean visible(Store st, Project p, User u) { return p != null && p.active && (p.countryId == null || u == null || p.countryId == u.countryId); }

    static Project project(Req r, int id) { Project p = r.st.projects.get(id); if (!visible(r.st, p, r.user)) throw notFound("Project"); return p; }

    static Task task(Req r, Integer id) {
        Task t = id == null ? null : r.st.tasks.get(id);
        if (t == null || !t.viewable || !visible(r.st, r.st.projects.get(t.projectId), r.user)) throw notFound("Task");
        return t;
    }

    /** Tasks a list shows: the filters the client sends; tasks the caller can't claim any more are left out. */
    static List<Task> listed(Req r, Integer projectId) {
        Store st = r.st; double[] from = origin(r);
        Double pidQ = r.qd("q[project_id_eq]"), rgt = r.qd("q[reward_gt]"), rlt = r.qd("q[reward_lt]"), sgt = r.qd("q[score_gt]"), slt = r.qd("q[score_lt]"),
            dgt = r.qd("q[distance_gt]"), dlt = r.qd("q[distance_lt]");
        Integer pid = projectId != null ? projectId : pidQ == null ? null : pidQ.intValue();
        String type = r.q("type"), channel = r.q("q[project_channel]");
        List<double[]> poly = null;
        if (r.q("polygon") != null && (poly = parsePolygon(r.q("polygon"))) == null) throw err(400, "bad_polygon", "polygon must be a WKT POLYGON");
        List<double[]> ring = poly;
        List<Task> out = st.tasks.values().stream().filter(t -> t.viewable && visible(st, st.projects.get(t.projectId), r.user)
                && (pid == null || t.projectId == pid) && (type == null || t.locationly == !"locationless".equalsIgnoreCase(type))
                && (channel == null || channel.equals("turbo") == t.turbo) && !"not_available".equals(st.taskStatus(t, r.user))
                && (rgt == null || t.amount > rgt) && (rlt == null || t.amount < rlt) && (sgt == null || t.score > sgt) && (slt == null || t.score < slt)
                && (from == null || t.loc == null || (dgt == null || km(from, t.loc) * 1000 > dgt) && (dlt == null || km(from, t.loc) * 1000 < dlt))
                && (ring == null || t.loc != null && inPolygon(ring, t.loc)))
            .collect(Collectors.toList());
        String sort = String.valueOf(r.q("q[s]")).toLowerCase(Locale.ROOT);
        Comparator<Task> c = Comparator.comparingInt(t -> t.id);
        if (sort.startsWith("reward")) c = Comparator.comparingDouble((Task t) -> t.amount).thenComparing(c);
        else if (sort.startsWith("score")) c = Comparator.comparingInt((Task t) -> t.score).thenComparing(c);
        else if (sort.startsWith("distance") && from != null) c = Comparator.comparingDouble((Task t) -> t.loc == null ? 1e9 : km(from, t.loc)).thenComparing(c);
        if (sort.endsWith(" desc")) c = c.reversed();
        out.sort(c);
        return out;
    }

    static Res projects(Req r) {
        Store st = r.st; List<String> types = r.qs("types").stream().map(x -> x.toLowerCase(Locale.ROOT)).collect(Collectors.toList());
        List<Task> all = listed(r, null);
        List<JsonElement> out = new ArrayList<>();
        for (Project p : st.projects.values()) {
            if (!visible(st, p, r.user) || !types.isEmpty() && !(types.contains(p.locationly ? "locationly" : "locationless") || p.community && types.contains("community"))) continue;
            List<Task> mine = all.stream().filter(t -> t.projectId == p.id).collect(Collectors.toList());
            if (!mine.isEmpty()) out.add(st.projectJson(p, taskArray(r, mine.subList(0, Math.min(3, mine.size())))));
        }
        return list(out, r.qi("offset", 0), r.qi("limit", 20), "project");
    }

    /** Map clusters: tasks in a 4x4 grid over the polygon (or the tasks' own extent); empty cells are left out. */
    static Res groups(Req r, List<Task> ts) {
        List<Task> l = ts.stream().filter(t -> t.loc != null).collect(Collectors.toList());
        List<double[]> ring = parsePolygon(r.q("polygon"));
        List<double[]> pts = ring != null ? ring : l.stream().map(t -> t.loc).collect(Collectors.toList());
        double minLat = pts.stream().mapToDouble(p -> p[0]).min().orElse(0), maxLat = pts.stream().mapToDouble(p -> p[0]).max().orElse(0);
        double minLng = pts.stream().mapToDouble(p -> p[1]).min().orElse(0), maxLng = pts.stream().mapToDouble(p -> p[1]).max().orElse(0);
        int n = 4;
        Map<Integer, List<Task>> cells = new TreeMap<>();
        for (Task t : l) {
            int y = cell(t.loc[0], minLat, maxLat, n), x = cell(t.loc[1], minLng, maxLng, n);
            cells.computeIfAbsent(y * n + x, k -> new ArrayList<>()).add(t);
        }
        List<JsonElement> out = new ArrayList<>();
        for (List<Task> c : cells.values())
            out.add(obj("center", r.st.locOut(new double[]{c.stream().mapToDouble(t -> t.loc[0]).average().orElse(0), c.stream().mapToDouble(t -> t.loc[1]).average().orElse(0)}),
                "task_count", c.size()));
        return list(out, 0, out.size(), "task_group");
    }

    static int cell(double v, double min, double max, int n) { return max <= min ? 0 : Math.max(0, Math.min(n - 1, (int) ((v - min) / (max - min) * n))); }

    static Res feeds(Req r) {
        int cid = r.id(0);
        if (!r.st.countries.containsKey(cid)) throw notFound("Country");
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : a(r.st.seed, "feeds")) {
            JsonObject f = o(e);
            if (!Objects.equals(i(f, "country_id"), cid)) continue;
            String type = s(f, "type");
            out.add(obj("id", i(f, "id"), "title", s(f, "title"), "content", s(f, "content"), "type", type, "image_url", s(f, "image_url"),
                "url", "url".equals(type) || "video".equals(type) ? s(f, "content") : null, "html", "html".equals(type) ? s(f, "content") : null,
                "created_at", iso(r.st.now() - (long) (d(f, "days_ago") == null ? 0 : d(f, "days_ago")) * 86_400_000L)));
        }
        return list(out, 0, out.size(), "feed");
    }

    static Res faq(Req r) {
        Integer cid = r.qd("country_id") != null ? r.qd("country_id").intValue() : r.user != null ? r.user.countryId : null;
        StringBuilder html = new StringBuilder();
        for (JsonElement e : a(r.st.seed, "faq")) {
            JsonObject f = o(e);
            if (cid != null && has(f, "country_id") && !cid.equals(i(f, "country_id"))) continue;
            html.append("<h3>").append(s(f, "question")).append("</h3><p>").append(s(f, "answer")).append("</p>");
        }
        return ok(obj("content", html.toString()), "faq");
    }

    // ---------------- submissions ----------------
    static Sub own(Req r, Integer id) {
        Sub s = id == null ? null : r.st.subs.get(id);
        if (s == null || s.userId != r.me().id) throw notFound("Submission");
        return s;
    }

    static Res submissions(Req r) {
        Set<String> st = r.qs("status").stream().map(x -> x.toLowerCase(Locale.ROOT)).collect(Collectors.toSet());
        String ed = r.q("is_editable");
        List<JsonElement> out = r.st.subs.values().stream().filter(s -> s.userId == r.me().id && (st.isEmpty() || st.contains(s.status))
                && (ed == null || Boolean.parseBoolean(ed) == s.editable)).sorted(Comparator.comparingLong((Sub s) -> -s.created).thenComparingInt(s -> -s.id))
            .map(r.st::subJson).collect(Collectors.toList());
        return list(out, r.qi("offset", 0), r.qi("limit", 20), "submission");
    }

    /** Claiming a task: one active task, identity, per-user claim limit, free slots, claim radius. */
    static Res claim(Req r) {
        Store st = r.st; User u = r.me(); JsonObject in = r.part("submission");
        Task t = task(r, i(in, "task_id"));
        Sub active = st.activeSub(u);
        if (active != null) throw unprocessable("active_submission_exists", "You already have an active task; finish or abort it first").with("submission_id", active.id);
        if (st.needsIdentity(t) && !u.verified) throw err(403, "identity_not_verified", "This task is for verified users; please verify your profile");
        if (t.claimLimit != null && st.claimCount(t, u) >= t.claimLimit) throw unprocessable("claim_limit_reached", "You reached the claim limit for this task");
        Integer left = st.slotsLeft(t);
        if (left != null && left <= 0) throw unprocessable("no_slots_left", "This task has no places left");
        double[] p = place(r, in, t, t.claimRadius, "claim_radius", "You are too far from the task location");
        Sub s = new Sub(); s.id = st.next("submission"); s.userId = u.id; s.taskId = t.id; s.status = "in_progress"; s.created = s.updated = st.now();
        s.deadline = s.created + t.duration * 60_000L; s.loc = p;
        st.subs.put(s.id, s);
        return created(st.subJson(s), "submission");
    }

    /** The caller's location for a claim or submit: the body, else the Geo-Location header; checked against the task's radius. */
    static double[] place(Req r, JsonObject in, Task t, double radius, String code, String message) {
        JsonElement le = in.get("location");
        if (isFake(le)) throw unprocessable("fake_location", "Fake locations are not allowed");
        double[] p = loc(le) != null ? loc(le) : r.geo();
        if (!t.locationly) return p;
        if (p == null) throw unprocessable("location_required", "Your location is needed for this task");
        if (km(p, t.loc) > radius) throw unprocessable(code, message).with("radius", radius).with("distance", Math.round(km(p, t.loc) * 1000) / 1000.0);
        return p;
    }

    /** One PATCH route: a status in the body is a status change, otherwise the body is a submit with answers. */
    static Res patch(Req r) {
        Store st = r.st; Sub s = own(r, r.id(0)); JsonObject in = r.part("submission");
        String to = st(in, "status") == null ? null : st(in, "status").toLowerCase(Locale.ROOT);
        if (to == null) return submit(r, s, in);
        String from = s.status; boolean ok;
        switch (to) {
            case "uploading": ok = Store.ACTIVE.contains(from); break;
            case "withdrawn": ok = Store.ACTIVE.contains(from) || from.equals("withdrawn"); break;
            case "in_progress":
                ok = Store.ACTIVE.contains(from) || from.equals("rejected") && s.editable;
                Sub other = st.activeSub(r.me());
                if (ok && other != null && other != s) throw unprocessable("active_submission_exists", "You already have an active task");
                if (ok && from.equals("rejected")) { s.deadline = st.now() + st.tasks.get(s.taskId).duration * 60_000L; s.editable = false; s.validation = null; }
                break;
            default: ok = false;
        }
        if (!ok) throw s.expired ? unprocessable("deadline_passed", "The time for this task is over") : unprocessable("invalid_transition", "A " + from + " submission can't become " + to);
        s.status = to; s.updated = st.now();
        return ok(st.subJson(s), "submission");
    }

    static Answer copy(Answer a) { Answer b = new Answer(); b.id = a.id; b.qid = a.qid; b.optionId = a.optionId; b.value = a.value; b.extra = a.extra; return b; }

    static Res submit(Req r, Sub s, JsonObject in) {
        Store st = r.st;
        if (!Store.ACTIVE.contains(s.status))
            throw s.expired ? unprocessable("deadline_passed", "The time for this task is over") : unprocessable("invalid_transition", "Only an active submission can be submitted");
        Task t = st.tasks.get(s.taskId);
        Map<Integer, JsonObject> inputs = new HashMap<>();
        for (JsonObject x : t.inputs) inputs.put(i(x, "id"), x);
        List<Answer> next = s.answers.stream().map(WorkRoutes::copy).collect(Collectors.toList());
        for (JsonElement ae : a(in, "answers")) {
            JsonObject e = o(ae);
            Integer qid = i(e, "question_id") != null ? i(e, "question_id") : i(e, "questionId") != null ? i(e, "questionId") : i(e, "input_id");
            JsonObject input = qid == null ? null : inputs.get(qid);
            if (input == null) throw unprocessable("unknown_question", "Answer for an unknown question " + qid);
            JsonElement resp = e.get("response");
            if (resp == null || resp.isJsonNull()) { if (b(e, "_destroy", false)) next.removeIf(x -> Objects.equals(x.id, i(e, "id")) && x.qid == qid); }
            else if (resp.isJsonPrimitive()) single(st, next, input, i(e, "id"), b(e, "_destroy", false), resp.getAsString());
            else if (resp.isJsonObject()) option(st, next, input, resp.getAsJsonObject());
            else {
                boolean strings = false;
                for (JsonElement x : resp.getAsJsonArray()) {
                    if (x.isJsonObject()) option(st, next, input, x.getAsJsonObject());
                    else if (x.isJsonPrimitive()) { if (!strings) next.removeIf(y -> y.qid == qid && y.optionId == null); strings = true; single(st, next, input, null, false, x.getAsString()); }
                }
            }
        }
        validate(st, t, next);
        double[] p = place(r, in, t, t.subRadius, "submission_radius", "You are too far from the task location to submit");
        s.answers = next; if (p != null) s.loc = p; s.status = "submitted"; s.updated = st.now();
        return ok(st.subJson(s), "submission");
    }

    static void single(Store st, List<Answer> next, JsonObject input, Integer id, boolean destroy, String value) {
        int qid = i(input, "id");
        if (id != null) {
            Answer a = next.stream().filter(x -> x.id == id && x.qid == qid).findFirst().orElseThrow(() -> unprocessable("unknown_answer", "Answer " + id + " does not exist"));
            if (destroy) next.remove(a); else a.value = value;
            return;
        }
        if (destroy) { next.removeIf(x -> x.qid == qid && value.equals(x.value)); return; }
        if (SINGLE_VALUE.contains(s(input, "input_type"))) next.removeIf(x -> x.qid == qid && x.optionId == null);
        else if (next.stream().anyMatch(x -> x.qid == qid && value.equals(x.value))) return;
        Answer a = new Answer(); a.id = st.next("answer"); a.qid = qid; a.value = value; next.add(a);
    }

    static void option(Store st, List<Answer> next, JsonObject input, JsonObject item) {
        int qid = i(input, "id"); Integer opt = i(item, "value"), id = i(item, "id");
        if (b(item, "_destroy", false)) { next.removeIf(x -> x.qid == qid && (id != null ? x.id == id : Objects.equals(x.optionId, opt))); return; }
        boolean known = false;
        for (JsonElement o : a(o(a(input, "option_group").get(0)), "options")) known |= Objects.equals(i(o(o), "id"), opt);
        if (!known) throw unprocessable("invalid_option", "Option " + opt + " does not belong to question " + qid);
        Answer a = next.stream().filter(x -> x.qid == qid && (id != null ? x.id == id : Objects.equals(x.optionId, opt))).findFirst().orElse(null);
        if (a == null) { a = new Answer(); a.id = st.next("answer"); a.qid = qid; next.add(a); }
        a.optionId = opt; a.extra = s(item, "extra_payload");
    }

    /** The client's jump rule: jump targets are hidden unless a selected option of a shown question points at them. */
    static boolean[] shown(List<JsonObject> inputs, List<Answer> answers) {
        boolean[] v = new boolean[inputs.size()];
        Arrays.fill(v, true);
        for (JsonObject in : inputs) for (JsonElement o : options(in)) for (JsonElement j : a(o(o), "jump")) if (j.getAsInt() - 1 < v.length && j.getAsInt() > 0) v[j.getAsInt() - 1] = false;
        for (int k = 0; k < inputs.size(); k++) {
            int qid = i(inputs.get(k), "id");
            for (JsonElement o : options(inputs.get(k))) {
                Integer oid = i(o(o), "id");
                if (v[k] && answers.stream().anyMatch(x -> x.qid == qid && Objects.equals(x.optionId, oid)))
                    for (JsonElement j : a(o(o), "jump")) if (j.getAsInt() - 1 < v.length && j.getAsInt() > 0) v[j.getAsInt() - 1] = true;
            }
        }
        return v;
    }

    static JsonArray options(JsonObject input) { return a(o(a(input, "option_group").get(0)), "options"); }

    /** Required answers, limits, formats, known uploads and locations, for the questions the user sees. */
    static void validate(Store st, Task t, List<Answer> answers) {
        boolean[] v = shown(t.inputs, answers);
        int order = 0;
        for (int k = 0; k < t.inputs.size(); k++) {
            if (!v[k]) continue;
            order++;
            JsonObject in = t.inputs.get(k), c = o(in, "constraints"), lim = o(c, "limit");
            String type = s(in, "input_type"), label = s(in, "label"); int qid = i(in, "id");
            if (type.equals("information")) continue;
            List<String> values = answers.stream().filter(x -> x.qid == qid && x.optionId == null && x.value != null).map(x -> x.value).collect(Collectors.toList());
            long chosen = answers.stream().filter(x -> x.qid == qid && x.optionId != null).count();
            String problem = null;
            if (values.isEmpty() && chosen == 0) { if (b(c, "is_required", false)) problem = label + " is required"; }
            else if (SINGLE_CHOICE.contains(type) && chosen > 1) problem = "Choose only one option for " + label;
            else {
                String lt = s(lim, "type"); Double min = d(lim, "min"), max = d(lim, "max");
                double n = chosen > 0 ? chosen : values.size();
                if ("selection".equals(lt) && (min != null && n < min || max != null && n > max)) problem = label + ": choose between " + fmt(min) + " and " + fmt(max);
                for (String val : values) {
                    if (problem != null) break;
                    double len = "word".equals(lt) ? (val.trim().isEmpty() ? 0 : val.trim().split("\\s+").length) : val.length();
                    if (("word".equals(lt) || "character".equals(lt)) && (min != null && len < min || max != null && len > max))
                        problem = label + ": between " + fmt(min) + " and " + fmt(max) + " " + lt + "s";
                    else if (s(c, "format") != null && !val.matches(s(c, "format"))) problem = label + " is not in the right format";
                    else if (type.equals("email") && !val.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) problem = label + " must be an e-mail address";
                    else if (type.equals("number") && !val.trim().matches("-?\\d+([.,]\\d+)?")) problem = label + " must be a number";
                    else if (type.equals("phone_number") && !val.replaceAll("[\\s()-]", "").matches("\\+?\\d{7,15}")) problem = label + " must be a phone number";
                    else if (type.startsWith("location_") && parsePoint(val) == null) problem = label + " must be a location";
                    else if (MEDIA.contains(type) && !st.uploadOk(val)) problem = label + ": the file was not uploaded";
                }
            }
            if (problem != null) throw unprocessable("question_incomplete", problem).with("question_order", order).with("validation_message", problem).with("question_id", qid);
        }
    }

    static String fmt(Double d) { return d == null ? "any" : d == Math.floor(d) ? String.valueOf(d.longValue()) : String.valueOf(d); }

    // ---------------- error reports ----------------
    static JsonArray subjectsFor(Store st, JsonArray src, Sub s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : src) {
            JsonObject x = e.getAsJsonObject().deepCopy(); int id = i(x, "id");
            JsonArray kids = subjectsFor(st, a(x, "children"), s);
            boolean used = b(x, "is_quota_dependent", false) && st.errReports.stream().anyMatch(q -> q.subId == s.id && q.subjectId == id);
            if (used || a(x, "children").size() > 0 && kids.size() == 0) continue;
            x.add("children", kids);
            out.add(x);
        }
        return out;
    }

    static Res errorSubjects(Req r) {
        Integer sid = r.qd("submission_id") == null ? null : r.qd("submission_id").intValue();
        if (sid == null) throw unprocessable("submission_id_missing", "submission_id is required");
        JsonArray l = subjectsFor(r.st, a(r.st.seed, "error_subjects"), own(r, sid));
        return json(200, obj("meta", meta(l.size(), l.size(), true, "error_subject"), "data", l));
    }

    static Res errorReport(Req r) {
        Store st = r.st; JsonObject in = r.part("error_report");
        Sub s = own(r, i(in, "submission_id"));
        JsonObject subj = i(in, "error_subject_id") == null ? null : st.errorSubjects.get(i(in, "error_subject_id"));
        if (subj == null) throw notFound("Error subject");
        if (a(subj, "children").size() > 0) throw unprocessable("subject_not_leaf", "Please choose a more specific subject");
        String desc = st(in, "description") == null ? "" : st(in, "description");
        JsonObject lim = o(o(subj, "description"), "limit");
        if (d(lim, "min") != null && desc.length() < d(lim, "min") || d(lim, "max") != null && desc.length() > d(lim, "max"))
            throw unprocessable("invalid_description", "Description must be between " + fmt(d(lim, "min")) + " and " + fmt(d(lim, "max")) + " characters");
        List<String> media = new ArrayList<>();
        for (JsonElement m : a(in, "media_urls")) media.add(m.getAsString());
        if (a(o(subj, "media"), "types").size() > 0 && media.isEmpty()) throw unprocessable("media_required", "Please add a photo, video or voice record");
        for (String m : media) if (!st.uploadOk(m)) throw unprocessable("unknown_upload", "The file was not uploaded: " + m);
        if (b(subj, "is_quota_dependent", false) && st.errReports.stream().anyMatch(q -> q.subId == s.id && q.subjectId == i(subj, "id")))
            throw unprocessable("already_reported", "You already reported this for the submission");
        ErrRep e = new ErrRep(); e.id = st.next("error_report"); e.userId = s.userId; e.subId = s.id; e.subjectId = i(subj, "id"); e.description = desc; e.media = media;
        st.errReports.add(e);
        JsonObject subjOut = subj.deepCopy(); subjOut.add("children", new JsonArray());
        return created(obj("id", e.id, "submission_id", s.id, "error_subject", subjOut, "description", desc, "media_urls", media), "error_report");
    }
}
