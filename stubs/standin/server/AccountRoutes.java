// Stand-in for the app's REST server (not the real one): status, accounts, tokens, profile, codes, money and social routes.
package standin.server;

import com.google.gson.*;
import java.math.BigInteger;
import java.util.*;
import java.util.stream.Collectors;
import standin.server.BountyServer.Req;
import standin.server.BountyServer.Res;
import standin.server.Store.*;
import static standin.server.BountyServer.*;
import static standin.server.BountyServer.Auth.*;
import static standin.server.Json.*;

final class AccountRoutes {
    private AccountRoutes() {}

    static final Map<String, List<String>> PAYMENT_KEYS = Map.of("bank", List.of("first_name", "last_name", "iban"),
        "bank_swift", List.of("first_name", "last_name", "bank_name", "swift"), "papara", List.of("first_name", "last_name", "papara_account_number"),
        "ininal", List.of("first_name", "last_name", "ininal_card_number"), "paypal", List.of(), "paytm", List.of(), "amazon_gift_card", List.of(),
        "flipkart", List.of(), "trendyol_gift_card", List.of());

    static void register(BountyServer s) {
        s.app("GET", "v1/status", OPTIONAL, AccountRoutes::status);
        s.app("POST", "v1/devices", USER, AccountRoutes::device);
        s.app("POST", "v1/users", NONE, AccountRoutes::signUp);
        s.app("GET", "v1/users/me", USER, r -> ok(r.st.userJson(r.me()), "user"));
        s.app("GET", "v1/users/me/profile", USER, r -> ok(r.st.userJson(r.me()), "user"));
        s.app("PATCH", "v1/users/me", USER, AccountRoutes::patchMe);
        s.app("PUT", "v1/users/facebook", NONE, AccountRoutes::facebook);
        s.app("PUT", "v1/users/google", NONE, AccountRoutes::google);
        s.app("POST", "v1/users/sign_out", USER, AccountRoutes::signOut);
        s.app("POST", "v1/tokens", NONE, AccountRoutes::login);
        s.app("POST", "v1/tokens/exchange", NONE, AccountRoutes::exchange);
        s.app("POST", "v1/reset_passwords", NONE, AccountRoutes::resetSend);
        s.app("PATCH", "v1/reset_passwords/{}", NONE, AccountRoutes::resetApply);
        s.app("POST", "v1/phone_number_verifications", USER, AccountRoutes::phoneSend);
        s.app("PATCH", "v1/phone_number_verifications/{}", USER, AccountRoutes::phoneVerify);
        s.app("GET", "v1/users/me/identity_verification_form", USER, r -> ok(o(r.st.seed, "identity_form"), "identity_verification_form"));
        s.app("POST", "v1/identity_verifications", USER, AccountRoutes::verifyIdentity);
        s.app("GET", "v1/countries", NONE, r -> { List<JsonElement> l = new ArrayList<>(); r.st.countries.values().forEach(c -> l.add(r.st.countryJson(c))); return list(l, 0, l.size(), "country"); });
        s.app("GET", "v1/countries/{}", NONE, r -> ok(r.st.countryJson(country(r, r.id(0))), "country"));
        s.app("GET", "v1/statistics", NONE, AccountRoutes::statistics);
        s.app("GET", "v1/leaderboards/{}", USER, AccountRoutes::leaderboard);
        s.app("GET", "v1/notifications", USER, AccountRoutes::notifications);
        s.app("POST", "v1/referral_codes", USER, AccountRoutes::referralCode);
        s.app("GET", "v1/referral_codes/{}", OPTIONAL, AccountRoutes::referralCheck);
        s.app("GET", "v1/payment_informations", USER, r -> {
            List<JsonElement> l = r.st.payInfos.values().stream().filter(p -> p.userId == r.me().id && !p.deleted).map(r.st::payInfoJson).collect(Collectors.toList());
            return list(l, 0, l.size(), "payment_information");
        });
        s.app("POST", "v1/payment_informations", USER, r -> { PayInfo p = new PayInfo(); fillPayInfo(r, p); p.id = r.st.next("payment_information"); p.userId = r.me().id; r.st.payInfos.put(p.id, p); return created(r.st.payInfoJson(p), "payment_information"); });
        s.app("PATCH", "v1/payment_informations/{}", USER, r -> { PayInfo p = ownPayInfo(r, r.id(0)); fillPayInfo(r, p); return ok(r.st.payInfoJson(p), "payment_information"); });
        s.app("DELETE", "v1/payment_informations/{}", USER, AccountRoutes::deletePayInfo);
        s.app("POST", "v1/payment_requests", USER, AccountRoutes::paymentRequest);
    }

