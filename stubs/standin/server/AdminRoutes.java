// Stand-in for the app's REST server (not the real one): loopback-only back-office routes under /__admin/.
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

/** Back-office actions no client call makes: review, payout, blocking, ending sessions, maintenance, clock, and reading "sent" codes. */
final class AdminRoutes {
    private AdminRoutes() {}

    static final List<String> NOTICE_TYPES = List.of("submission_accepted", "submission_rejected", "payment_request_completed", "payment_request_rejected", "new_version", "custom");

    static void register(BountyServer s) {
        s.route("admin", "GET", "state", NONE, r -> json(200, r.st.state()));
        s.route("admin", "POST", "reset", NONE, r -> { r.srv.reset(); return json(200, r.srv.store().state()); });
        s.route("admin", "POST", "clock/advance", NONE, r -> {
            Double sec = d(r.body(), "seconds");
            if (sec == null || sec < 0) throw unprocessable("invalid_seconds", "seconds must be >= 0");
            r.st.clockOffset += (long) (sec * 1000); r.st.sweep();
            return json(200, obj("time", iso(r.st.now()), "clock_offset_seconds", r.st.clockOffset / 1000));
        });
        s.route("admin", "POST", "maintenance", NONE, r -> {
            r.st.maintenance = b(r.body(), "enabled", true);
            if (!blank(s(r.body(), "message"))) r.st.maintenanceMessage = s(r.body(), "message");
            return json(200, obj("enabled", r.st.maintenance, "message", r.st.maintenanceMessage));
        });
        s.route("admin", "POST", "config", NONE, r -> { r.body().entrySet().forEach(e -> r.st.cfg.add(e.getKey(), e.getValue())); return json(200, r.st.cfg); });
        s.route("admin", "GET", "outbox", NONE, r -> json(200, el(r.st.outbox.stream().filter(m -> (r.q("to") == null || r.q("to").equalsIgnoreCase(s(m, "to")))
            && (r.q("user_id") == null || r.q("user_id").equals(s(m, "user_id")))).collect(Collectors.toList()))));
        s.route("admin", "GET", "users", NONE, r -> json(200, el(r.st.users.values().stream().filter(u -> r.q("email") == null || r.q("email").equalsIgnoreCase(u.email))
            .map(u -> { JsonObject o = r.st.userJson(u); o.addProperty("is_blocked", u.blocked); o.addProperty("identity_pending", u.identityPending); return o; }).collect(Collectors.toList()))));
        s.route("admin", "POST", "users/{}/{}", NONE, AdminRoutes::userAction);
        s.route("admin", "GET", "submissions", NONE, r -> json(200, el(r.st.subs.values().stream().filter(x -> r.q("status") == null || r.q("status").equals(x.status))
            .map(x -> { JsonObject o = r.st.subJson(x); o.addProperty("user_id", x.userId); return o; }).collect(Collectors.toList()))));
        s.route("admin", "POST", "submissions/{}/{}", NONE, AdminRoutes::review);
        s.route("admin", "GET", "payment_requests", NONE, r -> json(200, el(r.st.payReqs.values().stream().filter(x -> r.q("status") == null || r.q("status").equals(x.status))
            .map(x -> { JsonObject o = r.st.payReqJson(x); o.addProperty("user_id", x.userId); o.add("payment_information", r.st.payInfoJson(r.st.payInfos.get(x.infoId))); return o; })
            .collect(Collectors.toList()))));
        s.route("admin", "POST", "payment_requests/{}/{}", NONE, AdminRoutes::payout);
        s.route("admin", "POST", "notifications", NONE, r -> {
            User u = user(r, i(r.body(), "user_id")); String type = s(r.body(), "type") == null ? "custom" : s(r.body(), "type");
            if (!NOTICE_TYPES.contains(type) || blank(s(r.body(), "title")) || blank(s(r.body(), "description"))) throw unprocessable("invalid_notification", "type, title and description are required");
            r.st.notify(u.id, type, s(r.body(), "title"), s(r.body(), "description"), null, null);
            return json(201, r.st.noticeJson(r.st.notices.get(r.st.notices.size() - 1)));
        });
        s.route("admin", "POST", "questions/{}/block", NONE, r -> { OMQ q = r.st.questions.get(r.id(0)); if (q == null) throw notFound("Question"); q.blocked = true; return json(200, r.st.questionJson(q)); });
    }

