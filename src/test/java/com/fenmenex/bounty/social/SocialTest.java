package com.fenmenex.bounty.social;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.rest.request.AuthorizationRequest;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.rest.BountyClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import standin.server.BountyServer;

/**
 * The stand-in server for the social screens' tests, a demo user signed in the way the app keeps a
 * session, and a wait for the answers Retrofit hands to the main looper.
 */
public abstract class SocialTest {

    static BountyServer server;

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

    /**
     * ButterKnife's click debounce is one static flag that a click re-enables through the main
     * looper; a test that ends right after a click leaves it off for the next test.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static ApplicationComponent component() {
        return ((BountyApp) RuntimeEnvironment.getApplication()).appComponent;
    }

    static SessionController signIn(String email) throws Exception {
        BountyClient client = component().bountyClient();
        SessionController session = component().sessionController();
        session.setAccessToken(client.getUserService().login(new AuthorizationRequest(email, "password1")).execute().body().getAccessToken());
        session.setUser(client.getUserService().getProfile().execute().body().getUserModel());
        return session;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(10);
        }
    }
}