    static JsonObject country(Req r, int id) { JsonObject c = r.st.countries.get(id); if (c == null) throw notFound("Country"); return c; }

    // ---------------- status and devices ----------------
    static Res status(Req r) {
        Store st = r.st; User u = r.user;
        JsonObject o = obj("endpoints", obj("phone_number_verifications", obj("is_enabled", true, "enabled", true)),
            "force_update", obj("is_required", versionLess(r.h("X-Client-Version"), st.cs("min_client_version")),
                "description", "A new version of the app is available. Please update to continue."),
            "system", obj("dist_diff", st.cd("dist_diff", 0.5), "otp_too_many_requests_time", st.cd("otp_too_many_requests_time", 3), "time", iso(st.now())),
            "environment", "stub");
        if (u != null) {
            Sub a = st.workingSub(u); JsonObject c = st.countryOf(u);
            o.add("personal", obj("is_c2c_visible", st.cb("is_c2c_visible"), "force_phone_number_verification", st.cb("force_phone_number_verification"),
                "active_submission", a == null ? null : st.subJson(a), "is_referral_friends_visible", st.cb("is_referral_friends_visible"),
                "is_leaderboard_visible", st.cb("is_leaderboard_visible"), "is_identity_verified", u.verified, "country_support_url", s(c, "support_url"),
                "is_blocked", u.blocked, "unread_notification_count", (int) st.notices.stream().filter(n -> n.userId == u.id && !n.read).count(),
                "is_identity_verification_visible", st.cb("is_identity_verification_visible") && !u.verified, "country_support", s(c, "support_url") != null));
        }
        return ok(o, "status");
    }

