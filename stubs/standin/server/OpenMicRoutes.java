// Stand-in for the app's REST server (not the real one): open-mic questions, answers and reports under /c2c/mobile_api/.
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

final class OpenMicRoutes {
    private OpenMicRoutes() {}

    static final List<String> TYPES = List.of("single_text", "single_image", "multiple_text", "multiple_image");

    static void register(BountyServer s) {
        s.route("c2c", "GET", "v1/questions", USER, r -> page(r, r.st.questions.values().stream().filter(q -> q.ownerId != r.me().id && "active".equals(r.st.omStatus(q))
            && answerOf(r.st, q, r.me()) == null && r.st.omReports.stream().noneMatch(x -> x.qid == q.id && x.userId == r.me().id)).map(r.st::questionJson)));
        s.route("c2c", "GET", "v1/me/questions", USER, r -> page(r, r.st.questions.values().stream().filter(q -> q.ownerId == r.me().id).map(r.st::questionJson)));
        s.route("c2c", "POST", "v1/questions", USER, OpenMicRoutes::ask);
        s.route("c2c", "GET", "v1/me/submissions", USER, r -> page(r, r.st.omAnswers.stream().filter(a -> a.userId == r.me().id).map(a -> obj("id", a.id,
            "c_to_c_question", r.st.questionJson(r.st.questions.get(a.qid)), "created_at", iso(a.created),
            "c_to_c_answers", a.options.stream().map(o -> obj("c_to_c_question_option_id", o)).collect(Collectors.toList())))));
        s.route("c2c", "POST", "v1/submissions", USER, OpenMicRoutes::answer);
        s.route("c2c", "GET", "v1/report_subjects", USER, r -> { List<JsonElement> l = new ArrayList<>(r.st.reportSubjects.values()); return list(l, 0, l.size(), "report_subject"); });
        s.route("c2c", "POST", "v1/reports", USER, OpenMicRoutes::report);
    }

    /** Newest first, pages of om_page_size (default 10), page 1 when absent. */
    static Res page(Req r, java.util.stream.Stream<JsonObject> items) {
        List<JsonObject> l = items.sorted(Comparator.comparingInt((JsonObject o) -> -i(o, "id"))).collect(Collectors.toList());
        int size = (int) r.st.cd("om_page_size", 10), page = Math.max(1, r.qi("page", 1));
        return list(l, (page - 1) * size, size, "c_to_c");
    }

    static OMAns answerOf(Store st, OMQ q, User u) { return st.omAnswers.stream().filter(a -> a.qid == q.id && a.userId == u.id).findFirst().orElse(null); }

    static OMQ question(Req r, Integer id) { OMQ q = id == null ? null : r.st.questions.get(id); if (q == null) throw notFound("Question"); return q; }

    static Res ask(Req r) {
        Store st = r.st; JsonObject in = r.part("c_to_c_question");
        String title = st(in, "title"), label = st(in, "label"), type = st(in, "question_type"); Integer dur = i(in, "duration");
        if (blank(title) && blank(label)) throw unprocessable("title_missing", "Please write your question");
        if (!TYPES.contains(type)) throw unprocessable("invalid_question_type", "Question type is not valid");
        if (dur == null || dur <= 0 || dur > st.cd("om_max_duration", 10080)) throw unprocessable("invalid_duration", "Duration is not valid");
        JsonArray opts = a(in, "c_to_c_question_options_attributes").size() > 0 ? a(in, "c_to_c_question_options_attributes") : a(in, "c_to_c_question_options");
        if (opts.size() < 2 || opts.size() > st.cd("om_max_options", 6)) throw unprocessable("invalid_options", "Add between 2 and " + (int) st.cd("om_max_options", 6) + " choices");
        OMQ q = new OMQ();
        for (JsonElement e : opts) {
            OMOpt op = new OMOpt(); op.label = st(o(e), "label"); op.image = st(o(e), "image_url");
            if (type.endsWith("_text") && blank(op.label)) throw unprocessable("invalid_options", "Every choice needs a text");
            if (type.endsWith("_image") && (blank(op.image) || !st.uploadOk(op.image))) throw unprocessable("invalid_options", "Every choice needs an uploaded image");
            q.options.add(op);
        }
        q.id = st.next("question"); q.ownerId = r.me().id; q.title = blank(title) ? label : title; q.label = blank(label) ? title : label; q.type = type;
        q.duration = dur; q.started = st.now();
        for (OMOpt op : q.options) op.id = st.next("question_option");
        st.questions.put(q.id, q);
        return created(st.questionJson(q), "c_to_c_question");
    }

    static Res answer(Req r) {
        Store st = r.st; User u = r.me(); JsonObject in = r.part("c_to_c_submission");
        OMQ q = question(r, i(in, "c_to_c_question_id"));
        if (q.ownerId == u.id) throw unprocessable("own_question", "You can't answer your own question");
        if (!"active".equals(st.omStatus(q))) throw unprocessable("question_not_active", "This question is closed");
        if (answerOf(st, q, u) != null) throw unprocessable("already_answered", "You already answered this question");
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonElement e : a(in, "c_to_c_answers_attributes")) ids.add(i(o(e), "c_to_c_question_option_id"));
        Set<Integer> valid = q.options.stream().map(o -> o.id).collect(Collectors.toSet());
        if (!valid.containsAll(ids)) throw unprocessable("invalid_option", "Choice does not belong to this question");
        if (q.type.startsWith("single_") ? ids.size() != 1 : ids.isEmpty()) throw unprocessable("invalid_answer", q.type.startsWith("single_") ? "Choose exactly one answer" : "Choose at least one answer");
        OMAns a = new OMAns(); a.id = st.next("question_answer"); a.qid = q.id; a.userId = u.id; a.options = new ArrayList<>(ids); a.created = st.now();
        st.omAnswers.add(a);
        q.submissions++;
        for (OMOpt o : q.options) if (ids.contains(o.id)) o.count++;
        return created(st.questionJson(q), "c_to_c_question");
    }

    static Res report(Req r) {
        Store st = r.st; User u = r.me(); JsonObject in = r.part("c_to_c_report");
        OMQ q = question(r, i(in, "c_to_c_question_id"));
        Integer sid = i(in, "c_to_c_report_subject_id");
        if (sid == null || !st.reportSubjects.containsKey(sid)) throw notFound("Report subject");
        if (q.ownerId == u.id) throw unprocessable("own_question", "You can't report your own question");
        if (st.omReports.stream().anyMatch(x -> x.qid == q.id && x.userId == u.id)) throw unprocessable("already_reported", "You already reported this question");
        String desc = s(in, "description");
        if (desc != null && desc.length() > 1000) throw unprocessable("invalid_description", "Description is too long");
        OMRep rep = new OMRep(); rep.id = st.next("question_report"); rep.qid = q.id; rep.userId = u.id; rep.subjectId = sid; rep.description = desc;
        st.omReports.add(rep);
        if (st.omReports.stream().filter(x -> x.qid == q.id).map(x -> x.userId).distinct().count() >= st.cd("om_block_reports", 3)) q.blocked = true;
        return created(obj("id", rep.id, "c_to_c_question_id", q.id, "c_to_c_report_subject_id", sid, "description", desc), "c_to_c_report");
    }
}
