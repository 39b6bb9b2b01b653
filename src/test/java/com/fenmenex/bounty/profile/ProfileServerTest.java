/*
 * Provides the shared setup and helpers for the profile tests: before each test it resets the
 * server, signs the user in and caches the app's component and REST client. The UI helpers open
 * ProfileActivity on a page, wait until a given fragment fills the container, read the text of the
 * information dialog and tap dialog buttons. http calls the server directly with OkHttp, adding
 * the session token once one is set. It is used both for back office actions under __admin/ and
 * for building state such as accepted submissions, which earnAboveMinimum uses to raise the
 * balance to 60 TRY.
 */
package com.fenmenex.bounty.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.StandInSession;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.ui.profile.ProfileActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The stand-in server for the profile tests: fresh state before each test and the demo user
 * mehmet.kaya (Türkiye: bank, Papara and ininal accounts, withdrawals above 50) signed in.
 */
public abstract class ProfileServerTest extends StandInSession {

    static final String EMAIL = "mehmet.kaya@example.com";
    ApplicationComponent component;
    BountyClient client;


    @Before
    public void signIn() throws Exception {
        // JUnit builds a new test instance per test, so component is still null here and the reset
        // goes without an Authorization header.
        http("POST", "__admin/reset", null);
        component = ((BountyApp) RuntimeEnvironment.getApplication()).appComponent;
        client = component.bountyClient();
        // The status fetched after login is stored on the object that logIn returns.
        logIn(EMAIL).setStatus(client.getUserService().getStatus().execute().body().getStatus());
    }

    static ProfileActivity open(ProfileActivity.OpeningPage page) {
        // A plain Activity only serves as the caller context for createIntent.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        return Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.createIntent(caller, page)).setup().get();
    }

    /** The page shown in the profile container once it is of this class. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(ProfileActivity activity, Class<T> type) throws InterruptedException {
        // Waits until the container holds a fragment of this class whose view exists; that check
        // is what the unchecked cast below relies on.
        waitFor(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container))
                && activity.getSupportFragmentManager().findFragmentById(R.id.container).getView() != null);
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Text of the information dialog shown in this fragment manager, or null. */
    static String dialogText(FragmentManager fragmentManager) {
        DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag("InformationDialogFragment");
        return dialog == null ? null : dialog.requireArguments().getString("confirmation.content");
    }

    /** Taps OK on the information (R.id.ll_information_ok) or confirmation (R.id.iv_confirmation_ok) dialog. */
    static void tapDialog(FragmentManager fragmentManager, String tag, int button) throws InterruptedException {
        // Waits for both the fragment and its Dialog; until the Dialog is created there is no view
        // to find the button in.
        waitFor(() -> fragmentManager.findFragmentByTag(tag) != null && ((DialogFragment) fragmentManager.findFragmentByTag(tag)).getDialog() != null);
        ((DialogFragment) fragmentManager.findFragmentByTag(tag)).getDialog().findViewById(button).performClick();
        // Runs the main looper's queued work so effects of the click, such as dismissal, are done
        // before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A call to the stand-in server as the signed-in user (paths under mobile_api/) or to its back office (__admin/). */
    JsonElement http(String method, String path, String body) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path)
                .method(method, body == null && method.equals("GET") ? null : RequestBody.create(MediaType.parse("application/json"), body == null ? "" : body));
        // The token is sent only after signIn has set component and the session holds a token.
        if (component != null && component.sessionController().token != null) {
            request.header("Authorization", component.sessionController().token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String text = response.body().string();
            // Fails the test on any non-2xx reply, with the path, status code and body as the
            // message.
            assertTrue(path + " " + response.code() + " " + text, response.isSuccessful());
            // An empty reply yields null, so callers may only chain onto calls that return JSON.
            return text.isEmpty() ? null : JsonParser.parseString(text);
        }
    }

    /** Claims and submits the survey task "Coffee habits" (30 TRY); returns the submission id. */
    int submitCoffeeSurvey() throws Exception {
        JsonObject form = http("GET", "mobile_api/v1/tasks/302", null).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonObject("task_form").getAsJsonArray("input_group").get(0).getAsJsonObject();
        JsonObject cups = form.getAsJsonArray("inputs").get(0).getAsJsonObject();
        JsonObject shop = form.getAsJsonArray("inputs").get(1).getAsJsonObject();
        // Takes the id of the second option in the first option group of the first input.
        int option = cups.getAsJsonArray("option_group").get(0).getAsJsonObject().getAsJsonArray("options").get(1).getAsJsonObject().get("id").getAsInt();
        // Claims the task first; the PATCH below sends the answers to the submission it creates.
        int id = http("POST", "mobile_api/v1/submissions", "{\"submission\":{\"task_id\":302}}").getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
        http("PATCH", "mobile_api/v1/submissions/" + id, "{\"submission\":{\"answers\":[{\"question_id\":" + cups.get("id") + ",\"response\":[{\"value\":" + option
                + "}]},{\"question_id\":" + shop.get("id") + ",\"response\":\"Corner cafe\"}]}}");
        return id;
    }

    /** Earns 60 TRY: two accepted coffee surveys. */
    void earnAboveMinimum() throws Exception {
        for (int i = 0; i < 2; i++) {
            // Each submission is accepted through the back office so that its reward reaches the
            // balance.
            http("POST", "__admin/submissions/" + submitCoffeeSurvey() + "/accept", null);
        }
    }
}
