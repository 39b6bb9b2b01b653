package com.fenmenex.bounty;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.rest.request.AuthorizationRequest;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.rest.BountyClient;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** What the tests against the stand-in server share: waiting for the app, and a demo user's session. */
public abstract class StandInSession {

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(10);
        }
    }

    /** Logs the demo user in (password password1) and keeps token and profile as the login screen leaves them. */
    public static SessionController logIn(String email) throws IOException {
        ApplicationComponent component = ((BountyApp) RuntimeEnvironment.getApplication()).appComponent;
        BountyClient client = component.bountyClient();
        SessionController session = component.sessionController();
        session.setAccessToken(client.getUserService().login(new AuthorizationRequest(email, "password1")).execute().body().getAccessToken());
        session.setUser(client.getUserService().getProfile().execute().body().getUserModel());
        return session;
    }
}
