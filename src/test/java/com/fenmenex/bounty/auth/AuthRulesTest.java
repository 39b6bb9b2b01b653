/*
 * Checks two pure rules without any network traffic. The first is the branch SessionLoader.route
 * picks from a status and a user placed in the app's session. The second is when the invite code
 * field reports a finished code.
 */
package com.fenmenex.bounty.auth;

import static org.junit.Assert.assertEquals;

import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.status.Personal;
import com.fenmenex.bounty.model.status.StatusModel;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.presenter.SessionLoader;
import com.fenmenex.bounty.ui.view.CodeEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rules the sign-in rests on: the order of the routes after a login and the length of an invite
 * code.
 */
public class AuthRulesTest extends AuthTestBase {

    /**
     * Stores a fresh status and user in the app's session, then asks SessionLoader.route which
     * branch applies. The anonymous callback writes its branch name into a one-element array,
     * because inner classes cannot assign to a local variable. If no callback fires before route
     * returns, the result is null.
     */
    static String route(boolean blocked, String gender, boolean forcePhone, String phone) {
        Personal personal = new Personal();
        personal.setBlocked(blocked);
        personal.setForcePhoneNumberVerification(forcePhone);
        StatusModel status = new StatusModel();
        status.personal = personal;
        UserModel user = new UserModel();
        user.setGender(gender);
        // Every case gets the same birth date, so only the blocked flag, gender, phone flag and
        // phone number vary between cases.
        user.setBirthdate(new Date(0));
        user.setPhoneNumber(phone);
        session().setStatus(status);
        session().setUser(user);
        String[] route = new String[1];
        SessionLoader.route(session(), new SessionLoader.Route() {
            public void onBlocked() { route[0] = "blocked"; }
            public void onProfileIncomplete(UserModel u) { route[0] = "profile"; }
            public void onPhoneVerificationRequired() { route[0] = "phone"; }
            public void onReady() { route[0] = "dashboard"; }
            public void onError(ErrorModel e) { route[0] = "error"; }
        });
        return route[0];
    }

    @Test
    public void routesAfterLoginGoInOrder() {
        // Blocked wins even with no gender set, so the blocked check comes before the profile
        // check.
        assertEquals("blocked", route(true, null, true, null));
        assertEquals("profile", route(false, "", true, null));
        // With a gender present, a forced phone check and no number, the phone step comes next.
        // With a number, or with the flag off, the dashboard comes next.
        assertEquals("phone", route(false, "male", true, null));
        assertEquals("dashboard", route(false, "male", true, "+905321112233"));
        assertEquals("dashboard", route(false, "male", false, null));
    }

    @Test
    public void inviteCodeIsSubmittedOnlyWhenComplete() {
        CodeEditText code = new CodeEditText(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        code.setCodeEventListener((text, finished) -> events.add(text.getValue()));
        // Five characters are one short of a code, so no event is sent.
        code.editText.setText("ABC12");
        assertEquals(0, events.size());
        // Seven mixed-case characters produce a single event whose value is upper-cased and cut to
        // six characters: "abc123x" becomes "ABC123".
        code.editText.setText("abc123x");
        assertEquals(List.of("ABC123"), events);
    }
}