    static User user(Req r, Integer id) { User u = id == null ? null : r.st.users.get(id); if (u == null) throw notFound("User"); return u; }

    static Res userAction(Req r) {
        User u = user(r, r.id(0));
        switch (r.var(1)) {
            case "block": u.blocked = true; break;
            case "unblock": u.blocked = false; break;
            case "sign_out": r.st.revokeAll(u); break;
            case "verify_identity": u.verified = true; u.identityPending = false; break;
            default: throw notFound("Action " + r.var(1));
        }
        return json(200, obj("id", u.id, "is_blocked", u.blocked, "is_identity_verified", u.verified));
    }

    /** accept: reward and XP go to the user; reject: a message, optional notes per question, and whether the user may edit and resubmit. */
    static Res review(Req r) {
        Store st = r.st; Sub s = st.subs.get(r.id(0));
        if (s == null) throw notFound("Submission");
        if (!s.status.equals("submitted")) throw unprocessable("invalid_transition", "Only a submitted submission can be reviewed; this one is " + s.status);
        Task t = st.tasks.get(s.taskId); User u = st.users.get(s.userId);
        JsonObject cur = st.currency(st.countryOf(st.projects.get(t.projectId)));
        if (r.var(1).equals("accept")) {
            s.status = "accepted"; s.editable = false;
            u.unpaid = round2(u.unpaid + t.amount);
            u.xp.add(new long[]{st.now(), t.xp});
            st.notify(u.id, "submission_accepted", "Submission accepted", "Your submission for \"" + s(t.seed, "title") + "\" was accepted. " + t.amount + " "
                + s(cur, "iso_code") + " was added to your balance.", s.id, null);
        } else if (r.var(1).equals("reject")) {
            JsonObject in = r.body();
            JsonArray notes = new JsonArray();
            Set<Integer> qids = t.inputs.stream().map(x -> i(x, "id")).collect(Collectors.toSet());
            for (JsonElement n : a(in, "evaluation_notes")) {
                if (!qids.contains(i(o(n), "question_id"))) throw unprocessable("unknown_question", "Note for a question not in the task: " + s(o(n), "question_id"));
                notes.add(obj("question_id", i(o(n), "question_id"), "note", s(o(n), "note")));
            }
            s.status = "rejected"; s.editable = b(in, "editable", false) || b(in, "is_editable", false); s.notes = notes;
            s.validation = blank(s(in, "validation_message")) ? "Your submission did not meet the task requirements" : s(in, "validation_message");
            st.notify(u.id, "submission_rejected", "Submission rejected", "Your submission for \"" + s(t.seed, "title") + "\" was rejected: " + s.validation, s.id, null);
        } else throw notFound("Action " + r.var(1));
        s.updated = st.now();
        return json(200, st.subJson(s));
    }

    static Res payout(Req r) {
        Store st = r.st; PayReq q = st.payReqs.get(r.id(0));
        if (q == null) throw notFound("Payment request");
        if (!q.status.equals("pending")) throw unprocessable("invalid_transition", "This payment request is " + q.status);
        User u = st.users.get(q.userId);
        String amount = q.amount + " " + s(st.currency(st.countryOf(u)), "iso_code");
        u.claimed = round2(u.claimed - q.amount);
        if (List.of("fulfil", "fulfill", "pay").contains(r.var(1))) {
            q.status = "fulfilled"; u.paid = round2(u.paid + q.amount);
            st.notify(u.id, "payment_request_completed", "Payment sent", "Your withdrawal of " + amount + " was paid.", null, q.id);
        } else if (r.var(1).equals("reject")) {
            q.status = "rejected"; q.reason = blank(s(r.body(), "reason")) ? "The payment details could not be used" : s(r.body(), "reason");
            u.unpaid = round2(u.unpaid + q.amount);
            st.notify(u.id, "payment_request_rejected", "Payment rejected", "Your withdrawal of " + amount + " was rejected: " + q.reason, null, q.id);
        } else { u.claimed = round2(u.claimed + q.amount); throw notFound("Action " + r.var(1)); }
        return json(200, st.payReqJson(q));
    }
}
