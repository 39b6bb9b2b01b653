/*
 * Base for the auth UI tests. Before each test it resets the server and starts Firebase. It also
 * gives small HTTP helpers that talk to the server directly, both the mobile API and its admin
 * endpoints. A test typically prepares server state through admin(), signs a user in through
 * signIn() or the UI, and drives activities with launch, type and click. It then waits, with
 * started() or dialogText(), for the asynchronous REST answers, which are handled on the main
 * looper.
 */
package com.fenmenex.bounty.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.StandInSession;
import com.fenmenex.bounty.controller.SessionController;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The stand-in server for the auth tests, reset before each test, Firebase started, and a device with Play services
 * (GoogleApiAvailability answers SUCCESS, see ShadowPlayServices).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AuthTestBase.ShadowPlayServices.class)
public abstract class AuthTestBase extends StandInSession {

    /**
     * Seeded demo accounts that all share PASSWORD; the reset in setUp restores them before each
     * test.
     */
    static final String AYSE = "ayse.yilmaz@example.com";
    static final String JOHN = "john.doe@example.com";
    static final String PASSWORD = "password1";


    /** Resets the server; starts Firebase as its provider does on a device (Robolectric creates no providers). */
    @Before
    public void setUp() throws Exception {
        // The server lives for the whole test class, so each test has to start from the seed state
        // or accounts blocked or changed by earlier tests would leak into it.
        admin("POST", "reset", "{}");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.fenmenex.bounty.firebaseinitprovider");
    }

    /** The stand-in of a device with Play services: the availability check succeeds. */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowPlayServices {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * Sends one raw request with an optional JSON body and an optional Authorization value, which
     * is sent as given with no scheme prefix. It returns the parsed JSON, or null when the answer
     * has no body.
     */
    static JsonElement http(String method, String path, String body, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", token);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        // Asking for the response code sends the request. For codes of 400 and up,
        // HttpURLConnection throws from getInputStream, so the error stream is read instead; that
        // stream can be null, and the check on the next line handles that case.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.isEmpty() ? null : JsonParser.parseString(text);
        }
    }

    static JsonElement admin(String method, String path, String body) throws Exception {
        return http(method, "__admin/" + path, body, null);
    }

    /**
     * Logs in through the mobile API and digs data.access_token out of the answer. The email is
     * pasted into the JSON text as it stands.
     */
    static String token(String email) throws Exception {
        return http("POST", "mobile_api/v1/tokens", "{\"user\":{\"email\":\"" + email + "\",\"password\":\"" + PASSWORD + "\"}}", null)
                .getAsJsonObject().getAsJsonObject("data").get("access_token").getAsString();
    }

    /** The last code the stand-in "sent" to this address or number. */
    static String sentCode(String to) throws Exception {
        // The address is URL-encoded because a phone number starts with '+', which would otherwise
        // be read as a space in the query string.
        var list = admin("GET", "outbox?to=" + java.net.URLEncoder.encode(to, "UTF-8"), null).getAsJsonArray();
        // The outbox list is taken to be in send order, so the last entry is the newest code. An
        // empty list makes get(-1) throw.
        return list.get(list.size() - 1).getAsJsonObject().get("code").getAsString();
    }

    /** Signs this user in the app's session, as a finished login leaves it. */
    static void signIn(String email) throws Exception {
        BountyApp app = (BountyApp) RuntimeEnvironment.getApplication();
        // The token is stored first, so the status and profile calls that follow, made through the
        // app's own client, are made as this user.
        session().setAccessToken(token(email));
        session().setStatus(app.appComponent.bountyClient().getUserService().getStatus().execute().body().getStatus());
        session().setUser(app.appComponent.bountyClient().getUserService().getProfile().execute().body().getUserModel());
    }

    static int userId(String email) throws Exception {
        // Takes the id of the first user the admin search returns for this email; the email is not
        // encoded.
        return admin("GET", "users?email=" + email, null).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
    }

    static SessionController session() {
        return ((BountyApp) RuntimeEnvironment.getApplication()).appComponent.sessionController();
    }

    /** Runs the main looper until the condition holds; the REST answers arrive from OkHttp threads. */

    /** Waits for the app to start this activity and returns the Intent it used. */
    static Intent started(Class<? extends Activity> target) throws InterruptedException {
        // getNextStartedActivity removes each recorded intent as it is read. Each pass drains the
        // whole queue and keeps the last intent that targets the wanted class. Intents for other
        // activities are thrown away.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(target.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Robolectric only records startActivity calls, so tests pass a recorded intent here to
     * actually create the activity. setup() takes it through create, start and resume.
     */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Text of the information dialog on screen, after waiting for it. */
    static String dialogText() throws InterruptedException {
        // The check waits until a dialog is showing, not merely created, so the text is read after
        // the screen has displayed it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.findViewById(R.id.tv_information_content);
        // Information dialogs and confirmation dialogs use different text views. The information
        // view is tried first, with the confirmation view as a fallback.
        return ((TextView) (content != null ? content : dialog.findViewById(R.id.tv_confirmation_content))).getText().toString();
    }

    /**
     * The intent must name the expected activity class as its component.
     */
    static void assertStarted(Class<? extends Activity> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }
}