    static boolean versionLess(String have, String min) {
        if (blank(have) || blank(min)) return false;
        String[] a = have.trim().split("[.-]"), b = min.trim().split("[.-]");
        for (int k = 0; k < Math.max(a.length, b.length); k++) {
            int x = k < a.length && a[k].matches("\\d+") ? Integer.parseInt(a[k]) : 0, y = k < b.length && b[k].matches("\\d+") ? Integer.parseInt(b[k]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    static Res device(Req r) {
        JsonObject d = r.body().deepCopy(); User u = r.me();
        String id = st(d, "id");
        if (blank(id)) throw unprocessable("device_id_missing", "Device id is required");
        if (has(d, "language")) d.addProperty("language", s(d, "language").toLowerCase(Locale.ROOT));
        JsonObject stored = d.deepCopy(); stored.addProperty("user_id", u.id); stored.addProperty("updated_at", iso(r.st.now()));
        r.st.devices.put(id, stored);
        u.device = d;
        return none();
    }

    // ---------------- accounts and tokens ----------------
    static void checkEmail(String email) {
        if (blank(email) || !email.trim().matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) throw unprocessable("invalid_email", "Please enter a valid e-mail address");
    }

    static void checkPassword(Store st, String pw) {
        int min = (int) st.cd("password_min_length", 6);
        if (pw == null || pw.length() < min) throw unprocessable("password_too_short", "Password must be at least " + min + " characters");
    }

    /** "+<digits>", with the country's calling code put in front of a national number. */
    static String phone(String raw, JsonObject country) {
        String p = raw.replaceAll("[\\s()-]", "");
        if (!p.startsWith("+") && country != null && s(country, "phone_code") != null) p = "+" + s(country, "phone_code").replace("+", "") + p.replaceFirst("^0+", "");
        if (!p.matches("\\+?\\d{7,15}")) throw unprocessable("invalid_phone_number", "Please enter a valid phone number");
        return p.startsWith("+") ? p : "+" + p;
    }

    static Res signUp(Req r) {
        Store st = r.st; JsonObject in = r.part("user");
        String email = st(in, "email"), first = st(in, "first_name"), last = st(in, "last_name");
        checkEmail(email);
        if (st.userByEmail(email) != null) throw unprocessable("email_taken", "Email has already been taken");
        checkPassword(st, s(in, "password"));
        if (blank(first) || blank(last)) throw unprocessable("name_missing", "First and last name are required");
        JsonObject c = blank(s(in, "country_code")) && !has(in, "country_id") ? st.defaultCountry() : st.countryIn(in);
        if (c == null) throw unprocessable("unknown_country", "Your country is not supported");
        User referrer = referrer(st, in);
        String newPhone = blank(s(in, "phone_number")) ? null : phone(s(in, "phone_number"), c);
        User u = st.newUser(email, s(in, "password"), first, last, c);
        u.newPhone = newPhone; u.referredBy = referrer == null ? null : referrer.id;
        u.locale = lower(blank(s(in, "locale")) ? r.h("Accept-Language") : s(in, "locale"));
        u.loc = loc(in.get("location")) != null ? loc(in.get("location")) : r.geo();
        return created(withToken(st, u), "user");
    }

    /** The user whose invite code a sign-up names, or null when it names none; an unknown code is refused. */
    static User referrer(Store st, JsonObject in) {
        User referrer = null;
        for (String k : List.of("referral_code", "invite_code", "referrer_code")) if (!blank(s(in, k))) {
            referrer = byReferral(st, s(in, k));
            if (referrer == null) throw unprocessable("invalid_referral_code", "Invite code is not valid");
        }
        return referrer;
    }

    static String lower(String s) { return s == null ? null : s.trim().toLowerCase(Locale.ROOT); }

    static JsonObject withToken(Store st, User u) { JsonObject o = st.userJson(u); o.addProperty("access_token", st.openSession(u)); return o; }

    static JsonObject tokenJson(Store st, User u) {
        return obj("access_token", st.openSession(u), "token_type", "bearer", "created_at", st.now() / 1000, "scopes", arr("user"));
    }

    static Res login(Req r) {
        JsonObject in = r.part("user"); User u = r.st.userByEmail(s(in, "email"));
        if (u == null || !r.st.passwordOk(u, s(in, "password"))) throw unprocessable("invalid_credentials", "Invalid email or password");
        return ok(tokenJson(r.st, u), "access_token");
    }

    static Res exchange(Req r) {
        String old = st(r.body(), "access_token");
        Integer uid = old == null ? null : r.st.sessions.remove(old);
        if (uid == null || !r.st.users.containsKey(uid)) throw err(401, "invalid_token", "Your session has expired, please sign in again");
        return ok(tokenJson(r.st, r.st.users.get(uid)), "access_token");
    }

    static User socialUser(Req r, JsonObject in, String email) {
        Store st = r.st;
        String first = blank(st(in, "first_name")) ? email.substring(0, email.indexOf('@')) : st(in, "first_name");
        JsonObject c = st.countryIn(in); User referrer = referrer(st, in);
        User u = st.newUser(email, null, first, blank(st(in, "last_name")) ? "" : st(in, "last_name"), c);
        u.referredBy = referrer == null ? null : referrer.id;
        u.locale = lower(blank(s(in, "locale")) ? r.h("Accept-Language") : s(in, "locale"));
        u.photo = s(in, "profile_picture_url");
        return u;
    }

    static Res google(Req r) {
        JsonObject in = r.part("user"); String email = st(in, "email");
        checkEmail(email);
        User u = r.st.userByEmail(email); boolean fresh = u == null;
        if (fresh) u = socialUser(r, in, email);
        u.googleId = email;
        if (loc(in.get("location")) != null) u.loc = loc(in.get("location"));
        return fresh ? created(withToken(r.st, u), "user") : ok(withToken(r.st, u), "user");
    }

    /** Facebook: known fb_id signs in; a new e-mail signs up; an e-mail of another account needs the link code (X-Fix-With) sent to it. */
    static Res facebook(Req r) {
        Store st = r.st; JsonObject in = r.part("user");
        String fbId = blank(st(in, "fb_id")) ? st(in, "fb_token") : st(in, "fb_id");
        if (blank(fbId)) throw unprocessable("facebook_token_missing", "Facebook sign-in failed, please try again");
        User u = st.users.values().stream().filter(x -> fbId.equals(x.fbId)).findFirst().orElse(null);
        boolean fresh = false;
        if (u == null) {
            String email = st(in, "email");
            if (blank(email)) throw unprocessable("facebook_email_missing", "Your Facebook account has no e-mail address; please sign up with e-mail");
            checkEmail(email);
            u = st.userByEmail(email);
            if (u != null) {
                String fix = r.h("X-Fix-With");
                if (blank(fix)) {
                    String code = Store.digits(6);
                    Code k = new Code(); k.kind = "facebook_link"; k.code = code; k.target = u.email; k.userId = u.id; k.created = st.now(); k.expires = st.now() + 3_600_000L;
                    st.codes.add(k);
                    st.sendCode("email", u.email, u.id, code, "Code to connect Facebook to your account: " + code);
                    throw unprocessable("facebook_connect_required", "This e-mail already has an account. Enter the code we e-mailed you to connect Facebook.");
                }
                User target = u;
                Code k = st.codes.stream().filter(x -> x.kind.equals("facebook_link") && x.userId == target.id && !x.used && x.expires > st.now() && x.code.equals(fix.trim()))
                    .findFirst().orElseThrow(() -> err(404, "verification_code_not_found", "The code is not valid"));
                k.used = true;
            } else { u = socialUser(r, in, email); fresh = true; }
            u.fbId = fbId;
        }
        if (loc(in.get("location")) != null) u.loc = loc(in.get("location"));
        return fresh ? created(withToken(st, u), "user") : ok(withToken(st, u), "user");
    }

    static Res signOut(Req r) {
        r.st.sessions.remove(r.token);
        String devId = st(r.part("device"), "id");
        JsonObject d = devId == null ? null : r.st.devices.get(devId);
        if (d != null && Objects.equals(i(d, "user_id"), r.me().id)) { d.remove("firebase_token"); d.remove("user_id"); }
        if (r.me().device != null && (devId == null || devId.equals(s(r.me().device, "id")))) r.me().device.remove("firebase_token");
        return none();
    }

    // ---------------- profile ----------------
    static Res patchMe(Req r) {
        Store st = r.st; User u = r.me(); JsonObject in = r.part("user");
        if (in.size() == 0) throw unprocessable("empty_update", "Nothing to update");
        if (has(in, "current_password") || has(in, "password_confirmation") || !blank(s(in, "password"))) {
            if (u.hash != null && !st.passwordOk(u, s(in, "current_password"))) throw unprocessable("invalid_current_password", "Current password is not correct");
            if (has(in, "password_confirmation") && !Objects.equals(s(in, "password"), s(in, "password_confirmation")))
                throw unprocessable("password_mismatch", "Password confirmation does not match");
            checkPassword(st, s(in, "password"));
            st.setPassword(u, s(in, "password"));
            st.sessions.values().removeIf(id -> id == u.id);
            st.sessions.put(r.token, u.id);
        } else if (in.keySet().equals(Set.of("location"))) {
            double[] p = loc(in.get("location"));
            if (p == null) throw unprocessable("invalid_location", "Location is not valid");
            u.loc = p;
        } else {
            boolean completion = Set.of("birthdate", "gender").containsAll(in.keySet());
            String gender = lower(s(in, "gender"));
            if (completion && (blank(gender) || blank(s(in, "birthdate")))) throw unprocessable("profile_incomplete", "Gender and birth date are required");
            for (String k : List.of("first_name", "last_name")) if (has(in, k) && blank(s(in, k))) throw unprocessable("name_missing", "Name can't be blank");
            if (!blank(gender) && !List.of("male", "female", "other").contains(gender)) throw unprocessable("invalid_gender", "Gender is not valid");
            Long birth = null;
            if (!blank(s(in, "birthdate"))) {
                birth = parseDate(s(in, "birthdate"));
                if (birth == null || birth > st.now() || birth < -2_208_988_800_000L) throw unprocessable("invalid_birthdate", "Birth date is not valid");
            }
            String photo = st(in, "profile_picture_url");
            if (!blank(photo) && !photo.equals(u.photo) && !st.uploadOk(photo)) throw unprocessable("invalid_profile_picture", "Profile picture must be uploaded first");
            JsonObject set = o(in, "settings");
            if (has(set, "push_notification_radius") && (i(set, "push_notification_radius") == null || i(set, "push_notification_radius") < 0))
                throw unprocessable("invalid_settings", "Notification radius is not valid");
            if (has(in, "first_name")) u.first = st(in, "first_name");
            if (has(in, "last_name")) u.last = st(in, "last_name");
            if (!blank(gender)) u.gender = gender;
            if (birth != null) u.birth = birth;
            if (!blank(photo)) u.photo = photo;
            if (has(in, "city")) u.city = st(in, "city");
            if (has(in, "district")) u.district = st(in, "district");
            if (has(in, "region")) u.region = st(in, "region");
            if (has(in, "locale")) u.locale = lower(s(in, "locale"));
            if (has(in, "status_message")) u.statusMessage = s(in, "status_message");
            if (has(in, "ssn")) u.ssn = st(in, "ssn");
            for (String k : List.of("push_notification_enabled", "email_notification_enabled")) if (has(set, k)) u.settings.addProperty(k, b(set, k, true));
            if (has(set, "push_notification_radius")) u.settings.addProperty("push_notification_radius", i(set, "push_notification_radius"));
        }
        return ok(st.userJson(u), "user");
    }

    static Res verifyIdentity(Req r) {
        Store st = r.st; User u = r.me(); JsonObject form = o(st.seed, "identity_form"), data = r.part("data");
        if (u.verified) throw unprocessable("already_verified", "Your profile is already verified");
        if (!String.valueOf(s(form, "identity_type")).equalsIgnoreCase(String.valueOf(s(r.body(), "identity_type"))))
            throw unprocessable("invalid_identity_type", "Identity type is not valid");
        for (JsonElement f : a(o(form, "identity_form"), "fields"))
            if (!"label".equals(s(o(f), "field_type")) && blank(s(data, s(o(f), "field_name"))))
                throw unprocessable("field_missing", s(o(f), "label") + " is required");
        if (st.cb("identity_auto_approve")) u.verified = true; else u.identityPending = true;
        return none();
    }

    // ---------------- password reset and phone verification ----------------
    static Res resetSend(Req r) {
        Store st = r.st; User u = st.userByEmail(s(r.part("user"), "email"));
        if (u == null) throw err(404, "email_not_found", "No account with this e-mail address");
        Code k = new Code(); k.kind = "reset"; k.code = Store.letters(6); k.target = u.email; k.userId = u.id; k.created = st.now();
        k.expires = st.now() + (long) (st.cd("reset_ttl_minutes", 60) * 60_000);
        st.codes.add(k);
        st.sendCode("email", u.email, u.id, k.code, "Your password reset code is " + k.code);
        return none();
    }

    static Res resetApply(Req r) {
        Store st = r.st;
        Code k = st.codes.stream().filter(x -> x.kind.equals("reset") && !x.used && x.expires > st.now() && x.code.equalsIgnoreCase(r.var(0).trim()))
            .findFirst().orElseThrow(() -> err(404, "verification_code_not_found", "The code is not valid or has expired"));
        String pw = s(r.part("user"), "password");
        checkPassword(st, pw);
        User u = st.users.get(k.userId);
        st.setPassword(u, pw);
        k.used = true;
        st.revokeAll(u);
        return none();
    }

    static Res phoneSend(Req r) {
        Store st = r.st; User u = r.me();
        String raw = st(r.part("phone_number_verification"), "phone_number");
        if (blank(raw)) throw unprocessable("invalid_phone_number", "Please enter a valid phone number");
        String p = phone(raw, st.countryOf(u));
        if (st.users.values().stream().anyMatch(x -> x != u && p.equals(x.phone))) throw unprocessable("phone_number_taken", "This phone number is already in use");
        long wait = (long) (st.cd("otp_too_many_requests_time", 3) * 60_000);
        Code last = st.codes.stream().filter(x -> x.kind.equals("otp") && x.userId == u.id && !x.used && x.target.equals(p) && st.now() - x.created < wait).findFirst().orElse(null);
        if (last != null) throw err(429, "too_many_requests", "Please wait before asking for a new code");
        st.codes.stream().filter(x -> x.kind.equals("otp") && x.userId == u.id).forEach(x -> x.used = true);
        Code k = new Code(); k.kind = "otp"; k.code = Store.digits(6); k.target = p; k.userId = u.id; k.created = st.now();
        k.expires = st.now() + (long) (st.cd("otp_ttl_minutes", 10) * 60_000);
        st.codes.add(k);
        u.newPhone = p;
        st.sendCode("sms", p, u.id, k.code, "Your verification code is " + k.code);
        return created(obj("id", st.codes.size(), "phone_number", p, "expires_at", iso(k.expires), "resend_after", wait / 1000, "status", "pending"), "phone_number_verification");
    }

    static Res phoneVerify(Req r) {
        Store st = r.st; User u = r.me();
        Code k = st.codes.stream().filter(x -> x.kind.equals("otp") && x.userId == u.id && !x.used && x.expires > st.now()).findFirst()
            .orElseThrow(() -> err(404, "verification_code_not_found", "No pending verification; please ask for a new code"));
        if (k.attempts >= 5) { k.used = true; throw unprocessable("too_many_attempts", "Too many wrong codes; please ask for a new code"); }
        if (!k.code.equals(r.var(0).trim())) { k.attempts++; throw err(404, "verification_code_not_found", "The code is not correct"); }
        if (st.users.values().stream().anyMatch(x -> x != u && k.target.equals(x.phone))) throw unprocessable("phone_number_taken", "This phone number is already in use");
        k.used = true; u.phone = k.target; u.newPhone = null;
        return ok(st.userJson(u), "user");
    }

    // ---------------- social ----------------
    static Res statistics(Req r) {
        JsonObject names = new JsonObject();
        for (String[] g : new String[][]{{"male", "man"}, {"female", "woman"}}) {
            Map<String, Long> c = r.st.users.values().stream().filter(u -> g[0].equals(u.gender) && !blank(u.first)).collect(Collectors.groupingBy(u -> u.first, TreeMap::new, Collectors.counting()));
            Map.Entry<String, Long> top = c.entrySet().stream().max(Map.Entry.comparingByValue()).orElse(null);
            names.add(g[1], top == null ? obj("count", 0) : obj("first_name", top.getKey(), "count", top.getValue()));
        }
        OptionalDouble age = r.st.users.values().stream().filter(u -> u.birth != null).mapToDouble(u -> (r.st.now() - u.birth) / (365.2425 * 86_400_000)).average();
        return ok(obj("first_name", names, "average_age", age.isPresent() ? Math.round(age.getAsDouble() * 10) / 10.0 : null), "statistics");
    }

    static Res leaderboard(Req r) {
        Store st = r.st; User me = r.me(); String type = r.var(0).toLowerCase(Locale.ROOT);
        Collection<User> pool;
        if (type.equals("global")) pool = st.users.values();
        else if (type.equals("city")) pool = st.users.values().stream().filter(u -> blank(me.city) ? u.countryId == me.countryId : me.city.equalsIgnoreCase(u.city)).collect(Collectors.toList());
        else if (type.equals("friends")) pool = st.users.values().stream().filter(u -> u == me || Objects.equals(u.referredBy, me.id) || Objects.equals(me.referredBy, u.id)).collect(Collectors.toList());
        else throw notFound("Leaderboard " + type);
        String w = String.valueOf(r.q("leaderboard_type")).toLowerCase(Locale.ROOT);
        long from = Long.MIN_VALUE, to = Long.MAX_VALUE;
        if (List.of("this_week", "weekly", "week", "current_week", "0").contains(w)) from = st.weekStart(0);
        else if (List.of("last_week", "previous_week", "1").contains(w)) { from = st.weekStart(1); to = st.weekStart(0); }
        List<User> ranked = st.ranked(pool, from, to);
        if (!ranked.contains(me)) ranked.add(me);
        int at = ranked.indexOf(me);
        JsonArray top = new JsonArray();
        for (int k = 0; k < Math.min(ranked.size(), (int) st.cd("leaderboard_size", 20)); k++) top.add(ranked(st, ranked, k, from, to));
        return ok(obj("me", ranked(st, ranked, at, from, to), "previous", at > 0 ? ranked(st, ranked, at - 1, from, to) : null, "top", top), "leaderboard");
    }

    static JsonObject ranked(Store st, List<User> l, int k, long from, long to) { JsonObject o = st.publicUser(l.get(k), from, to); o.addProperty("rank", k + 1); return o; }

    static Res notifications(Req r) {
        List<Notice> mine = r.st.notices.stream().filter(n -> n.userId == r.me().id).sorted(Comparator.comparingInt((Notice n) -> -n.id)).collect(Collectors.toList());
        int off = r.qi("offset", 0), lim = r.qi("limit", 20);
        List<JsonElement> out = mine.stream().map(r.st::noticeJson).collect(Collectors.toList());
        mine.subList(Math.min(off, mine.size()), (int) Math.min(mine.size(), (long) off + lim)).forEach(n -> n.read = true);
        return list(out, off, lim, "notification");
    }

    static User byReferral(Store st, String code) {
        return st.users.values().stream().filter(u -> u.referral != null && u.referral.equalsIgnoreCase(code.trim())).findFirst().orElse(null);
    }

    static Res referralCode(Req r) {
        User u = r.me();
        while (u.referral == null) { String c = Store.letters(6); if (byReferral(r.st, c) == null) u.referral = c; }
        return ok(obj("referral_code", u.referral), "referral_code");
    }

    static Res referralCheck(Req r) {
        User u = byReferral(r.st, r.var(0));
        if (u == null || u.blocked) throw notFound("Invite code");
        if (r.user == u) throw unprocessable("own_referral_code", "You can't use your own invite code");
        return ok(r.st.publicUser(u, Long.MIN_VALUE, Long.MAX_VALUE), "user");
    }

    // ---------------- money ----------------
    static PayInfo ownPayInfo(Req r, Integer id) {
        PayInfo p = id == null ? null : r.st.payInfos.get(id);
        if (p == null || p.deleted || p.userId != r.me().id) throw notFound("Payment information");
        return p;
    }

    static void fillPayInfo(Req r, PayInfo p) {
        JsonObject in = r.part("payment_information"), data = o(in, "data");
        String type = st(in, "payment_type"), title = st(in, "title");
        if (type == null && p.type != null) type = p.type;
        if (type == null || !PAYMENT_KEYS.containsKey(type)) throw unprocessable("invalid_payment_type", "Payment type is not valid");
        boolean allowed = false;
        for (JsonElement t : a(r.st.countryOf(r.me()), "payment_types")) allowed |= t.getAsString().equals(type);
        if (!allowed) throw unprocessable("payment_type_not_allowed", "This payment type is not available in your country");
        if (blank(title) && blank(p.title)) throw unprocessable("title_missing", "Title is required");
        if (data.size() == 0 && p.data != null) data = p.data;
        if (data.size() == 0) throw unprocessable("payment_data_missing", "Payment details are required");
        for (String k : PAYMENT_KEYS.get(type)) if (blank(s(data, k))) throw unprocessable("payment_data_missing", k.replace('_', ' ') + " is required");
        if (type.equals("bank_swift") && blank(s(data, "iban")) && blank(s(data, "account_number"))) throw unprocessable("payment_data_missing", "IBAN or account number is required");
        if (!blank(s(data, "iban")) && !ibanOk(s(data, "iban"))) throw unprocessable("invalid_iban", "IBAN is not valid");
        p.type = type; if (!blank(title)) p.title = title; p.data = data.deepCopy();
    }

    static boolean ibanOk(String iban) {
        String s = iban.replaceAll("\\s", "").toUpperCase(Locale.ROOT);
        if (!s.matches("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}")) return false;
        StringBuilder n = new StringBuilder();
        for (char c : (s.substring(4) + s.substring(0, 4)).toCharArray()) n.append(Character.getNumericValue(c));
        return new BigInteger(n.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    static Res deletePayInfo(Req r) {
        PayInfo p = ownPayInfo(r, r.id(0));
        if (r.st.payReqs.values().stream().anyMatch(q -> q.infoId == p.id && q.status.equals("pending"))) throw unprocessable("payment_information_in_use", "A pending withdrawal uses this payment method");
        p.deleted = true;
        return ok(obj("id", p.id, "deleted", true), "payment_information");
    }

    static Res paymentRequest(Req r) {
        Store st = r.st; User u = r.me();
        PayInfo p = ownPayInfo(r, i(r.part("payment_request"), "payment_information_id"));
        if (st.cb("payment_requires_identity") && !u.verified) throw err(403, "identity_not_verified", "Please verify your profile first");
        if (st.payReqs.values().stream().anyMatch(q -> q.userId == u.id && q.status.equals("pending"))) throw unprocessable("payment_request_pending", "You already have a pending withdrawal");
        JsonObject c = st.countryOf(u); double min = d(c, "barrage_amount") == null ? 0 : d(c, "barrage_amount");
        if (!(u.unpaid > min)) throw unprocessable("below_payment_barrage", "Your balance must be above " + min + " " + s(o(c, "currency"), "iso_code") + " to withdraw");
        PayReq q = new PayReq(); q.id = st.next("payment_request"); q.userId = u.id; q.infoId = p.id; q.amount = round2(u.unpaid); q.status = "pending"; q.created = st.now();
        st.payReqs.put(q.id, q);
        u.claimed = round2(u.claimed + q.amount); u.unpaid = 0;
        return created(st.payReqJson(q), "payment_request");
    }
}
