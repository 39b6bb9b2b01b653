package com.fenmenex.bounty;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.rest.request.AuthorizationRequest;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.rest.BountyClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import standin.server.BountyServer;

/**
 * What the tests against the stand-in server share: the server for the test class (the app's client
 * points at it), its reset, waiting for the app, and a demo user's session.
 */
public abstract class StandInSession {

    public static BountyServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BountyServer.start(0);
        System.setProperty("bounty.api.root", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("bounty.api.root");
        server.stop();
    }

    /** Puts the server back to its seed state. */
    public static void resetServer() throws IOException {
        HttpURLConnection reset = (HttpURLConnection) new URL(server.baseUrl() + "__admin/reset").openConnection();
        reset.setRequestMethod("POST");
        assertTrue(reset.getResponseCode() < 300);
    }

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

    /** Runs the main looper for this long: the answers due by then arrive, for checks that they change nothing. */
    public static void runFor(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper's tasks one at a time for this long, so an endless chain of them can't hang the test; true when it is idle at the end. */
    public static boolean idleAfter(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(1)) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return shadowOf(Looper.getMainLooper()).isIdle();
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
